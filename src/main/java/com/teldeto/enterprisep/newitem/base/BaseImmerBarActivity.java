package com.teldeto.enterprisep.newitem.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.networklibs.NetType;
import com.teldeto.enterprisep.networklibs.NetworkManager;
import com.teldeto.enterprisep.networklibs.annotation.NetWork;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LoadHeaderView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe  适配沉浸式的activity基类
 */
public abstract class BaseImmerBarActivity extends SwipeBackActivity {

    protected Activity mActivity;
    public String userid = "";
    public String token = "";
    public String company = "";

    public TextView textView, footerTextView;
    public ProgressBar progressBar;
    public LoadHeaderView mSwipeRefreshHeader;
    public InputMethodManager imm = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIAppManager.onCreate(this);
        this.mActivity = this;
        userid = AppFunctionUtils.getLoginUserId();
        token = AppFunctionUtils.getLoginToken();
        company = AppFunctionUtils.getLoginCompany();
        setContentView(setContentView());

        initView();
        initImmersionBar();
        PushAgent.getInstance(this).onAppStart();
        initData();
        setListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        NetworkManager.getInstance().registerObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NetworkManager.getInstance().unRegisterObserver(this);
    }

    protected abstract int setContentView();

    protected void initView() {

    }

    protected void initData() {

    }

    protected void setListener() {
    }

    @NetWork(netType = NetType.AUTO)
    public void netChange(NetType netType) {
        TeldeToLog.e("网络"+netType.name());
        if (netType == NetType.NONE) {
            lackofnetwork();
        } else {
            networkavailable();
        }
    }

    public void lackofnetwork() {
        TeldeToLog.e("没有网络");
    }


    public void networkavailable() {
        TeldeToLog.e("存在网络");
    }
    @Override
    protected void onResume() {
        super.onResume();
        UIAppManager.onResume(this);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        UIAppManager.onPause(this);
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIAppManager.onDestory(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.bg_white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    /*影藏输入法*/
    public void hideIM() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && BaseImmerBarActivity.this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(BaseImmerBarActivity.this.getCurrentFocus().getWindowToken(), 0); //隐藏键盘
        }
    }
    /*透明界面*/
    public void initWithTransParentBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(String json) {

    }

    /*设置加载的头部*/
    public View setHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        progressBar = view.findViewById(R.id.pb_view);
        textView = view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        return view;
    }

    public View setFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        footerTextView = view.findViewById(R.id.footer_text_view);
        footerTextView.setText("上拉加载更多...");
        return view;
    }


}
