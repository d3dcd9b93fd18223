/*
 * Fills normal item rows of a BaseLoadMoreAdapter list from Task_Model records. Each row shows the
 * plan name and a cycle label. It also shows a progress marker that depends on the plan state, and
 * a calls count when both call figures are present. The row click listener is attached in the
 * holder constructor, so setListener has to be called before holders are created for clicks to be
 * reported.
 */
package com.teldeto.module.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.model.bean.Task_Model;

public class TaskCompleteAdapter extends BaseLoadMoreAdapter<Task_Model> {

    private RecyclerViewListener listener;

    public TaskCompleteAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_conduct, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position, Task_Model itemData) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        if (itemData == null) {
            // A null item returns before any view is touched.
            return;
        }
        if (!TextUtils.isEmpty(itemData.getPlanName())) {
            holder.tv_conduct_content.setText(itemData.getPlanName());
        } else {
            holder.tv_conduct_content.setText("");
        }
        // The blue background is set for any non-null cycle. Only 0, 1 and 2 set the text and
        // visibility; a null cycle or other values hide the label.
        holder.tv_conduct_state.setVisibility(View.GONE);
        if (itemData.getPlanCycle() != null) {
            holder.tv_conduct_state.setBackgroundResource(R.drawable.circle_blue_bg);
            // Switching on the boxed cycle value unboxes it, which is why the null check above has
            // to come first.
            switch (itemData.getPlanCycle()) {
                case 0:
                    holder.tv_conduct_state.setVisibility(View.VISIBLE);
                    holder.tv_conduct_state.setText(" 日 ");
                    break;
                case 1:
                    holder.tv_conduct_state.setVisibility(View.VISIBLE);
                    holder.tv_conduct_state.setText(" 周 ");
                    break;
                case 2:
                    holder.tv_conduct_state.setVisibility(View.VISIBLE);
                    holder.tv_conduct_state.setText(" 月 ");
                    break;
            }
        }
        // State 0 hides the progress view, any other non-null state shows it, and a null state
        // hides it. Each branch sets the visibility, so a recycled row is reset.
        if (itemData.getPlanState() != null) {
            if (itemData.getPlanState() == 0) {
                //未开始
                holder.tv_conduct_progress.setVisibility(View.GONE);
            } else {
                holder.tv_conduct_progress.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_conduct_progress.setVisibility(View.GONE);
        }
        // Both figures must be non-null, and the total is printed first: a total of 12 with a
        // getCallsPersaler value of 30 shows as "12 / 30".
        if (itemData.getCallsPersaler() != null && itemData.getCallsTotal() != null) {
            holder.tv_conduct_progress_count.setVisibility(View.VISIBLE);
            holder.tv_conduct_progress_count.setText(itemData.getCallsTotal() + " / " + itemData.getCallsPersaler());
        } else {
            holder.tv_conduct_progress_count.setVisibility(View.GONE);
        }
    }


    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_conduct_state;
        public TextView tv_conduct_content;
        public TextView tv_conduct_progress;
        public TextView tv_conduct_progress_count;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_conduct_state = (TextView) itemView.findViewById(R.id.tv_conduct_state);
            tv_conduct_content = (TextView) itemView.findViewById(R.id.tv_conduct_content);
            tv_conduct_progress = (TextView) itemView.findViewById(R.id.tv_conduct_progress);
            tv_conduct_progress_count = (TextView) itemView.findViewById(R.id.tv_conduct_progress_count);
            // Starts hidden; binding shows it only when both call figures are present.
            tv_conduct_progress_count.setVisibility(View.GONE);
            // getAdapterPosition is read at click time, so the callback gets the row's current
            // position. The listener is captured only if it was set before this holder was built.
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }
        }
    }
}
