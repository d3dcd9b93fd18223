/*
 * ListView adapter for booked-customer tasks with two row types. Position 0 is always a header
 * that opens CustomerSearchActivity with type "yuyue". Each later position shows a Task_Model's
 * name, company and position line, and booking time. The list is kept by reference through
 * setTaskModels and is expected to hold a placeholder at index 0, since the header never reads its
 * item. A tap on a row's phone icon reaches the RecyclerViewListener's OnItemClickListener with
 * the row position, but only when that task has a phone number.
 */
package com.teldeto.newitem.tongxunlu.yuyue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.model.bean.Task_Model;
import com.teldeto.module.activity.customer.CustomerSearchActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.List;

public class YuyueAdapter extends BaseAdapter {

    /**
     * Two view types let ListView keep header and task rows in separate recycle pools, so a task
     * row is not handed a header view as convertView.
     */
    private static final int ITEM_COUNT = 2;
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;
    private Context mContext;
    private List<Task_Model> taskModels;
    private RecyclerViewListener listener;

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    public YuyueAdapter(Context context) {

        mContext = context;

    }

    public void setTaskModels(List<Task_Model> taskModels) {
        this.taskModels = taskModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return taskModels == null ? 0 : taskModels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header, whatever the list holds there.
        if (position == 0) {

            return ITEM_TYPE_TOP;

        } else {

            return ITEM_TYEP_BOTTOM;

        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TYPE_TOP) {

            // The header is inflated on each call rather than reusing convertView.
            convertView = View.inflate(mContext, R.layout.item_qirixinzeng_top, null);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "yuyue");
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context.
                    UIAppManager.start((Activity) mContext, CustomerSearchActivity.class, bundle);
                }
            });

        } else {

            final ViewHolder holder;
            // Task rows reuse a recycled view and its tagged holder, and every field below is
            // rewritten on each bind so no text from an earlier row remains.
            if (convertView == null) {

                convertView = View.inflate(mContext, R.layout.item_qirixinzeng, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            final Task_Model model = taskModels.get(position);
            if (!TextUtils.isEmpty(model.getCustomerName())) {

                holder.mTvName.setText(model.getCustomerName());

            } else {

                holder.mTvName.setText("");

            }

            StringBuffer sb = new StringBuffer();

            // Example: company A with position B gives "A/B", only A gives "A", and neither gives
            // an empty line that is hidden.
            if (!TextUtils.isEmpty(model.getCompany()) && !TextUtils.isEmpty(model.getPosition())) {

                sb.append(model.getCompany() + "/" + model.getPosition());

            } else {

                if (!TextUtils.isEmpty(model.getCompany())) {

                    sb.append(model.getCompany());

                }

                if (!TextUtils.isEmpty(model.getPosition())) {

                    sb.append(model.getPosition());

                }

            }

            if (TextUtils.isEmpty(sb.toString())) {

                holder.mTvContent.setText("");
                holder.mTvContent.setVisibility(View.GONE);

            } else {

                holder.mTvContent.setText(sb.toString());
                holder.mTvContent.setVisibility(View.VISIBLE);

            }

            if (!TextUtils.isEmpty(model.getBookingTime())) {

                holder.mTvTime.setText("预约时间 " + model.getBookingTime());

            } else {

                holder.mTvTime.setText("");

            }

            // A new listener is set on each bind so it captures this row's model and position.
            holder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rows without a phone number ignore the tap.
                    if (!TextUtils.isEmpty(model.getCellPhone())) {

                        if (listener != null) {

                            listener.OnItemClickListener(v, position);

                        }

                    }

                }
            });

        }
        return convertView;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    class ViewHolder {

        TextView mTvName;
        TextView mTvContent;
        TextView mTvTime;
        ImageView mIvPhone;

        ViewHolder(View view) {

            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mIvPhone = (ImageView) view.findViewById(R.id.iv_phone);

        }
    }

}
