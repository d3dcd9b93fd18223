/*
 * A centered popup with two choices before a call, both of which close it afterwards. tv_set opens
 * TwoWayCallActivity only when the cached "waihu" value is "noopen". tv_fou calls the CallListener
 * set through setListener. The caller must set the listener before the popup is shown for tv_fou
 * to do anything beyond closing.
 */
package com.teldeto.newitem.wode.twowayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.newitem.widget.LLMediumTextView;

@SuppressLint("ViewConstructor")
public class CallCustomPopup extends CenterPopupView {

    private LLMediumTextView mTvSet;
    private LLMediumTextView mTvFou;
    private Context mContext;
    private String phone;
    private CallListener listener;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setListener(CallListener listener) {
        this.listener = listener;
    }
    @SuppressLint("ViewConstructor")
    public CallCustomPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvSet = findViewById(R.id.tv_set);
        mTvFou = findViewById(R.id.tv_fou);

        mTvSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other cached value, including the empty default, just closes the popup.
                String str = (String) SPUtils.getCache(mContext, "waihu", "");
                if (!TextUtils.isEmpty(str)) {
                    if (str.equals("noopen")) {
                        Intent intent = new Intent(mContext, TwoWayCallActivity.class);
                        // NEW_TASK lets startActivity work when mContext is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);

                    }
                }

                dismiss();
            }
        });

        mTvFou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, this button only closes the popup.
                if (listener != null) {
                    listener.bendiBoda();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_waihu_settype;
    }

    /**
     * A single-method callback, called from the tv_fou click before the popup closes.
     */
    public interface CallListener {
        public void bendiBoda();
    }

}
