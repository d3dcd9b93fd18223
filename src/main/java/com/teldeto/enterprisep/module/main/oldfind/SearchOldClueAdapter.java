/*
 * Binds clue rows to a RecyclerView: each row shows company, address, the phone passed through
 * StringTeldetoUtils.replacePhone, a shortened contact name, the clueEntryMajor text, a colored
 * download count and, when the row asks for it, a distance label. The activity supplies the list
 * through update and registers two callbacks, one for the whole row and one for the cross icon,
 * each given the holder's position. The callbacks are read when each ViewHolder is built, so they
 * have to be set before rows are first created.
 */
package com.teldeto.enterprisep.module.main.oldfind;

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
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.Clue_Model;

import java.util.ArrayList;

public class SearchOldClueAdapter extends RecyclerView.Adapter<SearchOldClueAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before update; after update it is the caller's own list
     * object.
     */
    private ArrayList<Clue_Model> mData = new ArrayList<>();
    private final Context mContext;
    /**
     * Set through setOnItemClickListener; while null, new holders attach no row click handler.
     */
    private OnItemClickListener OnItemClickListener;
    /**
     * Set through setOnChildClickListener; while null, new holders attach no handler to the cross
     * icon.
     */
    private OnChildClickListener OnChildClickListener;
    public SearchOldClueAdapter( Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the row's root view are not taken
        // from the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_clue, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // Each text is set, to empty when the field is missing, so a recycled holder never keeps
        // an earlier row's text.
        if (!TextUtils.isEmpty(mData.get(position).clueEntryComName)) {
            holder.companyNameTV.setText(mData.get(position).clueEntryComName);
        } else {
            holder.companyNameTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).comAddress)) {
            holder.dizhiTV.setText(mData.get(position).comAddress);
        } else {
            holder.dizhiTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).clueEntryCellphone)) {
            holder.phoneTV.setText(StringTeldetoUtils.replacePhone(mData.get(position).clueEntryCellphone));
        } else {
            holder.phoneTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).clueEntryName)) {
            // Names longer than one character show only the first character followed by "**"; a
            // one-character name is shown as it is.
            if (mData.get(position).clueEntryName.length() > 1) {
                String name = mData.get(position).clueEntryName.substring(0, 1);
                holder.nameTV.setText(name + "**");
            }else {
                holder.nameTV.setText(mData.get(position).clueEntryName);
            }
        } else {
            holder.nameTV.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).clueEntryMajor)) {
            holder.zhiweiTV.setText(mData.get(position).clueEntryMajor);
        } else {
            holder.zhiweiTV.setText("");
        }
        String s = "下载次数：" + mData.get(position).downloadCount;
        SpannableStringBuilder ss = new SpannableStringBuilder(s);
        // Colors from index 5 to the end, which is past the five-character label "下载次数：", so only
        // the count is tinted; e.g. a count of 12 colors just "12".
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse)), 5, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.xiazailiangTV.setText(ss);
        // Only isShowDistance 1 shows the label; its text is set either way.
        if (mData.get(position).getIsShowDistance() == 1) {
            holder.juliTV.setVisibility(View.VISIBLE);
        } else {
            holder.juliTV.setVisibility(View.GONE);
        }
        holder.juliTV.setText(getDistance(mData.get(position).distance));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Takes the list by reference and redraws every row; later changes to that list appear only
     * after another notify call.
     */
    public void update(ArrayList<Clue_Model> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView cuohaonIV;
        private final TextView companyNameTV;
        private final TextView juliTV;
        private final TextView nameTV;
        private final TextView phoneTV;
        private final TextView zhiweiTV;
        private final TextView xiazailiangTV;
        private final TextView dizhiTV;

        public ViewHolder(View itemView) {
            super(itemView);

            // Checked once, when the holder is built; a listener set afterwards reaches only
            // holders created after that.
            if (OnItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so rows removed earlier are already
                        // taken into account.
                        OnItemClickListener.onItemClick(v, getPosition());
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.OnChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }
    /**
     * Distance is in meters. [0,500) gives "500米之内" and [500,1000) gives "1公里之内". In [1000,10000)
     * the first two digits are used as x.y, truncated, so 2345 gives "2.3公里之内". In [10000,30000)
     * whole kilometers are used, so 15800 gives "15公里之内". Everything else, e.g. a negative value, gives
     * "大于30公里".
     */
    private String getDistance(int distance) {
        String getStr = "";
        if (distance >= 0 && distance < 500) {
            getStr = "500米之内";
        } else if ((distance > 500 || distance == 500) && distance < 1000) {
            getStr = "1公里之内";
        } else if ((distance > 1000 || distance == 1000) && distance < 10000) {
            String disPlay = distance + "";
            char p = disPlay.charAt(0);
            char t = disPlay.charAt(1);
            getStr = p + "." + t + "公里之内";
        } else if ((distance > 10000 || distance == 10000) && distance < 30000) {
            getStr = (distance / 1000) + "公里之内";
        } else {
            getStr = "大于30公里";
        }
        return getStr;
    }




}
