/*
 * An EditText that reports the soft keyboard's key events to an optional listener. Its wrapped
 * input connection turns single-character deletions into DEL or FORWARD_DEL key events. Deletions
 * from keyboards that call deleteSurroundingText instead of sending key events therefore still
 * reach the listener.
 */
package com.teldeto.newitem.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class HelperEditText extends AppCompatEditText {

    private OnKeyListener keyListener;

    public HelperEditText(Context context) {
        super(context);
    }

    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the platform's default connection as mutable, so every keyboard call passes
        // through MyInputConnection first.
        return new MyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    /**
     * May be null, in which case key events pass through without being observed.
     */
    public void setDeleteEventListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    private class MyInputConnection extends InputConnectionWrapper {

        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The listener's return value is ignored, and the event always goes on to the wrapped
            // connection.
            if (keyListener != null) {
                keyListener.onKey(HelperEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Down and up are chained with &&, so the up event is skipped if the down event
            // returns false. Any other length, such as (2, 0), is passed on unchanged and the
            // listener is not notified.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            else if (beforeLength == 0 && afterLength == 1) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FORWARD_DEL));
            }
            else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }
    }

}
