/*
 * Callbacks that TitleBarUI fires on taps of its left image, centre text and right text.
 */
package com.teldeto.enterprisep.common.widget;

/**
 * 标题栏点击回调：左边、中间、右边
 */
public interface TitleBarListener {
    void zuobian();

    void zhongjian();

    void youbian();
}
