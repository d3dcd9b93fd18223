/*
 * Text view used as an icon-over-label action button.
 */
package com.teldeto.enterprisep.newitem.bohanpan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 通话详情的操作按钮：上方图标（layout 中的 drawableTop）加下方文字。
 */
public class TextDrawable extends AppCompatTextView {

    public TextDrawable(Context context) {
        this(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attributes here, so every instance is centred
        // and clickable.
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
