/*
 * Lists sub-category names (HangyeFenleiCellVM.fenleiName) for an AdapterView and reuses row views
 * through a ViewHolder stored in each view's tag. setCellVMS swaps the list and setIndex marks one
 * row as selected. Both call notifyDataSetChanged, so getView redraws with the selected row's name
 * in the highlight color.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.HangyeFenleiCellVM;

import java.util.List;

public class HangErAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so no row is highlighted until setIndex is called.
     */
    private int index = -1;
    private final Context mContext;

    private List<HangyeFenleiCellVM> cellVMS;

    public HangErAdapter(Context activity, List<HangyeFenleiCellVM> cellVMS) {
        mContext = activity;
        this.cellVMS = cellVMS;
    }

    public void setCellVMS(List<HangyeFenleiCellVM> cellVMS) {
        this.cellVMS = cellVMS;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int size = 0;
        // A null list counts as empty, so the adapter view asks getView for no rows, which would
        // otherwise read the list directly.
        if (cellVMS != null) {
            size = cellVMS.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return cellVMS.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView mTupianIV;
        TextView mNameTV;
        LinearLayout mHangyeLL;

        ViewHolder(View view) {
            mTupianIV = (ImageView) view.findViewById(R.id.tupianIV);
            mNameTV = (TextView) view.findViewById(R.id.nameTV);
            mHangyeLL = (LinearLayout) view.findViewById(R.id.hangyeLL);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered, and otherwise the holder
        // stored in the tag avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.view_faxian_hangyecell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HangyeFenleiCellVM hangyeCellVM = cellVMS.get(position);
        holder.mNameTV.setText(hangyeCellVM.fenleiName);
        // Every row gets the same white background, and only the text color marks the selected
        // row.
        holder.mHangyeLL.setBackgroundColor(Color.parseColor("#ffffff"));
        if (index == position) {
            holder.mNameTV.setTextColor(Color.parseColor("#50d2c2"));

        } else {
            holder.mNameTV.setTextColor(Color.parseColor("#000000"));
        }

        return convertView;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
