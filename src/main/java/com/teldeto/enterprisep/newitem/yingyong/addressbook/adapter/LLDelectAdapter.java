/*
 * Shows entries as selectable rows, reusing the person row layout with only a name, a text circle
 * avatar and a select icon. Tapping either the row or the icon flips that entry's selected flag,
 * reports the entry and its position to the callback, and rebinds every row. The list is held by
 * reference, so the flags change the caller's objects.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.LLDelBookModel;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;

import java.util.List;

public class LLDelectAdapter extends RecyclerView.Adapter<LLDelectAdapter.ViewHolder> {


    Context mContext;
    List<LLDelBookModel> allModelList;
    /**
     * Called directly on every tap with no null check, so the constructor must receive a non-null
     * callback.
     */
    private final CallBack mCallback;

    public interface CallBack {
        void ItemOnClicked(LLDelBookModel allModel, int position);
    }

    /**
     * Keeps the given list itself; setData can replace it later.
     */
    public LLDelectAdapter(List<LLDelBookModel> allModelList, Context mContext, CallBack callback) {
        this.allModelList = allModelList;
        this.mContext = mContext;
        this.mCallback = callback;

        notifyDataSetChanged();
    }

    @Override
    public LLDelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ll_people, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LLDelectAdapter.ViewHolder holder, final int position) {

        final LLDelBookModel data=allModelList.get(position);

        holder.nameTextView.setText(data.getName());


        // The avatar is always the text circle; the image view is INVISIBLE, not GONE, so its slot
        // keeps its size.
        holder.iconImageView.setVisibility(View.INVISIBLE);
        holder.iconTextView.setVisibility(View.VISIBLE);
        holder.iconTextView.setText4CircleImage(data.getName());
        holder.iconTextView.setColor4CircleColor("#66A6FF");

        // The second text line is hidden entirely for these rows.
        holder.contentTextView.setVisibility(View.GONE);

        holder.IVisSelect.setVisibility(View.VISIBLE);
        // Both states set an icon so a recycled holder never shows the previous entry's state.
        if (data.isSelected()){
            holder.IVisSelect.setImageResource(R.mipmap.bind_xuanze);
        }else {
            holder.IVisSelect.setImageResource(R.mipmap.bind_weixuan);
        }


        holder.IVisSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured at bind time; each tap rebinds all rows, which
                // refreshes the captured positions.
                setDataIsSelect(data,position);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDataIsSelect(data,position);
            }
        });

        // Stores the bound entry on the holder.
        holder.setStudent(allModelList.get(position));
    }

    /**
     * Flips the flag, reports the entry with its position, and rebinds all rows.
     */
    private void setDataIsSelect(LLDelBookModel data,int position) {
        data.setSelected(!data.isSelected());
        mCallback.ItemOnClicked(data,position);
        notifyDataSetChanged();
    }

    public void setData(List<LLDelBookModel> allModelList) {
        this.allModelList = allModelList;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return allModelList != null ? allModelList.size() : 0;
    }




    /**
     * Declared as an inner class, so each holder carries a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View mView;
        LLDelBookModel allModel;

        private final CircleTextImage iconTextView;
        private final TextView nameTextView;
        private final TextView contentTextView;
        private final ImageView iconImageView;
        private final ImageView IVisSelect;

        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            this.iconTextView = view.findViewById(R.id.iconTextView);
            this.nameTextView = view.findViewById(R.id.nameTextView);
            this.contentTextView = view.findViewById(R.id.contentTextView);
            this.iconImageView = view.findViewById(R.id.iconImageView);
            this.IVisSelect = view.findViewById(R.id.iv_select);
        }

        public void setStudent(LLDelBookModel allModel) {
            this.allModel = allModel;
        }
    }

}
