/*
 * Binds TaskIntentionModel rows to two layouts, chosen by follow state: 1 or 2 gives the follow-up
 * layout, and anything else, null included, gives the grab layout. setDataList keeps the caller's
 * list and sorts it in place. The row order comes from a TreeSet whose comparator decides on id
 * and follow state. A tap on any row opens TaskDetailsActivity with a type extra (4 for follow
 * state 2, otherwise 2) and with the pool and customer ids when present. The context must be a
 * MainLaunchActivity, since clicks cast it to that type.
 */
package com.teldeto.module.fragment.task;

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
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.TaskIntentionModel;
import com.teldeto.module.activity.task.TaskDetailsActivity;
import com.teldeto.newitem.mian.MainLaunchActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public class TaskQiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<TaskIntentionModel> dataList;
    private Context mContext;
    /**
     * Values for the "type" extra: 2 for rows whose follow state is not 2, and 4 for rows that
     * were called but not submitted (follow state 2).
     */
    public static final  int QIANG_TYPE        = 2;
    public static final  int QIANG_SUBMIT_TYPE = 4;

    public enum ITEM_TYPE {
        ITEM_TYPE_QIANG, ITEM_TYPE_FOLLOWUP
    }

    /**
     * dataList stays null until setDataList is called; getItemCount reports 0 until then.
     */
    public TaskQiangAdapter(Context mContext) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type: ITEM_TYPE_QIANG is 0 and ITEM_TYPE_FOLLOWUP is 1.
        Integer followState = dataList.get(position).getFollowState();
        if (followState != null && (followState == 1 || followState == 2)) {
            return ITEM_TYPE.ITEM_TYPE_FOLLOWUP.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_QIANG.ordinal();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskIntentionModel data = dataList.get(position);
        if (data == null) {
            return;
        }

        if (holder instanceof HeadViewHolder) {
            HeadViewHolder myHolder = (HeadViewHolder) holder;
            // Data source 1 shows a message naming the caller; any other value shows the fixed
            // leader message.
            if (data.getDataFrom() == 1) {
                myHolder.tv_message_state.setText("云电销（" + data.getCallUserName() + "）呼出一位意向客户");
            } else {
                myHolder.tv_message_state.setText("leader 添加一位意向客户");
            }

            if (!TextUtils.isEmpty(data.getCreateTime())) {
                Date date = DateUtils.StringTODate(data.getCreateTime());
                // Each part is padded to two digits, so month 3 gives "03" and 11 stays "11"; the
                // result looks like "03-07" and "09:05".
                String month = DateUtils.getMonth(date) >= 10 ? DateUtils.getMonth(date) + "" : "0" + DateUtils.getMonth(date);
                String day = DateUtils.getDay(date) >= 10 ? DateUtils.getDay(date) + "" : "0" + DateUtils.getDay(date);
                String hour = DateUtils.getHour(date) >= 10 ? DateUtils.getHour(date) + "" : "0" + DateUtils.getHour(date);
                String minute = DateUtils.getMinute(date) >= 10 ? DateUtils.getMinute(date) + "" : "0" + DateUtils.getMinute(date);
                myHolder.date.setText(month + "-" + day);
                myHolder.time.setText(hour + ":" + minute);
            } else {
                myHolder.date.setText("");
                myHolder.time.setText("");
            }


            if (!TextUtils.isEmpty(data.getCustomerCompany())) {
                myHolder.company.setText(data.getCustomerCompany());
            } else {
                myHolder.company.setText("");
            }

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder myHolder = (ItemViewHolder) holder;
            if (!TextUtils.isEmpty(data.getCustomerCompany())) {
                myHolder.company.setText(data.getCustomerCompany());
            } else {
                myHolder.company.setText("");
            }

            // Follow state 2 gets a fixed status text; other states show how long ago the
            // appointment time was.
            if (data.getFollowState() == 2) {
                myHolder.status.setText("已拨打未提交");
            } else {
                if (!TextUtils.isEmpty(data.getAppointTime())) {
                    Date date = DateUtils.StringTODate(data.getAppointTime());
                    // Whole minutes elapsed since the appointment time. For 150 minutes the text
                    // uses 150 / 60 = 2 hours. For 1500 minutes it is 25 hours, which is 24 or
                    // more, so it shows 25 / 24 = 1 day. A future appointment gives a negative
                    // count, which stays in minutes.
                    long minutes = (new Date().getTime() - date.getTime()) / (60 * 1000);
                    String statusStr = minutes + "分钟未跟进";
                    if (minutes >= 60) {
                        long m = minutes / 60;
                        statusStr = m + "小时未跟进";
                        if (m >= 24) {
                            statusStr = m / 24 + "天未跟进";
                        }
                    }
                    myHolder.status.setText(statusStr);
                } else {
                    myHolder.status.setText("");
                }

            }
            if (!TextUtils.isEmpty(data.getCustomerName())) {
                // When StringUtils.isNumber is true for the name and phone, the name is shown
                // through MobileDisplay.show instead of as it is.
                if (StringUtils.isNumber(data.getCustomerName(),data.getCustomerPhone())){
                    myHolder.name.setText( MobileDisplay.show( data.getCustomerName()));
                }else {
                    myHolder.name.setText(data.getCustomerName());
                }
            }
            if (!TextUtils.isEmpty(data.getCustomerPositon())) {
                myHolder.title.setText(data.getCustomerPositon());
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the grab layout; any other type inflates the follow-up layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_QIANG.ordinal()) {
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_task_qiang, parent, false));
        } else {
            return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_task_followup, parent, false));
        }
    }


    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_message_state;
        public TextView date;
        public TextView time;
        public TextView company;
        public TextView qiangdan;

        public HeadViewHolder(View view) {
            super(view);
            tv_message_state = (TextView) view.findViewById(R.id.tv_message_state);
            date = (TextView) view.findViewById(R.id.date);
            time = (TextView) view.findViewById(R.id.time);
            company = (TextView) view.findViewById(R.id.company);
            qiangdan = (TextView) view.findViewById(R.id.qiangdan);
            // Clicks pass the adapter position at click time, not the position at bind time, so
            // they follow later inserts and removals.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

        public ItemViewHolder(View view) {
            super(view);

            company = (TextView) view.findViewById(R.id.company);
            status = (TextView) view.findViewById(R.id.status);
            name = (TextView) view.findViewById(R.id.name);
            title = (TextView) view.findViewById(R.id.title);
            progress = (TextView) view.findViewById(R.id.progress);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doQiangdan(getAdapterPosition());
                }
            });
        }
    }


    private void doQiangdan(int position) {
        // NO_POSITION is reported while a row is being removed or the data has changed but the
        // layout has not caught up.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (dataList.size() > 0) {
            TaskIntentionModel data = dataList.get(position);
            Bundle bundle = new Bundle();
            // Checks for null before unboxing the follow state; only state 2 gets the submit type.
            if (Objects.nonNull(data.getFollowState())&&data.getFollowState()==2){
                bundle.putInt("type", QIANG_SUBMIT_TYPE);
            }else {
                bundle.putInt("type", QIANG_TYPE);
            }

            if (!TextUtils.isEmpty(data.getId())) {
                bundle.putString("poolId", data.getId());
            }
            if (!TextUtils.isEmpty(data.getCustomerId())) {
                bundle.putString("customerId", data.getCustomerId());
            }

            // The cast throws ClassCastException unless the adapter was built with a
            // MainLaunchActivity.
            UIAppManager.start((MainLaunchActivity) mContext, TaskDetailsActivity.class, bundle);
        } else {
            MSToast.show(mContext, "数据异常");
        }


    }

    /**
     * The reference is kept, not copied, so the sort also reorders the caller's list.
     */
    public void setDataList(List<TaskIntentionModel> dataList) {
        this.dataList = dataList;
        sort(this.dataList);
    }

    private void sort(List<TaskIntentionModel> dataList) {
        // A null list is stored as is, and getItemCount then returns 0.
        if (dataList==null){
            return;
        }
        // The comparator never returns 0, so the TreeSet treats no two elements as equal and drops
        // none. Rows with a non-null id come before rows with a null id. After that, when o1 has a
        // follow state, 2 returns -1 and any other value returns 1. When only o2 has one, 1
        // returns -1 and any other value returns 1. For example, an o1 with state 2 against an o2
        // with state 1 returns -1, so o1 is placed first.
        Set<TaskIntentionModel> treeSet = new TreeSet<TaskIntentionModel>(new Comparator<TaskIntentionModel>() {
            @Override
            public int compare(TaskIntentionModel o1, TaskIntentionModel o2) {

                if (o1.getId() == null && o2.getId() != null) {
                    return 1;
                } else if (o2.getId() == null && o1.getId() != null) {
                    return -1;
                }
                if (o1.getFollowState() == null && o2.getFollowState() == null) {
                    return 1;
                }

                if (o1.getFollowState() != null) {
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
                } else {
                    if ((o1.getFollowState() == 1 || o1.getFollowState() == 2) && (o2.getFollowState() == 1 || o2.getFollowState() == 2)) {
                        int id = o2.getFollowState() - o1.getFollowState();
                        return id == 0 ? 1 : o2.getFollowState() - o1.getFollowState();
                    } else {
                        return 1;
                    }
                }
            }

        });
        treeSet.addAll(dataList);
        // Clears the list and refills it in the TreeSet's order, keeping the same list object the
        // caller holds.
        dataList.clear();
        dataList.addAll(treeSet);
    }
}
