/*
 * Drives screens that no visible entry reaches, under Robolectric: each test seeds the server
 * through its admin "save" paths with post, then starts the activity directly or clicks a hidden
 * view. Helpers borrowed from the sibling test classes log in, find rows, poll and wait
 * (Session.await, settle) and read dial intents, so every network-backed check waits rather than
 * reading once. Tests that flip static flags on RequestConfig or write the company-setting row put
 * them back in finally blocks, because those values outlive a single test. Each test logs in with
 * its own phone number.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.list;
import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.AppsJobsTest.post;
import static com.teldeto.enterprisep.AppsJobsTest.row;
import static com.teldeto.enterprisep.AppsJobsTest.settle;
import static com.teldeto.enterprisep.CallsJobsTest.started;
import static com.teldeto.enterprisep.TaskDetailJobsTest.rowWith;
import static com.teldeto.enterprisep.StartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.AppUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.model.bean.CompanySetting;
import com.teldeto.enterprisep.module.main.find.FindCustActivity;
import com.teldeto.enterprisep.module.main.find.FindSearchActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.yingyong.bigdata.TuiKehuHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.chongzhi.DianxiaoActivtiy;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.KehuDongTaiHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.KeHuXiangQingActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.liebiao.KehuDongTaiActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.DianhuaRenwuActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.ZiDongLianXuActivity;
import com.teldeto.enterprisep.newitem.yingyong.tongxinzhushou.CallHelperActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens no visible entry reaches (hidden tiles, a GONE button, no caller):
 * each is started as its host would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsMoreJobsTest {
    /** The big-data platform's console (its host is dashujuIP, which the hosts file points here). */
    static final String BIG_DATA = RequestPathConfig.dashujuIP + "/bigDataReferenceApi/admin/save";

    /**
     * The tile is GONE but still clickable: with isApp false its click downloads the dialer
     * published on the server, and with isApp true it enables the launcher alias and queues
     * nothing further.
     */
    @Test
    public void hiddenCloudDialerTileDownloadsThePublishedDialerOrEnablesItsShortcut() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13350000001");
        // The admin path is built by swapping the last segment of the public query path, so it
        // keeps whatever host and prefix RequestPathConfig holds.
        String console = RequestPathConfig.P_GETLAT_APP_URL.replace("getLastAppByPlatform", "admin/saveApp");
        // Publishing platform 25 with this package gives the tile a URL to fetch; a reply
        // containing "10000" is taken as accepted on this endpoint.
        assertTrue(post(console, Map.of("platform", "25", "pkg", "com.teldeto.sipdialer", "version", "2.0",
                "url", "https://phone.app.example/uploads/sipdialer.apk")).contains("10000"));
        Session.tap(main, R.id.ll_tab_yingyong);
        View tile = main.findViewById(R.id.rl_yunkedianhua);
        assertEquals(View.GONE, tile.getVisibility());
        tile.performClick();
        android.app.DownloadManager dm = (android.app.DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The click may queue the download after it returns, so the request count is polled
        // instead of read straight away.
        Session.await(() -> shadowOf(dm).getRequestCount() == 1);
        assertEquals("https://phone.app.example/uploads/sipdialer.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());

        // isApp is a static, so the finally block restores it for the tests that follow.
        RequestConfig.isApp = true;
        try {
            tile.performClick();
            ComponentName alias = new ComponentName(main, AppUtils.activity_teldeto_phone);
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    main.getPackageManager().getComponentEnabledSetting(alias));
            // The count stays at one: the second click enables the alias and must not download
            // again.
            assertEquals(1, shadowOf(dm).getRequestCount());
        } finally {
            RequestConfig.isApp = false;
        }
    }

    @Test
    public void callHelperFromTheMeTabShowsTheOpenLinesAndTheSimCallTypeSetInItsSheet() {
        // isNewUI is a static read when the main screen is built, so it is set before logging in
        // and reset in finally.
        RequestConfig.isNewUI = true;
        try {
            MainLaunchActivity main = AppsJobsTest.loggedIn("13350000002");
            // Adding a seat through the axb admin path gives the helper one open line, so
            // tv_axbstatu reaches the opened text while tv_statewaihu must not.
            assertTrue(post(RequestPathConfig.G_CALLPROXYGETBINDS.replace("getBinds", "axb/addSeats"),
                    Map.of("userPhone", "13350000202", "userName", "助手")).contains("10000"));
            Session.tap(main, R.id.ll_tab_wode);
            Session.tap(main, R.id.rl_waihuhelper);
            CallHelperActivity helper = next(main, CallHelperActivity.class);
            // With no call type stored yet, the label shows the SIM-call default.
            assertEquals("SIM卡外呼", text(helper, R.id.tv_setstatu));
            Session.await(() -> "已开通".equals(text(helper, R.id.tv_axbstatu)));
            assertFalse("已开通".equals(text(helper, R.id.tv_statewaihu)));

            Session.tap(helper, R.id.rl_wwshezhi);
            // The sheet's list is taken from the latest dialog, so nothing else may open a dialog
            // between the tap and this line.
            ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
            methods.performItemClick(null, 0, 0);
            // Picking row 0 stores the whole call-type list as JSON under CALLTYPE, with that
            // entry flagged isSelted.
            String first = (String) SPUtils.getCache(helper, AppGlobalVariable.CALLTYPE, "");
            assertTrue(first.contains("\"isSelted\":true"));
            // A fresh instance reads the cached JSON back, so its label must equal the type of
            // entry 0, showing the choice survives leaving the screen.
            CallHelperActivity again = Robolectric.buildActivity(CallHelperActivity.class).setup().get();
            assertEquals(new com.google.gson.Gson().fromJson(first, com.google.gson.JsonArray.class)
                    .get(0).getAsJsonObject().get("type").getAsString(), text(again, R.id.tv_setstatu));
        } finally {
            RequestConfig.isNewUI = false;
        }
    }

    @Test
    public void bigDataPushesCluesAndTheTipComeFromThePlatform() {
        Session.login("13350000003", "secret1");
        // Clearing isYinCang lets the tip dialog open on the ll_tab_tuijian tap; the dialog's
        // tv_butishi button later sets it back to true.
        SPUtils.removeCache(RuntimeEnvironment.getApplication(), "isYinCang");
        // The kind field picks what BIG_DATA stores: push rows, the notice text or clues; this
        // endpoint answers success with "000000".
        assertTrue(post(BIG_DATA, Map.of("kind", "push", "pushtitle", "本周推荐", "pushcontent", "三家新客户")).contains("000000"));
        assertTrue(post(BIG_DATA, Map.of("kind", "notice", "content", "请先排重再联系")).contains("000000"));
        assertTrue(post(BIG_DATA, Map.of("kind", "clue", "legalPerson", "王法人", "telephone", "13350000301",
                "comName", "线索公司", "position", "总经理", "onprob", "85")).contains("000000"));
        // Two comma-joined numbers make the row's phone button open a chooser instead of dialing
        // at once.
        assertTrue(post(BIG_DATA, Map.of("kind", "clue", "legalPerson", "李法人", "telephone", "13350000302,13350000303",
                "comName", "两号公司", "onprob", "60")).contains("000000"));
        TuiKehuHomeActivity home = Robolectric.buildActivity(TuiKehuHomeActivity.class).setup().get();
        Session.await(() -> rowWith(home, R.id.rl_clerView, "本周推荐") != null);
        assertTrue(post(BIG_DATA, Map.of("kind", "push", "pushtitle", "下周推荐", "pushcontent", "两家")).contains("000000"));
        // A push added after the screen loaded only appears once ll_tab_kehu reloads the pager's
        // list.
        Session.tap(home, R.id.ll_tab_kehu); // refreshes the list
        Session.await(() -> rowWith(home, R.id.rl_clerView, "下周推荐") != null);

        Session.tap(home, R.id.ll_tab_tuijian);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("请先排重再联系", ((android.widget.TextView) tip.findViewById(R.id.tv_tihsi)).getText().toString());
        tip.findViewById(R.id.tv_butishi).performClick();
        assertFalse(tip.isShowing());
        assertEquals(true, SPUtils.getCache(home, "isYinCang", false));
        // The clue list loads after the tab switch, so settle waits for the first clue row.
        settle(() -> rowWith(home, R.id.swipe_target, "线索公司") != null);

        // The row's phone keeps the clue for the call's result and calls its number
        rowWith(home, R.id.swipe_target, "线索公司").findViewById(R.id.iv_dianhua).performClick();
        Intent call = CallsJobsTest.dialed(0);
        assertNotNull(call);
        assertTrue(call.getDataString().contains("13350000301"));
        // Dialing from the row also writes the clue into the greenDAO customer cache, found here
        // by its CellPhone.
        assertEquals("线索公司", YunApp.getDaoSession().getCustomerCacheModelDao().queryBuilder().where(
                com.joe.greendao.CustomerCacheModelDao.Properties.CellPhone.eq("13350000301")).unique().getCompany());

        rowWith(home, R.id.swipe_target, "两号公司").findViewById(R.id.iv_dianhua).performClick();
        ListView numbers = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // One chooser entry per comma-separated number; clicking entry 1's phone dials the second
        // number.
        assertEquals(2, numbers.getAdapter().getCount());
        numbers.getAdapter().getView(1, null, numbers).findViewById(R.id.iv_dianhua).performClick();
        assertTrue(CallsJobsTest.dialed(0).getDataString().contains("13350000303"));

        View row = rowWith(home, R.id.swipe_target, "线索公司");
        row.findViewById(R.id.iv_gengduo).performClick();
        row.findViewById(R.id.rl_wuxiao).performClick();
        // The rl_wuxiao action is only seen on the server, so DAKEHU_CUSTOMER is polled until the
        // stored customer carries contactTag2 7.
        Session.await(() -> post(RequestPathConfig.DAKEHU_CUSTOMER, Map.of()).contains("\"contactTag2\":7"));
    }

    @Test
    public void bigDataTabRefreshesItsListAfterTheScreenIsRecreated() {
        Session.login("13456000002", "secret1");
        assertTrue(post(BIG_DATA, Map.of("kind", "push", "pushtitle", "转屏前推荐", "pushcontent", "一家")).contains("000000"));
        org.robolectric.android.controller.ActivityController<TuiKehuHomeActivity> screen = Robolectric.buildActivity(TuiKehuHomeActivity.class).setup();
        Session.await(() -> rowWith(screen.get(), R.id.rl_clerView, "转屏前推荐") != null);
        // recreate rebuilds the activity inside the same controller, so only screen.get() after
        // this call returns the live instance; the earlier one is destroyed.
        screen.recreate(); // the phone is turned
        TuiKehuHomeActivity home = screen.get();
        assertTrue(post(BIG_DATA, Map.of("kind", "push", "pushtitle", "转屏后推荐", "pushcontent", "两家")).contains("000000"));
        // The tap must reach the pager's list on the rebuilt screen, or the new push would never
        // show.
        Session.tap(home, R.id.ll_tab_kehu); // refreshes the list the pager shows
        Session.await(() -> rowWith(home, R.id.rl_clerView, "转屏后推荐") != null);
    }

    @Test
    public void newCluesPulledToRefreshShowNoRowOfTheEmptiedListWhileTheyLoad() {
        Session.login("13910000001", "secret1");
        // With isYinCang already true the tip dialog stays closed on the tab tap.
        SPUtils.putCache(RuntimeEnvironment.getApplication(), "isYinCang", true);
        assertTrue(post(BIG_DATA, Map.of("kind", "clue", "legalPerson", "赵法人", "telephone", "13910000011",
                "comName", "刷新公司")).contains("000000"));
        TuiKehuHomeActivity home = Robolectric.buildActivity(TuiKehuHomeActivity.class).setup().get();
        Session.tap(home, R.id.ll_tab_tuijian);
        settle(() -> rowWith(home, R.id.swipe_target, "刷新公司") != null);
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(R.id.swipe_target);
        // Holding the StubServer class lock keeps the server's reply waiting until the block ends,
        // so the list is seen between being emptied and being refilled.
        synchronized (stubserver.StubServer.class) { // the server's answer waits, as on a slow network
            VoiceJobsTest.pullDown(home.findViewById(R.id.swipeToLoadLayout));
            // Idling 100 ms runs the pull's main-thread work while the reply is still held back.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // a row left on screen would mark, by its 无效, an index the emptied list no longer holds
            assertEquals(0, rows.getChildCount());
        }
        // Once the lock is released the reply lands and the clue row comes back.
        settle(() -> rowWith(home, R.id.swipe_target, "刷新公司") != null);
    }

    @Test
    public void customerActivityFeedListsTheLatestMessagesAndOpensTheCustomerToCall() {
        Session.login("13350000004", "secret1");
        String console = RequestPathConfig.GETCSLATESTMESSAGES.replace("getCSLatestMessages", "admin/save");
        // Two messages for one number; the later one is listed first in the feed.
        assertTrue(post(console, Map.of("phoneNumber", "13350000401", "userName", "动态客户", "userCompany", "动态公司",
                "content", "打开了产品介绍", "systemId", "3")).contains("10000"));
        assertTrue(post(console, Map.of("phoneNumber", "13350000401", "userName", "动态客户",
                "content", "看了报价单")).contains("10000"));
        // A post carrying only the number is refused with the validation message, so the feed
        // still holds two messages.
        assertTrue(post(console, Map.of("phoneNumber", "13350000401")).contains("请填写客户手机号和动态内容"));
        KehuDongTaiHomeActivity feed = Robolectric.buildActivity(KehuDongTaiHomeActivity.class).setup().get();
        ListView latest = feed.findViewById(R.id.lv_vs);
        settle(() -> latest.getAdapter().getCount() == 2);
        View newest = latest.getAdapter().getView(0, null, latest);
        assertTrue(TaskDetailJobsTest.shows(newest, "看了报价单"));
        // rl_top opens the detail screen of that message's customer, which loads its own name,
        // company and message list.
        newest.findViewById(R.id.rl_top).performClick();
        KeHuXiangQingActivity person = next(feed, KeHuXiangQingActivity.class);
        Session.await(() -> "动态客户".equals(text(person, R.id.nameTextView)));
        assertEquals("动态公司", text(person, R.id.tv_position));
        Session.await(() -> list(person, R.id.swipe_target).getAdapter().getItemCount() == 2);
        Session.tap(person, R.id.ll_dianhua);
        assertEquals("tel:13350000401", CallsJobsTest.dialed(0).getDataString());

        // after the call (which caches the name under the number) the lists still draw the customer
        assertTrue(TaskDetailJobsTest.shows(latest.getAdapter().getView(1, null, latest), "打开了产品介绍"));
        Session.tap(feed, R.id.iv_caidan);
        KehuDongTaiActivity customers = next(feed, KehuDongTaiActivity.class);
        // Two messages from one number give a single row in the customer list.
        Session.await(() -> list(customers, R.id.rv_list).getAdapter().getItemCount() == 1);
        row(customers, R.id.rv_list, 0).performClick();
        KeHuXiangQingActivity fromList = next(customers, KeHuXiangQingActivity.class);
        Session.await(() -> "动态客户".equals(text(fromList, R.id.nameTextView)));
    }

    /** Pushing up at the foot of a customer's activity loads the older messages after the first page, not that page again. */
    @Test
    public void customerActivityLoadsTheOlderPageOnPushUp() {
        Session.login("13350000009", "secret1");
        String console = RequestPathConfig.GETCSLATESTMESSAGES.replace("getCSLatestMessages", "admin/save");
        // Twelve messages exceed the first page of ten, leaving two for the next page.
        for (int i = 1; i <= 12; i++) {
            assertTrue(post(console, Map.of("phoneNumber", "13350000901", "userName", "动态客户", "content", "动态" + i)).contains("10000"));
        }
        KeHuXiangQingActivity person = Robolectric.buildActivity(KeHuXiangQingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KeHuXiangQingActivity.class).putExtra("cusPhone", "13350000901")).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list(person, R.id.swipe_target);
        settle(() -> rows.getAdapter().getItemCount() == 10);
        com.teldeto.enterprisep.newitem.widget.SuperSwipeRefreshLayout foot = person.findViewById(R.id.swipeToLoadLayout);
        // The log length is marked so only requests made after the push-up are searched.
        int mark = AppsJobsTest.serverLog().length();
        // Scrolling 40 px past the end and then stopping drives the layout's load-more the way a
        // finger would.
        foot.onNestedScroll(rows, 0, 0, 0, 40);
        foot.onStopNestedScroll(rows);
        settle(() -> AppsJobsTest.serverLog().substring(mark).contains("getCustomerPersonMessages") && rows.getAdapter().getItemCount() > 10);
        // 10 + 2 = 12; fetching the first page again would not give 12.
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void continuousDialListSplitsTheTaskIntoToDialAndDialedAndCallsARow() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13350000005");
        AppsJobsTest.task("连续外呼任务", "1", "13350000501", "13350000502");
        Session.tap(main, R.id.ll_tab_yingyong);
        Session.tap(main, R.id.rl_dinahuarenwu);
        DianhuaRenwuActivity tasks = next(main, DianhuaRenwuActivity.class);
        ListView running = tasks.findViewById(R.id.lv_jinxing);
        Session.await(() -> running.getAdapter().getCount() == 1);
        running.performItemClick(null, 0, 0);
        // The planId is read from the intent the task row starts, so the dial screen gets the same
        // task.
        String planId = shadowOf(tasks).getNextStartedActivity().getStringExtra("planId");
        // RenWuXqActivity's (always GONE) lianxu_waihu button starts it with the task's planId
        Intent start = new Intent(tasks, ZiDongLianXuActivity.class).putExtra("planId", planId);
        ZiDongLianXuActivity dial = Robolectric.buildActivity(ZiDongLianXuActivity.class, start).setup().get();
        // this screen's tabs ask for the task's halves the other way round from the task's list
        // (planCallStatus 1 is 已拨打 there): its 已拨打 tab (0) lists the customers still to dial
        Session.tap(dial, R.id.ll_yiboda);
        // Both customers are still undialed, so this tab lists both.
        Session.await(() -> list(dial, R.id.swipe_target).getAdapter().getItemCount() == 2);
        int mark = AppsJobsTest.serverLog().length();
        row(dial, R.id.swipe_target, 0).findViewById(R.id.iv_phone).performClick();
        CallsJobsTest.dialed(0);
        // Dialing a row reports it through saveCallStatus; after that the ll_daiboda tab lists
        // only the one dialed customer.
        Session.await(() -> AppsJobsTest.serverLog().substring(mark).contains("/planPhone/saveCallStatus"));
        Session.tap(dial, R.id.ll_daiboda);
        Session.await(() -> list(dial, R.id.swipe_target).getAdapter().getItemCount() == 1);
    }

    @Test
    public void newFindModuleSearchesTheProvidersCluesUnlessTheCompanyHasItClosed() {
        Session.login("13350000006", "secret1");
        String clues = RequestPathConfig.CLUE_RECOMMEND_LIST.replace("queryClueByRecommend.action", "admin/save");
        assertTrue(post(clues, Map.of("clueEntryName", "找客户联系人", "clueEntryCellphone", "13350000601",
                "clueEntryComName", "新找客户科技", "mainIndustry", "软件", "clueEntryMajor", "采购经理")).contains("10000"));
        FindCustActivity find = Robolectric.buildActivity(FindCustActivity.class).setup().get();
        // Opening the screen loads the positions into CacheManager; waiting for the seeded major
        // shows the clue data has arrived.
        Session.await(() -> String.valueOf(com.teldeto.enterprisep.common.tools.CacheManager.getZhiWei()).contains("采购经理"));
        Session.tap(find, R.id.rl_search);
        FindSearchActivity search = next(find, FindSearchActivity.class);
        Session.tap(search, R.id.tv_search);
        // An empty query is refused with a toast before any search runs.
        assertEquals("请输入公司/地址/姓名/经营范围", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_input)).setText("找客户");
        Session.tap(search, R.id.tv_search);
        settle(() -> rowWith(search, R.id.search_recyclerview, "新找客户科技") != null);
        // The count line reflects the one seeded clue at one company.
        assertTrue(text(search, R.id.tv_count).contains("共搜索出1条线索在1家公司"));

        // CompanySetting(1) closes the module: opening it shows a notice dialog, and cancelling
        // that dialog finishes the activity.
        GreenDaoUtils.insertCompanyModel(new CompanySetting(1)); // nothing in the program writes it
        try {
            FindCustActivity closed = Robolectric.buildActivity(FindCustActivity.class).setup().get();
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals("该功能未开放", ((android.widget.TextView) notice.findViewById(android.R.id.message)).getText().toString());
            notice.cancel();
            // The looper is idled so any work posted by the cancel has run before isFinishing is
            // checked.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertTrue(closed.isFinishing());
        } finally {
            // Writing CompanySetting(0) back reopens the module for the tests that follow.
            GreenDaoUtils.insertCompanyModel(new CompanySetting(0));
        }
    }

    @Test
    public void rechargePageWithNoCallerOpensAndShows() {
        // Started with no extras, as nothing in the program starts it, to check it builds its
        // layout without them.
        Activity page = Robolectric.buildActivity(DianxiaoActivtiy.class).setup().get();
        assertFalse(page.isFinishing());
        assertTrue(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
