/*
 * Full-screen popup with two linked lists. Position data parsed from cached JSON fills the left
 * list, and the left selection decides which children the right list shows. The first category is
 * preselected. Tapping a child reports it to the PopWindowListener with type ZHIYE and closes the
 * window. The shared childrenList field holds the children on display, and the right list's click
 * handler indexes into it.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.PopWindowListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.model.bean.ZhiYeModel;
import com.teldeto.enterprisep.module.main.adapter.ZhiErAdapter;
import com.teldeto.enterprisep.module.main.adapter.ZhiYeAdapter;

import java.util.ArrayList;
import java.util.List;

// 职业（专业）选择：左边职业大类，右边子类；数据来自缓存的职位列表 (GETPOSITIONS)
public class ZhiyePopWindow extends PopupWindow {

    private ZhiYeAdapter zyAdapter;
    private ZhiErAdapter zeAdapter;
    private PopWindowListener listener;
    private List<ZhiYeModel.DataBean> zhiyeList = new ArrayList<>();
    private List<ZhiYeModel.DataBean.ChildrenBean> childrenList = new ArrayList<>();

    public ZhiyePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData must run first, because initView hands zhiyeList to the left adapter and reads
        // its first entry.
        initData();
        initView(context);
    }

    public void setListener(PopWindowListener listener) {
        this.listener = listener;
    }

    private void initData() {
        String json = CacheManager.getZhiWei();
        // With no cached JSON, or a parse result without data, both lists stay empty and no
        // category is preselected.
        if (!TextUtils.isEmpty(json)) {
            ZhiYeModel model = GsonUtils.object(json, ZhiYeModel.class);
            if (model != null && model.getData() != null) {
                zhiyeList = model.getData();
            }
        }
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.hangye_popwindow, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that outside touches can dismiss the popup; older
        // platform versions ignore setOutsideTouchable without one.
        setBackgroundDrawable(new BitmapDrawable());
        ListView lv_zuoce = (ListView) view.findViewById(R.id.lv_zuoce);
        ListView lv_youce = (ListView) view.findViewById(R.id.lv_youce);

        zyAdapter = new ZhiYeAdapter(context, zhiyeList);
        lv_zuoce.setAdapter(zyAdapter);
        if (!zhiyeList.isEmpty()) {
            zyAdapter.setIndex(0);
            childrenList = zhiyeList.get(0).getChildren();
        }
        zeAdapter = new ZhiErAdapter(context, childrenList);
        lv_youce.setAdapter(zeAdapter);
        lv_zuoce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                zyAdapter.setIndex(pos);
                childrenList = zhiyeList.get(pos).getChildren();
                // Swapping the field and the right adapter together keeps the right list's click
                // positions pointing at the list that is on screen.
                zeAdapter.setArrs(childrenList);
            }
        });
        lv_youce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Without a listener a tap does nothing: no item is highlighted and the window
                // stays open.
                if (listener != null) {
                    zeAdapter.setIndex(pos);
                    listener.OnItemClickListener(view, childrenList.get(pos), PopWindowListener.TYPE.ZHIYE);
                    ZhiyePopWindow.this.dismiss();
                }
            }
        });
    }
}
