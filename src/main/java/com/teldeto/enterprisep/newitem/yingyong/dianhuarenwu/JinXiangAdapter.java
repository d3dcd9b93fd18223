/*
 * ListView adapter for task plans that shows at most the first three entries until setZhanKai
 * receives a non-empty string, and every entry after that. Each row shows the plan name, the end
 * time cut to its first 16 characters, and the called count over the total calls. Rows are
 * recycled through a view holder stored in the view's tag.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.DianhuaReenWuList;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class JinXiangAdapter extends BaseAdapter {

    /**
     * Null or empty means collapsed, and any non-empty value means expanded, since getCount only
     * tests emptiness. setZhanKai refreshes the list after changing it so the new count is
     * applied.
     */
    private String openup = null;
    private List<DianhuaReenWuList.DataBean.PageBean> wuLists;
    private final Context mContext;
    public JinXiangAdapter(Context mContext) {
        this.mContext =mContext;
    }
    /**
     * Keeps the given list reference and refreshes, so getCount and getView read this list from
     * the next layout on.
     */
    public void setWuLists(List<DianhuaReenWuList.DataBean.PageBean> wuLists) {
        this.wuLists = wuLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //为空  展开关闭
        if (TextUtils.isEmpty(openup)){
            //默认 打开前三个
            int size =0;
            // Collapsed counts: 5 plans give 3 rows, 2 plans give 2, and a null list gives 0.
            if (wuLists==null){
                size =0;
            }else {
                if (wuLists.size()<3){
                    size =  wuLists.size();
                }else {
                    size = 3;
                }
            }
            return  size;
        }else {
            //展开
            return wuLists.size();
        }
    }

    //不为空 传值  已经点击展开
    public void setZhanKai(String openup) {
        this.openup = openup;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JinXingHodeler hodeler =null ;
        // A new view gets a new holder saved as its tag, and a recycled view takes its holder back
        // from the tag, so the findViewById lookups run once per view.
        if (convertView==null){
            convertView = View.inflate(mContext, R.layout.item_yingyong_dianhuarenwu_top,null);
            hodeler = new JinXingHodeler(convertView);
            convertView.setTag(hodeler);
        }else {
            hodeler = (JinXingHodeler)convertView.getTag();
        }
        DianhuaReenWuList.DataBean.PageBean pageBean = wuLists.get(position);
        hodeler.mTvRenwuming.setText(pageBean.getPlanName());
        hodeler.mTvRenwutime.setText("截止日期："+pageBean.getEndTime().substring(0,16));
        hodeler.mTvWchengshu.setText(pageBean.getCalledTotal()+"");
        // The total is prefixed with a slash, so the two views together read as called/total, for
        // example 4 and /10.
        hodeler.mTvZongshu.setText("/"+pageBean.getCallsTotal());
        return convertView;
    }

    class JinXingHodeler {
        private LLMediumTextView mTvRenwuming;
        private TextView mTvRenwutime;
        private LLMediumTextView mTvWchengshu;
        private LLMediumTextView mTvZongshu;

        public JinXingHodeler(View convertView) {
            mTvRenwuming = (LLMediumTextView) convertView.findViewById(R.id.tv_renwuming);
            mTvRenwutime = (TextView) convertView.findViewById(R.id.tv_renwutime);
            mTvWchengshu = (LLMediumTextView) convertView.findViewById(R.id.tv_wchengshu);
            mTvZongshu = (LLMediumTextView) convertView.findViewById(R.id.tv_zongshu);
        }
    }
}
