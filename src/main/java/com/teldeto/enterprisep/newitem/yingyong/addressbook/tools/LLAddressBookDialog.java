/*
 * A bottom-anchored dialog shows the numbers of one address-book entry and, when a row is tapped,
 * either dials that number or opens a message to it. loadData stores the entry and a mode, fills
 * the labels, and hides the second row when there is no telephone; the row click handlers read the
 * stored entry and mode only at tap time. The click handlers therefore depend on loadData having
 * run first. Only the Context-only constructor inflates the layout and wires the clicks, so
 * loadData needs a dialog built that way.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.tools;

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
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.model.bean.LLAddressBookDeatilModel;

public class LLAddressBookDialog extends Dialog{

    private RelativeLayout firstRelaiveLayout;
    private RelativeLayout secondRelaiveLayout;
    private TextView firstPhoneTextView;
    private TextView firstContentTextView;
    private TextView secondPhoneTextView;
    private TextView secondContentTextView;
    private TextView cancleTextView;
    private TextView stateTextView;
    private LinearLayout dialogLinerLayout;
    private ImageView topIconImageView;

    private Context mContext;

    public void setListener(LLaddressBookDialogListener listener) {
        this.listener = listener;
    }

    private LLaddressBookDialogListener listener;

    /**
     * Set by loadData and read by both row handlers when a row is tapped; it stays null until
     * loadData runs, so tapping a row before that would throw.
     */
    private LLAddressBookDeatilModel.LLAddressBookDetailData detailData;

    public LLAddressBookDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unlike the other two constructors, this one applies the CustomDialog style, keeps the
     * context for the click actions and builds the views at once.
     */
    public LLAddressBookDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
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
     * 1 means dial and 2 means message; it starts at 0, and a row tap in any other mode only
     * closes the dialog.
     */
    private int detailState;

    /**
     * States other than 1 and 2 change neither the label, the icon nor detailState, so the mode
     * from an earlier call stays in effect.
     */
    public void loadData( LLAddressBookDeatilModel.LLAddressBookDetailData data,int state) {

        detailData = data;

        if (state == 1) {
            stateTextView.setText("呼叫");
            topIconImageView.setImageResource(R.mipmap.address_phone_black);
            detailState = 1;
        } else if (state == 2) {
            detailState = 2;
            stateTextView.setText("信息");
            topIconImageView.setImageResource(R.mipmap.address_send_black);
        }

        // Only the displayed text is cleaned and passed through MobileDisplay.showAdressBook; the
        // row handlers still dial or message the raw getPhone value. An empty phone leaves the
        // first row's text as it was.
        if (!TextUtils.isEmpty(data.getPhone())) {
            String realPhone = data.getPhone();
            // Dashes and spaces are both removed. For example, "138-0013 8000" becomes
            // "13800138000".
            if (realPhone.contains("-")) {
                realPhone = realPhone.replace("-", "");
            }
            if (realPhone.contains(" ")){
                realPhone = realPhone.replace(" ", "");
            }

            firstPhoneTextView.setText(MobileDisplay.showAdressBook(realPhone));
        }

        if (!TextUtils.isEmpty(data.getTelephone())) {

            String realPhone = data.getTelephone();
            if (realPhone.contains("-")) {
                realPhone = realPhone.replace("-", "");
            }
            if (realPhone.contains(" ")){
                realPhone = realPhone.replace(" ", "");
            }
            // Visibility is set on every load, so reusing the dialog for an entry without a
            // telephone hides a row shown for an earlier entry.
            secondRelaiveLayout.setVisibility(View.VISIBLE);

            secondPhoneTextView.setText(MobileDisplay.showAdressBook(realPhone));

        }else {
            secondRelaiveLayout.setVisibility(View.GONE);
        }

    }



    /**
     * The layout must be set before any findViewById call. The window is pinned to the bottom,
     * spans the full width, wraps its height and gets a transparent background, so only the
     * layout's own views are drawn.
     */
    private void initView() {


        setContentView(R.layout.address_dialog_ll_show);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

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

        // A tap on the root container closes the dialog without any action.
        dialogLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });

        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dismiss();
            }
        });


        firstRelaiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes first; the number is then checked against the stored entry,
                // not against the formatted text on screen.
                dismiss();
                if (!TextUtils.isEmpty(detailData.getPhone())) {


                    // Mode 1 dials the raw phone and passes the entry name along with it.
                    if (detailState == 1) {


                        CallUtils.callWithPhone(mContext, detailData.getPhone(),detailData.getName());

                    }else if (detailState == 2){


                        String name = "";

                        if (detailData.getName() != null){
                            int count = detailData.getName().length();
                        }

                        // name ends up as whatever getName returns, including null, and is passed
                        // to the message helper as is.
                        name = detailData.getName();

                        SMSUtils.sendAddress(mContext,detailData.getPhone(),true,name);

                    }

                }else {
                    // An empty phone shows a toast asking the user to check the number instead of
                    // dialing.
                    MSToast.show(mContext,"请检查您的号码是否正确");
                }





            }
        });

        // Same flow as the first row, but it uses the telephone field for both the check and the
        // action.
        secondRelaiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                if (!TextUtils.isEmpty(detailData.getTelephone())) {


                    if (detailState == 1) {


                        CallUtils.callWithPhone(mContext, detailData.getTelephone(),detailData.getName());

                    }else if (detailState == 2){


                        String name = "";

                        if (detailData.getName() != null){
                            int count = detailData.getName().length();
                        }

                        name = detailData.getName();

                        SMSUtils.sendAddress(mContext,detailData.getTelephone(),true,name);

                    }
                }else {
                    MSToast.show(mContext,"请检查您的号码是否正确");
                }
            }
        });


    }




    /**
     * Callback type accepted by setListener; the listener is stored in a field.
     */
    public interface LLaddressBookDialogListener{
        void onItemClick(int index);
    }



}
