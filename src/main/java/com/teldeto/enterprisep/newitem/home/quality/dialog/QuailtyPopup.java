/*
 * Shows a bottom-sheet popup, built on XPopup, that lists selectable beans through
 * QuailtyPopAdapter under a fixed title. Its height is capped at 65% of the screen. setListBeans
 * must be called before the popup is shown, because the list reaches the adapter only in onCreate.
 * The confirm button calls the listener without passing any data, so the listener reads the
 * choices from the same beans the adapter toggled. The popup is then dismissed.
 */
package com.teldeto.enterprisep.newitem.home.quality.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.util.List;

public class QuailtyPopup extends BottomPopupView {
    private QuailtyListener listener;
    private ListView mLvList;
    private QuailtyPopAdapter quailtyAdapter;
    private List<QuailtyListBean> listBeans;


    public QuailtyPopup(Context context) {
        super(context);
    }


    public void setListener(QuailtyListener listener) {
        this.listener = listener;
    }
    public void setListBeans(List<QuailtyListBean> listbean) {
        this.listBeans = listbean;
    }
    @Override
    protected void onCreate() {
        mLvList = findViewById(R.id.lv_list);
        TextView mTvPopBiaoti = findViewById(R.id.tv_pop_biaoti);
        mTvPopBiaoti.setText("请选择分类");
        quailtyAdapter = new QuailtyPopAdapter(getContext());
        mLvList.setAdapter(quailtyAdapter);
        // With no beans set, the popup opens with an empty list rather than failing.
        if(listBeans!=null){
            quailtyAdapter.setModels(listBeans);
        }
        View textView = findViewById(R.id.tv_queding);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.QuailtyClick();
                }
                // Dismissal happens whether or not a listener was set.
                dismiss();
            }
        });
    }
    public void showXiaoShouPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // A touch outside closes the popup without calling the listener, and no soft keyboard is
        // opened.
        XPopup.Builder difDay = new XPopup.Builder(getContext())
            .dismissOnTouchOutside(true)
            .autoOpenSoftInput(false);
        //底部选择弹框
        difDay.asCustom(this).show();
    }


    @Override
    protected int getMaxHeight() {
        // Example: on a screen 2000 px tall, the list area is capped at 1300 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_quailty;
    }
    public interface QuailtyListener {
        void QuailtyClick();
    }
}
