/*
 * Shows a dialer call history as a RecyclerView list, with one row per group of call logs and a
 * trailing footer that counts the groups. The first CallLog of each group drives its row. A bind
 * resolves the display name from the customer cache or database, then the number library, then the
 * two task lists, and masks the number by category. It writes the chosen name and the needHide
 * flag back into that CallLog. The three click listeners read those values later: opening the call
 * result screen, dialling, and notifying the CellItemListner.
 */
package com.teldeto.enterprisep.newitem.bohanpan.adapter;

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
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.TimeIntervalUtil;
import com.teldeto.enterprisep.common.utils.TimePointEnum;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.GongHaiTaskModel;
import com.teldeto.enterprisep.model.response.CheckPhoneRes;
import com.teldeto.enterprisep.newitem.bohanpan.listner.CellItemListner;
import com.teldeto.enterprisep.newitem.bohanpan.model.CallLog;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

/**
 * 类描述：拨号盘通话记录
 */

public class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context inflates rows and reads colours, and the click listeners use it too, with the
     * commit listener casting it to Activity.
     */
    final Context mContext;
    /**
     * Each inner list is one row; its size is shown as a count and its first element supplies
     * every other field. The list stays null until setDataList is called.
     */
    public List<List<CallLog>> dataList;

    /**
     * The listener is optional, and row taps are dropped while it is null.
     */
    CellItemListner itemListner;

    public void setItemListner(CellItemListner itemListner) {
        this.itemListner = itemListner;
    }

    public CallLogAdapter(Context context) {
        mContext = context;
    }

    /**
     * The caller's list is held as given, and notifyDataSetChanged rebinds every visible row,
     * footer included.
     */
    public void setDataList(List<List<CallLog>> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three groups, positions 0 to 2 are items and position 3 is the footer. dataList
        // cannot be null here, because getItemCount returns 0 in that case and no position is
        // asked for.
        if (position == this.dataList.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.calllog_cell, null));
            return itemViewHolder;
        } else if (viewType == TYPE_FOOTER) {
            FootViewHolder footViewHolder = new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.call_log_footer, null));
            return footViewHolder;
        }
        // This line is never reached, because getItemViewType only returns TYPE_ITEM or
        // TYPE_FOOTER.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //根据显示类型，绑定不同的View
        if (holder instanceof ItemViewHolder) {
            onBindItemViewHolder((ItemViewHolder) holder, position);
        } else if (holder instanceof FootViewHolder) {
            onBindFootItemViewHolder((FootViewHolder) holder);
        }
    }

    private void onBindItemViewHolder(ItemViewHolder holder, int position) {
        // A position past the end, or a null or empty group, binds nothing.
        if (position < dataList.size() && dataList.get(position) != null && dataList.get(position).size() > 0) {
            final CallLog callLog = dataList.get(position).get(0);
            String number = callLog.getNumber();
            if (!TextUtils.isEmpty(number)) {
                // All spaces are removed, so "12 34 56" becomes "123456". This stripped form is
                // the key for every cache, database and task lookup below, and the dial and commit
                // listeners receive it.
                number = number.replaceAll(" ", "").trim();
            }
            boolean isCustomer = false;
            boolean isGonghai = false;
            boolean isRenwu = false;
            boolean isMoshenghao = false;

            //判断是否需要提交
            if (callLog.isNeedCommit()) {
                holder.mCallCommit.setVisibility(View.VISIBLE);
            } else {
                holder.mCallCommit.setVisibility(View.INVISIBLE);
            }

            //判断是否有未提交的通话结果
            if (GreenDaoUtils.queryUnCommitedCallResult(number) != null) {
                holder.mCallCommit.setVisibility(View.VISIBLE);//显示丰富记录提交图标
            } else if (!callLog.isNeedCommit()) {
                holder.mCallCommit.setVisibility(View.INVISIBLE);//隐藏丰富记录提交图标
            }

            //显示呼叫记录类型icon
            int type = callLog.getType();
            // The constants are fully qualified because the model class CallLog shadows the
            // framework name. Types other than outgoing and incoming clear the icon, so a recycled
            // row keeps no old image.
            if (type == android.provider.CallLog.Calls.OUTGOING_TYPE) {
                holder.mCallLogImage.setImageResource(R.mipmap.ic_call_grey);
            } else if (type == android.provider.CallLog.Calls.INCOMING_TYPE) {
                holder.mCallLogImage.setImageResource(R.mipmap.user_blank);
            } else {
                holder.mCallLogImage.setImageDrawable(null);
            }

            //未接通话使用不同的文字颜色
            if (type == android.provider.CallLog.Calls.MISSED_TYPE) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.text_color));
            } else {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            }

            //显示同组呼叫记录的条数
            String showCount = "";
            if (this.dataList.get(position).size() > 1) {
                showCount = "  (" + this.dataList.get(position).size() + ")";
            }

            //达到更新间隔时从服务器更新
            if (TimeIntervalUtil.get().avalible(TimePointEnum.UPATE_MIN_INTERVAL)) {
                AppFunctionUtils.getCustomerFromNet(number);
            }

            //获取客户信息
            CustomerModel customerInfoModel = UtilsCustomer.getCustomerInfoFromCache(number);
            if (customerInfoModel == null) {
                customerInfoModel = UtilsCustomer.getCustomerIDFromeDataBases(number);
            }
            String customerName = "";
            String companyName = "";
            String positionName = "";
            // When neither the cache nor the database knows the number, the name starts as the
            // call log's own. The CallLog itself is changed: moshenghao may become "1", and
            // data_type is replaced from the number library or cleared to null. Those values
            // persist into later binds of the same object.
            if (customerInfoModel == null) { // 本地缓存和本地数据库中都没有该客户
                customerName = callLog.getName();
                // 陌生号模式下标记为陌生号
                if (MobileDisplay.showMosheng()) {
                    callLog.setMoshenghao("1");
                }

                // 查询号码库中的记录
                CheckPhoneRes temp = GreenDaoUtils.queryCheckCellPhone(number);
                if (temp != null) {
                    customerName = temp.getCustomerName();
                    callLog.setData_type(temp.getDataType());
                } else {
                    callLog.setData_type(null);
                }
            } else {
                customerName = customerInfoModel.getCustomerName();
                companyName = customerInfoModel.getCompany();
                positionName = customerInfoModel.getPosition();
            }
            holder.mDataType.setImageResource(R.mipmap.ic_call_log_company);

            // 勾数据判断
            if (!TextUtils.isEmpty(callLog.getData_type()) && callLog.getData_type().equals("1")) {
                isCustomer = true;
            } else {
                isCustomer = false;
            }

            // 勾数据处理
            if (isCustomer) {
                holder.mDataType.setVisibility(View.VISIBLE);
            } else {
                holder.mDataType.setVisibility(View.GONE);
            }

            // 陌生号判断
            if (type == android.provider.CallLog.Calls.INCOMING_TYPE) {
                // 标记为陌生号且不是勾数据时，显示陌生号
                if (!TextUtils.isEmpty(callLog.getMoshenghao())) {
                    if (callLog.getMoshenghao().equals("1") && !isCustomer) {
                        isMoshenghao = true;
                    } else {
                        isMoshenghao = false;
                    }
                }
            }

            // 公海号判断，如果当前有公海任务，与之匹配
            List<GongHaiTaskModel> gongHaiTasks = UtilsCustomer.getGonghaiTaskWithPhone(number, 1);
            if (customerInfoModel != null) {
                UtilsCustomer.delGonghaiTaskWithPhone(gongHaiTasks); //若本地已有该客户,则删除该客户的公海号记录
            } else {
                if (null != gongHaiTasks && gongHaiTasks.size() > 0) {
                    isGonghai = true;
                } else {
                    isGonghai = false;
                }
                if (isGonghai) {
                    customerName = gongHaiTasks.get(0).getCustomerName();
                }
            }

            // 任务号判断，如果当前有任务，与之匹配
            List<GongHaiTaskModel> renwuTasks = UtilsCustomer.getGonghaiTaskWithPhone(number, 0);
            if (customerInfoModel != null) {
                UtilsCustomer.delGonghaiTaskWithPhone(renwuTasks);//若本地已有该客户,则删除该客户的任务记录
            } else {
                if (null != renwuTasks && renwuTasks.size() > 0) {
                    isRenwu = true;
                } else {
                    isRenwu = false;
                }
                if (isRenwu) {
                    customerName = renwuTasks.get(0).getCustomerName();
                }
            }
            // 通话结果页 点击进入
            holder.mCallCommit.setOnClickListener(new CallLogAdapter$1(this, number, callLog));
            // 点击拨打电话
            holder.mLlPhone.setOnClickListener(new CallLogAdapter$2(this, number, customerName));

            StringBuilder line1Strbuilder = new StringBuilder();
            //显示姓名
            if (TextUtils.isEmpty(customerName)) {
                customerName = number;
            }

            // Only a name equal to the number is masked. An empty name becomes the number, and
            // with no flag set it is shown via MobileDisplay.show. A moshenghao number stays
            // unmasked.
            if (customerName.equals(number)) {
                if (isMoshenghao) {
                    customerName = number;
                } else if (isGonghai) {
                    customerName = MobileDisplay.showGongHai(number);// 公海号的显示效果
                } else if (isRenwu) {
                    customerName = MobileDisplay.showRenwu(number);// 任务号的显示效果
                } else {
                    customerName = MobileDisplay.show(number);// 正常显示效果
                }
            }
            // The stored name is what the commit listener later sends as the "name" extra.
            callLog.setName(customerName);
            line1Strbuilder.append(customerName).append(showCount);
            holder.mName.setText(line1Strbuilder.toString());

            //显示公司和职位
            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(positionName)) {
                holder.mCompany.setText(companyName.trim() + "/" + positionName.trim());
                holder.mCompany.setVisibility(View.VISIBLE);
                holder.mLine2.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(companyName)) {
                holder.mCompany.setText(companyName.trim());
                holder.mCompany.setVisibility(View.VISIBLE);
                holder.mLine2.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(positionName)) {
                holder.mCompany.setText(positionName.trim());
                holder.mCompany.setVisibility(View.VISIBLE);
                holder.mLine2.setVisibility(View.VISIBLE);
            } else {
                holder.mCompany.setVisibility(View.GONE);
                holder.mLine2.setVisibility(View.GONE);
            }

            String location = "";
            if (!TextUtils.isEmpty(callLog.getGeocoded_location())) {
                location = callLog.getGeocoded_location() + " ";
            }

            StringBuilder line3Strbuilder = new StringBuilder();
            if (!TextUtils.isEmpty(callLog.getDate())) {
                line3Strbuilder.append(DateUtils.getDateForm(callLog.getDate()));
                line3Strbuilder.append(" ");
            }
            // From here on, number holds the displayed form and no longer matches the lookup key.
            // Customers are masked with StringTeldetoUtils.replacePhone instead of
            // MobileDisplay.show.
            if (!isMoshenghao) {
                if (isGonghai) {
                    number = MobileDisplay.showGongHai(number);
                } else if (isRenwu) {
                    number = MobileDisplay.showRenwu(number);
                } else if (isCustomer) {
                    number = StringTeldetoUtils.replacePhone(number);
                } else {
                    number = MobileDisplay.show(number);
                }
            }
            line3Strbuilder.append(number);
            if (!TextUtils.isEmpty(location)) {
                line3Strbuilder.append(" ");
                line3Strbuilder.append(location.trim());
            }
            String text = line3Strbuilder.toString();
            // needHide is true when any "*" appears anywhere in the assembled line, date and
            // location included. The commit listener forwards it as the "needHide" extra.
            if (text.contains("*")) {
                callLog.setNeedHide(true);
            } else {
                callLog.setNeedHide(false);
            }
            holder.mCallLocationAndDate.setText(text);

            // 显示卡槽
            try {
                // A simka other than "0" or "1" still shows the label but leaves its previous
                // text. Any exception here is only logged, so the rest of the row still binds.
                if (!TextUtils.isEmpty(callLog.getSimka())) {
                    holder.mTvSim.setVisibility(View.VISIBLE);
                    // simka=0 卡槽1 simka=1 卡槽2
                    if (callLog.getSimka().equals("0")) {
                        holder.mTvSim.setText("卡1");
                    } else if (callLog.getSimka().equals("1")) {
                        holder.mTvSim.setText("卡2");
                    }
                } else {
                    holder.mTvSim.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                TeldeToLog.e("打印卡槽失败" + e.getMessage());
            }
            // The check uses the displayed, possibly masked, number. An empty number hides both
            // the dial area and the third line.
            if (!TextUtils.isEmpty(number)) {
                boolean isStart9 = PhoneUtil.isStart9(number);
                if (isStart9) {
                    holder.mLlPhone.setVisibility(View.GONE);
                    holder.mCallLocationAndDate.setVisibility(View.GONE);

                } else {
                    holder.mLlPhone.setVisibility(View.VISIBLE);
                    holder.mCallLocationAndDate.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mLlPhone.setVisibility(View.GONE);
                holder.mCallLocationAndDate.setVisibility(View.GONE);
            }
            // The row listener captures this bind's position and looks up the group again when
            // tapped.
            holder.itemView.setOnClickListener(new CallLogAdapter$3(this, position));

        }
    }


    private void onBindFootItemViewHolder(FootViewHolder holder) {
        // The count is of groups, not individual calls, so three groups of two calls each show 3.
        holder.tv_count.setText("共 " + dataList.size() + " 条通话记录");
    }

    @Override
    public int getItemCount() {
        // One extra position is reserved for the footer. A null list gives 0, so neither rows nor
        // footer are created.
        return dataList != null ? dataList.size() + 1 : 0;
    }

    //正常的Item ViewHolder
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView mCallLogImage;//icon
        TextView mName;//姓名
        LinearLayout mCallTypeIcons;
        ImageView mDataType;
        LinearLayout mLine1;
        TextView mCompany;//公司名称
        LinearLayout mLine2;
        TextView mCallLocationAndDate;
        LinearLayout mLine3;
        LinearLayout mCallCommit;
        LinearLayout mLlPhone;
        LinearLayout mNewCallLogListItem;
        LLMediumTextView mTvSim;

        /**
         * Views are looked up once per inflated row and reused on every rebind of the holder.
         */
        ItemViewHolder(final View item) {
            super(item);
            mCallLogImage = (ImageView) item.findViewById(R.id.call_log_image);
            mName = (TextView) item.findViewById(R.id.name);
            mCallTypeIcons = (LinearLayout) item.findViewById(R.id.call_type_icons);
            mDataType = (ImageView) item.findViewById(R.id.data_type);
            mLine1 = (LinearLayout) item.findViewById(R.id.line1);
            mCompany = (TextView) item.findViewById(R.id.company);
            mLine2 = (LinearLayout) item.findViewById(R.id.line2);
            mCallLocationAndDate = (TextView) item.findViewById(R.id.call_location_and_date);
            mLine3 = (LinearLayout) item.findViewById(R.id.line3);
            mCallCommit = (LinearLayout) item.findViewById(R.id.call_commit);
            mLlPhone = (LinearLayout) item.findViewById(R.id.ll_phone);
            mNewCallLogListItem = (LinearLayout) item.findViewById(R.id.new_call_log_list_item);
            mTvSim = (LLMediumTextView) item.findViewById(R.id.tv_sim);
        }
    }

    //Foot View
    class FootViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_count;

        /**
         * footer_textview must exist in the footer layout, because the footer bind writes to it
         * without a null check.
         */
        public FootViewHolder(View itemView) {
            super(itemView);
            tv_count = (TextView) itemView.findViewById(R.id.footer_textview);
        }
    }

    /**
     * The two values only need to differ from each other, as getItemViewType and
     * onCreateViewHolder compare them directly.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
}
