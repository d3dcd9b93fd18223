/*
 * Renders task plan rows through the normal-item hooks of BaseLoadMoreAdapter. Each Task_Model
 * fills a plan name, a cycle badge, a progress label and a call count. The visibility of each
 * optional view is set on every bind, so a recycled row does not keep the previous item's state. A
 * click listener reaches rows only if setListener is called before they are created.
 */
package com.teldeto.enterprisep.module.main.adapter;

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

public class TaskCompleteAdapter extends BaseLoadMoreAdapter<Task_Model> {

    /**
     * Set through setListener and read only in the ItemViewHolder constructor.
     */
    private RecyclerViewListener listener;

    public TaskCompleteAdapter(RecyclerView recyclerView) {
        super(recyclerView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the parent's layout params are not applied to the row
        // root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_conduct, null);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, Task_Model item) {

        ItemViewHolder mHolder = (ItemViewHolder) holder;
        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }

        if (!TextUtils.isEmpty(item.getPlanName())) {
            mHolder.tv_conduct_content.setText(item.getPlanName());
        } else {
            mHolder.tv_conduct_content.setText("");
        }

        // Reset before the switch so a recycled row drops a badge left from an earlier item when
        // this one has no cycle.
        mHolder.tv_conduct_state.setVisibility(View.GONE);
        if (item.getPlanCycle() != null) {

            mHolder.tv_conduct_state.setBackgroundResource(R.drawable.circle_blue_bg);
            // 0 is daily, 1 weekly and 2 monthly. Other values, like a null cycle, hide the
            // badge.
            switch (item.getPlanCycle()) {
                case 0:
                    mHolder.tv_conduct_state.setVisibility(View.VISIBLE);
                    mHolder.tv_conduct_state.setText(" 日 ");
                    break;
                case 1:
                    mHolder.tv_conduct_state.setVisibility(View.VISIBLE);
                    mHolder.tv_conduct_state.setText(" 周 ");
                    break;
                case 2:
                    mHolder.tv_conduct_state.setVisibility(View.VISIBLE);
                    mHolder.tv_conduct_state.setText(" 月 ");
                    break;

            }
        }

        // The progress label shows for any non-zero state and stays hidden for 0 or a missing
        // state.
        if (item.getPlanState() != null) {
            if (item.getPlanState() == 0) {
                mHolder.tv_conduct_progress.setVisibility(View.GONE);
            } else {
                mHolder.tv_conduct_progress.setVisibility(View.VISIBLE);
            }
        }else {
            mHolder.tv_conduct_progress.setVisibility(View.GONE);
        }

        // The count needs both values and puts the total first, so getCallsTotal 12 and
        // getCallsPersaler 30 show "12 / 30"; if either is null the label is hidden.
        if (item.getCallsPersaler() != null &&item.getCallsTotal() != null) {
            mHolder.tv_conduct_progress_count.setVisibility(View.VISIBLE);
            mHolder.tv_conduct_progress_count.setText(item.getCallsTotal() +" / " + item.getCallsPersaler());

        }else {
            mHolder.tv_conduct_progress_count.setVisibility(View.GONE);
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
            // Hidden when the holder is built; onBindNormalViewHolder decides per item.
            tv_conduct_progress_count.setVisibility(View.GONE);

            // Checked only at construction, and getAdapterPosition is read when the click happens,
            // so the listener gets the row's current position.
            if (listener != null) {
                itemView.setOnClickListener(view -> listener.OnItemClickListener(view, getAdapterPosition()));
            }
        }
    }


}
