/*
 * Backs a grid with a list of YingYongModel set through setModels, which replaces the reference
 * and redraws the grid. getView reuses a recycled tile when one is passed in and otherwise
 * inflates item_yingyong_grid. It then writes the model's icon resource and name into the tile.
 */
package com.teldeto.enterprisep.newitem.yingyong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.YingYongModel;

import java.util.List;

/**
 * The tiles of a grid on the apps screen: each YingYongModel shows its icon and name.
 */
public class YingYongAdapter extends BaseAdapter {
    private final Context mContext;
    private List<YingYongModel> models;

    public YingYongAdapter(Context context) {
        this.mContext = context;
    }

    public void setModels(List<YingYongModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before setModels is called, shows an empty grid.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_yingyong_grid, null);
        }
        YingYongModel model = models.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(model.getIconId());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getName());
        return convertView;
    }
}
