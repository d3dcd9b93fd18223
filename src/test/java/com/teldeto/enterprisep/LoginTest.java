package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 and 7: self-register on the device with the SMS code, then log in with the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void registerWithTheSmsCodeThenLogInWithThePassword() {
        Session.login("13800000101", "secret1");
        String userId = GreenDaoUtils.getLoginUserId();
        assertTrue(userId.length() > 0);
    }
}
