/*
 * RecyclerView adapter for recommended-customer cards. Each card shows name, position and company,
 * the first phone number masked with a highlighted score, a selected or unselected check icon, and
 * a connection-status row. The text icon opens an SMS composer directly. The call icon and the
 * "more" panel report to a RecycleLister owned by the host, while the more icon toggles that panel
 * on its own row. setData replaces the list and redraws every row.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.widget.ColorFontTextView;
import com.teldeto.model.response.TuiJianKeHuResponse;

import java.util.List;

public class TuikehuAdapter extends RecyclerView.Adapter<TuikehuAdapter.TuiKehuViewHolder> {
    private Context mContext;
    private List<TuiJianKeHuResponse.DataBean> data;
    /**
     * Optional; when it is null, call taps do nothing and panel taps only hide the panel.
     */
    private RecycleLister lister;

    public void setLister(RecycleLister lister) {
        this.lister = lister;
    }

    public TuikehuAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and refreshes all rows; a null list counts as zero items.
     */
    public void setData(List<TuiJianKeHuResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public TuiKehuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.tuijian_cell, null);
        return new TuiKehuViewHolder(view);
    }

    /**
     * A single field shared by all rows and rewritten on each toggle, so it holds only the last
     * computed state and no per-row state.
     */
    private boolean isShow = false;

    @Override
    public void onBindViewHolder(final TuiKehuViewHolder holder, final int position) {
        // Holders are recycled, so the panel is hidden on every bind; otherwise a panel opened on
        // one row would reappear on another customer.
        holder.mRlWuxiao.setVisibility(View.INVISIBLE);
        final TuiJianKeHuResponse.DataBean dataBean = data.get(position);
        //姓名
        holder.mTvName.setText(dataBean.getLegalPerson());
        //职位
        holder.mTvZhiwei.setText(dataBean.getPosition());
        //号码
        if (dataBean.getTelephone().contains(",")) {
            String[] phones = dataBean.getTelephone().split(",");
            //是多个电话号码  第一个电话号码+ \t 120分
            holder.mTvPhone.setTextStyle(StringUtils.replacePhone(phones[0]) + "\t" + dataBean.getOnprob() + "分"
                    , dataBean.getOnprob() + "分", "bold").setTextStyle("#FF6E51");
        } else {
            //是一个电话号码
            holder.mTvPhone.setTextStyle(StringUtils.replacePhone(dataBean.getTelephone()) + "\t" + dataBean.getOnprob() + "分"
                    , dataBean.getOnprob() + "分", "bold").setTextStyle("#FF6E51");
        }
        //公司
        holder.mTvgongsi.setText(dataBean.getComName());
        //是否选择active  7是选择 不是选择
        if (dataBean.getContactTag2()==7) {
            holder.mIv_duihao.setImageResource(R.mipmap.sjyixuanze);
        } else {
            holder.mIv_duihao.setImageResource(R.mipmap.sjweixuan);
        }
        //代表是否已经接通  1代表  已接通
        if (dataBean.getOnState() == 1) {
            //已接通 2未接通
            holder.mRlbottNe.setVisibility(View.VISIBLE);
            holder.mTvFadx.setVisibility(View.VISIBLE);
            holder.mTvFadx.setText("已接通");
        } else if (dataBean.getOnState() == 2) {
            holder.mRlbottNe.setVisibility(View.VISIBLE);
            holder.mTvFadx.setVisibility(View.VISIBLE);
            holder.mTvFadx.setText("未接通");
        } else {
            holder.mRlbottNe.setVisibility(View.GONE);
            holder.mTvFadx.setVisibility(View.GONE);
            holder.mTvFadx.setText("");
        }
        holder.mIvDduanxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发短信
                Uri uri = Uri.parse("smsto:" + dataBean.getTelephone());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                mContext.startActivity(intent);
            }
        });
        holder.mIvDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打电话 通知activity
                if (lister != null) {
                    // Hands over the bean captured at bind time, so the host receives this row's
                    // customer.
                    lister.itemClicker(dataBean);
                }
            }
        });
        holder.mIvGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the panel's current visibility: VISIBLE becomes INVISIBLE, and
                // anything else becomes VISIBLE. INVISIBLE keeps its layout space, so the card
                // height does not change.
                isShow = holder.mRlWuxiao.getVisibility() != View.VISIBLE;
                holder.mRlWuxiao.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            }
        });
        holder.mRlWuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多点击activiity处理
                if (lister != null) {
                    // Reports the position captured at bind time together with the bean, then
                    // hides the panel whether or not a listener is set.
                    lister.dianjiKehuListener(position, dataBean);
                }
                holder.mRlWuxiao.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list before the first setData counts as zero rows, so onBindViewHolder never
        // reads it.
        return data == null ? 0 : data.size();
    }

    class TuiKehuViewHolder extends
            RecyclerView.ViewHolder {
        //直接cell昵称
        TextView mTvName;
        //直接cell职位
        TextView mTvZhiwei;
        //cell线条
        View mVLine;
        //电话号码
        ColorFontTextView mTvPhone;
        RelativeLayout mRlContact;
        //接通状态
        TextView mTvFadx;
        TextView mTvYjhy;
        TextView mTvMx;
        //电话
        ImageView mIvDianhua;
        //发短信
        ImageView mIvDduanxin;
        //公司
        TextView mTvgongsi;
        //更多被点击时候显示
        RelativeLayout mRlWuxiao;
        ImageView mIvGengduo;
        //是否选中某个人 默认没有被选中
        ImageView mIv_duihao;
        //底部联系方式
        LinearLayout mRlbottNe;

        TuiKehuViewHolder(View view) {
            super(view);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvZhiwei = (TextView) view.findViewById(R.id.tv_zhiwei);
            mVLine = view.findViewById(R.id.v_line);
            mTvPhone = (ColorFontTextView) view.findViewById(R.id.tv_phone);
            mRlContact = (RelativeLayout) view.findViewById(R.id.rl_contact);
            mTvFadx = (TextView) view.findViewById(R.id.tv_fadx);
            mTvYjhy = (TextView) view.findViewById(R.id.tv_yjhy);
            mTvMx = (TextView) view.findViewById(R.id.tv_mx);
            mIvDianhua = (ImageView) view.findViewById(R.id.iv_dianhua);
            mIvDduanxin = (ImageView) view.findViewById(R.id.iv_dduanxin);
            mTvgongsi = (TextView) view.findViewById(R.id.tv_gongsi);
            mRlWuxiao = (RelativeLayout) view.findViewById(R.id.rl_wuxiao);
            mIvGengduo = (ImageView) view.findViewById(R.id.iv_gengduo);
            mIv_duihao = (ImageView) view.findViewById(R.id.iv_duihao);
            mRlbottNe = (LinearLayout) view.findViewById(R.id.rl_bottNe);
        }
    }

    /**
     * The adapter calls itemClicker on a call-icon tap and dianjiKehuListener on a panel tap;
     * implementers still must provide all three methods.
     */
    public interface RecycleLister {
        void itemClicker(TuiJianKeHuResponse.DataBean dataBean);

        void moreClickerListener(View v, int position, TuiJianKeHuResponse.DataBean dataBean);

        void dianjiKehuListener(int position, TuiJianKeHuResponse.DataBean dataBean);
    }
}
