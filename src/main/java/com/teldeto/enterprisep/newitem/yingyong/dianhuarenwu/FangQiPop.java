/*
 * Bottom sheet for giving up a task: the user picks a reason in a nested FangqiBodaPop and may
 * type extra text, and submit hands both to the registered listener. The nested popup is created
 * in onCreate, and its callback writes the chosen reason into fangqires and the reason label; that
 * stored reason is what lets submission go ahead. Tapping the reason row opens the nested sheet,
 * which can be reopened to change the choice.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class FangQiPop extends BottomPopupView {
    private RelativeLayout mRlXuanxiang;
    private TextView mTvYuanyin;
    private EditText mTvInput;
    private TextView mTvTijiao;
    private fangqiListener listener;
    private FangqiBodaPop fangqiBodaPop;
    /**
     * Reason confirmed in the nested popup; it stays null until the first confirmation and then
     * holds the most recent choice.
     */
    private String fangqires;

    public FangQiPop(Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.renwu_fangqi_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRlXuanxiang = (RelativeLayout) findViewById(R.id.rl_xuanxiang);
        mTvYuanyin = (TextView) findViewById(R.id.tv_yuanyin);
        mTvInput = (EditText) findViewById(R.id.tv_input);
        mTvTijiao = (TextView) findViewById(R.id.tv_tijiao);
        fangqiBodaPop = new FangqiBodaPop(getContext());
        mRlXuanxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fangqiBodaPop.showZiDongPop();
            }
        });
        // The nested popup's confirm callback is the only place fangqires is set, keeping the
        // label and the submitted value in step.
        fangqiBodaPop.setListener(new FangqiBodaPop.FangqiListener() {
            @Override
            public void fangqiClick(String res) {
                fangqires=res;
                mTvYuanyin.setText(fangqires);
            }
        });

        mTvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not go ahead until a reason exists; the typed text is passed as it
                // is, even when empty, with the text first and the reason second.
                if (TextUtils.isEmpty(fangqires)){
                    MSToast.show("请选择放弃原因！");
                }else {
                    String input = mTvInput.getText().toString();
                   if (listener!=null){
                       listener.fangqiClick(input,fangqires);
                   }
                }
            }
        });
    }

    public void setListener(fangqiListener listener) {
        this.listener = listener;
    }

    public void showFangqiPop() {
        // One flag drives both options: outside taps close the sheet and it lifts above the soft
        // keyboard when the input field takes focus.
        Boolean autoIntercepTouch = true;
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(autoIntercepTouch)     //点击外部是否可以关闭弹窗
                .autoOpenSoftInput(false)    //显示时不自动弹出软键盘
                .moveUpToKeyboard(autoIntercepTouch)   //弹出软键盘时移动到软键盘上面
                .asCustom(this)
                .show();
    }

    public interface fangqiListener {
        void fangqiClick(String text, String res);
    }
}
