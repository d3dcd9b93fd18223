/*
 * A text view with nothing added; both constructors only pass through, so it behaves as an
 * AppCompatTextView in code and in XML layouts.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 语音转文字弹框里显示转写结果的文本。
 */
public class LLAminalTextView extends AppCompatTextView {

    public LLAminalTextView(Context context) {
        super(context);
    }

    public LLAminalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
