/*
 * Robolectric tests of the login, registration and company selection screens in the isApp build.
 * The @Before and @After methods turn RequestConfig.isApp on for each test and back off after
 * logging out; user creates an account by logging in once with isApp off. Helpers drive the
 * screens: follow drains started-activity intents until the wanted screen and builds it, agree
 * accepts the terms dialog, and enterCode fills six boxes. askCode requests an SMS code and
 * registers an unknown phone through the prompt. Tests read the stored login back through
 * GreenDaoUtils.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.module_phone.activity.PPLoginActivity;
import com.teldeto.enterprisep.newitem.login.activity.ChooseIdentityActivity;
import com.teldeto.enterprisep.newitem.login.activity.CodeAndPasLoginActivity;
import com.teldeto.enterprisep.newitem.login.activity.CodeInputActivity;
import com.teldeto.enterprisep.newitem.login.activity.EnterpriseRegisterActivity;
import com.teldeto.enterprisep.newitem.login.activity.ForgetPassActivity;
import com.teldeto.enterprisep.newitem.login.activity.SaleRegisterActivity;
import com.teldeto.enterprisep.newitem.login.activity.SelectDepartmentActivity;
import com.teldeto.enterprisep.newitem.login.activity.SelectRolesActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;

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


/** The app build's (isApp) logins, registration and company identity. */
@RunWith(RobolectricTestRunner.class)
public class AppLoginJobsTest {

    @Before
    public void appBuild() {
        // Set before Session.device so the device setup already runs with the app build chosen.
        RequestConfig.isApp = true;
        Session.device();
    }

    /** A user registered on a work phone, then the app build again. */
    static void user(String phone, String password) {
        // The account is made with isApp off, and isApp is restored afterwards so the rest of the
        // test still runs in the app build.
        RequestConfig.isApp = false;
        Session.login(phone, password);
        RequestConfig.isApp = true;
    }

    @After
    public void deviceBuild() {
        // Logs out before isApp is reset, so the next test starts logged out.
        StartJobsTest.logOut();
        RequestConfig.isApp = false;
    }

