/*
 * Shows a list of labels as radio buttons whose checked state mirrors each model's select flag,
 * reusing row views through a holder stored in the view's tag. The adapter never changes the flags
 * itself; callers update the models and refresh.
 */
package com.teldeto.enterprisep.module.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.Label_Model;

import java.util.List;

public class ScreenAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Label_Model> data;

    public ScreenAdapter(Context mContext, List<Label_Model> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The data list must not be null, since its size is read directly.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Label_Model label_model = data.get(position);
        // A new row is inflated only when none is recycled; the holder goes into the tag so a
        // reused view skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_progress, null);
            holder.lable = convertView.findViewById(R.id.tv_lable);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty label clears the text so a reused row does not show the previous label.
        if (!TextUtils.isEmpty(label_model.getLabel())) {
            holder.lable.setText(label_model.getLabel());
        } else {
            holder.lable.setText("");
        }
        holder.lable.setChecked(label_model.getSelect());
        return convertView;
    }

    class ViewHolder {
        RadioButton lable;
    }
}
