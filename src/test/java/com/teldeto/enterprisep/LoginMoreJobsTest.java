/*
 * Drives the app's less common login routes end to end against a running server. It covers the
 * bank staff login with its salt upload and settings fetch, the SSO web page on both login screens
 * and its JavaScript bridge callback, the EMM hand-over through a service, an owner registering a
 * company, and an account stopped after it has chosen its company. Shared helpers let a test act
 * as a company administrator: admin() logs a phone in to capture its token and user id and then
 * logs out, and console() posts JSON with those two values as headers. Each test starts and ends
 * logged out, and the after hook resets the three RequestConfig build flags that tests set. Tests
 * that switch a server setting on restore it in a finally block.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppLoginJobsTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.tools.AnRuanService;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;
import com.teldeto.enterprisep.module_phone.activity.PPLoginActivity;
import com.teldeto.enterprisep.newitem.login.activity.ChooseIdentityActivity;
import com.teldeto.enterprisep.newitem.login.activity.CodeAndPasLoginActivity;
import com.teldeto.enterprisep.newitem.login.activity.CodeInputActivity;
import com.teldeto.enterprisep.newitem.login.activity.EnterpriseRegisterActivity;
import com.teldeto.enterprisep.newitem.login.activity.SelectRolesActivity;
import com.teldeto.enterprisep.newitem.login.activity.WelcomeActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.nsh.NshRequestUtils;
import com.teldeto.enterprisep.nsh.SafeAuthActivity;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Further logins: EMM and SSO sign-in, the bank's calls after its login, an owner's company. */
@RunWith(RobolectricTestRunner.class)
public class LoginMoreJobsTest {

    @Before
    public void nobodyLoggedIn() {
        // Logging out first means no session left by an earlier test decides which screen or
        // request path the test meets.
        StartJobsTest.logOut();
    }

    @After
    public void defaultBuild() {
        // RequestConfig's flags are static, so without this reset a bank, EMM or app build chosen
        // here would carry into later tests in the same JVM.
        StartJobsTest.logOut();
        RequestConfig.isApp = false;
        RequestConfig.isEmm = false;
        RequestConfig.isNshBank = false;
    }

