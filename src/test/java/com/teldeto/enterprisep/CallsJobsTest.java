package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.net.Uri;
import android.provider.CallLog;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.module.activity.VerifyActivity;
import com.teldeto.enterprisep.module_phone.activity.PCallAweitaActivity;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.module_phone.service.AWeiTaService;
import com.teldeto.enterprisep.module_phone.service.CallLogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Predicate;

/** The calls area: place a call, the call result, call-log upload, the Aweita page, the partner handshake. */
@RunWith(RobolectricTestRunner.class)
public class CallsJobsTest {

    /** The first activity the program started that matches, draining the ones before it. */
    static Intent started(Predicate<Intent> match) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (match.test(i)) {
                return i;
            }
        }
        return null;
    }

    /** Whether the server stand-in's log shows a request to the path, with its answer, carrying the texts. */
    static boolean served(String path, String... texts) {
        try {
            for (String line : Files.readAllLines(new File("target/stubserver/server.log").toPath(), StandardCharsets.UTF_8)) {
                if (line.contains(path) && Arrays.stream(texts).allMatch(line::contains)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /** The phone's own call log, which the ROM keeps. */
    public static class SystemCallLog extends ContentProvider {
        static Cursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aSimCallDialsWhenTheGatesPassAndTheBlacklistBlocksIt() {
        Activity a = Session.login("13140000001", "secret14");
        started(i -> false);
        CallUtils.callWithPhone(a, "131 4000 0901", "张三");
        Intent call = started(i -> Intent.ACTION_CALL.equals(i.getAction()));
        assertEquals("tel:13140000901", call.getDataString());

        AppBlackListUtils.addBlackNumber(a, "13140000902");
        CallUtils.callWithPhone(a, "13140000902", "李四");
        assertNull(started(i -> Intent.ACTION_CALL.equals(i.getAction())));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("该客户已加入黑名单无法外呼!", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theCallResultIsSubmittedWithItsLabelAndRemark() {
        Session.login("13140000002", "secret14");
        Bundle content = new Bundle();
        content.putString("number", "13140000903");
        content.putString("name", "王五");
        content.putInt("callType", 1);
        content.putLong("start", System.currentTimeMillis() - 60000);
        content.putLong("duration", 30000);
        content.putString("source", "app_log");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCallResultActivity.class).putExtra("content", content);
        PCallResultActivity first = Robolectric.buildActivity(PCallResultActivity.class, intent).setup().get();
        // the labels come from the server and are kept for the next result screen
        Session.await(() -> served("getCallTags", "有意向"));
        Session.tap(first, R.id.tv_confirm);
        assertEquals("请选择联系结果标签", ShadowToast.getTextOfLatestToast());
        first.finish();

        PCallResultActivity a = Robolectric.buildActivity(PCallResultActivity.class, intent).setup().get();
        Session.tap(a, R.id.ll_yyx);
        GridView labels = a.findViewById(R.id.gv_label);
        labels.performItemClick(null, 0, 0);
        Session.type(a, R.id.et_remark, "约了周五上门");
        Session.tap(a, R.id.tv_confirm);
        Session.await(() -> served("/customer/endCallEdit", "13140000903", "\"lastAction\":\"有意向\""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theRomHandsTheCallLogServiceTheSystemCallLogToUpload() {
        Session.login("13140000003", "secret14");
        MatrixCursor log = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE});
        log.addRow(new Object[]{"13140000904", "赵六", 42, CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis()});
        SystemCallLog.rows = log;
        Robolectric.setupContentProvider(SystemCallLog.class, CallLog.AUTHORITY);
        Bundle content = new Bundle();
        content.putInt("action", 0);
        Intent intent = new Intent().putExtra("content", content);
        Robolectric.buildService(CallLogService.class, intent).create().startCommand(0, 1);
        Session.await(() -> served("/customer/endCallEdit", "13140000904"));
    }

    @Test
    public void theAweitaServiceOpensTheCrmPageItWasHanded() {
        Session.device();
        String[] fields = new String[16];
        Arrays.fill(fields, "");
        fields[11] = "1";
        fields[15] = "http://report.app.example/crm/detail?id=7";
        Intent message = new Intent().putExtra("number", "13140000905").putExtra("message", String.join("e0aa92d", fields));
        Robolectric.buildService(AWeiTaService.class, message).create().startCommand(0, 1);
        Intent page = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("PCallAweitaActivity"));
        PCallAweitaActivity a = Robolectric.buildActivity(PCallAweitaActivity.class, page).setup().get();
        WebView web = a.findViewById(R.id.vb_awt);
        assertEquals("http://report.app.example/crm/detail?id=7&source=yunkephone", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thePartnerGetsTheTokenOnlyWithTheSecret() {
        Session.login("13140000006", "secret14");
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class);
        VerifyActivity a = Robolectric.buildActivity(VerifyActivity.class, new Intent(ask).putExtra("secret", "weixiao")).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(GreenDaoUtils.getLoginUserId(), shadowOf(a).getResultIntent().getStringExtra("userId"));
        VerifyActivity wrong = Robolectric.buildActivity(VerifyActivity.class, new Intent(ask).putExtra("secret", "guess")).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wrong).getResultCode());
    }
}
