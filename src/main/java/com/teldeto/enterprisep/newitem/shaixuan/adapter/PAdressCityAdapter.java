/*
 * Lists cities with a single-choice marker and reports taps through CallBack. Binding sets the
 * city name and the selection icon from the item's check flag, and stores the Cities object in the
 * holder for its click listener. A tap clears every flag, sets the tapped city and calls
 * ItemCityClicked with it and the holder position. The whole list is then redrawn so the icon
 * moves to the new choice.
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
import com.teldeto.enterprisep.newitem.shaixuan.bean.AllProvinces.Cities;

import java.util.List;

public class PAdressCityAdapter extends
        RecyclerView.Adapter<PAdressCityAdapter.ViewHolder> {

    /**
     * Shared with the click listeners, which reset the flag of every city in it; setData replaces
     * it.
     */
    List<Cities> citiesList;
    Context mContext;
    private final CallBack mCallback;

    public interface CallBack {

        void ItemCityClicked(Cities item, int position);

    }

    public PAdressCityAdapter(List<Cities> list, Context mContext, CallBack callBack) {
        this.citiesList = list;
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
        Cities Model = citiesList.get(position);
        Log.d("市", "==item=" + Model.toString());
        // Both branches set the image, so a recycled holder never shows the icon of the item it
        // held before.
        if (Model.isCheck()) {
            holder.iv_adress.setImageResource(R.mipmap.xuanze_lanse);
        } else {
            holder.iv_adress.setImageResource(R.mipmap.new_hui_youjiantou);
        }

        holder.adress_title.setText(Model.getCityName());

        // Must run on every bind so the click listener changes the city this holder shows now.
        holder.setStudent(Model);
    }


    public void setData(List<Cities> list) {
        this.citiesList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return citiesList != null ? citiesList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View mView;
        RelativeLayout address_relativeLayout;
        TextView adress_title;
        ImageView iv_adress;
        Cities cities;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            address_relativeLayout = v.findViewById(R.id.address_relativeLayout);
            adress_title = v.findViewById(R.id.adress_title);
            iv_adress = v.findViewById(R.id.iv_adress);
            address_relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the tapped one keeps a single city
                    // checked; the tapped item is cleared too, so the flip always leaves it
                    // checked.
                    for (Cities model : citiesList) {
                        model.setCheck(false);
                    }
                    cities.setCheck(!cities.isCheck());

                    mCallback.ItemCityClicked(cities, getPosition());
                    // Runs after the callback, so if the callback passes a new list to setData,
                    // this redraw uses that list.
                    notifyDataSetChanged();
                }
            });

        }

        public void setStudent(Cities cities) {
            this.cities = cities;
        }
    }
}
