/*
 * Shows the customers the user follows as a list of centred text items, one customer name each.
 * The list is read once from UtilsCustomer in the constructor and copied into models, so later
 * database changes appear only in a newly built adapter. A null result from the helper leaves the
 * adapter empty.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户动态首页顶部的关注客户横向列表：本地关注（星标）客户的名字。
 */
public class GuanZhuKehuAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CustomerModel> models = new ArrayList<>();

    public GuanZhuKehuAdapter(Context context) {
        mContext = context;
        List<CustomerModel> list = UtilsCustomer.getFollowCustomerListsFromPageDatabase();
        if (list != null) {
            models.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // Converts 10dp to pixels for the current screen density, e.g. 20 px at density 2.0.
            // Padding, gravity and colour are set only when a new view is made, because a recycled
            // view already carries them.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics());
            textView.setPadding(pad, pad, pad, pad);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        // Runs for new and recycled views alike, so a reused view always shows the name for this
        // position.
        textView.setText(models.get(position).getCustomerName());
        return textView;
    }
}
