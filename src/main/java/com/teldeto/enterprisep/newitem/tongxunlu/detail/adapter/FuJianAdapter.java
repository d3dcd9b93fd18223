/*
 * ListView adapter showing attachments by the last path segment of each fileValue. The list is
 * given once at construction and never replaced, and fileType is carried but not read here.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;

import java.util.List;

/**
 * 附件: the attachments of a customer detail row, one row per file showing its name.
 */
public class FuJianAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<FuJianModel> models;

    public FuJianAdapter(Context context, List<FuJianModel> models) {
        this.mContext = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return models == null ? 0 : models.size();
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_fujian, null);
        }
        FuJianModel model = models.get(position);
        String name = "";
        // For example, "a/b/report.pdf" shows "report.pdf", and a value with no slash shows whole.
        // A null or empty value shows an empty name.
        if (!TextUtils.isEmpty(model.fileValue)) {
            String[] splits = model.fileValue.split("/");
            name = splits[splits.length - 1];
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        return convertView;
    }

    public static class FuJianModel {
        public String fileType;
        public String fileValue;
    }
}
