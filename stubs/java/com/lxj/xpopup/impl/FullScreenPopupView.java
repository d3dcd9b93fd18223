// Stand-in for the XPopup library (not on Maven Central): a popup that fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window, WindowManager.LayoutParams lp) {
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
