/*
 * Bottom popup whose whole body is the simkachange_pop layout; it adds no behavior beyond
 * supplying that layout id.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;

public class CallSimPop extends BottomPopupView {
    public CallSimPop(Context context ) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.simkachange_pop;
    }

}
