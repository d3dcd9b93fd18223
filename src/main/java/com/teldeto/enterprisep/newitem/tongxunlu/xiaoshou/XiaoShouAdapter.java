/*
 * Supplies a list with a fixed search-entry row at position 0, followed by contact cells built
 * from CustomerModel. setModels swaps the list and refreshes it. getCount reports models.size(),
 * and getItemViewType sends position 0 to the top row and every other position to a cell that
 * shows models.get(position). Each cell shows the name, a progress badge looked up in the map from
 * AppFunctionUtils.getXiaoshouProgress, a company/position line, two blacklist badges and a call
 * button. Tapping the top row opens TongXunSearchActivity with type "xiaoshou".
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.sousuo.TongXunSearchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;
import java.util.Map;

public class XiaoShouAdapter extends BaseAdapter {
    private List<CustomerModel> models;
    /**
     * Loaded once, when the adapter is created, and keyed by the model's progress code. It may be
     * null, and getView checks for that before any lookup.
     */
    private Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();
    private static final int ITEM_TYEP_BOTTOM = 1;
    private static final int ITEM_TYPE_TOP = 0;
    /**
     * getViewTypeCount returns this value, so the list keeps a separate recycle pool for each row
     * type. A convertView handed to a cell is therefore always a cell view, and the getTag cast
     * depends on that.
     */
    private static final int ITEM_COUNT = 2;
    final Context mContext;

    public XiaoShouAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference and asks the list to rebind.
     */
    public void setModels(List<CustomerModel> models) {
        this.models = models;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn, not even the search row.
        return models == null ? 0 : models.size();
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
        View view = null;
        // The top row ignores convertView and is inflated again on every call.
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            view = View.inflate(mContext, R.layout.item_qirixinzeng_top, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "xiaoshou");
                    // The cast requires the adapter to be built with an Activity context.
                    UIAppManager.start((Activity) mContext, TongXunSearchActivity.class, bundle);
                }
            });
        } else if (getItemViewType(position) == ITEM_TYEP_BOTTOM) {
            XiaoShouViewHolder holder = null;
            // A new cell is inflated with its holder stored as the tag; a recycled cell reuses
            // that holder.
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.item_tongxunlu_xiaoshou_cell, null);
                holder = new XiaoShouViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (XiaoShouViewHolder) view.getTag();
            }

            final CustomerModel model = models.get(position);
            if (!TextUtils.isEmpty(model.getCustomerName())){
                // A name that StringTeldetoUtils.isNumber flags against the phone is shown through
                // MobileDisplay.show instead of as plain text.
                if (StringTeldetoUtils.isNumber(model.getCustomerName(),model.getCellPhone())){
                    holder.mTvName.setText(MobileDisplay.show(model.getCustomerName()));
                }else {
                    holder.mTvName.setText(model.getCustomerName());
                }
            }else {
                holder.mTvName.setText("");
            }
            // The badge shows only when the progress code and the map are both present.
            // Otherwise the badge is hidden so a recycled row does not keep an earlier one.
            if (model.getProgress() != null && progresMap != null) {
                String progress = progresMap.get(model.getProgress());
                if (!TextUtils.isEmpty(progress)) {
                    holder.mTvProgress.setVisibility(View.VISIBLE);
                    holder.mTvProgress.setText(progress);
                    holder.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                } else {
                    holder.mTvProgress.setVisibility(View.GONE);
                    holder.mTvProgress.setText("");
                    holder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                }
            } else {
                holder.mTvProgress.setVisibility(View.GONE);
                holder.mTvProgress.setText("");
                holder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
            }
            // Builds the subtitle. Company "A" with position "B" gives "A/B". Only one of the two
            // shows that one alone. Neither leaves the buffer empty, and the line below is then
            // hidden.
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(model.getCompany()) && !TextUtils.isEmpty(model.getPosition())) {
                buffer.append(model.getCompany() + "/" + model.getPosition());
            } else {
                if (!TextUtils.isEmpty(model.getCompany())) {
                    buffer.append(model.getCompany());
                }
                if (!TextUtils.isEmpty(model.getPosition())) {
                    buffer.append(model.getPosition());
                }
            }
            if (TextUtils.isEmpty(buffer.toString())) {
                holder.mTvContent.setText("");
                holder.mTvContent.setVisibility(View.GONE);
            } else {
                holder.mTvContent.setText(buffer.toString());
                holder.mTvContent.setVisibility(View.VISIBLE);
            }

            // The two blacklist checks are independent, so both badges can show on the same row.
            if (AppBlackListUtils.isExBlackNumber(model.getCellPhone())){
                holder.mTvheimingdan.setVisibility(View.VISIBLE);
            }else {
                holder.mTvheimingdan.setVisibility(View.GONE);
            }

            if (AppBlackListUtils.isGetBlackList(model.getCellPhone())){
                holder.mtvJinzhi.setVisibility(View.VISIBLE);
            }else {
                holder.mtvJinzhi.setVisibility(View.GONE);
            }

            // The call icon is hidden when PhoneUtil.isStart9 is true for the number.
            if (PhoneUtil.isStart9(model.getCellPhone())) {
                holder.mIvPhone.setVisibility(View.GONE);
            } else {
                holder.mIvPhone.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every bind so that a recycled row calls its current
            // model. An empty phone number makes the tap do nothing.
            holder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(model.getCellPhone())) {
                        CallUtils.callWithPhone(mContext, model.getCellPhone(), model.getCustomerName());
                    }
                }
            });
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_TOP : ITEM_TYEP_BOTTOM;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    /**
     * Built once for each inflated cell and stored as its tag, so findViewById runs only when a
     * cell is first inflated.
     */
    class XiaoShouViewHolder {
        TextView mTvName;
        TextView mTvContent;
        ImageView mIvPhone;
        LLMediumTextView mTvProgress;
        LLMediumTextView mTvheimingdan,mtvJinzhi;

        XiaoShouViewHolder(View inflate) {
            mTvName = (TextView) inflate.findViewById(R.id.tv_name);
            mTvContent = (TextView) inflate.findViewById(R.id.tv_content);
            mIvPhone = (ImageView) inflate.findViewById(R.id.iv_phone);
            mTvProgress = (LLMediumTextView) inflate.findViewById(R.id.tv_progress);
            mtvJinzhi = inflate.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = inflate.findViewById(R.id.tv_heiming);
        }
    }
}