    /** How many successful answers on the path the server's log shows, as a tester reads it. */
    static long served(String path) {
        // Counts log lines that name the path between spaces and carry code 10000. For example, a
        // line holding " /teldetoCellPhone/nsh/decodeSalt " and "code":"10000" counts once. A
        // missing or unreadable log yields 0, so a before/after comparison only grows once the log
        // exists.
        try {
            return Files.readAllLines(new File("target/stubserver/server.log").toPath(), StandardCharsets.UTF_8).stream()
                    .filter(l -> l.contains(" " + path + " ") && l.contains("\"code\":\"10000\"")).count();
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void bankStaffLoginUploadsItsSaltAndReadsTheBanksSettings() throws Exception {
        // With the cached bank settings cleared, queryNshConfigData() can only become non-null
        // through this login's own fetch.
        AppGlobalVariable.nshConfigData = null;
        // The administrator saves the bank settings before any login; cycle 12345 and verify 1 are
        // the values asserted afterwards.
        console(admin("13310000002"), "/teldetoCellPhone/nsh/admin/saveConfig", "{\"deviceSwitch\":\"0\","
                + "\"cycle\":\"12345\",\"time\":\"09:00\",\"event\":\"1\",\"openSystemPass\":\"0\",\"verify\":\"1\"}");
        // An ordinary login followed by a logout leaves the staff account existing on the server
        // before the bank form is used.
        Session.login("13310000001", "bank01");
        StartJobsTest.logOut();
        // The bank flag makes the gate screen show the staff-number form that the next lines fill
        // in.
        RequestConfig.isNshBank = true;
        PLoginActivity a = StartJobsTest.gate();
        Session.type(a, R.id.nongshang_etyuangong, "13310000001");
        Session.type(a, R.id.nongshang_etmima, "bank01");
        Session.tap(a, R.id.nongshang_login);
        // The first tap only opens a dialog. Cancelling it stores nshstatus as 0; the default of
        // -1 would mean nothing was stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel).performClick();
        assertEquals(0, (int) SPUtils.getCache(a, "nshstatus", -1));
        // A second tap shows the dialog again, and until it is confirmed nobody is logged in.
        Session.tap(a, R.id.nongshang_login);
        assertTrue(TextUtils.isEmpty(GreenDaoUtils.getLoginUserId()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The salt upload count is taken before the confirmed login, so the await below needs a
        // new upload rather than one from an earlier test.
        long salts = served("/teldetoCellPhone/nsh/decodeSalt");
        Session.tap(a, R.id.nongshang_login);

        // Both conditions are needed: the settings fetch and the salt upload are separate requests
        // that may finish in either order.
        Session.await(() -> NshRequestUtils.queryNshConfigData() != null && served("/teldetoCellPhone/nsh/decodeSalt") > salts);
        assertEquals("12345", NshRequestUtils.queryNshConfigData().getCycle());
        assertEquals("1", NshRequestUtils.getVerify());
        // A main screen that does not finish itself shows the bank session was accepted.
        assertFalse(Robolectric.buildActivity(MainLaunchActivity.class).setup().get().isFinishing());
        // the safe-auth check goes out encrypted under the salt the login uploaded
        SafeAuthActivity safe = Robolectric.buildActivity(SafeAuthActivity.class).setup().get();
        Session.type(safe, R.id.nongshang_etmima, "135790");
        Session.tap(safe, R.id.nongshang_login);
        // As on the login form, the first tap raises a confirm dialog, and the tap after
        // confirming sends the check. Success is judged by a bank user token being stored.
        CallSetupJobsTest.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        Session.tap(safe, R.id.nongshang_login);
        Session.await(() -> !TextUtils.isEmpty(GreenDaoUtils.getNshUserToken()));
    }

    /**
     * Base address shared by the console calls and the hand-built SSO requests.
     */
    static final String SERVER = "https://api.service.example";

    /** An administrator of the stand-in company, signed in on the server (token and user id). */
    static String[] admin(String phone) {
        // The password is "admin" plus the phone's characters from index 9 on; for example,
        // "13310000002" gives "admin02".
        Session.login(phone, "admin" + phone.substring(9));
        // Token and user id are read before logging out, so the caller holds an administrator's
        // credentials while the app itself is logged out.
        String[] signedIn = {GreenDaoUtils.getLoginToken(), GreenDaoUtils.getLoginUserId()};
        StartJobsTest.logOut();
        return signedIn;
    }

    /** What the administrator sends from the company's web console. */
    static String console(String[] admin, String path, String json) throws Exception {
        // admin[0] goes out as the token header and admin[1] as the userId header, in the order
        // admin() returns them.
        return postJson(SERVER + path, json, "token", admin[0], "userId", admin[1]);
    }

    /**
     * Sends a synchronous OkHttp POST. Headers come as name/value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException at headers[i + 1].
     */
    static String postJson(String url, String json, String... headers) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.parse("application/json")));
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        // try-with-resources closes the response after the body is read, and the body text is
        // returned whatever the HTTP status.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    static String get(String url) throws Exception {
        // A plain synchronous GET, used to fetch the HTML of the page the web view was told to
        // load.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** Whether a text view in the window or in a shown popup reads the text. */
    static boolean showsText(android.view.View v, String text) {
        // Matching uses contains, so a longer text holding the message also counts. The search
        // then walks the children depth-first.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean showsText(android.app.Activity a, String text) {
        // Dialogs are searched first because a popup is its own window, outside the activity's
        // decor view. Dismissed dialogs still in the shown list are skipped by isShowing.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && showsText(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return showsText(a.getWindow().getDecorView(), text);
    }

    @Test
    public void ssoPageServedForTheCompanyLogsTheUserIn() throws Exception {
        // The account is created and logged out again, so only the SSO callback can log it back
        // in.
        Session.login("13310000021", "pass21");
        StartJobsTest.logOut();
        String[] admin = admin("13310000020");
        // SSO is switched on for the administrator's company; the finally block turns it off so
        // later tests see the normal login.
        console(admin, "/teldetoCellPhone/initial/admin/sso", "{\"sso\":\"1\"}");
        try {
            PLoginActivity a = Robolectric.buildActivity(PLoginActivity.class).setup().get();
            // The web view is taken as the first child of vb_login.
            android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.vb_login)).getChildAt(0);
            Session.await(() -> Session.shown(a, R.id.vb_login) && shadowOf(page).getLastLoadedUrl() != null);
            String url = shadowOf(page).getLastLoadedUrl();
            String html = get(url);
            // The page must define loginCheck and call $App.loginCallback, the two names the app
            // and the page rely on.
            assertTrue(html.contains("loginCheck") && html.contains("$App.loginCallback"));
            // This is the object the activity registered under $App, which the page's script
            // calls.
            PLoginActivity.JsJavaBridge app = (PLoginActivity.JsJavaBridge) shadowOf(page).getJavascriptInterface("$App");
            // what the page's script sends on submit: the device fields loginCheck got and the account as typed
            String device = SERVER + "/sso/login";
            String fields = "{\"imei\":\"" + Session.IMEI + "\",\"channelId\":\"TELDETO_PHONE\",\"phone\":\"13310000021\"";
            // A wrong-password answer from the server must show the error text and leave nobody
            // logged in.
            app.loginCallback(postJson(device, fields + ",\"password\":\"wrong\"}"));
            Session.await(() -> showsText(a, "账号或密码错误"));
            assertTrue(TextUtils.isEmpty(GreenDaoUtils.getLoginUserId()));
            app.loginCallback(postJson(device, fields + ",\"password\":\"pass21\"}"));

            // The same callback with the right password must end in a stored login for the typed
            // phone.
            Session.await(() -> !TextUtils.isEmpty(GreenDaoUtils.getLoginUserId()));
            assertEquals("13310000021", GreenDaoUtils.getLoginModel().getPhone());
        } finally {
            console(admin, "/teldetoCellPhone/initial/admin/sso", "{\"sso\":\"0\"}");
        }
    }

