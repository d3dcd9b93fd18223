/*
 * Shows a label list as RadioButtons from item_agenda_create in a grid, capped at six cells. Each
 * cell shows the model's name with a selector background, or a plus icon when the name is "add",
 * and its checked state copies getIsSelected on every bind.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.Lable_Model;
import com.teldeto.enterprisep.module.activity.agenda.CreateAgendaActivity;

import java.util.List;

public class LableGradViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Lable_Model> data;

    public LableGradViewAdapter(CreateAgendaActivity mContext, List<Lable_Model> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Caps the grid at six cells: 8 labels give 6, and 4 labels give 4.
        int size = data.size() > 5 ? 6 : data.size();
        return size;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The model is read by position, so position must be below data.size(); getCount keeps it
        // there.
        Lable_Model lable_model = data.get(position);
        final LableGradViewAdapter.ViewHolder itemHolder;
        if (convertView == null) {
            itemHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agenda_create, null);
            itemHolder.lable = (RadioButton) convertView.findViewById(R.id.tv_lable);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (LableGradViewAdapter.ViewHolder) convertView.getTag();
        }
        // An empty name clears the text and uses the label background, so a recycled view does
        // not keep what it showed before.
        if (!TextUtils.isEmpty(lable_model.getName())) {
            // The literal name "add" marks the plus cell: the icon becomes the background and the
            // text is cleared.
            if (lable_model.getName().equals("add")) {
                Drawable jiahao = mContext.getResources().getDrawable(R.mipmap.tianjia_xingdong_jiahao);
                jiahao.setBounds(0, 0, 60, 60);
                itemHolder.lable.setBackgroundDrawable(jiahao);
                itemHolder.lable.setText("");
            } else {
                itemHolder.lable.setText(lable_model.getName());
                itemHolder.lable.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tianjia_dadianhua_xuanzhong_selecter));
            }
        } else {
            itemHolder.lable.setText("");
            itemHolder.lable.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tianjia_dadianhua_xuanzhong_selecter));
        }
        // The checked state is set on every bind, so a recycled button never keeps another label's
        // check.
        itemHolder.lable.setChecked(lable_model.getIsSelected());
        return convertView;
    }


    /**
     * Holds the single RadioButton of a cell and is stored in the cell's tag.
     */
    class ViewHolder {
        RadioButton lable;
    }
}
