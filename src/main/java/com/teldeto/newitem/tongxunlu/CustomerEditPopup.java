/*
 * A bottom sheet that offers edit, share and delete actions for one customer and passes the chosen
 * action to a listener as a position code before it closes itself. setCustomerData has to be
 * called before the popup is shown. When the edit-permission switch limits editing to the owner,
 * onCreate reads the customer's user key to decide whether the edit row appears. The share row is
 * always hidden, so a user can only pick edit, delete or cancel. showCustomerEditPop wraps this
 * instance in an XPopup that closes on outside taps and does not open the soft keyboard.
 */
package com.teldeto.newitem.tongxunlu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.newitem.widget.LLMediumTextView;

public class CustomerEditPopup extends BottomPopupView {

    /**
     * Built in onCreate, so it stays null until the popup's layout has been inflated.
     */
    private CustomerEditViewHolder holder;
    private CustomerModel mData;
    private DialogOnClickListener listener;

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public CustomerEditPopup(Context context) {
        super(context);
    }


    /**
     * The field initializers call the enclosing popup's findViewById, so an instance only works
     * once the layout from getImplLayoutId is in place, which is why it is created inside
     * onCreate.
     */
    class CustomerEditViewHolder {
        RelativeLayout mRlBianji = findViewById(R.id.rl_bianji);
        RelativeLayout mRlFenxaing = findViewById(R.id.rl_fenxaing);
        RelativeLayout mRlShanchu = findViewById(R.id.rl_shanchu);
        LLMediumTextView mTvQuxiao = findViewById(R.id.tv_quxiao);
    }

    @Override
    protected void onCreate() {
        holder = new CustomerEditViewHolder();

        /**
         *  设置客户的是否可编辑权限
         */
        if (PhoneUtil.hiddenEditBtn()) {
            holder.mRlBianji.setVisibility(View.GONE);
        } else if (PhoneUtil.hiddenEditCustomer()) {
            // Reads mData without a null check, so setCustomerData must have been called before
            // show.
            if (!TextUtils.isEmpty(mData.getUserKey()) && mData.getUserKey().equals(AppFunctionUtils.getLoginUserId())) {
                holder.mRlBianji.setVisibility(View.VISIBLE);
            } else {
                holder.mRlBianji.setVisibility(View.GONE);
            }
        } else {
            holder.mRlBianji.setVisibility(View.VISIBLE);
        }
        // Hidden unconditionally, although its click handler below is still wired.
        holder.mRlFenxaing.setVisibility(View.GONE);
        holder.mTvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.mRlBianji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //} 去编辑
                if (listener != null) {
                    // The listener is told first and the sheet is dismissed after it. With no
                    // listener set, a tap only closes the sheet.
                    listener.onClick(v, 0);
                }
                dismiss();
            }
        });
        holder.mRlFenxaing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //} 分享
                if (listener != null) {
                    listener.onClick(v, 1);
                }
                dismiss();
            }
        });
        holder.mRlShanchu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //} 删除
                if (listener != null) {
                    listener.onClick(v, 2);
                }
                dismiss();
            }
        });
    }

    /**
     * Must run before showCustomerEditPop, because onCreate reads this value.
     */
    public void setCustomerData(CustomerModel mData) {
        this.mData = mData;
    }

    public void showCustomerEditPop() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widget_dialog_customer_edit;
    }

    /**
     * position is 0 for edit, 1 for share and 2 for delete.
     */
    public interface DialogOnClickListener {
        void onClick(View v, int position);
    }
}
