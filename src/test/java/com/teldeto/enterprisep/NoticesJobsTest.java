/*
 * Robolectric tests for the app's expiry popup, its ROM update prompt and its quality-check notice
 * screens. Each test logs in under its own number and seeds the server through HomeJobsTest.post.
 * It then builds the activities under test and waits on their asynchronous loads with
 * Session.await. Results are read from started intents, the latest dialog, list adapters and the
 * server's request log. Robolectric does not pass results between activities built one by one, so
 * the tests hand them back with receiveResult. byText finds buttons in dialogs whose ids the tests
 * do not use.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.newitem.home.quality.WQShaiXuanActivity;
import com.teldeto.enterprisep.newitem.home.quality.WeChaQualityListActivity;
import com.teldeto.enterprisep.newitem.home.quality.WeChatQualityActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.widget.ExprieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Expiry, lock and update notices, and quality-check records. */
@RunWith(RobolectricTestRunner.class)
public class NoticesJobsTest {

    /**
     * Searches depth-first in child order: the view itself wins if it is a TextView whose text
     * equals the string, otherwise the first match among its descendants does, and null means no
     * match. contentEquals compares against the CharSequence, so styled text still matches.
     */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a leaf view that did not match runs
        // the loop zero times and is never cast to ViewGroup.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = byText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anExpiredPlanGetsThePayPopupUntilItIsClosed() throws Exception {
        // Each test in this class logs in with a different number (…11 to …14).
        CallsJobsTest.login("13360000011");
        Application app = RuntimeEnvironment.getApplication();
        // Called with a predicate that matches no intent, before the expiry call whose started
        // activity the test looks for next.
        CallsJobsTest.started(i -> false);
        AppFunctionUtils.showPhoneExpire();
        Intent expired = new Intent();
        // Pops started activities until one targets ExprieActivity, copying its extras into
        // expired so the lock screen can be built from them later. Other intents popped on the way
        // are dropped.
        Session.await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(ExprieActivity.class.getName())) {
                expired.putExtras(i);
                return true;
            }
            return false;
        });
        assertEquals("服务已到期，请联系管理员续费", expired.getStringExtra("message"));
        // shown once until the popup is closed: the second answer, handled, opens nothing
        int mark = AppsJobsTest.serverLog().length();
        // A second expiry call. mark is the log length before it, so the wait below looks only at
        // requests logged after this call and an earlier /phone/expire request cannot satisfy it.
        AppFunctionUtils.showPhoneExpire();
        Session.await(() -> AppsJobsTest.serverLog().substring(mark).contains("/phone/expire"));
        // The sleep and an await whose condition is already true give the second answer's handling
        // time to run before anything is checked.
        Thread.sleep(500);
        Session.await(() -> true);
        // Builds the lock screen from the captured extras, as the app's own start would open it.
        ExprieActivity lock = Robolectric.buildActivity(ExprieActivity.class, new Intent(app, ExprieActivity.class).putExtras(expired)).setup().get();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("服务已到期，请联系管理员续费", ((TextView) pop.findViewById(R.id.tv_content)).getText().toString());
        // Null means the second answer queued no new ExprieActivity start.
        assertEquals(null, CallsJobsTest.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("ExprieActivity")));
        // Confirming finishes the lock screen, and the static expriceShow flag is expected to be
        // false afterwards.
        pop.findViewById(R.id.ll_confirm).performClick();
        Session.await(lock::isFinishing);
        assertFalse(AppFunctionUtils.expriceShow);
    }

    @Test
    public void aPublishedRomVersionPromptsTheUpdater() throws Exception {
        // Logs in before the update check is seeded.
        CallsJobsTest.login("13360000012");
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.teldeto.enterprisep.miui";
        companion.versionCode = 200;
        // Puts a package with this name and versionCode 200 into Robolectric's package manager
        // before the launch screen runs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
        // Publishes ROM version V15.0.2 for this device's Build.MODEL with force "0". The post
        // carries an empty user id and token.
        HomeJobsTest.post("/initial/admin/saveRomVersion", "{\"phoneType\":\"" + Build.MODEL + "\",\"romVersion\":\"V15.0.2\",\"force\":\"0\"}", "", "");
        CallsJobsTest.started(i -> false);
        MainLaunchActivity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        // The update dialog comes after asynchronous work, so the test waits for a dialog that
        // holds the tv_shengji button.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_shengji) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.tv_shengji).performClick();
        // The updater is found by its package, and its class name is then checked.
        Intent ota = CallsJobsTest.started(i -> i.getComponent() != null && "com.android.updater".equals(i.getComponent().getPackageName()));
        assertEquals("com.android.updater.MainActivity", ota.getComponent().getClassName());
        // Finishes the launch screen the test built.
        main.finish();
    }

    @Test
    public void qualityRecordsAreListedSearchedAndFilteredByCategory() throws Exception {
        CallsJobsTest.login("13360000013");
        // The logged-in user's id and token go with each seeded record.
        String me = GreenDaoUtils.getLoginUserId();
        String token = GreenDaoUtils.getLoginToken();
        // the server's monitoring records two SMS findings and one chat finding
        HomeJobsTest.post("/notify/admin/save", "{\"batchType\":\"4\",\"cateName\":\"催收用语\",\"msgContent\":\"今天必须还款\","
                + "\"sensitiveWord\":\"还款\",\"userRealName\":\"韩七\"}", me, token);
        HomeJobsTest.post("/notify/admin/save", "{\"batchType\":\"4\",\"cateName\":\"承诺收益\",\"msgContent\":\"保本保息\","
                + "\"sensitiveWord\":\"保本\",\"userRealName\":\"杨八\"}", me, token);
        // The chat finding (batchType 1) is posted last and carries no sensitive word or name.
        HomeJobsTest.post("/notify/admin/save", "{\"batchType\":\"1\",\"cateName\":\"私加好友\",\"msgContent\":\"加我微信\"}", me, token);

        WeChatQualityActivity notices = Robolectric.buildActivity(WeChatQualityActivity.class).setup().get();
        ListView batches = notices.findViewById(R.id.swipe_target);
        // The list fills only after the pull-to-refresh load, so its count is awaited rather than
        // read at once.
        HomeJobsTest.pullToRefresh(notices);
        Session.await(() -> batches.getAdapter().getCount() == 3);
        // the newest notice comes first
        View newest = batches.getAdapter().getView(0, null, batches);
        // Row 0 is the chat finding because it was saved last and the list puts the newest first.
        assertEquals("发现违规：私加好友", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());
        CallsJobsTest.started(i -> false);
        // Position 1 is an SMS batch. The opened list activity must receive batchType "4".
        batches.performItemClick(null, 1, 1);
        Intent open = CallsJobsTest.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("WeChaQualityListActivity"));
        assertEquals("4", open.getStringExtra("batchType"));

        // Built from the captured intent so it carries that batchType.
        WeChaQualityListActivity sms = Robolectric.buildActivity(WeChaQualityListActivity.class, open).setup().get();
        ListView rows = sms.findViewById(R.id.swipe_target);
        HomeJobsTest.pullToRefresh(sms);
        Session.await(() -> rows.getAdapter().getCount() == 2);
        // Typing the sensitive word narrows the two SMS rows to the one that holds it, and
        // clearing the input brings both back. The filtering is asynchronous, hence the waits.
        Session.type(sms, R.id.et_input, "保本");
        Session.await(() -> rows.getAdapter().getCount() == 1);
        Session.type(sms, R.id.et_input, "");
        Session.await(() -> rows.getAdapter().getCount() == 2);

        // The right-hand icon opens the filter screen, captured as the next started activity.
        Session.tap(sms, R.id.iv_right);
        Intent filter = CallsJobsTest.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("WQShaiXuanActivity"));
        WQShaiXuanActivity screen = Robolectric.buildActivity(WQShaiXuanActivity.class, filter).setup().get();
        Session.tap(screen, R.id.rl_xuanze);
        Dialog pop = ShadowDialog.getLatestDialog();
        ListView cats = pop.findViewById(R.id.lv_list);
        // The two SMS records give two categories. Row 1 is expected to be the second one seeded.
        Session.await(() -> cats.getAdapter().getCount() == 2);
        View row = cats.getAdapter().getView(1, null, cats);
        assertEquals("承诺收益", ((TextView) row.findViewById(R.id.tv_jindu)).getText().toString());
        // Tapping a row's ll_xiasohou selects it. tv_queding confirms, and the screen then reports
        // one category chosen.
        row.findViewById(R.id.ll_xiasohou).performClick();
        pop.findViewById(R.id.tv_queding).performClick();
        assertEquals("已选择1个分类", ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
        // from today: the picker opens on today's date
        Session.tap(screen, R.id.ll_starttime);
        // The date picker's confirm button has no id the test uses, so it is found by its text in
        // the dialog's view tree.
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The picker opens on today's date, so the start time shown must equal today in
        // yyyy-MM-dd.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, ((TextView) screen.findViewById(R.id.tv_starttime)).getText().toString());
        Session.tap(screen, R.id.screen_sure);
        // Confirming the filter screen sets result code 10987, which the test passes back to the
        // SMS list by hand.
        assertEquals(10987, shadowOf(screen).getResultCode());
        shadowOf(sms).receiveResult(filter, 10987, null);
        // The refreshed list must shrink to one row, and the server must have served a getSmsList
        // request containing today's start time, the chosen category and the matching content.
        Session.await(() -> rows.getAdapter().getCount() == 1 && CallsJobsTest.served("/notify/getSmsList", "\"startTime\":\"" + today, "承诺收益", "保本保息"));
        Session.tap(sms, R.id.iv_left);
        // Leaving the SMS list clears the static selection held by WQShaiXuanActivity.
        assertEquals(null, WQShaiXuanActivity.xuanzeIds);
    }

    /** Categories dropped with 清空 stay dropped when the category popup is confirmed again. */
    @Test
    public void clearedQualityCategoriesStayClearedInThePopup() throws Exception {
        CallsJobsTest.login("13360000014");
        // One SMS record, so the category popup has at least one entry.
        HomeJobsTest.post("/notify/admin/save", "{\"batchType\":\"4\",\"cateName\":\"承诺收益\",\"msgContent\":\"保本保息\"}",
                GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
        // Opened directly with type "duanxin" rather than from the SMS list.
        WQShaiXuanActivity screen = Robolectric.buildActivity(WQShaiXuanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WQShaiXuanActivity.class).putExtra("type", "duanxin")).setup().get();
        Session.tap(screen, R.id.rl_xuanze);
        Dialog pop = ShadowDialog.getLatestDialog();
        ListView cats = pop.findViewById(R.id.lv_list);
        Session.await(() -> cats.getAdapter().getCount() > 0);
        // The count is only required to be above zero, so the category row is found by its text
        // rather than by position.
        for (int i = 0; i < cats.getAdapter().getCount(); i++) {
            View row = cats.getAdapter().getView(i, null, cats);
            if (byText(row, "承诺收益") != null) {
                row.findViewById(R.id.ll_xiasohou).performClick();
            }
        }
        pop.findViewById(R.id.tv_queding).performClick();
        // After confirming, the static xuanzeIds holds the chosen category's name.
        assertEquals("承诺收益", WQShaiXuanActivity.xuanzeIds);
        Session.tap(screen, R.id.screen_clear);
        Session.tap(screen, R.id.rl_xuanze);
        // Confirming again after screen_clear, without picking anything, must leave no selection
        // and a count of zero.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        assertEquals(null, WQShaiXuanActivity.xuanzeIds);
        assertEquals("已选择0个分类", ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
    }
}
