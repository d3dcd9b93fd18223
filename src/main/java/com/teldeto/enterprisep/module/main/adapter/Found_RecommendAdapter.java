/*
 * Binds recommended leads (Clue_Model) into the same item_main_found row layout as the nearby
 * list, inside a load-more RecyclerView, with a different accent color and marker icon.
 * BaseLoadMoreAdapter builds each ItemViewHolder through onCreateNormalViewHolder and fills it
 * through onBindNormalViewHolder. Binding reads the model's public fields, masks the name, colors
 * the download count and labels the ready-made distance field through getDistance. Row and
 * delete-icon taps are forwarded to the RecyclerViewListener from setListener, which must be set
 * before rows are created for row taps to work.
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
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.Clue_Model;

public class Found_RecommendAdapter extends BaseLoadMoreAdapter<Clue_Model> {

    private final Context mContext;
    private RecyclerViewListener listener;


    public Found_RecommendAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = activity;
    }

    /**
     * ItemViewHolder captures the listener for row clicks only at construction time, while the
     * delete icon checks it at click time.
     */
    public void setListener(RecyclerViewListener listeners) {
        listener = listeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_found, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position, Clue_Model data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.v_line.setBackgroundColor(mContext.getResources().getColor(R.color.huangse_));
        holder.iv_icon_map.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dingwei_huangse));

        // Set on every bind, so the icon is always shown here whatever state a recycled view had.
        holder.iv_delete.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(data.clueEntryComName)) {
            holder.tv_company.setText(data.clueEntryComName);
        } else {
            holder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(data.comAddress)) {
            holder.tv_address.setText(data.comAddress);
        } else {
            holder.tv_address.setText("");
        }
        holder.iv_icon_map.setImageResource(R.mipmap.dingwei_huangse);
        if (!TextUtils.isEmpty(data.clueEntryCellphone)) {
            String newPhone = StringTeldetoUtils.replacePhone(data.clueEntryCellphone);
            holder.tv_phone.setText(newPhone);
        } else {
            holder.tv_phone.setText("");
        }

        // Masks the name down to its first character followed by "**", and single-character names
        // pass through unchanged.
        if (!TextUtils.isEmpty(data.clueEntryName)) {
            if (data.clueEntryName.length() > 1) {
                String name = data.clueEntryName.substring(0, 1);
                holder.tv_name.setText(name + "**");
            } else {
                holder.tv_name.setText(data.clueEntryName);
            }
        } else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(data.clueEntryMajor)) {
            holder.tv_position.setText(data.clueEntryMajor);
        } else {
            holder.tv_position.setText("");
        }
        // Characters 0 to 4 are the label prefix, so the span starting at 5 colors only the
        // number.
        String strDownloadCount = "下载次数：" + data.downloadCount;
        SpannableStringBuilder builder = new SpannableStringBuilder(strDownloadCount);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse));
        builder.setSpan(blueSpan, 5, strDownloadCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_downloadcount.setText(builder);
        // The distance text is set whatever the flag is, and only its visibility depends on
        // getIsShowDistance() returning 1.
        if (data.getIsShowDistance() == 1) {
            holder.tv_distance.setVisibility(View.VISIBLE);

        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }
        // Unlike the nearby list, the distance comes ready-made from the model instead of being
        // computed from coordinates here.
        holder.tv_distance.setText(getDistance(data.distance));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View v_line;
        private final ImageView iv_icon_map;
        private final TextView tv_downloadcount;  //下载次数
        private final TextView tv_company;
        private final TextView tv_name;
        private final TextView tv_position;
        private final TextView tv_address;
        private final TextView tv_distance;

        private final TextView tv_phone;
        private final ImageView iv_delete;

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

            // Reads listener at click time, so the delete tap works even if setListener is called
            // after the holder exists, and the position is also taken at click time.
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

    /**
     * 获取距离梯度数
     */
    private String getDistance(int distance) {
        // Same buckets as the nearby list: under 500, under 1000, one decimal place from the first
        // two digits for 1000 to 9999 (4070 gives "4.0公里之内"), whole kilometers by integer division
        // up to 29999, and the last label for anything larger or negative.
        String dis;
        if (distance >= 0 && distance < 500) {
            dis = "500米之内";
        } else if (distance >= 500 && distance < 1000) {
            dis = "1公里之内";
        } else if (distance >= 1000 && distance < 10000) {
            String distances = distance + "";
            char c1 = distances.charAt(0);
            char c2 = distances.charAt(1);
            dis = c1 + "." + c2 + "公里之内";
        } else if (distance >= 10000 && distance < 30000) {
            int distances = distance / 1000;
            dis = distances + "公里之内";
        } else {
            dis = "大于30公里";
        }
        return dis;
    }
}
