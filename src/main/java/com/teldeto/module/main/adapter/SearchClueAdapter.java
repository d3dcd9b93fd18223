/*
 * Binds a list of clue records to RecyclerView rows. Each row shows the company, address, phone, a
 * shortened contact name, the position, a coloured download count and a distance bucket measured
 * from the coordinates in APPConfig. The list starts empty, and update replaces it as a whole and
 * redraws every row. Row and icon click callbacks are wired inside each ViewHolder constructor, so
 * they reach only holders created after the matching setter has been called.
 */
package com.teldeto.module.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.ContactsListModel;
import com.teldeto.module.main.find.LocationUtils;

import java.util.ArrayList;

public class SearchClueAdapter extends RecyclerView.Adapter<SearchClueAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first update.
     */
    private ArrayList<ContactsListModel.DataBean> mData = new ArrayList<>();
    /**
     * Read only while a ViewHolder is being built, so setting it later does not reach holders that
     * already exist.
     */
    private SearchClueAdapter.OnItemClickListener OnItemClickListener;
    private SearchClueAdapter.OnChildClickListener OnChildClickListener;

    public SearchClueAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the row's root element in the XML
        // are not applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_clue, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Every field is set on both branches because holders are recycled; the empty string
        // clears whatever the previous row left behind.
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryComName())) {
            viewHolder.companyNameTV.setText(mData.get(position).getClueEntryComName().toString());
        } else {
            viewHolder.companyNameTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getComAddress())) {
            viewHolder.dizhiTV.setText(mData.get(position).getComAddress().toString());
        } else {
            viewHolder.dizhiTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryCellphone())) {
            viewHolder.phoneTV.setText(StringUtils.replacePhone(mData.get(position).getClueEntryCellphone()));
        } else {
            viewHolder.phoneTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryName())) {
            // Longer names keep only the first character followed by two asterisks, so "Wang"
            // shows as "W**". A one-character name is shown unchanged.
            if (mData.get(position).getClueEntryName().length() > 1) {
                String nameS = mData.get(position).getClueEntryName().substring(0, 1);
                viewHolder.nameTV.setText(nameS + "**");
            } else {
                viewHolder.nameTV.setText(mData.get(position).getClueEntryName());
            }
        } else {
            viewHolder.nameTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getClueEntryMajor())) {
            viewHolder.zhiweiTV.setText(mData.get(position).getClueEntryMajor().toString());
        } else {
            viewHolder.zhiweiTV.setText("");
        }
        // The prefix 下载次数： is five characters, so the span from index 5 to the end colours only
        // the count. With a count of 12 the text is seven characters long, and indices 5 and 6
        // take the lanse colour.
        String strDown = "下载次数：" + mData.get(position).getDownloadCount();
        SpannableStringBuilder style = new SpannableStringBuilder(strDown);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse)), 5, strDown.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.xiazailiangTV.setText(style);

        // The distance is truncated to an int before bucketing, so 499.9 becomes 499 and falls in
        // the first bucket.
        int distance = (int) LocationUtils.getDistance(mData.get(position).getClueLatitude(), mData.get(position).getClueLongitude(), APPConfig.LATITUDE, APPConfig.LONGITUDE);
        String distancestr = getDistance(distance);
        viewHolder.juliTV.setText(distancestr);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 更新显示数据
     */
    public void update(ArrayList<ContactsListModel.DataBean> mData) {
        // Stores the caller's list itself, not a copy. Passing null would make getItemCount throw
        // when it calls size.
        this.mData = mData;
        notifyDataSetChanged();
    }

    /*** 自定义回调接口 * item点击 */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }


    public void setOnItemClickListener(SearchClueAdapter.OnItemClickListener onItemClickListener) {
        this.OnItemClickListener = onItemClickListener;
    }

    public void setOnChildClickListener(SearchClueAdapter.OnChildClickListener onChildClickListener) {
        this.OnChildClickListener = onChildClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView companyNameTV, juliTV, nameTV, phoneTV, zhiweiTV, xiazailiangTV, dizhiTV;
        private ImageView cuohaonIV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Checked once per holder, at creation.
            if (OnItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnItemClickListener.onItemClick(v, getPosition());//RecyclerView的Item被点击之后的处理
                    }
                });
            }
            cuohaonIV = (ImageView) itemView.findViewById(R.id.cuohaonIV);
            companyNameTV = (TextView) itemView.findViewById(R.id.companyNameTV);
            juliTV = (TextView) itemView.findViewById(R.id.juliTV);
            nameTV = (TextView) itemView.findViewById(R.id.nameTV);
            phoneTV = (TextView) itemView.findViewById(R.id.phoneTV);
            zhiweiTV = (TextView) itemView.findViewById(R.id.zhiweiTV);
            xiazailiangTV = (TextView) itemView.findViewById(R.id.xiazailiangTV);
            dizhiTV = (TextView) itemView.findViewById(R.id.dizhiTV);

            if (OnChildClickListener != null) {
                cuohaonIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnChildClickListener.onChildClick(v, getPosition());
                    }
                });
            }
        }
    }

    /**
     * 把int型的距离转成字符串
     */
    private String getDistance(int distance) {
        String distanceStr;
        // Under 500 shows as within 500 m, and 500 to 999 shows as within 1 km.
        if (distance >= 0 && distance < 500) {
            distanceStr = "500米之内";
        } else if (distance >= 500 && distance < 1000) {
            distanceStr = "1公里之内";
        } else if (distance >= 1000 && distance < 10000) {
            // For 1000 to 9999, the first two digits form a one-decimal kilometre value that is
            // truncated, not rounded: 2870 gives "2.8公里之内".
            String distanceStrs = distance + "";
            distanceStr = distanceStrs.substring(0, 1) + "." + distanceStrs.substring(1, 2) + "公里之内";
        } else if (distance >= 10000 && distance < 30000) {
            // Integer division drops the remainder, so 15800 shows as 15 km.
            distanceStr = (distance / 1000) + "公里之内";
        } else {
            // Values of 30000 or more, and any negative value, end up in this over-30-km text.
            distanceStr = "大于30公里";
        }
        return distanceStr;
    }
}
