/*
 * Handles the reply to the filter screen's confirm request. Both outcomes close the activity's
 * loading state and enable the confirm button again. A reply with code "10000" and at least one
 * customer sends the filter on as JSON. If the "guanli" extra is set, the filter goes back to the
 * caller with RESULT_OK; otherwise KehuScreenActivity is started, and it runs the filter again
 * page by page.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.newitem.shaixuan.bean.BeanPost;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

class ScreenSureListener extends RequestListener {
    final PScreenActivity activity;
    final BeanPost beanPost;

    ScreenSureListener(final PScreenActivity activity, final BeanPost beanPost) {
        super();
        this.activity = activity;
        this.beanPost = beanPost;
    }

    @Override
    public void onSuccess(String response) {
        activity.dismiss();
        // The button is enabled again here and in onError, so a failed or empty search can be
        // confirmed once more.
        activity.screen_sure.setEnabled(true);
        CustomerResponse customerResponse = GsonUtils.object(response, CustomerResponse.class);
        if (customerResponse.getCode().equals("10000")) {
            // When no customer matches, a toast is shown and the user stays on the filter screen
            // to change the filter.
            if (customerResponse.getData() == null || !(customerResponse.getData().size() > 0)) {
                MSToast.showCenter("没有查询到相应的客户");
            } else {
                // A non-empty "guanli" extra means the caller wants the filter itself back, so the
                // filter screen closes without opening a result list.
                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("guanli"))) {
                    Intent intent = new Intent();
                    intent.putExtra("beanPost", GsonUtils.toJson(beanPost));
                    activity.setResult(Activity.RESULT_OK, intent);//向上一个页面返回值
                    activity.finish();

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("beanPost", GsonUtils.toJson(beanPost));
                    // preLoaderId is passed on so that KehuScreenActivity can tell whether to
                    // return the picked customer. Its default is -1.
                    bundle.putInt("preLoaderId", activity.getIntent().getIntExtra("preLoaderId",-1));
                    // The result list is started with request code 30000.
                    UIAppManager.start(activity, KehuScreenActivity.class, bundle, 30000);
                }
            }
        } else {
            // Any code other than "10000" shows a general error toast.
            MSToast.showCenter("数据返回错误，请检查网络");
        }
    }

    @Override
    public void onError(String error) {
        activity.screen_sure.setEnabled(true);
        Log.d("客户筛选，点击确定失败->", error);
        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
        activity.dismiss();
    }
}
