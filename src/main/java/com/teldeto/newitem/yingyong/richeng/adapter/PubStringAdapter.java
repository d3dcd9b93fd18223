/*
 * Shows a list of named options as rows whose label and icon take the selected state of each bean.
 * setModels swaps in the list and redraws it.
 */
package com.teldeto.newitem.yingyong.richeng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.PubStringBean;

import java.util.List;

public class PubStringAdapter extends BaseAdapter {

    private Context mContext;
    private List<PubStringBean> models;

    /**
     * Keeps the caller's list itself, so selection flags changed on those beans later show up
     * after the next refresh.
     */
    public void setModels(List<PubStringBean> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public PubStringAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setModels is
        // called.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row and a fresh holder, so no state carries over from earlier
        // rows.
        final View convertView2 = View.inflate(mContext, R.layout.item_xiaoshou_jindu, null);

        final PubStringBean bean = models.get(position);
        XiaoShouViewHolder mViewHolder = new XiaoShouViewHolder(convertView2);

        mViewHolder.mTvJindu.setText(bean.getName());
        // The label and the icon both mirror bean.isSelected(), so the layout's selected-state
        // resources show which option is chosen.
        mViewHolder.mTvJindu.setSelected(bean.isSelected());
        mViewHolder.mIvXuanze.setSelected(bean.isSelected());

        return convertView2;
    }

    class XiaoShouViewHolder {
        TextView mTvJindu;
        ImageView mIvXuanze;

        XiaoShouViewHolder(View view) {
            mTvJindu = (TextView) view.findViewById(R.id.tv_jindu);
            mIvXuanze = (ImageView) view.findViewById(R.id.iv_xuanze);
        }
    }
}
