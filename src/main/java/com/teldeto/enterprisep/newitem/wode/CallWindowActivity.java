/*
 * Reads the call details passed as string extras and hands all of them to one of two dialogs. A
 * non-empty json extra is parsed with Gson into a list of TuBiaoZhanShiModel and goes to
 * CallPhoneDialog. An empty or missing one opens CallSimPhoneDialog with a null list. The activity
 * itself holds only an empty FrameLayout and registers itself with UIAppManager.
 */
package com.teldeto.enterprisep.newitem.wode;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.enterprisep.newitem.bohanpan.model.TuBiaoZhanShiModel;
import com.teldeto.enterprisep.newitem.bohanpan.dialog.CallPhoneDialog;
import com.teldeto.enterprisep.newitem.bohanpan.dialog.CallSimPhoneDialog;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.List;

/**
 * 选择拨打方式的透明窗口（CallUtils.startWindowActivity 打开）：extra "json" 带有多种拨打方式时让用户选一种，
 * 没有时（双卡）让用户选卡。弹框关闭时会结束本窗口。
 */
public class CallWindowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIAppManager.addCallWindowDialogActivity(this);
        setContentView(new FrameLayout(this));
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);

        String json = getIntent().getStringExtra("json");
        String phone = getIntent().getStringExtra("phone");
        String callId = getIntent().getStringExtra("callId");
        String pc = getIntent().getStringExtra("pc");
        String clueId = getIntent().getStringExtra("clueId");
        String task = getIntent().getStringExtra("task");
        String source = getIntent().getStringExtra("source");

        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the generic type List<TuBiaoZhanShiModel>, so
            // Gson builds model objects rather than generic maps.
            List<TuBiaoZhanShiModel> callTypes = new Gson().fromJson(json, new TypeToken<List<TuBiaoZhanShiModel>>() {
            }.getType());
            new CallPhoneDialog(this, callTypes, phone, callId, pc, clueId, task, source).showCallPhoneTypePop();
        } else {
            new CallSimPhoneDialog(this, null, phone, callId, pc, clueId, task, source).showCallSimPhoneTypePop();
        }
    }
}
