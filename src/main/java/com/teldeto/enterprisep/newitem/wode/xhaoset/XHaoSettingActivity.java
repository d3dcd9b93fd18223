/*
 * Screen for the transfer-number setting: it shows whether a transfer calling number is bound and
 * lets the user bind one or change it through a single reused AxBWayCallPopup. initData loads the
 * bound phones; an entry with isAxb 2 switches the layout to the bound state and queries its seat
 * record. The first record of that query is kept in contentBean. Turning the switch on opens the
 * popup for a first binding, the change buttons open it with the seat id or "huanbang", and a
 * successful popup result reloads the bound phones.
 */
package com.teldeto.enterprisep.newitem.wode.xhaoset;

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
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.XZhuShouSeats;
import com.teldeto.enterprisep.model.response.AxbLoveType;
import com.teldeto.enterprisep.model.response.BngPhones;
import com.teldeto.enterprisep.model.response.TwoGetBindStateRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

public class XHaoSettingActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private SwitchButton mSbSwitch;
    private RelativeLayout mRlWaihu;
    private TextView mTvPhone;
    private TextView mTvHuanbang;
    private RelativeLayout mRlHunabng;
    private LinearLayout mLlYbangding;
    private LinearLayout mLlJieshao;
    private ImageView mXxShezhizhong;
    private TextView mTvShenhe;
    private LinearLayout mLlShenhezhong;
    private LLMediumTextView mTvTitle;
    private ImageView mIvLeft;
    private TextView mTvWtghb;
    private LinearLayout mLlWeitongguo;
    /**
     * One instance serves every popShow call, so the type and loveType set on it persist between
     * shows.
     */
    private AxBWayCallPopup callDialog; // xPopup
    /**
     * Holds the first seat record from the last successful query; while it is null, the change
     * buttons fall back to "huanbang".
     */
    private XZhuShouSeats.DataBean.ContentBean contentBean; // 中转数据的 实体

    @Override
    protected void initData() {
        super.initData();
        if (callDialog == null)
            callDialog = new AxBWayCallPopup(this);
        mTvTitle.setText("中转号设置");
        loadBindPhoneS(); // 加载手机号码数据
    }

    private void getAxbType(){
            // 查询绑定喜好设置
            IRequest.get(this, RequestPathConfig.getAXBQUERYISLOVE())
                    .execute1(new RequestListener() {
                        @Override
                        public void onSuccess(String responses) {
                            AxbLoveType model = GsonUtils.object(responses, AxbLoveType.class);
                            if (model.getCode().equals("10000")){
                                if (model.getData()!=null){
                                    callDialog.setLoveType(model.getData());
                                    if (model.getData()==2){
                                        mSbSwitch.setChecked(true);
                                    }
                                }
                            }
                        }
                        @Override
                        public void onError(String error) {
                            MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                        }
                    });
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mSbSwitch = findViewById(R.id.sb_switch);
        mRlWaihu = findViewById(R.id.rl_waihu);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvHuanbang = findViewById(R.id.tv_huanbang);
        mTvHuanbang.setOnClickListener(this);
        mRlHunabng = findViewById(R.id.rl_hunabng);
        mLlYbangding = findViewById(R.id.ll_ybangding);
        mLlJieshao = findViewById(R.id.ll_jieshao);
        mXxShezhizhong = findViewById(R.id.xx_shezhizhong);
        mTvShenhe = findViewById(R.id.tv_shenhe);
        mLlShenhezhong = findViewById(R.id.ll_shenhezhong);
        mTvTitle = findViewById(R.id.tv_title);
        mTvWtghb = findViewById(R.id.tv_wtghb);
        mTvWtghb.setOnClickListener(this);
        mLlWeitongguo = findViewById(R.id.ll_weitongguo);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on reacts; turning the switch off does nothing here, and code
                // paths that must not open the popup use setCheckedNoEvent.
                if (isChecked) {
                    popShow("firstBind");
                }
            }
        });
        callDialog.setListener(new AxBWayCallPopup.BindPhoneCallListener() {
            @Override
            public void bindPhoneListener(TwoGetBindStateRes model) {
                // The model argument is ignored, since the popup passes null; the screen reloads
                // from the server instead.
                loadBindPhoneS(); // 加载手机号码界面
            }

            @Override
            public void cancleBindPhone(String type) {
                // A cancelled first binding turns the switch back off, and setCheckedNoEvent keeps
                // this from re-entering the checked listener. Cancelling a change leaves the
                // switch on.
                if (type.equals("firstBind")) {
                    mSbSwitch.setCheckedNoEvent(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen; both change buttons share one branch.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_huanbang:
            case R.id.tv_wtghb:
                if (contentBean!=null){
                    // The seat id becomes the popup type as a string, so id 42 gives "42", which
                    // the popup sends as the id of the binding to change.
                    popShow(contentBean.getId()+"");
                }else {  // 换绑 指定绑定
                    popShow("huanbang");
                }
                break;
        }
    }


    /**
     * 弹框的展示
     */
    private void popShow(String type) {
        // The type must be set before show, because the popup reads it when building its texts and
        // again on submit.
        callDialog.setType(type);
        TeldeToLog.e("打印下弹框"+this.getClass().getSimpleName());
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(callDialog)
                .show();
    }

    /**
     * Sends the same bound-phone request as the outbound helper screen, and runs again after every
     * successful bind or change.
     */
    private void loadBindPhoneS(){
        AppFunctionUtils.getComWaiHus(new AppFunctionUtils.CallBindListener() {
            @Override
            public void callBackBindSuccess(String beans) {
                BngPhones model = GsonUtils.object(beans, BngPhones.class);
                // A code other than "10000", null data or the error callback leaves the layout as
                // it was.
                if (model.getCode().equals("10000")){
                    if (model.getData()!=null)
                     for (BngPhones.DataBean bean:model.getData()){
                         // Only entries with isAxb 2 count as a bound transfer number. Each one
                         // found runs loadZuoXichaxun, so when there are several, the last one's
                         // phone stays shown.
                         if (bean.getIsAxb()==2){
                             loadZuoXichaxun(bean.getBindPhone());
                         }
                     }
                }
            }

            @Override
            public void callBackBindError() {

            }
        });

    }

    /**
     *  查询坐席信息
     */
    private void loadZuoXichaxun(String s) {
        // The bound layout is shown at once from the phone list, before the seat query answers.
        mLlYbangding.setVisibility(View.VISIBLE); // 已开通
        mLlShenhezhong.setVisibility(View.GONE); // 审核
        mLlJieshao.setVisibility(View.GONE); // 介绍
        mLlWeitongguo.setVisibility(View.GONE); //未通过
        // The switch is locked on: disabled so it cannot be turned off, and set without an event
        // so the first-binding popup does not open.
        mSbSwitch.setEnabled(false);
        mSbSwitch.setCheckedNoEvent(true); // 修改值但不触发监听
        mTvPhone.setText(s);
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userPhone", s);
        IRequest.post(this, RequestPathConfig.getAXBQUERYAXBSEATS(), parmas)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String beans) {
                        XZhuShouSeats contentBeanList = GsonUtils.object(beans, XZhuShouSeats.class);
                        if (contentBeanList.getCode().equals("10000")){
                            if (contentBeanList.getData()!=null&&contentBeanList.getData().getContent()!=null&&contentBeanList.getData().getContent().size()>0) {
                                // Only the first record is kept; an empty or failed reply leaves
                                // contentBean unchanged.
                                contentBean = contentBeanList.getData().getContent().get(0);
                            }
                        }
                    }
                    @Override
                    public void onError(String error) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_xhaosetting;
    }
}
