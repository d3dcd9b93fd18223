/*
 * Drives the safe-auth screen through its gates in order: an empty password is refused with a
 * toast, and a tap with a password raises the daily consent popup. Once consent is confirmed, a
 * wrong password brings back the server's error toast. The right password caches the auth flag and
 * leaves a 32-character token. The second test checks that touching the consent text enables the
 * popup's confirm button. Both tests log in through Session first and find the popup with
 * CallSetupJobsTest.dialogWith.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.nsh.SafeAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The bank build's safe-auth check. */
@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {

    @Test
    public void safeAuthTakesTheDailyConsentAndThePassword() {
        Session.login("13120000071", "secret1");
        SafeAuthActivity a = Robolectric.buildActivity(SafeAuthActivity.class).setup().get();
        Session.tap(a, R.id.nongshang_login);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        Session.type(a, R.id.nongshang_etmima, "wrong");
        // This tap with a password raises the consent popup; the password is only checked on the
        // tap made after the popup is confirmed.
        Session.tap(a, R.id.nongshang_login);
        Dialog consent = CallSetupJobsTest.dialogWith(R.id.tv_confirm);
        consent.findViewById(R.id.tv_confirm).performClick();
        Session.tap(a, R.id.nongshang_login);
        Session.await(() -> "安全密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Session.type(a, R.id.nongshang_etmima, "135790");
        Session.tap(a, R.id.nongshang_login);
        Session.await(() -> "ok".equals(SPUtils.getCache(RuntimeEnvironment.getApplication(), "nshssauth", "")));
        assertEquals(32, GreenDaoUtils.getNshUserToken().length());
    }

    /** A consent text that fits its lines: touching it, as one reads, lets its confirm button be tapped. */
    @Test
    public void safeAuthConsentThatFitsCanBeConfirmed() {
        Session.login("13120000072", "secret1");
        SafeAuthActivity a = Robolectric.buildActivity(SafeAuthActivity.class).setup().get();
        Session.type(a, R.id.nongshang_etmima, "135790");
        Session.tap(a, R.id.nongshang_login);
        Dialog consent = CallSetupJobsTest.dialogWith(R.id.tv_confirm);
        // A single ACTION_DOWN at (1,1) stands for the reader's touch; no move or up event
        // follows, so the enabling must come from that down event.
        consent.findViewById(R.id.tv_content).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

        assertTrue(consent.findViewById(R.id.tv_confirm).isEnabled());
    }
}
