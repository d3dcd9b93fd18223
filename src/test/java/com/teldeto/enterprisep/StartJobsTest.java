/*
 * Drives the program's start-up screens under Robolectric: the welcome screen's consent dialog,
 * the boot agreement pages, the EMM launch, the PLoginActivity gate with its account, bank and SSO
 * paths, password reset and change, and binding or creating a company. Most tests call
 * Session.login first so the server knows the account, log out, then work the screens by typed
 * text and taps, polling the main looper with Session.await until the server's answer shows. The
 * logged-in user and the RequestConfig build flags are static and outlive a test's application, so
 * every test is wrapped by a logout before and a logout plus flag reset after. The package-private
 * static helpers give tests a gate already past its IMEI lookup, a logged-out phone, six-box code
 * entry and a wait for a fresh SMS code.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppLoginJobsTest.follow;
import static com.teldeto.enterprisep.AppLoginJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.LauncherTimerUtil;
import com.teldeto.enterprisep.common.tools.AnRuanService;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.module.activity.login.ResetPasswordActivity;
import com.teldeto.enterprisep.module.me.SettingActivity;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;
import com.teldeto.enterprisep.module_phone.activity.PPLoginActivity;
import com.teldeto.enterprisep.newitem.login.activity.BindCompanyActivity;
import com.teldeto.enterprisep.newitem.login.activity.BootProtocolActivity;
import com.teldeto.enterprisep.newitem.login.activity.ChangeCompanyActivity;
import com.teldeto.enterprisep.newitem.login.activity.WelcomeActivity;
import com.teldeto.enterprisep.newitem.login.activity.XieyiZhanShiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** Consent, boot agreement, EMM, the login gate, bank login, passwords, company. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The program's caches are static and outlive one test's application. */
    @Before
    public void nobodyLoggedIn() {
        // Runs before every test so each one starts at the login gate, not with a user an earlier
        // test left logged in.
        logOut();
    }

    @After
    public void defaultBuild() {
        // Clears this test's login too, so nothing a test logged in reaches the next test's
        // set-up.
        logOut();
        // Each of these static build flags is switched on by some test here, and would otherwise
        // change the next test's screens.
        RequestConfig.isApp = false;
        RequestConfig.isEmm = false;
        RequestConfig.isNshBank = false;
    }

    static String text(Activity a, int id) {
        // Searching the decor view finds the id anywhere in the window; a view that is not a
        // TextView throws ClassCastException, and an absent id throws NullPointerException.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Taking any root lets tests read a message inside one panel, such as fl_fogetpassword's
        // tv_toast, when the activity holds more than one view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The login screen with its form, as the IMEI's domain lookup leaves it. */
    static PLoginActivity gate() {
        // The phone's IMEI and permissions must exist before the activity starts, since its lookup
        // runs during setup.
        Session.device();
        PLoginActivity a = Robolectric.buildActivity(PLoginActivity.class).setup().get();
        // Both must hold: the IMEI text proves the lookup ran with this phone's IMEI, and
        // rl_layout showing means the form is ready for input.
        Session.await(() -> text(a, R.id.tv_imei).contains(Session.IMEI) && Session.shown(a, R.id.rl_layout));
        return a;
    }

    /** Logs the user out on this phone, as the Settings' logout leaves it. */
    static void logOut() {
        // The database rows go first, then the caches, so GreenDaoUtils' getters cannot keep
        // answering with the deleted user.
        YunApp.getDaoSession().getLoginModelDao().deleteAll();
        GreenDaoUtils.clearAllCache();
        AppGlobalVariable.isLoginSuccess = false;
    }

    static void enterCode(View boxesView, String code) {
        ViewGroup boxes = (ViewGroup) boxesView;
        // Expects at least six child EditTexts, one character each: "123456" puts "1" in box 0
        // through "6" in box 5; a shorter code throws StringIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    static void waitForCode(String phone, String before, Runnable ask) {
        // before is the code the log held before asking, so the wait ends only on a new code; when
        // before is null, any logged code for the phone ends it.
        ask.run();
        Session.await(() -> Session.smsCode(phone) != null && !Session.smsCode(phone).equals(before));
    }

    @Test
    public void loginGateShowsTheImeiAndAsksForTheAccount() {
        PLoginActivity a = gate();
        // the form shows alone: the IMEI panel and the slide bar stay hidden with their panels
        assertTrue(!a.findViewById(R.id.tv_imei).isShown() && !a.findViewById(R.id.sb_verification).isShown());
        // Tapping next with et_phone still empty.
        Session.tap(a, R.id.tv_next);

        // Read straight after the tap, with no wait, so this message must come from the screen
        // itself, before any server request.
        assertEquals("请输入账号", text(a, R.id.tv_toast));
        // 点击重试 looks the IMEI up again: the IMEI panel shows and the form hides with rl_layout
        a.findViewById(R.id.tv_chongshi).performClick();
        assertTrue(a.findViewById(R.id.tv_imei).isShown() && !a.findViewById(R.id.et_phone).isShown());
        // the lookup answers and 请输入账号 goes, both on this window
        Session.await(() -> Session.shown(a, R.id.tv_chongshi));
        Session.messageGone(a.findViewById(R.id.tv_toast));
    }

    @Test
    public void appFirstRunAsksForConsentThenOpensTheLogin() {
        // Set before the welcome screen is built, so it takes the first-run consent path; the
        // tear-down clears it.
        RequestConfig.isApp = true;
        Session.device();
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The latest dialog is the consent dialog the welcome screen opened during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_set).performClick();

        // "show" under isFirst marks the consent as given; the declining test checks the key stays
        // unset.
        assertEquals("show", SPUtils.get(w, "isFirst", ""));
        // Routing may be posted rather than run at once, so the test polls the looper until the
        // welcome screen finishes.
        Session.await(w::isFinishing);
        assertEquals(PPLoginActivity.class.getName(), next().getComponent().getClassName());
        // The privacy page is built on its own with type "yinsi", and only non-empty text is
        // asserted.
        XieyiZhanShiActivity policy = Robolectric.buildActivity(XieyiZhanShiActivity.class,
                new Intent().putExtra("type", "yinsi")).setup().get();
        assertTrue(text(policy, R.id.tv_t1).length() > 0);
    }

    @Test
    public void decliningTheConsentClosesTheApp() {
        RequestConfig.isApp = true;
        Session.device();
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fou).performClick();

        assertTrue(w.isFinishing());
        // The empty default proves declining wrote nothing under isFirst.
        assertEquals("", SPUtils.get(w, "isFirst", ""));
    }

    @Test
    public void bootAgreementShowsTheChannelTextsAndOpensTheLogin() {
        Session.device();
        LauncherTimerUtil.startBootProtocolActivity(RuntimeEnvironment.getApplication(), "20");
        BootProtocolActivity policy = follow(BootProtocolActivity.class);
        Session.tap(policy, R.id.tv_next);
        BootProtocolActivity agreement = follow(BootProtocolActivity.class);
        // The page's web view is the first child of tenct_web; its agreement text is loaded as
        // data with a base URL, not by address.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) agreement.findViewById(R.id.tenct_web)).getChildAt(0);
        // The agreement text arrives after a server answer, so each poll checks that data was
        // loaded and that it holds 用户协议.
        Session.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("用户协议"));
        Session.tap(agreement, R.id.tv_tongyi);

        // Agreeing must have set the flag FileUtil reports before the login screen is asserted to
        // open.
        assertTrue(FileUtil.isExfitLoginType());
        follow(PLoginActivity.class);
    }

    @Test
    public void disagreeingToTheBootAgreementClosesIt() {
        Session.device();
        BootProtocolActivity agreement = Robolectric.buildActivity(BootProtocolActivity.class,
                new Intent().putExtra("type", "10")).setup().get();
        // The disagree button on a page opened directly with type "10".
        Session.tap(agreement, R.id.tv_butongyi);

        assertTrue(agreement.isFinishing());
        assertEquals(null, next());
    }

    @Test
    public void emmBuildHandsTheSsoExtrasToAnRuanService() {
        RequestConfig.isEmm = true;
        Session.device();
        // The SSO extras the launching app hands over, with this phone's IMEI as the device id.
        Intent launch = new Intent().putExtra("emm_ssotoken", "t1").putExtra("emm_username", "13110000020")
                .putExtra("emm_deviceid", Session.IMEI);
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        // Runs work the welcome screen posted during setup, so the service start is queued before
        // it is read.
        ShadowLooper.idleMainLooper();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips started-service intents without a component; if none has one, service becomes null
        // and the test fails with NullPointerException.
        while (service.getComponent() == null) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals(AnRuanService.class.getName(), service.getComponent().getClassName());
        assertEquals("t1", service.getStringExtra("emm_ssotoken"));
        assertEquals("13110000020", service.getStringExtra("emm_username"));
    }

    @Test
    public void bankStaffLogsInAfterAcceptingTheAgreement() {
        // Registers the account with this password on the server, then logs out to come back to a
        // bare gate.
        Session.login("13110000030", "bank30");
        logOut();
        // Set before the gate is built so the login screen shows the bank's staff form.
        RequestConfig.isNshBank = true;
        PLoginActivity a = gate();
        Session.tap(a, R.id.nongshang_login);
        // Tapping login with both fields empty asks for the staff number first.
        assertEquals("请输入员工号", text(a, R.id.tv_toast));
        Session.type(a, R.id.nongshang_etyuangong, "13110000030");
        Session.type(a, R.id.nongshang_etmima, "bank30");
        Session.tap(a, R.id.nongshang_login);
        // The second tap opens a dialog; confirming it accepts the agreement, and the third tap
        // then logs in.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Session.tap(a, R.id.nongshang_login);

        // Login counts as done once a user id is stored; the phone check then ties it to this
        // account.
        Session.await(() -> !TextUtils.isEmpty(GreenDaoUtils.getLoginUserId()));
        assertEquals("13110000030", GreenDaoUtils.getLoginModel().getPhone());
        // Waiting for the message to hide keeps its timer thread's post out of the next test.
        Session.messageGone(a.findViewById(R.id.tv_toast));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // Creates the account with the password the reset will replace.
        Session.login("13110000040", "old040");
        logOut();
        PLoginActivity a = gate();
        Session.type(a, R.id.et_phone, "13110000040");
        Session.tap(a, R.id.tv_next);
        // The forgotten-password link shows only after the server answered the next step for this
        // phone.
        Session.await(() -> Session.shown(a, R.id.tv_forget_password));
        Session.tap(a, R.id.tv_forget_password);
        View forget = a.findViewById(R.id.fl_fogetpassword);
        // the phone step shows no code boxes until the code is sent
        assertTrue(forget.isShown() && !forget.findViewById(R.id.forget_yzm_rel).isShown());
        // Session.smsCode runs before asking, so the wait needs the code this request issued;
        // performClick does not idle the looper, so this runnable does.
        waitForCode("13110000040", Session.smsCode("13110000040"), () -> {
            forget.findViewById(R.id.tv_code).performClick();
            ShadowLooper.idleMainLooper();
        });
        // each message (发送成功, then the two below) goes before the next shows
        View toast = forget.findViewById(R.id.tv_toast);
        // 发送成功 must show and hide before the next message, or the mismatch check could read the
        // old text.
        Session.await(() -> toast.getVisibility() == View.VISIBLE);
        Session.messageGone(toast);
        enterCode(forget.findViewById(R.id.forget_verify_edit_text), Session.smsCode("13110000040"));
        ((EditText) forget.findViewById(R.id.et_password)).setText("new040");
        ((EditText) forget.findViewById(R.id.et_password_two)).setText("new041");
        forget.findViewById(R.id.tv_confirm).performClick();
        // Read at once after the click: the screen compares the two passwords itself.
        assertEquals("两次密码不一致", text(forget, R.id.tv_toast));
        Session.messageGone(toast);
        ((EditText) forget.findViewById(R.id.et_password_two)).setText("new040");
        forget.findViewById(R.id.tv_confirm).performClick();
        // The reset is done when the login panel shows again.
        Session.await(() -> Session.shown(a, R.id.rl_login));
        Session.tap(a, R.id.tv_login);

        Session.await(() -> !TextUtils.isEmpty(GreenDaoUtils.getLoginUserId()));
        // 密码已重置 goes too
        Session.messageGone(toast);
    }

    @Test
    public void passwordIsChangedFromTheSettings() {
        Session.login("13110000050", "old050");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Session.tap(settings, R.id.rl_xiugaimima);
        ResetPasswordActivity r = follow(ResetPasswordActivity.class);
        Session.tap(r, R.id.tv_reset);
        // A tap on the empty form shows the reset_password string as a toast.
        assertEquals(r.getString(R.string.reset_password), ShadowToast.getTextOfLatestToast());
        Session.type(r, R.id.et_password, "old050");
        Session.type(r, R.id.et_new_password, "new050");
        Session.type(r, R.id.et_two_new_password, "new050");
        Session.tap(r, R.id.tv_reset);
        // The screen finishes only when the server accepted the change.
        Session.await(r::isFinishing);

        // the settings' logout, from 设置 opened anew: it ends itself, and the next launch's login screen stays open
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Session.tap(out, R.id.tv_out);
        assertTrue(out.isFinishing());
        // After logout, a new launch must route to a login screen that stays open rather than one
        // that closes at once.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(!follow(PLoginActivity.class).isFinishing());
        // Logging in with the new password proves the server stored it.
        Session.login("13110000050", "new050");
    }

    @Test
    public void joiningACompanyWaitsForItsApproval() {
        Session.login("13110000060", "pass60");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Session.tap(settings, R.id.rl_qiyebind);
        BindCompanyActivity b = follow(BindCompanyActivity.class);
        // The bind form shows once the screen has loaded its state from the server.
        Session.await(() -> Session.shown(b, R.id.ll_normal));
        assertEquals("绑定企业", text(b, R.id.company_title));
        // The code is read fresh, so it is the one this bind request issued.
        waitForCode("13110000060", Session.smsCode("13110000060"), () -> Session.tap(b, R.id.company_code_login));
        Session.await(() -> Session.shown(b, R.id.rela_two)); // the code entry shows, as a user waits for it
        enterCode(b.findViewById(R.id.company_verify_edit_text), Session.smsCode("13110000060"));
        // update_linear shows only after the server accepted the entered code.
        Session.await(() -> Session.shown(b, R.id.update_linear));
        // the company-name step shows no voice-code link or countdown
        assertTrue(!b.findViewById(R.id.company_yzm_rel).isShown());
        Session.type(b, R.id.company_edit_pass_again, "10001");
        Session.tap(b, R.id.company_pass_login_again);

        Session.await(() -> Session.shown(b, R.id.rl_pending));
        assertTrue(text(b, R.id.tv_apply_hint).contains("正在审核"));
        // Joining stores the pending state on the local login model as well as showing it.
        assertEquals("Pending", GreenDaoUtils.getLoginModel().getBindState());
    }

    @Test
    public void creatingACompanyWaitsForItsApproval() {
        Session.login("13110000070", "pass70");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Session.tap(settings, R.id.rl_qiehaun);
        ChangeCompanyActivity c = follow(ChangeCompanyActivity.class);
        Session.await(() -> Session.shown(c, R.id.ll_normal));
        // Asks for the code as the bind test does, through the company_code_login button.
        waitForCode("13110000070", Session.smsCode("13110000070"), () -> Session.tap(c, R.id.company_code_login));
        // the code is asked for the step its check names, not a login's
        assertTrue(AppsJobsTest.serverLog().contains("SMS code for 13110000070 (UpgradeCompanyUser)"));
        Session.await(() -> Session.shown(c, R.id.rela_two)); // the code entry shows, as a user waits for it
        enterCode(c.findViewById(R.id.company_verify_edit_text), Session.smsCode("13110000070"));
        Session.await(() -> Session.shown(c, R.id.update_linear));
        assertTrue(!c.findViewById(R.id.company_yzm_rel).isShown());
        Session.type(c, R.id.company_edit_pass_again, "新公司");
        Session.tap(c, R.id.company_pass_login_again);

        // Unlike joining, creating closes the screen, and the pending state is checked in the
        // stored login.
        Session.await(c::isFinishing);
        assertEquals("Pending", GreenDaoUtils.getLoginModel().getBindState());
    }

    /** The answer the SSO page receives from the server when the user signs in there. */
    static String ssoAnswer(String phone, String password) throws Exception {
        // Built by concatenation, so the phone and password must hold no quote or backslash; the
        // password is DES-encrypted as the login request expects it.
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"" + DESUtil.encrypt(password) + "\"}";
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://api.service.example/teldetoCellPhone/login/loginWithPassword")
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.parse("application/json"))).build();
        // Executed synchronously on the test thread; try-with-resources closes the response after
        // its body is read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void ssoPageLogsTheUserInThroughTheBridge() throws Exception {
        Session.login("13110000080", "pass80");
        logOut();
        PLoginActivity a = gate();
        // The SSO page's web view is the first child of vb_login.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.vb_login)).getChildAt(0);
        // The bridge the screen registered under "$App"; calling loginCallback directly plays the
        // page handing over the server's answer.
        PLoginActivity.JsJavaBridge app = (PLoginActivity.JsJavaBridge) shadowOf(page).getJavascriptInterface("$App");
        app.loginCallback(ssoAnswer("13110000080", "pass80"));

        // The bridge's login finishes asynchronously, so the test waits for a stored user id
        // before checking the phone.
        Session.await(() -> !TextUtils.isEmpty(GreenDaoUtils.getLoginUserId()));
        assertEquals("13110000080", GreenDaoUtils.getLoginModel().getPhone());
    }
}
