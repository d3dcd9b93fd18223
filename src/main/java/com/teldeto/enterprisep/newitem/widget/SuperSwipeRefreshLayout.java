/*
 * Adapts SwipeRefreshLayout to two listener interfaces. A pull goes through the inherited
 * OnRefreshListener set in the constructor. Pushing past the end of the nested scrolling child is
 * summed from the unconsumed scroll and reported as it grows. When that nested scroll stops,
 * onLoadMore is triggered.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、上拉加载的布局。下拉交给 SwipeRefreshLayout；列表滑到底再上拉时回调加载更多。
 * The header and footer views are kept for the screen; the pull itself shows the SwipeRefreshLayout spinner.
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;
    private View headerView;
    private View footerView;
    private int pushDistance;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All three pull callbacks run synchronously, one after another. setRefreshing(false)
        // follows at once, so the spinner hides as soon as they return.
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pullRefreshListener != null) {
                    pullRefreshListener.onPullEnable(true);
                    pullRefreshListener.onRefresh();
                    pullRefreshListener.onFinish();
                }
                setRefreshing(false);
            }
        });
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.pushLoadMoreListener = listener;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive unconsumed dy means the child could scroll no further toward its end. e.g.
        // two events of 30 and 45 px report distances of 30 and then 75.
        if (pushLoadMoreListener != null && dyUnconsumed > 0) {
            pushDistance += dyUnconsumed;
            pushLoadMoreListener.onPushDistance(pushDistance);
            pushLoadMoreListener.onPushEnable(true);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        super.onStopNestedScroll(target);
        // Resets the total before calling onLoadMore, so a gesture that pushed past the end
        // triggers one load. A gesture that never did leaves the total at 0 and triggers none.
        if (pushLoadMoreListener != null && pushDistance > 0) {
            pushDistance = 0;
            pushLoadMoreListener.onLoadMore();
        }
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);

        void onFinish();
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushEnable(boolean enable);

        void onPushDistance(int distance);
    }
}
