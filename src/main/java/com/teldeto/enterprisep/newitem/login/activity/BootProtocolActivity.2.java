package com.teldeto.enterprisep.newitem.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.ChannlInfo;
import com.teldeto.enterprisep.module_phone.activity.DeviceKeyMonitor;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.FixedCrachWebView;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

/**
 * 引导页协议
 */
public class BootProtocolActivity extends BaseImmerBarActivity implements View.OnClickListener, DeviceKeyMonitor.OnKeyListener {
    private LLMediumTextView mTvTitle;
    private FixedCrachWebView mTenctWeb;
    private TextView mTvNext;
    private TextView mTvButongyi;
    private TextView mTvTongyi;
    private String type = "20";
    private ChannlInfo channlInfo;
    private DeviceKeyMonitor mKeyMonitor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).reset().init();
        setContentView(R.layout.activity_boot_pro_tocol);
        initView();
        initData();
        if (!PhoneUtil.isApp()) {
            mKeyMonitor = new DeviceKeyMonitor(this, this);
        }
    }

    @Override
    protected void initView() {
        mTvTitle =  findViewById(R.id.tv_title);
        mTenctWeb =  findViewById(R.id.tenct_web);
        mTvNext =  findViewById(R.id.tv_next);
        mTvButongyi =  findViewById(R.id.tv_butongyi);
        mTvTongyi =  findViewById(R.id.tv_tongyi);
        mTvButongyi.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mTenctWeb.getSettings().setDefaultTextEncodingName("utf-8");
        hideSystemUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent extra replaces the default "20". If the extra is missing, type becomes null,
        // and setDataInfo then shows no text unless isVipKID() is true.
        if (!TextUtils.isEmpty(type = getIntent().getStringExtra("type"))) {
            if (type.equals("10")) {
                mTvTitle.setText("用户协议");
                mTvTongyi.setVisibility(View.VISIBLE);
                mTvButongyi.setVisibility(View.VISIBLE);
                mTvNext.setVisibility(View.GONE);
            } else  if (type.equals("20")){
                //只看隐私协议，显示下一步
                mTvTitle.setText("隐私协议");
                mTvTongyi.setVisibility(View.GONE);
                mTvButongyi.setVisibility(View.GONE);
                mTvNext.setVisibility(View.VISIBLE);
            }else  if (type.equals("30")){
                mTvTitle.setText("隐私协议");
                mTvTongyi.setVisibility(View.VISIBLE);
                mTvButongyi.setVisibility(View.VISIBLE);
                mTvNext.setVisibility(View.GONE);

            }
        }
        //VipKID 只看到用户协议
        if(PhoneUtil.isVipKID()){
            FileUtil.createYongHuType();
            mTvTitle.setText("用户协议");
            mTvTongyi.setVisibility(View.VISIBLE);
            mTvButongyi.setVisibility(View.VISIBLE);
            mTvNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Called on every resume, so the text is refreshed each time the screen returns.
        getChannelInfo();
        hideSystemUI();
        super.onResume();
    }

    private void getChannelInfo() {
        //先显示缓存，再请求最新数据
        channlInfo = CacheManager.getChannelInfo();
        setDataInfo(channlInfo);

        AppFunctionUtils.loadqudao(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                ChannlInfo channlInfo;
                channlInfo = GsonUtils.object(data, ChannlInfo.class);
                // Any code other than "10000" falls back to the cached info instead of showing the
                // response.
                if (channlInfo.getCode().equals("10000")) {
                    setDataInfo(channlInfo);
                } else {
                    channlInfo = CacheManager.getChannelInfo();
                    setDataInfo(channlInfo);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On a network error, the cached text loaded above stays on screen.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void setDataInfo(ChannlInfo channlInfo) {
        if (channlInfo != null && channlInfo.getData() != null) {
            // Both texts must be non-empty to be taken. Otherwise the previous agreement and
            // policy stay as they are.
            if (!TextUtils.isEmpty(channlInfo.getData().getAgreement()) && !TextUtils.isEmpty(channlInfo.getData().getPolicy())) {
                agreement = channlInfo.getData().getAgreement();
                policy = channlInfo.getData().getPolicy();
            }
        }
        // Only "10" shows the agreement. "20", "30" and any other non-empty type show the policy.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("10")) {
                showXieyi(agreement);
            } else {
                showXieyi(policy);
            }
        }
        //VipKID 一直显示用户协议
        if(PhoneUtil.isVipKID()){
            showXieyi(agreement);
        }
    }

    private void showXieyi(String data) {
        // "\r\n" must be replaced before "\n", or the "\r" would stay in the page. For example,
        // "a\r\nb" becomes "a<br>b".
        data = data.replace("\r\n","<br>");
        data = data.replace("\n","<br>");
        // Text that already had "<br />" before a newline ends up with a double break here, and
        // this collapses it to one.
        data = data.replace("<br /><br>","<br>");
        mTenctWeb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tongyi:
                //同意记录
                FileUtil.createLoginType();
                // Login opens only when no user id is stored. The screen finishes in both cases.
                if (TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) {
                    //登录
                    UIAppManager.start(BootProtocolActivity.this, PLoginActivity.class);

                }
                finish();
                break;
            case R.id.tv_next:
                FileUtil.createYongHuType();
                //下一步 启动activity
                startActivityOneself();
                break;
        }
    }
}
