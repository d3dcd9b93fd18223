/*
 * Runnable for the end of a call-log deletion: it posts the string "delCallLog" on the default
 * EventBus, then finishes the detail activity.
 */
package com.teldeto.enterprisep.newitem.bohanpan.activity;

import org.greenrobot.eventbus.EventBus;

class CallLogDeleteFinisher implements Runnable {
    final CallDetailActivity activity;

    CallLogDeleteFinisher(CallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("delCallLog");

        activity.finish();
    }
}
