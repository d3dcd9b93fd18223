/*
 * Defines a bottom sheet, displayed through the XPopup library, that offers task-adding choices
 * and reports the picked one to a single registered listener as an integer code. onCreate binds
 * the option views once the popup's layout is built, and showAddTaskPop wraps this same instance
 * in an XPopup builder to display it, so one instance can be shown repeatedly.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class AddTaskPopup extends BottomPopupView {
    private TextView mTvXuanzekezi;
    private TextView mTvCustomer;
    private TextView mTvSimdaoru;
    private AddTaskPopup.DialogOnClickListener listener;

    public AddTaskPopup(Context context) {
        super(context);
    }

    public void setListener(AddTaskPopup.DialogOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_dialog_task;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvXuanzekezi = (TextView) findViewById(R.id.tv_xuanzekezi);
        mTvCustomer = (TextView) findViewById(R.id.tv_customer);
        mTvSimdaoru = (TextView) findViewById(R.id.tv_simdaoru);
        // Tapping the customer option reports code 2 and then dismisses the sheet; with no
        // listener set, the tap does nothing and the sheet stays open.
        mTvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(v,2);
                    dismiss();
                }
            }
        });
        // Same pattern as above with code 3, so a listener tells the two options apart by the id
        // argument rather than by the view.
        mTvSimdaoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(v,3);
                    dismiss();
                }
            }
        });
    }

    public void showAddTaskPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // Outside taps close the sheet, and the soft keyboard is not opened when it appears.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }


    public interface DialogOnClickListener {
        void onClick(View view, int id);
    }
}
