/*
 * Shows a RecyclerView list of customers under a fixed search header, using a list handed in
 * through setModels. Row 0 is always the header, and every later row binds the CustomerModel at
 * the same index to a cell. Each cell shows a name, a sales progress label, a company/position
 * line and a call button. The progress labels come from a map read once when the adapter is built.
 * Taps on the header open the search screen with the type set by setCustomerType, and taps on a
 * cell go to the registered CustomerDataListener.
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
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.tongxunlu.sousuo.TongXunSearchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;
import java.util.Map;

public class GuanliCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once per adapter instance from AppFunctionUtils, mapping integer progress codes to
     * label text; it is not refreshed when models change.
     */
    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();

    private List<CustomerModel> models;
    private final Context mContext;
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;
    private CustomerDataListener listener;
    private String typeLexing;

    public GuanliCustomerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself and redraws every row. Row 0 is the header and cells read
     * models.get(position), so element 0 of the list is never shown as a customer. For example, a
     * list of 3 gives the header plus the customers at indices 1 and 2.
     */
    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the header disappears too.
        return models == null ? 0 : models.size();
    }

    /**
     * The value is read only when the header is tapped, so calling this after binding still
     * changes what the search screen receives.
     */
    public void setCustomerType(String leixing) {
        this.typeLexing = leixing;
    }

    public void setListener(CustomerDataListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only position 0 gets the header layout.
        if (viewType == ITEM_TYPE_TOP) {
            return new TopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_qirixinzeng_top, null));
        } else {
            return new CustomerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongxunlu_xiaoshou_cell, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            ((TopViewHolder) holder).mLlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", typeLexing);
                    // mContext must be an Activity here, or the cast throws.
                    UIAppManager.start((Activity) mContext, TongXunSearchActivity.class, bundle);
                }
            });
        } else {
            final CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
            final CustomerModel model = models.get(position);

            if (!TextUtils.isEmpty(model.getCustomerName())) {
                // When isNumber accepts the name against the phone number, the name is shown
                // through MobileDisplay.show instead of as-is.
                if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCellPhone())) {
                    customerViewHolder.mTvName.setText(MobileDisplay.show(model.getCustomerName()));
                } else {
                    customerViewHolder.mTvName.setText(model.getCustomerName());
                }
            } else {
                // The name is cleared explicitly so a recycled holder does not keep the previous
                // customer's name.
                customerViewHolder.mTvName.setText("");
            }

            // The label is looked up by the integer progress code. Without a code or a map, this
            // label is hidden.
            if (model.getProgress() != null && progresMap != null) {
                String progresString = progresMap.get(model.getProgress());
                if (!TextUtils.isEmpty(progresString)) {
                    customerViewHolder.mTvProgress.setVisibility(View.VISIBLE);
                    customerViewHolder.mTvProgress.setText(progresString);
                    customerViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                } else {
                    customerViewHolder.mTvProgress.setVisibility(View.GONE);
                    customerViewHolder.mTvProgress.setText("");
                    customerViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                }
            } else {
                customerViewHolder.mTvProgress.setVisibility(View.GONE);
                customerViewHolder.mTvProgress.setText("");
                customerViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
            }
            //处理右边内容,关于公司，职位
            StringBuffer contents = new StringBuffer();
            // Example: company "Sales Dept" and position "Manager" give "Sales Dept/Manager". With
            // only one of them set, that one is shown alone with no slash.
            if (!TextUtils.isEmpty(model.getCompany()) && !TextUtils.isEmpty(model.getPosition())) {
                contents.append(model.getCompany() + "/" + model.getPosition());
            } else {
                if (!TextUtils.isEmpty(model.getCompany()))
                    contents.append(model.getCompany());
                if (!TextUtils.isEmpty(model.getPosition()))
                    contents.append(model.getPosition());
            }
            if (TextUtils.isEmpty(contents.toString())) {//空的时候隐藏
                customerViewHolder.mTvContent.setText("");
                customerViewHolder.mTvContent.setVisibility(View.GONE);
            } else {//不空才显示
                customerViewHolder.mTvContent.setText(contents.toString());
                customerViewHolder.mTvContent.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on every bind and capture this row's model, so a tap acts on
            // the customer last bound to the holder. An empty phone number makes the tap do
            // nothing.
            customerViewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(model.getCellPhone())) {
                        CallUtils.callWithPhone(mContext, model.getCellPhone(), model.getCustomerName());
                    }
                }
            });
            customerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the value captured at binding, not looked up at tap time.
                        // With no listener set, the tap is ignored.
                        listener.itemClick(position, model);
                    }
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Header placement depends only on the index, not on the data.
        if (position == 0) {
            return ITEM_TYPE_TOP;
        } else {
            return ITEM_TYEP_BOTTOM;
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLlSearch;

        TopViewHolder(View itemView) {
            super(itemView);
            // The header layout must contain a RelativeLayout with id ll_search, or the cast
            // fails.
            mLlSearch = (RelativeLayout) itemView.findViewById(R.id.ll_search);
        }
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvContent;
        LLMediumTextView mTvProgress;
        ImageView mIvPhone;

        CustomerViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mIvPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
            mTvProgress = (LLMediumTextView) itemView.findViewById(R.id.tv_progress);
        }
    }

    /**
     * Implemented by the code hosting the list so it can react to a tapped customer cell.
     */
    public interface CustomerDataListener {
        void itemClick(int position, CustomerModel model);
    }
}
