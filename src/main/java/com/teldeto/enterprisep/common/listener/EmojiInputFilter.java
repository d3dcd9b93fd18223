/*
 * Accepts or rejects text being entered by returning null or an empty string from filter,
 * following the InputFilter contract where null keeps the source unchanged and "" drops it. The
 * isShow flag, changed through setShow, picks between two modes. With it on, the whole source must
 * match the character class in regEx, or a toast is shown and the input is dropped. With it off,
 * any surrogate char drops the input. isChinese is a separate static check on Unicode blocks.
 */
package com.teldeto.enterprisep.common.listener;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.teldeto.enterprisep.common.utils.MSToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 特殊字符过滤器
 */
public class EmojiInputFilter implements InputFilter {
    private Context context;
    /**
     * Boxed and defaulting to false; filter unboxes it, so setShow must not be passed null.
     */
    private Boolean isShow = false;

    public EmojiInputFilter(Context context) {
        super();
        this.context = context;
    }

    public void setShow(Boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            // In this mode the regex is matched against the whole source, not char i, so the first
            // pass of the loop already decides the result.
            if (isShow) {
                String regEx = "[a-zA-Z|\u4e00-\u9fa5|0-9]+";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(source.toString());
                if (!m.matches()) {
                    MSToast.show(context, "只支持中英文输入");
                    return "";
                }
            } else {
                // A surrogate char is one half of a supplementary code point such as most emoji,
                // and one is enough to reject all of the inserted text.
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
        }
        return null;
    }

    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // True when c lies in any of the six listed blocks, so punctuation and fullwidth forms
        // count as well as ideographs.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
