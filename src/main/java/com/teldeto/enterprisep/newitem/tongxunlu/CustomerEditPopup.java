/*
 * Bottom sheet of actions for one customer; each row reports a numeric code to
 * DialogOnClickListener and then closes the sheet. setCustomerData supplies the customer and the
 * relation type. onCreate reads these to pick labels, and it shows or hides rows by PhoneUtil
 * flags and by the black list. Codes: 0 edit, 1 share, 2 delete, 3 add to black list, 4 remove
 * from black list, 10 add collaborator, 20 remove collaborator.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

/**
 * 客户信息编辑弹窗
 */
public class CustomerEditPopup extends BottomPopupView {



    private CustomerEditViewHolder holder;
    private CustomerModel mData;
    private DialogOnClickListener listener;
    /**
     * -1 means no relation type; any other value switches the edit and delete labels to the
     * related-customer wording.
     */
    private int guanlianType = -1;

    public CustomerEditPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Read at click time, so it may be set after the sheet is shown; with none set, rows only
     * close the sheet.
     */
    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        // Built before any row is configured, since every step below reads its views.
        holder = new CustomerEditViewHolder();
        // A relation type takes precedence over the company check for the labels.
        if (guanlianType != -1) {
            holder.mTvBianji.setText("编辑关联人客户资料");
            holder.mTvShanchu.setText("删除关联人客户");
        } else {
            if (PhoneUtil.isYonYouBipCompany()) {
                holder.mTvBianji.setText("编辑联系人资料");
                holder.mTvShanchu.setText("删除该联系人");
            } else {
                holder.mTvBianji.setText("编辑客户资料");
                holder.mTvShanchu.setText("删除该客户");
            }
        }
        if (PhoneUtil.hasDeleteCustomerAuth()) { // 有删除权限才显示
            holder.mRlShanchu.setVisibility(View.VISIBLE);
        } else {
            holder.mRlShanchu.setVisibility(View.GONE);
        }
        // The share row is always hidden here, though its click handler is still attached below.
        holder.mRlFenxaing.setVisibility(GONE);
        if (PhoneUtil.hide_collaborator_add()) {
            holder.mRlAddxiezuoren.setVisibility(GONE);
        }else {
            holder.mRlAddxiezuoren.setVisibility(VISIBLE);
        }
        if (PhoneUtil.hide_collaborator_del()){
            holder.mRlShanchuxiezuoren.setVisibility(GONE);
        }else {
            holder.mRlShanchuxiezuoren.setVisibility(VISIBLE);
        }

        if (PhoneUtil.isShowBlackNumber()) {
            holder.mRlhemingdan.setVisibility(View.VISIBLE);
            // Without customer data the label is left unchanged.
            if (mData != null) {
                if (AppBlackListUtils.isExBlackNumber(mData.getCellPhone())) {  //移除黑名单:解除黑名单
                    holder.mTvheimingdan.setText("移出黑名单");
                } else {
                    holder.mTvheimingdan.setText("加入黑名单");
                }
            }
        } else {
            holder.mRlhemingdan.setVisibility(View.GONE);
        }

        // hiddenEditBtn takes precedence over the editor check below.
        if (PhoneUtil.hiddenEditBtn()) {
            holder.mRlBianji.setVisibility(View.GONE);
        } else {
            boolean isContainsEditor;
            // The edit row is hidden when the login user id is one of the comma-separated editor
            // ids. It is shown otherwise, including when the data or the editor id is missing.
            if (PhoneUtil.hiddenEditCustomer()){
                // 是否是自己创建的客户
                if (UtilsCustomer.isLoginUserEditor(mData)) {
                    isContainsEditor = false;
                } else {
                    isContainsEditor = true;
                }
            } else{
                isContainsEditor = true;
            }
            if (isContainsEditor) {
                holder.mRlBianji.setVisibility(View.VISIBLE);
            } else {
                holder.mRlBianji.setVisibility(View.GONE);
            }
        }
        holder.mTvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        holder.mRlBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 0);
                }
                dismiss();
            }
        });
        holder.mRlFenxaing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 1);
                }
                dismiss();
            }
        });
        holder.mRlShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 2);
                }
                dismiss();
            }
        });
        holder.mRlhemingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Rechecks the black list at click time, so the code matches the current state
                    // rather than the label. Without customer data the add code is reported.
                    if (mData != null && AppBlackListUtils.isExBlackNumber(mData.getCellPhone())) {  //移除黑名单:解除黑名单
                        listener.onClick(view, 4);
                    } else {
                        listener.onClick(view, 3);
                    }
                }
                dismiss();
            }
        });
        holder.mRlAddxiezuoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 10);
                }
                dismiss();
            }
        });
        holder.mRlShanchuxiezuoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 20);
                }
                dismiss();
            }
        });
    }
    @Override
    protected void beforeShow() {
        super.beforeShow();
        Log.e("弹框前显示","beforeShow");
    }

    /**
     * Stores the customer and relation type that onCreate reads, so call it before the sheet is
     * created. It returns this for chaining.
     */
    public CustomerEditPopup setCustomerData(CustomerModel data, int guanlianType) {
        mData = data;
        this.guanlianType = guanlianType;
        return this;
    }

    /**
     * Closes on an outside tap and does not open the keyboard on show.
     */
    public void showCustomerEditPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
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
     * Receives the clicked row view and its code; callers branch on the code.
     */
    public interface DialogOnClickListener {
        void onClick(View view, int id);
    }

    /**
     * Field initializers call the outer popup's findViewById, so an instance only works after the
     * layout is inflated.
     */
    class CustomerEditViewHolder {
        RelativeLayout mRlBianji = findViewById(R.id.rl_bianji);
        RelativeLayout mRlFenxaing = findViewById(R.id.rl_fenxaing);
        RelativeLayout mRlShanchu = findViewById(R.id.rl_shanchu);
        RelativeLayout mRlhemingdan = findViewById(R.id.rl_heimingdan);
        LLMediumTextView mTvQuxiao = findViewById(R.id.tv_quxiao);
        TextView mTvBianji = findViewById(R.id.tv_bianji);
        TextView mTvShanchu = findViewById(R.id.tv_shanchu);
        TextView mTvheimingdan = findViewById(R.id.tv_heimingdan);
        RelativeLayout mRlAddxiezuoren = findViewById(R.id.rl_addxiezuoren);
        RelativeLayout mRlShanchuxiezuoren = findViewById(R.id.rl_shanchuxiezuoren);
    }
}
