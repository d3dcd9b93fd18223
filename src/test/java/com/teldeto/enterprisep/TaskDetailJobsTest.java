/*
 * Robolectric tests drive the app from a logged-in main screen to the legacy task screens and the
 * clue recommendation list, seeding the server first through its save, remark and delete posts.
 * Static helpers create a customer or clue and return the server's id, or find a list row by exact
 * text anywhere in its view tree. The legacy-task tests set the shared static
 * RequestConfig.isNewTask to false and restore it to true in a finally block. The two detail tests
 * each remove a customer or clue on the server while a list still shows it, and expect a toast
 * when it is opened.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.StartJobsTest.text;
import static com.teldeto.enterprisep.AppsJobsTest.list;
import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.AppsJobsTest.post;
import static com.teldeto.enterprisep.AppsJobsTest.row;
import static com.teldeto.enterprisep.AppsJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.module.activity.task.CallTaskActivity;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivity;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.FindShowCustomerActivity;
import com.teldeto.enterprisep.module.activity.task.TaskFinishActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The customer and clue detail screens, reached from the legacy tasks and the clue lists. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailJobsTest {

    /** Saves the user's customer and returns its id. */
    static String customer(String name, String phone, String company) throws Exception {
        // The body is a one-element list, so the reply's data array is expected to hold exactly
        // the one saved customer.
        String saved = post(RequestPathConfig.P_CREATE_AND_UPDATE,
                List.of(Map.of("customerName", name, "cellPhone", phone, "company", company)));
        // Reads data[0].id from the reply; a reply of another shape throws a JSONException and
        // fails the calling test.
        return new org.json.JSONObject(saved).getJSONArray("data").getJSONObject(0).getString("id");
    }

    @Test
    public void finishedTaskCustomerShowsItsDetailAndTheServersTimeline() throws Exception {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13170000001");
        String cusId = customer("详情客户", "13170000101", "详情公司");
        String goneId = customer("删除客户", "13170000102", "删除公司");
        assertTrue(post(RequestPathConfig.P_ADD_REMARK, Map.of("cusId", cusId, "remark", "下周再联系")).contains("10000"));
        // Derives the console path from the task query path, e.g. a path ending in queryPage
        // becomes one ending in admin/save.
        String console = RequestPathConfig.QUERYTASKPAGE.replace("queryPage", "admin/save");
        assertTrue(post(console, Map.of("planName", "已完成任务", "status", "3", "endTime", "2030-12-31 18:00:00",
                "customers", List.of(Map.of("id", cusId, "customerName", "详情客户", "cellPhone", "13170000101",
                        "company", "详情公司"), Map.of("id", goneId, "customerName", "删除客户",
                        "cellPhone", "13170000102", "company", "删除公司")))).contains("10000"));
        // Deleted after the task was saved, so the task still lists this customer while the server
        // no longer has it.
        assertTrue(post(RequestPathConfig.P_DELETE_CUSTOMER, Map.of("ids", goneId)).contains("10000"));
        // The company's score comes with its clue; its settings hide the score and show the report row.
        assertTrue(post(RequestPathConfig.CLUE_RECOMMEND_LIST.replace("queryClueByRecommend.action", "admin/save"),
                Map.of("clueEntryName", "详情线索", "clueEntryCellphone", "13170000103", "clueEntryComName", "详情公司",
                        "score", Map.of("id", "7", "a", 3, "otherShowFields", List.of(Map.of("fieldCode", "comScore", "isShow", 0),
                                Map.of("fieldCode", "companyReport", "isShow", 1))))).contains("10000"));
        // isNewTask is static and shared across tests, so the finally block below sets it back
        // even when an assertion fails.
        RequestConfig.isNewTask = false;
        try {
            Session.tap(main, R.id.ll_tab_yingyong);
            Session.tap(main, R.id.rl_dinahuarenwu);
            CallTaskActivity tasks = next(main, CallTaskActivity.class);
            Session.tap(tasks, R.id.rl_complete);
            // Waits until the completed tab holds exactly the one task saved above.
            settle(() -> list(tasks, R.id.rv_task_complete).getAdapter().getItemCount() == 1);
            row(tasks, R.id.rv_task_complete, 0).performClick();
            TaskFinishActivity done = next(tasks, TaskFinishActivity.class);
            // Polls for the deleted company's row, because the list fills asynchronously; its
            // presence shows the task still lists the deleted customer.
            settle(() -> rowWith(done, R.id.rv_task_finish, "删除公司") != null);
            rowWith(done, R.id.rv_task_finish, "详情公司").performClick();
            TaskDetailsActivity detail = next(done, TaskDetailsActivity.class);
            assertEquals("详情客户", text(detail, R.id.tv_name));
            assertEquals("详情公司", text(detail, R.id.tv_company));
            Session.tap(detail, R.id.ll_company);
            // The company panel loads asynchronously; rl_more being shown marks it as loaded
            // before the score container is checked.
            settle(() -> detail.findViewById(R.id.rl_more) != null && detail.findViewById(R.id.rl_more).isShown());
            // The clue's settings set comScore's isShow to 0, so the score container must stay
            // hidden.
            assertEquals(View.GONE, detail.findViewById(R.id.ll_score_container).getVisibility());
            Session.tap(detail, R.id.ll_time);
            // The timeline is only checked after ll_time is tapped, and it must reach exactly two
            // entries.
            settle(() -> detail.findViewById(R.id.rv_timeaxis) != null
                    && list(detail, R.id.rv_timeaxis).getAdapter().getItemCount() == 2);

            // The finish screen stays alive behind the detail screen, so the deleted customer's
            // row is still there to click.
            rowWith(done, R.id.rv_task_finish, "删除公司").performClick();
            next(done, TaskDetailsActivity.class);
            // The detail screen still opens, but it reports the missing customer by a toast.
            Session.await(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            RequestConfig.isNewTask = true;
        }
    }

    /** The first row of the list that shows the text, or null while none does. */
    static View rowWith(Activity a, int listId, String text) {
        // The item count is read again on every pass, so rows added during the scan are also
        // checked.
        for (int i = 0; i < list(a, listId).getAdapter().getItemCount(); i++) {
            View row = row(a, listId, i);
            if (shows(row, text)) {
                return row;
            }
        }
        // Null lets settle callers keep polling until the list has loaded a matching row.
        return null;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly;
     * a substring does not match.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The clue provider puts a clue into the server's clue data, as its import console does. */
    static String clue(String name, String phone, String company) throws Exception {
        String console = RequestPathConfig.CLUE_RECOMMEND_LIST.replace("queryClueByRecommend.action", "admin/save");
        String kept = post(console, Map.of("clueEntryName", name, "clueEntryCellphone", phone, "clueEntryComName", company));
        // Unlike customer, this reply's data is a single object, and the id is read from its
        // clueId field.
        return new org.json.JSONObject(kept).getJSONObject("data").getString("clueId");
    }

    @Test
    public void recommendedClueOpensItsDetailAndAWithdrawnClueGivesTheServersMessage() throws Exception {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13170000002");
        clue("线索联系人", "13170000201", "线索公司");
        // Only this clue's id is kept, because only this one is deleted later.
        String gone = clue("下架联系人", "13170000202", "下架公司");
        Session.tap(main, R.id.ll_tab_yingyong);
        Session.tap(main, R.id.rl_zhaokehu);
        FindShowCustomerActivity find = next(main, FindShowCustomerActivity.class);
        Session.tap(find, R.id.rb_recommend);
        // Both rows must appear before clicking, since the list loads asynchronously.
        settle(() -> rowWith(find, R.id.rv_recommend, "线索公司") != null
                && rowWith(find, R.id.rv_recommend, "下架公司") != null);

        rowWith(find, R.id.rv_recommend, "线索公司").performClick();
        TaskDetailsActivityForClue detail = next(find, TaskDetailsActivityForClue.class);
        Session.await(() -> "线索联系人".equals(text(detail, R.id.tv_name)));
        assertEquals("线索公司", text(detail, R.id.tv_company));
        // The clue detail hides the timeline tab that the customer detail uses.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_time).getVisibility());
        // Tapping the phone stores the screen to return to after the call and the clue's call
        // model before the dial starts.
        Session.tap(detail, R.id.iv_phone);
        assertEquals(FindShowCustomerActivity.class.getName(),
                com.teldeto.enterprisep.common.utils.SPUtils.getCache(detail, "class_pcallresult_finish_to", ""));
        assertTrue(com.teldeto.enterprisep.common.tools.CacheManager.getClubCallModel("13170000201").contains("线索联系人"));
        // Waits for the dial activity to start before reading the dialed intent.
        Session.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(String.valueOf(CallsJobsTest.dialed(0).getData()).contains("13170000201"));

        String console = RequestPathConfig.CLUE_RECOMMEND_LIST.replace("queryClueByRecommend.action", "admin/delete");
        // The clue is deleted after its row was listed, so the row stays on screen.
        assertTrue(post(console, Map.of("clueId", gone)).contains("10000"));
        rowWith(find, R.id.rv_recommend, "下架公司").performClick();
        next(find, TaskDetailsActivityForClue.class);
        // Opening the withdrawn clue still starts the detail screen, which shows the server's
        // toast.
        Session.await(() -> "线索不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void legacyTaskScreensTwoCallTabShowsTheTwoCallList() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13490000001");
        AppsJobsTest.task("二次呼叫任务", "1", "13490000101");
        RequestConfig.isNewTask = false;
        try {
            Session.tap(main, R.id.ll_tab_yingyong);
            Session.tap(main, R.id.rl_dinahuarenwu);
            CallTaskActivity tasks = next(main, CallTaskActivity.class);
            Session.tap(tasks, R.id.rl_twocall);
            // Tapping the second-call tab must show its list and hide the in-progress list.
            settle(() -> tasks.findViewById(R.id.rv_task_twocall) != null && tasks.findViewById(R.id.rv_task_twocall).isShown());
            assertFalse(tasks.findViewById(R.id.rv_task_conduct).isShown());
        } finally {
            // Restores the shared flag for the tests that run after this one.
            RequestConfig.isNewTask = true;
        }
    }
}
