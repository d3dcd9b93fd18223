/*
 * Dialog, styled with CustomDialog by default, that shows a caller-supplied view centred on
 * screen. show(View) stores the view and then shows the dialog. onCreate then installs that view
 * as the content and sets centre gravity on the window.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.teldeto.R;

public class CenterDialog extends Dialog {

    private View mRootView;
    private Context mContext;
    public CenterDialog(Context context) {
        super(context,R.style.CustomDialog);
        this.mContext = context;
    }

    public CenterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate only on the first show, so the view passed to the first show(View)
        // stays the content. A plain show() before that leaves mRootView null.
        setContentView(mRootView);
        initWindowParams();
    }

    private void initWindowParams() {
        Window window = getWindow();
        if (window!=null){
            window.setGravity(Gravity.CENTER);
        }
    }

    public void show(View rootView){
        mRootView = rootView;
        show();
    }
}
