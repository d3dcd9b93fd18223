/*
 * Builds one row for each of a day's check-in records: a type label, a status or address line, an
 * optional photo and the time. recordType 2 marks an outing and shows its short address. Other
 * records map recordStatus 1 to 10 to a clock-in or clock-out label and a status text, with normal
 * check-ins in dark text and every other status in red. A tap on a row's content area goes to the
 * listener's OnItemChildClickListener with the adapter position.
 */
package com.teldeto.module.activity.clock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.model.bean.ClockDateDetailsModel;

/**
 * 打卡记录
 */
public class ClockRecordAdapter extends BaseLoadMoreAdapter<ClockDateDetailsModel> {

    private Context mContext;

    /**
     * Checked once in each holder's constructor, so it must be set before rows are created.
     */
    private RecyclerViewListener listener;

    public ClockRecordAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_clock_record, parent, false));
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int
            position, ClockDateDetailsModel result) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // A null record returns early, leaving a recycled row's old contents on screen.
        if (result == null) {
            return;
        }

        //打卡类型为2时是外出
        if (result.getRecordType() == 2) {
            itemHolder.tv_type.setText("外出");

            // The text color is set only when an address exists; an empty address clears the text
            // but keeps whatever color the recycled row had last.
            if (!TextUtils.isEmpty(result.getShortAddress())){
                itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_4f));
                itemHolder.tv_address.setText(result.getShortAddress());
            }else {
                itemHolder.tv_address.setText("");
            }
        }else {
            //"打卡状态(1上班正常。2下班正常。3上班迟到。4下班早退。5上班不在范围内，6下班不在范围内,7上班迟到-不在范围内。8.下班早退-不在范围内,9:上班未打卡10：下班未打卡)”

            switch (result.getRecordStatus()) {
                case 1:
                    itemHolder.tv_type.setText("上班");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_4f));
                    itemHolder.tv_address.setText("正常打卡");
                    break;
                case 2:
                    itemHolder.tv_type.setText("下班");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_4f));
                    itemHolder.tv_address.setText("正常打卡");
                    break;
                case 3:
                    itemHolder.tv_type.setText("上班");
                    itemHolder.tv_address.setText("迟到");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 4:
                    itemHolder.tv_type.setText("下班");
                    itemHolder.tv_address.setText("早退");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 5:
                    itemHolder.tv_type.setText("上班");
                    itemHolder.tv_address.setText("不在范围内");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 6:
                    itemHolder.tv_type.setText("下班");
                    itemHolder.tv_address.setText("不在范围内");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 7:
                    itemHolder.tv_type.setText("上班");
                    itemHolder.tv_address.setText("迟到-不在范围内");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 8:
                    itemHolder.tv_type.setText("下班");
                    itemHolder.tv_address.setText("早退-不在范围内");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 9:
                    itemHolder.tv_type.setText("上班");
                    itemHolder.tv_address.setText("未打卡");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 10:
                    itemHolder.tv_type.setText("下班");
                    itemHolder.tv_address.setText("未打卡");
                    itemHolder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
            }
        }

        // A photo is shown only when picUrl is non-empty; it goes through
        // RequestPathConfig.getImageURL before Glide loads it, and CENTER displays it unscaled in
        // the middle of the view.
        if (!TextUtils.isEmpty(result.getPicUrl())) {
            itemHolder.iv_img.setVisibility(View.VISIBLE);
            itemHolder.iv_img.setScaleType(ImageView.ScaleType.CENTER);
            Glide.with(mContext)
                    .load(RequestPathConfig.getImageURL(result.getPicUrl()))
                    .into(itemHolder.iv_img);
        }else {
            // Hidden explicitly so a recycled row does not show the previous record's photo.
            itemHolder.iv_img.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getCreateTime())) {
            // DateUtils.stringToHM turns createTime into the time shown on the row; an empty value
            // clears the field.
            itemHolder.tv_time.setText(DateUtils.stringToHM(result.getCreateTime()));
        } else {
            itemHolder.tv_time.setText("");
        }
    }

    //列表项
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_content;
        private TextView tv_time, tv_address, tv_type;
        private ImageView iv_img;

        public ItemViewHolder(final View view) {
            super(view);
            rl_content = view.findViewById(R.id.rl_content);
            iv_img = view.findViewById(R.id.iv_img);
            tv_time = view.findViewById(R.id.tv_time);
            tv_address = view.findViewById(R.id.tv_address);
            tv_type = view.findViewById(R.id.tv_type);

            if (listener != null) {
                // The second null check runs at tap time, so calling setListener(null) later stops
                // delivery without a crash.
                rl_content.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                    }
                });
            }
        }
    }
}
