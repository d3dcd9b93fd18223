/*
 * Checks the main screen after login. Each of its five tabs shows and becomes selected when
 * tapped, and the dial pad tab picks up a SIP account the administrator saves on the server. A
 * tel: dial intent hands its number on and finishes the screen at once.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.linpphone.SipUtils;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The main screen after login, with the SIP line the company gives. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Test
    public void mainScreenOpensWithItsFiveTabsAfterLogin() {
        Session.login("13120000001", "secret1");
        MainLaunchActivity a = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        for (int id : new int[]{R.id.ll_tab_shouye, R.id.ll_tab_tongxun, R.id.ll_tab_bohaopan, R.id.ll_tab_yingyong, R.id.ll_tab_wode}) {
            assertTrue(Session.shown(a, id));
            Session.tap(a, id);
            // Each tap must select its own tab, which proves the five tabs are wired to separate
            // ids.
            assertTrue(a.findViewById(id).isSelected());
        }
        // the company gives the user a SIP line; the dial pad tab asks for it
        String console = RequestPathConfig.GETSIPACOUNT.replace("sipAccount", "admin/saveSipAccount");
        assertTrue(AppsJobsTest.post(console, Map.of("account", "8001", "pwd", "sip8001", "host", "sip.service.example")).contains("10000"));
        Session.tap(a, R.id.ll_tab_bohaopan);
        Session.await(() -> "8001".equals(SipUtils.getSipAcount()));
    }

    @Test
    public void telIntentDialsAndClosesTheMainScreen() {
        Session.login("13120000002", "secret1");
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13900001111"));
        MainLaunchActivity a = Robolectric.buildActivity(MainLaunchActivity.class, dial).setup().get();
        // A dial intent makes the screen finish during setup and leaves the number in
        // TeldetoUtils.phone.
        assertTrue(a.isFinishing());
        assertEquals("13900001111", com.melrarel.sipdialer.teldeto.TeldetoUtils.phone);
    }
}
