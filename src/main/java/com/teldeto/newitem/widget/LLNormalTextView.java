/*
 * A text view whose constructors only turn off extra font padding, so text sits tighter to its
 * bounds; the typeface is left to attributes or theme.
 */
package com.teldeto.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *  @ Description: 设置not bold不加粗的文本显示
 */

public class LLNormalTextView extends AppCompatTextView {
    public LLNormalTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public LLNormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public LLNormalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }
}
