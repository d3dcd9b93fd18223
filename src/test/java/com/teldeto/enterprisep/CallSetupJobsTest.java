/*
 * Checks the call set-up screens: binding and re-verifying the two-way callback number, the call
 * screen in its two-way and relay modes, the risk prompt before a dial, the third-party call limit
 * and the X-number seat. Tests steer the server's answers with system properties that are set
 * before the step they affect and cleared afterwards. A test logs in and waits for the stored
 * phone config before it opens any screen. After a line is bound, readLines refreshes the cached
 * call mode that the call screen reads when it opens. The static helpers are also used by other
 * test classes, which reach popups through dialogWith and the committed sales-circle entry through
 * oneEntryForTheCall.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.module.me.SettingActivity;
import com.teldeto.enterprisep.newitem.widget.FengHaoActivity;
import com.teldeto.enterprisep.newitem.wode.twowayout.CallRongActivity;
import com.teldeto.enterprisep.newitem.wode.xhaoset.XHaoSettingActivity;
import com.teldeto.enterprisep.newitem.wode.twowayout.TwoWayCallActivity;
import com.teldeto.enterprisep.newitem.yingyong.tongxinzhushou.CallHelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Two-way callback and X-number set-up, the relay call, the risk prompt, the third-party call limit. */
@RunWith(RobolectricTestRunner.class)
public class CallSetupJobsTest {

    /** The shown popup that holds the view. */
    static Dialog dialogWith(int id) {
        // Scans every dialog Robolectric recorded as shown, including dismissed ones. The
        // isShowing check keeps an old popup with the same view id from being returned; the first
        // match in recorded order wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        // Throwing AssertionError makes a missing popup fail like an assert, instead of surfacing
        // later as a null dialog.
        throw new AssertionError("no popup shows the view");
    }

    /** Logs in and waits for the company's phone config, which the program stores after every login. */
    static void loggedIn(String phone) {
        Session.login(phone, "secret1");
        // Passes a null listener and observes the result through the database instead, by polling
        // for the stored config.
        AppFunctionUtils.getPhoneConfig(null);
        Session.await(() -> GreenDaoUtils.queryPhoneConfig() != null);
    }

    /** The start's read of the user's call lines, which caches the call mode. */
    static void readLines() {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; the callback writes it and the wait reads it.
        boolean[] read = new boolean[1];
        // Only the success callback sets the flag; after an error callback the flag stays false
        // and the wait never sees it set.
        AppFunctionUtils.getComWaiHus(new AppFunctionUtils.CallBindListener() {
            @Override
            public void callBackBindSuccess(String json) {
                read[0] = true;
            }

            @Override
            public void callBackBindError() {
            }
        });
        Session.await(() -> read[0]);
    }

    /**
     * The call through the line (the number on the phone's record) ends and is committed on the result screen the dialer opens:
     * the sales circle has one entry for it, with the customer, the recording and the result.
     */
    static void oneEntryForTheCall(String line, String kind, String name, String phone) {
        VoiceJobsTest.synced(phone);
        // hangUp returns the call's start time, which names the recording file; it is passed to
        // the recording wait and to the commit so that all three refer to the same call.
        long start = VoiceJobsTest.hangUp(line, 30, kind);
        CallsJobsTest.recordingStored(line, start);
        // The direction is 0 for the "in" kind and 1 for any other; 30000 ms matches the 30-second
        // call just hung up.
        VoiceJobsTest.commit(line, name, "in".equals(kind) ? 0 : 1, start, 30000, "周五见面");
        List<JsonObject> entries = new ArrayList<>();
        // Copies every entry of data.list into a mutable list so it can be filtered; a response
        // without data.list makes the parse throw.
        JsonParser.parseString(AppsJobsTest.post("/salesaction/action/record/listV3", Map.of("type", "t_call", "sale_db", "")))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").forEach(e -> entries.add(e.getAsJsonObject()));
        // Keeps only entries whose customerPhone is the line or the customer's number, so calls
        // from other tests on the same server are dropped before the count.
        entries.removeIf(e -> !List.of(line, phone).contains(e.get("customerPhone").getAsString()));
        assertEquals(1, entries.size());
        assertEquals(name, entries.get(0).get("customerName").getAsString());
        // Ties the entry to this call's recording: for a start of 5000 the URL must end in
        // "/<line>_5000.amr".
        assertTrue(entries.get(0).get("recordUrl").getAsString().endsWith("/" + line + "_" + start + ".amr"));
        // Joins the label and the remark with one space, so one assert checks both against the
        // values committed above.
        assertEquals("有意向 周五见面", entries.get(0).get("tipName").getAsString() + " " + entries.get(0).get("remark").getAsString());
    }

