/*
 * Tests the extras on the call-result screen, the keep-alive services and the document reader.
 * result opens PCallResultActivity with a "content" bundle shaped like the one used after a
 * hang-up. asUser seeds the server as the logged-in user. The checks read SMS broadcasts, started
 * activities, toasts, the local database and the server's request log. Activities started from the
 * result screen are built from the captured intent, and their results are handed back with
 * receiveResult.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.module.activity.customer.PContectsListActivity;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.module_phone.service.AlarmManagerService;
import com.teldeto.enterprisep.module_phone.service.CommitResultService;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.richan.GuanLianAnjianActivity;
import com.teldeto.enterprisep.x5.DocPreview;
import com.teldeto.enterprisep.x5.X5ProcessInitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Extras on the call-result screen (hang-up SMS, contract link, same-company contacts,
 * claiming a task customer), keep-alive services and the file viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultMoreJobsTest {

    /** The result screen as the program opens it after hanging up on the number. */
    static PCallResultActivity result(String number, String name, Bundle extra) {
        // The bundle describes an outgoing call (callType 1) that started 60000 ms ago and lasted
        // 30000 ms. extra is merged last, so its keys can add to these or override them.
        Bundle content = new Bundle();
        content.putString("number", number);
        content.putString("name", name);
        content.putInt("callType", 1);
        content.putLong("start", System.currentTimeMillis() - 60000);
        content.putLong("duration", 30000);
        content.putAll(extra);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCallResultActivity.class).putExtra("content", content);
        return Robolectric.buildActivity(PCallResultActivity.class, intent).setup().get();
    }

    /**
     * Answers the server's JSON reply.
     */
    static JsonObject asUser(String path, String json) throws Exception {
        return HomeJobsTest.post(path, json, GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
    }

    @Test
    public void aCustomHangUpSmsGoesToTheDialerToSend() throws Exception {
        CallsJobsTest.login("13360000001");
        // Saves one hang-up SMS template on the server.
        asUser("/callMsg/admin/save", "{\"title\":\"资料\",\"modelContent\":\"您好，资料已发您邮箱\"}");
        PCallResultActivity a = result("13360000901", "郑一", new Bundle());
        assertTrue(Session.shown(a, R.id.rl_send));
        // the popup shows the templates it holds and asks the company's for next time
        Session.tap(a, R.id.rl_send);
        // The first tap loads the templates into the local SMS table. The test waits for that JSON
        // to hold the template, then closes the popup.
        Session.await(() -> GreenDaoUtils.querySmsOnCallTable().getSmsOnJson().contains("资料已发"));
        ShadowDialog.getLatestDialog().dismiss();
        Session.tap(a, R.id.rl_send);
        Dialog pop = ShadowDialog.getLatestDialog();
        // Reopened, the popup lists exactly the one template.
        assertEquals(1, ((ListView) pop.findViewById(R.id.lv_duanxin)).getAdapter().getCount());
        ((TextView) pop.findViewById(R.id.et_zdy)).setText("");
        // An empty custom text must not send anything; it raises a toast.
        pop.findViewById(R.id.iv_send).performClick();
        Session.await(() -> "请输入短信内容".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) pop.findViewById(R.id.et_zdy)).setText("您好，资料已发您邮箱");
        pop.findViewById(R.id.iv_send).performClick();
        // Lets the posted send run. The broadcast must carry the number and text, and the text
        // also appears in meaasge_content.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.teldeto.enterprisep.sendsms".equals(i.getAction())
                        && "13360000901".equals(i.getStringExtra("number")) && "您好，资料已发您邮箱".equals(i.getStringExtra("sms"))));
        assertEquals("您好，资料已发您邮箱", ((TextView) a.findViewById(R.id.meaasge_content)).getText().toString());
    }

    @Test
    public void aHangUpSmsGoesOnlyWithTheSubmittedResult() throws Exception {
        CallsJobsTest.login("13452000001");
        PCallResultActivity a = result("13452000601", "秦七", new Bundle());
        Session.tap(a, R.id.rl_send);
        // rl_zdy picks a custom message, and the text is typed straight into the screen's message
        // field.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_zdy).performClick();
        Session.type(a, R.id.meaasge_content, "您好，资料已发您邮箱");
        // without a result label nothing is submitted, and the message waits
        Session.tap(a, R.id.tv_confirm);
        Session.await(() -> "请选择联系结果标签".equals(ShadowToast.getTextOfLatestToast()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Counts matching sendsms broadcasts each time it is called, so the same supplier measures
        // before and after submitting.
        java.util.function.Supplier<Long> sent = () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.teldeto.enterprisep.sendsms".equals(i.getAction()) && "13452000601".equals(i.getStringExtra("number"))
                        && "您好，资料已发您邮箱".equals(i.getStringExtra("sms"))).count();
        assertEquals(0L, (long) sent.get());
        Session.tap(a, R.id.ll_yyx);
        ((android.widget.GridView) a.findViewById(R.id.gv_label)).performItemClick(null, 0, 0);
        Session.tap(a, R.id.tv_confirm);
        Session.await(a::isFinishing);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1L, (long) sent.get());
    }

    @Test
    public void aLinkedContractIsPickedForTheResult() throws Exception {
        CallsJobsTest.login("13360000002");
        asUser("/contract/saveRef", "{\"phone\":\"13360000902\",\"contractNumber\":\"HT-A1\"}");
        // Two contracts are linked to the same phone.
        asUser("/contract/saveRef", "{\"phone\":\"13360000902\",\"contractNumber\":\"HT-B2\"}");
        // the company shows contracts (its phone setting)
        PhoneConfig config = GreenDaoUtils.queryPhoneConfig() == null ? new PhoneConfig() : GreenDaoUtils.queryPhoneConfig();
        config.setShow_contract(1);
        YunApp.getDaoSession().getPhoneConfigDao().insertOrReplace(config);
        PCallResultActivity a = result("13360000902", "冯二", new Bundle());
        assertTrue(Session.shown(a, R.id.rl_hetonghao));
        CallsJobsTest.started(i -> false);
        Session.tap(a, R.id.rl_hetonghao);
        Intent link = CallsJobsTest.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("GuanLianAnjianActivity"));
        GuanLianAnjianActivity pick = Robolectric.buildActivity(GuanLianAnjianActivity.class, link).setup().get();
        RecyclerView list = pick.findViewById(R.id.swipe_target);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        // The RecyclerView creates no child views until it is measured and laid out, so this is
        // needed before getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Tapping the second row picks it and finishes the picker. Its result is then handed back,
        // and HT-B2 must appear on the result screen.
        list.getChildAt(1).findViewById(R.id.rl_root).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(a).receiveResult(link, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("HT-B2", ((TextView) a.findViewById(R.id.tv_hetonghao)).getText().toString());
    }

    @Test
    public void theCompanysOtherContactsAreListed() throws Exception {
        CallsJobsTest.login("13360000003");
        // Three clues: two share the company 华星科技, and one belongs to another company.
        for (String[] c : new String[][]{{"褚三", "13360000913", "华星科技"}, {"卫四", "13360000914", "华星科技"}, {"蒋五", "13360000915", "远山物流"}}) {
            asUser("/discovery/admin/save", "{\"clueEntryName\":\"" + c[0] + "\",\"clueEntryCellphone\":\"" + c[1]
                    + "\",\"clueEntryComName\":\"" + c[2] + "\"}");
        }
        // The called customer belongs to that same company.
        asUser("/customer/addAndUpdatePlanCustomer", "[{\"customerName\":\"韩六\",\"cellPhone\":\"13360000903\",\"company\":\"华星科技\"}]");
        // hanging up looks the customer up, and the result screen offers the company's other contacts
        Intent idle = new Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(android.telephony.TelephonyManager.EXTRA_STATE, android.telephony.TelephonyManager.EXTRA_STATE_IDLE)
                .putExtra(android.telephony.TelephonyManager.EXTRA_INCOMING_NUMBER, "13360000903");
        // An idle phone state for the number makes the receiver look the customer up. The test
        // waits until the cache holds that customer.
        new com.teldeto.enterprisep.applog.PhoneStateReceiver().onReceive(RuntimeEnvironment.getApplication(), idle);
        Session.await(() -> com.teldeto.enterprisep.common.utils.UtilsCustomer.getCustomerInfoFromCache("13360000903") != null);
        PCallResultActivity result = result("13360000903", "韩六", new Bundle());
        assertTrue(Session.shown(result, R.id.rl_lianxi));
        CallsJobsTest.started(i -> false);
        Session.tap(result, R.id.rl_lianxi);
        Intent intent = CallsJobsTest.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("PContectsListActivity"));
        // The contacts screen is opened with the company name from the cached customer.
        assertEquals("华星科技", intent.getStringExtra("comName"));
        PContectsListActivity a = Robolectric.buildActivity(PContectsListActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_customer);
        Session.await(() -> list.getAdapter().getItemCount() >= 2);
        // The header counts the two clues from that company as other contacts.
        assertTrue(((TextView) a.findViewById(R.id.tv_tuijain)).getText().toString().contains("华星科技的其他联系人共计2人"));

        // An empty company name only raises a toast, so the screen is finished by hand.
        Activity none = Robolectric.buildActivity(PContectsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PContectsListActivity.class).putExtra("comName", "")).setup().get();
        Session.await(() -> "公司名称为空".equals(ShadowToast.getTextOfLatestToast()));
        none.finish();
    }

    @Test
    public void aTaskCustomerIsClaimedFromTheResult() throws Exception {
        CallsJobsTest.login("13360000004");
        // The plan id is read from data.planId of the save reply, and the customer id from the
        // first entry of the plan's customer page.
        String planId = asUser("/planPhone/admin/save", "{\"planName\":\"回访\",\"endTime\":\"2030-01-01 00:00:00\","
                + "\"customers\":[{\"customerName\":\"沈六\",\"cellPhone\":\"13360000904\"}]}").getAsJsonObject("data").get("planId").getAsString();
        String cusId = asUser("/planPhone/customers", "{\"planId\":\"" + planId + "\",\"giveUpStatus\":\"\"}")
                .getAsJsonObject("data").getAsJsonArray("page").get(0).getAsJsonObject().get("id").getAsString();
        // the task's user is told of it under 电话任务, and the message opens the task
        com.teldeto.enterprisep.newitem.home.HomeMessActivity mess = Robolectric.buildActivity(com.teldeto.enterprisep.newitem.home.HomeMessActivity.class,
                new Intent().putExtra("type", "电话任务")).setup().get();
        android.view.View row = HomeJobsTest.onlyMessage(mess);
        assertTrue(((TextView) row.findViewById(R.id.tv_context)).getText().toString().contains("回访"));
        // Tapping the message must start the task screen with that planId.
        row.findViewById(R.id.ll_xiaoshou).performClick();
        assertEquals(planId, shadowOf(mess).getNextStartedActivity().getStringExtra("planId"));
        // The result screen takes the task through lowercase keys tasktype, planid and cusid,
        // which are merged into the content bundle.
        Bundle task = new Bundle();
        task.putString("tasktype", "1");
        task.putString("planid", planId);
        task.putString("cusid", cusId);
        PCallResultActivity a = result("13360000904", "沈六", task);
        assertTrue(Session.shown(a, R.id.ll_lingqu));
        Session.tap(a, R.id.ll_lingqu);
        Session.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server must have served a receiveCustomer request containing both ids.
        assertTrue(CallsJobsTest.served("/planPhone/receiveCustomer", planId, cusId));
        // the phone's record of the call (answered, 30 s) and the dial: the task's statistics count it connected and taken, 30 s on average
        asUser("/customer/endCallEditNew", "[{\"cellPhone\":\"13360000904\",\"callSeconds\":30,\"callType\":1}]");
        asUser("/planPhone/saveCallStatus", "[{\"planId\":\"" + planId + "\",\"planCustomerId\":\"" + cusId + "\"}]");
        Activity stats = Robolectric.buildActivity(com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.RenWuTongJiActivity.class,
                new Intent().putExtra("planId", planId).putExtra("status", "3")).setup().get();
        // Waits on the first figure because the statistics load asynchronously, then reads the
        // others.
        Session.await(() -> "1".contentEquals(((TextView) stats.findViewById(R.id.yibodaliang)).getText()));
        assertEquals("1", ((TextView) stats.findViewById(R.id.yibodayijietong)).getText().toString());
        assertEquals("1", ((TextView) stats.findViewById(R.id.renwulingqukehuliang)).getText().toString());
        assertEquals("00:30", ((TextView) stats.findViewById(R.id.pingjunshichang)).getText().toString());
    }

    @Test
    public void theKeepAliveServicesHoldNotification99AndReArmTheAlarm() {
        Session.device();
        ServiceController<CommitResultService> commit = Robolectric.buildService(CommitResultService.class).create();
        commit.startCommand(0, 1);
        // CommitResultService runs in the foreground under notification id 99 and must leave the
        // foreground when destroyed.
        assertEquals(99, shadowOf(commit.get()).getLastForegroundNotificationId());
        commit.destroy();
        assertTrue(shadowOf(commit.get()).isForegroundStopped());

        // Two service instances each start once, yet only one alarm may be pending. So the second
        // start's alarm replaces the first rather than adding another.
        Robolectric.buildService(AlarmManagerService.class).create().startCommand(0, 1);
        Robolectric.buildService(AlarmManagerService.class).create().startCommand(0, 2);
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // one pending alarm, a minute out, that starts the service again
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManagerService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The alarm is expected at least 50000 ms past the current elapsed time.
        assertTrue(alarm.triggerAtTime > android.os.SystemClock.elapsedRealtime() + 50000);
    }

    @Test
    public void aDocumentIsDownloadedAndHandedToTheReader() throws Exception {
        CallsJobsTest.login("13360000005");
        Application app = RuntimeEnvironment.getApplication();
        // init must start X5ProcessInitService. The loop pops started services until it finds that
        // one, or until none are left, which yields null.
        DocPreview.init(app);
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && (started.getComponent() == null
                || !X5ProcessInitService.class.getName().equals(started.getComponent().getClassName())));
        assertTrue(started != null);
        // the company's file, as an attachment upload leaves it on the server
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "报价单.pdf",
                RequestBody.create("%PDF-1.4 offer".getBytes(StandardCharsets.UTF_8), MediaType.parse("application/pdf"))).build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url("http://api.service.example/teldetoCellPhone/customer/uploadCustomFile")
                .header("userId", GreenDaoUtils.getLoginUserId()).header("token", GreenDaoUtils.getLoginToken()).post(body).build())
                .execute().body().string();
        String url = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("successList").get(0).getAsJsonObject().get("url").getAsString();
        Intent intent = new Intent(app, PdfReaderActivity.class).putExtra("fileurl", url).putExtra("fileType", "1").putExtra("title", "报价单");
        PdfReaderActivity a = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
        assertEquals("报价单", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The reader saves the download in its external cache under the last path segment of the
        // URL.
        File local = new File(a.getExternalCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        // the stand-in X5 core has no document engine: the reader falls back to the file reader, which closes
        Session.await(a::isFinishing);
        // The saved file must hold exactly the uploaded bytes.
        assertEquals("%PDF-1.4 offer", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
    }
}
