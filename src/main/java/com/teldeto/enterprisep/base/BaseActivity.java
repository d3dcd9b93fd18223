/*
 * Gives every screen a shared lifecycle: onCreate loads the logged-in user id, token and company
 * into public fields, then runs the four abstract hooks in a fixed order. onCreate, onResume,
 * onPause and onDestroy also pass the activity to UIAppManager. The soft keyboard is dismissed on
 * pause. Status-bar styling and EventBus registration are helpers that subclasses call themselves.
 */
package com.teldeto.enterprisep.base;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity的基础
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {



    protected boolean dontCheckoutCallResultActivity() {
        return false;
    }

    /**
     * 执行子类中的方法
     */
    protected abstract void setContentView();

    protected abstract void findIDs();

    protected abstract void initData();

    protected abstract void setListener();

    private boolean mHideIM = true;//隐藏当前的输⼊入法法
    public InputMethodManager imm = null;//输⼊入法法管理理者，⽤用来管理当前界⾯面上的输⼊入法法弹出和关闭
    public String userid ="",token ="",company = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIAppManager.onCreate(this);



        // The login values are read before the hooks run, so initData and setListener can already
        // use userid, token and company.
        userid = AppFunctionUtils.getLoginUserId();
        token = AppFunctionUtils.getLoginToken();
        company = AppFunctionUtils.getLoginCompany();


        // Order matters: the layout must be set before findIDs looks up views, and the views must
        // exist before initData and setListener use them.
        setContentView();

        findIDs();
        initData();
        setListener();
        PushAgent.getInstance(this).onAppStart();
    }



    @Override
    protected void onResume() {
        super.onResume();
        UIAppManager.onResume(this);

    }



    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception while restoring saved view state is printed and dropped instead of ending
        // the activity; the IllegalArgumentException branch does the same as the general one.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        UIAppManager.onPause(this);
        // mHideIM starts true and nothing here changes it, so the keyboard is hidden on every
        // pause, before super.onPause runs.
        if (mHideIM) {
            hideIM();
        }
        super.onPause();
    }

    protected void initImmersionBar(){};

    public void hideIM() {//⾃自动隐藏键盘的⽅方法
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            View localView = getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // is done.
            if (localView != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        UIAppManager.onDestory(this);
        super.onDestroy();
    }

    public void initWithWhiteBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)//状态栏文字颜色，为false时字体为白色，为true时字体为深色
                .fitsSystemWindows(true)
                .init();
    }
    public void initWithTransParentBar() {
        // Unlike initWithWhiteBar, this first resets any earlier ImmersionBar settings and then
        // makes the status bar transparent.
        ImmersionBar.with(this).reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)//状态栏文字颜色，为false时字体为白色，为true时字体为深色
                .fitsSystemWindows(true)
                .init();
    }

    // 订阅 EventBus 事件，与 unregisterEventBus 成对调用
    protected void registerEventBus() {
        // The isRegistered checks make repeated register or unregister calls harmless, since
        // EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
