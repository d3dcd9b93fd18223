/*
 * Pages a grouped label list through a ViewPager, giving each page a grid backed by
 * PCallDingYiAdapter over that page's sublist. A tap reports the label name to the listener, then
 * marks as selected every label on every page whose name matches, clearing all others. Refreshing
 * counts down mChildCount in getItemPosition so existing pages are rebuilt and re-read the
 * selection. setArrs stores the list without refreshing, so callers notify afterwards.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import com.teldeto.R;
import com.teldeto.enterprisep.common.widget.JoeGridView;
import com.teldeto.enterprisep.model.response.CallResultRes;

import java.util.List;

/**
 * 类描述：自定义标签pager
 */
public class PCallDingyiLabelPager extends PagerAdapter {
    private List<List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean>> arrs;
    private final Context mContent;
    /**
     * Number of upcoming getItemPosition calls that still report POSITION_NONE; it is reloaded to
     * the page count on each notifyDataSetChanged.
     */
    private int mChildCount = 0;
    private LabelClickListener listener;

    public PCallDingyiLabelPager(Context mContent) {
        this.mContent = mContent;
    }

    public void setListener(LabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化数据
     *
     * @param arrs 按页分组的标签列表
     */
    public void setArrs(List<List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean>> arrs) {
        // The page sublists are handed to each page's adapter, so selection written to these beans
        // is what every grid reads.
        this.arrs = arrs;
    }


    @Override
    public int getCount() {
        return arrs == null ? 0 : arrs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View pagerView = View.inflate(mContent, R.layout.pager_cell, null);
        JoeGridView gridView = (JoeGridView) pagerView.findViewById(R.id.gv_label);
        PCallDingYiAdapter callLabelAdapter = new PCallDingYiAdapter(arrs.get(position), mContent);
        gridView.setAdapter(callLabelAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id) {

                // With no listener set, a tap neither reports the label nor changes the selection.
                if (listener != null) {
                    listener.labelClick(arrs.get(position).get(mPosition).getDataName());

                    for (int i = 0; i < arrs.size(); i++) {
                        List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean> beans = arrs.get(i);
                        for (CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean bean : beans) {
                            // Matching is by name, not position, so if two pages hold the same
                            // name both end up selected.
                            bean.setSelected(bean.getDataName().equals(arrs.get(position).get(mPosition).getDataName()));
                        }
                    }
                    notifyDataSetChanged();
                    // Redraws the tapped grid directly, alongside the pager-wide refresh above.
                    callLabelAdapter.notifyDataSetChanged();
                }
            }
        });
        container.addView(pagerView);
        return pagerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 pages, notifyDataSetChanged sets the count to 3. The next three calls
        // return POSITION_NONE, so the pager drops and re-instantiates those pages, and later
        // calls fall back to the default.
        if(mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
    public interface LabelClickListener{
        void labelClick(String labelName);
    }
}
