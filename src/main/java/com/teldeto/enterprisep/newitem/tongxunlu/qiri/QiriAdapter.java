/*
 * Feeds a ListView of CustomerModel rows with two row kinds. Position 0 is always a search header
 * whose tap opens TongXunSearchActivity. Every other position shows the customer at the same index
 * of models. QiriNewActivity puts an empty placeholder model at index 0, so list positions and
 * list indexes line up. Each customer row shows the name (masked when it is a number), company and
 * position, creation time, a progress label, two blacklist badges and a call button.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.qiri;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class QiriAdapter extends BaseAdapter {


    private List<CustomerModel> models;
    /**
     * Read once when the adapter is built and keyed by the model's Integer progress; it may be
     * null, which getView checks before any lookup.
     */
    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();
    final Context mContext;
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;
    /**
     * Must equal the number of distinct values getItemViewType returns, because ListView keeps one
     * recycle pool per view type.
     */
    private static final int ITEM_COUNT = 2;


    public QiriAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference, so the caller can later edit that list in place and call
     * notifyDataSetChanged without calling this again.
     */
    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set there are zero rows, not even the search header.
        if (models == null) {
            return 0;
        } else {
            return models.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Three models give the header at 0 and customer rows at 1 and 2, so whatever model sits
        // at index 0 is never drawn.
        return position == 0 ? ITEM_TYPE_TOP : ITEM_TYEP_BOTTOM;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_TOP) {
            SearchViewHolder mSearchViewHolder = null;
            // The header is inflated anew on every call and convertView is not reused for it, so
            // no tag is needed.
            view = View.inflate(mContext, R.layout.item_qirixinzeng_top, null);
            mSearchViewHolder = new SearchViewHolder(view);
        } else {
            BottommViewHolder mViewHolder = null;
            // ListView only passes back a convertView of the same view type, so the tag read below
            // is always a BottommViewHolder.
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.item_qirixinzeng, null);
                mViewHolder = new BottommViewHolder(view);
                view.setTag(mViewHolder);//设置tag
            } else {
                view = convertView;
                mViewHolder = (BottommViewHolder) view.getTag();
            }
            CustomerModel customerItem = models.get(position);
            if (!TextUtils.isEmpty(customerItem.getCustomerName())) {
                // When StringTeldetoUtils.isNumber holds for the name and phone, the name is shown
                // through MobileDisplay.show instead of as it is.
                if (StringTeldetoUtils.isNumber(customerItem.getCustomerName(), customerItem.getCellPhone())) {
                    mViewHolder.mTvName.setText(MobileDisplay.show(customerItem.getCustomerName()));
                } else {
                    mViewHolder.mTvName.setText(customerItem.getCustomerName());
                }
            } else {
                mViewHolder.mTvName.setText("");
            }

            // Company "A" with position "B" gives "A/B"; with only one of them, that one is shown
            // alone; with neither, the line is hidden.
            StringBuffer gongyouyi = new StringBuffer();
            if (!TextUtils.isEmpty(customerItem.getCompany()) && !TextUtils.isEmpty(customerItem.getPosition())) {
                gongyouyi.append(customerItem.getCompany() + "/" + customerItem.getPosition());
            } else {
                if (!TextUtils.isEmpty(customerItem.getCompany())) {
                    gongyouyi.append(customerItem.getCompany());
                }
                if (!TextUtils.isEmpty(customerItem.getPosition())) {
                    gongyouyi.append(customerItem.getPosition());
                }
            }


            // Each field is set on every branch, because a recycled row would otherwise keep the
            // text or visibility of the customer it showed before.
            if (TextUtils.isEmpty(gongyouyi.toString())) {
                mViewHolder.mTvContent.setText("");
                mViewHolder.mTvContent.setVisibility(View.GONE);
            } else {
                mViewHolder.mTvContent.setText(gongyouyi.toString());
                mViewHolder.mTvContent.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(customerItem.getCreatedTime())) {
                mViewHolder.mTvTime.setText(customerItem.getCreatedTime() + " 新增");
            } else {
                mViewHolder.mTvTime.setText("");
            }


            // A missing progress value, a null map or a value with no label all clear the text and
            // give a transparent background.
            if (customerItem.getProgress() != null && progresMap != null) {
                String progress = progresMap.get(customerItem.getProgress());
                if (!TextUtils.isEmpty(progress)) {
                    mViewHolder.mTvProgress.setText(progress);
                    mViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                } else {
                    mViewHolder.mTvProgress.setText("");
                    mViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                }
            } else {
                mViewHolder.mTvProgress.setText("");
                mViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
            }

            // The two blacklist checks are independent, so a row can show both badges, one badge
            // or neither.
            if (AppBlackListUtils.isExBlackNumber(customerItem.getCellPhone())) {
                mViewHolder.mTvHeiming.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mTvHeiming.setVisibility(View.GONE);
            }

            if (AppBlackListUtils.isGetBlackList(customerItem.getCellPhone())) {
                mViewHolder.mTvJinzhi.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mTvJinzhi.setVisibility(View.GONE);
            }

            // The call button is hidden when PhoneUtil.isStart9 holds for the phone number.
            if (PhoneUtil.isStart9(customerItem.getCellPhone())) {
                mViewHolder.mIvPhone.setVisibility(View.GONE);
            } else {
                mViewHolder.mIvPhone.setVisibility(View.VISIBLE);
            }

            //给按钮点击事件
            mViewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                // A new listener is set on every bind so that a recycled row calls its current
                // customer, not the one it was first built for; nothing is dialed when the phone
                // is empty.
                @SingleClick
                @Override
                public void onClick(View v) {
                    //打电话

                    if (!TextUtils.isEmpty(customerItem.getCellPhone())) {
                        CallUtils.callWithPhone(mContext, customerItem.getCellPhone(), customerItem.getCustomerName());
                    }
                }
            });
        }

        return view;
    }

    /**
     * Casts mContext to Activity when tapped, so the adapter must be built with an Activity;
     * QiriNewActivity passes itself.
     */
    class SearchViewHolder {
        RelativeLayout mLlSearch;//顶部搜索框

        SearchViewHolder(View view) {
            mLlSearch = (RelativeLayout) view.findViewById(R.id.ll_search);
            mLlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The search screen receives the string "xinzeng" under the key "type".
                    bundle.putString("type", "xinzeng");
                    UIAppManager.start((Activity) mContext, TongXunSearchActivity.class, bundle);
                }
            });
        }
    }

    class BottommViewHolder {
        TextView mTvName;
        LLMediumTextView mTvProgress;
        LLMediumTextView mTvJinzhi;
        LLMediumTextView mTvHeiming;
        RelativeLayout mRlTop;
        TextView mTvContent;//工作单位/职位
        TextView mTvTime;
        ImageView mIvPhone;//手机

        /**
         * Looks each row child up once, when the row is inflated, so recycled rows skip
         * findViewById.
         */
        BottommViewHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvProgress = (LLMediumTextView) view.findViewById(R.id.tv_progress);
            mTvJinzhi = (LLMediumTextView) view.findViewById(R.id.tv_jinzhi);
            mTvHeiming = (LLMediumTextView) view.findViewById(R.id.tv_heiming);
            mRlTop = (RelativeLayout) view.findViewById(R.id.rl_top);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mIvPhone = (ImageView) view.findViewById(R.id.iv_phone);
        }
    }
}
