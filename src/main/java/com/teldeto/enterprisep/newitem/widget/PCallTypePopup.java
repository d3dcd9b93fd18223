/*
 * A bottom sheet inflated from the call-type layout, with click listeners set on its two card text
 * views in onCreate. It is shown through showXiaoShouPop, which builds an XPopup that closes on an
 * outside touch and does not open the keyboard.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class PCallTypePopup extends BottomPopupView {
    private TextView mTvCard1;
    private TextView mTvCard2;

    public PCallTypePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        mTvCard1 = findViewById(R.id.tv_card1);
        mTvCard2 = findViewById(R.id.tv_card2);

        mTvCard1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTvCard2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void showXiaoShouPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext()).
                dismissOnTouchOutside(true).
                autoOpenSoftInput(false).
                asCustom(this).show();
    }

    /**
     * Limits the sheet to 75% of the screen height; for example, a 2000 px screen gives 1500 px.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.calltype_dialog;
    }
}
