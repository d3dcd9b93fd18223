package com.teldeto.module.main.adapter;

import android.content.Context;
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

/**
 * Load-more list of ongoing tasks, with an unread marker and a remaining-calls count.
 */
public class TaskConductAdapter extends BaseLoadMoreAdapter<Task_Model>{

    private RecyclerViewListener listener;

    /**
     * The context argument is not stored. Rows inflate from the parent's context.
     */
    public TaskConductAdapter(Context context, RecyclerView recyclerView) {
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
            return;
        }
        if (!TextUtils.isEmpty(itemData.getPlanName())){
            holder.tv_conduct_content.setText(itemData.getPlanName());
        }else {
            holder.tv_conduct_content.setText("");
        }
        // The marker shows only when isRead is exactly 0. INVISIBLE, unlike GONE, keeps the
        // marker's space so the row layout does not shift.
        if (itemData.getIsRead()!=null&&itemData.getIsRead()==0){
            holder.v_read.setVisibility(View.VISIBLE);
        }else {
            holder.v_read.setVisibility(View.INVISIBLE);
        }
        // The background is set for any non-null cycle. Only 0, 1 and 2 change the label's text
        // and visibility.
        if (itemData.getPlanCycle()!=null){
            holder.tv_conduct_state.setBackgroundResource(R.drawable.circle_blue_bg);
            switch (itemData.getPlanCycle()){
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
        if (itemData.getPlanState()!=null){
            if (itemData.getPlanState()==0){
                //未开始
                holder.tv_conduct_progress.setVisibility(View.GONE);
            }else {
                holder.tv_conduct_progress.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tv_conduct_progress.setVisibility(View.GONE);
        }
        if (itemData.getCallsPersaler()!=null&&itemData.getCalledTotal()!=null){
            holder.tv_conduct_progress_count.setVisibility(View.VISIBLE);
            // Evaluation runs left to right, so the subtraction happens before the string
            // concatenation. The text is remaining calls over callsPersaler: 10 and 4 give "6 /
            // 10".
            holder.tv_conduct_progress_count.setText(itemData.getCallsPersaler()-itemData.getCalledTotal()+" / "+itemData.getCallsPersaler());
        }else {
            holder.tv_conduct_progress_count.setVisibility(View.GONE);
        }
    }



    /**
     * The listener is read only when an ItemViewHolder is constructed, so set it before holders
     * are created.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * The item is found by equals in the data list, so the model must already be in it. Otherwise
     * indexOf gives -1 and set throws. The whole list is redrawn afterwards.
     */
    public void updateItem(Task_Model model,int position) {
        int i = mData.indexOf(model);
        mData.set(i,model);
        notifyDataSetChanged();
    }




    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_conduct_state;
        public TextView tv_conduct_content;
        public TextView tv_conduct_progress;
        public TextView tv_conduct_progress_count;
        public View v_read;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_conduct_state = (TextView) itemView.findViewById(R.id.tv_conduct_state);
            tv_conduct_content = (TextView) itemView.findViewById(R.id.tv_conduct_content);
            tv_conduct_progress = (TextView) itemView.findViewById(R.id.tv_conduct_progress);
            tv_conduct_progress_count = (TextView) itemView.findViewById(R.id.tv_conduct_progress_count);
            v_read = (View) itemView.findViewById(R.id.v_read);
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }
        }
    }

}
