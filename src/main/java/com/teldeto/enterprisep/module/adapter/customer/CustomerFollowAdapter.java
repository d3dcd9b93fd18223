/*
 * Fills a load-more RecyclerView list with CustomerModel rows and supplies sticky headers grouped
 * by the first character of each row's nameSort. onBindNormalViewHolder fills name, position and
 * company. It also sets a progress badge whose label comes from a progress list cached as JSON in
 * CacheManager. It hides the call and message icons when PhoneUtil.isStartWithLetterOrEmpty holds
 * for the phone. The sticky-header code calls getHeaderId, onCreateHeaderViewHolder and
 * onBindHeaderViewHolder against the same mData the rows use. Row, long and icon clicks all go to
 * one RecyclerViewListener, which must be set before holders are created.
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
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 我跟进的客户
 */
public class CustomerFollowAdapter extends BaseLoadMoreAdapter<CustomerModel> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Read once by each ItemViewHolder constructor, so it must be set before rows are created.
     */
    private RecyclerViewListener listener;
    private Context mContext;

    public CustomerFollowAdapter(Context mContext, RecyclerView rv) {
        super(rv);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_follow, parent, false));
    }

    /**
     * Binds one row. A null model returns early and leaves the recycled holder's old content.
     */
    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel model) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (model == null) {
            return;
        }

        //手机号为空或以字母开头时，不显示 电话、消息按钮
        ViewUtil.gone(itemHolder.iv_phone, PhoneUtil.isStartWithLetterOrEmpty(model.getCellPhone()));
        // The same check runs for both icons, so they are always shown or hidden together.
        ViewUtil.gone(itemHolder.iv_message, PhoneUtil.isStartWithLetterOrEmpty(model.getCellPhone()));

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


        // The id-to-name map is rebuilt from the cached JSON on every bind, so a new cache value
        // shows on the next bind without any adapter state.
        Map<Integer, String> map = new HashMap<>();
        // A progress of null, 0 or -1 hides the badge and clears its text.
        if (model.getProgress() != null && model.getProgress() != 0&&model.getProgress()!=-1) {
            String progresses = CacheManager.getProgresses();
            if (!TextUtils.isEmpty(progresses)) {
                // The map is filled only when the parsed response code equals "10000". Otherwise
                // it stays empty, and the lookup below hides the badge.
                ProgressesModel progressModel = GsonUtils.object(progresses, ProgressesModel.class);
                if (progressModel.getCode().equals("10000")) {
                    for (ProgressesModel.DataBean bean : progressModel.getData()) {
                        map.put(bean.getId(), bean.getName());
                    }
                }
            }

            // A progress of 5 or less, including negatives below -1, gets the blue background; 6
            // and above get the yellow one. For example, 3 gives blue and 7 gives yellow.
            if (model.getProgress() <= 5) {
                itemHolder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);
            } else {
                itemHolder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);
            }
            itemHolder.tv_progress.setVisibility(View.VISIBLE);
            // The badge has just been made visible, but it is hidden again when the cache has no
            // name for this id. For example, progress 4 with no entry 4 hides it.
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
                // Returning true consumes the long press, so no normal click fires after it.
                itemView.setOnLongClickListener(l -> {
                    if (listener != null) {
                        listener.OnItemLongClickListener(l, getAdapterPosition());
                    }
                    return true;
                });
                // Both icons report through the child-click callback. The receiver tells them
                // apart by the view it is passed.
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
        // The header id is the first character of getNameSort, or -1 when nameSort is empty.
        // Adjacent rows with the same initial share one header, and one header per
        // letter only holds if the data is sorted by nameSort.
        String nameSort = mData.get( position ).getNameSort();
        // charAt(0) widens to its UTF-16 value as the id. For example, nameSort "Li" gives 'L',
        // which is 76. The value -1 cannot clash with any character value.
        return TextUtils.isEmpty(nameSort) ? -1 : nameSort.charAt(0);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_letter, parent, false));
    }

    /**
     * Shows the whole nameSort, not just its first character. When nameSort is empty the text is
     * left as it was, so a recycled header may keep an earlier label.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LetterHolder) {
            LetterHolder letterHolder = (LetterHolder) holder;
            if (!TextUtils.isEmpty(mData.get(position).getNameSort())) {
                letterHolder.tv_tetter.setText(mData.get( position ).getNameSort());

            }
        }
    }

    /**
     * Header holder for widget_letter. tv_tetter is the only view it binds.
     */
    class LetterHolder extends RecyclerView.ViewHolder {
        private TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * Replacing a listener reaches rows that are already wired, because their lambdas read the
     * field at click time. Setting the first listener after holders exist wires none of them.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
