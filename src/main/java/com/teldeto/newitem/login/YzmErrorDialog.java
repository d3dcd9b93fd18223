/*
 * Shows a message dialog that closes itself two seconds after its views are set up in onCreate.
 * Callers set the message with onsetTitle once the dialog is showing.
 */
package com.teldeto.newitem.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;

import java.util.Timer;
import java.util.TimerTask;

public class YzmErrorDialog extends Dialog implements View.OnClickListener {

    private ImageView yzm_image;
    private Context mContext;
    /**
     * The timer's task runs on the timer's own background thread, not the UI thread.
     */
    final Timer t = new Timer();
    private TextView yzm_title;


    public YzmErrorDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_yzm_error);
        getView();


    }


    private void getView() {
        yzm_title = (TextView) findViewById(R.id.yzm_title);
        yzm_image = (ImageView) findViewById(R.id.yzm_image);
        // Fires once, 2000 ms after onCreate. It cancels the timer after dismissing, so the timer
        // thread ends.
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                t.cancel();
            }
        }, 2000);
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * yzm_title is only assigned in onCreate, so this must be called after the dialog has been
     * shown.
     */
    public void onsetTitle(String msg) {
        yzm_title.setText(msg);
    }
}
