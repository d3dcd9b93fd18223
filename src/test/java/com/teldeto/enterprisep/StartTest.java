/*
 * Checks that a cold launch with nobody logged in routes from WelcomeActivity to PLoginActivity
 * and closes the welcome screen.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;
import com.teldeto.enterprisep.newitem.login.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Launch and route. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherRoutesToTheLoginScreenWhenNobodyIsLoggedIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the welcome screen's posted routing before the started-activity queue is read.
        ShadowLooper.idleMainLooper();

        // The first started activity must be the login screen; a null intent fails with
        // NullPointerException.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
