/*
 * Shows a one-button prompt asking the user to set a screen lock, opens the system settings screen
 * on confirm, and closes itself when the user comes back or leaves. The static settting flag
 * carries state across the lifecycle. initView resets it to -1, the confirm click sets it to 10,
 * and onPause and onRestart read it to decide whether to finish. When a DeviceKeyMonitor is
 * created, Home and Recents presses also finish the activity, and onDestroy unregisters the
 * monitor.
 */
package com.teldeto.enterprisep.nsh;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.module_phone.activity.DeviceKeyMonitor;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class DailogActivity extends BaseImmerBarActivity implements DeviceKeyMonitor.OnKeyListener {
    private LLMediumTextView mTvTitle, mTvConfirm, mTvCancel;
    private LinearLayout mLlCancel, mLlConfirm;
    private TextView mTvContent;
    /**
     * Static, so every instance shares it: -1 means settings has not been opened from this dialog,
     * 10 means the confirm button launched it.
     */
    private static int settting = -1;
    private DeviceKeyMonitor mKeyMonitor;

    @Override
    protected int setContentView() {
        // Before handing back the layout id, the activity registers itself with UIAppManager as a
        // system dialog and turns off dismiss-on-outside-touch.
        ImmersionBar.with(this).reset()
                .keyboardEnable(true)
                .init();
        UIAppManager.addSysDialogActivity(this);
        setFinishOnTouchOutside(false);
        return R.layout.pop_nsh;
    }


    @Override
    protected void initView() {
        super.initView();
        // The reset is needed because a static 10 left by an earlier instance would stop onPause
        // from finishing this one.
        settting = -1;
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvConfirm = (LLMediumTextView) findViewById(R.id.tv_confirm);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mLlCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        mLlConfirm = (LinearLayout) findViewById(R.id.ll_confirm);
        mTvTitle.setText("提示");
        mTvContent.setText("为了保证系统设备安全性，请到\"密码、隐私与安全\"设置项，进行密码锁、指纹锁、人脸锁设置！");
        mTvConfirm.setText("知道了");
        // Only the confirm button is shown, so the user cannot dismiss the prompt without opening
        // settings.
        mLlCancel.setVisibility(View.GONE);

        mLlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName comp = new ComponentName("com.android.settings",
                        "com.android.settings.SubSettings");
                Intent intent = new Intent();
                // The settings component is named explicitly, and NEW_TASK starts it in its own
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(comp);
                startActivity(intent);
                // The flag is set so the onPause caused by this launch keeps the dialog alive;
                // onRestart then finishes it when the user returns.
                settting = 10;
            }
        });
        // Home and Recents callbacks arrive only when the monitor exists, which is when
        // PhoneUtil.isApp() is false.
        if (!PhoneUtil.isApp()) {//APP内不监听
            mKeyMonitor = new DeviceKeyMonitor(this, this);
        }
    }


    @Override
    protected void onRestart() {
        Log.e("打印", "onRestart " + getTaskId() + " settting " + settting);
        super.onRestart();
        if (settting == 10) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because initView creates the monitor only in the non-app case.
        if (mKeyMonitor != null) {
            mKeyMonitor.unregister();
        }
    }

    @Override
    public void onHomeClick() {
        finish();
    }

    @Override
    public void onRecentClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause other than the one caused by opening settings closes the dialog.
        if (settting != 10) {
            finish();
        }
    }
}
