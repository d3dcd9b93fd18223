/*
 * Bottom sheet of actions for one customer, shown through XPopup. onCreate binds the layout
 * through CustomerEditViewHolder and hides delete unless the user has delete rights. It hides edit
 * when PhoneUtil says so and always hides share. Then it gives each row a click listener built
 * with this popup. The caller sets the DialogOnClickListener and the customer data before showing
 * it.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;

/**
 * 客户详情"更多"弹窗：编辑、分享、录音、删除、变更分配人。
 * Each row reports its code through the row listeners: 0 edit, 1 share, 2 delete, 3 sales voice,
 * 4 assignee.
 */
public class CustomerEditPopupNew extends BottomPopupView {

    DialogOnClickListener listener;
    private CustomerModel mData;

    public CustomerEditPopupNew(@NonNull Context context) {
        super(context);
    }

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained with showCustomerEditPop.
     */
    public CustomerEditPopupNew setCustomerData(CustomerModel data) {
        mData = data;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CustomerEditViewHolder holder = new CustomerEditViewHolder(this);
        holder.mRlShanchu.setVisibility(PhoneUtil.hasDeleteCustomerAuth() ? View.VISIBLE : View.GONE);
        holder.mRlBianji.setVisibility(PhoneUtil.hiddenEditBtn() ? View.GONE : View.VISIBLE);
        // Hidden whatever the permissions, though it still gets a listener below.
        holder.mRlFenxaing.setVisibility(View.GONE);
        holder.mTvQuxiao.setOnClickListener(new CloseClickListener(this));
        holder.mRlBianji.setOnClickListener(new EditClickListener(this));
        holder.mRlFenxaing.setOnClickListener(new ShareClickListener(this));
        holder.mRlShanchu.setOnClickListener(new DeleteClickListener(this));
        holder.mRlLuyin.setOnClickListener(new BlacklistAddClickListener(this));
        holder.mRlShanchuXiezuoren.setOnClickListener(new BlacklistRemoveClickListener(this));
    }

    /**
     * A touch outside closes the sheet, and no keyboard is opened.
     */
    public void showCustomerEditPop() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widget_dialog_customer_edit_new;
    }

    /**
     * Adds no members; it only lets callers name the package's listener as
     * CustomerEditPopupNew.DialogOnClickListener.
     */
    public interface DialogOnClickListener extends com.teldeto.enterprisep.newitem.tongxunlu.DialogOnClickListener {
    }
}
