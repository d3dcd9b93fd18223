/*
 * Drives a single-choice list of label options, where each row shows an option's name and marks it
 * selected from the option's own selected flag. Data arrives through setModels, and the list
 * counts as empty while no list has been set. Tapping a row first passes that option to the
 * optional listener. Then every option in the list is re-flagged so that only those with the
 * tapped option's dataId stay selected, and the list is redrawn.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.CallResultRes;

import java.util.List;

public class CallDanXuanAdapter extends BaseAdapter {

    private final Context mContext;
    private List<CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX> models;

    public CallDanXuanAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The listener is optional, and selection still updates on tap when none is set.
     */
    public void setListener(XiaoShouListener listener) {
        this.listener = listener;
    }

    private XiaoShouListener listener;


    public interface XiaoShouListener {
        public void XiaoShouClick(CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX item);
    }


    public void setModels(List<CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == models ? 0 : models.size();
    }

    /**
     * Options are not exposed through getItem. Callers read the models list, and the row position
     * doubles as the id.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row and holder are inflated on every call, and the recycled view passed in is
        // not reused.
        View inflate = View.inflate(mContext, R.layout.item_xiaoshou_jindu, null);
        final CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX dataBean = models.get(i);
        XiaoShouViewHolder viewHolder = new XiaoShouViewHolder(inflate);
        viewHolder.mTvJindu.setText(dataBean.getDataName());
        viewHolder.mTvJindu.setSelected(dataBean.getSelected());
        viewHolder.mIvXuanze.setSelected(dataBean.getSelected());
        viewHolder.mLlXiasohou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the flags are updated, so at that moment the
                    // options still carry their previous selected state.
                    listener.XiaoShouClick(dataBean);
                }

                // 如果点击项等于当前项控制数组所对应的项
                for (CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX itemData : models) {
                    // With ids [3, 7, 9], tapping 7 leaves only 7 selected. Options that share the
                    // tapped id would all end up selected.
                    itemData.setSelected(itemData.getDataId() == dataBean.getDataId());
                }

                // 刷新适配器
                notifyDataSetChanged();

            }
        });
        return inflate;
    }

    class XiaoShouViewHolder {
        TextView mTvJindu;
        ImageView mIvXuanze;
        RelativeLayout mLlXiasohou;

        XiaoShouViewHolder(View view) {
            mTvJindu = (TextView) view.findViewById(R.id.tv_jindu);
            mIvXuanze = (ImageView) view.findViewById(R.id.iv_xuanze);
            mLlXiasohou = (RelativeLayout) view.findViewById(R.id.ll_xiasohou);
        }
    }

}
