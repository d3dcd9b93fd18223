/*
 * Base fragment that fills the login user id, token and company from GreenDaoUtils, inflates the
 * subclass layout, and then calls findIDs, initData and setListener in that order. It registers
 * itself with NetworkManager while its view exists. netChange, marked with @NetWork, sends a
 * change of network type to offNetwork or onNetwork. It also holds one loading popup per fragment,
 * which loadDingShow shows and dismiss hides.
 */
package com.teldeto.enterprisep.newitem.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.teldeto.enterprisep.base.MySupportFragment;
import com.teldeto.enterprisep.common.refactoring.AppCusUploadUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.networklibs.NetType;
import com.teldeto.enterprisep.networklibs.NetworkManager;
import com.teldeto.enterprisep.networklibs.annotation.NetWork;

public abstract class BaseImmerBarFragment extends MySupportFragment {
    /**
     * An empty string means "not set yet": onCreate only loads a field that is still empty, so a
     * value assigned before onCreate is kept.
     */
    public String userid = "", token = "", company = "";

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(userid)) {
            userid = GreenDaoUtils.getLoginUserId();
        }
        if (TextUtils.isEmpty(token)) {
            token = GreenDaoUtils.getLoginToken();
        }
        if (TextUtils.isEmpty(company)) {
            company = GreenDaoUtils.getLoginCompany();
        }

        Log.e("teldetoEnterprisep", getClass().getSimpleName() + "---onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = LayoutInflater.from(mActivity).inflate(setContentView(), container, false);
        Log.e("teldetoEnterprisep", getClass().getSimpleName() + "---onCreateView");
        //注册监听后才能接受到消息
        NetworkManager.getInstance().registerObserver(this);
        // The views must be bound first so that initData and setListener can use them.
        findIDs(mView);
        initData();
        setListener();
        return mView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消注册监听
        NetworkManager.getInstance().unRegisterObserver(this);
    }

    @NetWork(netType = NetType.AUTO)
    public void netChange(NetType netType) {

        // Only NONE counts as offline; every other type is treated as connected.
        if (netType == NetType.NONE) {
            offNetwork();
        } else {
            onNetwork();
        }
    }

    public void offNetwork() {
        TeldeToLog.e("没有网络");
    }

    public void onNetwork() {
        TeldeToLog.e("存在网络");
        //有网络时同步全部数据
        AppCusUploadUtils.synchrosAll();
    }

    /**
     * 返回布局资源ID
     */
    public abstract int setContentView();

    protected abstract void findIDs(View view);

    /**
     * 初始化，接收到值，或者其他
     */
    protected void initData() {

        Log.e("teldetoEnterprisep", getClass().getSimpleName() + "---initData");
    }

    /**
     * 设置监听事件
     */
    protected void setListener() {

        Log.e("teldetoEnterprisep", getClass().getSimpleName() + "---setListener");
    }

    //全局loading
    public LoadingPopupView loadingPopup;

    public void loadDingShow(String title) {
        // The popup is built once and reused; later calls only change the title and show it again.
        // Back press and outside touches do not close it, so dismiss() must be called.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(title)
                    .show();
        } else {
            loadingPopup.setTitle(title);//修改标题
            loadingPopup.show();
        }
    }

    public void dismiss() {
        // This does nothing if the popup was never shown.
        if (loadingPopup != null) loadingPopup.dismiss();
    }
}
