/*
 * Base activity for swipe-back screens with a coloured status bar. onCreate reads the login
 * identity, sets the layout from the subclass's layout id, and then calls initView,
 * initImmersionBar, initData(Bundle) and setListener in that order before registering with
 * EventBus. Between onStart and onStop the instance is registered as an observer with
 * NetworkManager. netChange, marked with @NetWork, sends NONE to offNetwork and every other type
 * to networkAvailable. The class also offers shared helpers for the loading popup, the soft
 * keyboard, full-screen and lock-task (kiosk) mode, and a cached SIP AccountCreator.
 */
package com.teldeto.enterprisep.newitem.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.melrarel.sipdialer.LinphoneManager;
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

import org.linphone.core.AccountCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe  适配沉浸式的activity基类
 */
public abstract class BaseImmerBarActivity extends SwipeBackActivity {

    /**
     * Set to this in onCreate, so it is null before super.onCreate returns.
     */
    protected Activity mActivity;
    /**
     * userid, token and company are read once in onCreate and stay empty strings until then; later
     * login changes are not picked up by this instance.
     */
    public String userid = "";
    public String token = "";
    public String company = "";

    /**
     * Filled only by setHeaderView and setFooterView; they stay null until those methods run.
     */
    public TextView textView, footerTextView;
    public ProgressBar progressBar;
    public LoadHeaderView mSwipeRefreshHeader;
    /**
     * Assigned only inside hideIM.
     */
    public InputMethodManager imm = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with UIAppManager.onResume, onPause and onDestory in the matching lifecycle
        // callbacks.
        UIAppManager.onCreate(this);
        this.mActivity = this;
        userid = AppFunctionUtils.getLoginUserId();
        token = AppFunctionUtils.getLoginToken();
        company = AppFunctionUtils.getLoginCompany();
        // The int overload takes the subclass's layout id. It must run before initView so that
        // findViewById in subclasses finds the inflated views.
        setContentView(setContentView());

        initView();
        initImmersionBar();
        PushAgent.getInstance(this).onAppStart();
        // The default initData(Bundle) just forwards to initData(), so subclasses can override
        // either one.
        initData(savedInstanceState);
        setListener();
        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // subclasses may already have called registerEventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unRegisterObserver in onStop, so network callbacks only
        // arrive while the activity is started.
        NetworkManager.getInstance().registerObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NetworkManager.getInstance().unRegisterObserver(this);
    }

    /**
     * Returns the layout resource id that onCreate passes to Activity.setContentView(int).
     */
    protected abstract int setContentView();

    protected void initView() {

    }

    protected void initData() {

    }

    // 带保存状态的初始化，默认转到 initData()
    protected void initData(Bundle saveData) {
        initData();
    }

    protected void setListener() {
    }

    @NetWork(netType = NetType.AUTO)
    public void netChange(NetType netType) {
        TeldeToLog.e("网络"+netType.name());
        // Any type other than NONE (AUTO, WIFI, CMNET, CMWAP) counts as available.
        if (netType == NetType.NONE) {
            offNetwork();
        } else {
            networkAvailable();
        }
    }

    /**
     * This is a hook for subclasses; the default only logs.
     */
    public void offNetwork() {
        TeldeToLog.e("没有网络");
    }


    public void networkAvailable() {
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
        // Unregistering releases the destroyed activity from EventBus's default instance, which
        // holds every registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    protected void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows pads content so it starts below the
        // bar.
        ImmersionBar.with(this).statusBarColor(R.color.bg_white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    /*影藏输入法*/
    public void hideIM() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (imm != null && BaseImmerBarActivity.this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(BaseImmerBarActivity.this.getCurrentFocus().getWindowToken(), 0); //隐藏键盘
        }
    }
    /*透明界面*/
    public void initWithTransParentBar() {
        // Content is still padded below the transparent bar because of fitsSystemWindows(true).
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
        // It inflates with a null parent, so the caller attaches the view and the root's XML
        // layout params are not applied.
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

    // 订阅 EventBus 事件，与 unregisterEventBus 成对调用
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //全局loading
    public LoadingPopupView loadingPopup;

    /**
     * One loading popup is reused; back and outside taps do not close it, dismiss() does.
     */
    public void loadDingShow(String title) {
        // The popup is built once, on the first call.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(title)
                    .show();
        } else {
            // Later calls reuse the same popup, changing only its title.
            loadingPopup.setTitle(title);
            loadingPopup.show();
        }
    }

    public void dismiss() {
        // Does nothing when loadDingShow was never called.
        if (loadingPopup != null) loadingPopup.dismiss();
    }

    /*全屏：隐藏状态栏和导航栏，滑动边缘时临时出现*/
    public void hideSystemUI() {
        // IMMERSIVE_STICKY hides the bars again automatically after the user swipes them in; the
        // LAYOUT_* flags keep the content laid out at full size.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /*把当前界面所在的任务移回前台 (REORDER_TASKS)*/
    public void moveToFront() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // MOVE_TASK_WITH_HOME puts the home screen behind the task, so pressing back from it
            // goes to home.
            am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }

    /**
     * Kiosk mode: pins this task (lock task) while enabled. Pinning needs the package to be
     * allowed by the device owner (setDeviceOwner); otherwise nothing is pinned.
     */
    public void enableKioskMode(boolean enable) {
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        try {
            if (enable) {
                if (dpm != null && dpm.isLockTaskPermitted(getPackageName())) {
                    startLockTask();
                }
            } else if (am != null && am.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE) {
                stopLockTask();
            }
        } catch (Exception e) {
            TeldeToLog.e("enableKioskMode " + enable + ": " + e.getMessage());
        }
    }

    /**
     * When this app is the device owner, allows it to pin its own task in kiosk mode.
     */
    public void setDeviceOwner() {
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Returns silently unless this package is the device owner.
        if (dpm == null || !dpm.isDeviceOwnerApp(getPackageName())) {
            return;
        }
        List<ComponentName> admins = dpm.getActiveAdmins();
        if (admins != null) {
            for (ComponentName admin : admins) {
                // For every active admin component of this package, the allowed lock-task list is
                // set to just this package, replacing any earlier list.
                if (admin.getPackageName().equals(getPackageName())) {
                    dpm.setLockTaskPackages(admin, new String[]{getPackageName()});
                }
            }
        }
    }

    // 检查新版本，已是最新时不提示
    public void updateApp() {
        // The false argument is passed through to AppFunctionUtils.updateApp.
        AppFunctionUtils.updateApp(this, false);
    }

    // SIP 账号助手
    private AccountCreator mAccountCreator;

    // 确保 SIP 核心已启动
    public void ensureServiceIsRunning() {
        // Called only for the side effect of getCore; the returned core is discarded.
        LinphoneManager.getCore();
    }

    public AccountCreator getAccountCreator() {
        // Created lazily on the first call and then reused until reloadDefaultAccountCreatorConfig
        // replaces it.
        if (mAccountCreator == null) {
            mAccountCreator = new AccountCreator(LinphoneManager.getCore());
        }
        return mAccountCreator;
    }

    // 重新开始填写 SIP 账号
    public void reloadDefaultAccountCreatorConfig() {
        // Replaces the cached instance with a fresh one, dropping anything set on the old one.
        mAccountCreator = new AccountCreator(LinphoneManager.getCore());
    }
}
