package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.google.gson.JsonParser;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.newitem.home.HomeCusActivity;
import com.teldeto.enterprisep.newitem.home.HomeMessActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Today's overview cards, notices and messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** A request to the server stand-in as the given user, as a tester sends it by hand. */
    static JsonObject post(String path, String json, String userId, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.service.example/teldetoCellPhone" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("userId", userId);
        c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A GET to the server stand-in as the logged-in user. */
    static JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.service.example" + path).openConnection();
        c.setRequestProperty("userId", GreenDaoUtils.getLoginUserId());
        c.setRequestProperty("token", GreenDaoUtils.getLoginToken());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String newCustomer(String name, String phone) throws Exception {
        return post("/customer/addAndUpdatePlanCustomer", "[{\"customerName\":\"" + name + "\",\"cellPhone\":\"" + phone + "\"}]",
                GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * The user pulls the list down to its refreshing state (the program sets no refresh header,
     * and without one the layout's own pull animation never reaches it under Robolectric).
     */
    static void pullToRefresh(android.app.Activity a) throws Exception {
        java.lang.reflect.Method m = SmartRefreshLayout.class.getDeclaredMethod("setStateRefreshing", boolean.class);
        m.setAccessible(true);
        m.invoke(a.findViewById(R.id.swipeToLoadLayout), true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The one message the message page lists, as its row draws it, once the page's own refresh on opening has listed it. */
    static android.view.View onlyMessage(HomeMessActivity mess) {
        ListView list = mess.findViewById(R.id.swipe_target);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Session.await(() -> list.getAdapter().getCount() == 1);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void customerCardCountsTodaysNewCustomers() throws Exception {
        Session.login("13120000011", "secret1");
        newCustomer("张三", "13912000011");
        org.robolectric.android.controller.ActivityController<MainLaunchActivity> main = Robolectric.buildActivity(MainLaunchActivity.class).setup();
        MainLaunchActivity a = main.get();
        Session.await(() -> "1".contentEquals(((TextView) a.findViewById(R.id.tv_cusount)).getText()));
        assertEquals("+1", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_wmqusount)).getText().toString());
        assertTrue(a.findViewById(R.id.tv_wmqusount).isShown());
        // the company's WeChat statistics are off (its phone config sends no wx_statistics_show): 今日 hides 微信沟通量
        android.view.View decor = a.getWindow().getDecorView();
        assertTrue(CustomersJobsTest.text(decor, "电话沟通客户量") != null && CustomersJobsTest.text(decor, "微信沟通量") == null);
        // a call committed as 有意向 moves the customer from 未明确 to 意向 when home shows again
        VoiceJobsTest.synced("13912000011");
        VoiceJobsTest.commit("13912000011", "张三", 1, System.currentTimeMillis() - 60000, 30000, "约了上门");
        main.pause().resume();
        Session.await(() -> "1".contentEquals(((TextView) a.findViewById(R.id.tv_yxusount)).getText()));
        assertEquals("+1|0|+0", ((TextView) a.findViewById(R.id.tv_yxiang)).getText() + "|"
                + ((TextView) a.findViewById(R.id.tv_wmqusount)).getText() + "|" + ((TextView) a.findViewById(R.id.tv_weiming)).getText());
        // the 今日通话 card's 呼出电话接通率 is of the outgoing calls: the committed one (no call record) and an answered one,
        // not of the answered incoming one
        VoiceJobsTest.hangUp("13912000011", 30, "out");
        Session.await(() -> VoiceJobsTest.counted(0, 2));
        VoiceJobsTest.hangUp("13912000011", 20, "in");
        Session.await(() -> VoiceJobsTest.counted(1, 2));
        androidx.viewpager.widget.ViewPager cards = a.findViewById(R.id.v_paper);
        cards.setCurrentItem(1);
        android.view.View card = ((androidx.fragment.app.FragmentPagerAdapter) cards.getAdapter()).getItem(1).getView();
        Session.await(() -> "1".contentEquals(((TextView) card.findViewById(R.id.tv_cusount)).getText()));
        assertEquals("2|50%", ((TextView) card.findViewById(R.id.tv_yxusount)).getText() + "|" + ((TextView) card.findViewById(R.id.tv_wmqusount)).getText());
        // 今日's 电话沟通客户量 counts each number spoken with once: 张三 once for three calls, a number only missed not at all
        VoiceJobsTest.hangUp("13912000012", 0, "missed");
        Session.await(() -> VoiceJobsTest.counted(2, 2));
        cards.setCurrentItem(2);
        android.view.View today = ((androidx.fragment.app.FragmentPagerAdapter) cards.getAdapter()).getItem(2).getView();
        Session.await(() -> "2".contentEquals(((TextView) today.findViewById(R.id.tv_cusount)).getText()));
        assertEquals("1", ((TextView) today.findViewById(R.id.tv_yxusount)).getText().toString());
    }

    @Test
    public void transferMessageListsTheCustomersItNames() throws Exception {
        Session.login("13120000012", "secret1");
        String fromId = GreenDaoUtils.getLoginUserId();
        String fromToken = GreenDaoUtils.getLoginToken();
        String cusId = newCustomer("李四", "13912000012");
        Session.login("13120000013", "secret1");
        post("/customer/changeFollowUser", "{\"cusIds\":\"" + cusId + "\",\"userId\":\"" + GreenDaoUtils.getLoginUserId() + "\"}",
                fromId, fromToken);

        HomeMessActivity mess = Robolectric.buildActivity(HomeMessActivity.class,
                new Intent().putExtra("type", "客户")).setup().get();
        android.view.View row = onlyMessage(mess);
        assertTrue(((TextView) row.findViewById(R.id.tv_context)).getText().toString().contains("转给你 1 个客户"));
        row.findViewById(R.id.ll_xiaoshou).performClick();
        Intent next = shadowOf(mess).getNextStartedActivity();
        assertEquals(HomeCusActivity.class.getName(), next.getComponent().getClassName());

        HomeCusActivity cus = Robolectric.buildActivity(HomeCusActivity.class, next).setup().get();
        ListView customers = cus.findViewById(R.id.swipe_target);
        Session.await(() -> customers.getAdapter().getCount() == 1);

        // a notice posted at the operators' console by a colleague reaches this user too: 系统通知 lists it
        post("/setup/message/admin/save", "{\"content\":\"今晚系统升级\"}", fromId, fromToken);
        HomeMessActivity notices = Robolectric.buildActivity(HomeMessActivity.class,
                new Intent().putExtra("type", "系统通知")).setup().get();
        android.view.View notice = onlyMessage(notices);
        assertEquals("系统通知|今晚系统升级", ((TextView) notice.findViewById(R.id.tv_biaoti)).getText() + "|"
                + ((TextView) notice.findViewById(R.id.tv_context)).getText());
    }
}
