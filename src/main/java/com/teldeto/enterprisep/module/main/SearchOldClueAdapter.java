/*
 * Binds a list of Clue_Model records into RecyclerView rows, filling each row's text views and
 * masking the name. The list handed to update is the adapter's data, and its size is the item
 * count. Clicks go to two optional listeners, one for the whole row and one for the cuohaonIV
 * image. getDistance turns a distance in metres into a coarse text bucket.
 */
package com.teldeto.enterprisep.module.main;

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
import com.teldeto.enterprisep.common.utils.StringUtils;
import com.teldeto.enterprisep.model.bean.Clue_Model;

import java.util.ArrayList;

/**
 * 搜索老线索的适配器
 *
 */
public class SearchOldClueAdapter extends RecyclerView.Adapter<SearchOldClueAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first update. update swaps in the
     * caller's list itself rather than a copy.
     */
    private ArrayList<Clue_Model> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Both listeners are read only when a ViewHolder is constructed, so they must be set before
     * rows are created.
     */
    private OnChildClickListener OnChildClickListener;
    private OnItemClickListener OnItemClickListener;

    public SearchOldClueAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public SearchOldClueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_clue, null));
    }

    /**
     * Every view is set in both branches, and cleared to empty text when its value is missing,
     * because recycled holders would otherwise keep the previous row's text.
     */
    @Override
    public void onBindViewHolder(final SearchOldClueAdapter.ViewHolder holder, int position) {
//        clueEntryName: 人名
//        clueEntryMajor: 职位
//        clueEntryCellphone: 电话
//        comAddress: 公司地址
//        clueEntryComName： 企业名称

        //数据的刷新
        if (!TextUtils.isEmpty(mData.get(position).clueEntryComName)) {
            holder.companyNameTV.setText(mData.get(position).clueEntryComName.toString());
        } else {
            holder.companyNameTV.setText("");
        }

        if (!TextUtils.isEmpty(mData.get(position).comAddress)) {
            holder.dizhiTV.setText(mData.get(position).comAddress.toString());
        } else {
            holder.dizhiTV.setText("");
        }

        if (!TextUtils.isEmpty(mData.get(position).clueEntryCellphone)) {
            holder.phoneTV.setText(StringUtils.replacePhone(mData.get(position).clueEntryCellphone));
        } else {
            holder.phoneTV.setText("");
        }

        if (!TextUtils.isEmpty(mData.get(position).clueEntryName)) {
            // A name longer than one character keeps only its first character plus two asterisks,
            // so "ABC" shows as "A**". A one-character name shows unchanged.
            if (mData.get(position).clueEntryName.length() > 1) {
                String lastName = mData.get(position).clueEntryName.substring(0, 1);
                holder.nameTV.setText(lastName + "**");
            } else {
                holder.nameTV.setText(mData.get(position).clueEntryName);
            }
        } else {
            holder.nameTV.setText("");
        }

        if (!TextUtils.isEmpty(mData.get(position).clueEntryMajor)) {
            holder.zhiweiTV.setText(mData.get(position).clueEntryMajor.toString());
        } else {
            holder.zhiweiTV.setText("");
        }

        // The prefix "下载次数：" is five characters long, so the span from index 5 to the end colours
        // only the count. With downloadCount 12, the text is 7 characters and indices 5 to 6
        // ("12") take R.color.lanse.
        String string = "下载次数：" + mData.get(position).downloadCount;
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse)), 5, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.xiazailiangTV.setText(style);

        // Only the value 1 shows juliTV. Any other value hides it with GONE, so it takes no space.
        if (mData.get(position).getIsShowDistance() == 1) {
            holder.juliTV.setVisibility(View.VISIBLE);
        } else {
            holder.juliTV.setVisibility(View.GONE);
        }
        // The text is set even while the view is hidden, so a recycled holder never carries a
        // stale distance into a row that shows it.
        holder.juliTV.setText(getDistance(mData.get(position).distance));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Later changes the caller makes to this same list appear only after another notify call.
     */
    public void update(ArrayList<Clue_Model> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView companyNameTV;//公司
        private TextView juliTV;//距离
        private TextView nameTV;//人名
        private TextView phoneTV;//电话
        private TextView zhiweiTV;//职位
        private TextView xiazailiangTV;//下载量
        private TextView dizhiTV;//地址
        private ImageView cuohaonIV;//X号举报

        public ViewHolder(View itemView) {
            super(itemView);
            // The row click is wired only if a listener exists at this moment. The position is
            // read when the click happens.
            if (OnItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

            cuohaonIV = (ImageView) itemView.findViewById(R.id.cuohaonIV);//X号举报

            companyNameTV = (TextView) itemView.findViewById(R.id.companyNameTV);//公司
            juliTV = (TextView) itemView.findViewById(R.id.juliTV);//距离
            nameTV = (TextView) itemView.findViewById(R.id.nameTV);//人名

            phoneTV = (TextView) itemView.findViewById(R.id.phoneTV);//电话
            zhiweiTV = (TextView) itemView.findViewById(R.id.zhiweiTV);//职位
            xiazailiangTV = (TextView) itemView.findViewById(R.id.xiazailiangTV);//下载量

            dizhiTV = (TextView) itemView.findViewById(R.id.dizhiTV);//地址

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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.OnItemClickListener = OnItemClickListener;
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    public void setOnChildClickListener(OnChildClickListener OnChildClickListener) {
        this.OnChildClickListener = OnChildClickListener;
    }

    /**
     * 转换距离
     *
     * @param distance 距离(米)
     * @return 距离描述
     */
    private String getDistance(int distance) {
        // Negative distances match no bucket and fall through to "大于30公里". 500 to 999
        // metres is reported as within 1 km.
        String distanceStr = "";
        if (distance >= 0 && distance < 500) {
            distanceStr = "500米之内";
            return distanceStr;
        }
        if ((distance > 500 || distance == 500) && distance < 1000) {
            distanceStr = "1公里之内";
            return distanceStr;
        }
        // From 1000 to 9999 the result is built from the first two decimal digits, truncating
        // rather than rounding. For example, 2345 becomes "2.3公里之内" and 1999 becomes "1.9公里之内".
        if ((distance > 1000 || distance == 1000) && distance < 10000) {
            String s = distance + "";
            String first = s.substring(0, 1);
            String last = s.substring(1, 2);
            return first + "." + last + "公里之内";
        }
        // Integer division drops the remainder, so 25999 becomes "25公里之内". Values of 30000 and
        // above reach the final return.
        if ((distance > 10000 || distance == 10000) && distance < 30000) {
            distance = distance / 1000;
            distanceStr = distance + "公里之内";
            return distanceStr;
        }
        return "大于30公里";
    }
}
