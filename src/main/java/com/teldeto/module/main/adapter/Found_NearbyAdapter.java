/*
 * Shows nearby contact clues as load-more list rows. Each row has a company, address, masked phone
 * and name, position, a coloured download count, and a distance band from the device location.
 * BaseLoadMoreAdapter calls onCreateNormalViewHolder and onBindNormalViewHolder for ordinary rows.
 * Clicks go to the RecyclerViewListener, and setType(1) hides each row's delete icon.
 */
package com.teldeto.module.main.adapter;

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
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.ContactsListModel;
import com.teldeto.module.main.find.LocationUtils;

public class Found_NearbyAdapter extends BaseLoadMoreAdapter<ContactsListModel.DataBean> {

    private Context mContext;
    private RecyclerViewListener listener;
    // 为 1 时隐藏删除按钮
    private int type = -1;

    public Found_NearbyAdapter(FragmentActivity context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_found, parent, false));
    }

    /**
     * The line colour and map icon are set again on every bind, and empty fields are set to "", so
     * recycled rows never keep values from an earlier item.
     */
    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, ContactsListModel.DataBean item) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        itemViewHolder.v_line.setBackgroundColor(mContext.getResources().getColor(R.color.lanse));
        itemViewHolder.iv_icon_map.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.com_dingwei_xiao));

        if (!TextUtils.isEmpty(item.getClueEntryComName()))
            itemViewHolder.tv_company.setText(item.getClueEntryComName());
        else
            itemViewHolder.tv_company.setText("");

        if (!TextUtils.isEmpty(item.getComAddress()))
            itemViewHolder.tv_address.setText(item.getComAddress());
        else
            itemViewHolder.tv_address.setText("");

        if (!TextUtils.isEmpty(item.getClueEntryCellphone()))
            itemViewHolder.tv_phone.setText(StringUtils.replacePhone(item.getClueEntryCellphone()));
        else
            itemViewHolder.tv_phone.setText("");

        // Names longer than one character show only their first character followed by "**". For
        // example, a three-character name becomes its first character plus two asterisks. A
        // one-character name is shown as it is.
        if (!TextUtils.isEmpty(item.getClueEntryName())) {
            if (item.getClueEntryName().length() > 1) {
                String first = item.getClueEntryName().substring(0, 1);
                itemViewHolder.tv_name.setText(first + "**");
            } else
                itemViewHolder.tv_name.setText(item.getClueEntryName());
        } else
            itemViewHolder.tv_name.setText("");

        if (!TextUtils.isEmpty(item.getClueEntryMajor()))
            itemViewHolder.tv_position.setText(item.getClueEntryMajor());
        else
            itemViewHolder.tv_position.setText("");
        String sb = "下载次数：" + item.getDownloadCount();
        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse));
        // The prefix "下载次数：" is 5 characters, so the span from index 5 to the end colours only the
        // count. For example, "下载次数：12" colours "12".
        builder.setSpan(redSpan, 5, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemViewHolder.tv_downloadcount.setText(builder);
        // The distance from the clue to APPConfig.LATITUDE/LONGITUDE is truncated to an int before
        // it is banded.
        String distance = getDistance((int) LocationUtils.getDistance(item.getClueLatitude(), item.getClueLongitude(), APPConfig.LATITUDE, APPConfig.LONGITUDE));
        itemViewHolder.tv_distance.setText(distance);

        // The delete icon is only ever hidden here, when type is 1; this method never sets it
        // visible.
        if (type == 1) {
            itemViewHolder.iv_delete.setVisibility(View.GONE);
        }

    }

    public void setType(int type) {
        this.type = type;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private View v_line;
        private ImageView iv_delete;
        private ImageView iv_icon_map;
        private TextView tv_company;
        private TextView tv_address;
        private TextView tv_distance;
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_position;
        private TextView tv_downloadcount;

        public ItemViewHolder(View itemView) {
            super(itemView);

            v_line = (View) itemView.findViewById(R.id.v_line);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_icon_map = (ImageView) itemView.findViewById(R.id.iv_icon_map);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_downloadcount = (TextView) itemView.findViewById(R.id.tv_downloadcount);

            // Click handlers are attached only if setListener was called before this holder was
            // created.
            if (listener != null) {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnItemClickListener(view, getAdapterPosition());
                    }
                });

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.OnItemChildClickListener(view, getAdapterPosition());
                    }
                });


            }
        }
    }

    /**
     * Bands the distance; the labels treat it as metres. 0 to 499 gives "500米之内" and 500 to 999
     * gives "1公里之内". From 1000 to 9999, the first two digits are shown as kilometres with one
     * truncated decimal, so 2345 gives "2.3公里之内". From 10000 to 29999, integer division gives
     * whole kilometres, so 15600 gives "15公里之内". Anything else, including negative values, gives
     * "大于30公里".
     */
    private String getDistance(int distance) {
        String result = "";
        if (distance >= 0 && distance < 500) {
            result = "500米之内";
        } else if ((distance > 500 || distance == 500) && distance < 1000) {
            result = "1公里之内";
        } else if ((distance > 1000 || distance == 1000) && distance < 10000) {
            String str = distance + "";
            result = str.substring(0, 1) + "." + str.substring(1, 2) + "公里之内";
        } else if ((distance > 10000 || distance == 10000) && distance < 30000) {
            result = distance/1000 + "公里之内";
        }else {
            result = "大于30公里";
        }
        return result;
    }

}
