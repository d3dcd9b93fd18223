/*
 * List adapter for the home screen's message categories, where each row shows an icon, a title, an
 * alert line, an optional time and an unread marker. setModels replaces the backing list and
 * redraws. getView reuses recycled rows through a ViewHolder stored in the view's tag. Two title
 * views take turns: which one is shown depends on whether the row has an alert text.
 */
package com.teldeto.enterprisep.newitem.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.HomeNoticeModel;

import java.util.List;

/**
 * 首页消息分类列表的适配器
 */
public class HomeNoticeAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Null until setModels is first called; getCount treats null as zero rows.
     */
    private List<HomeNoticeModel> models;

    public HomeNoticeAdapter(Context context) {
        mContext = context;
    }

    /**
     * The given list is kept by reference, so later changes to it show only after the next
     * notifyDataSetChanged.
     */
    public void setModels(List<HomeNoticeModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (models == null) ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        // No model is handed out here; rows are read from models only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A new row is inflated only when nothing is recycled; its holder is cached in the tag so
        // later reuse skips the view lookups.
        if (view == null) {
            view = View.inflate(mContext, R.layout.home_mesaasge_fenlei, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Positions stay below getCount, so models is non-null here.
        HomeNoticeModel homeNoticeModel = models.get(position);
        viewHolder.mIvIconXitong.setImageResource(homeNoticeModel.getIconId());
        viewHolder.mTvXitongmain.setText(homeNoticeModel.getTitle());
        viewHolder.mTvXitongmain1.setText(homeNoticeModel.getTitle());
        viewHolder.mTvTitleXitong.setText(homeNoticeModel.getAlert());

        // An empty creation time hides the time view instead of leaving a blank gap.
        if (TextUtils.isEmpty(homeNoticeModel.getCreateTime())) {
            viewHolder.mTvTimeXitong.setText("");
            viewHolder.mTvTimeXitong.setVisibility(View.GONE);
        } else {
            viewHolder.mTvTimeXitong.setText(homeNoticeModel.getCreateTime());
            viewHolder.mTvTimeXitong.setVisibility(View.VISIBLE);
        }

        // With no alert, the second title view is shown in place of the first.
        if (TextUtils.isEmpty(homeNoticeModel.getAlert())) {
            viewHolder.mTvXitongmain.setVisibility(View.GONE);
            viewHolder.mTvXitongmain1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvXitongmain.setVisibility(View.VISIBLE);
            viewHolder.mTvXitongmain1.setVisibility(View.GONE);
        }
        //判断是否是新消息 动态，如果是未读新消息 展示小红点
        if (homeNoticeModel.isNewmeaasge()) {
            viewHolder.ivIconcount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivIconcount.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        ImageView mIvIconXitong;
        TextView mTvXitongmain;
        TextView mTvTitleXitong;
        TextView mTvTimeXitong;
        TextView mTvXitongmain1;
        private TextView ivIconcount;

        ViewHolder(View view) {
            ivIconcount = (TextView) view.findViewById(R.id.iv_iconcount);
            mIvIconXitong = (ImageView) view.findViewById(R.id.iv_icon_xitong);
            mTvXitongmain = (TextView) view.findViewById(R.id.tv_xitongmain);
            mTvXitongmain1 = view.findViewById(R.id.tv_xitongmain1);
            mTvTitleXitong = (TextView) view.findViewById(R.id.tv_title_xitong);
            mTvTimeXitong = (TextView) view.findViewById(R.id.tv_time_xitong);
        }
    }
}
