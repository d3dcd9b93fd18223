/*
 * Lists a task's intention customers and opens the task details screen for the tapped one.
 * setDataList keeps the caller's list and reorders it in place through a TreeSet. getItemViewType
 * then splits rows by follow state: states 1 and 2 get the follow-up layout bound through
 * ItemViewHolder, and any other state, including null, gets the item_task_qiang layout bound
 * through HeadViewHolder. Both holders send taps to doQiangdan, which picks the screen type from
 * the follow state and passes on the row's ids.
 */
package com.teldeto.enterprisep.module.fragment.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.TaskIntentionModel;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
* 功能描述: 任务配置-leader添加意向客户
*/
public class TaskQiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Only the ordinals are used, as RecyclerView view types: 0 for ITEM_TYPE_QIANG and 1 for
     * ITEM_TYPE_FOLLOWUP.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_QIANG,
        ITEM_TYPE_FOLLOWUP,
    }

    /**
     * Both values are sent as "type" to TaskDetailsActivity: 4 for a row in follow state 2, and 2
     * for every other row.
     */
    public static final int QIANG_SUBMIT_TYPE = 4;//提交跟进信息
    public static final int QIANG_TYPE = 2;//leader意向客户配置
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * The same list object the caller passed to setDataList. It is null until then, and
     * getItemCount treats that as empty.
     */
    private List<TaskIntentionModel> dataList;

    public TaskQiangAdapter(Context ctx) {
        mLayoutInflater = LayoutInflater.from(ctx);
        mContext = ctx;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Objects.nonNull keeps a null follow state from being unboxed; such rows fall through to
        // the QIANG type.
        if (Objects.nonNull(dataList.get(position).getFollowState()) && (dataList.get(position).getFollowState() == 1 || dataList.get(position).getFollowState() == 2))
            return ITEM_TYPE.ITEM_TYPE_FOLLOWUP.ordinal();
        else
            return ITEM_TYPE.ITEM_TYPE_QIANG.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskIntentionModel model = dataList.get(position);
        if (model == null)
            return;

        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // A dataFrom of 1 names the calling user in the message; any other value shows the
            // leader text.
            if (model.getDataFrom() == 1) {
                headViewHolder.tv_message_state.setText("云电销（" + model.getCallUserName() + "）呼出一位意向客户");
            } else {
                headViewHolder.tv_message_state.setText("leader 添加一位意向客户");
            }

            if (!TextUtils.isEmpty(model.getCreateTime())) {
                // Month, day, hour and minute are zero-padded to two digits. For example, March 5
                // at 9:07 shows "03-05" and "09:07".
                Date date = DateUtils.StringTODate(model.getCreateTime());
                int m = DateUtils.getMonth(date);
                String mm = m >= 10 ? m + "" : "0" + m;
                int d = DateUtils.getDay(date);
                String dd = d >= 10 ? d + "" : "0" + d;
                int h = DateUtils.getHour(date);
                String dh = h >= 10 ? h + "" : "0" + h;
                int min = DateUtils.getMinute(date);
                String dmin = min >= 10 ? min + "" : "0" + min;
                headViewHolder.date.setText(mm + "-" + dd);
                headViewHolder.time.setText(dh + ":" + dmin);
            } else {
                // Date, time and company are cleared when missing, so a recycled view does not
                // keep another row's text.
                headViewHolder.date.setText("");
                headViewHolder.time.setText("");
            }
            if (!TextUtils.isEmpty(model.getCustomerCompany())) {
                headViewHolder.company.setText(model.getCustomerCompany());
            } else {
                headViewHolder.company.setText("");
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (!TextUtils.isEmpty(model.getCustomerCompany())) {
                itemViewHolder.company.setText(model.getCustomerCompany());
            } else {
                itemViewHolder.company.setText("");
            }

            // Unboxing cannot meet null here, because only rows in follow state 1 or 2 are bound
            // to ItemViewHolder.
            if (model.getFollowState() == 2) { //已拨打
                itemViewHolder.status.setText("已拨打未提交");
            } else if (!TextUtils.isEmpty(model.getAppointTime())) {
                Date d = DateUtils.StringTODate(model.getAppointTime());
                Date date = new Date();
                // The time since the appointment is truncated to whole minutes, then to hours from
                // 60 minutes and to days from 24 hours. For example, 150 minutes gives 2 hours,
                // and 3000 minutes gives 50 hours and so 2 days.
                long diff = date.getTime() - d.getTime();
                long minites = diff / (1000 * 60);

                String stateText = minites + "分钟未跟进";
                if (minites >= 60) {
                    long h = minites / 60;
                    stateText = h + "小时未跟进";
                    if (h >= 24) {
                        h = h / 24;
                        stateText = h + "天未跟进";
                    }
                }
                itemViewHolder.status.setText(stateText);
            } else {
                itemViewHolder.status.setText("");
            }
            if (!TextUtils.isEmpty(model.getCustomerName())) {
                // Names that StringTeldetoUtils.isNumber accepts together with the phone are
                // displayed through MobileDisplay.show.
                if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCustomerPhone())) {
                    itemViewHolder.name.setText(MobileDisplay.show(model.getCustomerName()));
                } else {
                    itemViewHolder.name.setText(model.getCustomerName());
                }
            }
            if (!TextUtils.isEmpty(model.getCustomerPositon())) {
                itemViewHolder.title.setText(model.getCustomerPositon());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_QIANG.ordinal()) {
            // The view is inflated with a null parent, so the layout root's own layout params are
            // not applied.
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_task_qiang, null));
        } else {
            return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_task_followup, null));
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_message_state;
        public TextView date;
        public TextView time;
        public TextView company;
        public TextView qiangdan;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_message_state = itemView.findViewById(R.id.tv_message_state);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            company = itemView.findViewById(R.id.company);
            qiangdan = itemView.findViewById(R.id.qiangdan);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return NO_POSITION while the adapter is changing;
                    // doQiangdan returns early on that value.
                    doQiangdan(getAdapterPosition());
                }
            });
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView company;
        public TextView status;
        public TextView name;
        public TextView title;
        public TextView progress;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.company);
            status = itemView.findViewById(R.id.status);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            progress = itemView.findViewById(R.id.progress);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doQiangdan(getAdapterPosition());
                }
            });
        }
    }

    private void doQiangdan(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (dataList.size() <= 0) {
            MSToast.show(mContext, "数据异常");
            return;
        }
        TaskIntentionModel taskIntentionModel1 = dataList.get(position);
        Bundle bundle = new Bundle();
        // Follow state 2 opens the submit type; null or any other state opens the leader
        // configuration type.
        if (Objects.nonNull(taskIntentionModel1.getFollowState()) && taskIntentionModel1.getFollowState() == 2) {
            bundle.putInt("type", QIANG_SUBMIT_TYPE);
        } else {
            bundle.putInt("type", QIANG_TYPE);
        }
        if (!TextUtils.isEmpty(taskIntentionModel1.getId())) {
            bundle.putString("poolId", taskIntentionModel1.getId());
        }
        if (!TextUtils.isEmpty(taskIntentionModel1.getCustomerId())) {
            bundle.putString("customerId", taskIntentionModel1.getCustomerId());
        }
        // The cast requires the adapter to be built with a MainLaunchActivity context; any other
        // Context throws ClassCastException here.
        UIAppManager.start((MainLaunchActivity) mContext, TaskDetailsActivity.class, bundle);
    }

    public void setDataList(List<TaskIntentionModel> list) {
        this.dataList = list;
        // sort clears and refills the passed list, so the caller's list is reordered as well.
        // setDataList makes no notify call itself.
        this.sort(dataList);
    }

    private void sort(List<TaskIntentionModel> dataList) {
        if (null == dataList) return;
        // The comparator never returns 0, so the TreeSet treats no two entries as equal and addAll
        // keeps every element; the set serves only to order them.
        Set<TaskIntentionModel> treeSet = new TreeSet<>(new Comparator<TaskIntentionModel>() {
            @Override
            public int compare(TaskIntentionModel o1, TaskIntentionModel o2) {

                // date 类型没有处理
                if (o1.getId() == null && o2.getId() != null) {
                    return 1;
                } else if (o2.getId() == null && o1.getId() != null) {
                    return -1;
                }

                // Otherwise only the follow states decide. When o1 has a state, 2 puts o1 first
                // and any other value puts it after. When only o2 has a state, 1 puts o1 first and
                // any other value puts it after. When neither has one, o1 goes after.
                if (o1.getFollowState() == null && o2.getFollowState() == null) {
                    return 1;
                } else if (o1.getFollowState() != null) {
                    if (o1.getFollowState() == 1) {
                        return 1;
                    } else if (o1.getFollowState() == 2) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (o2.getFollowState() != null) {
                    if (o2.getFollowState() == 1) {
                        return -1;
                    } else if (o2.getFollowState() == 2) {
                        return 1;
                    } else {
                        return 1;
                    }
                } else if ((o1.getFollowState() == 1 || o1.getFollowState() == 2) && (o2.getFollowState() == 1 || o2.getFollowState() == 2)) {
                    return o2.getFollowState() - o1.getFollowState() != 0 ? o2.getFollowState() - o1.getFollowState() : 1;
                } else {
                    return 1;
                }
            }
        });
        // The sorted elements are copied back into the same list object, so the reference held in
        // dataList sees the new order.
        treeSet.addAll(dataList);
        dataList.clear();
        dataList.addAll(treeSet);
    }
}
