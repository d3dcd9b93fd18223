/*
 * Binds one attendance punch per row: a type label, a status or address line, an optional photo
 * and the punch time. Record type 2 is an outing, shown with its short address; any other type is
 * described by recordStatus codes 1 to 10, odd codes with the clock-in label and even ones with
 * the clock-out label, 1 and 2 in dark text and the rest in red. Taps on a row's content area go
 * to the RecyclerViewListener's OnItemChildClickListener, which ClockRecordActivity uses to open
 * the detail screen.
 */
package com.teldeto.enterprisep.module.activity.clock.adapter;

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
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.model.bean.ClockDateDetailsModel;

public class ClockRecordAdapter extends BaseLoadMoreAdapter<ClockDateDetailsModel> {

    // 控件定义
    private final Context mContext;// 上下文
    private RecyclerViewListener listener;// 回调

    public ClockRecordAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // With a null parent the layout_* attributes of the item's root are not applied.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_clock_record, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, ClockDateDetailsModel item) {
        final ItemViewHolder Viewholder = (ItemViewHolder) holder;
        // A null item leaves the holder as it was last bound.
        if (null == item)
            return;
        // 1、判断打卡类型
        if (item.getRecordType() != 2) {
            // 2、获取打卡状态
            switch (item.getRecordStatus()) {
                // A status outside 1 to 10 matches no case and sets neither text nor colour here.
                case 1:// 正常上班
                    Viewholder.tv_type.setText("上班");
                    // Every case sets the colour as well as the text, text_black_4f for the two
                    // normal statuses and text_red for the others, because holders are recycled.
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_4f));
                    Viewholder.tv_address.setText("正常打卡");
                    break;
                case 2:// 正常下班
                    Viewholder.tv_type.setText("下班");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_4f));
                    Viewholder.tv_address.setText("正常打卡");
                    break;
                case 3:// 上班 -迟到
                    Viewholder.tv_type.setText("上班");
                    Viewholder.tv_address.setText("迟到");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 4:// 早退
                    Viewholder.tv_type.setText("下班");
                    Viewholder.tv_address.setText("早退");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 5:// 上班- 不在范围内
                    Viewholder.tv_type.setText("上班");
                    Viewholder.tv_address.setText("不在范围内");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 6:// 下班--- 不在范围内
                    Viewholder.tv_type.setText("下班");
                    Viewholder.tv_address.setText("不在范围内");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 7:// 上班---迟到 ---- 不在范围内
                    Viewholder.tv_type.setText("上班");
                    Viewholder.tv_address.setText("迟到-不在范围内");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 8:// 下班--- 早退 ---- 不在范围内
                    Viewholder.tv_type.setText("下班");
                    Viewholder.tv_address.setText("早退-不在范围内");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 9:// 上班 ---未打卡
                    Viewholder.tv_type.setText("上班");
                    Viewholder.tv_address.setText("未打卡");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
                case 10:// 下班 ---未打卡
                    Viewholder.tv_type.setText("下班");
                    Viewholder.tv_address.setText("未打卡");
                    Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    break;
            }
        } else {// 外出打卡
            Viewholder.tv_type.setText("外出");
            // For an outing the status code is not read; the short address takes the status line,
            // and an empty address clears it.
            if (!TextUtils.isEmpty(item.getShortAddress())) {
                Viewholder.tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_4f));
                Viewholder.tv_address.setText(item.getShortAddress());
            } else {
                // 当地址描述为空
                Viewholder.tv_address.setText("");
            }
        }
        // 3、当照片位空，隐藏
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            Viewholder.iv_img.setVisibility(View.VISIBLE);
            // CENTER shows the photo unscaled and centred in the view.
            Viewholder.iv_img.setScaleType(ImageView.ScaleType.CENTER);
            // picUrl is turned into a full URL by RequestPathConfig.getImageURL before Glide loads
            // it.
            Glide.with(mContext).load(RequestPathConfig.getImageURL(item.getPicUrl())).into(Viewholder.iv_img);
        } else {
            // GONE takes no layout space, so rows without a photo shrink.
            Viewholder.iv_img.setVisibility(View.GONE);
        }
        // 4、当时间不为空
        if (!TextUtils.isEmpty(item.getCreateTime()))
            Viewholder.tv_time.setText(DateUtils.stringToHM(item.getCreateTime()));
        else
            Viewholder.tv_time.setText("");

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        // 控件
        public RelativeLayout rl_content;
        public ImageView iv_img;
        public TextView tv_time, tv_address, tv_type;

        // Item布局
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Item容器布局
            rl_content = itemView.findViewById(R.id.rl_content);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_type = itemView.findViewById(R.id.tv_type);
            // 事件监听初始化
            if (null != listener) {
                // The outer check means only holders built after setListener get a handler; the
                // inner one reads the field again at click time. getAdapterPosition may be
                // NO_POSITION (-1), which ClockRecordActivity's range check drops.
                rl_content.setOnClickListener(v -> {
                    if (null != listener) {
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                    }
                });
            }
        }
    }

    // 设置列表监听事件
    public void setListener(RecyclerViewListener listener) {
        // Must be called before the list creates its first rows, since each holder reads the
        // listener only once, while being built.
        this.listener = listener;
    }

}
