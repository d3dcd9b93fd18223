package com.teldeto.enterprisep.mylibrary.swipetoloadlayout;

/**
 * A header view that starts a refresh.
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
