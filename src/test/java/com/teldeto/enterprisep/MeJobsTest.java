/*
 * Exercises the Me tab and the personal screens it leads to, each time on a fresh login against
 * the server. The Me tab shows the phone as the name, keeps its statistics entry and starts
 * personal data. On personal data, a name is rejected when empty and then saved, and an avatar
 * picked from the album reaches the server's user info. Changing the phone number needs the right
 * SMS code and hands the new number back. Feedback is refused without text and is otherwise found
 * in the server log.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.StartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.wode.WodeFragment;
import com.teldeto.enterprisep.newitem.wode.persion.ChangePhonActivity;
import com.teldeto.enterprisep.newitem.wode.persion.PersonalDataActivity;
import com.teldeto.enterprisep.newitem.wode.setting.QuestionFackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The Me tab, personal data with avatar, change of phone number, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Test
    public void meTabShowsTheUserAndOpensPersonalData() {
        Session.login("13120000021", "secret1");
        MainLaunchActivity a = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        Session.tap(a, R.id.ll_tab_wode);
        Session.await(() -> "13120000021".equals(text(a, R.id.tv_name)));
        assertEquals("手机：13120000021", text(a, R.id.tv_email));
        // with no install-apps setting from the company, the Me tab keeps its statistics entry
        View wode = null;
        // The view of the last WodeFragment found is kept. If none is attached the view stays
        // null, and the next line fails with a NullPointerException.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            wode = f instanceof WodeFragment ? f.getView() : wode;
        }
        assertTrue(wode.findViewById(R.id.rl_tongji).isShown());
        Session.tap(a, R.id.rl_ziliao);
        assertEquals(PersonalDataActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editNameAndAvatar() throws Exception {
        Session.login("13120000022", "secret1");
        PersonalDataActivity a = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        Session.await(() -> "13120000022".equals(text(a, R.id.tv_shoujihao)));
        Session.tap(a, R.id.tv_name);
        Dialog popup = ShadowDialog.getLatestDialog();
        // the remark mode's confirm stays out of the name's popup
        assertFalse(popup.findViewById(R.id.tv_queding1).isShown());
        popup.findViewById(R.id.tv_queding).performClick();
        // Idling the main looper lets the toast from the empty-name check be posted before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.tv_value)).setText("王五");
        popup.findViewById(R.id.tv_queding).performClick();
        Session.await(() -> "王五".equals(text(a, R.id.tv_name)));

        // An 8x8 JPEG in the cache directory gives the picker result a real file to upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        Session.tap(a, R.id.iv_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The picker's answer is fed back with request code 2000 and the path under
        // SELECTED_PHOTOS, as the album screen would return it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 2000, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        Session.await(() -> {
            try {
                // The server is polled until the user info carries headUrl. Checked exceptions are
                // wrapped in AssertionError because the lambda cannot throw them.
                return HomeJobsTest.get("/usercenter/user/userInfo").getAsJsonObject("data").has("headUrl");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void changePhoneNumberWithTheSmsCode() {
        Session.login("13120000023", "secret1");
        ChangePhonActivity a = Robolectric.buildActivity(ChangePhonActivity.class).setup().get();
        Session.tap(a, R.id.tv_getcode);
        // With no number typed, the code request is refused on the device with a toast.
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        Session.type(a, R.id.et_phone, "13120000024");
        Session.tap(a, R.id.tv_getcode);
        Session.await(() -> Session.smsCode("13120000024") != null);
        // The typed code always differs from the one sent: if the sent code is 000000, 111111 is
        // typed, otherwise 000000.
        Session.type(a, R.id.et_code, "000000".equals(Session.smsCode("13120000024")) ? "111111" : "000000");
        Session.tap(a, R.id.tv_right);
        Session.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Session.type(a, R.id.et_code, Session.smsCode("13120000024"));
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        // The screen returns the new number in its result and also updates the stored login model.
        assertEquals("13120000024", shadowOf(a).getResultIntent().getStringExtra("phone"));
        assertEquals("13120000024", GreenDaoUtils.getLoginModel().getPhone());
    }

    @Test
    public void feedbackIsSentWithItsText() {
        Session.login("13120000025", "secret1");
        QuestionFackActivity a = Robolectric.buildActivity(QuestionFackActivity.class).setup().get();
        Session.tap(a, R.id.tv_submit);
        // Empty feedback is refused on the device before anything is sent.
        assertEquals("请填写所遇到的问题!", ShadowToast.getTextOfLatestToast());
        Session.type(a, R.id.et_questioon, "拨号后没有声音");
        Session.tap(a, R.id.tv_submit);
        Session.await(a::isFinishing);
        // The server logs feedback as "feedback from", the user id, a colon and the text, so this
        // match ties the message to the logged-in user.
        assertTrue(AppsJobsTest.serverLog().contains("feedback from " + GreenDaoUtils.getLoginUserId() + ": 拨号后没有声音"));
    }
}
