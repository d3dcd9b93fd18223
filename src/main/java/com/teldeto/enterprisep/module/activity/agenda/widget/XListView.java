/*
 * Tracks vertical finger movement while the list is at its top and grows the header by a damped
 * amount. It marks the header ready once its height passes REFRESH_HEIGHT. On release the list
 * either enters the refreshing state, calling onRefresh once, or collapses the header.
 * mPullRefreshing blocks further pulls until stopRefresh clears it and hides the header. Events
 * not used for the header still reach ListView.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView with a pull-down header (XListViewHeader, always at position 0): pulling the top of
 * the list past the header's height and letting go calls IXListViewListener.onRefresh, until
 * stopRefresh. Pulling is ignored while setPullRefreshEnable(false).
 */
public class XListView extends ListView {

    /**
     * Finger travel is divided by this to give header growth. For example, a 180 px pull adds 100
     * px to the header.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * A height in pixels. Releasing with the header taller than this starts a refresh.
     */
    private static final int REFRESH_HEIGHT = 120;

    private final XListViewHeader mHeaderView;
    private IXListViewListener mListViewListener;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    /**
     * -1 means there is no previous Y; onTouchEvent sets it before computing the first delta.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = new XListViewHeader(context);
        // Added in the constructor, so the header sits at position 0 before any adapter arrives.
        addHeaderView(mHeaderView);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            mHeaderView.setVisiableHeight(0);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    /**
     * Resets the header to its normal state and zero height whether or not a refresh was running.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        mHeaderView.setState(XListViewHeader.STATE_NORMAL);
        mHeaderView.setVisiableHeight(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Sets the starting Y when no earlier event has, so the first delta is 0 rather than a
        // jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates, so the delta does not change when the list itself
                // scrolls.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
                    int height = (int) (mHeaderView.getVisiableHeight() + deltaY / OFFSET_RADIO);
                    mHeaderView.setVisiableHeight(height);
                    mHeaderView.setState(height > REFRESH_HEIGHT ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
                    // Keeps the list pinned to the top while the header grows. Returning true
                    // skips ListView's own scrolling for this move.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // Reached for up, cancel and any other action. It clears the last Y for the next
                // gesture.
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // For example, a header at 130 px on release starts a refresh and stays that
                    // tall until stopRefresh; at 100 px it simply collapses.
                    if (mHeaderView.getVisiableHeight() > REFRESH_HEIGHT) {
                        mPullRefreshing = true;
                        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        mHeaderView.setVisiableHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
