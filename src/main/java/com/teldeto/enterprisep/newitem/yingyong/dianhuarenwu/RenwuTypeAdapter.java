/*
 * Binds task page beans to rows built from item_yingyong_dianhuarenwu_top, showing the name, the
 * deadline and the called/total counts, and forwards row taps to an optional cellClickListner.
 * setWuLists replaces the list reference and redraws every row; the item count is zero until it is
 * first called.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.DianhuaReenWuList;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class RenwuTypeAdapter extends RecyclerView.Adapter {
    private List<DianhuaReenWuList.DataBean.PageBean> wuLists;
    private final Context mContext;

    public RenwuTypeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear after
     * the next notify.
     */
    public void setWuLists(List<DianhuaReenWuList.DataBean.PageBean> wuLists) {
        this.wuLists = wuLists;
        notifyDataSetChanged();
    }
    private cellClickListner listner;

    public void setListner(cellClickListner listner) {
        this.listner = listner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_yingyong_dianhuarenwu_top, null);
        return new RenWuHodeler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RenWuHodeler hodeler = (RenWuHodeler) holder;
        // endTime must have at least 16 characters, and only its first 16 are shown after the
        // prefix. The counts are split across two views: 7 called of 20 shows as "7" and "/20",
        // reading 7/20.
        DianhuaReenWuList.DataBean.PageBean listBean = wuLists.get(position);
        hodeler.mTvRenwuming.setText(listBean.getPlanName());
        hodeler.mTvRenwutime.setText("截止日期："+listBean.getEndTime().substring(0,16));
        hodeler.mTvWchengshu.setText(""+listBean.getCalledTotal());
        hodeler.mTvZongshu.setText("/"+listBean.getCallsTotal());
        // A new listener is attached on each bind and captures this row's bean, so a recycled
        // holder reports the bean it was last bound to.
        hodeler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner!=null){
                    listner.clickItem(listBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list that has never been set counts as empty.
        return wuLists == null ? 0 : wuLists.size();
    }

    class RenWuHodeler extends RecyclerView.ViewHolder {

        private LLMediumTextView mTvRenwuming,mTvWchengshu,mTvZongshu;
        private TextView mTvRenwutime;

        public RenWuHodeler(View itemView) {
            super(itemView);
            mTvRenwuming = itemView.findViewById(R.id.tv_renwuming);
            mTvRenwutime = itemView.findViewById(R.id.tv_renwutime);
            mTvWchengshu = itemView.findViewById(R.id.tv_wchengshu);
            mTvZongshu = itemView.findViewById(R.id.tv_zongshu);
        }
    }
    public interface cellClickListner{
        void clickItem(DianhuaReenWuList.DataBean.PageBean wuList);

    }

}
