/*
 * Feeds a RecyclerView with contact clue rows. update swaps in a list and redraws,
 * onBindViewHolder fills each row from the DataBean at that position, and getDistance turns the
 * item's stored distance into a bucket label. Click handlers are attached in the ViewHolder
 * constructor only when a listener is already set, so setOnItemClickListener and
 * setOnChildClickListener must be called before the RecyclerView creates its rows. The distance
 * label is always written but is shown only when the item's isShowDistance flag is 1.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.ContactsListModel;

import java.util.ArrayList;

public class IndustrySearchAdapter extends RecyclerView.Adapter<IndustrySearchAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before the first update; update then replaces this
     * reference with the caller's list itself.
     */
    private ArrayList<ContactsListModel.DataBean> mData = new ArrayList<>();
    private OnItemClickListener OnItemClickListener;
    private OnChildClickListener OnChildClickListener;

    public IndustrySearchAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the parent's layout params are not applied to the row
        // root.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_clue, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each text field is set in both branches so a recycled row never keeps text from the item
        // it showed before; an empty or null value clears the field.
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryComName())) {
            holder.companyNameTV.setText(mData.get(position).getClueEntryComName());
        }else {
            holder.companyNameTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getComAddress())) {
            holder.dizhiTV.setText(mData.get(position).getComAddress());
        }else {
            holder.dizhiTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryCellphone())) {
            holder.phoneTV.setText(StringTeldetoUtils.replacePhone(mData.get(position).getClueEntryCellphone()));
        }else {
            holder.phoneTV.setText("");
        }

        // The contact name is masked to its first character plus two asterisks, so any name longer
        // than one character shows as that character followed by **; a one-character name is shown
        // unchanged.
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryName())) {
            if (mData.get(position).getClueEntryName().length() > 1) {
                String farstName = mData.get(position).getClueEntryName().substring(0, 1);
                holder.nameTV.setText(farstName+"**");
            } else {
                holder.nameTV.setText(mData.get(position).getClueEntryName());
            }
        }else {
            holder.nameTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryMajor())) {
            holder.zhiweiTV.setText(mData.get(position).getClueEntryMajor());
        }else {
            holder.zhiweiTV.setText("");
        }
        // The prefix before the count is five characters long, so the span from index 5 to the end
        // colours only the count; a count of 12 colours the last two characters.
        String hintText = "下载次数：" + mData.get(position).getDownloadCount();
        SpannableStringBuilder ssb = new SpannableStringBuilder(hintText);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse));
        ssb.setSpan(span, 5, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.xiazailiangTV.setText(ssb);

        // Visibility follows the per-item flag and overrides the GONE set when the holder was
        // built; the text below is set whatever the flag says.
        if (mData.get(position).getIsShowDistance()==1){
            holder.juliTV.setVisibility(View.VISIBLE);
        }else {
            holder.juliTV.setVisibility(View.GONE);
        }
        holder.juliTV.setText(getDistance(mData.get(position).getDistance()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //改变数据
    public void update(ArrayList<ContactsListModel.DataBean> list) {
        // The adapter keeps the caller's list object, so later edits the caller makes to it reach
        // the adapter but are drawn only after another notify call.
        mData = list;
        notifyDataSetChanged();
    }

    // 列表点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    // 子控件点击事件回调接口
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    //设置列表点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }
    //设置子控件点击事件
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.OnChildClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView companyNameTV;
        private final TextView juliTV;
        private final TextView nameTV;
        private final TextView phoneTV;
        private final TextView zhiweiTV;
        private final TextView xiazailiangTV;
        private final TextView dizhiTV;
        private final ImageView cuohaonIV;

        public ViewHolder(View view) {
            super(view);
            // Checked once, when the holder is built: a listener set after this holder exists is
            // never wired to it. The position is read at click time through getPosition.
            if (OnItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        OnItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }
            cuohaonIV = view.findViewById(R.id.cuohaonIV);
            companyNameTV = view.findViewById(R.id.companyNameTV);
            juliTV = view.findViewById(R.id.juliTV);
            // Hidden by default; onBindViewHolder makes it visible again per item.
            juliTV.setVisibility(View.GONE);
            nameTV = view.findViewById(R.id.nameTV);
            phoneTV = view.findViewById(R.id.phoneTV);
            zhiweiTV = view.findViewById(R.id.zhiweiTV);
            xiazailiangTV = view.findViewById(R.id.xiazailiangTV);
            dizhiTV = view.findViewById(R.id.dizhiTV);

            // Same construction-time check as the row click; this callback fires only for taps on
            // the cuohaonIV image.
            if (OnChildClickListener != null) {
                cuohaonIV.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        OnChildClickListener.onChildClick(v, getPosition());
                    }
                });
            }
        }
    }


    /**
     * Turns a distance in metres into a bucket label. Negative values and anything from 30000 up
     * get the last label.
     */
    private String getDistance(int distance) {
        String distanceText;
        if (distance >= 0 && distance < 500) {
            distanceText = "500米之内";
        } else if (distance >= 500 && distance < 1000) {
            distanceText = "1公里之内";
        } else if (distance >= 1000 && distance < 10000) {
            // From 1000 to 9999 the label is the first two digits joined by a dot, which is
            // kilometres truncated to one decimal: 2345 gives 2.3 and 9999 gives 9.9.
            String distanceStr = distance + "";
            distanceText = distanceStr.charAt(0) + "." + distanceStr.charAt(1) + "公里之内";
        } else if (distance >= 10000 && distance < 30000) {
            // Integer division truncates, so 15678 gives 15 and 29999 gives 29.
            distanceText = (distance / 1000) + "公里之内";
        } else {
            distanceText = "大于30公里";
        }
        return distanceText;
    }
}
