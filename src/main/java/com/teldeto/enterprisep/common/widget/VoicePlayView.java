/*
 * An ImageView that shows the platform play icon unless the layout has already given it an image.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 时间轴条目上的录音播放标记。
 */
public class VoicePlayView extends AppCompatImageView {

    public VoicePlayView(Context context) {
        // Goes through the two-argument constructor so that views made in code get the default
        // icon too.
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_media_play);
        }
    }
}
