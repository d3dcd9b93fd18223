/*
 * Maps each AppBarLayout offset change to expanded, collapsed or in-between, then hands that state
 * and the raw offset to the subclass through onStateChanged.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.activity;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 获取滚动状态
 */
public abstract class App1BarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private State mCurrentState = State.IDLE;

    /**
     * Last offset seen; public, so other code can read it between callbacks.
     */
    public int offSet;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        offSet = verticalOffset;
        if (verticalOffset == 0) {
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mCurrentState = State.COLLAPSED;
        } else {
            mCurrentState = State.IDLE;
        }
        // Fires on every offset change, even when the state is unchanged.
        onStateChanged(appBarLayout, mCurrentState,offSet);
    }

    /**
     * 状态改变
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state,int offSet);

    /**
     * 状态
     */
    public enum State {
        EXPANDED, // 展开
        COLLAPSED,// 折叠
        IDLE      // 中间
    }
}
