/*
 * Binds clue records to rows of a load-more list built on BaseLoadMoreAdapter. Each row shows
 * company, address, contact phone, a masked contact name, major, a tinted download count and a
 * distance label. The host sets a RecyclerViewListener, which each row holder reads once, when it
 * is built, to route row taps and delete-icon taps to the adapter position.
 */
package com.teldeto.module.main.oldfind;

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
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.Clue_Model;

public class Found_OLdNearbyAdapter extends BaseLoadMoreAdapter<Clue_Model> {

    /**
     * Read only in the ItemViewHolder constructor, so it must be set before rows are created.
     * Holders built while it is null get no click handlers, even if it is set later.
     */
    private RecyclerViewListener listener;
    private Context mContext;


    public Found_OLdNearbyAdapter(FragmentActivity mContext, RecyclerView mRecyclerView) {
        super(mRecyclerView);
        this.mContext = mContext;
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_found, viewGroup, false));
    }

    /**
     * Every view is written on each bind, with an empty string for missing fields, because a
     * recycled holder still holds the text of the clue it showed before.
     */
    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, Clue_Model data) {
        ItemViewHolder item = (ItemViewHolder) holder;

        item.v_line.setBackgroundColor(mContext.getResources().getColor(R.color.lanse));
        item.iv_icon_map.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.com_dingwei_xiao));

        if (!TextUtils.isEmpty(data.clueEntryComName)) {
            item.tv_company.setText(data.clueEntryComName.toString());
        } else {
            item.tv_company.setText("");
        }
        if (!TextUtils.isEmpty(data.comAddress)) {
            item.tv_address.setText(data.comAddress.toString());
        } else {
            item.tv_address.setText("");
        }

        if (!TextUtils.isEmpty(data.clueEntryCellphone)) {
            item.tv_phone.setText(StringUtils.replacePhone(data.clueEntryCellphone));
        } else {
            item.tv_phone.setText("");
        }


        if (!TextUtils.isEmpty(data.clueEntryName)) {
            // A name longer than one character is masked to its first character followed by two
            // asterisks, so a three-character name shows only its first character and **. A
            // one-character name shows as it is.
            if (data.clueEntryName.length() > 1) {
                String name = data.clueEntryName.substring(0, 1);
                item.tv_name.setText(name + "**");
            } else {
                item.tv_name.setText(data.clueEntryName);
            }
        } else {
            item.tv_name.setText("");
        }

        if (!TextUtils.isEmpty(data.clueEntryMajor)) {
            item.tv_position.setText(data.clueEntryMajor.toString());
        } else {
            item.tv_position.setText("");
        }


        // The span starts at index 5, the length of the five-character prefix, so only the count
        // is tinted. For a count of 12 the text has length 7 and the span covers indexes 5 to 7.
        String downloadcount = "下载次数：" + data.downloadCount;
        SpannableStringBuilder builder = new SpannableStringBuilder(downloadcount);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse));

        // 字体颜色
        builder.setSpan(redSpan, 5, downloadcount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.tv_downloadcount.setText(builder);

        // The flag only sets visibility. The distance text is still written below, so it stays
        // current if the row is later bound with the flag set.
        if (data.getIsShowDistance() == 1) {
            item.tv_distance.setVisibility(View.VISIBLE);
        } else {
            item.tv_distance.setVisibility(View.GONE);
        }
        item.tv_distance.setText(getDistance(data.distance));

    }

    //把以米为单位的距离转换成显示文字
    private String getDistance(int distance) {
        // Bands by metres: 0 to 499 gives the 500-metre label, 500 to 999 the 1-kilometre label,
        // 1000 to 9999 a one-decimal kilometre value, 10000 to 29999 whole kilometres, and 30000
        // or more the over-30-kilometre label.
        String dis = "";
        if (distance >= 0 && distance < 500) {
            dis = "500米之内";
        } else if (distance <= 500 && distance != 500 || distance >= 1000) {
            if (distance <= 1000 && distance != 1000 || distance >= 10000) {
                if (distance <= 10000 && distance != 10000 || distance >= 30000) {
                    dis = "大于30公里";
                } else {
                    // Integer division truncates, so 15800 shows as 15.
                    dis = distance / 1000 + "公里之内";
                }
            } else {
                // Takes the first two digits as kilometres and tenths without rounding. This works
                // because only four-digit values reach here: 2345 becomes 2.3 and 1999 becomes
                // 1.9.
                String value = distance + "";
                dis = value.substring(0, 1) + "." + value.substring(1, 2) + "公里之内";
            }
        } else {
            dis = "1公里之内";
        }

        return dis;
    }

    /**
     * Looks up the row views once. Taps are forwarded with getAdapterPosition(), so the position
     * reflects inserts and removals made after the row was bound.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private View v_line;
        private ImageView iv_delete;
        private ImageView iv_icon_map;
        private TextView tv_company, tv_name;
        private TextView tv_phone, tv_distance, tv_position, tv_address;
        private TextView tv_downloadcount;

        public ItemViewHolder(View itemView) {
            super(itemView);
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
            if (!(listener == null)) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClickListener(v, getAdapterPosition());
                    }
                });


                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!(listener == null)) {
                            listener.OnItemChildClickListener(v, getAdapterPosition());
                        }
                    }
                });
            }
        }
    }


}
