/*
 * Fills a RecyclerView of customer rows from the CustomerModel entries in the inherited mData
 * list, and supplies sticky letter headers keyed by the first character of each entry's nameSort.
 * Each row shows name, position, company, a match tag and a progress label whose text and
 * background follow a numeric code. Clicks, long clicks and taps on the phone and message icons go
 * to one RecyclerViewListener together with the row's adapter position. setListener has to run
 * before rows are created, because each ItemViewHolder wires its handlers only in its constructor
 * and only when a listener is already set.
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
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

public class CustomerScreenResultAdapter extends BaseLoadMoreAdapter<CustomerModel> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Used only to read the progress label strings.
     */
    private Context mContext;
    /**
     * Holders built while this is null get no click handlers at all; the handlers of the other
     * holders read the field at click time, so replacing it takes effect for them.
     */
    private RecyclerViewListener listener;

    public CustomerScreenResultAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel reply_model) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Skips binding entirely while the adapter's list is empty.
        if (mData.size() <= 0) {
            return;
        }

        // One flag, computed from the cell phone, is passed for both the phone and the message
        // icons, so they change together.
        boolean bol = PhoneUtil.isStartWithLetterOrEmpty(reply_model.getCellPhone());
        ViewUtil.gone(itemViewHolder.iv_phone, bol);
        ViewUtil.gone(itemViewHolder.iv_message, bol);

        if (!TextUtils.isEmpty(reply_model.getCustomerName())) {
            // When StringTeldetoUtils.isNumber accepts the name together with the cell phone, the name is
            // passed through MobileDisplay.show instead of being shown raw.
            if (StringTeldetoUtils.isNumber(reply_model.getCustomerName(), reply_model.getCellPhone())) {
                itemViewHolder.tv_name.setText(MobileDisplay.show(reply_model.getCustomerName()));
            } else {
                itemViewHolder.tv_name.setText(reply_model.getCustomerName());
            }
        } else {
            itemViewHolder.tv_name.setText("");
        }

        // The null check comes first because comparing the Integer with 1 or 2 unboxes it, which
        // would throw on null. Only match values 1 and 2 show the tag.
        if (reply_model.getQixinMatch() != null && (reply_model.getQixinMatch() == 1 || reply_model.getQixinMatch() == 2)) {
            itemViewHolder.iv_tag.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.iv_tag.setVisibility(View.GONE);
        }

        // Both visibility and text are set on each branch because holders are recycled; an empty
        // position hides the view and clears text that a previous row left.
        if (!TextUtils.isEmpty(reply_model.getPosition())) {
            itemViewHolder.tv_major.setVisibility(View.VISIBLE);
            itemViewHolder.tv_major.setText(reply_model.getPosition());
        } else {
            itemViewHolder.tv_major.setVisibility(View.GONE);
            itemViewHolder.tv_major.setText("");
        }

        if (!TextUtils.isEmpty(reply_model.getCompany())) {
            itemViewHolder.tv_company.setVisibility(View.VISIBLE);
            itemViewHolder.tv_company.setText(reply_model.getCompany());
        } else {
            itemViewHolder.tv_company.setVisibility(View.GONE);
            itemViewHolder.tv_company.setText("");
        }

        // Values 1 to 5 use the blue background and 6 and 7 use the yellow one. A null progress or
        // any other value clears the text and background of tv_progress.
        itemViewHolder.tv_progress.setText("");
        itemViewHolder.tv_progress.setBackgroundResource(0);
        // The null check is needed because switching on an Integer unboxes it and would throw on
        // null. For example, progress 4 sets the interview label with the blue background, while 0
        // falls to default and keeps the cleared state set just above.
        if (reply_model.getProgress() != null) {
            switch (reply_model.getProgress()) {
                case 1:
                    itemViewHolder.tv_progress.setText(mContext.getString(R.string.label_communicate));
                    itemViewHolder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);

                    break;
                case 2:
                    itemViewHolder.tv_progress.setText(mContext.getString(R.string.label_demand));
                    itemViewHolder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);

                    break;
                case 3:
                    itemViewHolder.tv_progress.setText(mContext.getString(R.string.label_offer));
                    itemViewHolder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);

                    break;
                case 4:
                    itemViewHolder.tv_progress.setText(mContext.getString(R.string.label_interview));
                    itemViewHolder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);

                    break;
                case 5:
                    itemViewHolder.tv_progress.setText(mContext.getString(R.string.label_order));
                    itemViewHolder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);

                    break;
                case 6:
                    itemViewHolder.tv_progress.setText(mContext.getString(R.string.label_nodemand));
                    itemViewHolder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);

                    break;
                case 7:
                    itemViewHolder.tv_progress.setText(mContext.getString(R.string.label_losesingle));
                    itemViewHolder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Caches the row's views once per holder and, if a listener is set at construction, wires its
     * click handlers.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tag;
        private TextView tv_name;
        private TextView tv_major;
        private TextView tv_progress;
        private TextView tv_company;
        private ImageView iv_phone;
        private ImageView iv_message;

        public ItemViewHolder(View view) {
            super(view);

            iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_major = (TextView) view.findViewById(R.id.tv_major);
            tv_progress = (TextView) view.findViewById(R.id.tv_progress);
            tv_company = (TextView) view.findViewById(R.id.tv_company);

            iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
            iv_message = (ImageView) view.findViewById(R.id.iv_message);

            if (listener != null) {
                // getAdapterPosition is read at click time, so the reported position follows later
                // inserts or removals; it can be RecyclerView.NO_POSITION while the row is being
                // removed.
                view.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                view.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemLongClickListener(v, getAdapterPosition());
                    }
                    return true;
                });

                // The phone and message icons report through the same child callback; only the
                // view passed in tells them apart.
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

    @Override
    public long getHeaderId(int position) {
        // Entries whose nameSort starts with the same character get the same id, since the id is
        // that character's code; for example "B..." gives 66. nameSort must be non-null and
        // non-empty here, because charAt(0) throws otherwise.
        return mData.get(position).getNameSort().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shows the whole nameSort string, not only its first character, and skips the write when
        // it is empty.
        if (holder instanceof LetterHolder) {
            LetterHolder letterHolder = (LetterHolder) holder;
            if (!TextUtils.isEmpty(mData.get(position).getNameSort())) {
                letterHolder.tv_tetter.setText(mData.get(position).getNameSort());
            }
        }
    }

    /**
     * Header holder wrapping the single letter TextView from widget_letter.
     */
    class LetterHolder extends RecyclerView.ViewHolder {
        private TextView tv_tetter;

        public LetterHolder(View view) {
            super(view);
            tv_tetter = (TextView) view.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * Call before the list creates its rows; see the listener field.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
