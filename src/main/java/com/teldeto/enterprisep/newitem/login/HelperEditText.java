/*
 * An EditText that lets a caller watch key events, including deletions that soft keyboards send as
 * text edits instead of key presses. Its input connection first passes each key event to the
 * listener set through setDeleteEventListener, then hands it to the editor. It also turns
 * one-character deleteSurroundingText requests into DEL or FORWARD_DEL down/up pairs, so those
 * deletions reach the same listener.
 */
package com.teldeto.enterprisep.newitem.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

//辅助EditText
public class HelperEditText extends AppCompatEditText {
    private View.OnKeyListener keyListener;

    public HelperEditText(Context context) {
        super(context);
    }

    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection opened by the keyboard is wrapped, so events from any keyboard session
        // pass through the listener hook.
        return new MyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    //内部类继承 InputConnectionWrapper
    private class MyInputConnection extends InputConnectionWrapper {

        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        //重写键盘事件的方法
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The listener's return value is ignored and the event always goes on to the editor,
            // so the listener can watch events but cannot consume them.
            if (keyListener != null) {
                keyListener.onKey(HelperEditText.this, event.getKeyCode(), event);
            }

            return super.sendKeyEvent(event);
        }

        //重写按删除的方法
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A request of (1, 0) becomes one DEL key press and (0, 1) one FORWARD_DEL key press;
            // any other range, e.g. (3, 0), passes through unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // Because of the &&, the up event is sent only if the down event returned true.
                // The combined result is what the keyboard sees.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else if (beforeLength == 0 && afterLength == 1) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FORWARD_DEL));
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }


        }

    }

    /**
     * Passing null removes the listener, and key events then go straight to the editor.
     */
    public void setDeleteEventListener(View.OnKeyListener listen) {
        this.keyListener = listen;
    }


}
