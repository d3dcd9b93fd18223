/*
 * Full-screen popup with two lists: industries from HangyeEntity().hangyesousuoList() on the left,
 * and the selected industry's second-level entries on the right. A left tap moves the highlight
 * and swaps the right list's data. A right tap highlights the entry, passes it with TYPE.HANGYE to
 * PopWindowListener and dismisses the popup. initData must run before initView, because initView
 * reads hangyeList.get(0).
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.PopWindowListener;
import com.teldeto.enterprisep.model.bean.HangyeCellVM;
import com.teldeto.enterprisep.model.bean.HangyeEntity;
import com.teldeto.enterprisep.model.bean.HangyeFenleiCellVM;
import com.teldeto.enterprisep.module.main.adapter.HangErAdapter;
import com.teldeto.enterprisep.module.main.adapter.HangYeAdapter;

import java.util.ArrayList;

// 地下行业搜索选择
public class HangyePopWindow extends PopupWindow {

    private ListView lv_zuoce;
    private ListView lv_youce;
    private HangYeAdapter hyadapter;
    private HangErAdapter hyeAdapter;
    private PopWindowListener listener;
    private ArrayList<HangyeCellVM> hangyeList = new ArrayList<>();//行业集合

    /**
     * Holds the list currently shown on the right; right-hand taps index into it, so it must be
     * replaced whenever the right adapter gets new data.
     */
    private ArrayList<HangyeFenleiCellVM> hangyeCellVMS = new ArrayList<>();//行业二级分类集合

    public HangyePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView(context);
    }


    public void setListener(PopWindowListener listener) {
        this.listener = listener;
    }

    private void initData() {
        hangyeList = new HangyeEntity().hangyesousuoList();
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.hangye_popwindow, null);
        setContentView(view);
        // 设置其他属性
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());
        // 动态初始化布局
        lv_zuoce = (ListView) view.findViewById(R.id.lv_zuoce);
        lv_youce = (ListView) view.findViewById(R.id.lv_youce);

        hyadapter = new HangYeAdapter(context,hangyeList);
        lv_zuoce.setAdapter(hyadapter);
        // Highlighting index 0 matches the right list, which starts with industry 0's entries.
        hyadapter.setIndex(0);
        hangyeCellVMS = hangyeList.get(0).fenleiList;
        hyeAdapter = new HangErAdapter(context,hangyeCellVMS);
        lv_youce.setAdapter(hyeAdapter);
        lv_zuoce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long i) {
                // Example: tapping row 2 highlights it and the right list shows
                // hangyeList.get(2).fenleiList.
                hyadapter.setIndex(pos);
                hangyeCellVMS = hangyeList.get(pos).fenleiList;
                hyeAdapter.setCellVMS(hangyeCellVMS);
            }
        });
        lv_youce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                // With no listener set, a right-hand tap does nothing: no highlight, no callback
                // and no dismiss.
                if (listener != null) {
                    hyeAdapter.setIndex(pos);
                    listener.OnItemClickListener(view, hangyeCellVMS.get(pos), PopWindowListener.TYPE.HANGYE);
                    HangyePopWindow.this.dismiss();
                }
            }
        });
    }
}
