/*
 * Tests commands sent through the Xiaomi push receiver. push URL-encodes the JSON into a
 * MiPushMessage and passes it to XiaoMiPushReceiver. It then answers the service start the message
 * led to, or null if there was none. run builds PushMessageService with that intent, delivers one
 * start command and idles the main looper, so work the service posts runs before the assertions.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melrarel.sipdialer.teldeto.TeldetoUtils;
import com.teldeto.enterprisep.push.PushMessageService;
import com.teldeto.enterprisep.push.XiaoMiPushReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** Commands from push. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** The push channel hands the command over; returns the service start it leads to, if any. */
    static Intent push(String json) throws Exception {
        MiPushMessage m = new MiPushMessage();
        m.setContent(URLEncoder.encode(json, "UTF-8"));
        Application app = RuntimeEnvironment.getApplication();
        // Clearing earlier service starts means the intent returned below can only come from this
        // message.
        shadowOf(app).clearStartedServices();
        new XiaoMiPushReceiver().onReceivePassThroughMessage(app, m);
        return shadowOf(app).getNextStartedService();
    }

    static void run(Intent start) {
        Robolectric.buildService(PushMessageService.class, start).create().startCommand(0, 1);
        // Runs the tasks posted to the main looper, such as dialing or broadcasting, before the
        // caller checks their effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushDialsOnceAndSendsAFreshSms() throws Exception {
        Session.login("13120000051", "secret1");
        String call = "{\"pushType\":\"plancustomCellPhone\",\"phone\":\"13912000051\",\"callId\":\"c1\",\"timestamp\":\"1\"}";
        Intent start = push(call);
        assertEquals(PushMessageService.class.getName(), start.getComponent().getClassName());
        // The same payload again, with the same callId and timestamp, must start no service.
        assertNull(push(call));
        run(start);
        // The dial's number is read from TeldetoUtils.phone.
        assertEquals("13912000051", TeldetoUtils.phone);

        // The SMS command carries the current time as its timestamp. It must end in a sendsms
        // broadcast with the target number.
        run(push("{\"pushType\":\"phone_sms_send\",\"phone\":\"13912000052\",\"sms\":\"您好\",\"timestamp\":\""
                + System.currentTimeMillis() + "\"}"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.teldeto.enterprisep.sendsms".equals(i.getAction()) && "13912000052".equals(i.getStringExtra("number"))));
    }

    @Test
    public void pushIsRefusedWithoutLogin() throws Exception {
        Session.device();
        // nobody is logged in (an earlier test of this JVM may have logged in)
        YunApp.exitLoginP();
        run(push("{\"pushType\":\"plancustomCellPhone\",\"phone\":\"13912000053\",\"callId\":\"c2\",\"timestamp\":\"2\"}"));
        // Without a login the service refuses to dial and shows this toast.
        assertEquals("工作台未登录，无法拨打电话", ShadowToast.getTextOfLatestToast());
    }
}
