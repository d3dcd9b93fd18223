/*
 * Handles the reply to a device domain check for PLoginActivity by working on its package-private
 * views and fields. A reply with code 10000 hides the default panel and may start an app update.
 * It then shows either the WebView login, whose page initData loads, or the native form, depending
 * on whether a login URL is configured. Any other reply shows the IMEI followed by the
 * unbound-device text.
 */
package com.teldeto.module_phone.activity;

import android.text.TextUtils;
import android.view.View;

import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.ImeiDomainResponse;

class DomainCheckListener extends RequestListener {
    final PLoginActivity activity;
    DomainCheckListener(PLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(String json) {
        ImeiDomainResponse mImeiDomainResponse = GsonUtils.object(json, ImeiDomainResponse.class);
        if(mImeiDomainResponse != null && mImeiDomainResponse.getCode().equals("10000")){
            activity.mLlMoren.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(RequestPathConfig.getHTTPURL())) AppFunctionUtils.updateApp(activity, true);
            if (!TextUtils.isEmpty(RequestPathConfig.getLOGINURL())){
                activity.mVbLogin.setVisibility(View.VISIBLE);
                activity.rl_layout.setVisibility(View.GONE);
                // 开始网页初始化
                activity.initData();
            }else{
                activity.mVbLogin.setVisibility(View.GONE);
                activity.rl_layout.setVisibility(View.VISIBLE);
            }
        }else{
            activity. mTvImei.setText(activity.imei+"\n"+"该设备未绑定企业");
        }
    }

    @Override
    public void onError(String error) {
        // The null check skips all view changes when the activity's views were never bound;
        // otherwise a failed request falls back to the native form.
        if(activity.rl_layout != null) {
            activity.mLlMoren.setVisibility(View.GONE);
            activity.rl_layout.setVisibility(View.VISIBLE);
        }
    }
}
