/*
 * Shows a drop-down sort menu with four choices, anchored under a given view with a partial
 * shadow. Each choice reports a fixed code to the registered listener: 10, 20, 30 or 40. It then
 * highlights that row and closes the menu. Rows are wired up in onCreate, which marks the 20 row
 * as the starting choice. showPartShadow opens or closes the menu, and setListener must be called
 * before any row is tapped.
 */
package com.teldeto.enterprisep.newitem.yingyong.gonghai;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * The popup passes itself to XPopup.Builder.asCustom, so one instance is reused each time the menu
 * opens.
 */
public class GonghaiPaiXuPopup extends PartShadowPopupView {

    private final Context mContext;
    /**
     * Set through setListener; the rows read it when tapped rather than when they are wired.
     */
    private GongHaiPaiListener listener;
    private RelativeLayout mLlGhZhengxu;
    private RelativeLayout mLlGhDaoxu;
    private RelativeLayout mLlLxZhengxu;
    private RelativeLayout mLlLxDaoxu;

    public GonghaiPaiXuPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLlGhZhengxu = findViewById(R.id.ll_gh_zhengxu);
        mLlGhDaoxu = findViewById(R.id.ll_gh_daoxu);
        mLlLxZhengxu = findViewById(R.id.ll_lx_zhengxu);
        mLlLxDaoxu = findViewById(R.id.ll_lx_daoxu);

        // The row that reports 20 starts highlighted, so the menu shows that choice before the
        // user picks anything.
        tabSelected(mLlGhDaoxu);

        mLlGhZhengxu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // With no listener set, tapping this row does nothing: no callback, no highlight
                // change, and the menu stays open.
                if (listener != null) {
                    listener.GongHaiClick(10);
                    tabSelected(mLlGhZhengxu);
                    dismiss();
                }
            }
        });

        mLlGhDaoxu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Reports code 20, the same choice that onCreate highlights by default.
                listener.GongHaiClick(20);
                tabSelected(mLlGhDaoxu);
                dismiss();
            }
        });
        mLlLxZhengxu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                listener.GongHaiClick(30);
                tabSelected(mLlLxZhengxu);
                dismiss();
            }
        });
        mLlLxDaoxu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                listener.GongHaiClick(40);
                tabSelected(mLlLxDaoxu);
                dismiss();
            }
        });
    }

    /**
     * Clears all four rows first so that exactly one row ends up selected, whichever one was
     * marked before.
     */
    private void tabSelected(RelativeLayout relativeLayout){
        mLlGhZhengxu.setSelected(false);
        mLlGhDaoxu.setSelected(false);
        mLlLxZhengxu.setSelected(false);
        mLlLxDaoxu.setSelected(false);

        relativeLayout.setSelected(true);
    }

    public GonghaiPaiXuPopup setListener(GongHaiPaiListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Works as a toggle: a second call while the menu is open closes it instead of opening
     * another.
     */
    public void showPartShadow(View view){
        if(isShow()){
            dismiss();
            return;
        }
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        // Anchors the menu at the given view, keeps the soft keyboard closed and lets the popup
        // shift up if a keyboard is showing.
        new XPopup.Builder(mContext).atView(view).autoOpenSoftInput(false).moveUpToKeyboard(true).asCustom(GonghaiPaiXuPopup.this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gonghai_paixu_popup;
    }

    public interface GongHaiPaiListener{
        void GongHaiClick(int type);
    }
}
