/*
 * Feeds a ListView from a list of QuailtyListBean. Each row shows the bean's trimmed value and
 * marks both the text and the icon as selected when the bean is. Tapping a row flips that bean's
 * own selected flag and redraws the list, so the selection lives in the beans themselves. The
 * adapter keeps the caller's list reference, so the caller reads the result from that same list.
 * No rows appear until setModels is called.
 */
package com.teldeto.enterprisep.newitem.home.quality.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;

import java.util.List;

public class QuailtyPopAdapter extends BaseAdapter {
    private final Context mContext;
    private List<QuailtyListBean> models;

    public QuailtyPopAdapter(Context context) {
        mContext = context;
    }

    // 数据更新
    public void setModels(List<QuailtyListBean> list) {
        models = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView can be attached before any data
        // arrives.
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
        // Each call inflates a new row and ignores convertView, so no state from a recycled view
        // carries across positions.
        View inflate = View.inflate(mContext, R.layout.item_xiaoshou_jindu, null);
        QuailtyListBean dataBean = models.get(position);
        XiaoShouViewHolder viewHolder = new XiaoShouViewHolder(inflate);
        // The bean's value must be non-null here, because trim is called on it directly.
        viewHolder.mTvJindu.setText(dataBean.getValue().trim());
        viewHolder.mTvJindu.setSelected(dataBean.isSelected());
        viewHolder.mIvXuanze.setSelected(dataBean.isSelected());
        viewHolder.mLlXiasohou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped bean changes, so several rows can be selected at once;
                // notifyDataSetChanged re-runs getView so the text and icon show the new flag.
                dataBean.setSelected(!dataBean.isSelected());
                notifyDataSetChanged();
            }
        });
        return inflate;
    }
    class XiaoShouViewHolder {
        TextView mTvJindu;
        ImageView mIvXuanze;
        RelativeLayout mLlXiasohou;
        XiaoShouViewHolder(View convertView) {
            mTvJindu = (TextView) convertView.findViewById(R.id.tv_jindu);
            mIvXuanze = (ImageView) convertView.findViewById(R.id.iv_xuanze);
            mLlXiasohou = (RelativeLayout) convertView.findViewById(R.id.ll_xiasohou);
        }
    }
}
