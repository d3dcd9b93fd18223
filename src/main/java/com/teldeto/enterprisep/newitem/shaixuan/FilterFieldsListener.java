/*
 * Handles the server's list of filter fields for PScreenActivity. screenJson is the copy stored
 * earlier, and an identical response is only logged. A different response is parsed and must have
 * code "10000" and non-null data before it is saved through GreenDaoUtils and passed to
 * handleFilterFields.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.PScreenManageModel;

class FilterFieldsListener extends RequestListener {
    final PScreenActivity activity;
    final String screenJson;

    FilterFieldsListener(final PScreenActivity activity, final String screenJson) {
        super();
        this.activity = activity;
        this.screenJson = screenJson;
    }

    @Override
    public void onSuccess(String response) {
        Log.d("客户筛选成功->", response);
        // Exact text equality with the stored JSON means the fields are unchanged, so nothing is
        // rebuilt or saved.
        if (!TextUtils.isEmpty(screenJson) && screenJson.equals(response)) {
            Log.e("teldetoEnterprisep", "筛选项目为更改  FilterFields");
        } else {
            PScreenManageModel pScreenManageModel = GsonUtils.object(response, PScreenManageModel.class);
            // Responses that fail either check are dropped, and the stored fields stay as they
            // were.
            if (pScreenManageModel.getCode().equals("10000") && pScreenManageModel.getData() != null) {
                GreenDaoUtils.insertFileterFieldsTable(response);
                PScreenActivity.handleFilterFields(activity, pScreenManageModel);
            }
        }
    }

    @Override
    public void onError(String error) {
        TeldeToLog.e("客户筛选失败->" + error);
    }
}
