/*
 * Keeps a full-screen screen in front of the user for as long as the global flag
 * AppGlobalVariable.isSwitch is on. If the flag is already off when the screen is created, it
 * closes itself and every screen registered with UIAppManager. While it is shown, it hides the
 * system UI and refreshes the configuration through a throttled call. Home and recent-task key
 * presses, reported by DeviceKeyMonitor, call moveToFront, and so does being paused while the flag
 * is on. The back press is swallowed, and the key monitor is unregistered when the screen is
 * destroyed.
 */
package com.teldeto.enterprisep.weilan;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TimeIntervalUtil;
import com.teldeto.enterprisep.common.utils.TimePointEnum;
import com.teldeto.enterprisep.module_phone.activity.DeviceKeyMonitor;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

public class CircleFenActivity extends BaseImmerBarActivity implements DeviceKeyMonitor.OnKeyListener {
    private DeviceKeyMonitor mKeyMonitor; //桌面键监听

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // finish() only schedules the close, so super.onCreate must still run below; Android
        // throws if an activity's onCreate skips the super call.
        if (!AppGlobalVariable.isSwitch) {
            finish();
            UIAppManager.finishAllCicleActivity();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     *  * 系统加载界面的入口
     *  * return 返回当前界面的布局，有BaseActivity Load
     *  
     */
    @Override
    public int setContentView() {
        // Registering here lets UIAppManager.finishAllCicleActivity close this screen later,
        // together with any other registered screens.
        UIAppManager.addCicleActivity(this);
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        hideSystemUI();
        return R.layout.activity_circle_fencen;
    }

    @Override
    protected void initData() {
        super.initData();
        getWeiLanPeiZhi();
        // The monitor is created only when PhoneUtil.isApp() is false, so mKeyMonitor can stay
        // null, which is why onDestroy checks it.
        if (!PhoneUtil.isApp()) {
            mKeyMonitor = new DeviceKeyMonitor(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUI();
        getWeiLanPeiZhi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKeyMonitor != null) {
            mKeyMonitor.unregister();
        }
    }

    /**
     * An empty body means the back key never leaves this screen.
     */
    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public void onHomeClick() { //按下桌面键时把界面移回前台
        moveToFront();
    }

    private void getWeiLanPeiZhi() {
        //获取微蓝配置
        if (TimeIntervalUtil.get().avalible(TimePointEnum.UPDATE_CUSTOMER)) {
            AppFunctionUtils.getWeiLanPeizhi();
        }
    }

    @Override
    public void onRecentClick() { //按下最近任务键时把界面移回前台
        moveToFront();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once the flag is cleared, pausing no longer pulls the screen back, so the user can leave
        // it.
        if (AppGlobalVariable.isSwitch) {
            moveToFront();
        }
    }
}
