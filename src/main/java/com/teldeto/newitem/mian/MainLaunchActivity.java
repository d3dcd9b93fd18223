/*
 * Hosts the main screen, whose four tab layouts each switch one of four fragments into
 * fl_fragment_container. Switching hides the current fragment and adds or shows the chosen one, so
 * tab fragments keep their views and state instead of being recreated. mCurFragment is the shared
 * state that records which fragment is on screen. A tab click also marks that tab as the only
 * selected one and logs a Umeng analytics event. The contacts tab also makes two AppFunctionUtils
 * calls with null arguments, and every resume calls AppFunctionUtils.updateApp.
 */
package com.teldeto.newitem.mian;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.LaunchTimer;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.home.HomeFragment;
import com.teldeto.newitem.tongxunlu.TongXunFragment;
import com.teldeto.newitem.wode.WodeFragment;
import com.teldeto.newitem.yingyong.YingYongFragment;


public class MainLaunchActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private LinearLayout mLlTabShouye;
    private LinearLayout mLlTabTongxun;
    private LinearLayout mLlTabYingyong;
    private LinearLayout mLlTabWode;

    /**
     * Null until the first switchFragment call, after which it is the fragment hidden on the next
     * switch.
     */
    private Fragment mCurFragment;//代表当前在显示的Fragment

    private HomeFragment homeFragment;
    private TongXunFragment tongXunFragment;
    private YingYongFragment yingYongFragment;
    private WodeFragment wodeFragment;

    /**
     * initfragment and setListener both use the tab layouts found here, so this must run before
     * either of them.
     */
    @Override
    protected void initView() {
        super.initView();
        mLlTabShouye = findViewById(R.id.ll_tab_shouye);
        mLlTabTongxun = findViewById(R.id.ll_tab_tongxun);
        mLlTabYingyong = findViewById(R.id.ll_tab_yingyong);
        mLlTabWode = findViewById(R.id.ll_tab_wode);

    }


    @Override
    protected void initData() {
        initfragment();
        // Turns off the swipe-back gesture, so a swipe on the main screen does not close it.
        getSwipeBackLayout().setEnableGesture(false);
        PhoneUtil.getInstance(this).getLatitudeAndLongitude();
    }

    private void initfragment() {
        // New instances are made each time, but switchFragment swaps in any fragment already
        // registered under the same class-name tag, such as one restored after the activity is
        // recreated.
        homeFragment = new HomeFragment();
        tongXunFragment = new TongXunFragment();
        yingYongFragment = new YingYongFragment();
        wodeFragment = new WodeFragment();

        // Home is shown first and its tab marked selected, matching what a click on ll_tab_shouye
        // produces.
        switchFragment(homeFragment);
        mLlTabShouye.setSelected(true);
    }

    @Override
    protected void setListener() {

        mLlTabShouye.setOnClickListener(this);
        mLlTabTongxun.setOnClickListener(this);
        mLlTabYingyong.setOnClickListener(this);
        mLlTabWode.setOnClickListener(this);

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_new_main_launch;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_shouye:
                switchFragment(homeFragment);
                tabSelected(mLlTabShouye);

                // Each tab logs a Umeng event whose id and label are the same string.
                MobclickAgent.onEvent(getApplicationContext(), "home_page", "home_page");//正常统计
                break;
            case R.id.ll_tab_tongxun:
                switchFragment(tongXunFragment);
                tabSelected(mLlTabTongxun);
                AppFunctionUtils.getPhoneConfig(null);
                AppFunctionUtils.getValueShuju(null);


                MobclickAgent.onEvent(getApplicationContext(), "pipe_customers", "pipe_customers");
                break;
            case R.id.ll_tab_yingyong:
                switchFragment(yingYongFragment);
                tabSelected(mLlTabYingyong);
                MobclickAgent.onEvent(getApplicationContext(), "home_application", "home_application");
                break;
            case R.id.ll_tab_wode:
                switchFragment(wodeFragment);
                tabSelected(mLlTabWode);
                MobclickAgent.onEvent(getApplicationContext(), "home_mine", "home_mine");
                break;
            default:
                break;
        }
    }

    /**
     * Each fragment is tagged with its class name, so the tag lookup finds one already in the
     * FragmentManager even when a new instance is passed in. After recreation, for example, the
     * restored HomeFragment is shown instead of a second one being added.
     */
    private void switchFragment(Fragment curFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment existing = getSupportFragmentManager().findFragmentByTag(curFragment.getClass().getName());
        if (existing != null) {
            curFragment = existing;
        }
        // Adds the fragment only on first use; later switches just hide and show, so each tab's
        // fragment keeps its state.
        if (!curFragment.isAdded() && existing == null) {//判断当前Fragment是否添加过
            if (mCurFragment != null) {
                transaction.hide(mCurFragment).add(R.id.fl_fragment_container, curFragment, curFragment.getClass().getName());
            } else {
                transaction.add(R.id.fl_fragment_container, curFragment, curFragment.getClass().getName());
            }
        } else {
            if (mCurFragment != null) {//判断当前Fragment是否为Null
                // When the chosen tab is already current, both calls target the same fragment, and
                // it stays visible.
                transaction.hide(mCurFragment).show(curFragment);
            } else {//Null就显示当前Fragment
                transaction.show(curFragment);
            }
        }
        mCurFragment = curFragment;//缓存当前Fragment
        transaction.commit();
        // Runs the commit at once so the fragment is registered before the next switchFragment
        // looks it up by tag; otherwise a quick second tap could add it twice.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Clears all four tabs before selecting the given one, so exactly one tab shows as selected.
     */
    private void tabSelected(LinearLayout textView) {
        mLlTabShouye.setSelected(false);
        mLlTabTongxun.setSelected(false);
        mLlTabYingyong.setSelected(false);
        mLlTabWode.setSelected(false);
        textView.setSelected(true);
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Ends the LaunchTimer record labelled onWindowFocusChanged on every focus change, whether
        // gained or lost.
        LaunchTimer.endRecord("onWindowFocusChanged");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更新APP
        AppFunctionUtils.updateApp(this, true);
    }

}
