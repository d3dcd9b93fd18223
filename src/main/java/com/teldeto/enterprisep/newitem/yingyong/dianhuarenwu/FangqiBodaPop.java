/*
 * Bottom sheet offering four mutually exclusive reasons as selectable rows; tapping a row marks it
 * selected, clears the other three, and stores that row's reason text in fangqires. Confirming
 * sends the stored text to the listener, if one is set, and dismisses the sheet. onCreate starts
 * the selection and fangqires on 其他, and the four click handlers set both together, so the marked
 * row and the text confirm reports always match.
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

public class FangqiBodaPop extends BottomPopupView {
    private RelativeLayout mLlKonghao;
    private RelativeLayout mLlWuyixiang;
    private RelativeLayout mLlWufajietong;
    private RelativeLayout mLlQita;
    private FangqiListener listener;
    /**
     * Reason text of the currently selected row; the confirm handler is the only reader.
     */
    private String fangqires;
    private TextView mTvQueding;

    public FangqiBodaPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.renwu_fangqi_reson_popup;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mLlKonghao = (RelativeLayout) findViewById(R.id.ll_konghao);
        mLlWuyixiang = (RelativeLayout) findViewById(R.id.ll_wuyixiang);
        mLlWufajietong = (RelativeLayout) findViewById(R.id.ll_wufajietong);
        mLlQita = (RelativeLayout) findViewById(R.id.ll_qita);
        mTvQueding = (TextView) findViewById(R.id.tv_queding);
        // 其他 starts out marked, and fangqires starts out as 其他 to match, so confirming
        // straight away reports the visibly selected reason.
        mLlKonghao.setSelected(false);
        mLlWuyixiang.setSelected(false);
        mLlWufajietong.setSelected(false);
        mLlQita.setSelected(true);
        fangqires = "其他";
        // Each handler writes all four selected flags rather than toggling one, so exactly one row
        // stays selected whatever was selected before; adding a row means updating every handler
        // as well as onCreate.
        mLlKonghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlKonghao.setSelected(true);
                mLlWuyixiang.setSelected(false);
                mLlWufajietong.setSelected(false);
                mLlQita.setSelected(false);
                fangqires = "空号";
            }
        });

        mLlWuyixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlKonghao.setSelected(false);
                mLlWuyixiang.setSelected(true);
                mLlWufajietong.setSelected(false);
                mLlQita.setSelected(false);
                fangqires = "无意向";
            }
        });
        mLlWufajietong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlKonghao.setSelected(false);
                mLlWuyixiang.setSelected(false);
                mLlWufajietong.setSelected(true);
                mLlQita.setSelected(false);
                fangqires = "无法接通";
            }
        });
        mLlQita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlKonghao.setSelected(false);
                mLlWuyixiang.setSelected(false);
                mLlWufajietong.setSelected(false);
                mLlQita.setSelected(true);
                fangqires = "其他";
            }
        });
        // Dismisses whether or not a listener is set; fangqires is never null here because
        // onCreate has already set it.
        mTvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.fangqiClick(fangqires);
                }
                dismiss();
            }
        });
    }

    public void setListener(FangqiListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps this same instance in a new XPopup builder on each call, so the sheet can be opened
     * again after being dismissed.
     */
    public void showZiDongPop() {
        Boolean autoIntercepTouch = true;
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(autoIntercepTouch)     //点击外部是否可以关闭弹窗
                .autoOpenSoftInput(false)    //显示时不自动弹出软键盘
                .moveUpToKeyboard(autoIntercepTouch)   //弹出软键盘时移动到软键盘上面
                .asCustom(this)
                .show();
    }

    /**
     * Receives the confirmed reason text; FangQiPop implements it to fill its reason label.
     */
    public interface FangqiListener {
        void fangqiClick(String fangqires);
    }

}
