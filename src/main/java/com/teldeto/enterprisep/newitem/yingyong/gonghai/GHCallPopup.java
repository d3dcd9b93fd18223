/*
 * A drop-down filter panel anchored below a view, with a primary group of three rows and a
 * secondary group of two. Row clicks keep one row selected per group, send a fixed code (10, 20,
 * 30 or 40) to the registered listener and close the panel. The row that shows the secondary group
 * sends no code and stays open. Calling showPartShadow on the same anchor alternates between
 * opening and closing.
 */
package com.teldeto.enterprisep.newitem.yingyong.gonghai;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class GHCallPopup extends PartShadowPopupView {
    private final Context mContext;
    private RelativeLayout mLlGhYlx;
    private LinearLayout mLlYilianxi;
    private RelativeLayout mLlGhWeilainxi;
    private RelativeLayout mLlGhQb;
    private RelativeLayout mLlGhYbd;
    private RelativeLayout mLlGhWbd;
    /**
     * May stay null: the 30 and 40 rows still change selection and close without it, but the 10
     * and 20 rows then do nothing at all.
     */
    private GongHaiPaiListener listener;

    public GHCallPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLlGhYlx = (RelativeLayout) findViewById(R.id.ll_gh_ylx);
        mLlGhWeilainxi = (RelativeLayout) findViewById(R.id.ll_gh_weilainxi);
        mLlGhYbd = (RelativeLayout) findViewById(R.id.ll_gh_ybd);
        mLlGhWbd = (RelativeLayout) findViewById(R.id.ll_gh_wbd);
        mLlYilianxi = (LinearLayout) findViewById(R.id.ll_yilianxi);
        mLlGhQb = (RelativeLayout) findViewById(R.id.ll_gh_qb);
        // Each time the content is created, the 40 row starts as the selected primary row.
        tabZhuSelected(mLlGhQb);
        mLlGhYlx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends no code and keeps the panel open, so the user can go on to choose the 10
                // or 20 row.
                mLlYilianxi.setVisibility(View.VISIBLE);
                tabZhuSelected(mLlGhYlx);
            }
        });
        mLlGhWeilainxi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlYilianxi.setVisibility(View.GONE);
                if (listener != null) {
                    listener.GongHaiClick(30);
                }
                tabZhuSelected(mLlGhWeilainxi);
                dismiss();
            }
        });
        mLlGhQb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlYilianxi.setVisibility(View.GONE);
                if (listener != null) {
                    listener.GongHaiClick(40);
                }
                tabZhuSelected(mLlGhQb);
                dismiss();
            }
        });
        mLlGhYbd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole body is guarded, so without a listener this row neither changes
                // selection nor dismisses.
                if (listener != null) {
                    listener.GongHaiClick(10);
                    tabSelected(mLlGhYbd);
                    dismiss();
                }
            }
        });
        mLlGhWbd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.GongHaiClick(20);
                    tabSelected(mLlGhWbd);
                    dismiss();
                }
            }
        });
    }

    /**
     * Clears only the secondary pair, so picking 10 leaves the primary selection as it was, for
     * example the ylx row after it revealed this group.
     */
    private void tabSelected(RelativeLayout layout) {
        mLlGhYbd.setSelected(false);
        mLlGhWbd.setSelected(false);
        layout.setSelected(true);
    }
    /**
     * Clears all three primary rows before marking the given one, so exactly one stays selected.
     */
    private void tabZhuSelected(RelativeLayout layout) {
        mLlGhWeilainxi.setSelected(false);
        mLlGhYlx.setSelected(false);
        mLlGhQb.setSelected(false);
        layout.setSelected(true);
    }

    public GHCallPopup setListener(GongHaiPaiListener listener) {
        this.listener = listener;
        return this;
    }

    public void showPartShadow(View view) {
        // A second call while showing closes the panel instead of stacking another popup.
        if (isShow()) {
            dismiss();
        } else {
            TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
            // Each show wraps this same instance, anchoring it at the view without opening the
            // soft keyboard.
            new XPopup.Builder(mContext)
                    .atView(view)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(true)
                    .asCustom(this)
                    .show();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gonghai_call_popup;
    }

    public interface GongHaiPaiListener {
        /**
         * Receives 10 or 20 from the secondary rows and 30 or 40 from the primary rows.
         */
        void GongHaiClick(int index);
    }
}
