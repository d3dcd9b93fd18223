/*
 * Adapter for the dialpad's T9 search results. It builds each row in code as a vertical pair of
 * texts, customer name over phone number, binds one CustomerModel per row and reports a tapped row
 * to the T9CallAdapterListener. The list is replaced as a whole through setPhoneModels, which
 * redraws everything.
 */
package com.teldeto.enterprisep.newitem.bohanpan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 拨号盘 T9 搜索结果：每行客户名与号码，点击回调 t9CallClick。
 */
public class T9CallAdapter extends RecyclerView.Adapter<T9CallAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Starts empty and is never null, so getItemCount needs no null check.
     */
    private List<CustomerModel> models = new ArrayList<>();
    private T9CallAdapterListener listener;

    public T9CallAdapter(Context context) {
        mContext = context;
    }

    public void setPhoneModels(List<CustomerModel> models) {
        // The given list itself is kept rather than a copy. A null list becomes empty, so the view
        // is cleared instead of failing.
        this.models = models == null ? new ArrayList<CustomerModel>() : models;
        notifyDataSetChanged();
    }

    public void setListener(T9CallAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        // 12 dp is converted with the screen density, for example 24 px at density 2.0, and used
        // as padding on all four sides.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(mContext);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setTextColor(Color.parseColor("#333333"));
        TextView phone = new TextView(mContext);
        phone.setTextColor(Color.parseColor("#999999"));
        row.addView(name);
        row.addView(phone);
        // The holder keeps the two TextViews, so binding never needs to look them up again.
        return new ViewHolder(row, name, phone);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CustomerModel model = models.get(position);
        holder.tvName.setText(model.getCustomerName());
        // The phone number is shown as MobileDisplay.show returns it, not as stored in the model.
        holder.tvPhone.setText(MobileDisplay.show(model.getCellPhone()));
        // A new listener is set on every bind so that it captures the model now in this row. The
        // field listener is read only at click time, so a listener set after binding still
        // receives the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.t9CallClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhone;

        ViewHolder(View itemView, TextView tvName, TextView tvPhone) {
            super(itemView);
            this.tvName = tvName;
            this.tvPhone = tvPhone;
        }
    }

    /**
     * Implemented by the screen that shows the results, and called with the model of the tapped
     * row.
     */
    public interface T9CallAdapterListener {
        void t9CallClick(CustomerModel model);
    }
}
