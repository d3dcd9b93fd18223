/*
 * Shows a PublicFengHaoPopup built from the intent's "json" extra and picks what runs when the
 * popup's listener fires. "errorCall" shows a fixed timeout message with no listener. Text
 * containing "#-1#" re-runs renwuCall on AppGlobalVariable.renCusModel and then sendTaskList. Any
 * other text calls callDianHuaCheck with the phone, callId, pc, clueId, task, source and callType
 * extras. A missing or empty message shows nothing.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * 封号检测启动弹框
 */
public class FengHaoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.DialogAnim);
        TeldeToLog.e("封号检测跳出弹框 FengHaoActivity");
        String message  = getIntent().getStringExtra("json");

        String phone =  getIntent().getStringExtra("phone");
        String callId =  getIntent().getStringExtra("callId");
        String pc =  getIntent().getStringExtra("pc");
        String clueId = getIntent().getStringExtra("clueId");
        String task =  getIntent().getStringExtra("task");
        String source =  getIntent().getStringExtra("source");
        // callType falls back to 0 when the extra is absent.
        Integer callType  = getIntent().getIntExtra("callType", 0);

        if(!TextUtils.isEmpty(message)){
            if ("errorCall".equals(message)){
                showFengHaoPopup(this, pc, "#-200#检测超时，请检查网络并重试！");
            } else if (message.contains("#-1#")) {
                showFengHaoPopup(this, pc, message).setListener(() -> {
                    CallUtils.renwuCall(AppGlobalVariable.renCusModel);
                    CallUtils.sendTaskList();
                });
            } else {
                // The lambda captures the extras read above, so the check reuses this launch's
                // call details.
                showFengHaoPopup(this, pc, message).setListener(() -> CallUtils.callDianHuaCheck(this, phone, callId, pc, clueId, task, source, callType));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("ddd", getClass().getSimpleName() + "删除onDestroy");
    }

    /**
     * The popup is filled and shown before it is returned, so callers attach their listener to a
     * popup that is already on screen.
     */
    private static PublicFengHaoPopup showFengHaoPopup(Context context, String pc, String content) {
        PublicFengHaoPopup publicFengHaoPopup = new PublicFengHaoPopup(context);
        publicFengHaoPopup.setPc(pc);
        publicFengHaoPopup.setContent(content);
        publicFengHaoPopup.showPublicPop();
        return publicFengHaoPopup;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
