/*
 * Binds a list of customer records into RecyclerView rows. Each row shows a name, a phone number,
 * a company/position line and a follower/time line, plus message, call and selection icons. The
 * hosting screen supplies the list through setDataBeans, shows or hides the selection icons with
 * setXuanze, and sets the quota record with setComBean, which the message icon reads before
 * sending an SMS. Taps on the call icon, the selection icon and the row are forwarded to the
 * ChangeGongHaiListener. Selection state is stored on each bean and flipped in place, and binding
 * reads it back to pick the icon.
 */
package com.teldeto.enterprisep.newitem.yingyong.gonghai.adapter;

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
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.model.response.GongHaiCountResponse;
import com.teldeto.enterprisep.model.response.GongHaiKehuResponse;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;

import java.util.List;

public class GongHaiAdapter extends RecyclerView.Adapter<GongHaiAdapter.GongHaiViewHolder> {
    final Context mContext;
    /**
     * Held by reference, not copied, so the selection handler's writes land in the caller's list;
     * null is allowed and makes getItemCount return 0.
     */
    List<GongHaiKehuResponse.DataBean.PlanCustomersBean> dataBeans;
    // 1是有选择框，-1是没有选择框
    private int xuanze = -1;

    /**
     * Optional; every callback checks it for null, so rows still bind and still toggle selection
     * without one.
     */
    ChangeGongHaiListener listener;

