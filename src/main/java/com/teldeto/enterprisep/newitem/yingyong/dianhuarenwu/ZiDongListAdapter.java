/*
 * Binds a list of CustomerModel rows into a RecyclerView, each showing the customer name and the
 * phone number as formatted by MobileDisplay.showRenwu. A tap on a row's phone icon is reported to
 * the registered cellItemListener with type 20 and that row's model. The list is held by reference
 * through setModels, so a caller that changes it in place must call notifyDataSetChanged itself.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.SingleClick;

import java.util.List;

public class ZiDongListAdapter extends RecyclerView.Adapter {

    /**
     * Not copied, and null until setModels is called; getItemCount treats null as zero rows.
     */
    private List<CustomerModel> models;
    cellItemListener listener;
    private Context mContext;

    public interface cellItemListener {
        void cellCickItem(int type, CustomerModel saveModel);
    }

    public ZiDongListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_zidong_list, null);
        return new ZiDongListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CustomerModel model = models.get(position);
        String name = model.getCustomerName();
        String cellPhone = MobileDisplay.showRenwu(model.getCellPhone());

        ZiDongListHolder viewHolder = (ZiDongListHolder) holder;
        // Name and number are joined by two tab characters.
        viewHolder.mTvName.setText(name + "\t\t" + cellPhone);
        // A new listener is set at each bind and captures this position's model, so a recycled
        // holder reports the row it currently shows.
        viewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                // Taps are ignored until setListener has been called.
                if (listener != null) {
                    listener.cellCickItem(20, model);
                }
            }
        });
    }

    public void setListener(cellItemListener listener) {
        this.listener = listener;
    }

    class ZiDongListHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private ImageView mIvPhone;

        public ZiDongListHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mIvPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
        }
    }
}
