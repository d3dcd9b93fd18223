/*
 * Lists provinces with a single-choice marker and reports taps through CallBack. Each bind shows
 * the province name and an icon chosen from the item's check flag. It also stores the bound
 * Provinces in the holder, so the click listener, set once per holder, acts on whichever item the
 * holder shows now. A tap clears every province's flag, sets the tapped one, and passes it, its
 * position and the string "click" to the callback.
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
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.newitem.shaixuan.bean.AllProvinces.Provinces;

import java.util.List;

public class PAdressAdapter extends
        RecyclerView.Adapter<PAdressAdapter.ViewHolder> {

    /**
     * Shared with the holders' click listeners, which reset flags across this whole list; setData
     * replaces it.
     */
    List<Provinces> provincesList;
    Context mContext;
    private final CallBack mCallback;

    public interface CallBack {

        void ItemProvinceClicked(Provinces item, int position, String click);

    }

    public PAdressAdapter(List<Provinces> provincesList1, Context mContext, CallBack callBack) {
        this.provincesList = provincesList1;
        this.mContext = mContext;
        mCallback = callBack;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_adress, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Provinces Model = provincesList.get(position);
        Log.d("省", "==item=" + Model.toString());
        // Both branches set an image, xuanze_lanse when checked and new_hui_youjiantou otherwise,
        // so a recycled holder never keeps the previous item's icon.
        if (Model.isCheck()) {
            holder.iv_adress.setImageResource(R.mipmap.xuanze_lanse);
        } else {
            holder.iv_adress.setImageResource(R.mipmap.new_hui_youjiantou);
        }

        holder.adress_title.setText(Model.getProvinceName());

        // Must run on every bind, since the click listener acts on this field; a stale value would
        // make a tap change the previously shown province.
        holder.setStudent(Model);
    }


    public void setData(List<Provinces> provincesList1) {
        this.provincesList = provincesList1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return provincesList != null ? provincesList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View mView;
        RelativeLayout address_relativeLayout;
        TextView adress_title;
        ImageView iv_adress;
        Provinces provinces;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            address_relativeLayout = v.findViewById(R.id.address_relativeLayout);
            adress_title = v.findViewById(R.id.adress_title);
            iv_adress = v.findViewById(R.id.iv_adress);
            address_relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing all flags first keeps at most one province checked. Because the
                    // tapped item is cleared too, the flip always leaves it checked, so tapping a
                    // checked province again does not uncheck it.
                    for (Provinces model : provincesList) {
                        model.setCheck(false);
                    }
                    provinces.setCheck(!provinces.isCheck());

                    // The adapter does not refresh itself here, so the icons change only when a
                    // later redraw rebinds the rows.
                    mCallback.ItemProvinceClicked(provinces, getPosition(), "click");
                }
            });
        }

        public void setStudent(Provinces provinces) {
            this.provinces = provinces;
        }
    }
}