    static Intent next() {
        // Returns and removes the next started-activity intent that Robolectric recorded, or null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen the program opens and builds it. */
    static <T extends Activity> T follow(Class<T> screen) {
        // A one-element array lets the lambda hand the found intent out, since captured locals
        // must be effectively final.
        Intent[] seen = new Intent[1];
        Session.await(() -> {
            Intent i = next();
            // Intents for other screens are consumed and discarded, so intents queued ahead of the
            // wanted screen can't be read afterwards.
            while (i != null && !i.getComponent().getClassName().equals(screen.getName())) {
                i = next();
            }
            seen[0] = i;
            return i != null;
        });
        // Building with the captured intent gives the screen the extras the program put on it;
        // setup runs it through its start-up lifecycle.
        return Robolectric.buildActivity(screen, seen[0]).setup().get();
    }

    /** Agrees to the terms in the popup the login button shows. */
    static void agree() {
        // Takes the latest dialog shown, which must be the terms popup; idling the main looper
        // lets the work the click posted run.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ll_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void enterCode(Activity a, String code) {
        ViewGroup boxes = a.findViewById(R.id.verify_edit_text);
        // Exactly six boxes, one character each; a code shorter than six characters makes
        // substring throw.
        for (int i = 0; i < 6; i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** Asks for an SMS code on the phone-and-code screen and returns the code screen. */
    static CodeInputActivity askCode(String phone) {
        CodeAndPasLoginActivity a = Robolectric.buildActivity(CodeAndPasLoginActivity.class).setup().get();
        Session.type(a, R.id.edit_phone, phone);
        // String.valueOf turns a null code into "null", so before can be compared even when no
        // code has been sent yet.
        String before = String.valueOf(Session.smsCode(phone));
        Session.tap(a, R.id.code_login);
        agree();
        // Waits until either a new code arrives, for a known phone, or the register prompt
        // appears, for an unknown one.
        Session.await(() -> !before.equals(String.valueOf(Session.smsCode(phone))) || prompt() != null);
        // An unchanged code means the prompt appeared instead of a code.
        if (before.equals(String.valueOf(Session.smsCode(phone)))) {
            // an unknown phone: the prompt offers to register, with its two buttons alone
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(!d.findViewById(R.id.update_version).isShown() && !d.findViewById(R.id.dialog_confirm_three).isShown());
            prompt().performClick();
            // Clicking the prompt's confirm sends the registration code, so the wait for a new
            // code is repeated.
            Session.await(() -> !before.equals(String.valueOf(Session.smsCode(phone))));
        }
        return follow(CodeInputActivity.class);
    }

    static android.view.View prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is closed; otherwise that dialog's
        // confirm button.
        return d != null && d.isShowing() ? d.findViewById(R.id.dialog_confirm) : null;
    }

    @Test
    public void oneKeyLoginFallsBackToThePhoneLogin() {
        PPLoginActivity a = Robolectric.buildActivity(PPLoginActivity.class).setup().get();
        // The main looper is run 1600 ms ahead so that delayed work posted to it can fire before
        // the checks.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);

        // The first started screen must be the phone login, and the one-key screen must have
        // closed itself.
        assertEquals(CodeAndPasLoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneAndPasswordLoginThenChooseTheCompany() {
        // The account exists before the test, so the app-build login sees a known phone.
        user("13110000001", "pass01");
        CodeAndPasLoginActivity a = Robolectric.buildActivity(CodeAndPasLoginActivity.class).setup().get();
        // the code login, under its own title, shows no password field and no password links until 密码登录 is chosen
        assertEquals("手机号登录/注册", StartJobsTest.text(a, R.id.tv_title_biaoti));
        assertFalse(a.findViewById(R.id.edit_pass).isShown() || a.findViewById(R.id.forget_pass).isShown());
        Session.tap(a, R.id.pass_login);
        assertTrue(a.findViewById(R.id.edit_pass).isShown() && a.findViewById(R.id.forget_pass).isShown());
        Session.type(a, R.id.edit_phone, "13110000001");
        Session.type(a, R.id.edit_pass, "pass01");
        Session.tap(a, R.id.code_login);
        agree();

        ChooseIdentityActivity choose = follow(ChooseIdentityActivity.class);
        // After login, the appUser preference holds the phone.
        assertTrue(appUser().contains("13110000001"));
        // The list fills asynchronously, so confirm is tapped only once it holds at least one
        // company.
        Session.await(() -> choose.findViewById(R.id.rv_chooose_identity) != null
                && ((android.widget.ListView) choose.findViewById(R.id.rv_chooose_identity)).getCount() > 0);
        Session.tap(choose, R.id.tv_confirm);
        follow(MainLaunchActivity.class);
        // Confirming leaves this phone as the stored login.
        assertEquals("13110000001", GreenDaoUtils.getLoginModel().getPhone());
    }

    /** 密码登录 of an unregistered phone: the prompt's 去注册 sends the registration code and opens the code screen. */
    @Test
    public void passwordLoginOfAnUnregisteredPhoneOffersToRegister() {
        CodeAndPasLoginActivity a = Robolectric.buildActivity(CodeAndPasLoginActivity.class).setup().get();
        Session.tap(a, R.id.pass_login);
        Session.type(a, R.id.edit_phone, "13453000001");
        Session.type(a, R.id.edit_pass, "pass01");
        Session.tap(a, R.id.code_login);
        agree();
        // An unregistered phone gets the prompt instead of a login.
        Session.await(() -> prompt() != null);
        prompt().performClick();
        // The code screen learns why it was opened from its "message" extra.
        assertEquals("用户未注册", follow(CodeInputActivity.class).getIntent().getStringExtra("message"));
        // A non-null code shows that the registration SMS was sent.
        assertTrue(Session.smsCode("13453000001") != null);
    }

    /** 切换企业: tapping a company and leaving without 确定 keeps the login and its data. */
    @Test
    public void leavingTheCompanySwitchWithoutConfirmingKeepsTheLogin() {
        user("13453000002", "pass02");
        ChooseIdentityActivity choose = Robolectric.buildActivity(ChooseIdentityActivity.class, new Intent()
                .putExtra("phone", "13453000002").putExtra("userId", GreenDaoUtils.getLoginUserId()).putExtra("type", 1)).setup().get();
        android.widget.ListView list = choose.findViewById(R.id.rv_chooose_identity);
        Session.await(() -> list.getCount() > 0);
        // getView builds a row outside the list and clicks it, choosing the first company without
        // confirming.
        list.getAdapter().getView(0, null, list).performClick();
        Session.tap(choose, R.id.iv_left);
        assertTrue(choose.isFinishing());
        // the stored login stays, so the next start needs no new login
        assertEquals(1, YunApp.getDaoSession().getLoginModelDao().count());
    }

    private static String appUser() {
        // Read through SPUtils with an empty string as the default when nothing stored it.
        return (String) SPUtils.getCache(RuntimeEnvironment.getApplication(), "appUser", "");
    }

    @Test
    public void passwordLoginWithAShortPhoneShowsTheFormatMessage() {
        CodeAndPasLoginActivity a = Robolectric.buildActivity(CodeAndPasLoginActivity.class).setup().get();
        Session.tap(a, R.id.pass_login);
        // Four digits fail the phone format check, and the message shows under the field after
        // agree.
        Session.type(a, R.id.edit_phone, "1311");
        Session.type(a, R.id.edit_pass, "pass01");
        Session.tap(a, R.id.code_login);
        agree();

        assertTrue(Session.shown(a, R.id.tv_phone_error));
        assertEquals("请输入正确的手机格式！", ((android.widget.TextView) a.findViewById(R.id.tv_phone_error)).getText().toString());
    }

    /** 忘记密码 on the password login: the SMS code, then the new password twice, which then logs in. */
    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        user("13110000006", "pass06");
        CodeAndPasLoginActivity a = Robolectric.buildActivity(CodeAndPasLoginActivity.class).setup().get();
        Session.tap(a, R.id.pass_login);
        Session.tap(a, R.id.forget_pass);
        ForgetPassActivity forget = follow(ForgetPassActivity.class);
        Session.type(forget, R.id.forget_edit_code_phone, "13110000006");
        Session.tap(forget, R.id.forget_code_login);
        Session.await(() -> Session.shown(forget, R.id.forget_yzm_rel));
        // Enters a code that is sure to differ from the real one: 111111 if the real one is
        // 000000, else 000000.
        StartJobsTest.enterCode(forget.findViewById(R.id.forget_verify_edit_text), "000000".equals(Session.smsCode("13110000006")) ? "111111" : "000000");
        // Waits for the error dialog, recognised by its yzm_title view.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yzm_title) != null);
        assertEquals("验证码错误", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.yzm_title)).getText().toString());
        // Kept so the test can check at the end that this dialog closes on its own.
        Dialog error = ShadowDialog.getLatestDialog();
        // The right code then reveals the new-password part of the same screen.
        StartJobsTest.enterCode(forget.findViewById(R.id.forget_verify_edit_text), Session.smsCode("13110000006"));
        Session.await(() -> Session.shown(forget, R.id.update_linear));
        Session.type(forget, R.id.edit_pass, "new006");
        Session.type(forget, R.id.edit_pass_again, "new006");
        Session.tap(forget, R.id.pass_login_again);
        // After the change the program returns to the login screen.
        follow(CodeAndPasLoginActivity.class);
        StartJobsTest.logOut();
        // Logging in with the new password proves that it was stored.
        user("13110000006", "new006");
        // the error closes itself 2 s after it opened, from a Timer's thread
        Session.await(() -> !error.isShowing());
    }

    @Test
    public void smsCodeLoginOfAKnownPhone() {
        user("13110000002", "pass02");
        CodeInputActivity code = askCode("13110000002");
        // Filling all six boxes submits the code without any button tap.
        enterCode(code, Session.smsCode("13110000002"));

        // A known phone goes on to company choice.
        follow(ChooseIdentityActivity.class);
        assertEquals("13110000002", GreenDaoUtils.getLoginModel().getPhone());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        user("13110000003", "pass03");
        CodeInputActivity code = askCode("13110000003");
        String right = Session.smsCode("13110000003");
        // The same trick as on the forgot-password screen gives a code that is always wrong.
        enterCode(code, right.equals("000000") ? "111111" : "000000");

        // Here the refusal shows as a toast, while the forgot-password screen shows a dialog.
        Session.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewPhoneRegistersAsOwner() {
        // No user call, so the phone is unknown and askCode goes through the register prompt.
        CodeInputActivity code = askCode("13110000004");
        enterCode(code, Session.smsCode("13110000004"));
        SelectRolesActivity roles = follow(SelectRolesActivity.class);
        Session.tap(roles, R.id.registered_enterprise);
        EnterpriseRegisterActivity reg = follow(EnterpriseRegisterActivity.class);
        // Tapping next with empty fields shows the company-name error.
        Session.tap(reg, R.id.enterprise_next_login);
        assertEquals("填写公司名称", ((android.widget.TextView) reg.findViewById(R.id.enterprise_error_cpm)).getText().toString());
        Session.type(reg, R.id.enterprise_edit_company, "测试公司");
        Session.type(reg, R.id.enterprise_edit_name, "老板");
        // The second tap on next moves on to the password step.
        Session.tap(reg, R.id.enterprise_next_login);
        Session.type(reg, R.id.enterprise_edit_pass, "boss04");
        Session.type(reg, R.id.enterprise_edit_pass_again, "boss04");
        Session.tap(reg, R.id.enterprise_login);

        // The stored login appears once registration succeeds and carries the phone and the name
        // typed.
        Session.await(() -> GreenDaoUtils.getLoginModel() != null);
        assertEquals("13110000004", GreenDaoUtils.getLoginModel().getPhone());
        assertEquals("老板", GreenDaoUtils.getLoginModel().getName());
    }

    @Test
    public void aNewPhoneRegistersAsSalespersonAndPicksADepartment() {
        CodeInputActivity code = askCode("13110000005");
        enterCode(code, Session.smsCode("13110000005"));
        SelectRolesActivity roles = follow(SelectRolesActivity.class);
        Session.tap(roles, R.id.registered_sale);
        SaleRegisterActivity reg = follow(SaleRegisterActivity.class);
        // With an empty form, the name error is the one shown.
        Session.tap(reg, R.id.sale_login);
        assertEquals("请输入姓名！", ((android.widget.TextView) reg.findViewById(R.id.sale_error_name)).getText().toString());
        // A company code that does not exist, as the toast below confirms.
        Session.type(reg, R.id.sale_edit_company, "10009");
        Session.type(reg, R.id.sale_edit_name, "销售");
        Session.type(reg, R.id.sale_edit_pass, "sale05");
        Session.type(reg, R.id.sale_edit_pass_again, "sale05");
        Session.tap(reg, R.id.sale_login);
        Session.await(() -> "企业码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // the refusal leaves the SMS code usable for the right company code
        Session.type(reg, R.id.sale_edit_company, "10001");
        Session.tap(reg, R.id.sale_login);

        SelectDepartmentActivity dept = follow(SelectDepartmentActivity.class);
        RecyclerView list = dept.findViewById(R.id.rv_list);
        // Waits for laid-out rows, not only for adapter items, because the click needs a child
        // view.
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        follow(MainLaunchActivity.class);
        // The company code typed is stored with the login.
        assertEquals("10001", GreenDaoUtils.getLoginModel().getCompany());
        // 跳过 leaves the department screen too
        SelectDepartmentActivity skip = Robolectric.buildActivity(SelectDepartmentActivity.class, dept.getIntent()).setup().get();
        Session.tap(skip, R.id.tv_right);
        assertTrue(skip.isFinishing());
    }
}
