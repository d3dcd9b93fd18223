/*
 * A bottom-sheet dialog that lists a customer's phone numbers and lets the user call one or text
 * one. The constructor inflates the layout, configures the window and installs a KehuPhoneAdapter
 * whose listener does the work. A call tap builds a CustomerModel from the stored DataBean and
 * hands it to CallUtils.callWithBigDataPhone. A message tap opens an smsto: intent. Both actions
 * dismiss the dialog. Callers supply the numbers with setList and the company record with
 * setDataBean before showing the dialog.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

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
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.response.TuiJianKeHuResponse;

public class KehuPhoneDialog extends Dialog {
    private VerScroListView mLvList;
    private TextView mTvQueding;
    private String[] list;
    private KehuPhoneAdapter adapter;
    private TuiJianKeHuResponse.DataBean dataBean;

    public KehuPhoneDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    /**
     * The adapter is created in the constructor, so this can be called at any point after
     * construction. It is best called before show, because the adapter is not told to refresh.
     */
    public void setList(String[] list) {
        this.list=list;
        adapter.setPhones(list);
    }

    private void initView(final Context context) {

        View view=View.inflate(context, R.layout.kehu_popview,null);
        setContentView(view);
        // The View overload binds mLvList and the window settings. It must run before the next two
        // lines, which use mLvList.
        initView(view);
         adapter = new KehuPhoneAdapter(context);
        mLvList.setAdapter(adapter);
        adapter.setListener(new KehuPhoneAdapter.ActivonListener() {
            @Override
            public void CallAction(String phone) {
                // The fields below are read from dataBean, so setDataBean must have been called
                // before the user can tap the dial icon.
                CustomerModel customerModel = new CustomerModel();
                customerModel.setCustomerName(dataBean.getLegalPerson());
                customerModel.setCellPhone(phone);
                customerModel.setCompany(dataBean.getComName());
                customerModel.setPosition(dataBean.getPosition());
                customerModel.setDataType(5);
                CallUtils.callWithBigDataPhone(context, phone, dataBean.getComName(), true, dataBean.getId(), "no", customerModel, "bigData-"+dataBean.getLegalPerson());
                dismiss();
            }

            @Override
            public void MailAction(String phone) {
                // ACTION_SENDTO with an smsto: URI asks the system for a messaging app with the
                // tapped number already filled in as the recipient.
                Uri uri = Uri.parse("smsto:" + phone);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                context.startActivity(intent);
                dismiss();
            }
        });

    }



    private void initView(View view) {
        // Together these settings make the dialog slide up from the bottom at full screen width
        // and only as tall as its content. The ARGB value 0x00000000 is fully transparent, so only
        // the layout's own background is drawn.
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.anim_menu_bottombar);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mLvList = view.findViewById(R.id.lv_list);
        mTvQueding = view.findViewById(R.id.tv_queding);
        mTvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDataBean(TuiJianKeHuResponse.DataBean dataBean) {
        this.dataBean= dataBean;
    }
}
