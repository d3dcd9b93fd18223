/*
 * Bottom sheet for choosing a countdown of 5, 10, 20, 30 or 60 seconds, reported to
 * ZidongDaoJiListener when the confirm button is pressed. Each row click marks only its own row as
 * selected and stores its value in daojishi. Nothing is reported until confirm, which passes the
 * current value and closes the sheet. onCreate highlights the 30-second row, matching daojishi's
 * initial value.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class ZiDongDaoJiPop extends BottomPopupView {
    private RelativeLayout mLl5miao, mLl10miao, mLl20miao, mLl30miao, mLl60miao;
    /**
     * Chosen seconds. Starts at 30 to agree with the row that onCreate highlights.
     */
    private int daojishi = 30;
    private TextView mTvQueding;
    private ZidongDaoJiListener listener;

    public ZiDongDaoJiPop(Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLl5miao = (RelativeLayout) findViewById(R.id.ll_5miao);
        mLl10miao = (RelativeLayout) findViewById(R.id.ll_10miao);
        mLl20miao = (RelativeLayout) findViewById(R.id.ll_20miao);
        mLl30miao = (RelativeLayout) findViewById(R.id.ll_30miao);
        mLl60miao = (RelativeLayout) findViewById(R.id.ll_60miao);
        mTvQueding = findViewById(R.id.tv_queding);

        // Highlights the 30-second row so the highlight and daojishi agree before any click.
        mLl5miao.setSelected(false);
        mLl10miao.setSelected(false);
        mLl20miao.setSelected(false);
        mLl30miao.setSelected(true);
        mLl60miao.setSelected(false);

        // Each row handler clears the other four rows by hand. A new row must be added to every
        // handler and to the initial selection above, or two rows could appear selected at once.
        mLl5miao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl5miao.setSelected(true);
                mLl10miao.setSelected(false);
                mLl20miao.setSelected(false);
                mLl30miao.setSelected(false);
                mLl60miao.setSelected(false);
                daojishi = 5;

            }
        });
        mLl10miao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl5miao.setSelected(false);
                mLl10miao.setSelected(true);
                mLl20miao.setSelected(false);
                mLl30miao.setSelected(false);
                mLl60miao.setSelected(false);
                daojishi = 10;

            }
        });
        mLl20miao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl5miao.setSelected(false);
                mLl10miao.setSelected(false);
                mLl20miao.setSelected(true);
                mLl30miao.setSelected(false);
                mLl60miao.setSelected(false);
                daojishi = 20;

            }
        });
        mLl30miao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl5miao.setSelected(false);
                mLl10miao.setSelected(false);
                mLl20miao.setSelected(false);
                mLl30miao.setSelected(true);
                mLl60miao.setSelected(false);
                daojishi = 30;

            }
        });
        mLl60miao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl5miao.setSelected(false);
                mLl10miao.setSelected(false);
                mLl20miao.setSelected(false);
                mLl30miao.setSelected(false);
                mLl60miao.setSelected(true);
                daojishi = 60;

            }
        });
        mTvQueding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses even without a listener, and the value is then dropped. For
                // example, tapping the 10-second row and then confirm calls daojishiClick(10).
                if (listener!=null){
                    listener.daojishiClick(daojishi);
                }
                dismiss();
            }
        });

    }

    public void setListener(ZidongDaoJiListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.renwu_daojishi_popup;
    }

    /**
     * Not anchored to a view and not a toggle, unlike RenwuPopup. Tapping outside closes the sheet
     * without reporting a value.
     */
    public void showZiDongPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }
    public interface ZidongDaoJiListener{
        void daojishiClick(int pos);
    }
}
