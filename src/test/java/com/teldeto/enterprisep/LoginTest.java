package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Self-register on the device with the SMS code, then log in with the password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LoginTest {

    @Test
    public void registerWithTheSmsCodeThenLogInWithThePassword() {
        // the sign-up step shows the number whole beside its clear button, and the slide bar says what to do
        Session.device();
        PLoginActivity signUp = Robolectric.buildActivity(PLoginActivity.class).setup().get();
        Session.await(() -> !android.text.TextUtils.isEmpty(GreenDaoUtils.getHttpUrl()));
        Session.type(signUp, R.id.et_phone, "13800000101");
        Session.tap(signUp, R.id.tv_next);
        Session.await(() -> Session.shown(signUp, R.id.rl_verification));
        View phone = signUp.findViewById(R.id.et_phone);
        View clear = signUp.findViewById(R.id.iv_phome_state);
        Rect number = new Rect(phone.getLeft(), phone.getTop(), phone.getRight(), phone.getBottom());
        assertTrue(number.width() > 0 && !Rect.intersects(number, new Rect(clear.getLeft(), clear.getTop(), clear.getRight(), clear.getBottom())));
        assertEquals("请向右滑动验证", ((TextView) signUp.findViewById(R.id.tv_verification)).getText().toString());

        PLoginActivity a = Session.login("13800000101", "secret1");
        // the staff-number login is the bank build's alone
        assertFalse(a.findViewById(R.id.nongshang_login).isShown());
        String userId = GreenDaoUtils.getLoginUserId();
        assertTrue(userId.length() > 0);
    }

    /** The login screen reads arriving SMS: one with neither a code nor a password is shown as it came. */
    @Test
    public void anOrdinarySmsIsNotTakenForAPassword() {
        Session.device();
        PLoginActivity a = Robolectric.buildActivity(PLoginActivity.class).setup().get();
        String text = "您的快递已到楼下驿站，请凭取件号取件";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {deliverPdu("10086", text)}));
        TextView message = a.findViewById(R.id.tv_message);
        Session.await(() -> message.getText().length() > 0);
        assertEquals("短信:" + text, message.getText().toString());
    }

    /** An SMS as the modem hands it over: GSM SMS-DELIVER with UCS2 text. */
    private static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no SMSC
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x08); // UCS2
        pdu.write(new byte[] {0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x23}, 0, 7); // time stamp
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
