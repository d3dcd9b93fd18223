/*
 * Covers three background paths: the password reminder handing off to the system settings,
 * AlarmReceiver choosing between a notification and a toast by the process's importance, and the
 * recording page loading its URL into a WebView.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.dianwang.DianWangActivity;
import com.teldeto.enterprisep.module.activity.agenda.service.AlarmReceiver;
import com.teldeto.enterprisep.nsh.DailogActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The system-password reminder, the recording web page, agenda reminders. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Test
    public void passwordReminderOpensTheSecuritySettings() {
        DailogActivity a = Robolectric.buildActivity(DailogActivity.class).setup().get();
        Session.tap(a, R.id.ll_confirm);
        // Only the started component's class name is checked, not any extras.
        assertEquals("com.android.settings.SubSettings",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderNotifiesInTheBackgroundAndToastsInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // The ActivityManager shadow reports just this process; AlarmReceiver reads its importance
        // to tell background from foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // Cached importance counts as background, so the alarm posts a notification whose text is
        // the name extra and stores tip_time in preferences.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        Intent alarm = new Intent().putExtra("name", "回访王总").putExtra("tip_time", "2026-12-15 09:00").putExtra("type", 586);
        new AlarmReceiver().onReceive(app, alarm);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("回访王总", shadowOf(n).getContentText().toString());
        assertEquals("2026-12-15 09:00", SPUtils.getCache(app, "tip_time", ""));

        // The shadow keeps this same object, so changing its importance makes the next alarm take
        // the foreground path and toast instead.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        new AlarmReceiver().onReceive(app, new Intent().putExtra("name", "回访李总"));
        // The toast goes through the main looper, so it is idled before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("您有新的行动要处理回访李总", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingPageLoadsItsUrlAndShares() {
        Intent page = new Intent().putExtra("url", "https://report.app.example/record/1");
        DianWangActivity a = Robolectric.buildActivity(DianWangActivity.class, page).setup().get();
        WebView web = a.findViewById(R.id.wb_view);
        // The url extra is loaded into wb_view as given.
        assertEquals("https://report.app.example/record/1", web.getUrl());
        // iv_right shares the page; iv_left then closes the screen.
        Session.tap(a, R.id.iv_right);
        Session.tap(a, R.id.iv_left);
        assertTrue(a.isFinishing());
    }
}
