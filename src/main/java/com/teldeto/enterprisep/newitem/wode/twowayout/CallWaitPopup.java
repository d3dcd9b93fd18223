/*
 * A centered popup that stays open until 20 seconds pass or an incoming call starts ringing with a
 * known number. onCreate creates the phone-state listener through setListener and registers it.
 * dismiss unregisters it. showCallWaitPop shows this same instance through an XPopup builder, and
 * a tap outside also closes it.
 */
package com.teldeto.enterprisep.newitem.wode.twowayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;

@SuppressLint("ViewConstructor")
public class CallWaitPopup extends CenterPopupView {

    private Context mContext;
    private PhoneStateListener stateListener;
    private TelephonyManager manager;

    @SuppressLint("ViewConstructor")
    public CallWaitPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // setListener must run first because it assigns both manager and stateListener, which the
        // next line uses.
        setListener();
        if (stateListener != null)
            manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // After 20 * 1000 = 20,000 ms this calls dismiss, even if a ring already closed the popup.
        new Handler().postDelayed(this::dismiss, 20 * 1000);

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void dismiss() {
        super.dismiss();
        // LISTEN_NONE stops call-state callbacks. The ringing path and the timer both end up here,
        // so this can run more than once.
        if (stateListener != null)
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
    }

    private void setListener() {
        manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The null check keeps a single listener instance, so the object registered in onCreate is
        // the same one removed in dismiss.
        if (stateListener == null)
            stateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    // Idle and off-hook states are ignored, and so is ringing with an empty
                    // number.
                    if (!TextUtils.isEmpty(incomingNumber) && state == TelephonyManager.CALL_STATE_RINGING) {
                        dismiss();
                    }
                }
            };
    }


    public void showCallWaitPop() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(CallWaitPopup.this)
                .show();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_call_wait;
    }
}
