package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldeto.enterprisep.newitem.widget.SuperSwipeRefreshLayout;

/**
 * Lets the pull-to-refresh start only while the app bar is fully expanded and the list is at its
 * top, so pulling down inside a collapsed header scrolls instead of refreshing.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {

    private final SuperSwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private boolean appBarExpanded = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, SuperSwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarExpanded = verticalOffset == 0;
        update();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    private void update() {
        swipeRefreshLayout.setEnabled(appBarExpanded && !recyclerView.canScrollVertically(-1));
    }
}
