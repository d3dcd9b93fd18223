/*
 * Bottom-sheet dialog listing a recommended customer's phone numbers. Tapping call builds a
 * CustomerModel from the stored data bean and starts a call through CallUtils. Tapping text opens
 * an SMS composer for that number, and both actions close the dialog. The constructor inflates the
 * layout and wires the adapter, so setList works right after construction. setDataBean must be
 * called before the call icon is tapped, because the call handler reads the bean's fields.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.response.TuiJianKeHuResponse;

public class KehuPhoneDialog extends Dialog {
    private VerScroListView mLvList;
    private TextView mTvQueding;
    private KehuPhoneAdapter adapter;

    private String[] list;
   private TuiJianKeHuResponse.DataBean dataBean;
    /**
     * Pushes the array straight to the adapter, which relies on the constructor having already
     * created it.
     */
    public void setList(String[] list) {
        this.list = list;
        //设置数据
        adapter.setPhones(list);
    }

    public KehuPhoneDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    /**
     * The order matters: setContentView comes first, then the overload finds mLvList in the
     * inflated layout, and only then can the adapter be attached.
     */
    private void initView(final Context context) {
        View view = View.inflate(context, R.layout.kehu_popview, null);
        setContentView(view);
        initView(view);
        adapter = new KehuPhoneAdapter(context);
        mLvList.setAdapter(adapter);
        adapter.setListener(new KehuPhoneAdapter.ActivonListener() {
            @Override
            public void CallAction(String phone) {
                //打电话
                CustomerModel customerModel = new CustomerModel();
                customerModel.setCustomerName(dataBean.getLegalPerson());
                customerModel.setCellPhone(phone);
                customerModel.setCompany(dataBean.getComName());
                customerModel.setPosition(dataBean.getPosition());
                customerModel.setDataType(5);
                // Also passes the bean id, the string "no" and a tag of "bigData-" followed by the
                // legal person's name.
                CallUtils.callDashuju(context, phone, true, dataBean.getId(),"no", customerModel, "bigData-" + dataBean.getLegalPerson());
                dismiss();
            }

            @Override
            public void MailAction(String phone) {
                // An "smsto:" URI with ACTION_SENDTO opens a messaging app with the number already
                // filled in as recipient.
                Uri uri = Uri.parse("smsto:" + phone);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    private void initView(View view) {
        // The window sits at the bottom, full width and content height, on a transparent
        // background, and uses the bottom-bar animation.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.anim_menu_bottombar);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mLvList = (VerScroListView) view.findViewById(R.id.lv_list);
        mTvQueding = (TextView) view.findViewById(R.id.tv_queding);
        // The confirm button only closes the dialog.
        mTvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDataBean(TuiJianKeHuResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
