/*
 * Feeds a list widget with booking tasks. The caller hands a list to setTaskModels, which triggers
 * a redraw. getView then renders position 0 as a tappable header that opens TongXunSearchActivity
 * with type "yuyue", and renders every later position as a row built from the Task_Model at that
 * same index. Rows are recycled through a ViewHolder kept in the view tag. A tap on a row's phone
 * icon goes to the RecyclerViewListener set through setListener, along with the row position.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.yuyue;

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
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.Task_Model;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.sousuo.TongXunSearchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class YuyueAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Two view types let the framework keep header and row views in separate recycle pools, so a
     * row's convertView always carries a ViewHolder tag.
     */
    private static final int ITEM_COUNT = 2;
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;
    private List<Task_Model> taskModels;

    RecyclerViewListener listener;

    public YuyueAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setTaskModels(List<Task_Model> taskModels) {
        this.taskModels = taskModels;
        notifyDataSetChanged();
    }
    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; for example, with three tasks, position 0 is the header
        // and positions 1 and 2 are rows.
        return position == 0 ? 0 : 1 ;
    }

    @Override
    public int getCount() {
        // The count is the plain list size, with the header taking one of its slots: a null list
        // shows nothing, and a one-element list shows only the header.
        return taskModels==null ? 0 : taskModels.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        View topView;
        // The header ignores the recycled view and is inflated fresh on every call.
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            topView = View.inflate(mContext, R.layout.item_qirixinzeng_top, null);
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","yuyue");
                    // The context is cast here, so the adapter must be built with an Activity; any
                    // other Context throws ClassCastException on tap.
                    UIAppManager.start((Activity) mContext, TongXunSearchActivity.class,bundle);
                }
            });
            return topView;
        }

        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_qirixinzeng, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Rows index taskModels by adapter position directly, so only indices 1 and up are
        // rendered as rows.
        final Task_Model model = taskModels.get(position);

        // Every branch below sets text or visibility explicitly, because a recycled view still
        // holds the previous row's values.
        if(!TextUtils.isEmpty(model.getCustomerName())){
            if(StringTeldetoUtils.isNumber(model.getCustomerName(),model.getCellPhone())){
                holder.mTvName.setText(MobileDisplay.show(model.getCustomerName()));
            } else {
                holder.mTvName.setText(model.getCustomerName());
            }
        }else{
            holder.mTvName.setText("");
        }

        StringBuffer mTvContent = new StringBuffer();
        // Company and position are joined with a slash when both exist, so "Acme" and "Sales" give
        // "Acme/Sales". With only one present, that one is used alone; with neither, the line is
        // hidden.
        if(!TextUtils.isEmpty(model.getCompany()) && !TextUtils.isEmpty(model.getPosition())){
            mTvContent.append(model.getCompany() + "/" + model.getPosition());
        }else{
            if(!TextUtils.isEmpty(model.getCompany())){
                mTvContent.append(model.getCompany());
            }
            if(!TextUtils.isEmpty(model.getPosition())){
                mTvContent.append(model.getPosition());
            }
        }
        if(TextUtils.isEmpty(mTvContent.toString())){
            holder.mTvContent.setText("");
            holder.mTvContent.setVisibility(View.GONE);
        }else{
            holder.mTvContent.setText(mTvContent.toString());
            holder.mTvContent.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(model.getBookingTime())){
            holder.mTvTime.setText("预约时间 " + model.getBookingTime());
        }else{
            holder.mTvTime.setText("");
        }

        //黑名单
        if(AppBlackListUtils.isExBlackNumber(model.getCellPhone())){
            holder.mTvheimingdan.setVisibility(View.VISIBLE);
        }else{
            holder.mTvheimingdan.setVisibility(View.GONE);
        }

        //禁止往来
        if (AppBlackListUtils.isGetBlackList(model.getCellPhone())) {
            holder.mtvJinzhi.setVisibility(View.VISIBLE);
        } else {
            holder.mtvJinzhi.setVisibility(View.GONE);
        }

        //无电话
        if(PhoneUtil.isStart9(model.getCellPhone())){
            holder.mIvPhone.setVisibility(View.GONE);
        }else{
            holder.mIvPhone.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind so it captures this row's model and position,
        // not those of the view's earlier row. The callback is skipped when the phone is empty or
        // no listener is set.
        holder.mIvPhone.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(model.getCellPhone())){
                    if (listener != null) {
                        listener.OnItemClickListener(v,position);
                    }
                }
            }
        });

        return view;
    }

    class ViewHolder {

        TextView mTvName;
        TextView mTvContent;
        TextView mTvTime;
        ImageView mIvPhone;
        LLMediumTextView mtvJinzhi,mTvheimingdan;

        /**
         * Looks up the child views once per inflated row, so later binds reuse them through the
         * tag.
         */
        ViewHolder(View view){
            mTvName = view.findViewById(R.id.tv_name);
            mTvContent = view.findViewById(R.id.tv_content);
            mTvTime = view.findViewById(R.id.tv_time);
            mIvPhone = view.findViewById(R.id.iv_phone);
            mtvJinzhi = view.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = view.findViewById(R.id.tv_heiming);
        }


    }
}
