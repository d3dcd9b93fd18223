/*
 * A text view with font padding removed that uses the app-wide typeface from YunApp.mdiumtypeface.
 * Each constructor applies it after the superclass has read any XML attributes.
 */
package com.teldeto.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldeto.YunApp;

/**
 *  @ Description: 需要设置粗体Text
 */

public class LLMediumTextView extends AppCompatTextView {
    public LLMediumTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
        // If that typeface is not loaded yet, the view keeps the typeface its attributes or theme
        // gave it, and nothing in this class applies it later.
        if (YunApp.mdiumtypeface != null) {
            this.setTypeface(YunApp.mdiumtypeface);
        }
    }

    public LLMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
        if (YunApp.mdiumtypeface != null) {
            this.setTypeface(YunApp.mdiumtypeface);
        }
    }

    public LLMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
        if (YunApp.mdiumtypeface != null) {
            this.setTypeface(YunApp.mdiumtypeface);
        }
    }
}
