/*
 * Supplies rows to a list widget from a list of HomeNoticeModel items. setModels swaps in the list
 * and makes the list redraw, getCount sizes it, and getView inflates or recycles a row and fills
 * it from the item at that position. Each row shows an icon, the title, the alert text and an
 * optional creation time. The title goes into two title views, and only one of them is visible,
 * depending on whether the alert is empty.
 */
package com.teldeto.newitem.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.response.HomeNoticeModel;

import java.util.List;

public class HomeNoticeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setModels is first called; getCount treats null as an empty list.
     */
    private List<HomeNoticeModel> models;

    public HomeNoticeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference. notifyDataSetChanged makes the attached list call
     * getCount and getView again.
     */
    public void setModels(List<HomeNoticeModel> list) {
        this.models = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 before any list is set, so getView is never asked for a row and never touches
        // the null list.
        return null == this.models ? 0 : this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids follow positions rather than items when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when nothing is recycled and stores the holder in the view's tag.
        // Recycled rows then skip the findViewById lookups.
        if (null == convertView) {
            convertView = View.inflate(this.mContext, R.layout.home_mesaasge_fenlei, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final HomeNoticeModel model = models.get(position);
        holder.mIvIconXitong.setImageResource(model.getIconId());
        // The same title goes into both title views; the alert check below decides which of them
        // is shown.
        holder.mTvXitongmain.setText(model.getTitle());
        holder.mTvXitongmain1.setText(model.getTitle());
        holder.mTvTitleXitong.setText(model.getAlert());
        // Rows are recycled, so both branches set text and visibility; otherwise an old item's
        // time could show on a new row.
        if (TextUtils.isEmpty(model.getCreateTime())) {
            holder.mTvTimeXitong.setText("");
            holder.mTvTimeXitong.setVisibility(View.GONE);
        } else {
            holder.mTvTimeXitong.setText(model.getCreateTime());
            holder.mTvTimeXitong.setVisibility(View.VISIBLE);
        }
        // An empty alert shows mTvXitongmain1 and hides mTvXitongmain. A non-empty alert does the
        // reverse.
        if (TextUtils.isEmpty(model.getAlert())) {
            holder.mTvXitongmain.setVisibility(View.GONE);
            holder.mTvXitongmain1.setVisibility(View.VISIBLE);
        } else {
            holder.mTvXitongmain.setVisibility(View.VISIBLE);
            holder.mTvXitongmain1.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views, looked up once when the row is first inflated.
     */
    class ViewHolder {
        RelativeLayout mRlXitong;
        ImageView mIvIconXitong;
        TextView mTvXitongmain;
        TextView mTvXitongmain1;
        TextView mTvTitleXitong;
        TextView mTvTimeXitong;

        ViewHolder(View view) {
            this.mIvIconXitong = (ImageView) view.findViewById(R.id.iv_icon_xitong);
            this.mTvXitongmain = (TextView) view.findViewById(R.id.tv_xitongmain);
            this.mTvXitongmain1 = (TextView) view.findViewById(R.id.tv_xitongmain1);
            this.mTvTitleXitong = (TextView) view.findViewById(R.id.tv_title_xitong);
            this.mTvTimeXitong = (TextView) view.findViewById(R.id.tv_time_xitong);
            this.mRlXitong = (RelativeLayout) view.findViewById(R.id.rl_xitong);
        }
    }
}
