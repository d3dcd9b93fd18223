/*
 * A text view that draws its glyphs in fake bold and drops the extra top and bottom font padding,
 * giving a medium-weight look. All three constructors apply the same two settings, so inflating it
 * from XML gives the same result.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LLMediumTextView extends AppCompatTextView {
    public LLMediumTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
        getPaint().setFakeBoldText(true);
    }

    public LLMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
        getPaint().setFakeBoldText(true);
    }

    public LLMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
        getPaint().setFakeBoldText(true);
    }
}
