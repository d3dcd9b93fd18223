/*
 * Click handler for the call-back button: it dials the activity's mNumber through
 * CallUtils.callWithPhone, passing the activity's current name along with it.
 */
package com.teldeto.enterprisep.newitem.bohanpan.activity;

import android.view.View;

import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.newclick.SingleClick;

class BackButtonClickListener implements View.OnClickListener {
    final CallDetailActivity activity;

    BackButtonClickListener(CallDetailActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        CallUtils.callWithPhone(activity, activity.mNumber, activity.name);
    }
}
