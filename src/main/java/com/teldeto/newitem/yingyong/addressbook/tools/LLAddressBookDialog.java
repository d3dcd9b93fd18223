/*
 * Shows a bottom sheet with up to two numbers for one contact, and a tap on a row either dials
 * that number or passes it to SMSUtils. The Context-only constructor builds the views through
 * initView, which also wires every click handler. loadData then stores the contact and a mode (1
 * for calling, 2 for messaging) in fields that the handlers read later, so it has to run before
 * any row is tapped. A row tap closes the dialog first and then hands the stored number,
 * unformatted, to CallUtils or SMSUtils.
 */
package com.teldeto.newitem.yingyong.addressbook.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.SMSUtils;
import com.teldeto.model.bean.LLAddressBookDeatilModel;

public class LLAddressBookDialog extends Dialog {
    private Context mContext;

    private RelativeLayout firstRelaiveLayout;
    private RelativeLayout secondRelaiveLayout;
    private LinearLayout dialogLinerLayout;
    private TextView firstPhoneTextView;
    private TextView firstContentTextView;
    private TextView secondPhoneTextView;
    private TextView secondContentTextView;
    private TextView cancleTextView;
    private ImageView topIconImageView;
    private TextView stateTextView;
    private LLAddressBookDeatilModel.LLAddressBookDetailData detailData;
    /**
     * Mode saved by loadData: 1 calls and 2 messages. Any other state passed to loadData leaves
     * the earlier mode in place, which is 0 on a new dialog, and a row tap then only closes the
     * dialog.
     */
    private int detailState;

    private LLaddressBookDialogListener listener;
    public void setListener(LLaddressBookDialogListener listener){
        this.listener = listener;
    }


    public interface LLaddressBookDialogListener{
        void onItemClick(int position);
    }



    /**
     * Only this constructor keeps the context and calls initView, which binds the views that
     * loadData and the click handlers use.
     */
    public LLAddressBookDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public LLAddressBookDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LLAddressBookDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
    }



    @Override
    public void dismiss() {
        super.dismiss();
    }



    /**
     * data must be non-null because getPhone is read without a check. The label and icon change
     * only for state 1 or 2.
     */
    public void loadData(LLAddressBookDeatilModel.LLAddressBookDetailData data, int state)
    {
        this.detailData = data;
        if (state == 1)
        {
            stateTextView.setText("呼叫");
            topIconImageView.setImageResource(R.mipmap.address_phone_black);
            detailState = state;
        }
        else if (state == 2)
        {
            detailState = state;

            stateTextView.setText("信息");
            topIconImageView.setImageResource(R.mipmap.address_send_black);
        }
        // Hyphens and spaces are removed before formatting, so "12-34 56" shows as "123456". The
        // stored data keeps the original string, and that original is what the tap handler uses.
        // If phone is empty, the first row stays visible and keeps its earlier text.
        if (!TextUtils.isEmpty(data.getPhone()))
        {
            String tempString = data.getPhone();
            if (tempString.contains("-"))
            {
                tempString = tempString.replace("-","");
            }
            if (tempString.contains(" "))
            {
                tempString = tempString.replace(" ","");
            }
            firstPhoneTextView.setText(MobileDisplay.showAdressBook(tempString));
        }
        // The second row is shown or hidden on every call, so a dialog reused for another contact
        // does not keep an old second number on screen.
        if (!TextUtils.isEmpty(data.getTelephone()))
        {
            String tempString = data.getTelephone();
            if (tempString.contains("-"))
            {
                tempString = tempString.replace("-","");
            }
            if (tempString.contains(" "))
            {
                tempString = tempString.replace(" ","");
            }
            secondRelaiveLayout.setVisibility(View.VISIBLE);
            secondPhoneTextView.setText(MobileDisplay.showAdressBook(tempString));
        }
        else
        {
            secondRelaiveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once from the constructor. It inflates the layout, sizes the window and attaches all
     * click handlers.
     */
    private void initView() {
        setContentView(R.layout.address_dialog_ll_show);
        // Pins the window to the bottom at full width and content height. The transparent
        // background replaces the default window background, so only the layout's own views are
        // drawn.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogLinerLayout = (LinearLayout) findViewById(R.id.dialogLinerLayout);
        firstRelaiveLayout = (RelativeLayout) findViewById(R.id.firstRelaiveLayout);
        secondRelaiveLayout = (RelativeLayout) findViewById(R.id.secondRelaiveLayout);
        firstPhoneTextView = (TextView) findViewById(R.id.firstPhoneTextView);
        firstContentTextView = (TextView) findViewById(R.id.firstContentTextView);
        secondPhoneTextView = (TextView) findViewById(R.id.secondPhoneTextView);
        secondContentTextView = (TextView) findViewById(R.id.secondContentTextView);
        cancleTextView = (TextView) findViewById(R.id.cancleTextView);
        stateTextView = (TextView) findViewById(R.id.stateTextView);
        topIconImageView = (ImageView) findViewById(R.id.topIconImageView);
        //Listener
        dialogLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on dialogLinerLayout closes the dialog, the same as the cancel text below.
                dismiss();
            }
        });
        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        firstRelaiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the number is checked, so it also closes when only the
                // toast follows.
                dismiss();
                // Reads detailData at tap time, so loadData must already have stored a contact.
                if (!TextUtils.isEmpty(detailData.getPhone()))
                {
                    // Mode 1 dials the number as stored, with any hyphens and spaces still in it.
                    // Mode 2 passes the number and the contact's name to SMSUtils.sendAddress.
                    if (detailState == 1)
                    {
                        CallUtils.callAdressBook(mContext,detailData.getPhone());
                    }
                    else if(detailState == 2)
                    {
                        String name = detailData.getName();
                        SMSUtils.sendAddress(mContext,detailData.getPhone(),true,name);

                    }

                }
                else
                {
                    // Empty number: a toast asks the user to check the number, and nothing is
                    // dialled or sent.
                    MSToast.show(mContext,"请检查您的号码是否正确");
                }
            }
        });
        secondRelaiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                // Works like the first row but uses the telephone field instead of phone.
                if (!TextUtils.isEmpty(detailData.getTelephone()))
                {
                    if (detailState == 1)
                    {
                        CallUtils.callAdressBook(mContext,detailData.getTelephone());
                    }
                    else if(detailState == 2)
                    {
                        String name = detailData.getName();
                        SMSUtils.sendAddress(mContext,detailData.getTelephone(),true,name);
                    }

                }
                else
                {
                    MSToast.show(mContext,"请检查您的号码是否正确");
                }
            }
        });
    }
}
