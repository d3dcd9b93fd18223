/*
 * ListView adapter for a list of customers. Each row shows the name, a company/position line, and
 * the sales-progress label from a map loaded once at construction. It also shows two blacklist
 * badges, checked per phone number. Tapping the phone icon places a call, and tapping the row
 * reports the position and customer to the CustomerDataListener. setModels swaps in the list and
 * asks the hosting ListView to lay out again.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import java.util.List;
import java.util.Map;

/**
 * 星标客户: the starred customers shown in a list at the top of MyKehuUIAdapter, one customer row each.
 */
public class XingBiaoAdapter extends BaseAdapter {
    private final Context mContext;
    private List<CustomerModel> models;
    private CustomerDataListener listener;
    /**
     * Read once when the adapter is built, so progress names that change later show only in a new
     * adapter. It is keyed by the customer's progress value.
     */
    private final Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();

    public XingBiaoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * requestLayout follows the redraw so the ListView measures again for the new number of rows.
     */
    public void setModels(List<CustomerModel> models, ListView listView) {
        this.models = models;
        notifyDataSetChanged();
        listView.requestLayout();
    }

    public void setListener(CustomerDataListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused views are rebound below field by field, so every text and visibility must be
            // set each time, or an old row's value would show.
            convertView = View.inflate(mContext, R.layout.item_tongxunlu_xiaoshou_cell, null);
        }
        final CustomerModel model = models.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvContent = convertView.findViewById(R.id.tv_content);
        ImageView ivPhone = convertView.findViewById(R.id.iv_phone);
        tvName.setText(TextUtils.isEmpty(model.getCustomerName()) ? "" : model.getCustomerName());
        // For example, company "A" and position "B" give "A/B", and only a position gives "B".
        // With neither, the line is hidden.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(model.getCompany())) {
            sb.append(model.getCompany());
        }
        if (!TextUtils.isEmpty(model.getPosition())) {
            sb.append(sb.length() > 0 ? "/" : "").append(model.getPosition());
        }
        tvContent.setText(sb.toString());
        tvContent.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
        // A null progress or map gives no label, and so does a progress with no entry in the map;
        // the label is then hidden.
        String progress = model.getProgress() == null || progresMap == null ? null : progresMap.get(model.getProgress());
        TextView tvProgress = convertView.findViewById(R.id.tv_progress);
        tvProgress.setText(progress);
        tvProgress.setVisibility(TextUtils.isEmpty(progress) ? View.GONE : View.VISIBLE);
        // The two badges come from two different AppBlackListUtils checks on the same phone
        // number.
        convertView.findViewById(R.id.tv_heiming).setVisibility(AppBlackListUtils.isExBlackNumber(model.getCellPhone()) ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_jinzhi).setVisibility(AppBlackListUtils.isGetBlackList(model.getCellPhone()) ? View.VISIBLE : View.GONE);
        // The risk badge is hidden for every row.
        convertView.findViewById(R.id.tv_fengxian).setVisibility(View.GONE);
        // Listeners are made anew on each bind and capture this row's model, so a reused view
        // calls and reports the right customer.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone number the tap does nothing.
                if (!TextUtils.isEmpty(model.getCellPhone())) {
                    CallUtils.callWithPhone(mContext, model.getCellPhone(), model.getCustomerName());
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(position, model);
                }
            }
        });
        return convertView;
    }

    public interface CustomerDataListener {
        void itemClick(int position, CustomerModel model);
    }
}
