package com.teldeto.enterprisep.newitem.tongxunlu.fenbu;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * Address popup of the distribution map. MapChangeActivity only declares a field of this type
 * and shows the addresses in its own list, so the popup has no content of its own.
 */
public class FenbuDizhiPop extends BottomPopupView {
    public FenbuDizhiPop(Context context) {
        super(context);
    }
}
