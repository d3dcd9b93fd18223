/*
 * Binds CustomerModel rows into the view_guankehu_item layout for a ListView, in two blocks. The
 * first beforeSize rows share one fixed starred header. Later rows are grouped by the upper-cased
 * first character of getNameSort, and the first row of each group gets a header. update swaps in a
 * new list, optionally with a new beforeSize, and triggers a redraw. getView finds where each
 * group starts by calling getSectionForPosition and then getPositionForSection, and the type field
 * decides whether rows show the phone and message icons.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module.activity.agenda.CompanySearchActivity;

import java.util.ArrayList;

public class GuanKehu_Adapger extends BaseAdapter {

    private final Context mContext;
    private ArrayList<CustomerModel> mData = new ArrayList<CustomerModel>();
    /**
     * Rows below this index form the fixed-header block, and rows from it on are grouped by
     * letter. It starts at 0, and update(list) keeps whatever value it last had.
     */
    private int beforeSize;

    public GuanKehu_Adapger(Context context) {
        this.mContext = context;
    }

    // 0可以打电话，1不可以打电话
    private int type = 0;

    /**
     * The type initializer runs before either constructor body, so this assignment sticks even
     * though the field is declared below the first constructor.
     */
    public GuanKehu_Adapger(CompanySearchActivity companySearchActivity, int type) {
        this.mContext = companySearchActivity;
        this.type = type;
    }

    /**
     * Stores the caller's list itself, not a copy. Null is allowed here because getCount treats it
     * as empty.
     */
    public void update(ArrayList<CustomerModel> add_lianxiren_lists) {
        this.mData = add_lianxiren_lists;
        notifyDataSetChanged();
    }

    public void update(ArrayList<CustomerModel> add_lianxiren_lists, int beforeSize) {
        this.mData = add_lianxiren_lists;
        this.beforeSize = beforeSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int size =mData == null ? 0 : mData.size();
        return size;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a fresh row; recycled rows reuse the
        // ViewHolder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_guankehu_item, null);

            holder.biaoti_Tv = (TextView) convertView.findViewById(R.id.biaoti_Tv);
            // 关系质量
            holder.qixin_img = (ImageView) convertView.findViewById(R.id.qixin_img);
            // 姓名
            holder.username_TV = (TextView) convertView.findViewById(R.id.username_TV);
            // 职位
            holder.position_TV = (TextView) convertView.findViewById(R.id.position_TV);
            // 跟进速度
            holder.speedprogress_TV = (TextView) convertView.findViewById(R.id.speedprogress_TV);
            // 公司
            holder.company_TV = (TextView) convertView.findViewById(R.id.company_TV);
            // 打电话
            holder.operation = (LinearLayout) convertView.findViewById(R.id.operation);
            holder.phone_Img = (ImageView) convertView.findViewById(R.id.phone_Img);
            holder.message_Img = (ImageView) convertView.findViewById(R.id.message_Img);
            holder.xinxiKuang = (RelativeLayout) convertView.findViewById(R.id.lianxiren_RL_new);
            holder.phone_Img.setVisibility(View.VISIBLE);
            holder.message_Img.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: beforeSize 2 with sort keys [x, y, a, A, b] gives the star header on row 0 and
        // none on row 1. Row 2 gets an "a" header because it is the first 'A' from index 2, row 3
        // gets none, and row 4 gets a "b" header.
        if (position < beforeSize) {
            if (position == 0) {
                holder.biaoti_Tv.setVisibility(View.VISIBLE);
                holder.biaoti_Tv.setText(mData.get(position).getNameSort());
                holder.biaoti_Tv.setText("跟进中的客户");
                // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing for
                // a drawable without bounds, so the icon is bounded to its minimum size.
                Drawable draw = mContext.getResources().getDrawable(R.mipmap.huangse_wujiaoxing);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                holder.biaoti_Tv.setCompoundDrawables(draw, null, null, null);
                holder.biaoti_Tv.setCompoundDrawablePadding(20);
            } else {
                holder.biaoti_Tv.setVisibility(View.GONE);
            }
        } else {
            // getNameSort must be non-empty here. Its upper-cased first character is compared
            // with the upper-cased first character found by getPositionForSection.
            int section = Character.toUpperCase(getSectionForPosition(position));

            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // Reached only when this row is the first at or after beforeSize with its
                // upper-cased first character. The scan always finds at least the row itself, so
                // for rows in this block it never returns -1.
                holder.biaoti_Tv.setVisibility(View.VISIBLE);
                holder.biaoti_Tv.setCompoundDrawables(null, null, null, null);
                holder.biaoti_Tv.setText(mData.get(position).getNameSort());
            } else {
                holder.biaoti_Tv.setVisibility(View.GONE);
            }
        }


        // Name, position and company are each set or cleared on every bind, so a recycled view
        // keeps nothing from its former row. An empty position or company hides its view.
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

        // Progress 1 to 3 get the circle_huangse background and 4 to 5 get circle_lv, while 6, 7
        // and null get the baise color; null also clears the text. A value outside 1 to 7 matches
        // no case, so the text and background stay as the last row bound to this view left them.
        if (mData.get(position).getProgress() != null) {
            switch (mData.get(position).getProgress()) {
                case 1:
                    holder.speedprogress_TV.setText(mContext.getString(R.string.label_communicate));
                    holder.speedprogress_TV.setBackgroundResource(R.drawable.circle_huangse);
                    break;
                case 2:
                    holder.speedprogress_TV.setText(mContext.getString(R.string.label_demand));
                    holder.speedprogress_TV.setBackgroundResource(R.drawable.circle_huangse);
                    break;
                case 3:
                    holder.speedprogress_TV.setText(mContext.getString(R.string.label_offer));
                    holder.speedprogress_TV.setBackgroundResource(R.drawable.circle_huangse);
                    break;
                case 4:
                    holder.speedprogress_TV.setText(mContext.getString(R.string.label_interview));
                    holder.speedprogress_TV.setBackgroundResource(R.drawable.circle_lv);
                    break;
                case 5:
                    holder.speedprogress_TV.setText(mContext.getString(R.string.label_order));
                    holder.speedprogress_TV.setBackgroundResource(R.drawable.circle_lv);
                    break;
                case 6:
                    holder.speedprogress_TV.setText(mContext.getString(R.string.label_nodemand));
                    holder.speedprogress_TV.setBackgroundColor(mContext.getResources().getColor(R.color.baise));
                    break;
                case 7:
                    holder.speedprogress_TV.setText(mContext.getString(R.string.label_nothing));
                    holder.speedprogress_TV.setBackgroundColor(mContext.getResources().getColor(R.color.baise));
                    break;
            }

        } else {
            holder.speedprogress_TV.setBackgroundColor(mContext.getResources().getColor(R.color.baise));
            holder.speedprogress_TV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getCompany())) {
            holder.company_TV.setVisibility(View.VISIBLE);
            holder.company_TV.setText(mData.get(position).getCompany());
        } else {
            holder.company_TV.setVisibility(View.GONE);
            holder.company_TV.setText("");
        }
        // Type 0 shows both icons and sets fresh listeners on every bind, so a recycled view acts
        // on its current position; any other type hides both icons.
        if (type == 0) {
            holder.phone_Img.setVisibility(View.VISIBLE);
            holder.message_Img.setVisibility(View.VISIBLE);
            holder.phone_Img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.message_Img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the system for an SMS compose screen through an implicit ACTION_VIEW
                    // intent with MIME type vnd.android-dir/mms-sms, passing the row's cell phone
                    // in the address extra.
                    Intent it2 = new Intent(Intent.ACTION_VIEW);
                    it2.putExtra("address", mData.get(position).getCellPhone());
                    it2.setType("vnd.android-dir/mms-sms");
                    mContext.startActivity(it2);
                }
            });
        } else {
            holder.phone_Img.setVisibility(View.GONE);
            holder.message_Img.setVisibility(View.GONE);
        }


        return convertView;
    }


    /**
     * Holds the child views of one inflated row so binding skips findViewById. Each row keeps one
     * instance in its tag.
     */
    private class ViewHolder {
        /**
         * 姓名索引
         */
        public TextView biaoti_Tv;
        /**
         * 关系质量
         */
        public ImageView qixin_img;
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
        private LinearLayout operation;

        public ImageView phone_Img;

        public ImageView message_Img;
        RelativeLayout xinxiKuang;
    }


    /**
     * Returns the raw first character of getNameSort, not upper-cased; getView upper-cases it
     * before comparing. It throws on a null or empty getNameSort.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getNameSort().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from beforeSize, so fixed-block rows never match. Example: section 'B' over
        // keys [x, a, b] with beforeSize 1 returns 2. It returns -1 if no row matches.
        for (int i = beforeSize; i < getCount(); i++) {
            String sortStr = mData.get(i).getNameSort();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

}
