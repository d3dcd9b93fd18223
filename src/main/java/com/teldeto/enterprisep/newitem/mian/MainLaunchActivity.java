/*
 * Hosts the main screen: five bottom tabs, each tied to one fragment, plus a SIP registration
 * indicator and a push socket indicator. During setup it checks the launch intent for a tel: dial,
 * loads a SIP account into the Linphone core (from the core's default proxy config or from a
 * fetched account), builds the tabs and selects the first visible one, and creates a core
 * listener. On resume it requests permissions, runs throttled config refreshes and update checks,
 * and attaches that listener; onPause detaches it again. Core registration callbacks and EventBus
 * strings both drive the two status views.
 */
package com.teldeto.enterprisep.newitem.mian;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melrarel.sipdialer.LinphoneManager;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.applog.AppRecordUtils;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.AppPushScoket;
import com.teldeto.enterprisep.common.refactoring.WebSocketManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TimeIntervalUtil;
import com.teldeto.enterprisep.common.utils.TimePointEnum;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.linpphone.SipAcount;
import com.teldeto.enterprisep.linpphone.SipUtils;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.RomOtaUpdate;
import com.teldeto.enterprisep.module.activity.agenda.service.AlarmServiceTool;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.bohanpan.BoHaoPanUIFragment;
import com.teldeto.enterprisep.newitem.home.HomeFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.TongXunUIFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.TouXunNewFragment;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.DragFloatActionButton;
import com.teldeto.enterprisep.newitem.widget.PayZiaynDialog;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newitem.wode.WodeFragment;
import com.teldeto.enterprisep.newitem.yingyong.YingYongFragment;
import com.teldeto.enterprisep.newitem.yingyong.YingYongUIFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.core.Account;
import org.linphone.core.AccountCreator;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.PayloadType;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

/**
 * 主布局
 */
