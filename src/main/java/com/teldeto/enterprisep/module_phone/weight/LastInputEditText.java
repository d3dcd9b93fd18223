/*
 * EditText that keeps the cursor at the end of its text. The constructor places it there. Each
 * selection change collapses the selection to its end when the view is enabled and focused, and
 * otherwise moves it to the end of the text.
 */
package com.teldeto.enterprisep.module_phone.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.teldeto.R;

/**
 * LastInputEditText
 * 功能描述:点击自动选中最后一位
 */
public class LastInputEditText extends AppCompatEditText {
    /**
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //保证EditText默认光标在文字的最后面
        this.setSelection(getText().length());
    }


    public LastInputEditText(Context context, AttributeSet attrs) {
        // Delegates with the editTextStyle attribute so instances inflated from XML get the
        // standard edit-text style.
        this(context, attrs, R.attr.editTextStyle);
    }

    public LastInputEditText(Context context) {
        this(context, null);
    }



    //EditText始终选中最后一个字符右面
    @Override 
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (this.isEnabled() && hasFocus() && hasFocusable()) {
            // Collapses a range selection to its end, e.g. selecting 2..5 leaves the cursor at 5.
            this.setSelection(selEnd);
        } else {
            // When unfocused or disabled, any selection jumps to the text end, e.g. position 6 of
            // a 6-character text.
            this.setSelection(getText().length());
        }
    }
}
