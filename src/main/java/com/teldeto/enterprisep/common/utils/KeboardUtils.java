/*
 * Shows or hides the soft keyboard through the system InputMethodManager for a given view.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class KeboardUtils {

    public static void showIM(View view) {
        // Focus comes first because the input method is shown only for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideIM(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is used, so any attached view in that window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
