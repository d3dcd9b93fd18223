/*
 * Binds nearby contact records (ContactsListModel.DataBean) into item_main_found rows inside a
 * load-more RecyclerView. BaseLoadMoreAdapter calls onCreateNormalViewHolder to build an
 * ItemViewHolder and onBindNormalViewHolder to fill it. Binding falls back to an empty string for
 * each missing text field, masks the contact name and colors the download count. It also turns the
 * distance from the stored APPConfig position into a coarse label through getDistance. Row taps
 * and delete-icon taps go to the RecyclerViewListener given to setListener, and setType(1) hides
 * the delete icon on rows bound after that call.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.ContactsListModel;
import com.teldeto.enterprisep.module.main.find.LocationUtils;

/**
 * 发现附近
 */

public class Found_NearbyAdapter extends BaseLoadMoreAdapter<ContactsListModel.DataBean> {

    private final Context mContext;
    private RecyclerViewListener listener;
    /**
     * Only the value 1 is tested: when it equals 1, onBindNormalViewHolder hides the delete icon,
     * and any other value leaves the icon's visibility as it was.
     */
    private int type = -1;//UI变化（1为已处理）

    public Found_NearbyAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = activity;
    }

    /**
     * Must be called before the first rows are created, because ItemViewHolder attaches its row
     * click handler only if a listener already exists when the holder is constructed.
     */
    public void setListener(RecyclerViewListener listeners) {
        listener = listeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_found, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position, ContactsListModel.DataBean data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.v_line.setBackgroundColor(mContext.getResources().getColor(R.color.lanse));
        holder.iv_icon_map.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.com_dingwei_xiao));

        // Each text field is set in both branches, so a recycled holder never keeps text from the
        // previous record.
        if (!TextUtils.isEmpty(data.getClueEntryComName())) {
            holder.tv_company.setText(data.getClueEntryComName());
        } else {
            holder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(data.getComAddress())) {
            holder.tv_address.setText(data.getComAddress());
        } else {
            holder.tv_address.setText("");
        }
        if (!TextUtils.isEmpty(data.getClueEntryCellphone())) {
            String newPhone = StringTeldetoUtils.replacePhone(data.getClueEntryCellphone());
            holder.tv_phone.setText(newPhone);
        } else {
            holder.tv_phone.setText("");
        }

        // Keeps only the first character and appends two asterisks, so a three-character name
        // shows as its first character plus "**", while a one-character name is shown unchanged.
        if (!TextUtils.isEmpty(data.getClueEntryName())) {
            if (data.getClueEntryName().length() > 1) {
                String name = data.getClueEntryName().substring(0, 1);
                holder.tv_name.setText(name + "**");
            } else {
                holder.tv_name.setText(data.getClueEntryName());
            }
        } else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(data.getClueEntryMajor())) {
            holder.tv_position.setText(data.getClueEntryMajor());
        } else {
            holder.tv_position.setText("");
        }
        // The label prefix is five characters long, so the span from index 5 to the end colors
        // only the count: a count of 12 colors just "12".
        String strDownloadCount = "下载次数：" + data.getDownloadCount();
        SpannableStringBuilder builder = new SpannableStringBuilder(strDownloadCount);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse));
        builder.setSpan(blueSpan, 5, strDownloadCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_downloadcount.setText(builder);

        // The record's coordinates are measured against the APPConfig latitude and longitude, and
        // the result is truncated to int before being bucketed into a label.
        double distance = LocationUtils.getDistance(data.getClueLatitude(), data.getClueLongitude(), APPConfig.LATITUDE, APPConfig.LONGITUDE);
        String strDistance = getDistance((int) distance);
        holder.tv_distance.setText(strDistance);
        if (type == 1) {
            holder.iv_delete.setVisibility(View.GONE);
        }//处理完的

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View v_line;
        private ImageView iv_icon_map;
        private TextView tv_downloadcount;  //下载次数
        private TextView tv_company;
        private TextView tv_name;
        private TextView tv_position;
        private TextView tv_address;
        private TextView tv_distance;

        private TextView tv_phone;
        private ImageView iv_delete;

        /**
         * Item clicks report getAdapterPosition() read at click time, so the position follows
         * later inserts or removals rather than the position at bind time.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClickListener(v, getAdapterPosition());
                    }
                });//条目点击
            }
            v_line = itemView.findViewById(R.id.v_line);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_icon_map = (ImageView) itemView.findViewById(R.id.iv_icon_map);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_downloadcount = (TextView) itemView.findViewById(R.id.tv_downloadcount);

            // Unlike the row click, this handler is always attached and checks listener at click
            // time, so a listener set later still receives delete taps.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                    }
                }
            });//删除按钮

        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取距离梯度数
     */
    private String getDistance(int distance) {
        // Buckets are checked in ascending order, and a negative distance matches none of the
        // ranges and falls through to the last label.
        String dis = "";
        if (distance >= 0 && distance < 500) {
            dis = "500米之内";
        } else if (distance >= 500 && distance < 1000) {
            dis = "1公里之内";
        } else if (distance >= 1000 && distance < 10000) {
            // Between 1000 and 9999 the value has four digits, so the first two digits give
            // kilometers with one decimal, truncated rather than rounded: 2345 becomes "2.3公里之内".
            String distances = distance + "";
            char c1 = distances.charAt(0);
            char c2 = distances.charAt(1);
            dis = c1 + "." + c2 + "公里之内";
        } else if (distance >= 10000 && distance < 30000) {
            // Integer division drops the remainder, so 15800 gives "15公里之内".
            int distances = distance / 1000;
            dis = distances + "公里之内";
        } else {
            dis = "大于30公里";
        }
        return dis;
    }
}
