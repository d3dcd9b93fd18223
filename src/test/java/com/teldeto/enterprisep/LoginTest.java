package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 and 7: self-register on the device with the SMS code, then log in with the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void registerWithTheSmsCodeThenLogInWithThePassword() {
        PLoginActivity a = Session.login("13800000101", "secret1");
        // the staff-number login is the bank build's alone
        assertFalse(a.findViewById(R.id.nongshang_login).isShown());
        String userId = GreenDaoUtils.getLoginUserId();
        assertTrue(userId.length() > 0);
    }
}
