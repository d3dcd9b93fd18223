/*
 * Builds one grid of tag views from a list of tag models, three to a row. Every tag reports back
 * through a single listener: a tap as clickZidingyi and a long press as shanchuZidingyi. The item
 * passed is the tag's own model object.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.teldeto.enterprisep.model.bean.Wode_biaoqiankuCellVM;

import java.util.List;

/**
 * 我的标签库中自定义标签的一页（最多 12 个，3 列）：点击标签回调 clickZidingyi，长按回调 shanchuZidingyi。
 */
public class Wode_biaoqiankuPageScrollCell extends GridLayout {

    private ZidingyiListener listener;

    public Wode_biaoqiankuPageScrollCell(Context context) {
        super(context);
        // Only the column count is fixed; rows are added as the tags need them.
        setColumnCount(3);
    }

    public void setListener(ZidingyiListener listener) {
        this.listener = listener;
    }

    public void bind(List<Wode_biaoqiankuCellVM> cellVMList) {
        // Each bind replaces all earlier tags, so binding the same page twice does not duplicate
        // them.
        removeAllViews();
        // 8 dp converted to pixels. It is used as the padding, and half of it as each outer
        // margin.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // vm is final so each tag's click handlers keep their own model.
        for (final Wode_biaoqiankuCellVM vm : cellVMList) {
            TextView tag = new TextView(getContext());
            tag.setText(vm.name);
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine(true);
            tag.setTextColor(Color.parseColor("#333333"));
            tag.setBackgroundColor(Color.parseColor("#F1F1F1"));
            tag.setPadding(pad, pad, pad, pad);
            // A weight of 1 on both axes, with width 0, makes the three columns share the row
            // width equally rather than size to their text.
            LayoutParams lp = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            lp.width = 0;
            lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so a listener set after bind
                    // still receives it.
                    if (listener != null) {
                        listener.clickZidingyi(vm);
                    }
                }
            });
            tag.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.shanchuZidingyi(vm);
                    }
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire.
                    return true;
                }
            });
            addView(tag, lp);
        }
    }

    public interface ZidingyiListener {
        void clickZidingyi(Object object);

        void shanchuZidingyi(Object object);
    }
}
