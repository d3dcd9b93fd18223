package com.teldeto.enterprisep.mylibrary.swipetoloadlayout;

/**
 * A footer view that starts loading more.
 */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
