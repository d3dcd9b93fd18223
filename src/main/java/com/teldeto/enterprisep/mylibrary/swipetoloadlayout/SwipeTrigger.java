package com.teldeto.enterprisep.mylibrary.swipetoloadlayout;

/**
 * The steps a swipe-to-load header or footer view goes through while it is pulled and released.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int yScrolled, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
