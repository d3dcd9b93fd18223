/*
 * Feeds a ListView of company rows from a list of Enterprise entries, split into a leading block
 * of beforeSize rows and an alphabetical remainder. update swaps in a new list, optionally with a
 * new block size, and refreshes the view. getView reuses rows through a tagged ViewHolder. It
 * shows a fixed heading with a star icon above position 0 of the block, and below the block a
 * letter heading on the first row for each starting letter, found with getSectionForPosition and
 * getPositionForSection. A tap on the right-hand area reports the position to mOnDeleteListener.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.Enterprise;

import java.util.ArrayList;

public class EnterpriseAdapter extends BaseAdapter {
    private ArrayList<Enterprise> mData = new ArrayList<>();
    private final Context mContext;
    public OnDeleteListener mOnDeleteListener;
    /**
     * Rows below this index form the leading block. It is 0 until the two-argument update sets it,
     * so until then every row is sorted by letter; the one-argument update keeps the last value.
     */
    private int beforeSize;

    public EnterpriseAdapter(Context context) {
        mContext = context;
    }

    public void update(ArrayList<Enterprise> data) {
        // The list is held by reference, so later changes to it show after the next
        // notifyDataSetChanged.
        mData = data;
        notifyDataSetChanged();
    }

    public void update(ArrayList<Enterprise> data, int beforeSize) {
        mData = data;
        this.beforeSize = beforeSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        public LinearLayout lianxirenRL;
        public TextView title_Tv;
        public TextView name_tv;
        public TextView count_tv;
        public LinearLayout item_right_lianxi;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_enterprise_item, null);

            holder.title_Tv = (TextView) convertView.findViewById(R.id.title_Tv);
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.count_tv = (TextView) convertView.findViewById(R.id.count_tv);
            holder.lianxirenRL = (LinearLayout)convertView.findViewById(R.id.lianxirenRL);
            holder.item_right_lianxi = (LinearLayout) convertView.findViewById(R.id.item_right_lianxi);


            convertView.setTag(holder);
        } else {
            {

                holder = (ViewHolder) convertView.getTag();
            }
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        holder.lianxirenRL.setLayoutParams(params);

        if(position<beforeSize){
            // Only the first block row gets the heading and star drawable; the other block rows
            // hide it.
            if(position==0){
                holder.title_Tv.setVisibility(View.VISIBLE);
                holder.title_Tv.setText(mData.get(position).NameSort);
                holder.title_Tv.setText("跟进中的公司");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.huangse_wujiaoxing);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.title_Tv.setCompoundDrawablePadding(20);
                holder.title_Tv.setCompoundDrawables(drawable, null, null, null);
            } else{
                holder.title_Tv.setVisibility(View.GONE);
            }
        } else{

            // Both sides are compared in upper case. A row is a section head when it is the first
            // row, counting from beforeSize, whose NameSort starts with that letter, so "apple"
            // and "Avon" share one "A" heading. getPositionForSection returns -1 when nothing
            // matches, which no position equals.
            int section = Character.toUpperCase(getSectionForPosition(position));
            int catPosition = getPositionForSection(section);
            if (position == catPosition) {
                holder.title_Tv.setVisibility(View.VISIBLE);
                // Clears any star a reused first-block row may have left on this view.
                holder.title_Tv.setCompoundDrawables(null,null,null,null);
                holder.title_Tv.setText(mData.get(position).NameSort);
            } else {
                holder.title_Tv.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(mData.get(position).gongsi)) {
            //gongsi
            holder.name_tv.setText(mData.get(position).gongsi);
        } else {
            holder.name_tv.setText("");
        }

        // A count of 1 or less, including 0, shows as "1人".
        if (mData.get(position).Number > 1) {
            holder.count_tv.setText(mData.get(position).Number+"人");
        } else {
            holder.count_tv.setText(1+"人");
        }

        holder.item_right_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnDeleteListener must be set before rows are tapped.
                mOnDeleteListener.onDeleteListener(position);

            }
        });

        return convertView;
    }

    public int getSectionForPosition(int position) {
        // NameSort must be non-empty. Returns the raw char code of its first character, which the
        // caller upper-cases.
        int charAt = mData.get(position).NameSort.charAt(0);
        return charAt;
    }

    public int getPositionForSection(int section) {


        // Starts at beforeSize, so the leading block never supplies a letter heading.
        for (int i = beforeSize; i < getCount(); i++) {
            String sortStr = mData.get(i).NameSort;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;

    }

    public void setmOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    public interface OnDeleteListener{
        void onDeleteListener(int position);
    }
}
