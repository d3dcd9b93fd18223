/*
 * Exercises placing a call and what follows it, through Robolectric and a local server whose
 * request log the tests read back. Static helpers here are shared with other test classes. The
 * helpers drain the application's queue of started activities, answer the call window's SIM
 * chooser, write rows into the system call log, and wait for log lines that prove a request
 * reached the server. Reading the started-activity queue consumes it, so tests empty it with
 * started(i -> false) before the action they check. Activities that the program would start are
 * built by the test from the captured intents. Tests that change static state, such as system
 * properties or AppGlobalVariable.isSwitch, reset it at the end, some of them in a finally block.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrarel.sipdialer.LinphoneManager;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.MyDBConsts;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.LauncherTimerUtil;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.linpphone.LinPhoneCallActivity;
import com.teldeto.enterprisep.linpphone.SipUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module.activity.ImagePreActivity;
import com.teldeto.enterprisep.module.activity.VerifyActivity;
import com.teldeto.enterprisep.module.activity.customer.CustomerAddRemarksActivity;
import com.teldeto.enterprisep.module_phone.activity.PCallAweitaActivity;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.module_phone.service.AWeiTaService;
import com.teldeto.enterprisep.module_phone.service.CallLogService;
import com.teldeto.enterprisep.newitem.bohanpan.activity.CallDetailActivity;
import com.teldeto.enterprisep.newitem.bohanpan.adapter.CallLogAdapter;
import com.teldeto.enterprisep.newitem.bohanpan.dialog.SettingPopupDialog;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.wode.CallWindowActivity;
import com.teldeto.enterprisep.richan.HeTongSouSuoActivity;
import com.teldeto.enterprisep.upload.UploadService;
import com.teldeto.enterprisep.weilan.CircleFenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Calling and after the call: place a call, allowed methods and the chooser, the SIP
 * call screen, the call result, call-log upload, the dial tab and T9, the recording upload,
 * contracts, the Aweita page, the visit remark, the fence lock, the partner handshake, the image
 * viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsJobsTest {

    /** The first activity the program started that matches, draining the ones before it. */
    static Intent started(Predicate<Intent> match) {
        Intent i;
        // Each intent read is removed from the queue, so non-matching ones before the match are
        // lost; when the queue runs dry the result is null, which lets started(i -> false) simply
        // empty it.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (match.test(i)) {
                return i;
            }
        }
        return null;
    }

    /** The call placed (null while a check is pending) after the program's SIM chooser, a two-SIM phone's, is answered with that row (0 or 1). */
    static Intent dialed(int sim) {
        // The chooser is a CallWindowActivity started by the program; building it from that intent
        // shows the chooser dialog that is clicked next.
        Intent window = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("CallWindowActivity"));
        Robolectric.buildActivity(CallWindowActivity.class, window).setup();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list)).performItemClick(null, sim, 0);
        // Returns the first ACTION_CALL started after the choice, or null if none has been started
        // yet.
        return started(i -> Intent.ACTION_CALL.equals(i.getAction()));
    }

    /** Logs in, waiting until the program holds this phone's login (its login cache outlives a test). */
    static Activity login(String phone) {
        Activity a = Session.login(phone, "secret14");
        // Polls until the stored login model's phone equals this one, so a login left cached by an
        // earlier test is not mistaken for this one.
        Session.await(() -> GreenDaoUtils.getLoginModel() != null && phone.equals(GreenDaoUtils.getLoginModel().getPhone()));
        return a;
    }

    /** Whether the server stand-in's log shows a request to the path, with its answer, carrying the texts. */
    static boolean served(String path, String... texts) {
        try {
            // Rereads the whole log on every call; a line counts only if it holds the path and
            // every text, for example path /p with texts A and B needs one line containing /p, A
            // and B.
            for (String line : Files.readAllLines(new File("target/stubserver/server.log").toPath(), StandardCharsets.UTF_8)) {
                if (line.contains(path) && Arrays.stream(texts).allMatch(line::contains)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A missing or unreadable log counts as not served, so callers waiting on it keep
            // polling instead of failing at once.
            return false;
        }
        return false;
    }

    /** A call the phone wrote in its call log a minute ago. */
    static void call(String number, String name, int seconds, int type) {
        ContentValues row = new ContentValues();
        row.put(CallLog.Calls.NUMBER, number);
        row.put(CallLog.Calls.CACHED_NAME, name);
        row.put(CallLog.Calls.DURATION, seconds);
        row.put(CallLog.Calls.TYPE, type);
        // DATE is in epoch milliseconds; 60000 ms back puts the call one minute in the past.
        row.put(CallLog.Calls.DATE, System.currentTimeMillis() - 60000);
        // Inserted through the application's content resolver at the system call-log URI, where
        // the program reads calls.
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
    }

    /** Waits, the phone's clock running on, until the program has told the server that the call's recording is in cloud storage. */
    static void recordingStored(String number, long start) {
        Session.await(() -> {
            // Each poll advances the main looper by 100 ms, so delayed upload work runs between
            // checks.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Matches the upload callback whose log line names the file "<number>_<start>.amr" and
            // carries code 10000.
            return served("/call/uploadAmrFileOSSCallBack", "/" + number + "_" + start + ".amr", "\"code\":\"10000\"");
        });
    }

    /** The dial tab's call-log list on the screen. */
    static RecyclerView callLogList(View v) {
        // The list is recognised by its adapter type rather than by an id.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof CallLogAdapter) {
            return (RecyclerView) v;
        }
        // Depth-first search over the view tree; for a view that is not a ViewGroup the instanceof
        // test ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = callLogList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSimCallDialsOnTheChosenSimWhenTheGatesPassAndTheBlacklistBlocksIt() {
        Activity a = login("13140000001");
        // Empties the started-activity queue so the reads below see only this test's intents.
        started(i -> false);
        // The number is given with spaces; the dialled URI below shows them removed.
        CallUtils.callWithPhone(a, "131 4000 0901", "张三");
        // Row 1 picks the second SIM; its account handle is read from the call intent and its
        // label checked.
        Intent call = dialed(1);
        assertEquals("tel:13140000901", call.getDataString());
        PhoneAccountHandle sim = call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE);
        assertEquals("中国联通", a.getSystemService(TelecomManager.class).getPhoneAccount(sim).getLabel().toString());

        AppBlackListUtils.addBlackNumber(a, "13140000902");
        CallUtils.callWithPhone(a, "13140000902", "李四");
        // Once the number is blacklisted no ACTION_CALL is started, and a popup gives the refusal
        // instead.
        assertNull(started(i -> Intent.ACTION_CALL.equals(i.getAction())));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("该客户已加入黑名单无法外呼!", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void theCallResultIsSubmittedWithItsLabelAndRemark() {
        login("13140000002");
        // the login fetches the labels that the first result screen shows
        Session.await(() -> GreenDaoUtils.queryResultLabelTable() != null);
        Bundle content = new Bundle();
        content.putString("number", "13140000903");
        content.putString("name", "王五");
        content.putInt("callType", 1);
        content.putLong("start", System.currentTimeMillis() - 60000);
        content.putLong("duration", 30000);
        content.putString("source", "app_log");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCallResultActivity.class).putExtra("content", content);
        PCallResultActivity a = Robolectric.buildActivity(PCallResultActivity.class, intent).setup().get();
        // the first view shows the number and 提交 on the screen, the label pager as tall as its page
        ShadowLooper.idleMainLooper();
        View confirm = CustomersJobsTest.text(a.getWindow().getDecorView(), "提交");
        int[] at = new int[2];
        confirm.getLocationInWindow(at);
        // The button's bottom, its top in window coordinates plus its height, must not pass the
        // decor view's height.
        assertTrue(at[1] + confirm.getHeight() <= a.getWindow().getDecorView().getHeight());
        // 编辑 creates the new number's customer, whose position then shows
        CustomersJobsTest.click(CustomersJobsTest.text(a.getWindow().getDecorView(), "编辑"));
        // The edit intent comes from this activity's own shadow, and the form's result is returned
        // through it later with receiveResult.
        Intent edit = shadowOf(a).getNextStartedActivity();
        // with no network as it opens, the form binds the number at once, before its first fields
        // come (as when the number's lookup answers before them); it shows in them when they do
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network is removed only while the form is created, then restored at once so the
        // form's later requests can run.
        shadowOf(cm).setActiveNetworkInfo(null);
        PCreateContactsActivity form = Robolectric.buildActivity(PCreateContactsActivity.class, edit).setup().get();
        shadowOf(cm).setActiveNetworkInfo(online);
        ListView fields = form.findViewById(R.id.lv_user);
        Session.await(() -> fields.getCount() > 0);
        assertEquals("13140000903", CustomersJobsTest.field(fields, "请输入手机").getText().toString());
        CustomersJobsTest.field(fields, "请输入姓名").setText("王五");
        CustomersJobsTest.field(fields, "请输入职位").setText("经理");
        Session.tap(form, R.id.tv_right);
        Session.await(form::isFinishing);
        // Hands the form's result back to the result screen as if the form had returned, which
        // fills the position row.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        TextView position = a.findViewById(R.id.tv_position);
        assertTrue(position.isShown() && "职位 | 经理".contentEquals(position.getText()));
        // the progress row shows with a chosen result, not before
        assertTrue(a.findViewById(R.id.tv_yyx).isShown() && !a.findViewById(R.id.tv_progresses).isShown());
        // the SMS choice stands in the SMS row, which the company's SMS label shows or hides
        assertEquals(a.findViewById(R.id.rl_send), a.findViewById(R.id.tv_sendmsg).getParent());
        Session.tap(a, R.id.ll_yyx);
        assertTrue(a.findViewById(R.id.tv_progresses).isShown());
        // every tab has its group's title and labels; the result goes with the last tab's first label
        for (int[] tab : new int[][]{{R.id.ll_wyx, R.id.tv_wyx}, {R.id.ll_zlcw, R.id.tv_zlcw}, {R.id.ll_wjt, R.id.tv_wjt},
                {R.id.ll_wmq, R.id.tv_wmq}}) {
            Session.tap(a, tab[0]);
            assertTrue(((TextView) a.findViewById(tab[1])).length() > 0 && ((GridView) a.findViewById(R.id.gv_label)).getCount() > 0);
        }
        GridView labels = a.findViewById(R.id.gv_label);
        // Selects the first label of the last tab's grid.
        labels.performItemClick(null, 0, 0);
        // the chosen label's white text stands on its checked colour
        ShadowLooper.idleMainLooper();
        RadioButton chosen = ((GridView) a.findViewById(R.id.gv_label)).getChildAt(0).findViewById(R.id.tv_lable);
        assertTrue(chosen.isChecked() && ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor() != chosen.getCurrentTextColor());
        Session.type(a, R.id.et_remark, "约了周五上门");
        // Submits through the view found before the scroll and tab changes, without looking it up
        // again.
        CustomersJobsTest.click(confirm);
        // All three texts must sit on one log line of an endCallEdit request: the number, the last
        // action and actionType 7.
        Session.await(() -> served("/customer/endCallEdit", "13140000903", "\"lastAction\":\"未明确\"", "\"actionType\":7"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withFiveLabelGroupsTheLastTabShowsNoLabels() {
        // five groups, which the screen's tabs allow: the last tab reads a sixth that is not there
        System.setProperty("stub.callLabels", "有意向:有意向,无意向:无意向,资料错误:空号,其他:其他,未接通:未接通|关机");
        // The finally block clears the property even if an assert fails, so later tests get the
        // default labels.
        try {
            login("13452000002");
            Session.await(() -> GreenDaoUtils.queryResultLabelTable() != null);
            PCallResultActivity a = ResultMoreJobsTest.result("13452000602", "尤八", new Bundle());
            Session.tap(a, R.id.ll_wjt);
            // The fifth group lists two labels separated by "|", and this tab shows those two.
            assertEquals(2, ((GridView) a.findViewById(R.id.gv_label)).getCount());
            Session.tap(a, R.id.ll_wmq);
            assertEquals(0, ((GridView) a.findViewById(R.id.gv_label)).getCount());
        } finally {
            System.clearProperty("stub.callLabels");
        }
    }

    @Test
    public void aResultLeftUnsubmittedIsReopenedFromItsDraft() {
        login("13140000015");
        // The uncommit_result type asks for the number's pending draft instead of a new call
        // result.
        Intent pending = new Intent(RuntimeEnvironment.getApplication(), PCallResultActivity.class)
                .putExtra("type", "uncommit_result").putExtra("number", "13140000915");
        PCallResultActivity none = Robolectric.buildActivity(PCallResultActivity.class, pending).setup().get();
        assertEquals("没有该号码未提交的数据", ShadowToast.getTextOfLatestToast());
        // With no draft, the screen shows a toast and finishes at once.
        assertTrue(none.isFinishing());

        Bundle content = new Bundle();
        content.putString("number", "13140000915");
        content.putString("name", "周九");
        content.putInt("callType", 1);
        content.putLong("start", System.currentTimeMillis() - 60000);
        content.putLong("duration", 20000);
        Intent hangUp = new Intent(RuntimeEnvironment.getApplication(), PCallResultActivity.class).putExtra("content", content);
        // Opening a result for the number and finishing it without submitting leaves the draft
        // that the second pending request then finds.
        Robolectric.buildActivity(PCallResultActivity.class, hangUp).setup().get().finish();
        PCallResultActivity draft = Robolectric.buildActivity(PCallResultActivity.class, pending).setup().get();
        assertFalse(draft.isFinishing());
        // The draft brings back the name from the first screen's content.
        assertEquals("周九", ((TextView) draft.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theRomHandsTheCallLogServiceTheSystemCallLogToUpload() {
        login("13140000003");
        call("13140000904", "赵六", 42, CallLog.Calls.OUTGOING_TYPE);
        Bundle content = new Bundle();
        // Only action 0 is passed and the call itself is not in the intent, so the upload has to
        // come from the call-log row written above.
        content.putInt("action", 0);
        Intent intent = new Intent().putExtra("content", content);
        Robolectric.buildService(CallLogService.class, intent).create().startCommand(0, 1);
        Session.await(() -> served("/customer/endCallEdit", "13140000904"));
    }

    @Test
    public void theAweitaServiceOpensTheCrmPageItWasHanded() {
        Session.device();
        // Sixteen fields joined by the separator string; only fields 11 and 15 are filled, the
        // latter with the page address.
        String[] fields = new String[16];
        Arrays.fill(fields, "");
        fields[11] = "1";
        fields[15] = "http://report.app.example/crm/detail?id=7";
        Intent message = new Intent().putExtra("number", "13140000905").putExtra("message", String.join("e0aa92d", fields));
        Robolectric.buildService(AWeiTaService.class, message).create().startCommand(0, 1);
        Intent page = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("PCallAweitaActivity"));
        PCallAweitaActivity a = Robolectric.buildActivity(PCallAweitaActivity.class, page).setup().get();
        WebView web = a.findViewById(R.id.vb_awt);
        // The page loads the handed address with a source parameter appended after its existing
        // query.
        assertEquals("http://report.app.example/crm/detail?id=7&source=yunkephone", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void leavingTheCrmPageAfterTappingBesideTheFileChooserClearsItsAddress() {
        Session.device();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PCallAweitaActivity.class)
                .putExtra("url", "http://report.app.example/crm/detail?id=8").putExtra("type", "1").putExtra("number", "13140000909");
        PCallAweitaActivity a = Robolectric.buildActivity(PCallAweitaActivity.class, page).setup().get();
        WebView web = a.findViewById(R.id.vb_awt);
        // Opens the file chooser through the page's chrome client, with a callback that ignores
        // the result.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null);
        // a tap beside the chooser closes it, then the page is left
        ShadowDialog.getLatestDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -100, -100, 0));
        a.finish();
        // The update broadcast must have been sent by the time the page has finished.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> PCallAweitaActivity.BROADCAST_UPDATE_AWEITA.equals(i.getAction())));
    }

    @Test
    public void closingTheFileChooserWithBackAnswersThePage() {
        Session.device();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PCallAweitaActivity.class)
                .putExtra("url", "http://report.app.example/crm/detail?id=9").putExtra("type", "1");
        PCallAweitaActivity a = Robolectric.buildActivity(PCallAweitaActivity.class, page).setup().get();
        WebView web = a.findViewById(R.id.vb_awt);
        boolean[] answered = {false};
        // The callback sets the flag only when the chooser answers the page; closing with back
        // must still call it.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = true, null);
        ShadowDialog.getLatestDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(answered[0]);
    }

    @Test
    public void thePartnerGetsTheTokenOnlyWithTheSecret() {
        login("13140000006");
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class);
        // Both screens are built from copies of the same base intent and differ only in the secret
        // extra.
        VerifyActivity a = Robolectric.buildActivity(VerifyActivity.class, new Intent(ask).putExtra("secret", "weixiao")).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(GreenDaoUtils.getLoginUserId(), shadowOf(a).getResultIntent().getStringExtra("userId"));
        VerifyActivity wrong = Robolectric.buildActivity(VerifyActivity.class, new Intent(ask).putExtra("secret", "guess")).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wrong).getResultCode());
    }

    @Test
    public void theUploadServiceSendsAStoredRecordingToTheServer() throws Exception {
        login("13140000007");
        // a recording in the upload folder, handed to the upload service
        File dir = new File(MyDBConsts.RECORD_UPLOAD_PATH);
        dir.mkdirs();
        Files.write(new File(dir, "13140000907_callact77.amr").toPath(), new byte[]{35, 33, 65, 77, 82, 10});
        Bundle param = new Bundle();
        // The work-path key points the service at the folder written above.
        param.putString("mydb.upload.para.workpath", dir.getPath());
        Intent intent = new Intent(UploadService.ACTION_PHONE_CALL).putExtra("mydb.upload.para", param);
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        Session.await(() -> served("/call/uploadCallRecord", "callact77", "13140000907_callact77.amr"));
    }

    @Test
    public void theAllowedMethodsDecideHowTheCallIsPlaced() {
        Activity a = login("13140000008");
        new SettingPopupDialog(a).showSettingPopup();
        ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // nothing is ticked at first: tick the relay call only
        methods.performItemClick(null, methods.getCount() - 1, 0);
        started(i -> false);
        CallUtils.callWithPhone(a, "13140000908", "钱七");
        Intent relay = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("CallRongActivity"));
        assertEquals("13140000908", relay.getStringExtra("phoneNumber"));
        // The relay screen receives type 20 among its extras.
        assertEquals(20, relay.getIntExtra("type", 0));

        // Ticks row 0 as well; with more than one method allowed, the call opens the chooser
        // instead.
        methods.performItemClick(null, 0, 0);
        CallUtils.callWithPhone(a, "13140000908", "钱七");
        Intent window = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("CallWindowActivity"));
        Robolectric.buildActivity(CallWindowActivity.class, window).setup();
        ListView offered = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // the two ticked of the phone's two SIM cards and the relay call
        assertEquals(methods.getCount() - 1, offered.getCount());
        offered.performItemClick(null, 0, 0);
        assertEquals("tel:13140000908", started(i -> Intent.ACTION_CALL.equals(i.getAction())).getDataString());
    }

    @Test
    public void theVisitRemarkGoesBackToTheClockInAndAnEmptyOneIsRefused() {
        login("13140000009");
        // Opened with type 6, the mode whose confirm returns the remark as a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerAddRemarksActivity.class).putExtra("type", 6);
        CustomerAddRemarksActivity a = Robolectric.buildActivity(CustomerAddRemarksActivity.class, intent).setup().get();
        Session.tap(a, R.id.tv_right);
        // An empty remark is refused with a toast and the screen sets no result.
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        Session.type(a, R.id.et_content, "拜访完成，下周签约");
        Session.tap(a, R.id.tv_right);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("拜访完成，下周签约", shadowOf(a).getResultIntent().getStringExtra("remark"));
    }

    @Test
    public void theDialTabGroupsTheCallLogAndTheDetailShowsANumbersHistory() throws Exception {
        login("13140000010");
        // the company shows the recording button on call detail
        CustomersActionsJobsTest.companyConfig("call_detail_state_grid", "1", PhoneUtil::call_detail_state_grid);
        // an answered call, whose recording the program puts to cloud storage after the call log, and two calls before it
        recordingStored("13140000910", VoiceJobsTest.hangUp("13140000910", 20, "out"));
        call("13140000910", "", 0, CallLog.Calls.MISSED_TYPE);
        call("13140000911", "", 35, CallLog.Calls.INCOMING_TYPE);
        ActivityController<MainLaunchActivity> screen = Robolectric.buildActivity(MainLaunchActivity.class).setup();
        MainLaunchActivity main = screen.get();
        Session.tap(main, R.id.ll_tab_bohaopan);
        View root = main.getWindow().getDecorView();
        // two numbers, then the footer
        Session.await(() -> callLogList(root) != null && callLogList(root).getAdapter().getItemCount() == 3);
        RecyclerView list = callLogList(root);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        started(i -> false);
        // The second row opens the detail of the number with two calls, as the number extra below
        // confirms.
        list.getChildAt(1).performClick();
        Intent detail = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("CallDetailActivity"));
        assertEquals("13140000910", detail.getStringExtra("number"));
        CallDetailActivity history = Robolectric.buildActivity(CallDetailActivity.class, detail).setup().get();
        ListView calls = history.findViewById(R.id.history);
        // The history holds the answered call with its recording and the missed call, both for
        // that number.
        assertEquals(2, calls.getAdapter().getCount());
        // The main screen is destroyed once the history has been built; the history adapter stays
        // usable.
        screen.destroy();

        // the answered call's recording button opens the recording page of the call committed after its recording came,
        // which plays the recording
        for (int i = 0; i < calls.getAdapter().getCount(); i++) {
            // getView builds each row afresh without a convert view; only a row whose play button
            // is visible is clicked.
            View play = calls.getAdapter().getView(i, null, calls).findViewById(R.id.call_type_play);
            if (play.getVisibility() == View.VISIBLE) {
                play.performClick();
            }
        }
        String url = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("DianWangActivity")).getStringExtra("url");
        // The recording page's address carries the callActionId, and endCallEdit is committed with
        // that id so that the page can show the call.
        String callActionId = android.net.Uri.parse(url).getQueryParameter("callActionId");
        AppsJobsTest.post(com.teldeto.enterprisep.common.constant.RequestPathConfig.P_END_CALL_EDIT, java.util.List.of(
                java.util.Map.of("cellPhone", "13140000910", "callActionId", callActionId)));
        // Reads the page over HTTP directly rather than through a WebView.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page must state the 20-second call and carry an audio element whose https source
        // ends in "<number>_<digits>.amr"; (?s) lets .* cross line breaks.
        assertTrue(page, page.contains("13140000910 通话 20 秒") && page.matches("(?s).*<audio controls src=\"https://\\S+/13140000910_\\d+\\.amr\".*"));
        System.clearProperty("stub.call_detail_state_grid");
    }

    @Test
    public void aCallFollowedByAHiddenNumberStaysInTheDialTab() {
        login("13452000003");
        // A row with an empty number is written first, then an ordinary outgoing call after it.
        call("", "", 0, CallLog.Calls.INCOMING_TYPE);
        call("13452000603", "", 12, CallLog.Calls.OUTGOING_TYPE);
        ActivityController<MainLaunchActivity> screen = Robolectric.buildActivity(MainLaunchActivity.class).setup();
        Session.tap(screen.get(), R.id.ll_tab_bohaopan);
        View root = screen.get().getWindow().getDecorView();
        // the number's group, then the footer
        Session.await(() -> callLogList(root) != null && callLogList(root).getAdapter().getItemCount() == 2);
        screen.destroy();
    }

    @Test
    public void aContractNumberIsLinkedToThePhoneAndFoundAgain() {
        login("13140000011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeTongSouSuoActivity.class).putExtra("phone", "13140000912");
        HeTongSouSuoActivity a = Robolectric.buildActivity(HeTongSouSuoActivity.class, intent).setup().get();
        Session.type(a, R.id.et_search, "HT20260001");
        TextView tip = a.findViewById(R.id.tv_tishi);
        // A contract number that is not linked yet is not found, so the hint asks for manual
        // entry.
        Session.await(() -> tip.getText().toString().equals("未搜索到合同号，请手动输入"));
        Session.type(a, R.id.et_input, "HT20260001");
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        // Saving returns the typed number to the caller under contact_number.
        assertEquals("HT20260001", shadowOf(a).getResultIntent().getStringExtra("contact_number"));

        // Reopened with the same intent, a prefix search now finds the one contract linked above.
        HeTongSouSuoActivity again = Robolectric.buildActivity(HeTongSouSuoActivity.class, intent).setup().get();
        Session.type(again, R.id.et_search, "HT2026");
        TextView found = again.findViewById(R.id.tv_tishi);
        Session.await(() -> found.getText().toString().equals("搜索到1合同号"));
    }

    @Test
    public void theDialPadFindsTheCustomerByDigitsAndOpensIt() {
        login("13140000012");
        // Built in memory and stored inside the loop, because the sync after login may empty the
        // customer table.
        CustomerModel known = new CustomerModel();
        known.setId("9131");
        known.setCustomerName("孙八");
        known.setCellPhone("13140000913");
        ActivityController<MainLaunchActivity> screen = Robolectric.buildActivity(MainLaunchActivity.class).setup();
        MainLaunchActivity main = screen.get();
        Session.tap(main, R.id.ll_tab_bohaopan);
        Session.tap(main, R.id.bohaopan_btn);
        RecyclerView found = main.findViewById(R.id.rl_callphone);
        // the customer sync after login empties the local list of a new user, and one search runs
        // at a time: store and type again until the search sees the customer (stored through this
        // test's session: UtilsCustomer keeps the DAOs of the first application in the JVM)
        for (int k = 0; k < 5 && found.getAdapter().getItemCount() != 1; k++) {
            YunApp.getDaoSession().getCustomerModelDao().insertOrReplace(known);
            // Types the last seven digits of the stored cellphone, a substring the search must
            // match.
            Session.type(main, R.id.digits, "0000913");
            try {
                // A wait that gives up throws AssertionError, which is caught so the next pass
                // stores and types again; after five passes a customer still missing makes the
                // click below fail.
                Session.await(() -> found.getAdapter().getItemCount() == 1);
            } catch (AssertionError tryAgain) {
                // typed again below
            }
        }
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        started(i -> false);
        // The single result row opens the customer detail with the stored id.
        found.getChildAt(0).performClick();
        Intent detail = started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("PContactsDetailsActivity"));
        assertEquals("9131", detail.getStringExtra("customerId"));
        screen.destroy();
    }

    @Test
    public void theSipCallScreenMutesAndHangsUp() {
        login("13140000013");
        // Starts the SIP call before the call screen is created, so the screen has a current call
        // to act on.
        SipUtils.callNumber("13140000914", null, null);
        LinPhoneCallActivity a = Robolectric.buildActivity(LinPhoneCallActivity.class).setup().get();
        Session.tap(a, R.id.call_mute);
        // The mute tap turns the core's microphone off.
        assertFalse(LinphoneManager.getCore().isMicEnabled());
        Session.tap(a, R.id.call_endCall);
        Session.await(a::isFinishing);
        // After hang-up the core has no current call.
        assertNull(LinphoneManager.getCore().getCurrentCall());
    }

    @Test
    public void theFenceLockHoldsUntilTheFenceIsLifted() {
        login("13140000014");
        // isSwitch is a static global; the finally block resets it so other tests do not start
        // locked.
        AppGlobalVariable.isSwitch = true;
        try {
            CircleFenActivity lock = Robolectric.buildActivity(CircleFenActivity.class).setup().get();
            lock.onBackPressed();
            // Back is ignored while the switch is on.
            assertFalse(lock.isFinishing());
            AppGlobalVariable.isSwitch = false;
            // With the switch off, startFencing(false) finishes the lock screen.
            LauncherTimerUtil.startFencing(false);
            assertTrue(lock.isFinishing());
        } finally {
            AppGlobalVariable.isSwitch = false;
        }
    }

    @Test
    public void theImageViewerShowsTheFollowUpPicture() {
        Session.device();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreActivity.class)
                .putExtra("imgurl", "http://report.app.example/uploads/visit.png");
        ImagePreActivity a = Robolectric.buildActivity(ImagePreActivity.class, intent).setup().get();
        // The viewer's page view, a com.tencent.smtt.sdk.WebView, reports the image address as its
        // URL.
        com.tencent.smtt.sdk.WebView page = a.findViewById(R.id.iv_home);
        assertEquals("http://report.app.example/uploads/visit.png", page.getUrl());
    }

    @Test
    public void aCallWhoseSourceEndsInADashOpensItsResult() {
        login("13510000002");
        Bundle content = new Bundle();
        content.putString("number", "13510000201");
        content.putInt("callType", 1);
        content.putLong("start", System.currentTimeMillis() - 60000);
        content.putLong("duration", 30000);
        // The source ends in a dash, unlike the app_log value used elsewhere; the screen must
        // still open and not finish.
        content.putString("source", "app_log-");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCallResultActivity.class).putExtra("content", content);
        PCallResultActivity a = Robolectric.buildActivity(PCallResultActivity.class, intent).setup().get();
        assertFalse(a.isFinishing());
    }
}
