/*
 * Binds a list of recommended-lead records to RecyclerView rows and passes row actions to a host
 * through the RecycleLister callback. The host calls setData to replace the list. onBindViewHolder
 * fills each row from its record and wires click handlers that capture that record, and
 * getItemCount reports zero until a list is set. The SMS icon opens a messaging screen directly.
 * The call icon and the panel revealed by the more icon hand the record back to the listener, so
 * those taps do nothing until the host has called setLister.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.widget.ColorFontTextView;
import com.teldeto.enterprisep.model.response.TuiJianKeHuResponse;

import java.util.List;

/**
 * Row adapter for recommended leads. The more panel toggles from each row's own panel visibility.
 */
public class TuikehuAdapter extends RecyclerView.Adapter<TuikehuAdapter.TuiKehuViewHolder> {

    private final Context mContext;
    /**
     * Optional, and each listener call is skipped while it is null.
     */
    private RecycleLister lister;

    public void setLister(RecycleLister lister) {
        this.lister = lister;
    }

    /**
     * Stores the caller's list object itself, so changes the caller makes to that list show up on
     * the next bind; it is null until setData runs.
     */
    private List<TuiJianKeHuResponse.DataBean> data;

    public TuikehuAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Replaces the list and redraws every row; passing null makes the adapter report zero rows.
     */
    public void setData(List<TuiJianKeHuResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public TuiKehuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tuijian_cell, null);
        return new TuiKehuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TuiKehuViewHolder holder, final int position) {
        // Rows are recycled, so the panel is reset to hidden on every bind; otherwise a panel
        // opened on one record would stay open when its view is reused for another record.
        holder.mRlWuxiao.setVisibility(View.INVISIBLE);

        final TuiJianKeHuResponse.DataBean dataBean = data.get(position);
        holder.mTvName.setText(dataBean.getLegalPerson());
        holder.mTvZhiwei.setText(dataBean.getPosition());

        // When several numbers are stored comma-separated, only the first is shown; for example
        // "a,b" displays a after replacePhone. The number is followed by a tab and the score with
        // a 分 suffix, that score text is passed again as the second argument with "bold", and a
        // colour is then applied to the result.
        if (dataBean.getTelephone().contains(",")) {
            String[] tel = dataBean.getTelephone().split(",");
            holder.mTvPhone.setTextStyle(StringTeldetoUtils.replacePhone(tel[0]) + "\t" + dataBean.getOnprob() + "分", dataBean.getOnprob() + "分", "bold").setTextStyle("#FF6E51");
        } else {
            holder.mTvPhone.setTextStyle(StringTeldetoUtils.replacePhone(dataBean.getTelephone()) + "\t" + dataBean.getOnprob() + "分", dataBean.getOnprob() + "分", "bold").setTextStyle("#FF6E51");

        }

        holder.mTvgongsi.setText(dataBean.getComName());

        // A contactTag2 of 7, the value the host's dianjiKehuListener sets after a panel tap,
        // selects the checked image; any other value selects the unchecked one.
        if (dataBean.getContactTag2() == 7) {
            holder.mIv_duihao.setImageResource(R.mipmap.sjyixuanze);
        } else {
            holder.mIv_duihao.setImageResource(R.mipmap.sjweixuan);
        }

        // Only states 1 and 2 show the bottom bar and the status label. Any other state hides both
        // and clears the text, so a recycled row never keeps an old label.
        if (dataBean.getOnState() == 1) { //已接通
            holder.mRlbottNe.setVisibility(View.VISIBLE);
            holder.mTvFadx.setVisibility(View.VISIBLE);
            holder.mTvFadx.setText("已接通");
        } else if (dataBean.getOnState() == 2) { //未接通
            holder.mRlbottNe.setVisibility(View.VISIBLE);
            holder.mTvFadx.setVisibility(View.VISIBLE);
            holder.mTvFadx.setText("未接通");
        } else {
            holder.mRlbottNe.setVisibility(View.GONE);
            holder.mTvFadx.setVisibility(View.GONE);
            holder.mTvFadx.setText("");
        }


        // Opens the system messaging screen with ACTION_SENDTO, addressed to the record's
        // telephone value; this path does not go through the listener.
        holder.mIvDduanxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("smsto:" + dataBean.getTelephone());
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                mContext.startActivity(it);
            }
        });
        // Hands the record to the host, which chooses between dialling directly and showing a
        // number picker.
        holder.mIvDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.itemClicker(dataBean);
                }
            }
        });

        holder.mIvGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles from this row's own panel state, so a tap on another row opens its panel.
                boolean isShow = holder.mRlWuxiao.getVisibility() != View.VISIBLE;
                int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
                holder.mRlWuxiao.setVisibility(visibility);

            }
        });
        // Tapping the open panel reports the position captured at bind time together with the
        // record, then hides the panel again.
        holder.mRlWuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.dianjiKehuListener(position, dataBean);
                }
                holder.mRlWuxiao.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse these references
     * instead of searching the layout again.
     */
    class TuiKehuViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvZhiwei;
        View mVLine;
        ColorFontTextView mTvPhone;
        RelativeLayout mRlContact;
        TextView mTvFadx;
        TextView mTvYjhy;
        TextView mTvMx;
        ImageView mIvDianhua;
        ImageView mIvDduanxin;
        TextView mTvgongsi;
        RelativeLayout mRlWuxiao;
        ImageView mIvGengduo;
        LinearLayout mRlbottNe;
        ImageView mIv_duihao;

        TuiKehuViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvZhiwei = itemView.findViewById(R.id.tv_zhiwei);
            mVLine = itemView.findViewById(R.id.v_line);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mRlContact = itemView.findViewById(R.id.rl_contact);
            mTvFadx = itemView.findViewById(R.id.tv_fadx);
            mTvYjhy = itemView.findViewById(R.id.tv_yjhy);
            mTvMx = itemView.findViewById(R.id.tv_mx);
            mIvDianhua = itemView.findViewById(R.id.iv_dianhua);
            mIvDduanxin = itemView.findViewById(R.id.iv_dduanxin);
            mTvgongsi = itemView.findViewById(R.id.tv_gongsi);
            mRlWuxiao = itemView.findViewById(R.id.rl_wuxiao);
            mIvGengduo = itemView.findViewById(R.id.iv_gengduo);
            mIv_duihao = itemView.findViewById(R.id.iv_duihao);
            mRlbottNe = itemView.findViewById(R.id.rl_bottNe);
        }
    }

    /**
     * The host implements itemClicker for the call icon and dianjiKehuListener for the panel tap;
     * moreClickerListener receives an anchor view, a position and a record.
     */
    public interface RecycleLister {
        void itemClicker(TuiJianKeHuResponse.DataBean dataBean);

        void dianjiKehuListener(int i, TuiJianKeHuResponse.DataBean dataBean);

        void moreClickerListener(View v, int i, TuiJianKeHuResponse.DataBean dataBean);

    }
}
