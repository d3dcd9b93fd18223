/*
 * A ListView adapter that shows a list of PubStringBean entries as rows with a name and a
 * selection mark. The caller supplies the list through setModels, which also refreshes the list.
 * Each row takes its text from the bean's name and its selected state from the bean's flag.
 */
package com.teldeto.enterprisep.newitem.yingyong.richeng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.PubStringBean;

import java.util.List;

public class PubStringAdapter extends BaseAdapter {
    private final Context mContext;
    private List<PubStringBean> models;

    public PubStringAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to those beans show up on the
     * next refresh.
     */
    public void setModels(List<PubStringBean> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be attached before any models are set.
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
        View inflate = View.inflate(mContext, R.layout.item_xiaoshou_jindu, null);
        PubStringBean pubStringBean = models.get(position);
        XiaoShouViewHolder holder = new XiaoShouViewHolder(inflate);
        holder.mTvJindu.setText(pubStringBean.getName());
        // The same flag goes to the text and the icon, so selector resources on both views switch
        // together, for example when the popup marks one entry chosen.
        holder.mTvJindu.setSelected(pubStringBean.isSelected());
        holder.mIvXuanze.setSelected(pubStringBean.isSelected());
        return inflate;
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