    /** The SSO page on the quick-login screen answers through the bridge, which runs on the web view's own thread. */
    @Test
    public void ssoPageOnTheQuickLoginAnswersFromTheBridgeThread() throws Exception {
        String[] admin = admin("13310000022");
        console(admin, "/teldetoCellPhone/initial/admin/sso", "{\"sso\":\"1\"}");
        // With the domain table emptied, the gate screen has to look up the company's pages again.
        YunApp.getDaoSession().getHttpDomainDao().deleteAll(); // as 退出登录 leaves it
        try {
            PLoginActivity gate = Robolectric.buildActivity(PLoginActivity.class).setup().get();
            android.webkit.WebView gatePage = (android.webkit.WebView) ((ViewGroup) gate.findViewById(R.id.vb_login)).getChildAt(0);
            Session.await(() -> shadowOf(gatePage).getLastLoadedUrl() != null); // the lookup stored the SSO page
            // The quick-login screen is built only after the gate's lookup finished, so it finds
            // the stored SSO page.
            PPLoginActivity a = Robolectric.buildActivity(PPLoginActivity.class).setup().get();
            android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.vb_login)).getChildAt(0);
            shadowOf(page).performSuccessfulPageLoadClientCallbacks(); // the page loads, as on the phone
            // The page is reloaded and the main looper run, so that work posted to the main thread
            // by the load has finished before the bridge is read.
            page.loadUrl(shadowOf(page).getLastLoadedUrl());
            ShadowLooper.idleMainLooper();
            PPLoginActivity.JsJavaBridge app = (PPLoginActivity.JsJavaBridge) shadowOf(page).getJavascriptInterface("$App");
            String answer = postJson(SERVER + "/sso/login", "{\"imei\":\"" + Session.IMEI
                    + "\",\"channelId\":\"TELDETO_PHONE\",\"phone\":\"13310000022\",\"password\":\"wrong\"}");
            // The callback runs on a separate thread that is joined, as a web view would call it.
            // The await below passes only if the activity gets the result onto the UI from there.
            Thread bridge = new Thread(() -> app.loginCallback(answer));
            bridge.start();
            bridge.join();

