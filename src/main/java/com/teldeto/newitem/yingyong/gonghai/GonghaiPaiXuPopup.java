/*
 * Drop-down sort menu with four mutually exclusive options, anchored under a view. It reports the
 * choice through GongHaiPaiListener as type 10, 20, 30 or 40, highlights that row and closes. The
 * first row checks for a missing listener and the other three call it directly, so setListener
 * must be called before the menu is shown. showPartShadow opens or closes it.
 */
package com.teldeto.newitem.yingyong.gonghai;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.teldeto.R;

public class GonghaiPaiXuPopup extends PartShadowPopupView {
    private RelativeLayout mLlGhZhengxu;
    private RelativeLayout mLlGhDaoxu;
    private RelativeLayout mLlLxZhengxu;
    private RelativeLayout mLlLxDaoxu;
    private GongHaiPaiListener listener;
    /**
     * Kept so showPartShadow can build the popup from the same context.
     */
    private Context mContext;

    public GonghaiPaiXuPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLlGhZhengxu = (RelativeLayout) findViewById(R.id.ll_gh_zhengxu);
        mLlGhDaoxu = (RelativeLayout) findViewById(R.id.ll_gh_daoxu);
        mLlLxZhengxu = (RelativeLayout) findViewById(R.id.ll_lx_zhengxu);
        mLlLxDaoxu = (RelativeLayout) findViewById(R.id.ll_lx_daoxu);

        // The descending time-into-pool row is highlighted at creation, matching the activity's
        // default order.
        tabSelected(mLlGhDaoxu);

        mLlGhZhengxu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row checks for a missing listener. Without one it neither highlights
                // nor closes.
                if (listener != null) {
                    listener.GongHaiClick(10);
                    tabSelected(mLlGhZhengxu);
                    dismiss();
                }
            }
        });

        mLlGhDaoxu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.GongHaiClick(20);
                tabSelected(mLlGhDaoxu);
                dismiss();
            }
        });

        mLlLxZhengxu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.GongHaiClick(30);
                tabSelected(mLlLxZhengxu);
                dismiss();
            }
        });

        mLlLxDaoxu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.GongHaiClick(40);
                tabSelected(mLlLxDaoxu);
                dismiss();
            }
        });

    }

    /**
     * Clears all four rows before marking one, so exactly one row shows as selected.
     */
    private void tabSelected(RelativeLayout mLlDeng) {
        mLlGhZhengxu.setSelected(false);
        mLlGhDaoxu.setSelected(false);
        mLlLxZhengxu.setSelected(false);
        mLlLxDaoxu.setSelected(false);
        mLlDeng.setSelected(true);
    }

    public interface GongHaiPaiListener {
        void GongHaiClick(int type);
    }

    public GonghaiPaiXuPopup setListener(GongHaiPaiListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Works as a toggle: tapping the anchor while the menu is open closes it instead of opening a
     * second copy.
     */
    public void showPartShadow(View view) {
        if (isShow()) {
            dismiss();
            return;
        }
        new XPopup.Builder(mContext)
                .atView(view)
                .autoOpenSoftInput(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gonghai_paixu_popup;
    }
}
