/*
 * Lists a customer's contact entries, each row showing the entry's name and number with icons to
 * call or text it and a long press on the number to copy it. The CustomerModel passed in supplies
 * the customer name and cell phone used by the call record and the SMS popup. Rows are recycled
 * through the view tag, so getView sets every visibility and listener again for the current
 * position.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;

import java.util.List;

/**
 * 描述 个人联系方式的adapter
 */
public class GerenLianxiAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CustomFieldValue.MultiContactsBean> optionsBeans;
    private final CustomerModel mData;

    public GerenLianxiAdapter(Context context, List<CustomFieldValue.MultiContactsBean> beans, CustomerModel m) {
        mContext = context;
        optionsBeans = beans;
        mData = m;
    }


    @Override
    public int getCount() {
        return optionsBeans != null ? optionsBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.commonqita_cell, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Because rows are recycled, every field below is set on each call so a reused view does
        // not keep the previous entry's state.
        viewHolder.mTvTop.setText(optionsBeans.get(position).getOptionName());

        viewHolder.mTvBottom.setVisibility(View.VISIBLE);
        // Only the displayed text goes through MobileDisplay.show. The call, SMS and copy actions
        // below all use the raw optionText.
        viewHolder.mTvBottom.setText(MobileDisplay.show(optionsBeans.get(position).getOptionText()));
        viewHolder.mEtBottom.setVisibility(View.GONE);
        viewHolder.mIvDelCusphone.setVisibility(View.GONE);
        viewHolder.mIvDainhuaboda.setVisibility(View.VISIBLE);
        // The listener captures the final position and reads the list when tapped, so it uses
        // whatever entry is at that index at click time.
        viewHolder.mIvDainhuaboda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String optionText = optionsBeans.get(position).getOptionText(); // 电话 --号码
                String optionName =optionsBeans.get(position).getOptionName(); // 标题 --名称

                bodadianhua(optionText,optionName);

            }
        });
        viewHolder.mIvDaunxinfasong.setVisibility(View.VISIBLE);
        viewHolder.mIvDaunxinfasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fasongdaunxin(optionsBeans.get(position).getOptionText());
            }
        });

        viewHolder.mTvBottom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppFunctionUtils.copyNumber(mContext, optionsBeans.get(position).getOptionText());
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
        return convertView;
    }

    /**
     * 发短信
     */
    private void fasongdaunxin(String phone) {

        // When no customer model was given, tapping the SMS icon does nothing.
        if (mData != null) {
            // In this branch the popup is configured with type 10 and the customer's name and this
            // number, and SMSUtils.send is never called here itself.
            if (PhoneUtil.isHeChang()) {
                HeChangShouCiPopup heChangPopup = new HeChangShouCiPopup(mContext);
                heChangPopup.setType(10);
                heChangPopup.setCustName(mData.getCustomerName());
                heChangPopup.setCustPhone(phone);
                heChangPopup.showCustomerHcPop();
                if (heChangPopup.isShow()) {
                    return;
                }
            } else {

                SMSUtils.send(mContext, phone);
            }
        }
    }


    /**
     * 拨打电话
     */
    private void bodadianhua(String phone, String name) {
        // A null or empty number does nothing: no record is written and no call is started.
        if (!TextUtils.isEmpty(phone)) {
            // With no customer model the name and cell phone stay empty, so the record and the
            // call still go ahead with blank customer fields.
            String mCustName = "", mCellPhone = "";
            if (mData != null) {
                mCustName = mData.getCustomerName();
                mCellPhone = mData.getCellPhone();
                UtilsCustomer.insertCustomerQtModel(mData);
            }
            // The call record is inserted before dialing, so it is saved even if the call itself
            // does not start.
            GreenDaoUtils.insertCallNameBean(phone, mCustName, name, mCellPhone);
            CallUtils.callWithPhone(mContext, phone, mCustName);
        }
    }

    /**
     * Looked up once per inflated row and reused through the tag. mEtBottom and mIvDelCusphone are
     * only hidden in this adapter.
     */
    class ViewHolder {

        ImageView mIvDelCusphone;
        TextView mTvTop;
        EditText mEtBottom;
        TextView mTvBottom;

        ImageView mIvDainhuaboda;
        ImageView mIvDaunxinfasong;

        ViewHolder(View view) {
            mIvDelCusphone = (ImageView) view.findViewById(R.id.iv_del_cusphone);
            mTvTop = (TextView) view.findViewById(R.id.tv_top);
            mEtBottom = (EditText) view.findViewById(R.id.et_bottom);
            mTvBottom = (TextView) view.findViewById(R.id.tv_bottom);
            mIvDainhuaboda = (ImageView) view.findViewById(R.id.iv_dainhuaboda);
            mIvDaunxinfasong = (ImageView) view.findViewById(R.id.iv_daunxinfasong);
        }
    }
}
