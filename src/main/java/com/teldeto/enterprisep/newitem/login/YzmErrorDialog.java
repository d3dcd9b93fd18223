/*
 * Shows a dialog for a code or bind error whose text callers set, and closes it 2 seconds after it
 * is created. onCreate inflates the layout, looks up the views and schedules the close on a Timer.
 */
package com.teldeto.enterprisep.newitem.login;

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
    private TextView yzm_title;
    private final Context mContext;
    private ImageView yzm_image;

    public YzmErrorDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    /**
     * One Timer per dialog; its only task dismisses the dialog and then cancels the Timer.
     */
    final Timer timer = new Timer();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_yzm_error);
        getView();
    }

    /**
     * Runs from onCreate, so the 2000 ms delay starts when the dialog is first shown, not when it
     * is constructed.
     */
    private void getView() {
        yzm_title = (TextView) findViewById(R.id.yzm_title);
        yzm_image = (ImageView) findViewById(R.id.yzm_image);
        // 2 秒后自动关闭
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                timer.cancel();
            }
        },2000);
    }

    /**
     * Call only after show(), because yzm_title is assigned in onCreate, which show() triggers;
     * BindCompanyActivity.onSetPassError keeps this order.
     */
    public void onsetTitle(String status) {
        yzm_title.setText(status);
    }

    @Override
    public void onClick(View v) {
    }
}
