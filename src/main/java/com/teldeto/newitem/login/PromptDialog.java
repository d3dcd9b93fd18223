/*
 * Shows a login prompt dialog whose title, text and visible button row depend on the type given at
 * construction. That type is echoed back through CallBack on every button press. The text is
 * filled in during onCreate, so views are only available once the dialog has been created.
 */
package com.teldeto.newitem.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;

public class PromptDialog extends Dialog implements View.OnClickListener {
    public  int mIndex1 = 1;
    private Context mContext;
    private TextView mTextTitle;
    private TextView dialogContent;
    private Button mBtnSure;
    private Button mBtnCancel;
    private Button update_version;
    private int mType;
    private LinearLayout two_button;
    private LinearLayout one_button;


    /**
     * These are the dialog types. Type 1 keeps the layout's default button rows. Types 2 and 3
     * show the two-button row. Type 4 shows only the single update button.
     */
    public final static int BIND_QUEREN = 1;
    public final static int BIND_yuying = 2;
    public final static int BIND_version = 3;
    public final static int BIND_version_force = 4;

    CallBack callBack;

    public interface CallBack {
        void DialogConfirm(int type, String number);

        void DialogCancel(int type);
    }

    /**
     * The callback is invoked on every button click without a null check, so it must be non-null.
     */
    public PromptDialog(Context context, int type, CallBack callBack1) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.mType = type;
        callBack=callBack1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_view);
        getView();
    }


    private void getView() {
        mTextTitle = (TextView) findViewById(R.id.dialog_title);
        dialogContent = (TextView) findViewById(R.id.dialog_content);
        mBtnSure = (Button) findViewById(R.id.dialog_confirm);
        mBtnCancel = (Button) findViewById(R.id.dialog_cancel);
        update_version= (Button) findViewById(R.id.update_version);
        one_button= (LinearLayout) findViewById(R.id.one_button);
        two_button= (LinearLayout) findViewById(R.id.two_button);

        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        update_version.setOnClickListener(this);

        // A type outside 1–4 matches no case and leaves the layout's own texts and button rows
        // unchanged.
        switch (mType) {
            case BIND_QUEREN:
                mTextTitle.setText("平台将以电话的形式告知您验证码");
                dialogContent.setText("电话开头025，请您放心接听");
                mBtnSure.setText("确定");
                break;
            case BIND_yuying:
                one_button.setVisibility(View.GONE);
                two_button.setVisibility(View.VISIBLE);
                mTextTitle.setText("该手机号码尚未注册");
                dialogContent.setText("是否去注册该手机号码");
                mBtnSure.setText("去注册");
                break;
            case BIND_version:
                one_button.setVisibility(View.GONE);
                two_button.setVisibility(View.VISIBLE);
                mTextTitle.setText("提示信息");
                dialogContent.setText("更新描述");
                mBtnSure.setText("确定");
                break;
            case BIND_version_force:

                one_button.setVisibility(View.VISIBLE);
                two_button.setVisibility(View.GONE);
                mTextTitle.setText("提示信息");
                dialogContent.setText("更新描述");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm dismisses before notifying, and Cancel notifies before dismissing. The
            // update button reports a confirm but does not dismiss, so the forced-update dialog
            // stays on screen. The number argument is always null here.
            case R.id.dialog_confirm:
                dismiss();
                callBack.DialogConfirm(mType,null);
                break;
            case R.id.dialog_cancel:
                callBack.DialogCancel(mType);
                dismiss();
                break;
            case R.id.update_version:
                callBack.DialogConfirm(mType,null);
            default:
                break;
        }
    }

    /**
     * Types 3 and 4 render the string as HTML, and every other type shows it as plain text. The
     * content view is only looked up in onCreate, so this must be called after the dialog has been
     * shown.
     */
    public void setText(String number) {
        if(mType==4||mType==3){
            dialogContent.setText(Html.fromHtml(number));
        }else {
            dialogContent.setText(number);
        }

    }

}
