/*
 * Adapter for a customer list built on BaseLoadMoreAdapter, with a sticky letter header for each
 * run of rows that share the first character of nameSort. Each row shows the masked name, a status
 * tag, position, company, and a sales-progress label looked up from cached JSON.
 * getPositionForSection gives the first row for a given letter, so an index bar can jump to it.
 * The listener has to be set before any row holder is created, because holders wire their click
 * handlers only if a listener exists when they are built.
 */
package com.teldeto.newitem.yingyong.salesvoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * func:客户列表适配器
 */

public class VoiceCustomerAdapter extends BaseLoadMoreAdapter<CustomerModel> implements StickyRecyclerHeadersAdapter<VoiceCustomerAdapter.LetterHolder> {
    private Context mContext;
    private RecyclerViewListener listener;

    public VoiceCustomerAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel ent) {
        onBindItemViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * The first character of nameSort is the header id, so consecutive rows starting with the same
     * character share one sticky header. An empty nameSort uses a space as its header id.
     */
    @Override
    public long getHeaderId(int position) {
        String nameSort = mData.get(position).getNameSort();
        // For example, rows sorted as "Alan", "Amy", "Bob" get ids 'A', 'A', 'B', so "Alan" and
        // "Amy" share one header.
        return TextUtils.isEmpty(nameSort) ? ' ' : nameSort.charAt(0);
    }

    @Override
    public LetterHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(LetterHolder holder, int position) {
        // The header shows the full nameSort string. When nameSort is empty the text is not set,
        // so a recycled header keeps the text it had before.
        if (!TextUtils.isEmpty(mData.get(position).getNameSort())) {
            holder.tv_tetter.setText(mData.get(position).getNameSort());
        }

    }

    class LetterHolder extends RecyclerView.ViewHolder {
        private TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = itemView.findViewById(R.id.tv_tetter);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_tag;
        TextView tv_name;
        TextView tv_major;
        TextView tv_progress;
        TextView tv_company;
        ImageView iv_phone;
        ImageView iv_message;
        LinearLayout mLlOperation;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_major = itemView.findViewById(R.id.tv_major);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_company = itemView.findViewById(R.id.tv_company);
            iv_phone = itemView.findViewById(R.id.iv_phone);
            iv_message = itemView.findViewById(R.id.iv_message);
            mLlOperation = itemView.findViewById(R.id.ll_operation);
            // The phone and message buttons are hidden when the holder is created, so their click
            // handlers fire only if some other code makes them visible.
            iv_phone.setVisibility(View.GONE);
            iv_message.setVisibility(View.GONE);
            // The listener is checked once, when the holder is built, and holders created earlier
            // are not rewired if it is set later. The checks inside the lambdas then read the
            // current listener, so setting it to null later does not cause a crash.
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition())
                );
                itemView.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemLongClickListener(v, getAdapterPosition());
                    }
                    return true;
                });
                iv_phone.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                    }
                });
                iv_message.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                    }
                });
            }

        }
    }

    //显示数据
    private void onBindItemViewHolder(ItemViewHolder holder, int position) {
        // Returns immediately when the list is empty, leaving the row views unchanged.
        if (mData.size() <= 0) {
            return;
        }
        CustomerModel entity = mData.get(position);
        if (!TextUtils.isEmpty(entity.getCustomerName())) {
            if (StringUtils.isNumber(entity.getCustomerName(), entity.getCellPhone())) {
                holder.tv_name.setText(MobileDisplay.show(entity.getCustomerName()));
            } else {
                holder.tv_name.setText(StringUtils.replaceLength7(entity.getCustomerName()));
            }
        } else {
            holder.tv_name.setText("");
        }
        // tracerIsReadModify equal to "0" takes priority and shows the status icon. Only otherwise
        // does a qixinMatch of 1 or 2 show the exclamation icon, and any other value hides the
        // tag.
        if (!TextUtils.isEmpty(entity.getTracerIsReadModify())
                && entity.getTracerIsReadModify().equals("0")) {
            holder.iv_tag.setVisibility(View.VISIBLE);
            holder.iv_tag.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_customer_state));
        } else {
            if (entity.getQixinMatch() != null && (entity.getQixinMatch() == 1 || entity.getQixinMatch() == 2)) {
                holder.iv_tag.setVisibility(View.VISIBLE);
                holder.iv_tag.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_login_exclamation));
            } else {
                holder.iv_tag.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(entity.getPosition())) {
            holder.tv_major.setVisibility(View.VISIBLE);
            holder.tv_major.setText(entity.getPosition());
        } else {
            holder.tv_major.setVisibility(View.GONE);
            holder.tv_major.setText("");
        }
        if (!TextUtils.isEmpty(entity.getCompany())) {
            holder.tv_company.setVisibility(View.VISIBLE);
            holder.tv_company.setText(entity.getCompany());
        } else {
            holder.tv_company.setVisibility(View.GONE);
            holder.tv_company.setText("");
        }
        Map<Object, String> map = new HashMap<>();
        // Progress values null, 0 and -1 all mean no label. For any other value, the cached
        // progresses JSON is parsed again on every bind to build the id-to-name map.
        if (entity.getProgress() != null && entity.getProgress() != 0 && entity.getProgress() != -1) {
            String progresses = CacheManager.getProgresses();
            if (!TextUtils.isEmpty(progresses)) {
                ProgressesModel progressesModel = GsonUtils.object(progresses, ProgressesModel.class);
                if (progressesModel.getCode().equals("10000")) {
                    for (ProgressesModel.DataBean bean : progressesModel.getData()) {
                        map.put(bean.getId(), bean.getName());
                    }
                }
            }
            // Progress 5 or below gets the blue background and anything higher gets the yellow
            // one. For example, 3 is blue and 7 is yellow.
            if (entity.getProgress() <= 5) {
                holder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);
            } else {
                holder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);
            }
            holder.tv_progress.setVisibility(View.VISIBLE);
            // The lookup uses the Integer progress as its key, so a name is found only when a
            // cached id equals it. An unknown id, an empty cache or a reply code other than 10000
            // hides the label.
            if (!TextUtils.isEmpty(map.get(entity.getProgress()))) {
                holder.tv_progress.setText(map.get(entity.getProgress()));
            } else {
                holder.tv_progress.setVisibility(View.GONE);
            }
        } else {
            holder.tv_progress.setVisibility(View.GONE);
            holder.tv_progress.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The count is the data size alone, whatever the base class adds for loading more.
        return mData.size();
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * 根据分类首字母获取其第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        if (getItemCount() <= 0) {
            return -1;
        }
        // Returns the first matching index. Unlike getHeaderId, this uppercases the first
        // character before comparing, so section 'B' also matches a nameSort of "bob". An empty
        // nameSort compares as ' '.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getNameSort();
            char firstChar;
            if (!TextUtils.isEmpty(sortStr)) {
                firstChar = sortStr.toUpperCase().charAt(0);
            } else {
                firstChar = ' ';
            }
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