            Session.await(() -> showsText(a, "账号或密码错误"));
        } finally {
            console(admin, "/teldetoCellPhone/initial/admin/sso", "{\"sso\":\"0\"}");
        }
    }

    /** Waits until the program opens the screen (without building it). */
    static void opens(Class<?> screen) {
        // Intents from AppLoginJobsTest.next() are drained until one names the screen. Intents for
        // other screens are consumed and dropped, and while none matches the await tries again.
        Session.await(() -> {
            Intent i = AppLoginJobsTest.next();
            while (i != null && !screen.getName().equals(i.getComponent().getClassName())) {
                i = AppLoginJobsTest.next();
            }
            return i != null;
        });
    }

    @Test
    public void emmSignInLogsInWithTheTokenTheEmmHandsOver() {
        Session.login("13310000030", "pass30");
        String emmToken = GreenDaoUtils.getLoginToken();
        StartJobsTest.logOut();
        // The EMM flag makes the welcome screen act on the emm_* extras of its launch intent.
        RequestConfig.isEmm = true;
        Intent launch = new Intent().putExtra("emm_ssotoken", emmToken).putExtra("emm_username", "13310000030")
                .putExtra("emm_deviceid", Session.IMEI);
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services without a component are skipped until the explicit one appears. That
        // service is then created and started by hand, because Robolectric does not run started
        // services itself.
        while (service.getComponent() == null) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(AnRuanService.class, service).create().startCommand(0, 1);

        opens(MainLaunchActivity.class);
        assertEquals("13310000030", GreenDaoUtils.getLoginModel().getPhone());
        // The login must end with a token of its own; keeping the EMM's token unchanged would fail
        // this check.
        assertNotEquals(emmToken, GreenDaoUtils.getLoginToken());
    }

    @Test
    public void anOwnerRegistersANewCompany() {
        // Owner registration runs through the app build's code-input and role screens.
        RequestConfig.isApp = true;
        Session.device();
        CodeInputActivity code = AppLoginJobsTest.askCode("13310000040");
        AppLoginJobsTest.enterCode(code, Session.smsCode("13310000040"));
        Session.tap(follow(SelectRolesActivity.class), R.id.registered_enterprise);
        EnterpriseRegisterActivity reg = follow(EnterpriseRegisterActivity.class);
        Session.type(reg, R.id.enterprise_edit_company, "新创公司");
        Session.type(reg, R.id.enterprise_edit_name, "创始人");
        Session.tap(reg, R.id.enterprise_next_login);
        Session.type(reg, R.id.enterprise_edit_pass, "boss40");
        Session.type(reg, R.id.enterprise_edit_pass_again, "boss40");
        Session.tap(reg, R.id.enterprise_login);

        opens(MainLaunchActivity.class);
        // The logged-in model's company must differ from 10001; the identity chooser below then
        // confirms the new company's name.
        assertNotEquals("10001", GreenDaoUtils.getLoginModel().getCompany());
        ChooseIdentityActivity switchTo = Robolectric.buildActivity(ChooseIdentityActivity.class, new Intent()
                .putExtra("phone", "13310000040").putExtra("userId", GreenDaoUtils.getLoginUserId()).putExtra("type", 1)).setup().get();
        Session.await(() -> "新创公司".equals(StartJobsTest.text(switchTo, R.id.tv_company)));
    }

    @Test
    public void aConfigErrorAfterChoosingTheCompanyLogsOut() throws Exception {
        String[] admin = admin("13310000051");
        // The staff user is created and its id kept, because the stop request names the user by
        // id.
        AppLoginJobsTest.user("13310000050", "pass50");
        String user = GreenDaoUtils.getLoginUserId();
        StartJobsTest.logOut();
        CodeAndPasLoginActivity a = Robolectric.buildActivity(CodeAndPasLoginActivity.class).setup().get();
        // pass_login switches the screen to the password mode that edit_pass and code_login then
        // use.
        Session.tap(a, R.id.pass_login);
        Session.type(a, R.id.edit_phone, "13310000050");
        Session.type(a, R.id.edit_pass, "pass50");
        Session.tap(a, R.id.code_login);
        AppLoginJobsTest.agree();
        ChooseIdentityActivity choose = follow(ChooseIdentityActivity.class);
        // Waiting for the list to fill means the confirm below has a company to choose.
        Session.await(() -> ((android.widget.ListView) choose.findViewById(R.id.rv_chooose_identity)).getCount() > 0);
        String stop = "/teldetoCellPhone/phone/control/admin/stop";
        // Phone access is stopped only after the list has loaded, so it is the step after choosing
        // the company that meets the refusal.
        console(admin, stop, "{\"userId\":\"" + user + "\",\"stopped\":\"1\"}");
        try {
            Session.tap(choose, R.id.tv_confirm);
            Session.await(() -> "手机端已停用，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
            // On that refusal the app must log out and empty the HTTP domain table.
            assertTrue(TextUtils.isEmpty(GreenDaoUtils.getLoginUserId()));
            assertEquals(0, YunApp.getDaoSession().getHttpDomainDao().count());
        } finally {
            // Phone access is restored even if the asserts fail, so the account stays usable on
            // later runs.
            console(admin, stop, "{\"userId\":\"" + user + "\",\"stopped\":\"0\"}");
        }
    }
}
