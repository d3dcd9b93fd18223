/*
 * Six-cell digit entry for a verification code. Each cell is an EditText limited to one character.
 * Entering a digit moves focus to the next cell and checks whether all six cells are filled, and
 * deleting in an empty cell clears and focuses the previous one. inputComplete fires whenever a
 * digit completes the sixth filled cell, whether typed or filled in by setList.
 */
package com.teldeto.enterprisep.newitem.login;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 6 位验证码输入框：每格一位数字，输满后回调 inputComplete；setList 直接填入收到的验证码。
 */
public class VerifyEditText extends LinearLayout {

    private static final int COUNT = 6;
    private final EditText[] boxes = new EditText[COUNT];
    private inputCompleteListener listener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // index is copied into a final local so that each cell's listeners know their own
        // position.
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a newly entered character acts, so clearing a cell neither moves focus
                    // nor reports completion.
                    if (s.length() == 1) {
                        // The last cell has no next cell, so focus stays on it.
                        if (index < COUNT - 1) {
                            boxes[index + 1].requestFocus();
                        }
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // In an empty cell, a delete press clears the previous cell and moves focus
                    // there. For example, with "12" entered and focus on the empty third cell, the
                    // "2" is removed. The first cell has no previous cell, so the key is handled
                    // normally there.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setInputCompleteListener(inputCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 填入验证码（例如从短信读到的），每格一位。
     */
    public void setList(String code) {
        // All cells are emptied first, so a partly filled field cannot complete early while the
        // new code is written in.
        for (EditText box : boxes) {
            box.setText("");
        }
        for (int i = 0; i < COUNT; i++) {
            // Each set character fires the watcher, so focus walks along the cells and completion
            // is checked each time. A six-character code reports once, at the last cell, while a
            // shorter or null code leaves the remaining cells empty and reports nothing.
            boxes[i].setText(code != null && i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    /**
     * 清空全部格子，焦点回到第一格。
     */
    public void isClear() {
        // Empty text triggers nothing in the watchers, so no completion is reported while
        // clearing.
        for (EditText box : boxes) {
            box.setText("");
        }
        boxes[0].requestFocus();
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText());
        }
        // Each cell holds at most one character, so a length of six means every cell is filled.
        if (code.length() == COUNT && listener != null) {
            listener.inputComplete(this, code.toString());
        }
    }

    public interface inputCompleteListener {
        void inputComplete(VerifyEditText et, String input);
    }
}
