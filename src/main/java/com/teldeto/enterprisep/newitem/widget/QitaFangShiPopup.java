/*
 * Shows a bottom sheet titled "编辑" (edit) that lists options through QitaTypeAdapter. Tapping an
 * option passes it to the caller's listener and closes the sheet. The option list goes to the
 * adapter once in onCreate, so setOptionsBeans must be called before showing. The sheet's height
 * is capped at three quarters of the screen.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.module.adapter.create.QitaTypeAdapter;

import java.util.List;

public class QitaFangShiPopup extends BottomPopupView {
    private ListView mLvList;
    private List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBeans;
    private List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> oldBeans;
    private QitauListener listener;
    private QitaTypeAdapter qitaTypeAdapter;

    public QitaFangShiPopup(@NonNull Context context) {
        super(context);
    }

    public void setOptionsBeans(List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBeans) {
        this.optionsBeans = optionsBeans;
    }

    public void setSelOptionBeas(List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> oldBeans) {
        this.oldBeans = oldBeans;
    }

    public void setListener(QitauListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        mLvList = findViewById(R.id.lv_list);
        TextView tvPopBiaoti = findViewById(R.id.tv_pop_biaoti);
        tvPopBiaoti.setText("编辑");


        // The adapter is created once per build, using whatever list setOptionsBeans stored at
        // that time.
        qitaTypeAdapter = new QitaTypeAdapter(getContext(), optionsBeans);
        mLvList.setAdapter(qitaTypeAdapter);
        qitaTypeAdapter.setListener(new QitaTypeAdapter.QiTaListener() {
            @Override
            public void qiTaClick(ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean data) {
                // The listener is optional; the sheet closes after a tap either way.
                if (listener != null) {
                    listener.QitaClick(data);
                }
                dismiss();
            }
        });

    }

    public void showXiaoShouPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getMaxHeight() {
        // For example, a screen 2400 px tall lets the sheet grow to at most 1800 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tongxunlu_xiaoshou;
    }

    public interface QitauListener {
        void QitaClick(ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean datas);
    }
}
