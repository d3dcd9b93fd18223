package com.teldeto.enterprisep.base;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 应用中 Fragment 的公共父类，可见性回调和子 Fragment 的加载由 SupportFragment 提供
 */
public class MySupportFragment extends SupportFragment {

    // 订阅 EventBus 事件，与 unregisterEventBus 成对调用
    protected void registerEventBus() {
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
