package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

/** Jobs 6 and 7: self-register on the device with the SMS code, then log in with the password. */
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
}
