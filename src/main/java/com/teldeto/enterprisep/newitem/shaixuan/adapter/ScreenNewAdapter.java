/*
 * Draws each UsingModel as one filter row in item_new_screen, choosing one of five containers
 * (select, text, time, call, call-seconds) by whether the field is custom and by its code or
 * custom field type. Empty values appear as grey placeholder text, filled values in sell_blue.
 * Taps on a row go to CallBack.ItemClicked, except on the "validCall" row, whose two sub-areas
 * call ValidCallItemClicked with a fixed 1 or 0. The clear area resets a time row's texts and
 * empties the model's item values directly, without notifying the adapter or the callback. Each
 * bind stores the model in the holder, so listeners set once per holder act on the row shown now.
 */
package com.teldeto.enterprisep.newitem.shaixuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.model.bean.UsingModel;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;

import java.util.List;

/**
 * 客户筛选已启用
 */
public class ScreenNewAdapter extends RecyclerView.Adapter<ScreenNewAdapter.ViewHolder> {
    Context mContext;
    /**
     * Held by reference and read on every bind; null counts as zero rows.
     */
    List<UsingModel> allModelList;
    private final CallBack mCallback;

    public ScreenNewAdapter(List<UsingModel> allModelList, Context mContext, CallBack callBack) {
        this.allModelList = allModelList;
        this.mContext = mContext;
        this.mCallback = callBack;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the row gets layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_screen, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        UsingModel allModel = allModelList.get(i);
        // Logs every item on every bind, including while scrolling.
        Log.d("客户筛选", "==item=" + allModel.toString());
        // Fixed fields are laid out by their code; custom fields by getCustomFieldType.
        if (!allModel.isCustom()) {
            Log.d("客户筛选", "==固定字段=" + allModel.getItemValues());
            // Every branch sets all five containers, because a reused holder may still show the
            // container of a previous row.
            holder.relative_text.setVisibility(View.GONE);
            holder.relative_time.setVisibility(View.GONE);
            holder.relative_select.setVisibility(View.VISIBLE);
            holder.relative_call.setVisibility(View.GONE);
            holder.relative_callsounds.setVisibility(View.GONE);
            holder.tv_select_title.setText(allModel.getName());
            // Grey when no value is set, sell_blue when one is; the same rule colours every value
            // text in this method.
            holder.tv_select_text.setTextColor(TextUtils.isEmpty(allModel.getItemValues()) ? mContext.getResources().getColor(R.color.transparent_black_40) : mContext.getResources().getColor(R.color.sell_blue));
            holder.tv_select_text.setText(!TextUtils.isEmpty(allModel.getItemValues()) ? allModel.getItemValues().trim() : "请选择");
            // These checks run after the select container is set and override it: a code
            // containing "Time" (case-sensitive) gets the time row, and the exact codes
            // "validCall" and "callSeconds" get their own rows. No code can match two of them,
            // since neither exact code contains "Time".
            if (allModel.getCode().indexOf("Time") != -1) {
                holder.relative_text.setVisibility(View.GONE);
                holder.relative_time.setVisibility(View.VISIBLE);
                holder.relative_select.setVisibility(View.GONE);
                holder.relative_call.setVisibility(View.GONE);
                holder.relative_callsounds.setVisibility(View.GONE);
                holder.tv_time_title.setText(allModel.getName());
                // The item values are expected as a start and an end joined by "至"; an empty value
                // shows the placeholders.
                setTimeData(holder.tv_starttime, holder.tv_endtime, holder.tv_time_text, allModel.getItemValues());
            }
            if (allModel.getCode().equals("validCall")) {
                holder.relative_text.setVisibility(View.GONE);
                holder.relative_time.setVisibility(View.GONE);
                holder.relative_select.setVisibility(View.GONE);
                holder.relative_call.setVisibility(View.VISIBLE);
                holder.tv_time_title.setText(allModel.getName());
                holder.relative_callsounds.setVisibility(View.GONE);
                // The call row draws from two model values: getValidCallitemValues fills the input
                // text and getItemValues fills the operator text, each grey with its own
                // placeholder when empty.
                holder.text_edit.setTextColor(TextUtils.isEmpty(allModel.getValidCallitemValues()) ? mContext.getResources().getColor(R.color.transparent_black_40) : mContext.getResources().getColor(R.color.sell_blue));
                holder.text_edit.setText(TextUtils.isEmpty(allModel.getValidCallitemValues()) ? "请输入" : allModel.getValidCallitemValues().trim());

                holder.tv_call_titles.setTextColor(TextUtils.isEmpty(allModel.getItemValues()) ? mContext.getResources().getColor(R.color.transparent_black_40) : mContext.getResources().getColor(R.color.sell_blue));
                holder.tv_call_titles.setText(TextUtils.isEmpty(allModel.getItemValues()) ? "请选择操作符" : allModel.getItemValues().trim());


            }
            if (allModel.getCode().equals("callSeconds")) {
                holder.relative_text.setVisibility(View.GONE);
                holder.relative_time.setVisibility(View.GONE);
                holder.relative_select.setVisibility(View.GONE);
                holder.relative_call.setVisibility(View.GONE);
                holder.relative_callsounds.setVisibility(View.VISIBLE);

                // Both ends take one colour, chosen by whether the whole value is empty, not each
                // half.
                holder.tv_startsounds.setTextColor(TextUtils.isEmpty(allModel.getItemValues()) ? mContext.getResources().getColor(R.color.transparent_black_40) : mContext.getResources().getColor(R.color.sell_blue));
                holder.tv_endsound.setTextColor(TextUtils.isEmpty(allModel.getItemValues()) ? mContext.getResources().getColor(R.color.transparent_black_40) : mContext.getResources().getColor(R.color.sell_blue));
                // The value is split at the first "到", so "10到60" shows "10" and "60". The two
                // texts fall back to the layout's "最短" and "最长" when the value holds no "到".
                if (!TextUtils.isEmpty(allModel.getItemValues()) && allModel.getItemValues().contains("到")) {
                    holder.tv_startsounds.setText(allModel.getItemValues().substring(0, allModel.getItemValues().indexOf("到")));
                    holder.tv_endsound.setText(allModel.getItemValues().substring(allModel.getItemValues().indexOf("到") + 1));
                } else {
                    holder.tv_startsounds.setText("最短");
                    holder.tv_endsound.setText("最长");
                }
            }
        } else {
            // Types 0 and 1 share the text row, 2 and 3 the select row, 4 the time row; any other
            // type hides all five containers and leaves the row blank.
            if (allModel.getCustomFieldType() == 0 || allModel.getCustomFieldType() == 1) {
                holder.relative_text.setVisibility(View.VISIBLE);
                holder.relative_time.setVisibility(View.GONE);
                holder.relative_select.setVisibility(View.GONE);
                holder.relative_call.setVisibility(View.GONE);
                holder.tv_text_title.setText(allModel.getName());
                holder.relative_callsounds.setVisibility(View.GONE);
                holder.tv_text_text.setTextColor(TextUtils.isEmpty(allModel.getItemValues()) ? mContext.getResources().getColor(R.color.transparent_black_40) : mContext.getResources().getColor(R.color.sell_blue));
                // Unlike the select texts, this value is shown untrimmed.
                holder.tv_text_text.setText(!TextUtils.isEmpty(allModel.getItemValues()) ? allModel.getItemValues() : "请输入");
            } else if (allModel.getCustomFieldType() == 2 || allModel.getCustomFieldType() == 3) {
                holder.relative_text.setVisibility(View.GONE);
                holder.relative_time.setVisibility(View.GONE);
                holder.relative_select.setVisibility(View.VISIBLE);
                holder.relative_call.setVisibility(View.GONE);
                String title = allModel.getName();
                holder.tv_select_title.setText(title);
                holder.relative_callsounds.setVisibility(View.GONE);
                holder.tv_select_text.setTextColor(TextUtils.isEmpty(allModel.getItemValues()) ? mContext.getResources().getColor(R.color.transparent_black_40) : mContext.getResources().getColor(R.color.sell_blue));
                // Type 3 drops the first character of the trimmed value, so "xAB" is shown as
                // "AB"; type 2 shows the trimmed value whole.
                if (allModel.getCustomFieldType() == 3) {
                    holder.tv_select_text.setText(!TextUtils.isEmpty(allModel.getItemValues()) ? allModel.getItemValues().trim().substring(1) : "请选择");
                } else {
                    holder.tv_select_text.setText(!TextUtils.isEmpty(allModel.getItemValues()) ? allModel.getItemValues().trim() : "请选择");
                }
            } else if (allModel.getCustomFieldType() == 4) {
                holder.relative_text.setVisibility(View.GONE);
                holder.relative_time.setVisibility(View.VISIBLE);
                holder.relative_select.setVisibility(View.GONE);
                holder.relative_call.setVisibility(View.GONE);
                holder.tv_time_title.setText(allModel.getName());
                holder.relative_callsounds.setVisibility(View.GONE);
                // Uses the same start/end split as the fixed fields whose code contains "Time".
                setTimeData(holder.tv_starttime, holder.tv_endtime, holder.tv_time_text, allModel.getItemValues());

            } else {
                holder.relative_text.setVisibility(View.GONE);
                holder.relative_time.setVisibility(View.GONE);
                holder.relative_select.setVisibility(View.GONE);
                holder.relative_call.setVisibility(View.GONE);
                holder.relative_callsounds.setVisibility(View.GONE);
            }
        }

        // Done after the layout so the holder's listeners, built once, act on this row's model and
        // not on one bound earlier.
        holder.setStudent(allModel);

    }