    public void setDataBeans(List<GongHaiKehuResponse.DataBean.PlanCustomersBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public GongHaiAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setListener(ChangeGongHaiListener listener) {
        this.listener = listener;
    }

    @Override
    public GongHaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gonghai_item_list_cell, null);
        GongHaiViewHolder holder = new GongHaiViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GongHaiViewHolder holder, int position) {
        // Each click handler below captures this bean and position, so a tap acts on the record
        // the row showed when it was last bound.
        final GongHaiKehuResponse.DataBean.PlanCustomersBean bean = dataBeans.get(position);
        // Only the value 1 shows the selection icon; any other value, not just -1, hides it.
        if (xuanze == 1) {
            holder.mIvXuanze.setVisibility(View.VISIBLE);
        } else {
            holder.mIvXuanze.setVisibility(View.GONE);
        }
        // When StringTeldetoUtils.isNumber accepts the name together with the phone, the formatted
        // phone takes the name's place; an empty name clears the text so a recycled row does not
        // keep an earlier one.
        if (!TextUtils.isEmpty(bean.getCustomerName())) {
            if (StringTeldetoUtils.isNumber(bean.getCustomerName(), bean.getCellPhone())) {
                holder.mTvName.setText(MobileDisplay.showGongHai(bean.getCellPhone()));
            } else {
                holder.mTvName.setText(bean.getCustomerName());
            }
        } else {
            holder.mTvName.setText("");
        }
        // Rows whose phone passes PhoneUtil.isStart9 lose the message icon, the call icon and the
        // number; both branches set every one of these views because holders are reused across
        // rows.
        if (PhoneUtil.isStart9(bean.getCellPhone())) {
            holder.mIvXinxi.setVisibility(View.GONE);
            holder.mIvDianhua.setVisibility(View.GONE);
            holder.mTvPhone.setVisibility(View.GONE);
            holder.mTvPhone.setText("");
        } else {
            holder.mIvXinxi.setVisibility(View.VISIBLE);
            holder.mIvDianhua.setVisibility(View.VISIBLE);
            holder.mTvPhone.setVisibility(View.VISIBLE);
            holder.mTvPhone.setText(MobileDisplay.showGongHai(bean.getCellPhone()));
        }
        // Joins company and position with a slash when both exist, e.g. "Sales" and "Lead" give
        // "Sales/Lead"; with only one, that one is shown alone, and with neither the view is
        // hidden.
        StringBuffer position_string = new StringBuffer();
        if (!TextUtils.isEmpty(bean.getCompany()) && !TextUtils.isEmpty(bean.getPosition())) {
            position_string.append(bean.getCompany() + "/" + bean.getPosition());
        } else {
            if (!TextUtils.isEmpty(bean.getCompany()))
                position_string.append(bean.getCompany());
            if (!TextUtils.isEmpty(bean.getPosition()))
                position_string.append(bean.getPosition());
        }
        if (TextUtils.isEmpty(position_string.toString())) {
            holder.mTvPosition.setText("");
            holder.mTvPosition.setVisibility(View.GONE);
        } else {
            holder.mTvPosition.setText(position_string.toString());
            holder.mTvPosition.setVisibility(View.VISIBLE);
        }
        // Builds up to two lines: the previous follower ending in a newline, then the times,
        // separated by tabs and a bar when both exist, otherwise whichever exists on its own.
        String type = "";

        if (!TextUtils.isEmpty(bean.getBeforeUserName())) {
            type = type + "前跟进人·" + bean.getBeforeUserName() + "\n";
        }
        if (!TextUtils.isEmpty(bean.getLastToSeaTime()) && !TextUtils.isEmpty(bean.getLastConnectTime())) {
            type = type + "划入公海时间:" + bean.getLastToSeaTime() + "\t\t|\t\t" + "最近联系时间:" + bean.getLastConnectTime();
        } else {
            if (!TextUtils.isEmpty(bean.getLastToSeaTime())) {
                type = type + "划入公海时间:" + bean.getLastToSeaTime();
            }
            if (!TextUtils.isEmpty(bean.getLastConnectTime())) {
                type = type + "最近联系时间:" + bean.getLastConnectTime();
            }
        }
        // The bottom row's margin depends on whether this text shows: 0 dp when it is visible, 21
        // dp when it is hidden; both branches reset it since layout params stay on recycled
        // holders.
        if (!TextUtils.isEmpty(type)) {
            holder.mTvType.setVisibility(View.VISIBLE);
            holder.mTvType.setText(type);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mLlBottom.getLayoutParams();
            params.bottomMargin = ViewUtil.dip2px(mContext, 0);
            holder.mLlBottom.setLayoutParams(params);
        } else {
            holder.mTvType.setText("");
            holder.mTvType.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mLlBottom.getLayoutParams();
            params.bottomMargin = ViewUtil.dip2px(mContext, 21);
            holder.mLlBottom.setLayoutParams(params);
        }
        // The icon follows the bean's stored selection flag, which the selection click handler
        // below flips.
        if (bean.isSeleced()) {
            holder.mIvXuanze.setImageResource(R.mipmap.qiyegonghai_bind);
        } else {
            holder.mIvXuanze.setImageResource(R.mipmap.gonghaixunze_buxuan);
        }
        holder.mIvXinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (bean != null) {
                    // When PhoneUtil.isHeChang is true, a popup is shown with the customer's name
                    // and phone and no SMS is sent; otherwise sending depends on coBean, and if
                    // setComBean was never called the tap does nothing.
                    if (PhoneUtil.isHeChang()) {
                        HeChangShouCiPopup hcPop = new HeChangShouCiPopup(mContext);
                        hcPop.setCustName(bean.getCustomerName());
                        hcPop.setCustPhone(bean.getCellPhone());
                        hcPop.showCustomerHcPop();
                        if (hcPop.isShow()) {
                            return;
                        }
                    } else if (coBean != null) {
                        // starType 0 sends at once, 1 sends unless surplusNum is 0, -1 always
                        // shows the limit toast, and any other value does nothing; e.g. limitedDay
                        // 7 and canReceiveNum 20 produce a toast naming 7 days and 20 customers.
                        if (coBean.getStarType() == 0) {
                            SMSUtils.send(mContext, bean.getCellPhone());
                        } else if (coBean.getStarType() == 1) {
                            if (coBean.getSurplusNum() == 0) {
                                MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
                            } else {
                                SMSUtils.send(mContext, bean.getCellPhone());
                            }
                        } else if (coBean.getStarType() == -1) {
                            MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
                        }
                    }
                }
            }
        });
        holder.mIvDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The call is not placed here; the listener receives the bean and position, and
                // only when a phone number is present.
                if (bean != null && !TextUtils.isEmpty(bean.getCellPhone())) {
                    if (listener != null) {
                        listener.clickWithItemCallPhone(bean, position);
                    }
                }
            }
        });
        holder.mIvXuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (bean != null) {
                    if (bean != null) {
                        // Flips the flag, writes the bean back to its slot and redraws every row
                        // so the icon changes, then reports the new state to the listener.
                        bean.setSeleced(!bean.isSeleced());
                        dataBeans.set(position, bean);
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.clickWithItem(bean, position);
                        }
                    }
                }
            }
        });
        // A tap elsewhere on the row goes to clickWithItemPush, whether or not the selection icon
        // is visible.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickWithItemPush(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Every call in this adapter passes a PlanCustomersBean as bean, so implementers can cast it;
     * position is the one captured at bind time.
     */
    public interface ChangeGongHaiListener {
        void clickWithItem(Object bean, int position);

        void clickWithItemCallPhone(Object bean, int position);

        void clickWithItemPush(Object bean, int position);
    }


    /**
     * Finds each child view once per inflated row, so binding only sets text, images and
     * visibility.
     */
    class GongHaiViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvPhone;
        TextView mTvPosition;
        TextView mTvType;
        ImageView mIvDianhua;
        ImageView mIvXinxi;
        ImageView mIvXuanze;
        LinearLayout mLlShuju;
        LinearLayout mLlBottom;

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
            mLlShuju = (LinearLayout) itemView.findViewById(R.id.ll_shuju);
        }
    }

    /**
     * Redraws all rows so the selection icons appear or disappear together.
     */
    public void setXuanze(int xuanze) {
        this.xuanze = xuanze;
        notifyDataSetChanged();
    }

    /**
     * Quota record read only by the message icon's click handler, at tap time rather than bind
     * time, so it can be set after the list.
     */
    GongHaiCountResponse.DataBean coBean;

    public void setComBean(GongHaiCountResponse.DataBean coBean) {
        this.coBean = coBean;
    }
}
