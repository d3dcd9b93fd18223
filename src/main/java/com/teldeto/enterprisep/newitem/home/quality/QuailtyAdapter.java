/*
 * ListView adapter for quality-check notices. It inflates or reuses a quality cell per row and
 * fills it with the notice body and its formatted creation time. setPageList replaces the data and
 * refreshes the list.
 */
package com.teldeto.enterprisep.newitem.home.quality;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.model.response.NotifyListRes;

import java.util.List;

/**
 * Quality-check notices: each row shows the message and its time.
 */
public class QuailtyAdapter extends BaseAdapter {

    private final Context mContext;
    private List<NotifyListRes.DataBean.PageListBean> pageList;

    public QuailtyAdapter(Context context) {
        mContext = context;
    }

    public void setPageList(List<NotifyListRes.DataBean.PageListBean> pageList) {
        this.pageList = pageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that is unset or null counts as empty. The list only calls getView and getItem
        // for positions below this count, so they never read a null list.
        return pageList == null ? 0 : pageList.size();
    }

    @Override
    public Object getItem(int i) {
        return pageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row view is inflated only when none is offered for reuse. Both text views are then
            // looked up again on every call.
            view = View.inflate(mContext, R.layout.quailty_cell, null);
        }
        NotifyListRes.DataBean.PageListBean bean = pageList.get(i);
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getMessageBody());
        ((TextView) view.findViewById(R.id.tv_time)).setText(DateUtils.dateformat(bean.getCreateTime()));
        return view;
    }
}