    @Test
    public void bindTheCallbackNumber() {
        // Set before loggedIn, so the config fetched at login carries it.
        System.setProperty("stub.RONG_YING_CALL_HIDDEN", "0"); // the company shows the settings' call-line row
        loggedIn("13120000041");
        TwoWayCallActivity a = Robolectric.buildActivity(TwoWayCallActivity.class).setup().get();
        // Waits for the line panel, so the switch click below acts on loaded state.
        Session.await(() -> Session.shown(a, R.id.ll_wiahu));
        a.findViewById(R.id.sb_switch).performClick();
        // Advances the main looper by a second, so delayed work posted by the click runs before
        // the popup is looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Dialog popup = dialogWith(R.id.tv_phone);
        assertEquals("设置外呼号码", ((TextView) popup.findViewById(R.id.tv_haoma)).getText().toString());
        // the company's line needs no SMS code: the code row hides its send button with it
        assertFalse(popup.findViewById(R.id.tv_fasong).isShown());
        ((EditText) popup.findViewById(R.id.tv_phone)).setText("1312000");
        // A seven-digit number is refused on confirm with a toast, and the popup stays open for
        // the second attempt.
        popup.findViewById(R.id.tv_queding).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.tv_phone)).setText("13120000042");
        popup.findViewById(R.id.tv_queding).performClick();
        // The valid number goes to the server; success shows as a toast and then in the screen's
        // number row.
        Session.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13120000042", ((TextView) a.findViewById(R.id.tv_shoujihao)).getText().toString());

        // A fresh screen must read the bound number back, which shows the binding outlives the
        // first activity instance.
        TwoWayCallActivity again = Robolectric.buildActivity(TwoWayCallActivity.class).setup().get();
        Session.await(() -> "13120000042".contentEquals(((TextView) again.findViewById(R.id.tv_shoujihao)).getText()));
        assertFalse(again.findViewById(R.id.tv_chongxin).isShown()); // 重新加载 only with the no-line panel
        assertEquals("外呼号码", ((TextView) again.findViewById(R.id.tv_biaoti)).getText().toString());
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_switch)).isChecked());
        // the call helper shows the line on its two-way row, not on the X-number row
        CallHelperActivity helper = Robolectric.buildActivity(CallHelperActivity.class).setup().get();
        Session.await(() -> "已开通".contentEquals(((TextView) helper.findViewById(R.id.tv_statewaihu)).getText()));
        // The X-number row keeps empty text, so the two-way line is not shown there as well.
        assertEquals("", ((TextView) helper.findViewById(R.id.tv_axbstatu)).getText().toString());
        // and the settings' call-line row names its state the same way
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Session.await(() -> "已开通".contentEquals(((TextView) settings.findViewById(R.id.tv_statewaihu)).getText()));
        // The state text's parent must be the call-line row, so hiding that row hides the state
        // with it.
        assertEquals(settings.findViewById(R.id.rl_waihu), settings.findViewById(R.id.tv_statewaihu).getParent());
        System.clearProperty("stub.RONG_YING_CALL_HIDDEN");
    }

    /** A bound number not verified yet: the switch turned off and on again asks for the number to verify. */
    @Test
    public void anUnverifiedNumberIsAskedForAgain() throws Exception {
        // Set only around the bind request, so that answer leaves the number unverified; it is
        // cleared before the screen loads.
        System.setProperty("stub.callBindState", "0"); // the line waits for the bound phone's SMS reply
        loggedIn("13120000091");
        // Binds through the API with the login's user id and token, bypassing the popup.
        HomeJobsTest.post("/callproxy/bindPhone", "{\"phone\":\"13120000092\"}", GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
        System.clearProperty("stub.callBindState");
        TwoWayCallActivity a = Robolectric.buildActivity(TwoWayCallActivity.class).setup().get();
        // The modify button's text shows the unverified state once the screen has loaded.
        Session.await(() -> "重新验证".contentEquals(((TextView) a.findViewById(R.id.tv_xiugai)).getText()));
        // Two clicks turn the switch off and then on again; turning it on with an unverified
        // number must reopen the set-up popup.
        a.findViewById(R.id.sb_switch).performClick();
        a.findViewById(R.id.sb_switch).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("设置外呼号码", ((TextView) dialogWith(R.id.tv_phone).findViewById(R.id.tv_haoma)).getText().toString());
    }

    @Test
    public void twoWayCallWaitsForTheCallbackOrOffersTheSetUp() throws Exception {
        loggedIn("13120000043");
        HomeJobsTest.newCustomer("郑十", "13912000043");
        // The call screen reads the cached call mode when it opens, so CALLOUT is set before the
        // screen is built.
        SPUtils.putCache(RuntimeEnvironment.getApplication(), AppGlobalVariable.CALLOUT, 1);
        // The same extras a call start passes: number, type and call id; this test uses type 10
        // and the relay test uses 20.
        Intent call = new Intent().putExtra("phoneNumber", "13912000043").putExtra("type", 10).putExtra("callid", "k1");
        CallRongActivity a = Robolectric.buildActivity(CallRongActivity.class, call).setup().get();
        // Only the prefix is compared, since the text in the parentheses varies.
        Session.await(() -> ((TextView) a.findViewById(R.id.tv_content)).getText().toString().startsWith("未绑定双向外呼号码，请先设置("));
        assertTrue(Session.shown(a, R.id.rl_waihutishi));
        // the error panel alone: the set-up question and the wait are hidden with their panels
        assertTrue(a.findViewById(R.id.tv_setqu).isShown() && !a.findViewById(R.id.tv_title).isShown() && !a.findViewById(R.id.tv_load).isShown());
        // the answer counts down and the window closes itself
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());

        // with an X-number seat too, the start's read of the user's lines keeps the two-way mode
        HomeJobsTest.post("/callproxy/axb/addSeats", "{\"userPhone\":\"13120000049\"}", GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
        HomeJobsTest.post("/callproxy/bindPhone", "{\"phone\":\"13120000044\"}", GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
        // The cache still holds the mode read before the bindings, so it is refreshed now that
        // both lines exist and before the next screen reads it.
        readLines();
        CallRongActivity b = Robolectric.buildActivity(CallRongActivity.class, call).setup().get();
        // With a bound number the waiting panel shows instead of the error panel.
        assertTrue(Session.shown(b, R.id.ll_dengdai));
        assertTrue(b.findViewById(R.id.tv_load).isShown() && !b.findViewById(R.id.tv_set).isShown() && !b.findViewById(R.id.tv_fouqu).isShown());
        // Polls the local TwoCallModel table until a row pairs the customer's number with the line
        // the callback came through.
        Session.await(() -> YunApp.getDaoSession().getTwoCallModelDao().loadAll().stream()
                .anyMatch(m -> "13912000043".equals(m.getPhone()) && "01000000001".equals(m.getXumPhone())));
        // Committed as an "in" call through the line, which oneEntryForTheCall maps to direction
        // 0.
        oneEntryForTheCall("01000000001", "in", "郑十", "13912000043");
    }

    @Test
    public void relayCallDialsTheXNumberOrOffersTheSetUp() throws Exception {
        loggedIn("13120000052");
        HomeJobsTest.newCustomer("周明", "13912000052");
        SPUtils.putCache(RuntimeEnvironment.getApplication(), AppGlobalVariable.CALLOUT, 1);
        Intent call = new Intent().putExtra("phoneNumber", "13912000052").putExtra("type", 20).putExtra("callid", "k2");
        CallRongActivity a = Robolectric.buildActivity(CallRongActivity.class, call).setup().get();
        Session.await(() -> ((TextView) a.findViewById(R.id.tv_content)).getText().toString().startsWith("未开通中转外呼，请先设置中转号码"));
        assertTrue(Session.shown(a, R.id.rl_waihutishi));

        HomeJobsTest.post("/callproxy/axb/addSeats", "{\"userPhone\":\"13120000053\"}", GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
        // an X-number seat alone is a line to call through
        SPUtils.putCache(RuntimeEnvironment.getApplication(), AppGlobalVariable.CALLOUT, 0);
        readLines();
        // Drops the activities started so far, so the next one read after the screen finishes is
        // the dial this screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CallRongActivity b = Robolectric.buildActivity(CallRongActivity.class, call).setup().get();
        assertTrue(Session.shown(b, R.id.ll_dengdai));
        // The relay screen finishes itself after it has stored the pairing and started the dial.
        Session.await(b::isFinishing);
        assertTrue(YunApp.getDaoSession().getTwoCallModelDao().loadAll().stream()
                .anyMatch(m -> "13912000052".equals(m.getPhone()) && "01000000002".equals(m.getXumPhone())));
        // The dial goes to the X-number line, not to the customer's number.
        assertEquals("tel:01000000002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Committed as an "out" call, because the user dialled the line.
        oneEntryForTheCall("01000000002", "out", "周明", "13912000052");
    }

    @Test
    public void riskPromptShowsTheRiskThenDials() {
        Activity login = Session.login("13120000045", "secret1");
        // the company checks numbers before a call, and the risk service marks this one
        System.setProperty("stub.riskNumbers", "13912000045");
        CustomersActionsJobsTest.companyConfig("dong_yun_monthly_rate", "1", PhoneUtil::isDongYhaoma);
        CallUtils.callWithPhone(login, "13912000045", "孙八");
        // Answers the SIM chooser with the first row; dialed returns null here while the risk
        // check is pending, so its result is ignored.
        CallsJobsTest.dialed(0);
        Intent[] risk = new Intent[1];
        // Each poll drains every started activity and keeps the last one aimed at FengHaoActivity,
        // so intents queued before or after it cannot hide it.
        Session.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Builds a ComponentName from the login activity's package and the FengHaoActivity
                // class, then compares it with each intent's component.
                risk[0] = new android.content.ComponentName(login, FengHaoActivity.class).equals(i.getComponent()) ? i : risk[0];
            }
            return risk[0] != null;
        });
        System.clearProperty("stub.riskNumbers");
        System.clearProperty("stub.dong_yun_monthly_rate");
        FengHaoActivity a = Robolectric.buildActivity(FengHaoActivity.class, risk[0]).setup().get();
        Dialog popup = dialogWith(R.id.tv_tishi);
        assertEquals("该号码近期被多次标记，存在封号风险", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("继续拨打", ((TextView) popup.findViewById(R.id.tv_confirm)).getText().toString());
        // Confirming finishes the risk screen and places the call directly with ACTION_CALL on the
        // same number.
        popup.findViewById(R.id.ll_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13912000045", dial.getDataString());
    }

    @Test
    public void thirdPartyCallLimitRefusesAMarkedNumberInAPlainPrompt() {
        // the company limits calls by the third-party risk service, which marks this number
        System.setProperty("stub.riskNumbers", "13912000049");
        Activity login = Session.login("13120000049", "secret1");
        boolean[] stored = {false};
        // Waits for a first config store while the limit is still off, so the change below arrives
        // as a later update and not as the initial state.
        AppFunctionUtils.getPhoneConfig(new com.teldeto.enterprisep.http.RequestListener() {
            @Override public void onSuccess(String json) { stored[0] = true; }
            @Override public void onError(String error) { }
        });
        Session.await(() -> stored[0]);
        // the company turns the limit on after the phone has stored its config: the next read stores the change
        System.setProperty("stub.third_call_limit", "1");
        // A second read picks up the limit; the wait below ends when PhoneUtil.isThirdCallLimit
        // reports it stored.
        AppFunctionUtils.getPhoneConfig(null);
        Session.await(PhoneUtil::isThirdCallLimit);
        CallUtils.callWithPhone(login, "13912000049", "钱九");
        CallsJobsTest.dialed(0);
        // the refusal is shown as the server words it
        Session.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_content) != null
                && "该号码近期被多次标记，存在封号风险，暂不能外呼".contentEquals(((TextView) d.findViewById(R.id.tv_content)).getText())));
        System.clearProperty("stub.riskNumbers");
        System.clearProperty("stub.third_call_limit");
    }

    @Test
    public void bindAndRebindTheXNumberSeat() {
        loggedIn("13120000046");
        XHaoSettingActivity a = Robolectric.buildActivity(XHaoSettingActivity.class).setup().get();
        // Switching on with no seat opens the bind popup after a delay, so a second of looper time
        // runs before the popup is looked up.
        a.findViewById(R.id.sb_switch).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The bind popup is found by its cancel view; the phone field and the confirm button are
        // read from the same popup.
        Dialog popup = dialogWith(R.id.tv_quxiao);
        ((EditText) popup.findViewById(R.id.tv_phone)).setText("13120000047");
        popup.findViewById(R.id.tv_queding).performClick();
        Session.await(() -> "13120000047".contentEquals(((TextView) a.findViewById(R.id.tv_phone)).getText()));
        assertTrue(Session.shown(a, R.id.ll_ybangding));
        // After binding, the rebind action shows and the two other status views stay hidden.
        assertTrue(a.findViewById(R.id.tv_huanbang).isShown() && !a.findViewById(R.id.tv_wtghb).isShown() && !a.findViewById(R.id.tv_shenhe).isShown());

        // Rebinding opens a new popup, which is looked up again and replaces the dismissed one
        // held in the variable.
        Session.tap(a, R.id.tv_huanbang);
        popup = dialogWith(R.id.tv_quxiao);
        ((EditText) popup.findViewById(R.id.tv_phone)).setText("13120000048");
        popup.findViewById(R.id.tv_queding).performClick();
        Session.await(() -> "13120000048".contentEquals(((TextView) a.findViewById(R.id.tv_phone)).getText()));
    }
}
