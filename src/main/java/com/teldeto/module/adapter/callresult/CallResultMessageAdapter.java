/*
 * Lists call result messages by their title, reusing rows through the convertView and ViewHolder
 * pattern. The constructor logs how many messages it was given, and getCount returns the list size
 * as is.
 */
package com.teldeto.module.adapter.callresult;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.CallResultMessageModel;

import java.util.List;

public class CallResultMessageAdapter extends BaseAdapter {
    private List<CallResultMessageModel> data;
    private Context mContext;

    public CallResultMessageAdapter(Context mContext, List<CallResultMessageModel> data) {
        this.mContext = mContext;
        this.data = data;
        Log.d("teldetoEnterprisep", "-----popu-" + this.data.size());
    }

    @Override
    public int getCount() {
        return data.size();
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
        ViewHolder holder = null;
        final CallResultMessageModel item = data.get(position);
        // A row is inflated only when no recycled view is offered. The holder is stored as the
        // row's tag, so a recycled row skips the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_p_callresult_message, null);
            holder.title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Writing an empty string for a missing title matters with recycled rows; otherwise the
        // previous item's title would stay visible.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.title.setText(item.getTitle());
        } else {
            holder.title.setText("");
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
    }
}
