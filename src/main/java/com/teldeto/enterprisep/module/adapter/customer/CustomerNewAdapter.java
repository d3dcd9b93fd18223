/*
 * Fills a load-more RecyclerView list with CustomerModel rows and groups them under sticky date
 * headers taken from each row's version string. Row binding shows name, position, company and a
 * progress badge, whose label is looked up in a progress list cached as JSON in CacheManager.
 * getHeaderId turns the version's day into a millisecond value so rows from one day share a
 * header. onBindHeaderViewHolder shows that day through DateUtils.stringToYMD. Row, long and icon
 * clicks go to one RecyclerViewListener, which must be set before holders are created.
 */
package com.teldeto.enterprisep.module.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CustomerNewAdapter extends BaseLoadMoreAdapter<CustomerModel> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Read once by each ItemViewHolder constructor. Holders built while it is null report no
     * clicks.
     */
    private RecyclerViewListener listener;
    private Context mContext;


    public CustomerNewAdapter(Context mContext, RecyclerView rv) {
        super(rv);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_new, parent, false));
    }

    /**
     * Binds one row. Nothing here sets the visibility of the call and message icons, so they stay
     * as inflated whatever the phone value is.
     */
    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel model) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.getCustomerName())) {
            // When StringTeldetoUtils.isNumber holds for the name and the phone, the name is shown
            // through MobileDisplay.show.
            if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCellPhone())) {
                itemHolder.tv_name.setText(MobileDisplay.show( model.getCustomerName() ));
            } else {
                itemHolder.tv_name.setText(model.getCustomerName());
            }
        } else {
            itemHolder.tv_name.setText("");
        }

        if (!TextUtils.isEmpty(model.getPosition())) {
            itemHolder.tv_major.setVisibility(View.VISIBLE);
            itemHolder.tv_major.setText(model.getPosition());
        } else {
            itemHolder.tv_major.setVisibility(View.GONE);
            itemHolder.tv_major.setText("");
        }

        if (!TextUtils.isEmpty(model.getCompany())) {
            itemHolder.tv_company.setVisibility(View.VISIBLE);
            itemHolder.tv_company.setText(model.getCompany());
        } else {
            itemHolder.tv_company.setVisibility(View.GONE);
            itemHolder.tv_company.setText("");
        }


        // The lookup map is rebuilt on every bind from the cached JSON and stays empty unless the
        // parsed code equals "10000".
        Map<Integer, String> map = new HashMap<>();
        // A progress of null, 0 or -1 hides and clears the badge. Any other value goes on to
        // colour selection and name lookup.
        if (model.getProgress() != null && model.getProgress() != 0&&model.getProgress()!=-1) {
            String progresses = CacheManager.getProgresses();
            if (!TextUtils.isEmpty(progresses)) {
                ProgressesModel progressModel = GsonUtils.object(progresses, ProgressesModel.class);
                if (progressModel.getCode().equals("10000")) {
                    for (ProgressesModel.DataBean bean : progressModel.getData()) {
                        map.put(bean.getId(), bean.getName());
                    }
                }
            }

            // The split at 5 picks the colour. For example, 2 gives blue and 8 gives yellow.
            // Values below -1 also fall on the blue side.
            if (model.getProgress() <= 5) {
                itemHolder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);
            } else {
                itemHolder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);
            }
            itemHolder.tv_progress.setVisibility(View.VISIBLE);
            // A progress id with no cached name hides the badge again after it was made visible.
            if (!TextUtils.isEmpty(map.get(model.getProgress()))) {
                itemHolder.tv_progress.setText(map.get(model.getProgress()));
            } else {
                itemHolder.tv_progress.setVisibility(View.GONE);
            }

        } else {
            itemHolder.tv_progress.setVisibility(View.GONE);
            itemHolder.tv_progress.setText("");
        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tag;
        private ImageView iv_phone;
        private ImageView iv_message;
        private TextView tv_name;
        private TextView tv_major;
        private TextView tv_company;
        private TextView tv_progress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
            iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
            iv_message = (ImageView) itemView.findViewById(R.id.iv_message);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_major = (TextView) itemView.findViewById(R.id.tv_major);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);

            if (listener != null) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
                // Returning true consumes the long press, so the row click listener does not also
                // fire.
                itemView.setOnLongClickListener(l -> {
                    if (listener != null) {
                        listener.OnItemLongClickListener(l, getAdapterPosition());
                    }
                    return true;
                });
                // The call and message icons share the child-click callback, and the receiver
                // tells them apart by the clicked view.
                iv_phone.setOnClickListener(c -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(c, getAdapterPosition());
                    }
                });
                iv_message.setOnClickListener(m -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(m, getAdapterPosition());
                    }
                });
            }

        }
    }

    //下面是 粘性头
    @Override
    public long getHeaderId(int position) {
        // Rows with a null or unparseable version all get 0, so they fall under one shared header.
        long resultId = 0;
        // An empty or null mData also yields 0. mData.get still requires the position to lie
        // inside the list.
        if (mData != null && mData.size() > 0) {
            CustomerModel customerModel = mData.get(position);
            if (customerModel.getVersion() != null) {
                String dateStr = customerModel.getVersion();
                // SimpleDateFormat.parse(String) reads only the leading part of the text, so any
                // time after the day is ignored. Every version on the same day therefore gives the
                // same id.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = sdf.parse(dateStr);
                    // The id is the epoch milliseconds of that day's midnight in the device's
                    // default time zone. One header per day holds only if rows from the same day
                    // are adjacent.
                    resultId = date.getTime();
                } catch (ParseException e) {
                    // A parse failure only prints the trace, and resultId keeps 0.
                    e.printStackTrace();
                }
            }
        }
        return resultId;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LetterHolder) {
            LetterHolder letterHolder = (LetterHolder) holder;
            // Guards the same empty list as getHeaderId before reading mData at position.
            if (mData != null && mData.size() > 0) {
                CustomerModel customerModel = mData.get(position);
                // When the version is null the header text is cleared, so a recycled header does
                // not keep its previous label.
                if (customerModel.getVersion() != null) {
                    String time = mData.get(position).getVersion();
                    // DateUtils.stringToYMD formats the raw version for display. The header id, by
                    // contrast, comes from the parse in getHeaderId.
                    String dateText = DateUtils.stringToYMD(time);
                    letterHolder.tv_tetter.setText(dateText);

                } else {
                    letterHolder.tv_tetter.setText("");
                }

            }
        }
    }

    /**
     * Header holder for widget_letter, reused here for date labels. tv_tetter is its only bound
     * view.
     */
    class LetterHolder extends RecyclerView.ViewHolder {
        private TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * Must run before holders are created. A later replacement reaches rows that are already
     * wired, because their lambdas read this field at click time.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
