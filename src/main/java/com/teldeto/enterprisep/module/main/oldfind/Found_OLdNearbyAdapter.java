/*
 * Renders clue records as list rows for a load-more list, filling the item and view-holder hooks
 * that BaseLoadMoreAdapter declares. onCreateNormalViewHolder inflates a row and wraps it in
 * ItemViewHolder, which looks up the row's views once. onBindNormalViewHolder then fills each view
 * from a Clue_Model: company, address, masked phone, shortened name, job, a coloured download
 * count and a distance band from getDistance. The click listener must be set before rows are
 * created, because each holder reads it only in its constructor.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.Clue_Model;

public class Found_OLdNearbyAdapter extends BaseLoadMoreAdapter<Clue_Model> {
    /**
     * The activity given to the constructor; used to inflate rows and to read colours and
     * drawables.
     */
    private final Context mContext;


    public Found_OLdNearbyAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = activity;
    }


    /**
     * Read by each ItemViewHolder when it is built, so holders created before setListener is
     * called get no click handlers.
     */
    private RecyclerViewListener listener;

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {

        // Inflating with a null parent means the row root's layout_* attributes from the XML are
        // not applied.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_found, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, final int position, final Clue_Model model) {

        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Line colour and map icon are set on every bind, so every recycled holder looks the same
        // whatever row it showed before.
        holder.v_line.setBackgroundColor(mContext.getResources().getColor(R.color.lanse));
        holder.iv_icon_map.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.com_dingwei_xiao));
        // Each text view is reset to "" when its field is empty, so a recycled holder never keeps
        // the previous row's text.
        if (!TextUtils.isEmpty(model.clueEntryComName)) {
            holder.tv_company.setText(model.clueEntryComName);
        } else {
            holder.tv_company.setText("");
        }
        if (!TextUtils.isEmpty(model.comAddress)) {
            holder.tv_address.setText(model.comAddress);
        } else {
            holder.tv_address.setText("");
        }
        if (!TextUtils.isEmpty(model.clueEntryCellphone)) {
            // The number is shown only after passing through StringTeldetoUtils.replacePhone,
            // never in the raw form.
            holder.tv_phone.setText(StringTeldetoUtils.replacePhone(model.clueEntryCellphone));
        } else {
            holder.tv_phone.setText("");
        }

        if (!TextUtils.isEmpty(model.clueEntryName)) {
            // Names longer than one character keep only their first character followed by "**",
            // e.g. "Smith" shows as "S**"; a one-character name is shown as is.
            if (model.clueEntryName.length() > 1) {
                String substring = model.clueEntryName.substring(0, 1);
                holder.tv_name.setText(substring + "**");
            } else {
                holder.tv_name.setText(model.clueEntryName);
            }
        } else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(model.clueEntryMajor)) {
            holder.tv_position.setText(model.clueEntryMajor);
        } else {
            holder.tv_position.setText("");
        }

        // The prefix "下载次数：" is five characters long, so the span from index 5 colours only the
        // count; with downloadCount 12 the string has length 7 and characters 5 to 7 are coloured.
        String s = "下载次数：" + model.downloadCount;
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse)), 5, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_downloadcount.setText(style);
        // Only visibility depends on the flag; the distance text is set in both cases.
        if (model.getIsShowDistance() == 1) {
            holder.tv_distance.setVisibility(View.VISIBLE);
        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }
        holder.tv_distance.setText(getDistance(model.distance));
    }

    /**
     * Turns a distance in metres into a band label: under 500, under 1000, one decimal of km under
     * 10000, whole km under 30000. Negatives and 30000 or more fall through to the last label.
     */
    private String getDistance(int distance) {
        String distanceDesc;
        if (0 <= distance && distance < 500) {
            distanceDesc = "500米之内";
        } else if (500 <= distance && distance < 1000) {
            distanceDesc = "1公里之内";
        } else if (1000 <= distance && distance < 10 * 1000) {
            // one decimal place in kilometres, e.g. 1234 -> "1.2"
            String str = distance + "";
            // In this branch the value has exactly four digits, so charAt(0) and charAt(1) are the
            // thousands and hundreds digits; the result is cut, not rounded, so 1999 gives "1.9".
            distanceDesc = str.charAt(0) + "." + str.charAt(1) + "公里之内";
        } else if (10 * 1000 <= distance && distance < 30 * 1000) {
            // Integer division cuts the kilometres, so 29999 gives "29".
            distanceDesc = distance / 1000 + "公里之内";
        } else {
            distanceDesc = "大于30公里";
        }

        return distanceDesc;
    }

    /**
     * Caches the row's views; only the whole row and iv_delete get click handlers.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private View v_line;
        private ImageView iv_delete;
        private ImageView iv_icon_map;
        private TextView tv_company;
        private TextView tv_distance;
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_position;
        private TextView tv_address;
        private TextView tv_downloadcount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            v_line = itemView.findViewById(R.id.v_line);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_icon_map = (ImageView) itemView.findViewById(R.id.iv_icon_map);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_downloadcount = (TextView) itemView.findViewById(R.id.tv_downloadcount);

            // The click handlers are set only when a listener is already set.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than bind time, so it follows
                        // rows inserted or removed since binding; it can be
                        // RecyclerView.NO_POSITION if the row is being removed.
                        listener.OnItemClickListener(view, getAdapterPosition());
                    }
                });
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is read again at click time, so a listener later cleared with
                        // setListener(null) is not called.
                        if (listener != null) {
                            listener.OnItemChildClickListener(view, getAdapterPosition());
                        }
                    }
                });
            }
        }

    }


}
