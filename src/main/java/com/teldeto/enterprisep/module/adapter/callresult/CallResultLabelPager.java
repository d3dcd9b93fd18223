/*
 * Pages a nested list of labels through a ViewPager, with each page holding a grid backed by a
 * CallLabelAdapter over one inner list. A click on any label reports its tip name to the listener
 * and makes that name the only selected one across every page. The notifyDataSetChanged override
 * and getItemPosition work together to force pages to be rebuilt, so pages that were already
 * created show the new selection.
 */
package com.teldeto.enterprisep.module.adapter.callresult;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.teldeto.R;
import com.teldeto.enterprisep.common.widget.JoeGridView;
import com.teldeto.enterprisep.model.bean.ResultLabel_Model;

import java.util.List;

public class CallResultLabelPager extends PagerAdapter {

    private final Context mContent;
    /**
     * The outer index is the page, and each inner list holds the labels on that page.
     */
    private List<List<ResultLabel_Model>> arrs;
    /**
     * How many getItemPosition calls are still to be answered with POSITION_NONE after a refresh.
     */
    private int mChildCount = 0;
    private LabelClickListener listener;

    public interface LabelClickListener {
        void labelClick(String string);
    }

    public void setListener(LabelClickListener listener) {
        this.listener = listener;
    }

    public CallResultLabelPager(Context context) {
        mContent = context;
    }

    /**
     * Does not refresh; call notifyDataSetChanged after replacing the list.
     */
    public void setArrs(List<List<ResultLabel_Model>> arrs) {
        this.arrs = arrs;
    }

    @Override
    public int getCount() {
        return arrs == null ? 0 : arrs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(mContent, R.layout.pager_cell, null);
        JoeGridView gvLabel = view.findViewById(R.id.gv_label);
        CallLabelAdapter callLabelAdapter = new CallLabelAdapter(arrs.get(position), mContent);
        gvLabel.setAdapter(callLabelAdapter);
        gvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Without a listener a click changes nothing, not even the selection.
                if (listener != null) {
                    listener.labelClick(arrs.get(position).get(position1).getTipName());
                    for (int i = 0; i < arrs.size(); i++) {
                        for (ResultLabel_Model l : arrs.get(i)) {
                            // Matching is by tip name, so equal names on different pages all
                            // become selected.
                            if (l.getTipName().equals(arrs.get(position).get(position1).getTipName())) {
                                l.setSelected(true);
                            } else {
                                l.setSelected(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                    callLabelAdapter.notifyDataSetChanged();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // For example, with three pages the next three calls return POSITION_NONE, so each
        // attached page is destroyed and recreated; later calls fall back to the default.
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
