package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.tencent.smtt.sdk.WebView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.yingyong.sweepcard.PScanCardActivity;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Scan a business card into the create form, the statistics H5 with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    @Test
    public void statisticsPageLoadsTheReportWithTokenAndUser() throws Exception {
        ScheduleJobsTest.login("13160000031");
        // an answered call to a new customer (the phone's record of it and the call committed) and an unanswered one,
        // as the program sends them after hanging up
        AppsJobsTest.post(RequestPathConfig.P_END_CALL_EDIT, List.of(Map.of("cellPhone", "13160003101", "callSeconds", 35,
                "start", System.currentTimeMillis() - 40000, "callType", 1), Map.of("cellPhone", "13160003101", "customerName", "统计甲",
                "callType", 1), Map.of("cellPhone", "13160003102", "duration", "0", "callType", 1)));
        TongJiH5Activity stats = Robolectric.buildActivity(TongJiH5Activity.class).setup().get();
        // the page has no title bar: no arrow that does nothing (it goes back by its own arrow, iv_left_toum)
        assertTrue(!stats.findViewById(R.id.iv_left).isShown() && stats.findViewById(R.id.iv_left_toum).isShown());
        String url = ((WebView) stats.findViewById(R.id.wb_view)).getUrl();
        assertTrue(url, url.startsWith("http") && url.contains("token=" + GreenDaoUtils.getLoginToken())
                && url.endsWith("&userId=" + GreenDaoUtils.getLoginUserId()));
        String page = served(stats.findViewById(R.id.wb_view));
        assertTrue(page, page.contains("通话 2 次（呼出 2，呼入 0）") && page.contains("接通 1 次，共 35 秒") && page.contains("新建客户 1 个"));

        Intent more = new Intent().putExtra("customerId", "javascript:alert(1)").putExtra("type", "1");
        TongJiH5Activity refused = Robolectric.buildActivity(TongJiH5Activity.class, more).setup().get();
        assertTrue(refused.isFinishing());
    }

    /** The page the web view loaded, fetched with its headers as the program loads it (Android's web view loads nothing here). */
    static String served(WebView view) throws Exception {
        return new String(Session.page((android.webkit.WebView) view.getChildAt(0)).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void scannedCardIsUploadedAndTheRecognitionAnswerShown() throws Exception {
        ScheduleJobsTest.login("13160000032");
        PScanCardActivity scan = Robolectric.buildActivity(PScanCardActivity.class).setup().get();
        Session.tap(scan, R.id.switch_camera);
        Intent picker = ScheduleJobsTest.started(scan, com.teldeto.enterprisep.photopicker.PhotoPickerActivity.class);
        File card = new File(scan.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(card)) {
            Bitmap.createBitmap(90, 54, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> photos = new ArrayList<>(List.of(card.getPath()));
        shadowOf(scan).receiveResult(picker, 2000, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // without the card the recognition service reads (stub.card) it is refused, and the screen shows its answer
        Session.await(() -> "名片识别服务未开通".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // with it, the card fills the create form
        System.setProperty("stub.card", "{\"name\":\"名片张三\",\"phone\":\"13160003201\",\"company\":\"名片科技\"}");
        shadowOf(scan).receiveResult(picker, 2000, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        Intent[] filled = new Intent[1];
        Session.await(() -> {
            for (Intent i; (i = shadowOf(scan).getNextStartedActivity()) != null; ) {
                filled[0] = new android.content.ComponentName(scan, PCreateContactsActivity.class).equals(i.getComponent()) ? i : filled[0];
            }
            return filled[0] != null;
        });
        System.clearProperty("stub.card");
        PCreateContactsActivity form = Robolectric.buildActivity(PCreateContactsActivity.class, filled[0]).setup().get();
        ListView fields = form.findViewById(R.id.lv_user);
        Session.await(() -> fields.getCount() > 0);
        assertEquals("名片张三", CustomersJobsTest.field(fields, "请输入姓名").getText().toString());
        assertEquals("13160003201", CustomersJobsTest.field(fields, "请输入手机").getText().toString());

        // a card with no mobile number fills the form all the same
        System.setProperty("stub.card", "{\"name\":\"名片李四\",\"company\":\"名片科技\"}");
        shadowOf(scan).receiveResult(picker, 2000, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        filled[0] = null;
        Session.await(() -> (filled[0] = shadowOf(scan).getNextStartedActivity()) != null);
        System.clearProperty("stub.card");
        ListView other = Robolectric.buildActivity(PCreateContactsActivity.class, filled[0]).setup().get().findViewById(R.id.lv_user);
        Session.await(() -> other.getCount() > 0);
        assertEquals("名片李四", CustomersJobsTest.field(other, "请输入姓名").getText().toString());
    }
}
