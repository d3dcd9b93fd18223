/*
 * Routes a tap on a message row to a screen chosen by the message's push type, for rows the
 * adapter binds while the new task flow is on. The adapter builds one Bundle per row binding and
 * passes it in with the message; onClick writes the keys the chosen screen reads into that Bundle
 * and starts the screen through UIAppManager, casting the adapter's context to Activity. Customer
 * change messages first pass an age check and may then hand off to
 * MessAgeAdapter.pushHomeCusActivity, which adds more customer keys before opening
 * HomeCusActivity.
 */
package com.teldeto.enterprisep.newitem.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.MessageResponse;
import com.teldeto.enterprisep.module.activity.task.TaskActivity;
import com.teldeto.enterprisep.module.activity.task.TaskCloudPinActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.yuyue.YuYueActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.RenWuXqActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity.LLNotifitActivity;

/**
 * 新版任务消息点击事件
 */
class CustomerClickListener implements View.OnClickListener {
    
    final MessageResponse.DataBean.PageBean pageBean;
    final Bundle bundle;
    final MessAgeAdapter outerAdapter;
    
    CustomerClickListener(MessAgeAdapter adapter, MessageResponse.DataBean.PageBean pageBean, Bundle bundle) {
        this.outerAdapter = adapter;
        this.pageBean = pageBean;
        this.bundle = bundle;
    }
    
    @Override
    @SingleClick
    public void onClick(View v) {
        // Types are tried in this order and the first match wins; a non-null type that matches no
        // branch does nothing.
        if ("getTask".equals(pageBean.getPushType())) {
            MessageResponse.DataBean.PageBean.MoreCustomerFieldMapBean moreCustomerFieldMap = pageBean.getMoreCustomerFieldMap();
            // Without the extra field map there is no task id or name, so the tap is ignored.
            if (moreCustomerFieldMap != null) {
                String task_id = moreCustomerFieldMap.getTaskId();
                String task_name = moreCustomerFieldMap.getTaskName();
                // The new task screen reads planId and planName, the old one planKey and title,
                // both filled from the same task id and name.
                if (RequestConfig.isNewTask) {
                    bundle.putString("planId", task_id);
                    bundle.putString("planName", task_name);
                    UIAppManager.start((Activity) outerAdapter.mContext, RenWuXqActivity.class, bundle);
                } else {
                    bundle.putString("planKey", task_id);
                    bundle.putString("title", task_name);
                    UIAppManager.start((Activity) outerAdapter.mContext, TaskActivity.class, bundle);
                }
            }
        } else if ("orderTask".equals(pageBean.getPushType())) {
            //跳转预约
            UIAppManager.start((Activity) outerAdapter.mContext, YuYueActivity.class);
        } else if (pageBean.getPushType().equals("cloudTask")) {
            // cloudTask and msgTask open the same screen and are told apart only by the int type,
            // 2 here or 1 below.
            bundle.putInt("type", 2);
            UIAppManager.start((Activity) outerAdapter.mContext, TaskCloudPinActivity.class, bundle);
        } else if (pageBean.getPushType().equals("msgTask")) {
            bundle.putInt("type", 1);
            UIAppManager.start((Activity) outerAdapter.mContext, TaskCloudPinActivity.class, bundle);
        } else if (pageBean.getPushType().equals("sale_comment")) {
            //销售圈评论@我
            Bundle comment = new Bundle();
            // A fresh Bundle is used, so none of the row Bundle's keys reach this screen, only
            // isComment as the string 1.
            comment.putString("isComment", "1");
            UIAppManager.start((Activity) outerAdapter.mContext, LLNotifitActivity.class, comment);
        } else if (pageBean.getPushType().equals("change_user_to_me") ||
                pageBean.getPushType().equals("delete_user") ||
                pageBean.getPushType().equals("change_user_to_other")) {
            
            // Age runs from createTime, not from the messageSendTime the row displays.
            long timeDifference = System.currentTimeMillis() - DateUtils.StringTOLong(pageBean.getCreateTime());
            TeldeToLog.e("打印显示数据" + timeDifference +
                    "--dd---" + System.currentTimeMillis() +
                    "---dd---" + DateUtils.StringTOLong(pageBean.getCreateTime()));
            
            //消息生成超过30天则提示已过期
            if (timeDifference > 1000L * 60 * 60 * 24 * 30) {
                // Thirty days is 2,592,000,000 ms; the 1000L literal keeps the product in long
                // arithmetic, because an int result would pass 2,147,483,647 and wrap. Older
                // messages only get this toast and open nothing.
                MSToast.showCenter("消息统计留存已过期，请前往客户筛选配置项，通过变更时间筛选条件或其他筛选条件筛选数据。");
            } else {
                // delete_user and change_user_to_other always go to the customer list with the
                // push type as title, so the checks below decide the route only for
                // change_user_to_me.
                if (pageBean.getPushType().equals("delete_user") || pageBean.getPushType().equals("change_user_to_other")) {
                    bundle.putString("title", pageBean.getPushType());
                    outerAdapter.pushHomeCusActivity(bundle, pageBean);
                } else if (pageBean.getMainTitle().equals("取消共享客户提醒")) {
                    bundle.putString("title", pageBean.getPushType());
                    outerAdapter.pushHomeCusActivity(bundle, pageBean);
                } else if (!TextUtils.isEmpty(pageBean.getOperationCount()) && pageBean.getOperationCount().equals("1")) {
                    if (pageBean.getMainTitle().equals("共享客户提醒")) {
                        bundle.putString("type", "gonghai");
                        if (!TextUtils.isEmpty(pageBean.getCusId())) {
                            bundle.putString("gonghaiId", pageBean.getCusId());
                        }
                    } else {
                        if (!TextUtils.isEmpty(pageBean.getCellPhone())) {
                            bundle.putString("number", pageBean.getCellPhone());
                        }
                        if (!TextUtils.isEmpty(pageBean.getCusId())) {
                            bundle.putString("id", pageBean.getCusId());
                            bundle.putString("customerId", pageBean.getCusId());
                        }
                    }
                    // Example: change_user_to_me, title 共享客户提醒, count 1, followUpForYourself false
                    // puts type gonghai and gonghaiId, then pushHomeCusActivity adds messageId,
                    // operationCount, cusId, cellPhone and the flag before opening
                    // HomeCusActivity; with the flag true, PContactsDetailsActivity opens with
                    // only the keys set above.
                    if (pageBean.isFollowUpForYourself()) {
                        UIAppManager.start((Activity) outerAdapter.mContext, PContactsDetailsActivity.class, bundle);
                    } else {
                        outerAdapter.pushHomeCusActivity(bundle, pageBean);
                    }
                } else {
                    outerAdapter.pushHomeCusActivity(bundle, pageBean);
                }
            }
        }
    }
}
