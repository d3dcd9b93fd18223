/*
 * Robolectric tests that drive the main screen's apps tab and the screens its tiles open: the
 * address book, phone tasks, the public sea, a partner app and a call-service screen. They run
 * against a stub server whose log under target/stubserver is read back to check which requests
 * were sent. The static helpers are shared across the tests. loggedIn and next build screens, list
 * and row force a RecyclerView layout so rows can be found, post calls the server through the
 * program's own client, and settle and choose advance the main looper past refresh animations.
 * Server behaviour is switched with system properties such as stub.seaDays and with static
 * RequestConfig flags, which the tests reset in finally blocks so later tests in the same JVM see
 * the defaults.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLSearchAddressBookActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.DianhuaRenwuActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.RenWuTongJiActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.RenWuXqActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.RenwuTypeActivity;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.GongHaiListActivity;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.QiyeGhaiActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The apps grid with its tile gates, the address book, phone tasks and the public sea. */
@RunWith(RobolectricTestRunner.class)
public class AppsJobsTest {

    /**
     * Each test starts from the reset that CustomersJobsTest runs, called on a throwaway instance
     * so both classes share one reset routine.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        new CustomersJobsTest().freshProcess();
    }

    /** Logs the phone in and opens the main screen, which fetches the company's phone settings. */
    static MainLaunchActivity loggedIn(String phone) {
        // Logging in before the activity is built means the main screen starts as a logged-in
        // user; each test uses its own phone number because the server's data is shared between
        // tests.
        Session.login(phone, "secret1");
        // setup() takes the activity through create, start and resume, so its views exist and its
        // startup requests have been issued when it is returned.
        MainLaunchActivity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        // the main screen fetches them once an interval, which an earlier test in this JVM may have used
        com.teldeto.enterprisep.common.refactoring.AppFunctionUtils.getPhoneConfig(null);
        // The apps tab decides from this value which tiles to show, so callers that tap tiles need
        // it loaded first.
        Session.await(() -> PhoneUtil.getSetup_install_apps() != null);
        return main;
    }

    /** The screen the last tap started, built as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call for
        // the same tap returns null; if the tap started nothing, getComponent throws a
        // NullPointerException rather than failing an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class name is compared before building, so a tap that opened a different screen
        // fails here with both names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new screen the extras the tapping screen put
        // into it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A zero measure spec is UNSPECIFIED, and the layout then fixes 1080 by 1920 bounds; this
     * makes the adapter bind its visible rows to view holders that later lookups can find.
     */
    static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Posts through the program's own HTTP client, as the logged-in user, and returns the answer. */
    static String post(String path, Object body) {
        // Both callbacks write to this reference and the waiting thread reads it, so the answer is
        // visible across threads.
        AtomicReference<String> answer = new AtomicReference<>();
        IRequest.post(RuntimeEnvironment.getApplication(), path, body).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                answer.set(result);
            }

