/*
 * Both constructors end in the two-argument one, which forces single-line text ending in an
 * ellipsis after the layout's attributes are applied.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行显示、超出部分以省略号结尾的文本。
 */
public class MultiplTextView extends AppCompatTextView {

    public MultiplTextView(Context context) {
        this(context, null);
    }

    public MultiplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