    /**
     * With an empty value both ends read "选择", tv_time_text turns grey and the ends turn
     * text_black; this is the same state the clear area sets. Otherwise the value is split at the
     * first "至", so "a至b" shows "a" and "b", and all three texts turn sell_blue.
     */
    private void setTimeData(LLNormalTextView tv_starttime, LLNormalTextView tv_endtime, TextView tv_time_text, String time) {
        if (TextUtils.isEmpty(time)) {
            tv_starttime.setText("选择");
            tv_endtime.setText("选择");

            tv_time_text.setTextColor(mContext.getResources().getColor(R.color.transparent_black_40));
            tv_starttime.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tv_endtime.setTextColor(mContext.getResources().getColor(R.color.text_black));
        } else {
            tv_starttime.setText(time.substring(0, time.indexOf("至")));
            tv_endtime.setText(time.substring(time.indexOf("至") + 1));

            tv_starttime.setTextColor(mContext.getResources().getColor(R.color.sell_blue));
            tv_endtime.setTextColor(mContext.getResources().getColor(R.color.sell_blue));
            tv_time_text.setTextColor(mContext.getResources().getColor(R.color.sell_blue));
        }
    }

    /**
     * Replaces the list reference and redraws every row; no diffing is done.
     */
    public void setData(List<UsingModel> allModelList) {
        this.allModelList = allModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allModelList != null ? allModelList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relative_select, relative_call;
        LinearLayout relative_new;
        TextView tv_text_title, tv_text_text, tv_select_title, tv_select_text, tv_time_title;
        LLNormalTextView tv_starttime, tv_startsounds, tv_endsound, tv_endtime;
        TextView tv_call_titles, text_edit;
        LinearLayout linear_clear;
        TextView tv_time_text;
        RelativeLayout relative_call_one, relative_call_edit;
        RelativeLayout relative_text, relative_time, relative_callsounds;
        View mView;
        UsingModel allModel;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // All views are looked up once here; binds only set their text, colour and visibility.
            relative_select = (RelativeLayout) itemView.findViewById(R.id.relative_select);
            relative_text = (RelativeLayout) itemView.findViewById(R.id.relative_text);
            relative_time = (RelativeLayout) itemView.findViewById(R.id.relative_time);
            relative_call = (RelativeLayout) itemView.findViewById(R.id.relative_call);
            relative_new = (LinearLayout) itemView.findViewById(R.id.relative_new);
            relative_callsounds = (RelativeLayout) itemView.findViewById(R.id.relative_callsounds);
            tv_text_title = (TextView) itemView.findViewById(R.id.tv_text_title);
            tv_text_text = (TextView) itemView.findViewById(R.id.tv_text_text);
            tv_select_title = (TextView) itemView.findViewById(R.id.tv_select_title);
            tv_select_text = (TextView) itemView.findViewById(R.id.tv_select_text);
            tv_time_title = (TextView) itemView.findViewById(R.id.tv_time_title);
            tv_starttime = (LLNormalTextView) itemView.findViewById(R.id.tv_starttime);
            tv_endtime = (LLNormalTextView) itemView.findViewById(R.id.tv_endtime);
            linear_clear = (LinearLayout) itemView.findViewById(R.id.linear_clear);
            tv_time_text = (TextView) itemView.findViewById(R.id.tv_time_text);
            tv_call_titles = (TextView) itemView.findViewById(R.id.tv_call_titles);
            relative_call_one = (RelativeLayout) itemView.findViewById(R.id.relative_call_one);
            relative_call_edit = (RelativeLayout) itemView.findViewById(R.id.relative_call_edit);
            text_edit = (TextView) itemView.findViewById(R.id.text_edit);
            tv_startsounds = (LLNormalTextView) itemView.findViewById(R.id.tv_startsounds);
            tv_endsound = (LLNormalTextView) itemView.findViewById(R.id.tv_endsound);
            // The second argument is a fixed flag, 1 from relative_call_one and 0 from
            // relative_call_edit, not the adapter position.
            relative_call_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.ValidCallItemClicked(allModel, 1);
                }
            });
            relative_call_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.ValidCallItemClicked(allModel, 0);
                }
            });
            relative_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "validCall" row is skipped here because its taps go through the two
                    // sub-area listeners above.
                    if (!allModel.getCode().equals("validCall"))
                        mCallback.ItemClicked(allModel, getPosition());
                }
            });

            // Resets the time texts to the empty state that setTimeData draws, without a rebind.
            linear_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_starttime.setText("选择");
                    tv_endtime.setText("选择");

                    tv_time_text.setTextColor(mContext.getResources().getColor(R.color.transparent_black_40));
                    tv_starttime.setTextColor(mContext.getResources().getColor(R.color.text_black));
                    tv_endtime.setTextColor(mContext.getResources().getColor(R.color.text_black));

                    // Clearing the model value means a later bind of this row shows the empty time
                    // state too; neither the adapter nor the callback is told.
                    allModel.setItemValues("");
                }
            });
        }

        public void setStudent(UsingModel allModel) {
            this.allModel = allModel;
        }
    }

    /**
     * ItemClicked gets the row position; ValidCallItemClicked gets a 1 or 0 that marks which area
     * of the call row was tapped.
     */
    public interface CallBack {
        void ItemClicked(UsingModel creator, int position);

        void ValidCallItemClicked(UsingModel creator, int position);
    }
}
