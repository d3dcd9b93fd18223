/*
 * Adapter for a customer list with sticky letter headers. Position 0 is always a search row and
 * every later position is a customer cell, so callers must put a placeholder model at index 0.
 * Header ids come from the first character of each model's nameSort, so neighbouring customers
 * with the same initial share one sticky header, and "*" is shown as the followed-customers
 * section. Tapping a cell goes to the CustomerDataListener, the phone icon dials, and the search
 * row opens CustomerSearchActivity with typeLexing. Progress labels are looked up in a map read
 * when the adapter is created.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.mycustomer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.leo.magic.annotation.RunOnUIThread;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module.activity.customer.CustomerSearchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.MultiplTextView;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.List;
import java.util.Map;

public class MyCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * top
     */
    private static final int ITEM_TYPE_TOP = 0;

    /**
     * bottom
     */
    private static final int ITEM_TYEP_BOTTOM = 1;
    /**
     * Held by reference: setModels stores the caller's list as given, and later changes to it show
     * up after the next notify.
     */
    private List<CustomerModel> models;
    /**
     * Forwarded to the search screen as "type". It stays null until setCustomerType is called.
     */
    private String typeLexing;

    private CustomerDataListener listener;

    private Context mContext;
    /**
     * Read once per adapter instance. Keys are the models' getProgress values and values are the
     * label text.
     */
    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();


    public MyCustomerAdapter(Context context) {
        this.mContext = context;

    }

    @RunOnUIThread
    public void setModels(List<CustomerModel> models) {
        this.models = models;
        // Rebinds every visible row. There is no per-item diffing.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter shows nothing.
        return models == null ? 0 : models.size();
    }

    /**
     * 设置点击打开类型
     *
     * @param type
     */
    public void setCustomerType(String type) {
        this.typeLexing = type;
    }

    public void setListener(CustomerDataListener listener) {
        this.listener = listener;
    }

    /**
     * The "preLoaderId" the list was opened with; -1 unless a screen opened it to pick a customer.
     */
    private int preLoaderId = -1;

    public void setPreLoaderId(int preLoaderId) {
        this.preLoaderId = preLoaderId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_qirixinzeng_top, parent, false);
            return new TopViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tongxunlu_xiaoshou_cell, parent, false);
            return new CustomerViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            TopViewHolder vh = (TopViewHolder) holder;
            vh.mLlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("type", typeLexing);
                    // This cast requires the Context passed to the constructor to be an Activity.
                    UIAppManager.start((Activity) MyCustomerAdapter.this.mContext, CustomerSearchActivity.class, bundle);

                }
            });
        } else {

            CustomerViewHolder vh = (CustomerViewHolder) holder;


            // The position and model are captured here for the click listeners below. Those
            // listeners are replaced on every bind, so a recycled holder never keeps another row's
            // model.
            final CustomerModel model = models.get(position);
            if (!TextUtils.isEmpty(model.getCustomerName())) {
                vh.mTvName.setText(model.getCustomerName());
            } else {
                vh.mTvName.setText("");
            }

            //进度
            if (model.getProgress() != null && progresMap != null) {
                String progress = progresMap.get(model.getProgress());
                if (!TextUtils.isEmpty(progress)) {
                    vh.mTvProgress.setText(progress);
                    vh.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                } else {
                    vh.mTvProgress.setText("");
                    vh.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                }
            } else {
                vh.mTvProgress.setText("");
                vh.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
            }

            // For company "Acme" and position "Manager" this builds "Acme/Manager". With only one
            // of them, that value is used alone. With neither, the content line is hidden below.
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(model.getCompany()) && !TextUtils.isEmpty(model.getPosition())) {
                stringBuffer.append(model.getCompany() + "/" + model.getPosition());
            } else if (!TextUtils.isEmpty(model.getCompany())) {
                    stringBuffer.append(model.getCompany());
            } else if (!TextUtils.isEmpty(model.getPosition())) {
                    stringBuffer.append(model.getPosition());
            }


            if (TextUtils.isEmpty(stringBuffer.toString())) {
                vh.mTvContent.setText("");
                vh.mTvContent.setVisibility(View.GONE);
            } else {
                vh.mTvContent.setText(stringBuffer.toString());
                vh.mTvContent.setVisibility(View.VISIBLE);
            }
            vh.mIvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with no cell phone ignore taps on the phone icon.
                    if (!TextUtils.isEmpty(model.getCellPhone())) {
                        CallUtils.callWithPhone(mContext, model.getCellPhone(), model.getCustomerName());
                    }
                }
            });

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional. Without one, taps on a cell do nothing.
                    if (listener != null) {
                        listener.itemClick(position, model);
                    }
                }
            });


        }

    }

    @Override
    public long getHeaderId(int position) {

        // The search row gets -1, so it has no header. Other rows use the character code of their
        // first nameSort character, so "B..." gives 66. Rows without a nameSort also get -1.
        if (position == 0) {
            return -1;
        } else
            return models != null && !TextUtils.isEmpty(models.get(position).getNameSort()) ? models.get(position).getNameSort().charAt(0) : -1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_letter_customer, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        LetterHolder vh = ((LetterHolder) holder);
        // Position 0 is skipped. A row with an empty nameSort leaves the holder as it was last
        // bound.
        if (position > 0) {

            if (models != null && models.size() > 0 && !TextUtils.isEmpty(models.get(position).getNameSort())) {
                // "*" marks the followed-customers group: the icon and the fixed title are shown
                // instead of a letter.
                if (models.get(position).getNameSort().equals("*")) {
                    vh.mIvGuanzhu.setVisibility(View.VISIBLE);
                    vh.mTvTetter2.setVisibility(View.GONE);
                    vh.mTvTetter1.setText("特别关注");
                } else {
                    vh.mIvGuanzhu.setVisibility(View.GONE);
                    vh.mTvTetter1.setVisibility(View.GONE);
                    vh.mTvTetter2.setText(models.get(position).getNameSort());

                }
            }

        }

    }

    public int getPositionForSection(String sectionTitle) {// 用于字母快速索引
        // The scan starts at 1 to skip the search row and returns the first match. The match is
        // exact after upper-casing, so nameSort "b" matches "B" but "bc" does not. It returns -1
        // when no row matches.
        for (int i = 1; i < getItemCount(); i++) {
            String start = models.get(i).getNameSort();
            String section = !TextUtils.isEmpty(start) ? start.toUpperCase() : "";
            if (section.equals(sectionTitle)) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public int getItemViewType(int position) {

        // Only the first position is the search row. Every other position uses the customer cell
        // layout.
        if (position == 0) {
            return ITEM_TYPE_TOP;
        } else
            return ITEM_TYEP_BOTTOM;
    }

    /**
     * Receives the position and model captured at bind time.
     */
    public interface CustomerDataListener {
        void itemClick(int position, CustomerModel model);
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLlSearch;


        TopViewHolder(View view) {
            super(view);
            mLlSearch = view.findViewById(R.id.ll_search);

        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvTetter1, mTvTetter2;
        ImageView mIvGuanzhu;

        public LetterHolder(View itemView) {
            super(itemView);
            mIvGuanzhu = itemView.findViewById(R.id.iv_guanzhu);
            mTvTetter1 = itemView.findViewById(R.id.tv_tetter);
            mTvTetter2 = itemView.findViewById(R.id.tv_tetter2);
        }
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {

        MultiplTextView mTvName, mTvContent;
        ImageView mIvPhone;
        LLMediumTextView mTvProgress;

        CustomerViewHolder(View view) {
            super(view);
            mTvName = view.findViewById(R.id.tv_name);
            mTvContent = view.findViewById(R.id.tv_content);
            mIvPhone = view.findViewById(R.id.iv_phone);
            mTvProgress = view.findViewById(R.id.tv_progress);
        }
    }
}