            @Override
            public void onError(String message) {
                // Failures also end the wait, as "error " plus the message, which is non-null even
                // when the message is null ("error null"); callers' contains checks then fail and
                // print it.
                answer.set("error " + message);
            }
        });
        // The method returns only after one of the two callbacks has run.
        Session.await(() -> answer.get() != null);
        return answer.get();
    }

    static View row(Activity a, int listId, int position) {
        // list first gives the view a size, so the exact measure specs below have real dimensions
        // to reuse.
        RecyclerView rv = list(a, listId);
        // scrollToPosition only records the target; the measure and layout that follow make the
        // layout manager place rows around it.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        // If the position was not laid out, the holder is null and this throws, so callers pass
        // positions below the adapter's item count.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void confirmPopup() {
        // Precondition: the most recent dialog is a confirmation popup with R.id.ll_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        // Idling runs the work that the confirm click posted to the main thread before the caller
        // checks its effects.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Checks the tile gates set by the phone settings loaded in loggedIn, then that the address
     * book shows a long department name in full.
     */
    @Test
    public void appsTabShowsTheTilesThePhoneConfigInstallsAndOpensTheAddressBook() {
        MainLaunchActivity main = loggedIn("13150000001");
        Session.tap(main, R.id.ll_tab_yingyong);
        // These seven tiles must be shown for this user.
        for (int tile : new int[]{R.id.rl_dinahuarenwu, R.id.rl_neibutongxunlu, R.id.rl_qiyegonghia, R.id.rl_daka,
                R.id.rl_tongji, R.id.rl_richeng, R.id.rl_xiaoshoudongtai}) {
            assertTrue(Session.shown(main, tile));
        }
        // These four must be GONE rather than INVISIBLE, so they take no room in the grid.
        for (int hidden : new int[]{R.id.rl_yunkedianhua, R.id.rl_tuijiankehu, R.id.rl_kehudongtai, R.id.rl_dianzimingpian}) {
            assertEquals(View.GONE, main.findViewById(hidden).getVisibility());
        }
        // a department's name longer than the rows' 32-pixel icons (the tests' fonts give each character a pixel)
        System.setProperty("stub.departments", "华东大区上海分公司浦东新区张江高科技园区第三销售部客户服务组");
        // The finally block clears the property, so later tests get the stub's default departments
        // even if an assertion here fails.
        try {
            Session.tap(main, R.id.rl_neibutongxunlu);
            LLAddressBookHomeActivity book = next(main, LLAddressBookHomeActivity.class);
            // The department list loads asynchronously; the row lookups below need at least one
            // item.
            Session.await(() -> list(book, R.id.rv_sell_list).getAdapter().getItemCount() > 0);
            assertTrue(Session.shown(book, R.id.ll_wode));
            // Row 0's titleTextView holds the department name set through stub.departments.
            TextView department = row(book, R.id.rv_sell_list, 0).findViewById(R.id.titleTextView);
            String name = department.getText().toString();
            assertTrue(name, name.startsWith("华东大区") && department.getWidth() >= department.getPaint().measureText(name)); // whole: the row is as wide as its texts
        } finally {
            System.clearProperty("stub.departments");
        }
    }

    /**
     * Ten new customers are moved into the sea, one is called, the other nine are claimed, and a
     * further call tap is then refused once the quota is used up.
     */
    @Test
    public void seaListsItsCustomersCallsWithinTheQuotaAndClaimsTheSelected() throws InterruptedException {
        MainLaunchActivity main = loggedIn("13150000002");
        for (int i = 0; i < 10; i++) { // one by one, so each comes into the sea at its own moment
            // Creates 公海客户0 to 公海客户9 with phones 13150000200 to 13150000209; each answer must
            // contain 10000.
            assertTrue(post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("customerName", "公海客户" + i, "cellPhone", "1315000020" + i))).contains("10000"));
            Thread.sleep(5);
        }
        // The log's length before the sea opens is kept as a mark, so later checks search only
        // what the server logged after this point.
        int mark = serverLog().length();
        System.setProperty("stub.seaDays", "0"); // the server moves customers untouched for 0 days to the sea
        try {
            Session.tap(main, R.id.ll_tab_yingyong);
            Session.tap(main, R.id.rl_qiyegonghia);
            QiyeGhaiActivity seas = next(main, QiyeGhaiActivity.class);
            // The company is expected to have exactly one sea, which is then opened.
            Session.await(() -> list(seas, R.id.ll_recycle).getAdapter().getItemCount() == 1);
            row(seas, R.id.ll_recycle, 0).performClick();
            GongHaiListActivity sea = next(seas, GongHaiListActivity.class);
            Session.await(() -> { // the list opens with its pull-to-refresh animation
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                // At least 10 rows, because the sea may also hold other tests' customers.
                return list(sea, R.id.swipe_target).getAdapter().getItemCount() >= 10;
            });
            // The search narrows the list to exactly this test's ten customers.
            Session.type(sea, R.id.et_saerch, "公海客户");
            Session.await(() -> list(sea, R.id.swipe_target).getAdapter().getItemCount() == 10);

            row(sea, R.id.swipe_target, 0).findViewById(R.id.iv_dianhua).performClick(); // the newest, 公海客户9
            // A call tap must first reach /seaAuth/addFlagToSea on the server.
            Session.await(() -> serverLog().substring(mark).contains("/seaAuth/addFlagToSea"));
            // VoiceJobsTest.hangUp is given the called number 13150000209, 30 and "out" to end the
            // call.
            VoiceJobsTest.hangUp("13150000209", 30, "out");
            Session.await(() -> VoiceJobsTest.counted(0, 1));
            // the call's end ("callLog", 1.5 s after the hang-up) takes the called row off the list
            Session.await(() -> list(sea, R.id.swipe_target).getAdapter().getItemCount() == 9);
            // 已拨打 keeps the called customer, with when it was last reached, 未拨打 the others
            List<String> called = choose(sea, R.id.ll_boda, R.id.ll_gh_ybd);
            // Exactly one called row, for 公海客户9, showing 最近联系时间:.
            assertTrue(called.toString(), called.size() == 1 && called.get(0).contains("公海客户9") && called.get(0).contains("最近联系时间:"));
            // The other nine customers are listed under 未拨打.
            assertEquals(9, choose(sea, R.id.ll_boda, R.id.ll_gh_wbd).size());
            // 划入公海时间倒序 (全部's first order) and 正序 are opposite, each row telling when it came into the sea
            List<String> newest = choose(sea, R.id.ll_boda, R.id.ll_gh_qb);
            // The ascending order comes from the other popup, R.id.ll_gonghai; reversed, it must
            // equal the descending list row for row, so both orders hold the same rows.
            List<String> oldest = choose(sea, R.id.ll_gonghai, R.id.ll_gh_zhengxu);
            java.util.Collections.reverse(oldest);
            assertEquals(newest, oldest);
            // Every row shows the time it came into the sea.
            assertTrue(newest.toString(), newest.stream().allMatch(r -> r.contains("划入公海时间:")));

            // The first tap on R.id.tv_right_right enters claim mode and the second selects all
            // rows, as the next test's comments mark them.
            Session.tap(sea, R.id.tv_right_right);
            Session.tap(sea, R.id.tv_right_right);
            Session.tap(sea, R.id.tv_lingqu);
            confirmPopup();
            // After the confirm, no row is left in the list.
            Session.await(() -> list(sea, R.id.swipe_target).getAdapter().getItemCount() == 0);
            // The server's log after the mark must record surplusNum 0.
            assertTrue(serverLog().substring(mark).contains("\"surplusNum\":0"));

            Session.type(sea, R.id.et_saerch, "公海客户0");
            // The search for 公海客户0 is expected to show one row.
            Session.await(() -> list(sea, R.id.swipe_target).getAdapter().getItemCount() == 1);
            row(sea, R.id.swipe_target, 0).findViewById(R.id.iv_dianhua).performClick();
            Session.await(() -> ShadowToast.getTextOfLatestToast() != null);
            // Tapping call on it only brings a toast containing 您已达到上限.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("您已达到上限"));
        } finally {
            System.clearProperty("stub.seaDays");
        }
    }

    /**
     * Ticks two rows, refreshes, and checks that claiming afterwards sends the request but claims
     * nobody.
     */
    @Test
    public void aRefreshWhileSelectingClaimsNoneOfTheRowsNoLongerTicked() throws Exception {
        MainLaunchActivity main = loggedIn("13540000001");
        for (int i = 1; i <= 3; i++) { // the third one not found by the search below
            // Makes 待领客户1, 待领客户2 and 其他客户3 with phones 13550000001 to 13550000003.
            assertTrue(post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("customerName", (i < 3 ? "待领客户" : "其他客户") + i, "cellPhone", "1355000000" + i))).contains("10000"));
        }
        System.setProperty("stub.seaDays", "0");
        try {
            Session.tap(main, R.id.ll_tab_yingyong);
            Session.tap(main, R.id.rl_qiyegonghia);
            QiyeGhaiActivity seas = next(main, QiyeGhaiActivity.class);
            Session.await(() -> list(seas, R.id.ll_recycle).getAdapter().getItemCount() == 1);
            row(seas, R.id.ll_recycle, 0).performClick();
            GongHaiListActivity sea = next(seas, GongHaiListActivity.class);
            // The refresh layout is kept so its state can be checked together with the row count.
            com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = sea.findViewById(R.id.swipeToLoadLayout);
            Session.type(sea, R.id.et_saerch, "待领客户"); // the sea holds other tests' customers too
            // Waiting for both two rows and an idle refresh keeps the taps below from landing
            // during a reload.
            settle(() -> list(sea, R.id.swipe_target).getAdapter().getItemCount() == 2
                    && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
            Session.tap(sea, R.id.tv_right_right); // 领取
            Session.tap(sea, R.id.tv_right_right); // 全选
            // The claim button counts the ticked rows: both after 全选.
            assertEquals("领取(2)", ((TextView) sea.findViewById(R.id.tv_lingqu)).getText().toString());
            HomeJobsTest.pullToRefresh(sea); // the rows come again, unticked
            settle(() -> list(sea, R.id.swipe_target).getAdapter().getItemCount() == 2
                    && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
            // After the refresh the count drops to 0, matching the unticked rows.
            assertEquals("领取(0)", ((TextView) sea.findViewById(R.id.tv_lingqu)).getText().toString());
            int mark = serverLog().length();
            Session.tap(sea, R.id.tv_lingqu);
            confirmPopup();
            // The claim is still sent to /seaAuth/changeFollowUser, even with no rows ticked.
            Session.await(() -> serverLog().substring(mark).contains("/seaAuth/changeFollowUser"));
            // CHECKRULE is asked afterwards to read back how many customers the user has received.
            String rule = post(RequestPathConfig.CHECKRULE, Map.of());
            assertTrue(rule, rule.contains("\"hasreceiveNum\":0")); // none claimed
        } finally {
            System.clearProperty("stub.seaDays");
        }
    }

    /** Chooses an item of the sea's sort or call popup and gives the reloaded rows' texts (name, then times). */
    static List<String> choose(GongHaiListActivity sea, int popup, int item) {
        // The refresh layout's state tells when a reload triggered by the popup has finished.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = sea.findViewById(R.id.swipeToLoadLayout);
        java.util.function.BooleanSupplier settled = () -> { // the list reloads after its pull-to-refresh animation
            // Each check first advances the main looper by 100 ms, so the refresh animation can
            // progress between checks.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        };
        // Any reload already in progress has to finish before the request count is read, or its
        // request would be counted as the new one.
        Session.await(settled);
        // The current count of findCustomerBySeaId requests served is kept, so the wait below
        // needs a new request and not an earlier load.
        long asked = LoginMoreJobsTest.served("/teldetoCellPhone/seaAuth/findCustomerBySeaId");
        Session.tap(sea, popup);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // Both conditions must hold: a new request was served and the refresh is back to None, so
        // the rows read below are from the new order.
        Session.await(() -> settled.getAsBoolean() && LoginMoreJobsTest.served("/teldetoCellPhone/seaAuth/findCustomerBySeaId") > asked);
        List<String> rows = new ArrayList<>();
        // Every row is read by position through row, which lays out each one before it is looked
        // up.
        for (int i = 0; i < list(sea, R.id.swipe_target).getAdapter().getItemCount(); i++) {
            View row = row(sea, R.id.swipe_target, i);
            // Each entry is the name, a space, then the tv_type text; the tests search that part
            // for 最近联系时间: or 划入公海时间:.
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_type)).getText());
        }
        return rows;
    }

    static String serverLog() {
        try {
            // Reads the whole log from a path relative to the working directory on every call,
            // decoded as UTF-8 so Chinese text in requests matches.
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/stubserver/server.log")),
                    java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // An unreadable log fails the calling test instead of returning partial text.
            throw new AssertionError(e);
        }
    }

    /** Gives the user a phone task as the company's administrator does in the web console. */
    static void task(String name, String status, String... phones) {
        // Each phone becomes one customer of the task, named 任务客户 followed by the phone.
        List<Map<String, String>> customers = new ArrayList<>();
        for (String phone : phones) {
            customers.add(Map.of("customerName", "任务客户" + phone, "cellPhone", phone));
        }
        // The console path is QUERYTASKPAGE with queryPage replaced by admin/save; a path without
        // queryPage would pass through unchanged.
        String console = RequestPathConfig.QUERYTASKPAGE.replace("queryPage", "admin/save");
        // The end time lies far ahead, so the task is never past its end in these tests; the
        // answer must contain 10000.
        assertTrue(post(console, Map.of("planName", name, "status", status, "endTime", "2030-12-31 18:00:00",
                "customers", customers)).contains("10000"));
    }

    /**
     * Creates a status-"1" task with two customers and a status-"3" task with one, then works
     * through the first one's customers.
     */
    @Test
    public void tasksListByStatusWorkTheirCustomersAndGiveThemUp() {
        MainLaunchActivity main = loggedIn("13150000003");
        task("春季回访", "1", "13150000301", "13150000302");
        task("冬季回访", "3", "13150000303");
        Session.tap(main, R.id.ll_tab_yingyong);
        Session.tap(main, R.id.rl_dinahuarenwu);
        DianhuaRenwuActivity tasks = next(main, DianhuaRenwuActivity.class);
        ListView running = tasks.findViewById(R.id.lv_jinxing);
        // Only the status-"1" task is expected in the running list.
        Session.await(() -> running.getAdapter().getCount() == 1);

        Session.tap(tasks, R.id.rl_yiwancheng);
        RenwuTypeActivity done = next(tasks, RenwuTypeActivity.class);
        // The done tab is expected to show the status-"3" task alone.
        Session.await(() -> list(done, R.id.swipe_target).getAdapter().getItemCount() == 1);
        row(done, R.id.swipe_target, 0).performClick();
        RenWuTongJiActivity statistics = next(done, RenWuTongJiActivity.class);
        // The statistics screen's R.id.renwuzonglaing field is expected to read 1.
        Session.await(() -> "1".equals(((TextView) statistics.findViewById(R.id.renwuzonglaing)).getText().toString()));

        // An item click with a null view, position 0 and id 0 opens the first running task.
        running.performItemClick(null, 0, 0);
        RenWuXqActivity customers = next(tasks, RenWuXqActivity.class);
        Session.await(() -> list(customers, R.id.swipe_target).getAdapter().getItemCount() == 2);
        // Marks the log so only requests made by the dial below are searched.
        int mark = serverLog().length();
        row(customers, R.id.swipe_target, 0).findViewById(R.id.iv_phone).performClick();
        CallsJobsTest.dialed(0);
        // The dial must reach /planPhone/saveCallStatus.
        Session.await(() -> serverLog().substring(mark).contains("/planPhone/saveCallStatus"));
        Session.await(() -> list(customers, R.id.swipe_target).getAdapter().getItemCount() == 1);
        // The default list then keeps only the undialed customer, marked 未拨打.
        assertEquals("未拨打", ((TextView) row(customers, R.id.swipe_target, 0).findViewById(R.id.tv_boda)).getText().toString());
        // the filter's 已拨打 row lists the customer just dialed
        Session.tap(customers, R.id.iv_right);
        // Picks 已拨打 in the filter dialog opened by R.id.iv_right.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yiboda).performClick();
        // the list's refresh runs its pull animation first
        CustomersJobsTest.run(() -> list(customers, R.id.swipe_target).getAdapter().getItemCount() == 1 && "已拨打".contentEquals(
                ((TextView) row(customers, R.id.swipe_target, 0).findViewById(R.id.tv_boda)).getText()));
        // The dialed customer is the first one given to the task.
        assertTrue(((TextView) row(customers, R.id.swipe_target, 0).findViewById(R.id.tv_name)).getText().toString().startsWith("任务客户13150000301"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the pull header settles

        ArrayList<View> all = new ArrayList<>(); // 全选 shows only with the selection bar (the rows hold their own iv_xuanze)
        customers.getWindow().getDecorView().findViewsWithText(all, "全选", View.FIND_VIEWS_WITH_TEXT); // shown views only
        // Before the selection bar is opened, no shown view reads 全选.
        assertTrue(all.isEmpty());
        Session.tap(customers, R.id.iv_right_left);
        // findViewsWithText appends to the list; it was empty, so the size checked next counts
        // only this search.
        customers.getWindow().getDecorView().findViewsWithText(all, "全选", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, all.size());
        // Reads the colour of the current state of row 0's tick background, treated as a
        // GradientDrawable.
        java.util.function.IntSupplier tick = () -> ((android.graphics.drawable.GradientDrawable) row(customers, R.id.swipe_target, 0)
                .findViewById(R.id.iv_xuanze).getBackground().getCurrent()).getColor().getDefaultColor();
        // The unticked colour is kept for comparison.
        int unticked = tick.getAsInt();
        Session.tap(customers, R.id.iv_xuanze);
        assertTrue(tick.getAsInt() != unticked); // a ticked row's tick draws in another colour than an unticked one's
        Session.tap(customers, R.id.tv_fangqi);
        // The give-up dialog is held here because the reason picker opened below becomes the
        // latest dialog.
        android.app.Dialog giveUp = ShadowDialog.getLatestDialog();
        giveUp.findViewById(R.id.tv_tijiao).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Submitting without a reason only brings this toast.
        assertEquals("请选择放弃原因！", ShadowToast.getTextOfLatestToast());
        // Opens the reason picker, chooses R.id.ll_konghao and confirms it, then submits.
        giveUp.findViewById(R.id.rl_xuanxiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_konghao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        giveUp.findViewById(R.id.tv_tijiao).performClick();
        // The wait ends once R.id.wurenwu is shown, after the last customer was given up.
        Session.await(() -> { // the list's refresh runs its pull animation first
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return Session.shown(customers, R.id.wurenwu);
        });
    }

    /**
     * A locally stored unsubmitted call result makes the phone tap open the result screen instead
     * of dialing.
     */
    @Test
    public void aTaskCustomerWithAnUnsubmittedResultOpensThatResultWithoutDialing() throws InterruptedException {
        MainLaunchActivity main = loggedIn("13456000001");
        task("补填回访", "1", "13456000601");
        com.teldeto.enterprisep.model.bean.UnCommitedCallResult pending = new com.teldeto.enterprisep.model.bean.UnCommitedCallResult();
        // The record's phone matches the task's only customer, 13456000601.
        pending.setPhone("13456000601"); // a call to the customer whose result was left unsubmitted
        pending.setStartDate(System.currentTimeMillis());
        // The record is stored in the local database before the task screens open.
        com.teldeto.enterprisep.common.utils.GreenDaoUtils.insertUnCommitedCallResult(pending);
        Session.tap(main, R.id.ll_tab_yingyong);
        Session.tap(main, R.id.rl_dinahuarenwu);
        DianhuaRenwuActivity tasks = next(main, DianhuaRenwuActivity.class);
        ListView running = tasks.findViewById(R.id.lv_jinxing);
        Session.await(() -> running.getAdapter().getCount() == 1);
        running.performItemClick(null, 0, 0);
        RenWuXqActivity customers = next(tasks, RenWuXqActivity.class);
        // One customer: the one with the pending record.
        Session.await(() -> list(customers, R.id.swipe_target).getAdapter().getItemCount() == 1);
        int mark = serverLog().length();
        row(customers, R.id.swipe_target, 0).findViewById(R.id.iv_phone).performClick();
        // The first tap still dials, and the call's status is saved on the server.
        CallsJobsTest.dialed(0);
        Session.await(() -> serverLog().substring(mark).contains("/planPhone/saveCallStatus"));
        // none left to dial, the list turns to the whole task, its row marked as having a result to fill in
        settle(() -> list(customers, R.id.swipe_target).getAdapter().getItemCount() == 1
                && row(customers, R.id.swipe_target, 0).findViewById(R.id.iv_phone).getTag() != null);
        Thread.sleep(1100); // a tap of its own, not a double tap
        // CallsJobsTest.started is given a predicate that matches nothing.
        CallsJobsTest.started(i -> false);
        row(customers, R.id.swipe_target, 0).findViewById(R.id.iv_phone).performClick();
        // The tap starts PCallResultActivity with type uncommit_result, so the stored result is
        // opened for filling in.
        Intent result = shadowOf(customers).getNextStartedActivity();
        assertEquals(com.teldeto.enterprisep.module_phone.activity.PCallResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("uncommit_result", result.getStringExtra("type"));
        // Two seconds of looper time give any delayed call attempt the chance to start before the
        // check below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, CallsJobsTest.started(i -> true)); // the tap places no call
    }

    /** A colleague signs up on another phone, with the SMS code the server issues. */
    static String colleague(String phone) {
        // Asks the server to issue a code to the phone with type Register.
        post(RequestPathConfig.P_SEDN_CODE, Map.of("phone", phone, "type", "Register"));
        // Registers with the code that Session.smsCode reads back for that phone, under password
        // secret2.
        String answer = post(RequestPathConfig.P_PHONE_REGISTER, Map.of("phone", phone, "yCode", Session.smsCode(phone),
                "password", "secret2"));
        // The answer must contain 10000 before data.userId is read.
        assertTrue(answer.contains("10000"));
        // Parses data.userId from the JSON answer and returns it as a string; the tests here call
        // this only for its registration.
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("userId").getAsString();
    }

    /** Runs the looper with the clock moving until the condition holds (list refreshes animate first). */
    static void settle(java.util.function.BooleanSupplier condition) {
        // Each check advances the main looper by 100 ms, so an animation of, say, 300 ms ends
        // after about three checks.
        Session.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void directorySearchFindsAColleagueByPhoneAndShowsTheirCard() throws ReflectiveOperationException {
        // Only logs in; the address book is built directly, without the main screen.
        Session.login("13150000004", "secret1");
        colleague("13150000014");
        LLAddressBookHomeActivity book = Robolectric.buildActivity(LLAddressBookHomeActivity.class).setup().get();
        Session.tap(book, R.id.searchLinearLayout);
        LLSearchAddressBookActivity search = next(book, LLSearchAddressBookActivity.class);
        Session.type(search, R.id.searchEditText, "13150000014");
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = search.findViewById(R.id.swipeToLoadLayout);
        // One result, and the refresh idle, before the load-more is triggered.
        settle(() -> list(search, R.id.swipe_target).getAdapter().getItemCount() == 1
                && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // a pull up asks for the next page (pageNumber 2), which holds no one more
        java.lang.reflect.Field more = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        more.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) more.get(refresh)).onLoadMore(refresh);
        // Opening the row shows the colleague's card, whose name is expected to contain the phone.
        row(search, R.id.swipe_target, 0).performClick();
        Activity person = next(search, com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLAddressBookUserDetailActivity.class);
        Session.await(() -> ((TextView) person.findViewById(R.id.nameTextView)).getText().toString().contains("13150000014"));
        // The empty second page must leave the single result in place.
        assertEquals(1, list(search, R.id.swipe_target).getAdapter().getItemCount());
        // A number no one has; the R.id.resultLinearLayout view is then expected to be shown.
        Session.type(search, R.id.searchEditText, "13159999999");
        settle(() -> Session.shown(search, R.id.resultLinearLayout)
                && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // after 清空 the same search goes to the server again and fills the list
        Session.tap(search, R.id.clearLinearLayout);
        // Two seconds of looper time let the clear finish before typing again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Session.type(search, R.id.searchEditText, "13150000014");
        // The repeated search must again list the colleague.
        settle(() -> list(search, R.id.swipe_target).getAdapter().getItemCount() == 1);
    }

    /**
     * Adds a registered colleague as collaborator on a new customer and reads the result back from
     * the customer's detail.
     */
    @Test
    public void collaboratorsAreAddedFromTheAddressBook() throws Exception {
        Session.login("13150000005", "secret1");
        colleague("13150000015");
        String saved = post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("customerName", "协作客户", "cellPhone", "13150000501")));
        // The customer id comes from the first element of the answer's data array.
        String cusId = new org.json.JSONObject(saved).getJSONArray("data").getJSONObject(0).getString("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LLAddressBookHomeActivity.class)
                .putExtra("type", "1").putExtra("cusIds", cusId);
        // Type "1" with cusIds opens the address book to pick collaborators for that customer.
        LLAddressBookHomeActivity book = Robolectric.buildActivity(LLAddressBookHomeActivity.class, intent).setup().get();
        Session.await(() -> list(book, R.id.rv_sell_list).getAdapter().getItemCount() > 0);
        Session.tap(book, R.id.sure_add);
        // Confirming with nobody picked only shows this toast.
        assertEquals("协作人不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView people = list(book, R.id.rv_sell_list);
        // Clicks every row whose nameTextView reads the colleague's phone; rows without that view
        // are skipped by the null check.
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            TextView name = row(book, R.id.rv_sell_list, i).findViewById(R.id.nameTextView);
            if (name != null && "13150000015".equals(name.getText().toString())) {
                row(book, R.id.rv_sell_list, i).performClick();
            }
        }
        Session.tap(book, R.id.sure_add);
        // The address book closes after a successful add.
        Session.await(book::isFinishing);
        // The detail path is the create path with addAndUpdatePlanCustomer replaced by detail.
        String detail = post(RequestPathConfig.P_CREATE_AND_UPDATE.replace("addAndUpdatePlanCustomer", "detail"),
                Map.of("customerId", cusId));
        // The customer's editorName must be the colleague's phone.
        assertTrue(detail.contains("\"editorName\":\"13150000015\""));
    }

    @Test
    public void aNewMemberPicksTheDepartmentItBelongsTo() {
        Session.login("13150000006", "secret1");
        String me = com.teldeto.enterprisep.common.utils.GreenDaoUtils.getLoginUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LLAddressBookHomeActivity.class)
                .putExtra("type", "10").putExtra("applyId", me);
        // Type "10" with applyId opens the address book to choose the user's own department.
        LLAddressBookHomeActivity book = Robolectric.buildActivity(LLAddressBookHomeActivity.class, intent).setup().get();
        // Two department rows are expected; the first is picked.
        Session.await(() -> list(book, R.id.rv_sell_list).getAdapter().getItemCount() == 2);
        row(book, R.id.rv_sell_list, 0).findViewById(R.id.iv_select).performClick();
        Session.await(book::isFinishing);
        String info = post("/usercenter/user/userInfo", Map.of("userId", me));
        // The server then lists the user in 销售部.
        assertTrue(info.contains("\"department\":\"销售部\""));
    }

    @Test
    public void legacyTaskScreenListsTheTasksInProgressAndTheirCustomers() {
        MainLaunchActivity main = loggedIn("13150000007");
        task("老版任务", "1", "13150000701");
        // With isNewTask false, the task tile opens CallTaskActivity; the finally block sets it
        // back to true for the tests after this one.
        com.teldeto.enterprisep.common.constant.RequestConfig.isNewTask = false;
        try {
            Session.tap(main, R.id.ll_tab_yingyong);
            Session.tap(main, R.id.rl_dinahuarenwu);
            Activity legacy = next(main, com.teldeto.enterprisep.module.activity.task.CallTaskActivity.class);
            // The single running task is expected in R.id.rv_task_conduct.
            Session.await(() -> list(legacy, R.id.rv_task_conduct).getAdapter().getItemCount() == 1);
            Session.await(() -> !Session.shown(legacy, R.id.v_twocall_msg)); // the task is not past its end
            assertTrue(Session.shown(legacy, R.id.v_conduct_msg)); // nor opened yet
            row(legacy, R.id.rv_task_conduct, 0).performClick();
            Intent detail = shadowOf(legacy).getNextStartedActivity();
            assertEquals(com.teldeto.enterprisep.module.activity.task.TaskActivity.class.getName(), detail.getComponent().getClassName());
            // The started TaskActivity receives the task's name as its title extra.
            assertEquals("老版任务", detail.getStringExtra("title"));
            Activity customers = Robolectric.buildActivity(com.teldeto.enterprisep.module.activity.task.TaskActivity.class, detail).setup().get();
            // Its customer list is expected to hold the task's one customer.
            settle(() -> list(customers, R.id.rv_task_distribution).getAdapter().getItemCount() == 1);
        } finally {
            com.teldeto.enterprisep.common.constant.RequestConfig.isNewTask = true;
        }
    }

    @Test
    public void partnerAppTileOpensTheInstalledApp() throws Exception {
        MainLaunchActivity main = loggedIn("13150000008");
        // Registers a fake installed package with a launcher activity and a MAIN/LAUNCHER filter,
        // so a launch lookup for that package resolves to it.
        android.content.pm.PackageInfo probe = new android.content.pm.PackageInfo();
        probe.packageName = "com.teldeto.mtanzhen";
        probe.applicationInfo = new android.content.pm.ApplicationInfo();
        probe.applicationInfo.packageName = probe.packageName;
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(main.getPackageManager());
        pm.installPackage(probe);
        android.content.ComponentName launcher = new android.content.ComponentName(probe.packageName, probe.packageName + ".Main");
        pm.addActivityIfNotPresent(launcher);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);

        Session.tap(main, R.id.ll_tab_yingyong);
        Session.tap(main, R.id.rl_weitanzhen);
        // The tile starts exactly that launcher component.
        assertEquals(launcher, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void newUiCallServiceTileShowsItsSectionAndCallsTheSalesContact() {
        // The stub server's sales contact number for this test.
        System.setProperty("stub.followTelephone", "13150000900");
        // isNewUI is switched on only here; the finally block turns it off again even if login or
        // an assertion fails.
        com.teldeto.enterprisep.common.constant.RequestConfig.isNewUI = true;
        try {
            MainLaunchActivity main = loggedIn("13150000009");
            Session.tap(main, R.id.ll_tab_yingyong);
            Session.tap(main, R.id.rl_shuangxiangwaihu);
            Activity service = next(main, com.teldeto.enterprisep.newitem.yingyong.hujiao.HuJiaoActivity.class);
            assertTrue(Session.shown(service, R.id.ll_shuanghu));
            // The service screen caches the contact under followTelephone, with "" as the default
            // while it is not yet loaded.
            Session.await(() -> "13150000900".equals(com.teldeto.enterprisep.common.utils.SPUtils.getCache(service, "followTelephone", "")));
            Session.tap(service, R.id.ll_dianhua);
            Session.await(() -> {
                // peekNextStartedActivity leaves the intent queued, so repeated checks keep seeing
                // the same intent.
                Intent call = shadowOf(service).peekNextStartedActivity();
                // String.valueOf turns missing data into "null", which does not contain the
                // number, so the wait goes on.
                return call != null && String.valueOf(call.getData()).contains("13150000900");
            });
        } finally {
            com.teldeto.enterprisep.common.constant.RequestConfig.isNewUI = false;
            System.clearProperty("stub.followTelephone");
        }
    }

    @Test
    public void directoryCardShowsAnOtherNumberWithDashesAndSpacesAsDigits() {
        Session.login("13530000001", "secret1");
        // Sets the user's other number, written with a dash and a space.
        post("/usercenter/user/updateUserInfo", Map.of("telephone", "0571-8888 6666"));
        com.teldeto.enterprisep.model.bean.LLAddressBookData me = new com.teldeto.enterprisep.model.bean.LLAddressBookData();
        // Only the id is set; the card loads the rest from the server.
        me.setId(com.teldeto.enterprisep.common.utils.GreenDaoUtils.getLoginUserId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLAddressBookUserDetailActivity.class).putExtra("addressboook", me);
        Activity card = Robolectric.buildActivity(
                com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLAddressBookUserDetailActivity.class, intent).setup().get();
        Session.await(() -> ((TextView) card.findViewById(R.id.nameTextView)).getText().toString().contains("13530000001"));
        // Tapping the phone icon opens a dialog listing the numbers.
        Session.tap(card, R.id.phoneImageView);
        // The other number appears as digits only, 057188886666.
        assertEquals("057188886666", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.secondPhoneTextView)).getText().toString());
    }
}
