/*
 * Backs the progress list inside the popup, with one row per ProgressesModel.DataBean. Each row
 * shows the bean's name, and both its text and check icon are drawn selected from the bean's
 * selected flag. Tapping a row first reports the bean to the listener, then marks every bean with
 * the same id as selected and clears the rest. It then redraws so the tick moves to that row.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.ProgressesModel;

import java.util.List;

public class JinduAdapter extends BaseAdapter {
    /**
     * Held by reference, so the selection loop in getView edits the caller's beans; null means an
     * empty list.
     */
    private List<ProgressesModel.DataBean> models;
    private XiaoShouListener listener;
    private final Context mContext;

    public JinduAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(XiaoShouListener listener) {
        this.listener = listener;
    }

    public void setModels(List<ProgressesModel.DataBean> models) {
        this.models = models;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked to index a missing list.
        return models == null ?0:models.size();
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
        // A new row is inflated on every call and convertView is not reused, so each row gets its
        // own holder and click listener.
        convertView = View.inflate(mContext, R.layout.item_xiaoshou_jindu, null);
        ProgressesModel.DataBean dataBean = models.get(position);
        XiaoShouViewHolder holder = new XiaoShouViewHolder(convertView);
        holder. mTvJindu.setText(dataBean.getName());
        holder. mTvJindu.setSelected(dataBean.getSelected());
        holder. mIvXuanze.setSelected(dataBean.getSelected());
        holder. mLlXiasohou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the selection flags change, so it sees the tapped bean
                // with its previous selected value.
                if (listener != null){
                    listener.XiaoShouClick(dataBean);
                }
                for (ProgressesModel.DataBean model : models){
                    // Selection is decided by id alone, so any bean sharing the tapped id is also
                    // marked selected.
                    model.setSelected(model.getId() == dataBean.getId());
                }
                JinduAdapter.this.notifyDataSetChanged();

            }
        });
        return convertView;
    }

    class XiaoShouViewHolder{
        /**
         * 沟通进度
         */
        TextView mTvJindu;
        /**
         * 选择
         */
        ImageView mIvXuanze;
        /**
         * 布局
         */
        RelativeLayout mLlXiasohou;

        XiaoShouViewHolder(View view) {
            this.mTvJindu = view.findViewById(R.id.tv_jindu);
            this.mIvXuanze = view.findViewById(R.id.iv_xuanze);
            this.mLlXiasohou = view.findViewById(R.id.ll_xiasohou);

        }
    }
    public interface  XiaoShouListener{
        void XiaoShouClick(ProgressesModel.DataBean msg);
    }
}
