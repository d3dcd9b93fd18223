package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.model.bean.Task_Model;

/**
 * Binds Task_Model rows: plan name, an unread dot, a day/week/month cycle badge, a progress label
 * and a remaining/total call count.
 */
public class TaskConductAdapter extends BaseLoadMoreAdapter<Task_Model> {

    private final Context mContext;
    private RecyclerViewListener listener;


    public TaskConductAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_task_conduct, null);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, final int position, final Task_Model model) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // A null model returns before any view is set, so the holder is left as it was.
        if (model == null) {
            return;
        }

        // An empty name is cleared explicitly because holders are recycled and would otherwise
        // keep the last row's text.
        if (!TextUtils.isEmpty(model.getPlanName())) {
            itemHolder.tv_conduct_content.setText(model.getPlanName());
        } else {
            itemHolder.tv_conduct_content.setText("");
        }
        // The unread dot is shown only when isRead is exactly 0. Null or any other value hides it,
        // and INVISIBLE keeps its space in the layout.
        if (model.getIsRead() != null) {
            if (model.getIsRead() == 0) {
                itemHolder.v_read.setVisibility(View.VISIBLE);
            } else {
                itemHolder.v_read.setVisibility(View.INVISIBLE);
            }
        } else {
            itemHolder.v_read.setVisibility(View.INVISIBLE);
        }

        // Only cycles 0, 1 and 2 set the badge text and make it visible. Other values, and null,
        // leave the badge's text and visibility as they were.
        if (model.getPlanCycle() != null) {
            itemHolder.tv_conduct_state.setBackgroundResource(R.drawable.circle_blue_bg);
            switch (model.getPlanCycle()) {
                case 0:
                    itemHolder.tv_conduct_state.setVisibility(View.VISIBLE);
                    itemHolder.tv_conduct_state.setText(" 日 ");
                    break;
                case 1:
                    itemHolder.tv_conduct_state.setVisibility(View.VISIBLE);
                    itemHolder.tv_conduct_state.setText(" 周 ");
                    break;
                case 2:
                    itemHolder.tv_conduct_state.setVisibility(View.VISIBLE);
                    itemHolder.tv_conduct_state.setText(" 月 ");
                    break;
            }
        }

        // Any non-zero state shows the progress label. 0 or null hides it.
        if (model.getPlanState() != null) {
            if (model.getPlanState() == 0) {
                itemHolder.tv_conduct_progress.setVisibility(View.GONE);
            } else {
                itemHolder.tv_conduct_progress.setVisibility(View.VISIBLE);
            }
        } else {
            itemHolder.tv_conduct_progress.setVisibility(View.GONE);
        }


        // Shows remaining over total. For example, callsPersaler 20 and calledTotal 5 display "15
        // / 20". Both values are needed, otherwise the count is hidden.
        if (model.getCallsPersaler() != null && model.getCalledTotal() != null) {
            itemHolder.tv_conduct_progress_count.setVisibility(View.VISIBLE);
            itemHolder.tv_conduct_progress_count.setText((model.getCallsPersaler() - model.getCalledTotal()) + " / " + model.getCallsPersaler());
        } else {
            itemHolder.tv_conduct_progress_count.setVisibility(View.GONE);
        }


    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_conduct_state;
        public TextView tv_conduct_content;
        public TextView tv_conduct_progress;
        public TextView tv_conduct_progress_count;
        public View v_read;

        public ItemViewHolder(View v) {
            super(v);
            tv_conduct_state = v.findViewById(R.id.tv_conduct_state);
            tv_conduct_content = v.findViewById(R.id.tv_conduct_content);
            tv_conduct_progress = v.findViewById(R.id.tv_conduct_progress);

            tv_conduct_progress_count = v.findViewById(R.id.tv_conduct_progress_count);
            v_read = v.findViewById(R.id.v_read);

            // The listener is read when the holder is built. Holders created before setListener
            // get no click handler.
            if (listener != null) {
                v.setOnClickListener(view -> listener.OnItemClickListener(view, getAdapterPosition()));
            }
        }

    }


    public void setListener(RecyclerViewListener l) {
        listener = l;
    }

    /**
     * The item is found with indexOf and the list is fully refreshed. The position argument is not
     * used.
     */
    public void updateItem(Task_Model model, int position) {
        int index = mData.indexOf(model);
        mData.set(index, model);
        notifyDataSetChanged();
    }
}
