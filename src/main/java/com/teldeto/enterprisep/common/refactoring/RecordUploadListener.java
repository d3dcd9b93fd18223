/*
 * Handles the server reply for one record upload. On a success code it removes the record's file
 * and its database row; otherwise both stay.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.model.response.BaseResponse;

class RecordUploadListener extends RequestListener {
    final RecordModel record;
    final TeldeToRecordUpload recordUpload;

    RecordUploadListener(TeldeToRecordUpload recordUpload, RecordModel record) {
        this.recordUpload = recordUpload;
        this.record = record;
    }

    @Override
    public void onSuccess(String result) {
        BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
        // Only a parsed response whose code equals 10000 counts as success. An unparsable body, an
        // empty code or any other code keeps the record.
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getCode()) &&
                baseResponse.getCode().equals("10000")) {
            FileUtil.delete(record.getFilePath());
            GreenDaoUtils.delAllRecordModel(record);
        }
    }

    @Override
    public void onError(String error) {

    }
}
