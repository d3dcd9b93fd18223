/*
 * Base fragment on SimpleImmersionFragment that inflates its layout once and reuses the same root
 * view each time its view is recreated. onAttach stores the host activity and onCreate reads the
 * login identity. onCreateView inflates or detaches the cached root, then runs findIDs, initData
 * and setListener. onViewCreated looks up R.id.toolbar and registers it with ImmersionBar as the
 * title bar, and this is repeated on configuration changes.
 */
package com.teldeto.newitem.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.TeldeToLog;

/**
 * @describe 适配沉浸式 基类 fragment 公用方法
 */
public abstract class BaseImmerBarFragment extends SimpleImmersionFragment {

    /**
     * A plain cast of the context given to onAttach, so a non-Activity host would throw
     * ClassCastException.
     */
    protected Activity mActivity;
    /**
     * Kept after the view is destroyed, so onCreateView can return the same View object later.
     */
    protected View mRootView;
    /**
     * userid, token and company are read once in onCreate and stay empty strings before that.
     */
    public String userid = "";
    public String token = "";
    public String company = "";
    /**
     * This stays null when the layout has no R.id.toolbar view.
     */
    protected Toolbar toolbar;

    /**
     * Fragment绑定Activity回调
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userid = AppFunctionUtils.getLoginUserId();
        token = AppFunctionUtils.getLoginToken();
        company = AppFunctionUtils.getLoginCompany();

    }

    /**
     * @Descrip 容器view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater i, @Nullable ViewGroup g, @Nullable Bundle savedInstanceState) {
        if (null == mRootView) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = i.inflate(setContentView(), g, false);
        } else {
            // A reused root may still be attached to its old container. Removing it avoids the
            // "child already has a parent" IllegalStateException when it is added again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
        }
        // These calls also run when the root is reused, so subclasses must tolerate findIDs,
        // initData and setListener running more than once on the same views.
        findIDs(mRootView);
        initData();
        setListener();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        fitsLayoutOverlap();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initImmersionBar() {
        // keyboardEnable(true) lets ImmersionBar adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true).init();
    }

    /*沉浸式*/
    public void initWithTransParentBar() {
        // reset() clears earlier bar settings on this builder before the transparent style is
        // applied.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 布局配置之后刷新
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitsLayoutOverlap();
    }

    /**
     * 修复标题栏和布局重叠问题
     */
    private void fitsLayoutOverlap() {
        // Uses the toolbar found in onViewCreated, which may be null.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    protected void initData() {
        // The default only logs; subclasses override this to load their data.
        TeldeToLog.e("加载数据-----可见加载");
    }

    // 查找控件
    protected abstract void findIDs(View view);

    // 设置监听
    protected void setListener() {
    }

    // 返回布局id
    public abstract int setContentView();

}
