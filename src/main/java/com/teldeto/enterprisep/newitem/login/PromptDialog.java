/*
 * A centred XPopup dialog whose title, text and buttons depend on a type constant given at
 * construction. The types are forced update (one button), optional update, unregistered phone,
 * call-code notice, and a link confirmation that uses a third button layout. The views are looked
 * up and filled in onCreate, so setText only works once the popup has been created. Button taps
 * report the type through CallBack. The link-confirm button also passes the id of the
 * GuanlianListData given to the four-argument constructor.
 */
package com.teldeto.enterprisep.newitem.login;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class PromptDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * Fixed for the life of the dialog. It drives the layout chosen in getView, the outside-touch
     * rule in showProPop and the HTML handling in setText.
     */
    private final int mType;
    public static final int BIND_QUEREN = 1; //电话验证码提示弹框
    public static final int BIND_yuying = 2; //手机号未注册弹框
    public static final int BIND_version = 3; //更新弹框
    public static final int BIND_version_force = 4; //强制更新弹框
    public static final int BIND_guanlian = 5; //是否关联弹框
    private LinearLayout ll_one;
    private TextView dialogContent;//具体信息
    private Button mBtnCancel;//取消按钮
    private LinearLayout mBtnCancelThree;//第三种弹框样式取消按钮
    private Button update_version;//版本更新
    private LinearLayout two_button;//双按钮的ui布局
    private LinearLayout one_button;//单按钮的ui布局
    private LinearLayout ll_three_button;//第三种弹框样式的按钮布局
    private final Context mContext;
    CallBack callBack;
    private LLMediumTextView mTextTitle; //title
    private Button mBtnSure; //确认按钮
    private LinearLayout mBtnSureThree; //第三种弹框样式确认按钮
    public int mIndex1 = 1;
    /**
     * Set only by the four-argument constructor. The BIND_guanlian confirm button reads its id, so
     * that type needs this constructor.
     */
    GuanlianListData comin_data;
    public PromptDialog(Context context, int type, CallBack callBack) {
        super(context);
        mContext = context;
        mType = type;
        this.callBack = callBack;
    }

    public PromptDialog(Context context, int type, CallBack callBack, GuanlianListData comin_data) {
        super(context);
        mContext = context;
        mType = type;
        this.callBack = callBack;
        this.comin_data=comin_data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up after super.onCreate, so the layout from getImplLayoutId is
        // already inflated.
        getView();
    }

    private void getView() {
        mTextTitle = (LLMediumTextView) findViewById(R.id.dialog_title);//title
        dialogContent = (TextView) findViewById(R.id.dialog_content);//具体信息
        mBtnSure = (Button) findViewById(R.id.dialog_confirm);//确认按钮
        mBtnCancel = (Button) findViewById(R.id.dialog_cancel);// 取消按钮
        update_version = (Button) findViewById(R.id.update_version); //版本更新
        one_button = (LinearLayout) findViewById(R.id.one_button);//单按钮的ui布局
        two_button = (LinearLayout) findViewById(R.id.two_button);//双按钮的ui布局
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        update_version.setOnClickListener(this);
        ll_three_button=findViewById(R.id.ll_three_button);
        ll_one=findViewById(R.id.ll_one);
        // ll_one is shown for every type except BIND_guanlian, which swaps it for the three-button
        // layout and hides the content text.
        ll_one.setVisibility(View.VISIBLE);
        mBtnSureThree=findViewById(R.id.dialog_confirm_three);
        mBtnCancelThree=(LinearLayout) findViewById(R.id.dialog_cancel_three);
        mBtnSureThree.setOnClickListener(this);
        mBtnCancelThree.setOnClickListener(this);
        // BIND_QUEREN changes no button visibility, so it keeps whatever the layout sets for
        // one_button and two_button. An unknown type keeps the layout's own texts.
        switch (mType) {
            case BIND_version_force:  //版本强制更新
                one_button.setVisibility(View.VISIBLE);
                two_button.setVisibility(View.GONE);
                mTextTitle.setText("提示信息");
                dialogContent.setText("更新描述");
                break;
            case BIND_version:  //版本弹框更新
                one_button.setVisibility(View.GONE);
                two_button.setVisibility(View.VISIBLE);
                mTextTitle.setText("提示信息");
                dialogContent.setText("更新描述");
                mBtnSure.setText("确定");
                break;
            case BIND_yuying:  //手机号未注册
                one_button.setVisibility(View.GONE);
                two_button.setVisibility(View.VISIBLE);
                mTextTitle.setText("该手机号码尚未注册");
                dialogContent.setText("是否去注册该手机号码");
                mBtnSure.setText("去注册");
                break;
            case BIND_QUEREN:  //电话验证码提示
                mTextTitle.setText("平台将以电话的形式告知您验证码");
                dialogContent.setText("电话开头025，请您放心接听");
                mBtnSure.setText("确定");
                break;
            case BIND_guanlian:  //绑定关联是否显示
                ll_one.setVisibility(View.GONE);
                ll_three_button.setVisibility(View.VISIBLE);
                dialogContent.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Confirm dismisses before calling back with a null pid. Cancel calls back first and then
        // dismisses.
        if (i == R.id.dialog_confirm) {
            dismiss();
            callBack.DialogConfirm(mType,null);

        } else if (i == R.id.dialog_cancel) {
            callBack.DialogCancel(mType);
            dismiss();

        } else if (i == R.id.update_version) {
            // The update button calls back without dismissing, so the dialog stays open. With the
            // forced type, an outside touch cannot close it either.
            callBack.DialogConfirm(mType,null);

        } else if (i == R.id.dialog_confirm_three) {
            dismiss();
            // The dialog is always dismissed, but the callback fires only when the linked item has
            // a non-empty id.
            if(!TextUtils.isEmpty(comin_data.getId())){
                callBack.DialogConfirm(mType,comin_data.getId());
            }
        }else if (i == R.id.dialog_cancel_three) {
            callBack.DialogCancel(mType);
            dismiss();
        }
    }

    public void setText(String string) {
        // Both update types render the text as HTML, so for example "<br>" becomes a line break.
        // Other types show the string as plain text.
        if (mType == PromptDialog.BIND_version_force || mType == PromptDialog.BIND_version) {
            dialogContent.setText(Html.fromHtml(string));
        } else {
            dialogContent.setText(string);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.login_dialog_view;
    }
    public void showProPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // Touching outside dismisses the dialog for every type except the forced-update type.
        XPopup.Builder difDay = new XPopup.Builder(getContext())
            .dismissOnTouchOutside(mType != BIND_version_force)
            .autoOpenSoftInput(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter);//弹出和消失的动画
        difDay.asCustom(this).show();
    }

    //取消和确认的回调
    public interface CallBack {
        void DialogCancel(int index);

        void DialogConfirm(int index, String pid);
    }

}
