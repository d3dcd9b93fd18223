/*
 * Shows a text with one keyword coloured and, optionally, bold. The three-argument setTextStyle
 * stores the text, key and style and shows the text plain. The one-argument call builds spans over
 * those stored fields, so it has to come after the first call. Calling it again replaces the
 * earlier spans.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本中的关键字单独着色（可加粗）的 TextView。
 * setTextStyle(text, key, "bold") picks the text and key, then setTextStyle(color) colours the key.
 */
public class ColorFontTextView extends AppCompatTextView {

    private String content;
    private String key;
    private String style;

    public ColorFontTextView(Context context) {
        super(context);
    }

    public ColorFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFontTextView setTextStyle(String content, String key, String style) {
        this.content = content == null ? "" : content;
        this.key = key;
        this.style = style;
        setText(this.content);
        return this;
    }

    public ColorFontTextView setTextStyle(String color) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        // Only the first match is marked: content "138 and 138" with key "138" colours characters
        // 0 to 3. An empty or null key leaves the text uncoloured.
        int start = TextUtils.isEmpty(key) ? -1 : span.toString().indexOf(key);
        if (start >= 0) {
            int end = start + key.length();
            // color must be a string that Color.parseColor accepts, such as "#FF6600"; otherwise
            // it throws IllegalArgumentException.
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if ("bold".equals(style)) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
        return this;
    }
}
