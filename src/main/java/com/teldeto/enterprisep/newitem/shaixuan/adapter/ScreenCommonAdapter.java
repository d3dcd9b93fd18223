/*
 * Shows filter options whose marker depends on a Type chosen in setData, and reports taps with
 * that Type through CallBack. Types 0 and 2 show the xuanze_lanse image only on checked options.
 * Type 3 always shows the image and picks bind_xuanze or bind_weixuan from the check flag. The
 * adapter never changes check flags itself; a tap only passes the bound option, its position and
 * Type to the callback.
 */
package com.teldeto.enterprisep.newitem.shaixuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.UsingModel.Options;

import java.util.List;

public class ScreenCommonAdapter extends
        RecyclerView.Adapter<ScreenCommonAdapter.ViewHolder> {

    List<Options> options;
    Context mContext;
    private final CallBack mCallback;
    /**
     * Holds 0 until setData sets it, since the constructor leaves it unset; a list given only to
     * the constructor is drawn with the type 0 rules.
     */
    int Type;

    public interface CallBack {

        void ItemClicked(Options item, int position, int type);

    }

    public ScreenCommonAdapter(List<Options> list, Context mContext, CallBack callBack) {
        this.options = list;
        this.mContext = mContext;
        mCallback = callBack;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_new_common, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Options Model = options.get(position);
        // A Type other than 0, 2 or 3 leaves the image view untouched, so a recycled holder keeps
        // whatever an earlier bind set.
        switch (Type) {
            case 0:
            case 2:
                if (Model.isIscheck()) {
                    holder.tv_common_image.setVisibility(View.VISIBLE);
                    holder.tv_common_image.setBackgroundResource(R.mipmap.xuanze_lanse);
                } else {
                    holder.tv_common_image.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Made visible in both cases because type 3 has distinct checked and unchecked
                // images, unlike types 0 and 2, which hide the view when unchecked.
                holder.tv_common_image.setVisibility(View.VISIBLE);
                if (Model.isIscheck()) {
                    holder.tv_common_image.setBackgroundResource(R.mipmap.bind_xuanze);
                } else {
                    holder.tv_common_image.setBackgroundResource(R.mipmap.bind_weixuan);
                }
                break;
        }

        holder.tv_common_title.setText(Model.getName());
        // Sets the option that the holder's click listener reports; it must follow every bind.
        holder.setItem(Model);
    }


    public void setData(List<Options> list, int Type1) {
        this.options = list;
        // The list and the type change together before the redraw, so no row is drawn with new
        // options under the old type rules.
        this.Type = Type1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return options != null ? options.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View mView;
        RelativeLayout relative_item;
        TextView tv_common_title;
        ImageView tv_common_image;
        Options Model;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            relative_item = v.findViewById(R.id.relative_item);
            tv_common_title = v.findViewById(R.id.tv_common_title);
            tv_common_image = v.findViewById(R.id.tv_common_image);

            relative_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type is read at click time, so the callback gets the adapter's current Type
                    // even if it changed after this row was bound.
                    mCallback.ItemClicked(Model, getPosition(), Type);
                }
            });
        }

        public void setItem(Options options) {
            this.Model = options;
        }
    }
}
