/*
 * Lists MailList_Model contacts for import in a RecyclerView, each row showing a name and a radio
 * button checked from the entry's selection flag, under sticky letter headers taken from nameSort.
 * Row clicks go to a RecyclerViewListener with the adapter position. Nothing in the adapter
 * changes the selection, so the checked state follows only what the data holds at bind time.
 */
package com.teldeto.enterprisep.module.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.model.bean.MailList_Model;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

public class MailListImportAdapter extends BaseLoadMoreAdapter<MailList_Model> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RecyclerViewListener listener;

    public MailListImportAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_list, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, MailList_Model reply_model) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // A null entry leaves the holder showing whatever it showed before.
        if (reply_model == null) {
            return;
        }

        // The text is reset to empty rather than left alone because the holder may be recycled.
        if (!TextUtils.isEmpty(mData.get(position).getName()))
            itemViewHolder.tv_title.setText(mData.get(position).getName());
        else
            itemViewHolder.tv_title.setText("");

        // The radio button is set explicitly either way, so a recycled holder does not keep
        // another contact's checked state.
        if (mData.get(position).isSelect())
            itemViewHolder.rb_select.setChecked(true);
        else
            itemViewHolder.rb_select.setChecked(false);

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rb_select;
        private TextView tv_title;

        public ItemViewHolder(View view) {
            super(view);


            rb_select = (RadioButton) view.findViewById(R.id.rb_select);
            tv_title = (TextView) view.findViewById(R.id.tv_title);

            // Only holders built after setListener get the click handler, and rows here have no
            // long click or child click handlers.
            if (listener != null) {
                view.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the code of nameSort's first character, so entries starting with the same
        // character share an id; nameSort must be non-empty or charAt(0) throws.
        return mData.get(position).getNameSort().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LetterHolder) {
            LetterHolder letterHolder = (LetterHolder) holder;
            if (!TextUtils.isEmpty(mData.get(position).getNameSort())) {
                letterHolder.tv_tetter.setText(mData.get(position).getNameSort());
            }
        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {
        private TextView tv_tetter;

        public LetterHolder(View view) {
            super(view);
            tv_tetter = (TextView) view.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * Must be called before rows are created to take effect for them.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
