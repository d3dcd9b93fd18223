/*
 * RecyclerView adapter that shows each CompanyOrganizaSM.DataBean in its list as one
 * company_organi_top row, writing the entry's name into the row's name view. setmData supplies the
 * list, and with none set the adapter reports no rows.
 */
package com.teldeto.newitem.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.model.bean.CompanyOrganizaSM;

import java.util.List;

/**
 * 公司组织结构列表的数据展示
 */
public class CompanyTopAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CompanyOrganizaSM.DataBean> mData;

    public CompanyTopAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<CompanyOrganizaSM.DataBean> data) {
        this.mData = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's XML layout params are dropped and
        // RecyclerView gives the row default ones.
        View view = View.inflate(context, R.layout.company_organi_top, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder= (ViewHolder) holder;
        // Needs setmData to have been called first; the position is always below mData.size()
        // because getItemCount bounds it.
        viewHolder.mTvName.setText(mData.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView mIvRight;
        TextView mTvName;

        public ViewHolder(View view) {
            super(view);

            mIvRight=view.findViewById(R.id.iv_right);
            mTvName=view.findViewById(R.id.tv_name);
        }
    }


}
