/*
 * Binds a list of action items to rows showing a plan name and a reminder time. The time cell's
 * color and background depend on DateUtils.compare_date of the current time against the tip time.
 * Each holder records the cell's original style when it is created. Rows without a time get that
 * style back, so a recycled row drops the look a previous item gave it.
 */
package com.teldeto.newitem.yingyong.richeng.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.model.response.Action_Model;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.List;

public class ScheduleDayAdapter extends RecyclerView.Adapter {

    private Context mContxt;

    /**
     * Replaces the whole list and redraws every row. There is no per-item change notice.
     */
    public void setAction_models(List<Action_Model> action_models) {
        this.action_models = action_models;
        notifyDataSetChanged();
    }

    private List<Action_Model> action_models;

    public ScheduleDayAdapter(Context mContxt) {
        this.mContxt = mContxt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContxt).inflate(R.layout.schedule_day_cell, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // Assumes action_models is set, since getItemCount reports zero rows while it is null.
        final Action_Model model = action_models.get(position);

        if (!TextUtils.isEmpty(model.getActionPlanName())) {
            viewHolder.mTvTitle.setText(model.getActionPlanName());
        } else {
            // Clearing the text keeps a recycled holder from showing the title of the item it
            // showed before.
            viewHolder.mTvTitle.setText("");
        }

        if (TextUtils.isEmpty(model.getActionTipTime())){

        }
        if (!TextUtils.isEmpty(model.getActionTipTime())) {
            String replaceAll = model.getActionTipTime();
            // The raw tip time is shown through DateUtils.stringToHM behind a fixed label. An
            // empty time clears the cell instead.
            viewHolder.mTvTime.setText("时间 " + DateUtils.stringToHM(replaceAll));
        } else {
            viewHolder.mTvTime.setText("");
        }

        if (!TextUtils.isEmpty(model.getActionTipTime())) {
            // When compare_date returns true the cell gets the plain color and background.
            // Otherwise it gets white text on the selected background.
            if (DateUtils.compare_date(DateUtils.getCurrentTime(),model.getActionTipTime())){
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#5C7099"));
                    viewHolder.mTvTime.setBackgroundResource(R.drawable.scedule_day_bg);
            }else {
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.mTvTime.setBackgroundResource(R.drawable.scedule_day_selected_bg);
            }
        } else {
            // Puts back the color list and background captured when the holder was built, undoing
            // any style set while the holder was bound to another item.
            viewHolder.mTvTime.setTextColor(viewHolder.mTimeColors);
            viewHolder.mTvTime.setBackground(viewHolder.mTimeBg);
        }
    }

    @Override
    public int getItemCount() {
        return action_models == null ? 0 : action_models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LLMediumTextView mTvTitle;
        TextView mTvTime, mTvKehu;
        ColorStateList mTimeColors;
        Drawable mTimeBg;

        ViewHolder(View view) {
            super(view);
            mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvKehu = (TextView) view.findViewById(R.id.tv_kehu);
            // Captured once, before any binding changes the cell, so these are the layout's own
            // defaults.
            mTimeColors = mTvTime.getTextColors();
            mTimeBg = mTvTime.getBackground();
        }
    }
}
