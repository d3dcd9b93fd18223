/*
 * A RecyclerView adapter that shows one cell per Action_Model in a day's schedule, with the plan
 * name and a formatted reminder time. The time label is styled by comparing the current time with
 * the tip time through DateUtils. Its original color and background are kept in each holder so
 * cells without a time can go back to them. Clicks on a cell are passed to an optional
 * RecyclerViewListener with the bound position.
 */
package com.teldeto.enterprisep.newitem.yingyong.richeng.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.model.response.Action_Model;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class ScheduleDayAdapter extends RecyclerView.Adapter {
    private final Context mContxt;
    private List<Action_Model> action_models;
    private RecyclerViewListener listener;

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    public ScheduleDayAdapter(Context context) {
        mContxt = context;
    }

    /**
     * Replaces the whole list and redraws every cell. onBindViewHolder reads from this list, so it
     * must be set before items can bind.
     */
    public void setAction_models(List<Action_Model> action_models) {
        this.action_models = action_models;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContxt).inflate(R.layout.schedule_day_cell, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each text is written on both branches. Holders are recycled, so clearing to "" stops a
        // cell from showing the previous item's title or time.
        Action_Model model = action_models.get(position);
        if (!TextUtils.isEmpty(model.getActionPlanName())) {
            viewHolder.mTvTitle.setText(model.getActionPlanName());
        }else {
            viewHolder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(model.getActionTipTime())) {
           // The label is "时间 " followed by whatever DateUtils.stringToHM returns for the tip time
           // string.
           viewHolder.mTvTime.setText("时间 " + DateUtils.stringToHM(model.getActionTipTime()));
        }else {
            viewHolder.mTvTime.setText("");
        }
        // The style is chosen only when a tip time exists. Without one, the cell layout's original
        // text color and background are restored.
        if (!TextUtils.isEmpty(model.getActionTipTime())) {
            // When compare_date returns true for (current time, tip time), the label gets #5C7099
            // text on scedule_day_bg. Otherwise it gets white text on scedule_day_selected_bg.
            // Both branches set color and background together, so a recycled cell never mixes the
            // two styles.
            if (DateUtils.compare_date(DateUtils.getCurrentTime(), model.getActionTipTime())) {
                viewHolder.mTvTime.setTextColor(Color.parseColor("#5C7099"));
                viewHolder.mTvTime.setBackgroundResource(R.drawable.scedule_day_bg);
            }else {
                viewHolder.mTvTime.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.mTvTime.setBackgroundResource(R.drawable.scedule_day_selected_bg);
            }
        } else {
            viewHolder.mTvTime.setTextColor(viewHolder.mTimeColors);
            viewHolder.mTvTime.setBackground(viewHolder.mTimeBg);
        }
        // The listener is read when the click happens, not at bind time, so setListener can be
        // called after the cells are bound. The position is the one captured when this cell was
        // bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setAction_models is given a non-null list.
        return action_models == null ? 0 : action_models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvTitle;
        TextView mTvTime;
        TextView mTvKehu;
        ColorStateList mTimeColors;
        Drawable mTimeBg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = (LLMediumTextView) itemView.findViewById(R.id.tv_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvKehu = (TextView) itemView.findViewById(R.id.tv_kehu);
            // These are captured once, in the constructor, before any binding changes them. They
            // are the layout's own text colors and background, which the no-time branch restores.
            mTimeColors = mTvTime.getTextColors();
            mTimeBg = mTvTime.getBackground();
        }
    }
}
