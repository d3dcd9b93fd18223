/*
 * Pages a list of label groups in a ViewPager, each page being a grid backed by a
 * CallLabelAdapter. Tapping a label reports its name to the listener. It then marks every label on
 * every page with that name as selected and clears all others, so one name is selected at a time.
 * notifyDataSetChanged stores the page count in mChildCount. getItemPosition then answers
 * POSITION_NONE that many times, so the ViewPager rebuilds its pages and shows the new flags.
 * setArrs keeps the given list by reference.
 */
package com.teldeto.module.adapter.callresult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.teldeto.R;
import com.teldeto.common.widget.JoeGridView;
import com.teldeto.model.bean.ResultLabel_Model;

import java.util.List;

/**
 * 结果标签的选择
 */
public class CallResultLabelPager extends PagerAdapter {
    private Context mContent;
    private List<List<ResultLabel_Model>> arrs;
    private LabelClickListener listener;
    private int mChildCount = 0;

    public void setListener(LabelClickListener listener) {
        this.listener = listener;
    }

    public CallResultLabelPager(Context mContent) {
        this.mContent = mContent;
    }

    public void setArrs(List<List<ResultLabel_Model>> arrs) {
        this.arrs = arrs;
    }

    @Override
    public int getCount() {
        return arrs == null ? 0 : arrs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;// 当前view是否对应指定的对象
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {//根据位置实例化页面
        View view = View.inflate(mContent, R.layout.pager_cell, null);
        JoeGridView mGvLabel = view.findViewById(R.id.gv_label);
        // The grid's adapter holds the same inner list as arrs, so flags changed in the click
        // handler appear once it is notified.
        CallLabelAdapter adapter = new CallLabelAdapter(arrs.get(position), mContent);
        mGvLabel.setAdapter(adapter);
        mGvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // With no listener set, a tap does nothing: neither the callback nor the selection
                // update runs.
                if (listener != null) {
                    listener.labelClick(arrs.get(position).get(position1).getTipName());
                    // Labels are matched by tip name, so equal names on different pages all become
                    // selected together.
                    for (int i = 0; i < arrs.size(); i++) {
                        for (ResultLabel_Model r : arrs.get(i)) {
                            if (r.getTipName().equals(arrs.get(position).get(position1).getTipName())) {
                                r.setSelected(true);
                            } else {
                                r.setSelected(false);
                            }
                        }
                    }
                    // The pager refresh makes the ViewPager rebuild its pages through
                    // getItemPosition; the grid refresh redraws the page that was tapped.
                    notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);// 销毁对应位置的页面
    }

    //当adapter数据变化,调用notifyDataSetChanged()方法,viewPager会调用getItemPosition()方法
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: with 3 pages, notifyDataSetChanged sets mChildCount to 3. The next three calls
        // return POSITION_NONE and count it down to 0, and later calls fall back to the default
        // answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public interface LabelClickListener {
        void labelClick(String selectLabel);
    }
}
