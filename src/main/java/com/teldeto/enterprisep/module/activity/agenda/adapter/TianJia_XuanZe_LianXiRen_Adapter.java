/*
 * Binds CustomerModel rows into view_guankehu_item for picking contacts, using the same two-block
 * headers as GuanKehu_Adapger. The first before_size rows share one star header, and later rows
 * are grouped by the upper-cased first character of getNameSort. updata sets the list and
 * before_size together and redraws, and getView uses getSectionForPosition and
 * getPositionForSection to place group headers. The phone and message icons stay hidden, and no
 * progress is shown.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import java.util.List;

public class TianJia_XuanZe_LianXiRen_Adapter extends BaseAdapter {
    private final Context mContext;
    private List<CustomerModel> mData;

    ViewHolder holder = null;

    /**
     * Rows below this index form the starred block, and rows from it on are grouped by letter. It
     * is 0 until updata runs.
     */
    private int before_size = 0;


    public TianJia_XuanZe_LianXiRen_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must run before the adapter is attached, because getCount reads mData.size() with no null
     * check.
     */
    public void updata(List<CustomerModel> add_lianxiren_lists, int before_size) {
        this.mData = add_lianxiren_lists;
        this.before_size = before_size;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new TianJia_XuanZe_LianXiRen_Adapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_guankehu_item, null);
            // 姓名索引
            holder.biaoti_Tv = (TextView) convertView.findViewById(R.id.biaoti_Tv);
            // 联系人姓名
            holder.username_TV = (TextView) convertView.findViewById(R.id.username_TV);
            // 联系人职位
            holder.position_TV = (TextView) convertView.findViewById(R.id.position_TV);
            // 跟进速度
            holder.speedprogress_TV = (TextView) convertView.findViewById(R.id.speedprogress_TV);
            // 公司
            holder.company_TV = (TextView) convertView.findViewById(R.id.company_TV);


            // 打电话
            // 隐藏
            holder.operation = (LinearLayout) convertView.findViewById(R.id.operation);
            holder.phone_Img = (ImageView) convertView.findViewById(R.id.phone_Img);
            // INVISIBLE keeps the icons' space in the row. The icons are set once at inflation
            // because nothing in getView changes them later.
            holder.phone_Img.setVisibility(View.INVISIBLE);

            holder.message_Img = (ImageView) convertView.findViewById(R.id.message_Img);
            holder.message_Img.setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Example: before_size 1 with keys [k, c, C, d] gives the star header on row 0 and a "c"
        // header on row 1. Row 2 gets none because the first 'C' is row 1, and row 3 gets a "d"
        // header.
        if (position < before_size) {
            if (position == 0) {
                holder.biaoti_Tv.setVisibility(View.VISIBLE);
                holder.biaoti_Tv.setText(mData.get(position).getNameSort());
                holder.biaoti_Tv.setText("跟进中的客户");
                // setCompoundDrawables draws nothing for a drawable without bounds, hence
                // setBounds to the icon's minimum size.
                Drawable draw = mContext.getResources().getDrawable(R.mipmap.huangse_wujiaoxing);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                holder.biaoti_Tv.setCompoundDrawables(draw, null, null, null);
                holder.biaoti_Tv.setCompoundDrawablePadding(20);
            } else {
                holder.biaoti_Tv.setVisibility(View.GONE);
            }
        } else {
            // getSectionForPosition already upper-cases the character, so it compares directly
            // with the scan's upper-cased characters.
            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                holder.biaoti_Tv.setVisibility(View.VISIBLE);
                // Clears the star that a recycled starred-block header may still carry.
                holder.biaoti_Tv.setCompoundDrawables(null, null, null, null);
                holder.biaoti_Tv.setText(mData.get(position).getNameSort());
            } else {
                holder.biaoti_Tv.setVisibility(View.GONE);
            }
        }

        // Name, position and company are set or cleared on every bind, so a recycled view shows
        // nothing from its previous row.
        if (!TextUtils.isEmpty(mData.get(position).getCustomerName())) {
            holder.username_TV.setText(mData.get(position).getCustomerName());
        } else {
            holder.username_TV.setText("");
        }

        if (!TextUtils.isEmpty(mData.get(position).getPosition())) {
            holder.position_TV.setVisibility(View.VISIBLE);
            holder.position_TV.setText(mData.get(position).getPosition());
        } else {
            holder.position_TV.setText("");
            holder.position_TV.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mData.get(position).getCompany())) {
            holder.company_TV.setVisibility(View.VISIBLE);
            holder.company_TV.setText(mData.get(position).getCompany());
        } else {
            holder.company_TV.setVisibility(View.GONE);
            holder.company_TV.setText("");
        }
        return convertView;
    }

    /**
     * Returns the char code of the upper-cased first character. It throws on a null or empty getNameSort.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getNameSort().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from before_size, so the starred block never matches. It returns -1 only when no
        // row matches, which cannot happen for a row at or past before_size because that row
        // matches itself.
        for (int i = before_size; i < getCount(); i++) {
            String sortStr = mData.get(i).getNameSort();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Holds one row's child views and is stored in the row's tag, so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        /**
         * 姓名索引
         */
        public TextView biaoti_Tv;
        /**
         * 联系人姓名
         */
        public TextView username_TV;
        /**
         * 联系人公司名称
         */
        public TextView company_TV;
        /**
         * 联系人职位
         */
        public TextView position_TV;
        /**
         * 跟进速度
         */
        public TextView speedprogress_TV;


        public ImageView message_Img;
        private LinearLayout operation;
        public ImageView phone_Img;
    }
}
