/*
 * Backs the sales-progress list. Position 0 is a search header, and every later position binds one
 * CustomerModel with a name, a progress badge, a company and job line, and a dial button. Each
 * model's progress id is looked up in progresMap, which is loaded once when the adapter is
 * created, to get the badge text. As in the seven-day list, getView reads models by raw position,
 * so the caller must keep a placeholder at index 0. Customer rows reuse their XiaoShouViewHolder
 * from the view tag, while the header is inflated again on each call.
 */
package com.teldeto.newitem.tongxunlu.xiaoshou;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.module.activity.customer.CustomerSearchActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.MultiplTextView;

import java.util.List;
import java.util.Map;

public class XiaoShouAdapter extends BaseAdapter {
    /**
     * Full list including the placeholder; it is null until setModels is called, which getCount
     * counts as zero rows.
     */
    List<CustomerModel> models;
    /**
     * Map from progress id to display name, fetched from AppFunctionUtils when the adapter is
     * constructed; a null map leaves every badge blank.
     */
    Map<Integer,String> progresMap = AppFunctionUtils.getXiaoshouProgress();
    private Context mContext;
    private static final int ITEM_COUNT = 2;
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;

    public XiaoShouAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so these ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        int type = getItemViewType(position);
        switch (type){
            case ITEM_TYPE_TOP:
                // The header ignores convertView and is inflated fresh. The whole row is clickable
                // and opens CustomerSearchActivity, casting mContext to Activity, so an Activity
                // context is required.
                convertView = View.inflate(mContext, R.layout.item_qirixinzeng_top, null);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();//创建Bundle对象
                        bundle.putString("type","xiaoshou");//装入数据
                        UIAppManager.start((Activity) mContext, CustomerSearchActivity.class);
                    }
                });
                view = convertView;
                break;
            case ITEM_TYEP_BOTTOM:
                XiaoShouViewHolder viewHolder = null;
                // A null convertView means no recycled row is available, so one is inflated and
                // its holder is stored in the tag for later reuse.
                if(convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_tongxunlu_xiaoshou_cell, null);
                    viewHolder = new XiaoShouViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (XiaoShouViewHolder) convertView.getTag();
                }
                // Position indexes the full list, so customers start at index 1, after the
                // placeholder.
                CustomerModel model = models.get(position);
                if(!TextUtils.isEmpty(model.getCustomerName())){
                    viewHolder.mTvName.setText(model.getCustomerName());
                }else {
                    viewHolder.mTvName.setText("");
                }
                // The badge shows only when the model has a progress and the map exists. Otherwise,
                // or for an id that is missing from the map, the text is cleared and the background
                // is transparent.
                if(model.getProgress()!= null &&progresMap!=null) {
                    // The model's Integer progress is the map key. Every branch sets both the text
                    // and the background, so a recycled row never keeps the previous customer's
                    // badge.
                    String progressName = progresMap.get(model.getProgress());
                    if(!TextUtils.isEmpty(progressName)){
                        viewHolder.mTvProgress.setText(progressName);
                        viewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                    }else {
                        viewHolder.mTvProgress.setText("");
                        viewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                    }
                }else {
                    viewHolder.mTvProgress.setText("");
                    viewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                }
                // Company and position are joined with a slash when both are set, and otherwise
                // whichever one is set is used alone; company A with position B gives "A/B", and
                // position B alone gives "B".
                StringBuffer buffer = new StringBuffer();
                if(!TextUtils.isEmpty(model.getCompany())&&!TextUtils.isEmpty(model.getPosition())) {
                    buffer.append(model.getCompany()+"/"+model.getPosition());
                }else {
                    if(!TextUtils.isEmpty(model.getCompany())) {
                        buffer.append(model.getCompany());
                    }
                    if(!TextUtils.isEmpty(model.getPosition())) {
                        buffer.append(model.getPosition());
                    }
                }
                // An empty line is hidden with GONE so it leaves no gap in the row.
                if(TextUtils.isEmpty(buffer.toString())){
                    viewHolder.mTvContent.setText("");
                    viewHolder.mTvContent.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvContent.setText(buffer.toString());
                    viewHolder.mTvContent.setVisibility(View.VISIBLE);
                }
                // The listener is replaced on every bind, so a recycled row dials the customer it
                // currently shows.
                viewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!TextUtils.isEmpty(model.getCellPhone())){
                            CallUtils.call(mContext,model.getCellPhone());
                        }
                    }
                });
                view = convertView;
                break;
            // The two types from getItemViewType never reach this branch, but it keeps view
            // definitely assigned before the return.
            default:
                view = convertView;
        }


        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header and every other position is a customer row, matching the
        // placeholder the activity keeps at index 0.
        return position == 0 ? ITEM_TYPE_TOP : ITEM_TYEP_BOTTOM;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    /**
     * Caches the customer row's child views so recycled rows skip findViewById.
     */
    class XiaoShouViewHolder {
        MultiplTextView mTvName;
        MultiplTextView mTvContent;
        ImageView mIvPhone;
        LLMediumTextView mTvProgress;
        XiaoShouViewHolder(View view){
            mTvName = (MultiplTextView) view.findViewById(R.id.tv_name);
            mTvContent = (MultiplTextView) view.findViewById(R.id.tv_content);
            mIvPhone = (ImageView) view.findViewById(R.id.iv_phone);
            mTvProgress = (LLMediumTextView) view.findViewById(R.id.tv_progress);
        }
    }
}
