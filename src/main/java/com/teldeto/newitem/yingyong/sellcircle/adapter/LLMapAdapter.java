/*
 * Shows a list of map entries held in a List<LLMapModel> that setMapModel replaces, and each
 * replacement redraws every row. A row shows the title and location, a badge only on the first
 * position, the time only when it is non-empty, and a tag icon when the entry is selected. Tapping
 * a row passes its model object to the optional RecycleViewItemClicker.
 */
package com.teldeto.newitem.yingyong.sellcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.model.bean.LLMapModel;

import java.util.List;

public class LLMapAdapter extends RecyclerView.Adapter<LLMapAdapter.ViewHolder> {


    private RecycleViewItemClicker listener;
    private Context mContext;
    /**
     * Holds the caller's list reference. It stays null until setMapModel is called, and
     * getItemCount treats that as empty.
     */
    private List<LLMapModel> mapModel;

    public void setListener(RecycleViewItemClicker listener) {
        this.listener = listener;
    }

    public LLMapAdapter(Context context) {

        this.mContext = context;
    }

    public void setMapModel(List<LLMapModel> modelList) {
        mapModel = modelList;
        // Redraws every row; there is no per-item change notification.
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ll_map, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Recycled views keep their old visibility, so both branches must set it explicitly.
        if (position == 0) {

            holder.newImageView.setVisibility(View.VISIBLE);
        } else {

            holder.newImageView.setVisibility(View.GONE);
        }

        holder.titleTextView.setText(mapModel.get(position).getTitle());
        // getTime() must be non-null. An empty time uses GONE, so the row collapses the space
        // instead of leaving a blank gap.
        if (mapModel.get(position).getTime().length() == 0) {
            holder.timeTextView.setVisibility(View.GONE);
        } else {
            holder.timeTextView.setVisibility(View.VISIBLE);
            holder.timeTextView.setText(mapModel.get(position).getTime());
        }

        holder.locationTextView.setText(mapModel.get(position).getLocation());

        if (mapModel.get(position).getSelected()) {

            holder.tagImageView.setVisibility(View.VISIBLE);
        } else {

            holder.tagImageView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // Looks up the model from the current list at click time, using the position
                    // captured at bind.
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
        private ImageView newImageView;
        private TextView titleTextView;
        private TextView timeTextView;
        private ImageView tagImageView;
        private TextView locationTextView;

        public ViewHolder(View view) {
            super(view);

            newImageView = (ImageView) view.findViewById(R.id.newImageView);
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            timeTextView = (TextView) view.findViewById(R.id.timeTextView);
            tagImageView = (ImageView) view.findViewById(R.id.tagImageView);
            locationTextView = (TextView) view.findViewById(R.id.locationTextView);
        }
    }


    /**
     * 带参数的接口
     */
    public interface RecycleViewItemClicker {
        /**
         * The model arrives typed as Object, so the receiver must cast it to LLMapModel.
         */
        void onItemClickWith(Object model);
    }


}
