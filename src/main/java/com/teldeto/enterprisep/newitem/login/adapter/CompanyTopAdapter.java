/*
 * Adapter for the horizontal breadcrumb row. It shows the title name of each CompanyOrgTopSM, one
 * company_organi_top row per entry, and an empty bar when no list is set.
 */
package com.teldeto.enterprisep.newitem.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.CompanyOrgTopSM;

import java.util.List;

public class CompanyTopAdapter extends RecyclerView.Adapter {

    private List<CompanyOrgTopSM> mData;
    private final Context context;

    public CompanyTopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Unlike CompanyOrgnAdapter, this does not call notifyDataSetChanged. A new list shows only
     * after the RecyclerView lays out again or the change is notified.
     */
    public void setmData(List<CompanyOrgTopSM> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.company_organi_top,null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Sets only the name text; the row's right-hand image keeps whatever the layout defines.
        holder1.mTvName.setText(mData.get(position).getTitleName());

    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        ImageView mIvRight;
        TextView mTvName;
        ViewHolder(View view){
            super(view);
            mIvRight = (ImageView) view.findViewById(R.id.iv_right);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }


    }
}
