/*
 * A text view that drops the extra top and bottom font padding, applied the same way in all three
 * constructors, so its text sits tightly against its bounds.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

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
