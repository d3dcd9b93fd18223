/*
 * Shows a drop-down panel, anchored to a view with a partial shadow, with five selectable rows.
 * Each row reports a fixed integer code through RenWuListener and then closes the panel. Callers
 * should set jinxingType and the listener before the panel is first shown, because onCreate reads
 * jinxingType to pick which row starts highlighted. tabSelected keeps one row in the selected
 * state at a time. showPartShadow acts as a toggle: calling it while the panel is showing closes
 * it instead.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class RenwuPopup extends PartShadowPopupView {
    /**
     * Kept so showPartShadow can build the XPopup with it.
     */
    private final Context mContext;
    private RelativeLayout mLlYiboda, mLlWeiboda, mLlYilingqu, mLlWeilingqu, llYibodaweitijiao;
    private RenWuListener listener;
    /**
     * Only checked for emptiness. Null or "" highlights the mLlWeiboda row on creation; any other
     * value highlights mLlYiboda.
     */
    private String jinxingType;
    public RenwuPopup(Context context) {
        super(context);
        this.mContext = context;
    }
    public void setJinxingType(String jinxingType) {
        this.jinxingType = jinxingType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        llYibodaweitijiao = findViewById(R.id.ll_yibodaweitijiao);
        mLlYiboda = (RelativeLayout) findViewById(R.id.ll_yiboda);
        mLlWeiboda = (RelativeLayout) findViewById(R.id.ll_weiboda);
        mLlYilingqu = (RelativeLayout) findViewById(R.id.ll_yilingqu);
        mLlWeilingqu = (RelativeLayout) findViewById(R.id.ll_weilingqu);

        if (TextUtils.isEmpty(jinxingType)) {
            tabSelected(mLlWeiboda);
        } else {
            tabSelected(mLlYiboda);
        }
        // Codes sent per row are mLlYiboda 10, mLlWeiboda 20, mLlYilingqu 30, mLlWeilingqu 40 and
        // llYibodaweitijiao 50. For this row and the last one, a missing listener makes the click
        // do nothing: no highlight and no dismiss.
        mLlYiboda.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.renwuClick(10);
                    tabSelected(mLlYiboda);
                    dismiss();
                }
            }
        });
        mLlWeiboda.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.renwuClick(20);
                tabSelected(mLlWeiboda);
                dismiss();
            }
        });
        mLlYilingqu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.renwuClick(30);
                tabSelected(mLlYilingqu);
                dismiss();
            }
        });
        mLlWeilingqu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.renwuClick(40);
                tabSelected(mLlWeilingqu);
                dismiss();
            }
        });
        llYibodaweitijiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.renwuClick(50);
                    tabSelected(llYibodaweitijiao);
                    dismiss();
                }
            }
        });

    }

    /**
     * Clears all five rows, then selects the given one, so the layout's selected-state drawing
     * marks only the latest choice.
     */
    private void tabSelected(RelativeLayout tablayout) {
        mLlYiboda.setSelected(false);
        mLlWeiboda.setSelected(false);
        mLlYilingqu.setSelected(false);
        mLlWeilingqu.setSelected(false);
        llYibodaweitijiao.setSelected(false);
        tablayout.setSelected(true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.renwu_paixu_popup;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public RenwuPopup setListener(RenWuListener listener) {
        this.listener = listener;
        return this;
    }

    public interface RenWuListener {
        void renwuClick(int pos);
    }

    /**
     * 依附某个view显示（上下左右对齐）
     * 参数 点击的view
     */
    public void showPartShadow(View view) {
        // If the panel is already up, this call only closes it.
        if (isShow()) {
            dismiss();
            return;
        }
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(mContext)

                .atView(view)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }
}
