/*
 * Shows a customer list in a RecyclerView with a search header at position 0 and a customer row
 * for each later index of the model list. Each row shows the name, a sales-progress label looked
 * up in a map loaded once at construction, and company/position text, and tapping the phone icon
 * dials the customer's cell phone. A selection mode, switched on by setModelsShows, changes a row
 * tap from a listener callback into flipping the model's select flag and rebinding that row. The
 * host supplies the models, the customer type passed on to the search screen, and the listener
 * that receives item and selection callbacks. getPositionForSection finds the first row whose sort
 * key matches a section string.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.guanli;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.sousuo.TongXunSearchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;
import java.util.Map;

public class GuanLiCustomersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;
    final Context mContext;
    /**
     * Maps progress codes to display labels. It is read once when the adapter is built and may be
     * null, in which case binding hides the label.
     */
    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();
    /**
     * When true, rows show select icons and a tap toggles selection instead of reporting an item
     * click.
     */
    boolean isShow = false;
    String typeLexing;
    CustomerDataListener listener;
    /**
     * Index 0 is covered by the search header, so the model stored there is never bound, yet
     * getItemCount still counts it, giving the header plus size-1 customer rows.
     */
    private List<CustomerModel> models;

    public GuanLiCustomersAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Switches selection mode and rebinds every visible row.
     */
    public void setModelsShows(List<CustomerModel> models, boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so not even the header appears until setModels is called.
        return models == null ? 0 : models.size();
    }

    public void setCustomerType(String typeLexing) {
        this.typeLexing = typeLexing;
    }

    public void setListener(CustomerDataListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TOP) {
            // Position 0 maps to ITEM_TYPE_TOP through getItemViewType, and every other position
            // gets the customer cell layout.
            return new TopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_qirixinzeng_top, null));
        } else {
            return new CustomerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongxunlu_xiaoshou_cell, null));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            ((TopViewHolder) holder).mLlSearch.setOnClickListener(
                    new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", typeLexing);
                            // The cast requires the adapter to be built with an Activity context.
                            // The search screen gets typeLexing under the key "type".
                            UIAppManager.start((Activity) mContext, TongXunSearchActivity.class, bundle);
                        }
                    });
        } else {
            final CustomerViewHolder holder1 = (CustomerViewHolder) holder;
            final CustomerModel model = models.get(position);
            if (TextUtils.isEmpty(model.getCustomerName())) {
                holder1.mTvName.setText("");
            } else {
                // When the helper judges the name numeric with respect to the cell phone, it goes
                // through MobileDisplay.show before display; otherwise it is shown as is.
                if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCellPhone())) {
                    holder1.mTvName.setText(MobileDisplay.show(model.getCustomerName()));
                } else {
                    holder1.mTvName.setText(model.getCustomerName());
                }
            }

            // Every branch sets text, visibility and background, because a recycled holder would
            // otherwise keep the previous customer's label.
            if (model.getProgress() != null && progresMap != null) {
                String progress = progresMap.get(model.getProgress());
                if (!TextUtils.isEmpty(progress)) {
                    holder1.mTvProgress.setVisibility(View.VISIBLE);
                    holder1.mTvProgress.setText(progress);
                    holder1.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                } else {
                    holder1.mTvProgress.setText("");
                    holder1.mTvProgress.setVisibility(View.GONE);
                    holder1.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                }
            } else {
                holder1.mTvProgress.setText("");
                holder1.mTvProgress.setVisibility(View.GONE);
                holder1.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
            }

            StringBuffer stringBuffer = new StringBuffer();
            // For example, company "Sales" and position "Lead" give "Sales/Lead", while with only
            // one of them set, that value alone is shown with no slash.
            if (!TextUtils.isEmpty(model.getCompany()) && !TextUtils.isEmpty(model.getPosition())) {
                stringBuffer.append(model.getCompany() + "/" + model.getPosition());
            } else {
                if (!TextUtils.isEmpty(model.getCompany())) {
                    stringBuffer.append(model.getCompany());
                }
                if (!TextUtils.isEmpty(model.getPosition())) {
                    stringBuffer.append(model.getPosition());
                }
            }

            // The line is hidden with GONE when neither field is set, so the row keeps no space
            // for an empty line.
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                holder1.mTvContent.setText("");
                holder1.mTvContent.setVisibility(View.GONE);
            } else {
                holder1.mTvContent.setText(stringBuffer.toString());
                holder1.mTvContent.setVisibility(View.VISIBLE);
            }

            // In selection mode the left spacer replaces the other view, and the icon reflects the
            // model's current select flag.
            if (isShow) {
                holder1.view_left_30.setVisibility(View.VISIBLE);
                holder1.view.setVisibility(View.GONE);
                holder1.mIvSelect.setVisibility(View.VISIBLE);
                if (model.getSelect()) {
                    holder1.mIvSelect.setImageResource(R.mipmap.bind_xuanze);
                } else {
                    holder1.mIvSelect.setImageResource(R.mipmap.bind_weixuan);
                }

                holder1.mIvSelect.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        TeldeToLog.d(model.getSelect() + "===getSelect===");
                        // This is the position captured at bind time. setSelectImage flips the
                        // flag, rebinds that row and informs the listener.
                        setSelectImage(model, position);
                    }
                });

            } else {
                holder1.mIvSelect.setVisibility(View.GONE);
                holder1.view_left_30.setVisibility(View.GONE);
                holder1.view.setVisibility(View.VISIBLE);
            }

            holder1.mIvPhone.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // An empty phone number makes the tap do nothing.
                    if (!TextUtils.isEmpty(model.getCellPhone())) {
                        CallUtils.callWithPhone(mContext, model.getCellPhone(), model.getCustomerName());
                    }
                }
            });

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // isShow is read at click time, not at bind time, so the current mode decides
                    // between toggling selection and the item callback.
                    if (isShow) {
                        setSelectImage(model, position);
                    } else {
                        if (listener != null) {
                            listener.itemClick(position, model);
                        }
                    }
                }
            });
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLlSearch;

        TopViewHolder(View itemView) {
            super(itemView);
            mLlSearch = (RelativeLayout) itemView.findViewById(R.id.ll_search);
        }
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhone;
        TextView mTvName;
        TextView mTvContent;
        LLMediumTextView mTvProgress;
        ImageView mIvSelect;
        View view, view_left_30;

        CustomerViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mIvPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
            mTvProgress = (LLMediumTextView) itemView.findViewById(R.id.tv_progress);
            mIvSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            view = itemView.findViewById(R.id.view);
            view_left_30 = itemView.findViewById(R.id.view_left_30);
        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvTetter2;

        public LetterHolder(View itemView) {
            super(itemView);
            mTvTetter2 = (LLMediumTextView) itemView.findViewById(R.id.tv_tetter2);
        }

    }

    /**
     * Toggles select, then refreshes the row so onBindViewHolder redraws the icon. The listener
     * must be set before selection mode is used, because it is called here without a null check.
     */
    final void setSelectImage(CustomerModel model, int position) {
        model.setSelect(!model.getSelect());
        notifyItemChanged(position);
        listener.itemSelectClick(position, model);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other index is a customer row.
        return position == 0 ? ITEM_TYPE_TOP : ITEM_TYEP_BOTTOM;
    }

    public interface CustomerDataListener {
        void itemClick(int position, CustomerModel model);

        void itemSelectClick(int position, CustomerModel model);
    }

    public int getPositionForSection(String section) {
        // Position 0 is the search header, so the scan starts at 1.
        for (int i = ITEM_TYEP_BOTTOM; i < getItemCount(); i++) {
            // The whole sort key, upper-cased, must equal section. A key "b" matches "B", while a
            // null or empty key becomes "" and matches only an empty section. The first match is
            // returned, or -1 when there is none.
            String sortStr = models.get(i).getNameSort();
            String firstStr = TextUtils.isEmpty(sortStr) ? "" : sortStr.toUpperCase();
            if (firstStr.equals(section)) {
                return i;
            }
        }

        return -1;
    }
}
