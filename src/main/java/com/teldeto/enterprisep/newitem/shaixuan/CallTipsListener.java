/*
 * Handles the server's call tag configuration for PScreenActivity. callTips holds the JSON cached
 * from an earlier run, and an identical response is only logged. A different response is parsed,
 * and only if it reports success is it cached and applied through handleCallTips.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.newitem.shaixuan.bean.PCallTips;

class CallTipsListener extends RequestListener {
    final PScreenActivity activity;
    final String callTips;

    CallTipsListener(final PScreenActivity activity, final String callTips) {
        super();
        this.activity = activity;
        this.callTips = callTips;
    }

    @Override
    public void onSuccess(String response) {
        Log.d("电话标签成功->", response);
        // A response that matches the cached text exactly is skipped, so the screen is not rebuilt
        // with unchanged tags.
        if (!TextUtils.isEmpty(callTips) && callTips.equals(response)) {
            Log.e("teldetoEnterprisep", "配置电话标签成功  getCalltips");
        } else {
            PCallTips pCallTips = GsonUtils.object(response, PCallTips.class);
            // A failed response is neither cached nor applied, so the earlier cached copy stays in
            // place.
            if (pCallTips.isSuccess()) {
                CacheManager.savePCalltips(response);
                PScreenActivity.handleCallTips(activity, pCallTips);
            }
        }
    }

    @Override
    public void onError(String error) {
        TeldeToLog.e("客户筛选失败->" + error);
    }
}
