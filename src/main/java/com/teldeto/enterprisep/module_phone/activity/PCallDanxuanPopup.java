/*
 * Bottom popup that lists label items under a title and reports the item tapped. setTitle and
 * setModels must be called before showXiaoShouPop, because onCreate reads both when the popup is
 * built. A tap on a row goes from CallDanXuanAdapter to the listener set with setListener, and the
 * popup then dismisses itself.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.Context;
import android.widget.ListView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.response.CallResultRes;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class PCallDanxuanPopup extends BottomPopupView {
    private ListView mLvList;
    LLMediumTextView mTvPopBiaoti;
    private CallDanXuanAdapter jinduAdapter;
    private String biaoti;

    /**
     * Items given to the adapter in onCreate; changing them after the popup is built does not
     * update the list.
     */
    private List<CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX> pModels;

    public void setListener(XiaoShouListener listener) {
        this.listener = listener;
    }

    private XiaoShouListener listener;

    public PCallDanxuanPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        mTvPopBiaoti =findViewById(R.id.tv_pop_biaoti);
        mTvPopBiaoti.setText(biaoti);
        mLvList = findViewById(R.id.lv_list);
        jinduAdapter = new CallDanXuanAdapter(getContext());
        mLvList.setAdapter(jinduAdapter);
        jinduAdapter.setModels(pModels);
        jinduAdapter.setListener(new CallDanXuanAdapter.XiaoShouListener() {
            @Override
            public void XiaoShouClick(CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX models) {
                if (listener != null) {
                    listener.XiaoShouClick(models);
                }
                // The popup dismisses after each tap, even when no listener is set.
                dismiss();
            }
        });



    }


    public void setModels(List<CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX> models) {
        pModels = models;

    }

    public void setTitle(String title) {
        biaoti=title;
    }
    public void showXiaoShouPop() {
        TeldeToLog.e("打印下弹框"+this.getClass().getSimpleName());
        // Uses this view as the popup content; a tap outside dismisses it and the soft keyboard is
        // not opened.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at three quarters of the screen height, for example 1500 px on a 2000 px
        // screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tongxunlu_xiaoshou;
    }

    public interface XiaoShouListener {
        void XiaoShouClick(CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX models);
    }
}
