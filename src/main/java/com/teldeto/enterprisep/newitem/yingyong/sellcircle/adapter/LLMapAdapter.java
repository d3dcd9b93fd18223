/*
 * Lists location entries in a RecyclerView, one row per LLMapModel, showing a title, an optional
 * time, a location and a selection tag. The list reference is replaced wholesale by setMapModel,
 * which redraws every row. A row tap hands that row's model to the listener set through
 * setListener, if one is set.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.LLMapModel;

import java.util.List;

public class LLMapAdapter extends RecyclerView.Adapter<LLMapAdapter.ViewHolder> {

    private final Context mContext;
    private List<LLMapModel> mapModel;
    private RecycleViewItemClicker listener;

    public void setListener(RecycleViewItemClicker listener) {
        this.listener = listener;
    }

    public LLMapAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Keeps the given list itself and calls notifyDataSetChanged, so every row rebinds; passing
     * null empties the view because getItemCount then reports 0.
     */
    public void setMapModel(List<LLMapModel> data) {
        this.mapModel = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ll_map, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.titleTextView.setText(mapModel.get(position).getTitle());
        // An empty time string collapses the time view with GONE rather than leaving a blank line;
        // VISIBLE is set back explicitly because a recycled holder may still carry the earlier
        // GONE state.
        if (mapModel.get(position).getTime().length() == 0) {
            holder.timeTextView.setVisibility(View.GONE);
        } else {
            holder.timeTextView.setVisibility(View.VISIBLE);
            holder.timeTextView.setText(mapModel.get(position).getTime());
        }
        holder.locationTextView.setText(mapModel.get(position).getLocation());

        // The tag image marks the selected entry; both branches set visibility so a recycled row
        // never keeps a stale tag.
        if (mapModel.get(position).getSelected()) {
            holder.tagImageView.setVisibility(View.VISIBLE);
        } else {
            holder.tagImageView.setVisibility(View.GONE);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured at bind time, so the lookup reads whichever
                    // model sits at that index in the current list when the tap happens.
                    listener.onItemClickWith(mapModel.get(position));

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mapModel != null ? mapModel.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView newImageView;
        private final TextView titleTextView;
        private final TextView timeTextView;
        private final ImageView tagImageView;
        private final TextView locationTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            newImageView = itemView.findViewById(R.id.newImageView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            timeTextView = itemView.findViewById(R.id.timeTextView);
            tagImageView = itemView.findViewById(R.id.tagImageView);
            locationTextView = itemView.findViewById(R.id.locationTextView);

        }
    }

    /**
     * The callback receives the clicked model typed as Object, so receivers must cast it back to
     * LLMapModel.
     */
    public interface RecycleViewItemClicker {
        void onItemClickWith(Object model);
    }


}