public class MainLaunchActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private LinearLayout mLlTabShouye, mLlTabTongxun, mLlTabYingyong, mLlTabWode, mLlTabBohaopan;
    private View mSipstatus;
    private DragFloatActionButton mWebStatus, newKehu;
    /**
     * Tab indexes. Each one is a position in mFragments, the argument order given to
     * loadMultipleRootFragment, and the tag of the matching tab view, so the values must stay 0 to
     * 4 to match the array size.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    /**
     * Filled once in showUI, either with new instances or with the ones the fragment manager
     * already holds. Tab clicks index into it, so it must be filled before any click arrives.
     */
    private ISupportFragment[] mFragments = new ISupportFragment[5];
    /**
     * An extra dial action that isDialIntent accepts alongside the standard dial and view actions.
     */
    private static final String ACTION_TOUCH_DIALER = "com.android.phone.action.TOUCH_DIALER";

    private PayZiaynDialog dialog;

    /**
     * Created lazily by showUpdateApp and reused; onPause dismisses it if it exists.
     */
    private UpdateAppPopup update;

    /**
     * Built on first use in checkAudio and kept, so later calls only replace its click listener.
     */
    private PublicPopup popup = null;

    @Override
    protected void initView() {
        super.initView();
        enableKioskMode(false);
        mLlTabShouye = (LinearLayout) findViewById(R.id.ll_tab_shouye);
        mLlTabTongxun = (LinearLayout) findViewById(R.id.ll_tab_tongxun);
        mLlTabYingyong = (LinearLayout) findViewById(R.id.ll_tab_yingyong);
        mLlTabWode = (LinearLayout) findViewById(R.id.ll_tab_wode);
        mLlTabBohaopan = (LinearLayout) findViewById(R.id.ll_tab_bohaopan);
        mSipstatus = findViewById(R.id.sipstatus);
        mWebStatus = findViewById(R.id.web_status);
        newKehu = findViewById(R.id.new_kehu);
        // Registers for the String events handled by showWebStatus; onDestroy unregisters.
        registerEventBus();

        // The service is started only when a SIP account string is stored; TextUtils.isEmpty
        // treats null and empty alike as no account.
        if (!TextUtils.isEmpty(SipUtils.getSipAcount())) {
            ensureServiceIsRunning();
        }
    }

    @Override
    protected void initData(Bundle saveData) {
        // The dial check and account loading run before the tabs are built. addCoreStateChanged
        // creates mCoreListener here, and addCoreListenter in onResume passes it to the core.
        settingCofigMessage();
        showUI();
        // 绑定别名
        AppPushScoket.binDAlias();
        // 添加登录状态监听
        addCoreStateChanged();
        // 设置日程提醒闹钟
        startService(new Intent(this, AlarmServiceTool.class));
    }

    /**
     * 展示UI
     */
    private void showUI() {
        // Tabs are added in index order, so a tab's position in this list equals its tag, and the
        // loop below uses that position as the start index.
        List<LinearLayout> list = new ArrayList<>();

        int index = 0;
        // 首页
        LinearLayout select = mLlTabShouye;
        // Each tab's visibility is set from a PhoneUtil flag before any tab is selected.
        mLlTabShouye.setVisibility(PhoneUtil.hide_home_page() ? View.GONE : View.VISIBLE);
        mLlTabShouye.setTag(FIRST);
        list.add(mLlTabShouye);
        // 通讯录
        mLlTabTongxun.setVisibility(PhoneUtil.hide_customer_page() ? View.GONE : View.VISIBLE);
        mLlTabTongxun.setTag(SECOND);
        list.add(mLlTabTongxun);
        // 拨号盘
        if (PhoneUtil.isJD()) {
            // On the JD branch the dialer tab has a second hiding flag, and either flag hides it.
            mLlTabBohaopan.setVisibility(PhoneUtil.isBoHaoPanHidden() || PhoneUtil.hide_work_dialer() ? View.GONE : View.VISIBLE);
        } else {
            mLlTabBohaopan.setVisibility(PhoneUtil.hide_work_dialer() ? View.GONE : View.VISIBLE);
        }
        mLlTabBohaopan.setTag(THIRD);
        list.add(mLlTabBohaopan);
        // 应用中心
        mLlTabYingyong.setVisibility(PhoneUtil.hide_app_page() ? View.GONE : View.VISIBLE);
        mLlTabYingyong.setTag(FOUR);
        list.add(mLlTabYingyong);
        // 我的
        mLlTabWode.setVisibility(PhoneUtil.hide_mine_page() ? View.GONE : View.VISIBLE);
        mLlTabWode.setTag(FIVE);
        list.add(mLlTabWode);

        // Picks the first visible tab. Example: with the home tab hidden and the contacts tab
        // visible, index becomes 1 and select becomes the contacts tab. If all five are hidden,
        // index stays 0 and select stays the home tab.
        for (int a = 0; a < list.size(); a++) {
            LinearLayout linearLayout = list.get(a);
            if (linearLayout.getVisibility() == View.VISIBLE) {
                index = a;
                select = linearLayout;
                break;
            }
        }
        // A HomeFragment that is already present means the fragment manager holds the set, so the
        // existing instances are looked up instead of new ones being added a second time.
        ISupportFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            // RequestConfig.isNewUI picks the class for indexes 1 and 3. The restore branch must
            // look up the same classes, or findFragment returns null for those slots.
            if (RequestConfig.isNewUI) {
                mFragments[SECOND] = TongXunUIFragment.newInstance();
            } else {
                mFragments[SECOND] = TouXunNewFragment.newInstance();
            }
            mFragments[THIRD] = BoHaoPanUIFragment.newInstance();

            if (RequestConfig.isNewUI) {
                mFragments[FOUR] = YingYongUIFragment.newInstance();
            } else {
                mFragments[FOUR] = YingYongFragment.newInstance();
            }
            mFragments[FIVE] = WodeFragment.newInstance();

            // index chooses which of the five fragments is shown first; the other four are loaded
            // hidden.
            loadMultipleRootFragment(R.id.fl_fragment_container, index,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOUR],
                    mFragments[FIVE]);
        } else {
            // This branch does not change which fragment is shown; only tabSelected below follows
            // select.
            mFragments[FIRST] = firstFragment;

            if (RequestConfig.isNewUI) {
                mFragments[SECOND] = findFragment(TongXunUIFragment.class);
            } else {
                mFragments[SECOND] = findFragment(TouXunNewFragment.class);
            }
            mFragments[THIRD] = findFragment(BoHaoPanUIFragment.class);

            if (RequestConfig.isNewUI) {
                mFragments[FOUR] = findFragment(YingYongUIFragment.class);
            } else {
                mFragments[FOUR] = findFragment(YingYongFragment.class);
            }
            mFragments[FIVE] = findFragment(WodeFragment.class);
        }

        // 配置默认 Fragment
        tabSelected(select);
    }

    private void settingCofigMessage() {
        // The boolean result is ignored, so the account setup runs whether or not a dial intent
        // was handled.
        isDialIntent(getIntent());
        configSipAcount();
    }

    /**
     * Starts a system updater activity by explicit component. Any exception, for example when no
     * such activity exists, is caught and only printed.
     */
    public void startFotaActivity() {
        try {
            ComponentName componentName = new ComponentName("com.android.updater",
                    "com.android.updater.MainActivity");
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        mLlTabShouye.setOnClickListener(this);
        mLlTabTongxun.setOnClickListener(this);
        mLlTabYingyong.setOnClickListener(this);
        mLlTabWode.setOnClickListener(this);
        mLlTabBohaopan.setOnClickListener(this);
        // Opens the create-contact screen. onClick shows this button only on the contacts tab in
        // the new UI.
        newKehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIAppManager.start(MainLaunchActivity.this, PCreateContactsActivity.class);
            }
        });
        // Hides the button at setup when the config says so. A later click on the contacts tab in
        // the new UI makes it visible again without checking this flag.
        if (PhoneUtil.hide_create_customer()){
            newKehu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Defaults for every tab click: socket status shown and new-contact button hidden. The
        // cases below override these defaults.
        mWebStatus.setVisibility(View.VISIBLE);
        newKehu.setVisibility(View.GONE);
        switch (view.getId()) {
            // 首页
            case R.id.ll_tab_shouye:
                tabSelectedShuJu(FIRST, mLlTabShouye, "home_page");
                break;
            // 通讯录
            case R.id.ll_tab_tongxun:
                if (RequestConfig.isNewUI) {
                    mWebStatus.setVisibility(View.GONE);
                    newKehu.setVisibility(View.VISIBLE);
                }
                tabSelectedShuJu(SECOND, mLlTabTongxun, "pipe_customers");
                break;
            // 拨号盘
            case R.id.ll_tab_bohaopan:
                // 不显示 websocket 连接状态
                mWebStatus.setVisibility(View.GONE);
                // 拨号盘主动请求一次 sip
                SipUtils.getSipAccount(null);
                // The account is first requested again with no callback. configSipAcount then
                // either shows the state of the existing proxy config or fetches the account and
                // applies it.
                configSipAcount();
                tabSelectedShuJu(THIRD, mLlTabBohaopan, "homeboha");
                break;
            // 应用中心
            case R.id.ll_tab_yingyong:
                tabSelectedShuJu(FOUR, mLlTabYingyong, "home_application");
                break;
            // 我的
            case R.id.ll_tab_wode:
                tabSelectedShuJu(FIVE, mLlTabWode, "home_mine");
                break;
        }
    }

    /**
     * showHideFragment shows the fragment at index and hides the one shown before. start_index is
     * sent to the analytics library as both the event id and its label.
     */
    private void tabSelectedShuJu(int index, LinearLayout linearLayout, String start_index) {
        showHideFragment(mFragments[index]);
        tabSelected(linearLayout);
        // 统计开始地址
        MobclickAgent.onEvent(getApplicationContext(), start_index, start_index);
    }

    /**
     * Called on every resume to open the AIDL connection.
     */
    private void JiMiPhone() {
        AidlUtilsManager.initConnection();
    }

    /**
     * Clears all five highlights first, so only switchLayout is selected afterwards.
     */
    private void tabSelected(LinearLayout switchLayout) {
        mLlTabShouye.setSelected(false);
        mLlTabTongxun.setSelected(false);
        mLlTabYingyong.setSelected(false);
        mLlTabWode.setSelected(false);
        mLlTabBohaopan.setSelected(false);
        switchLayout.setSelected(true);
    }

    /**
     * Runs on every resume. The block guarded by TimeIntervalUtil runs only when the
     * UPDATE_CUSTOMER interval allows, which throttles the SIM, outbound-number, phone config,
     * push setup and expiry checks. Permission requests, the ROM and app update checks, the socket
     * connect and the version update run each time.
     */
    private void setResumeData() {
        if (PhoneUtil.isTeldetoPhone()) {
            // 通过系统安装器授予权限
            requestLogMission();
        }
        // 请求权限
        requestPermission();
        MobclickAgent.onResume(this);
        JiMiPhone();
        // 判断是否需要更新依赖
        if (TimeIntervalUtil.get().avalible(TimePointEnum.UPDATE_CUSTOMER)) {
            AppFunctionUtils.getSimInfo(PhoneUtil.getICCID());
            // 中间号是否配置
            if (PhoneUtil.showRongCall() || PhoneUtil.showAxbCall()) {
                AppFunctionUtils.getComWaiHus(null);
            } else {
                // When neither call mode is shown, the cached CALLOUT entry is removed instead of
                // being refreshed.
                SPUtils.removeCache(this, AppGlobalVariable.CALLOUT);
            }
            // 手机配置
            AppFunctionUtils.getPhoneConfig(null);
            // 小米推送
            AppPushScoket.initMiPush();
            // umeng 推送
            AppPushScoket.initUMengPush();
            // 展示过期时间-验证账号是否锁定
            initLoginPhone();
        }

        if (PhoneUtil.isMiuiPhone()) {
            // 验证系统是否需要更新
            initNetota();
        }
        if (PhoneUtil.isApp()) {
            // 验证是否需要弹出更新
            updateApp();
            // 验证是否需要授权录音功能权限
            checkRecordAudio();
        }

        // 连接 socket
        AppPushScoket.startConnect();
        AppFunctionUtils.updateVersion(this);
    }

    /**
     * 验证是否需要授权录音功能权限
     */
    private void checkRecordAudio() {
        // The brand is upper-cased so the comparison ignores case. Only two branches exist, so
        // this method calls checkAudio only with 10 or 30.
        String system = Build.BRAND.toUpperCase();
        if ("HONOR".equals(system)) {
            //先检测没有配置过
            if (!AppRecordUtils.checkHuaweiRecord()) {
                checkAudio(10);
            }
        } else if ("XIAOMI".equals(system) || "REDMI".equals(system)) {
            //先检测没有配置过
            if (!AppRecordUtils.checkXiaomiRecord()) {
                checkAudio(30);
            }
        }
    }


    /**
     * type selects the vendor action on confirm: 10, 20, 30 or 40. Any other value does nothing,
     * and cancel does nothing.
     */
    private void checkAudio(int type) {
        // 需要录音
        if (popup == null) {
            popup = new PublicPopup(this)
                    .setTitle("提示")
                    .setContent("是否允许APP自动录音的权限")
                    .setSubmitText("是")
                    .setCancelText("否");
        }
        // The listener is replaced on every call, so confirm uses the latest type even when the
        // popup was built earlier.
        popup.setListner(new PublicPopup.DialogClickListner() {
            @Override
            public void dialogItemSuccessClick() {
                if (type == 10) {
                    //华为需要跳转
                    AppRecordUtils.startHuaweiRecord();
                } else if (type == 20) {
                    //oppo执行录音
                    AppRecordUtils.startOppoRecord();
                } else if (type == 30) {
                    //小米执行录音
                    AppRecordUtils.startXiaomiRecord();
                } else if (type == 40) {
                    //vivo 录音
                    AppRecordUtils.startViVoRecord();
                }
            }

            @Override
            public void dialogItemCancleClick() {

            }
        });

        // Prevents a second show when resume runs again while the popup is still open.
        if (!popup.isShow()) {
            popup.showPublicPop();
        }
    }

    /**
     * 如果是自家手机，展示手机过期时间
     */
    private void initLoginPhone() {
        // Two separate checks apply: isTeldetoPhone here and isTeldeTo inside showPhoneExpire. The
        // request is sent only when both are true.
        if (PhoneUtil.isTeldetoPhone()) {
            showPhoneExpire();
        }
    }

    /**
     * 验证账号是否锁定
     */
    public void showPhoneExpire() {

        if (!PhoneUtil.isTeldeTo()) {
            return;
        }

        String user_id = GreenDaoUtils.getLoginUserId();
        Map<String, String> map = new HashMap<>();
        map.put("userId", user_id);
        // Sends the logged-in user id. Only a failing response has an effect, and request errors
        // are ignored.
        IRequest.get(this, RequestPathConfig.PHONEEXPIRE, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                // Codes 200 and 10301 both pass silently. Any other code shows the server's
                // message in the reused dialog.
                BaseResponse response = GsonUtils.object(json, BaseResponse.class);
                // 失去团队 10301
                if (!response.getCode().equals("200") && !response.getCode().equals("10301")) {
                    // 其他返回码说明请求失败，展示失败原因
                    showTishi(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * The dialog is created once; later calls only change its message and show it again.
     */
    private void showTishi(String str) {
        if (dialog == null) {
            dialog = new PayZiaynDialog(this);
        }
        dialog.setMessage(str);
        dialog.showAppPayPop();
    }

    // 系统版本更新
    private void initNetota() {
        // Sends the device model as phoneType and the string from PhoneUtil.checkMIUI as
        // romVersion.
        String model = PhoneUtil.getModel();
        String sysVriosn = Build.DISPLAY;
        String phoneType = PhoneUtil.checkMIUI();
        Map<String, String> params = new HashMap<>();
        params.put("phoneType", model);
        params.put("romVersion", phoneType);
        IRequest.post(MainLaunchActivity.this, RequestPathConfig.CHECKROMVERSION, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                RomOtaUpdate update = GsonUtils.object(json, RomOtaUpdate.class);
                // data "0" shows the popup with the later button and "1" shows it without that
                // button. Null or any other value shows nothing.
                if (update.getData() == null) {
                    return;
                }
                if (update.getData().equals("0")) {
                    showUpdateApp(true);
                } else if (update.getData().equals("1")) {
                    showUpdateApp(false);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 展示更新
     * isShaoHuou为false的的时候不显示稍后更新按钮
     * isShaoHuou为true  的时候显示稍后更新按钮
     */
    private void showUpdateApp(boolean isShaoHuou) {
        if (update == null) {
            update = new UpdateAppPopup(this);
        }
        update.HiddenShaoHou(isShaoHuou);
        update.setListener(new UpdateAppPopup.OtaUpdateListener() {
            @Override
            public void otaUpdateClick(int type) {
                // Only type 10 opens the system updater; any other type from the popup is ignored
                // here.
                if (type == 10) {
                    startFotaActivity();
                }
            }
        });
        update.showAppUpdatePop();
    }

    /**
     * 请求审计权限的权限列表
     */
    private void requestLogMission() {
        // Collects the YUNKEGROUP permissions and broadcasts them with this app's package name.
        // setPackage limits delivery to the installer package only.
        ArrayList<String> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, AppGlobalVariable.YUNKEGROUP);
        // 广播给系统安装器授予权限
        Intent intent = new Intent("com.teldeto.permission.grant");
        intent.putExtra("packageName", "com.teldeto.enterprisep");
        intent.putExtra("permissions", arrayList);
        intent.setPackage("com.android.packageinstaller");
        sendBroadcast(intent);
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // 系统权限弹窗展示
        XXPermissions.with(this)
                .permission(AppGlobalVariable.YUNKEGROUP)
                .permission(AppGlobalVariable.YUNKECALLGROUP)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {   // 请求失败时进入，
                        // On denial, the library opens the permission settings page for the denied
                        // permissions so the user can grant them there.
                        XXPermissions.startPermissionActivity(MainLaunchActivity.this, permissions);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1025 are checked. Each group is tested separately, and the
        // outcome is only logged.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, AppGlobalVariable.YUNKEGROUP)) {
                TeldeToLog.e("请求权限---1111-");
            } else {
                TeldeToLog.e("请求权限");
            }

            if (XXPermissions.isGranted(this, AppGlobalVariable.YUNKECALLGROUP)) {
                TeldeToLog.e("请求权限---2222-");
            } else {
                TeldeToLog.e("请求权限");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume work runs first, then the socket icon is refreshed, then mCoreListener is
        // attached. onPause removes the listener, so it is attached only while the activity is
        // resumed.
        setResumeData();
        websocketStatus();
        addCoreListenter();
        // 获取用户信息
        AppFunctionUtils.getUserInfo(null);
    }

    private void websocketStatus() {
        // Reads the shared static state once; later changes arrive through showWebStatus.
        if (WebSocketManager.socketState == WebSocketManager.WebSocketState.Ok) {
            mWebStatus.setImageResource(R.mipmap.zaixianstatus);
        } else {
            mWebStatus.setImageResource(R.mipmap.lixainstatus);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (update != null) {
            update.dismiss();
        }
        // Pairs with addCoreListenter in onResume.
        removeListener();
    }

    /**
     * 判断是否可以拨打电话
     */
    private boolean isDialIntent(Intent intent) {
        // A null intent means there is nothing to dial.
        if (intent == null) {
            return false;
        }

        String action = intent.getAction();

        TeldeToLog.e("打印电话是否可以拨打" + action + " ---- " + intent.toString());

        // Three actions are accepted, but only with a tel: URI. Example: ACTION_DIAL with
        // tel:12345 yields the number 12345, which is passed as both arguments to callWithPhone.
        if (Intent.ACTION_DIAL.equals(action) || ACTION_TOUCH_DIALER.equals(action) || Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null && "tel".equals(data.getScheme())) {
                String number = data.getSchemeSpecificPart();
                CallUtils.callWithPhone(this, number, number);
                // 如果拨打电话，就直接结束这个界面
                finish();
                // After this activity, every activity tracked by UIAppManager is closed as well.
                UIAppManager.finishAll();
                return true;
            }
        }
        return false;
    }

//    -----------sip 账号相关

    private CoreListenerStub mCoreListener;

    /**
     * The last registration state seen, stored as its int value. It starts at 0, so a first
     * callback whose state int is 0 is dropped as a repeat.
     */
    private int AccountState = 0;

    private void addCoreStateChanged() {
        try {
            // The listener is created only once; addCoreListenter and removeListener attach and
            // detach this same instance.
            if (mCoreListener != null) return;

            mCoreListener = new CoreListenerStub() {
                @Override
                public void onAccountRegistrationStateChanged(Core lc, Account cfg, RegistrationState cstate, String smessage) {
                    super.onAccountRegistrationStateChanged(lc, cfg, cstate, smessage);
                    Log.e("teldetoEnterprisep", "打印登录状态" + cstate.toString());
                    // Repeated callbacks with the same state return early, so the view changes
                    // only when the state changes.
                    if (AccountState == cstate.toInt()) {
                        return;
                    } else {
                        AccountState = cstate.toInt();
                    }
                    updateSate(cstate);
                }
            };
        } catch (Exception e) {
            TeldeToLog.e("打印错误 mCoreListener" + e.getMessage());
        }
    }

    private void updateSate(RegistrationState cstate) {
        // Any state makes the indicator visible; Ok marks it selected and every other state
        // unselected. Only the sipClear event in showWebStatus hides it.
        mSipstatus.setVisibility(View.VISIBLE);
        if (cstate == RegistrationState.Ok) {
            mSipstatus.setSelected(true);
        } else {
            mSipstatus.setSelected(false);
        }
    }

    /*动态设置编码格式*/
    private void populateAudioCodecs() {
        // Enables every audio payload type of the core and logs each mime type with its enabled
        // flag. Nothing happens when the core is null.
        Core core = LinphoneManager.getCore();
        if (core != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PayloadType payload : core.getAudioPayloadTypes()) {
                payload.enable(true);
                stringBuilder.append(payload.getMimeType() + " --- " + payload.enabled());
                stringBuilder.append(" ---- ");
            }
            Log.e("打印下所有的编码格式", stringBuilder.toString());
        }
    }

    /**
     * 初始化账号
     */
    private void configSipAcount() {
        // If the core already has a default proxy config, its codecs are enabled and its state is
        // shown. Otherwise the account is fetched, and a response with data goes to
        // setconfigAcount. Exceptions are caught and only logged.
        try {
            Core core = LinphoneManager.getCore();
            if (core != null) {
                Log.i("打印", "[Generic Connection Assistant] Reloading configuration with default");
                reloadDefaultAccountCreatorConfig();
            }
            ProxyConfig pre = core != null ? core.getDefaultProxyConfig() : null;
            if (pre != null) {
                populateAudioCodecs();
                updateSate(pre.getState());
            } else {
                SipUtils.getSipAccount(new SipUtils.JsonListener() {
                    @Override
                    public void callBackJson(String json) {
                        TeldeToLog.e("sip 账号配置方式" + PhoneUtil.isSipUDP());
                        SipAcount sipAcount = GsonUtils.object(json, SipAcount.class);
                        if (sipAcount != null && sipAcount.getData() != null) {
                            setconfigAcount(sipAcount.getData());
                        }

                    }
                });
            }
        } catch (Exception e) {
            TeldeToLog.e("未配置 sip configAcount " + e.getMessage());
        }
    }

    private void setconfigAcount(SipAcount.DataBean dataBean) {
        // A password shorter than two characters stops here, and nothing is configured.
        if (dataBean.getPwd().length() < 2) {
            return;
        }
        ensureServiceIsRunning();
        populateAudioCodecs();
        // The creator is filled here and fetched again in createProxyConfigAssistant. Both calls
        // must return the same creator for these fields to reach the proxy config.
        AccountCreator accountCreator = getAccountCreator();
        TeldeToLog.e("dddd" + accountCreator + "---");
        accountCreator.setUsername(dataBean.getAccount());
        accountCreator.setDomain(dataBean.getHost());
        accountCreator.setPassword(dataBean.getPwd());
        accountCreator.setDisplayName("");

        // PhoneUtil.isSipUDP chooses UDP; otherwise the transport is TCP.
        if (PhoneUtil.isSipUDP()) {
            accountCreator.setTransport(TransportType.Udp);
        } else {
            accountCreator.setTransport(TransportType.Tcp);
        }

        createProxyConfigAssistant();
    }

    /**
     * 设置配置
     */
    public void createProxyConfigAssistant() {
        try {
            AccountCreator accountCreator = getAccountCreator();
            // Builds a proxy config from the creator's fields, turns off push notifications for it
            // and makes it the core's default. A null result leaves the core unchanged.
            ProxyConfig prexy = accountCreator.createProxyConfig();
            if (prexy != null) {
                prexy.setPushNotificationAllowed(false);
                LinphoneManager.getCore().setDefaultProxyConfig(prexy);
            }
        } catch (Exception e) {
            TeldeToLog.e("创建账号错误" + e.getMessage());
        }
    }

    private void addCoreListenter() {
        try {
            // The listener is attached only when an account is stored and the core exists.
            // mCoreListener is the instance made in addCoreStateChanged.
            if (!TextUtils.isEmpty(SipUtils.getSipAcount())) {
                Core core = LinphoneManager.getCore();
                if (core != null) {
                    core.addListener(mCoreListener);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("未配置 sip sipOnResume" + e.getMessage());
        }

    }

    private void removeListener() {
        try {
            if (!TextUtils.isEmpty(SipUtils.getSipAcount())) {
                Core core = LinphoneManager.getCore();
                if (core != null) {
                    core.removeListener(mCoreListener);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("未配置 sip sipOnPause" + e.getMessage());
        }
    }

    /**
     * 拨打电话
     */
    public void newOutgoingCall(String to) {
        // Passes the destination to the call manager with null as the second argument.
        LinphoneManager.getCallManager().newOutgoingCall(to, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener only if it was ever created, then clears the reference.
        if (mCoreListener != null) {
            removeListener();
            mCoreListener = null;
        }
        unregisterEventBus();
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_new_main_launch;
    }

    /**
     * eventbus 通讯
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWebStatus(String string) {
        // Handles three string events: online and offline switch the socket icon, and sipClear
        // hides the SIP indicator. Other strings are only logged, and empty ones are skipped.
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + string);
        if (!TextUtils.isEmpty(string)) {

            if (string.equals("online")) {
                mWebStatus.setImageResource(R.mipmap.zaixianstatus);
            } else if (string.equals("offline")) {
                mWebStatus.setImageResource(R.mipmap.lixainstatus);
            }
            if (string.equals("sipClear")) {
                mSipstatus.setVisibility(View.GONE);
            }
        }
    }
}
