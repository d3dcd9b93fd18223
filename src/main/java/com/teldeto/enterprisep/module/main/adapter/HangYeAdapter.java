/*
 * Shows the top-level industry categories (HangyeCellVM.name) as a list with one icon per row,
 * reusing rows through a ViewHolder stored in the tag. setIndex records the selected position and
 * triggers notifyDataSetChanged. getView then gives the selected row a white background, the
 * highlight text color and its pressed icon from tupian. Other rows get a grey background, black
 * text and the normal icon. Icons are chosen by list position, not by the item's data, so the list
 * order must match the eleven cases in tupian.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.HangyeCellVM;

import java.util.List;

public class HangYeAdapter extends BaseAdapter {
    /**
     * Starts at -1, so no row is selected and every icon shows its normal variant.
     */
    private int index = -1;
    private final Context mContext;

    /**
     * Final, so the adapter always reads the list object passed to the constructor, and any change
     * to its contents needs a notifyDataSetChanged call to be drawn.
     */
    private final List<HangyeCellVM> cellVMS;

    public HangYeAdapter(Context activity, List<HangyeCellVM> cellVMS) {
        mContext = activity;
        this.cellVMS = cellVMS;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked to read from it.
        return cellVMS != null ? cellVMS.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cellVMS.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView mTupianIV;
        TextView mNameTV;
        LinearLayout mHangyeLL;

        ViewHolder(View view) {
            mTupianIV = (ImageView) view.findViewById(R.id.tupianIV);
            mNameTV = (TextView) view.findViewById(R.id.nameTV);
            mHangyeLL = (LinearLayout) view.findViewById(R.id.hangyeLL);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.view_faxian_hangyecell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is made visible on each bind, so a recycled row never stays hidden.
        holder.mTupianIV.setVisibility(View.VISIBLE);
        HangyeCellVM hangyeCellVM = cellVMS.get(position);

        holder.mNameTV.setText(hangyeCellVM.name);
        // Background and text color are set in both branches, so a recycled row does not keep the
        // previous selection's look.
        if (index == position) {
            holder.mHangyeLL.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mNameTV.setTextColor(Color.parseColor("#50d2c2"));

        } else {
            holder.mHangyeLL.setBackgroundColor(Color.parseColor("#f7f7f7"));
            holder.mNameTV.setTextColor(Color.parseColor("#000000"));
        }

        // Passes the current index so tupian can pick the pressed or normal icon for this
        // position.
        tupian(position,index,holder.mTupianIV);


        return convertView;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    //11个行业分类
    /*IT --it
        金融
        地产
        商业
        贸易
        文化
        生产
        仓储
        能源
        政府
        农林*/
    private void tupian(int position, int index, ImageView iamgeview){
        // The position decides which category icon is drawn, and the comparison with index decides
        // pressed or normal: position 3 with index 3 gets shangye_press, while position 3 with
        // index 5 gets shangye.
        switch (position){
            case 0:
                if(index == 0){
                    iamgeview.setImageResource(R.mipmap.it_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.it);
                }

                break;
            case 1:
                if(index == 1){
                    iamgeview.setImageResource(R.mipmap.jinrong_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.jinrong);
                }
                break;
            case 2:
                if(index == 2){
                    iamgeview.setImageResource(R.mipmap.fangdichan_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.fangdichan);
                }
                break;
            case 3:
                if(index == 3){
                    iamgeview.setImageResource(R.mipmap.shangye_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.shangye);
                }
                break;
            case 4:
                if(index == 4){
                    iamgeview.setImageResource(R.mipmap.maoyi_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.maoyi);
                }
                break;
            case 5:
                if(index == 5){
                    iamgeview.setImageResource(R.mipmap.wenjiao_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.wenjiao);
                }
                break;
            case 6:
                if(index == 6){
                    iamgeview.setImageResource(R.mipmap.shengchan_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.shengchan);
                }
                break;
            case 7:
                if(index == 7){
                    iamgeview.setImageResource(R.mipmap.cangchu_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.cangchu);
                }
                break;
            case 8:
                if(index == 8){
                    iamgeview.setImageResource(R.mipmap.nengyuan_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.nengyuan);
                }
                break;
            case 9:
                if(index == 9){
                    iamgeview.setImageResource(R.mipmap.zhengfu_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.zhengfu);
                }
                break;
            case 10:
                if(index == 10){
                    iamgeview.setImageResource(R.mipmap.nonglin_press);
                }else{
                    iamgeview.setImageResource(R.mipmap.nonglin);
                }
                break;
            // Positions above 10 leave the ImageView untouched, so a recycled row keeps whatever
            // icon it last displayed.
            default:
                break;
        }
    }
}
