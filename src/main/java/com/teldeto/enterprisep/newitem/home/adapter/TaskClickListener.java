/*
 * Sends a tap on a message row to a screen by push type, for rows bound while the new task flow is
 * off or the isNshBank flag is on, and for messages marked isAF. It handles the six push types the
 * adapter makes tappable for those rows, writing keys into the row's Bundle and starting screens
 * through the adapter's context, which must be an Activity.
 */
package com.teldeto.enterprisep.newitem.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.teldeto.enterprisep.model.bean.MessageResponse;
import com.teldeto.enterprisep.module.activity.task.TaskActivity;
import com.teldeto.enterprisep.module.activity.task.TaskCloudPinActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.qiri.QiriNewActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.yuyue.YuYueActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity.LLNotifitActivity;

/**
 * 旧版任务消息点击事件
 */
class TaskClickListener implements View.OnClickListener {
    
    final MessageResponse.DataBean.PageBean pageBean;
    final Bundle bundle;
    final MessAgeAdapter outerAdapter;
    
    TaskClickListener(MessAgeAdapter adapter, MessageResponse.DataBean.PageBean pageBean, Bundle bundle) {
        this.outerAdapter = adapter;
        this.pageBean = pageBean;
        this.bundle = bundle;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Branches are tried in order and an unmatched type does nothing; a null type also falls
        // through, since each test calls equals on the literal.
        if ("getTask".equals(pageBean.getPushType())) {
            MessageResponse.DataBean.PageBean.MoreCustomerFieldMapBean moreCustomerFieldMap = pageBean.getMoreCustomerFieldMap();
            // Without the field map there is no task and the tap is ignored; otherwise the old
            // task screen gets planKey and title.
            if (moreCustomerFieldMap != null) {
                String task_id = moreCustomerFieldMap.getTaskId();
                String task_name = moreCustomerFieldMap.getTaskName();
                bundle.putString("planKey", task_id);
                bundle.putString("title", task_name);
                UIAppManager.start((Activity) outerAdapter.mContext, TaskActivity.class, bundle);
            }
        } else if ("orderTask".equals(pageBean.getPushType())) {
            //跳转预约
            UIAppManager.start((Activity) outerAdapter.mContext, YuYueActivity.class);
        } else if ("cloudTask".equals(pageBean.getPushType())) {
            // cloudTask and msgTask open the same screen and are told apart by the int type, 2 or
            // 1.
            bundle.putInt("type", 2);
            UIAppManager.start((Activity) outerAdapter.mContext, TaskCloudPinActivity.class, bundle);
        } else if ("msgTask".equals(pageBean.getPushType())) {
            bundle.putInt("type", 1);
            UIAppManager.start((Activity) outerAdapter.mContext, TaskCloudPinActivity.class, bundle);
        } else if ("change_user_to_me".equals(pageBean.getPushType())) {
            //团队变更跟进人变更我
            UIAppManager.start((Activity) outerAdapter.mContext, QiriNewActivity.class);
        } else if ("sale_comment".equals(pageBean.getPushType())) {
            //销售圈评论@我
            Bundle comment = new Bundle();
            // The follow-up change screen above gets no Bundle and this one gets a fresh Bundle,
            // so the row Bundle reaches neither; only isComment, as the string 1, is passed here.
            comment.putString("isComment", "1");
            UIAppManager.start((Activity) outerAdapter.mContext, LLNotifitActivity.class, comment);
        }
    }
}
