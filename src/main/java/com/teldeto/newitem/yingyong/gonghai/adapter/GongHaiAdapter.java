/*
 * Binds customer rows in a RecyclerView list. Each row shows a name and a phone number formatted
 * by StringUtils.replacePhone. It can also show a company/position line and a line built from the
 * previous follower and two times. A row line is hidden when its source fields are empty.
 * Selection mode is switched for all rows by setXuanze. Each row's selected flag is stored on its
 * data bean, and toggling it is reported to a ChangeGongHaiListener. The SMS and call buttons are
 * gated by the counts bean passed to setComBean; until it is set, taps on them do nothing.
 */
package com.teldeto.newitem.yingyong.gonghai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SMSUtils;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.ViewUtil;
import com.teldeto.model.response.GongHaiCountResponse;
import com.teldeto.model.response.GongHaiKehuResponse;

import java.util.List;

public class GongHaiAdapter extends RecyclerView.Adapter<GongHaiAdapter.GongHaiViewHolder> {
    private Context mContext;
    private List<GongHaiKehuResponse.DataBean.PlanCustomersBean> dataBeans;
    /**
     * Starts at -1; only the value 1 shows the selection icon on rows, and any other value hides
     * it.
     */
    private int xuanze=-1;
    private ChangeGongHaiListener listener;
    /**
     * Read when a button is tapped, not at bind time, so a later setComBean applies to rows
     * already on screen without a redraw.
     */
    private GongHaiCountResponse.DataBean coBean;
    public GongHaiAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself; the selection toggle later writes back into it with
     * set.
     */
    public void setDataBeans(List<GongHaiKehuResponse.DataBean.PlanCustomersBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setListener(ChangeGongHaiListener listener) {
        this.listener = listener;
    }

    @Override
    public GongHaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.gonghai_item_list_cell, parent, false);
        return new GongHaiViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(GongHaiViewHolder holder, int position) {
        final GongHaiKehuResponse.DataBean.PlanCustomersBean dataBean = dataBeans.get(position);
        // Set on every bind because recycled holders keep the visibility from the row they showed
        // before.
        if (xuanze == 1) {
            holder.mIvXuanze.setVisibility(View.VISIBLE);
        } else {
            holder.mIvXuanze.setVisibility(View.GONE);
        }
        holder.mTvName.setText(dataBean.getCustomerName());
        holder.mTvPhone.setText(StringUtils.replacePhone(dataBean.getCellPhone()));
        // Company "A" with position "B" gives "A/B". Only company gives "A", and only position
        // gives "B". If neither is set the line is hidden.
        StringBuffer sb=new StringBuffer();
        if (!TextUtils.isEmpty(dataBean.getCompany())&&!TextUtils.isEmpty(dataBean.getPosition())){
            sb.append(dataBean.getCompany()+"/"+dataBean.getPosition());
        }else{
            if (!TextUtils.isEmpty(dataBean.getCompany())){
                sb.append(dataBean.getCompany());
            }
            if (!TextUtils.isEmpty(dataBean.getPosition())){
                sb.append(dataBean.getPosition());
            }
        }
        if (TextUtils.isEmpty(sb.toString())){
            holder.mTvPosition.setText("");
            holder.mTvPosition.setVisibility(View.GONE);
        }else {
            holder.mTvPosition.setText(sb.toString());
            holder.mTvPosition.setVisibility(View.VISIBLE);
        }

        // With previous follower X and both times set, the text is the follower prefix, X, a
        // newline, then both times joined by tabs and a pipe. With one time, only that time
        // follows X's line. With nothing set, slf stays empty.
        String slf = "";
        if (!TextUtils.isEmpty(dataBean.getBeforeUserName())) {
            slf = "前跟进人·" + dataBean.getBeforeUserName() + "\n";
        }
        if (!TextUtils.isEmpty(dataBean.getLastToSeaTime())&&!TextUtils.isEmpty(dataBean.getLastConnectTime())){
            slf=slf+"划入公海时间:"+dataBean.getLastToSeaTime()+"\t\t|\t\t"+"最近联系时间:"+dataBean.getLastConnectTime();
        }else {
            if (!TextUtils.isEmpty(dataBean.getLastToSeaTime())) {
                slf = slf + "划入公海时间:" + dataBean.getLastToSeaTime();
            }
            if (!TextUtils.isEmpty(dataBean.getLastConnectTime())) {
                slf = slf + "最近联系时间:" + dataBean.getLastConnectTime();
            }
        }
        // The bottom layout's margin is 0 when this line is shown and 21 dp when it is hidden. It
        // is set in both branches because a recycled holder carries the margin from its previous
        // row.
        if (!TextUtils.isEmpty(slf)){
            holder.mTvType.setVisibility(View.VISIBLE);
            holder.mTvType.setText(slf);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.mLlBottom.getLayoutParams();
            layoutParams.bottomMargin= ViewUtil.dip2px(mContext,0);
            holder.mLlBottom.setLayoutParams(layoutParams);
        }else {
            holder.mTvType.setText("");
            holder.mTvType.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.mLlBottom.getLayoutParams();
            layoutParams.bottomMargin= ViewUtil.dip2px(mContext,21);
            holder.mLlBottom.setLayoutParams(layoutParams);
        }

        // The icon follows the bean's own flag, so a selection survives scrolling and view
        // recycling.
        if (dataBean.isSeleced()){
            holder.mIvXuanze.setImageResource(R.mipmap.qiyegonghai_bind);
        }else {
            holder.mIvXuanze.setImageResource(R.mipmap.gonghaixunze_buxuan);
        }

        // starType 0 sends freely, and 1 sends unless surplusNum is 0. For -1 a limit toast is
        // shown, and any other value does nothing.
        holder.mIvXinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean != null&&coBean!=null) {
                    if (coBean.getStarType()==0){
                        SMSUtils.send(mContext, dataBean.getCellPhone());
                    }else if(coBean.getStarType()==1){
                        if (coBean.getSurplusNum()==0){
                            MSToast.showCenter("您已达到上限，不能再联系客户！");
                        }else {
                            SMSUtils.send(mContext, dataBean.getCellPhone());
                        }
                    }else if (coBean.getStarType()==-1){
                        MSToast.showCenter("您已达到上限，不能再联系客户！");
                    }
                }
            }
        });
        // Uses the same starType and surplusNum gating as the SMS button, and passes the tag
        // "gonghai" to CallUtils.callSip.
        holder.mIvDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean != null&&coBean!=null) {
                    if (coBean.getStarType()==0){
                        CallUtils.callSip(mContext, dataBean.getCellPhone(), "gonghai");
                    }else if(coBean.getStarType()==1){
                        if (coBean.getSurplusNum()==0){
                            MSToast.showCenter("您已达到上限，不能再联系客户！");
                        }else {
                            CallUtils.callSip(mContext, dataBean.getCellPhone(), "gonghai");
                        }
                    }else if (coBean.getStarType()==-1){
                        MSToast.showCenter("您已达到上限，不能再联系客户！");
                    }
                }
            }
        });


        // Flips the bean's flag and stores it back at the bind-time position. It then redraws
        // every row, and only after that reports the bean and position to the listener, if one is
        // set.
        holder.mIvXuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.isSeleced()) {
                    dataBean.setSeleced(false);
                } else {
                    dataBean.setSeleced(true);
                }
                dataBeans.set(position, dataBean);
                notifyDataSetChanged();
                if (listener!=null){
                    listener.clickWithItem(dataBean, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before setDataBeans is
        // called.
        return dataBeans == null ? 0 : dataBeans.size();
    }


    /**
     * 选择状态
     */
    public void setXuanze(int i) {
        // Redraws every row so the selection icons appear or disappear together.
        xuanze = i;
        notifyDataSetChanged();
    }


    class GongHaiViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvPhone;
        TextView mTvPosition;
        ImageView mIvDianhua;
        ImageView mIvXinxi;
        TextView mTvType;
        ImageView mIvXuanze;
        LinearLayout mLlBottom;
        LinearLayout mLlShuju;

        GongHaiViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            mTvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            mIvDianhua = (ImageView) itemView.findViewById(R.id.iv_dianhua);
            mIvXinxi = (ImageView) itemView.findViewById(R.id.iv_xinxi);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mIvXuanze = (ImageView) itemView.findViewById(R.id.iv_xuanze);
            mLlBottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            mLlShuju =  itemView.findViewById(R.id.ll_shuju);
        }

    }

    public void setComBean(GongHaiCountResponse.DataBean coBean) {
        this.coBean = coBean;
    }

    /**
     * The bean arrives typed as Object, so an implementer must cast it to the row type before use.
     */
    public interface ChangeGongHaiListener {
        void clickWithItem(Object dataBean, int position);
    }
}
