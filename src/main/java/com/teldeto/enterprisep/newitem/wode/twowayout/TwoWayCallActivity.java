/*
 * Shows and edits the two-way outbound call setting: on start it queries the current binding
 * through AppFunctionUtils.getComWaiHu, then fills in the bound number, the switch and the action
 * label from the reply. The type field (10 for an unverified number, 20 otherwise) decides what
 * toggling the switch does. The xiugai field tells the shared WayCallPopup's cancel callback
 * whether the popup was opened from the modify label or from the switch. A cached "twoopen" value
 * of "guanbi" keeps the switch off across visits until the user turns it on again.
 */
package com.teldeto.enterprisep.newitem.wode.twowayout;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.TwoGetBindStateRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 双向拨打
 */
public class TwoWayCallActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private SwitchButton mSbSwitch;
    private TextView mTvShoujihao;
    private TextView mTvXiugai;
    private RelativeLayout mLlWiahu;
    private LinearLayout mLlNoWaihu;
    private TextView mTvChongxin;
    private RelativeLayout mRlPhone;
    private TextView mTvBiaoti;

    @Override
    protected int setContentView() {
        return R.layout.activity_set_twowaycall;
    }

    @Override
    protected void initView() {

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mSbSwitch = (SwitchButton) findViewById(R.id.sb_switch);
        mTvShoujihao = (TextView) findViewById(R.id.tv_shoujihao);
        mTvXiugai = (TextView) findViewById(R.id.tv_xiugai);
        mLlWiahu = (RelativeLayout) findViewById(R.id.ll_wiahu);
        mLlNoWaihu = (LinearLayout) findViewById(R.id.ll_no_waihu);
        mRlPhone = (RelativeLayout) findViewById(R.id.rl_phone);
        mTvBiaoti = (TextView) findViewById(R.id.tv_biaoti);

        // Starts the action label in the active blue; setTypeBindSatatus and the switch listener
        // later dim or restore it.
        mTvXiugai.setTextColor(Color.parseColor("#FF1A78FF"));
        mTvXiugai.setOnClickListener(this);
        mTvChongxin = (TextView) findViewById(R.id.tv_chongxin);
        mTvChongxin.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("双向外呼设置");

        //获取外呼设置页面状态
        getWaihuSheZhi();

        // One popup instance is created here and reused by every popShow call, so this listener
        // serves both the switch path and the modify path.
        callDialog = new WayCallPopup(this);
        callDialog.setListener(new WayCallPopup.BindPhoneCallListener() {
            @Override
            public void bindPhoneListener(TwoGetBindStateRes res) {


                // A successful bind from the popup shows the new number and resets xiugai, so a
                // later cancel from the switch path turns the switch back off.
                mRlPhone.setVisibility(View.VISIBLE);
                mTvShoujihao.setText(res.getData().getBindPhone());


                xiugai = -1;

            }

            @Override
            public void cancleBindPhone() {
                // Only when the popup was opened from the switch (xiugai not 10) is the switch put
                // back off; setCheckedNoEvent changes it without firing the change listener, so no
                // cache write or popup follows.
                if (!(xiugai == 10)) {//外呼设置进入的
                    mSbSwitch.setCheckedNoEvent(false);
                }

            }
        });
    }

    /**
     * Fetches the binding state and switches between the configured layout and the not-opened
     * layout.
     */
    private void getWaihuSheZhi() {

        AppFunctionUtils.getComWaiHu(new AppFunctionUtils.CallBindListener() {
            @Override
            public void callBackBindSuccess(String json) {
                TwoGetBindStateRes res = GsonUtils.object(json, TwoGetBindStateRes.class);
                // On code "10000" the settings layout shows; any other code except "1002" shows
                // the not-opened layout, and "1002" leaves both layouts as they are.
                if (res.getCode().equals("10000")) {
                    //获取状态成功，
                    mLlNoWaihu.setVisibility(View.GONE);
                    mLlWiahu.setVisibility(View.VISIBLE);


                    // A non-null data block means a number is bound; its state sets type, the
                    // switch and the label.
                    if (!(res.getData() == null)) {
                        //绑定过
                        setTypeBindSatatus(res.getData());
                    }


                    // setTypeBindSatatus has set type from the bound number's state; with no data,
                    // any message other than "未开通" sets type to 20.
                    if (res.getData() == null && !res.getMessage().equals("未开通")) {
                        type = 20;
                    }
                } else if (!res.getCode().equals("1002")) {
                    //未开通
                    mLlNoWaihu.setVisibility(View.VISIBLE);
                    mLlWiahu.setVisibility(View.GONE);
                }
            }

            @Override
            public void callBackBindError() {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);

        // Because setTypeBindSatatus and the popup callback use setCheckedNoEvent, this listener
        // runs only on user taps.
        mSbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning on with type 10 (unverified) opens the popup to bind a number; otherwise
                // it restores the normal colors, reattaches the label click handler that the
                // "guanbi" branch removes, and clears the cached off flag.
                if (isChecked) {
                    if (type == 10) {
                        //弹出来
                        popShow();
                    } else {
                        mTvBiaoti.setTextColor(Color.parseColor("#661A1A1A"));
                        mTvShoujihao.setTextColor(Color.parseColor("#1A1A1A"));
                        mTvXiugai.setTextColor(Color.parseColor("#FF1A78FF"));
                        mTvXiugai.setOnClickListener(TwoWayCallActivity.this);
                        SPUtils.removeCache(TwoWayCallActivity.this, "twoopen");
                    }

                } else {
                    // Turning off dims the title and number; only a verified binding (type 20)
                    // records "guanbi", so the off state survives the next visit.
                    mTvBiaoti.setTextColor(Color.parseColor("#331A1A1A"));
                    mTvShoujihao.setTextColor(Color.parseColor("#331A1A1A"));
                    if (type == 20) {
                        SPUtils.putCache(TwoWayCallActivity.this, "twoopen", "guanbi");
                    }


                }

            }
        });
    }


    /**
     * Shows the bound number and sets the switch on, then picks type and label from state: "0"
     * gives type 10 and "重新验证", any other value gives type 20 and "修改".
     */
    private void setTypeBindSatatus(TwoGetBindStateRes.DataBean data) {


        mTvShoujihao.setText(data.getBindPhone());
        mRlPhone.setVisibility(View.VISIBLE);

        mSbSwitch.setCheckedNoEvent(true);
        //未验证
        if (data.getState().equals("0")) {
            type = 10;

            mTvBiaoti.setTextColor(Color.parseColor("#331A1A1A"));
            mTvShoujihao.setTextColor(Color.parseColor("#331A1A1A"));
            mTvXiugai.setText("重新验证");

        } else {  //已验证
            type = 20;

            mTvBiaoti.setTextColor(Color.parseColor("#661A1A1A"));
            mTvShoujihao.setTextColor(Color.parseColor("#1A1A1A"));

            mTvXiugai.setText("修改");

        }

        // This local type holds the cached flag and is separate from the type field, which keeps
        // the value set above. When the flag is "guanbi" the switch is shown off, the label click
        // is removed and the text is dimmed, overriding the colors chosen above.
        String type = SPUtils.getCache(TwoWayCallActivity.this, "twoopen", "");
        if (type.equals("guanbi")) {
            mSbSwitch.setCheckedNoEvent(false);
            mTvXiugai.setOnClickListener(null);
            mTvBiaoti.setTextColor(Color.parseColor("#331A1A1A"));
            mTvShoujihao.setTextColor(Color.parseColor("#331A1A1A"));
            mTvXiugai.setTextColor(Color.parseColor("#331A1A1A"));
        }
    }

    /**
     * Set to 10 when the popup is opened from the modify label, -1 otherwise; read by the popup's
     * cancel callback.
     */
    private int xiugai = -1;
    /**
     * Stays 10 until a verified binding is reported; read by the switch listener.
     */
    private int type = 10;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_left://返回
                finish();
                break;

            case R.id.tv_xiugai:
                // The label's own text picks the action: "修改" marks xiugai and opens the popup for
                // a new number, while any other text (the "重新验证" set for state "0") resends the
                // verification SMS.
                if(mTvXiugai.getText().toString().equals("修改")){
                    xiugai = 10;
                    popShow();
                }else{
                    //重新验证
                    sendSmsYanZ();
                }
                break;

        }
    }

    /**
     * 重新发送短信验证码
     */

    private void sendSmsYanZ() {

        // The server message is shown whether or not the code is "10000"; network errors show
        // nothing.
        IRequest.post(YunApp.mContext, "/teldetoCellPhone/callproxy/resendSmsCode").execute(new RequestListener() {

            @Override
            public void onSuccess(String json) {
                BaseResponse baseResponse = GsonUtils.object(json, BaseResponse.class);
                //10000 操作成功
                if (baseResponse.getCode().equals("10000")) {

                    MSToast.showCenter(baseResponse.getMessage());
                } else {
                    MSToast.showCenter(baseResponse.getMessage());
                }
            }


            @Override
            public void onError(String exMsg) {
            }

        });

    }


    /**
     * 绑定手机号
     */
    private void bindPhone(String phone) {
        // Posts the number to the bind endpoint; a success reply is not read here, and only a
        // network error shows a toast.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        IRequest.post(YunApp.mContext, "/teldetoCellPhone/callproxy/bindPhone", params).execute(new RequestListener() {


            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError(String exMsg) {
                MSToast.showCenter("请检查网络设置");
            }

        });
    }

    private WayCallPopup callDialog;

    /**
     * Shows the shared callDialog centered with a scale-and-fade animation, closable by tapping
     * outside, with the soft keyboard opened automatically so the number field can be typed into
     * at once.
     */
    private void popShow() {

        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .isRequestFocus(false)
                .moveUpToKeyboard(false)   //是否移动到软键盘上面，默认为true
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(callDialog)
                .show();


    }
}
