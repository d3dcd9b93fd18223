/*
 * Robolectric tests that drive the app's agenda and schedule screens as a user would: they log in,
 * build each activity, tap its views, and feed a started screen's result back to the screen that
 * opened it. They then check toasts, list rows, dialogs and the alarms recorded by
 * ShadowAlarmManager. The static helpers are shared with each other and with other test classes.
 * started follows one screen's intent into the next. createAction, openFirst and openOn reach the
 * form and detail screens. alarmFor, scheduleRow and homeSays read back what the program armed or
 * showed. Each test first moves the default time zone to a local hour of ten, and the zone is put
 * back afterwards. Most tests log in before creating actions; the last one uses Session.device
 * instead.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.Session.await;
import static com.teldeto.enterprisep.Session.tap;
import static com.teldeto.enterprisep.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.module.activity.agenda.Action_New_Activity;
import com.teldeto.enterprisep.module.activity.agenda.AgendaDetailsActivity;
import com.teldeto.enterprisep.module.activity.agenda.AgendaSelectTimeActivity;
import com.teldeto.enterprisep.module.activity.agenda.CompanySearchActivity;
import com.teldeto.enterprisep.module.activity.agenda.CreateAgendaActivity;
import com.teldeto.enterprisep.module.activity.agenda.WodeBiaoqiankuActivity;
import com.teldeto.enterprisep.module.activity.agenda.XingDong_HuaDong_RiLi_Activity;
import com.teldeto.enterprisep.module.activity.agenda.service.AlarmServiceTool;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.yingyong.richeng.ScheduleActivtiy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Create an action with a reminder, see it in the schedule, handle it, labels, reminder alarms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ScheduleJobsTest {
    /**
     * Captured when the class loads, before any test changes the default, so restoreZone can hand
     * later test classes their original zone.
     */
    static final TimeZone ZONE = TimeZone.getDefault();

    /** A zone where it is now about 10 o'clock, so "in one hour" and "one hour later" stay today. */
    static void morningZone() {
        // Only the hour is adjusted, so local minutes stay equal to UTC minutes and local time
        // always falls between 10:00 and 10:59.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Worked example: at UTC hour 3 the offset is 10 - 3 = 7, and %+03d gives "GMT+07:00". At
        // UTC hour 22 it is -12, giving "GMT-12:00". Across hours 0 to 23 the offset runs from +10
        // down to -13.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 10 - utcHour)));
    }

    /**
     * Runs before every test, so the "in one hour" actions and the one-hour delays in the tests
     * stay on the current local day.
     */
    @Before
    public void morning() {
        morningZone();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * Logs in, then lets the program's after-login requests settle (a new user's login clears the stored
     * server address and looks it up again), as a user waits for the main screen.
     */
    static void login(String phone) {
        // The same password is used for every phone number; each test picks its own number, so
        // each one works as a separate user.
        Session.login(phone, "secret1");
        // The 1.5-second floor holds the wait open even if a server address is already stored from
        // an earlier login, giving the after-login requests time to run.
        long settled = System.currentTimeMillis() + 1500;
        // Both conditions must hold together: the time floor has passed and GreenDaoUtils again
        // returns a non-empty server address.
        await(() -> System.currentTimeMillis() > settled
                && !android.text.TextUtils.isEmpty(com.teldeto.enterprisep.common.utils.GreenDaoUtils.getHttpUrl()));
    }

    /** The next screen the activity started of the given class, past those the program opened before. */
    static Intent started(android.app.Activity a, Class<?> screen) {
        // Intents for other screens are consumed and dropped. A later call therefore sees only
        // what was started after the match.
        Intent next;
        do {
            // When the queue runs out, getNextStartedActivity returns null, and the comparison
            // below then stops the test with a NullPointerException.
            next = shadowOf(a).getNextStartedActivity();
        } while (!new android.content.ComponentName(a, screen).equals(next.getComponent()));
        return next;
    }

    /** The schedule's "+", then 自定义, then the new-action form with a name and "in one hour". */
    static CreateAgendaActivity createAction(String name) {
        // The add screen is built on its own, and its "+" (tv_right) is expected to start the
        // new-action form.
        Action_New_Activity pick = Robolectric.buildActivity(Action_New_Activity.class).setup().get();
        tap(pick, R.id.tv_right);
        Intent next = started(pick, CreateAgendaActivity.class);
        // The form is built from the very intent the add screen started, so it receives whatever
        // extras the program put there.
        CreateAgendaActivity form = Robolectric.buildActivity(CreateAgendaActivity.class, next).setup().get();
        type(form, R.id.et_custom_action, name);
        tap(form, R.id.rb_hours);
        // Returns right after submitting. Callers await isFinishing or check the toast themselves,
        // because a refused form stays open.
        tap(form, R.id.tv_commit);
        return form;
    }

    /** Today's list of the schedule screen, once the server's answer is shown. */
    static RecyclerView todayList(ScheduleActivtiy schedule) {
        RecyclerView list = schedule.findViewById(R.id.recyclerView);
        // The adapter fills only after the server answers, so this waits for at least one item
        // before any views are requested.
        await(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000 by 2000 layout then makes the
        // RecyclerView create child views; without it, getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void createActionWithReminderShowsInTodaysSchedule() {
        login("13160000001");
        // The name is Chinese text, so the title check below also shows that such text survives
        // the round trip to the server.
        CreateAgendaActivity form = createAction("回访张三");
        await(form::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Only checks that some alarm carries this action's name in its "name" extra; the trigger
        // time is not checked here.
        assertTrue(alarmFor("回访张三") != null);

        ScheduleActivtiy schedule = Robolectric.buildActivity(ScheduleActivtiy.class).setup().get();
        RecyclerView list = todayList(schedule);
        // Checks only the first row, which in a fresh account holds the one action just made.
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("回访张三", title.getText().toString());

        // a sooner action made after it (今天, the time dial as it opens: a minute from now) is the one home names
        Action_New_Activity pick = Robolectric.buildActivity(Action_New_Activity.class).setup().get();
        tap(pick, R.id.tv_right);
        CreateAgendaActivity soon = Robolectric.buildActivity(CreateAgendaActivity.class, started(pick, CreateAgendaActivity.class)).setup().get();
        type(soon, R.id.et_custom_action, "回访赵六");
        // Choosing today opens the time dial instead of setting a time directly.
        tap(soon, R.id.rb_today);
        Intent time = started(soon, AgendaSelectTimeActivity.class);
        AgendaSelectTimeActivity dial = Robolectric.buildActivity(AgendaSelectTimeActivity.class, time).setup().get();
        // Commits the dial as it opens, without turning it, so the chosen time is whatever the
        // dial defaults to.
        tap(dial, R.id.tv_commit);
        // Robolectric does not deliver activity results on its own. The dial's result code and
        // intent are passed back by hand, as the system would do.
        shadowOf(soon).receiveResult(time, shadowOf(dial).getResultCode(), shadowOf(dial).getResultIntent());
        // substring(11, 16) cuts HH:mm out of a "yyyy-MM-dd HH:mm..." text, since characters 11 to
        // 15 are the hour, colon and minutes.
        String soonest = ((TextView) soon.findViewById(R.id.tv_remind_time)).getText().toString().substring(11, 16);
        tap(soon, R.id.tv_commit);
        await(soon::isFinishing);
        // A fresh home screen is built after the second action is saved, so its list reflects both
        // actions.
        android.widget.ListView rows = Robolectric.buildActivity(MainLaunchActivity.class).setup().get().findViewById(R.id.ll_tongzhi);
        // Passes only when the schedule row's time equals the later-made but sooner action's
        // HH:mm, not the first action's.
        await(() -> scheduleRow(rows, v -> soonest.contentEquals(((TextView) v.findViewById(R.id.tv_time_xitong)).getText())));
    }

    /** The schedule's "+" lists the customers beside the A-Z bar: a finger on one's row opens the form for them. */
    @Test
    public void actionForACustomerPickedFromTheAddScreensList() {
        login("13160000007");
        // Uses the customer test's helper to create a customer for this user, so the add screen
        // has someone to list.
        CustomersJobsTest.create("张三", "13160000107");
        Action_New_Activity pick = Robolectric.buildActivity(Action_New_Activity.class).setup().get();
        // Lets the posted work that fills the contact list run before searching it for the row.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View row = CustomersJobsTest.text(pick.findViewById(R.id.tianija_xuanzelianxiren), "张三");
        // getLocationInWindow fills at[0] with x and at[1] with y. Touching 5 pixels inside the
        // top-left corner lands on the row itself.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A real down and up pair is dispatched through the window instead of calling
            // performClick, so the touch handling beside the A-Z bar is exercised. Times and meta
            // state are all 0.
            pick.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        // Runs main-looper work due within the next 500 ms, including anything the touch posted
        // with a delay, before looking for the started form.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        CreateAgendaActivity form = Robolectric.buildActivity(CreateAgendaActivity.class, started(pick, CreateAgendaActivity.class)).setup().get();
        android.widget.GridView labels = form.findViewById(R.id.gv_lable);
        // Waits for more than one label, then picks position 0. The view argument is null because
        // only the position is used here.
        await(() -> labels.getAdapter().getCount() > 1);
        labels.performItemClick(null, 0, 0);
        tap(form, R.id.rb_hours);
        tap(form, R.id.tv_commit);
        await(form::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        ScheduleActivtiy schedule = Robolectric.buildActivity(ScheduleActivtiy.class).setup().get();
        // startsWith allows the title to carry more text after the customer's name.
        assertTrue(((TextView) todayList(schedule).getChildAt(0).findViewById(R.id.tv_title)).getText().toString().startsWith("张三"));
    }

    @Test
    public void actionWithoutNameIsRefused() {
        login("13160000002");
        // An empty name runs the same steps as a valid one, so only the name differs from the
        // other tests.
        CreateAgendaActivity form = createAction("");
        // Runs pending main-looper work so the refusal toast is posted before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("请输入日程名称", ShadowToast.getTextOfLatestToast());
        // The form must still be open, since a refused save does not finish the screen.
        assertTrue(!form.isFinishing());
    }

    /** The local alarm set for the named action, or null when none is set. */
    static ShadowAlarmManager.ScheduledAlarm alarmFor(String name) {
        // Reads the application's AlarmManager, whose shadow records every alarm the program set.
        android.app.AlarmManager am = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            // Scans the whole list. If several alarms carry the same name, the last one in the
            // shadow's list wins. Alarms without the extra never match, because name.equals(null)
            // is false.
            found = name.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("name")) ? a : found;
        }
        return found;
    }

    /** The action's detail screen, opened from today's schedule, once its details are shown. */
    static AgendaDetailsActivity openFirst() {
        ScheduleActivtiy schedule = Robolectric.buildActivity(ScheduleActivtiy.class).setup().get();
        // Clicks the first row of today's list, which is laid out by todayList.
        todayList(schedule).getChildAt(0).performClick();
        Intent open = started(schedule, AgendaDetailsActivity.class);
        AgendaDetailsActivity details = Robolectric.buildActivity(AgendaDetailsActivity.class, open).setup().get();
        // The detail screen fills in after its own request, so this waits until tv_time shows
        // text.
        await(() -> ((TextView) details.findViewById(R.id.tv_time)).getText().length() > 0);
        return details;
    }

    /** Whether the home list's schedule row (日程提醒) shows what is asked. */
    static boolean scheduleRow(android.widget.ListView rows, java.util.function.Predicate<View> shows) {
        // Inflates each position anew with getView(i, null, rows) instead of reading on-screen
        // children, so the ListView need not be measured or laid out.
        return java.util.stream.IntStream.range(0, rows.getAdapter().getCount()).mapToObj(i -> rows.getAdapter().getView(i, null, rows))
                .anyMatch(v -> "日程提醒".contentEquals(((TextView) v.findViewById(R.id.tv_xitongmain)).getText()) && shows.test(v));
    }

    /** The home screen's schedule row, once its text is the given one. */
    static void homeSays(String alert) {
        // The controller is kept so the screen can be taken down once the check is done.
        org.robolectric.android.controller.ActivityController<MainLaunchActivity> home = Robolectric.buildActivity(MainLaunchActivity.class).setup();
        android.widget.ListView rows = home.get().findViewById(R.id.ll_tongzhi);
        // Only the row whose tv_xitongmain reads 日程提醒 counts, and its title must equal the whole
        // given text.
        await(() -> scheduleRow(rows, v -> alert.contentEquals(((TextView) v.findViewById(R.id.tv_title_xitong)).getText())));
        // Each call tears down its own home screen, so the next call reads a freshly created one.
        home.pause().stop().destroy();
    }

    @Test
    public void delayCompleteAndDeleteAnActionMovesOrCancelsItsAlarm() {
        login("13160000003");
        await(createAction("拜访李四")::isFinishing);
        // Kept as the reference point for the delay check below.
        long first = alarmFor("拜访李四").getTriggerAtMs();
        // The home count says 1 because this user has exactly one action at this point.
        homeSays("您有1个日程待处理");

        AgendaDetailsActivity details = openFirst();
        // The delay button opens only its own option panel; the assertion below checks which
        // controls are visible.
        tap(details, R.id.tv_delayed);
        // the delay options alone: the complete choices and the note stay hidden with their panels
        assertTrue(details.findViewById(R.id.rb_hours).isShown() && !details.findViewById(R.id.rb_follow).isShown()
                && !details.findViewById(R.id.ed_note).isShown() && !details.findViewById(R.id.rb_confirm).isShown());
        // 今天 opens the time dial, whose time comes back as the delay; then the user takes 1 hour instead
        tap(details, R.id.rb_today);
        Intent pick = started(details, AgendaSelectTimeActivity.class);
        AgendaSelectTimeActivity dial = Robolectric.buildActivity(AgendaSelectTimeActivity.class, pick).setup().get();
        tap(dial, R.id.tv_commit);
        shadowOf(details).receiveResult(pick, shadowOf(dial).getResultCode(), shadowOf(dial).getResultIntent());
        // The regex takes today's date as formatted now, then an hour of one or two digits,
        // minutes, and seconds fixed at 00.
        assertTrue(((TextView) details.findViewById(R.id.tv_delaytime)).getText().toString()
                .matches("延迟至：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " \\d{1,2}:\\d\\d:00"));
        // Picking one hour replaces the dial's time as the delay that is confirmed.
        tap(details, R.id.rb_hours);
        tap(details, R.id.rb_confirm);
        await(details::isFinishing);
        assertEquals("变更成功", ShadowToast.getTextOfLatestToast());
        long moved = alarmFor("拜访李四").getTriggerAtMs();
        // The alarm moves exactly 3,600,000 ms, which is one hour, past its first trigger time.
        assertEquals(first + 3600000, moved);
        AgendaDetailsActivity again = openFirst();
        // The detail screen shows the moved time to the minute in the current default zone, which
        // is the same zone used to format here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(moved)), ((TextView) again.findViewById(R.id.tv_time)).getText().toString());

        tap(again, R.id.tv_complete);
        // The complete panel shows its own choices and the note. It shows neither the
        // repeat-complete choice, which is absent for a one-off action, nor the delay options.
        assertTrue(again.findViewById(R.id.rb_complete).isShown() && again.findViewById(R.id.ed_note).isShown()
                && !again.findViewById(R.id.rb_repeat_complete).isShown() && !again.findViewById(R.id.rb_hours).isShown());
        tap(again, R.id.rb_complete);
        tap(again, R.id.rb_confirm);
        await(again::isFinishing);
        // Completing removes the alarm entirely, so alarmFor finds no match and returns null.
        assertNull(alarmFor("拜访李四"));
        // a done action is no longer waiting on home, where the last answer said it was
        homeSays("暂无通知");

        AgendaDetailsActivity gone = openFirst();
        ((ViewGroup) gone.findViewById(R.id.agenda_details_titlebar)).getChildAt(2).performClick();
        // ll_confirm inside the latest dialog accepts the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        await(gone::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        ScheduleActivtiy schedule = Robolectric.buildActivity(ScheduleActivtiy.class).setup().get();
        // With its only action deleted, the schedule shows the empty-state image iv_zanwu.
        await(() -> Session.shown(schedule, R.id.iv_zanwu));
    }

    @Test
    public void anActionNamedWithATrailingDashOpensItsDetails() {
        login("13160000009");
        await(createAction("回访-")::isFinishing);
        // The name is shown without its trailing dash, as "回访", and the detail screen still opens.
        assertEquals("回访", ((TextView) openFirst().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anActionNamedWithAnAmpersandAndAPlusKeepsItsWholeName() {
        login("13940000051");
        // & and + are checked because a form-encoded request could split on the first or read the
        // second as a space.
        await(createAction("回访A&B+C")::isFinishing);
        RecyclerView list = todayList(Robolectric.buildActivity(ScheduleActivtiy.class).setup().get());
        assertEquals("回访A&B+C", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The action on the day that many days on, opened from that day's list. */
    static AgendaDetailsActivity openOn(int days) {
        // Moves the schedule to the target day before looking at its list.
        ScheduleActivtiy schedule = onDay(days);
        RecyclerView list = schedule.findViewById(R.id.recyclerView);
        // Drains every activity start queued so far, so the wait below sees only the one the click
        // causes.
        while (shadowOf(schedule).getNextStartedActivity() != null) {
            // the screens started before, from the one list of the application's starts
        }
        // The click is repeated until it is handled and a start is queued, since the day's rows
        // may arrive after the date changes.
        await(() -> list.getChildAt(0).performClick() && shadowOf(schedule).peekNextStartedActivity() != null);
        AgendaDetailsActivity details = Robolectric.buildActivity(AgendaDetailsActivity.class, started(schedule, AgendaDetailsActivity.class)).setup().get();
        // Waits until the details show the target day, so an action from another day cannot pass.
        await(() -> ((TextView) details.findViewById(R.id.tv_time)).getText().toString().startsWith(day(days)));
        return details;
    }

    /** The day that many days on, as yyyy-MM-dd. */
    static String day(int days) {
        // The L makes the product a long. For example, 25 * 86400000 is 2,160,000,000, which
        // passes the int maximum of 2,147,483,647.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** The schedule screen moved to the day that many days on by its title's date dialog. */
    static ScheduleActivtiy onDay(int days) {
        ScheduleActivtiy schedule = Robolectric.buildActivity(ScheduleActivtiy.class).setup().get();
        // Waits for today's list first, so today's answer cannot arrive after the day is switched
        // and replace it.
        todayList(schedule);
        tap(schedule, R.id.tv_title);
        // Tapping the title is expected to show a DatePickerDialog, which the cast relies on.
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day(days).split("-");
        // DatePicker months are 0-based, so a month text of "03" becomes 2. Year and day pass
        // through unchanged.
        dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the screen's reaction to the new date before it is returned.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return schedule;
    }

    /** 每周 to a year on: an occurrence each week; 结束重复 on one ends the later ones, 删除 takes it and the later ones. */
    @Test
    public void weeklyActionIsOnEachWeeksDayAndItsDetailActsOnItAndTheLaterOnes() {
        login("13160000008");
        Action_New_Activity pick = Robolectric.buildActivity(Action_New_Activity.class).setup().get();
        tap(pick, R.id.tv_right);
        CreateAgendaActivity form = Robolectric.buildActivity(CreateAgendaActivity.class, started(pick, CreateAgendaActivity.class)).setup().get();
        type(form, R.id.et_custom_action, "周会");
        tap(form, R.id.rb_hours);
        // Choosing weekly opens a dialog for the end time.
        tap(form, R.id.rb_weekly);
        android.app.Dialog end = ShadowDialog.getLatestDialog();
        ViewGroup wheels = end.findViewById(android.R.id.content);
        // Descends through each last child until a level whose first child is a WheelView, without
        // depending on the dialog's exact nesting.
        while (!(wheels.getChildAt(0) instanceof com.contrarywind.view.WheelView)) {
            wheels = (ViewGroup) wheels.getChildAt(wheels.getChildCount() - 1);
        }
        ((com.contrarywind.view.WheelView) wheels.getChildAt(0)).turn(1); // 结束时间 a year on
        // The confirm button is found by its text.
        CustomersJobsTest.text(end.getWindow().getDecorView(), "确定").performClick();
        tap(form, R.id.tv_commit);
        await(form::isFinishing);
        // 53 is 1 + 52.
        homeSays("您有53个日程待处理"); // this week's and 52 more, a year holding 365 or 366 days

        // 14 days on is the third occurrence: today, +7, then +14.
        AgendaDetailsActivity third = openOn(14);
        assertEquals("每周提醒", ((TextView) third.findViewById(R.id.tv_cycle)).getText().toString());
        tap(third, R.id.tv_complete);
        // Ending the repeat at the third occurrence leaves only the first two, which the home
        // count of 2 then confirms.
        tap(third, R.id.rb_repeat_stopped);
        tap(third, R.id.rb_confirm);
        await(third::isFinishing);
        homeSays("您有2个日程待处理");

        // The second occurrence, 7 days on, is deleted next, which leaves today's alone.
        AgendaDetailsActivity second = openOn(7);
        ((ViewGroup) second.findViewById(R.id.agenda_details_titlebar)).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).performClick();
        await(second::isFinishing);
        homeSays("您有1个日程待处理");
        ScheduleActivtiy later = onDay(21);
        // Day 21 would have been the fourth occurrence and must now be empty.
        await(() -> Session.shown(later, R.id.iv_zanwu));
    }

    @Test
    public void mainScreenStartsTheReminderServiceWhichArmsAndFiresTheAlarms() {
        login("13160000004");
        await(createAction("跟进王五")::isFinishing);
        android.app.AlarmManager am = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
        // Cancelling the alarm's own PendingIntent removes it from the shadow's list, as a restart
        // would.
        am.cancel(alarmFor("跟进王五").operation); // the phone restarted: the alarm is gone
        MainLaunchActivity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        // the home's schedule row tells the action's time
        android.widget.ListView rows = main.findViewById(R.id.ll_tongzhi);
        // The row's time must be exactly two digits, a colon and two digits.
        await(() -> scheduleRow(rows, v -> ((TextView) v.findViewById(R.id.tv_time_xitong)).getText().toString().matches("\\d\\d:\\d\\d")));
        Intent started;
        do {
            // Walks the started services until the reminder service. If none is found, started
            // becomes null and the test stops.
            started = shadowOf(main).getNextStartedService();
        } while (!new android.content.ComponentName(main, AlarmServiceTool.class).equals(started.getComponent()));
        // Robolectric only records the startService call, so nothing is armed until the service is
        // run by hand below.
        assertNull(alarmFor("跟进王五"));
        // Runs the service's start command with flags 0 and start id 1, as the system would after
        // starting it.
        Robolectric.buildService(AlarmServiceTool.class, started).create().startCommand(0, 1);
        await(() -> alarmFor("跟进王五") != null);
        // Firing the alarm sends its PendingIntent. Idling then lets the receiver's toast be
        // posted.
        shadowOf(am).fireAlarm(alarmFor("跟进王五"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("您有新的行动要处理跟进王五", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScheduleFoldsToTheSelectedWeekAndUnfoldsThenTheTitleOpensTheDateDialog() {
        login("13160000006");
        ScheduleActivtiy schedule = Robolectric.buildActivity(ScheduleActivtiy.class).setup().get();
        android.view.View calendar = schedule.findViewById(R.id.calendarView);
        // Measures with an exact width of 1000 and an UNSPECIFIED height (spec 0), so the result
        // is the calendar's natural height in its current mode.
        java.util.function.IntSupplier height = () -> {
            calendar.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), 0);
            return calendar.getMeasuredHeight();
        };
        // The unfolded month view is the reference height.
        int month = height.getAsInt();
        tap(schedule, R.id.ll_zhedie);
        // Folding to the selected week must make the calendar shorter.
        assertTrue(height.getAsInt() < month);
        tap(schedule, R.id.ll_zhedie);
        // Unfolding must return exactly to the month height.
        assertEquals(month, height.getAsInt());
        tap(schedule, R.id.tv_title);
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
    }

    @Test
    public void afterTheTitleUnfoldsTheScheduleOneTapOfTheFoldButtonFoldsItAgain() {
        login("13560000001");
        ScheduleActivtiy schedule = Robolectric.buildActivity(ScheduleActivtiy.class).setup().get();
        android.view.View calendar = schedule.findViewById(R.id.calendarView);
        java.util.function.IntSupplier height = () -> {
            calendar.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), 0);
            return calendar.getMeasuredHeight();
        };
        int month = height.getAsInt();
        tap(schedule, R.id.ll_zhedie);
        // Tapping the title while folded brings back the full month, which the assertion on the
        // next line checks.
        tap(schedule, R.id.tv_title);
        assertEquals(month, height.getAsInt());
        // The fold button must follow the title's unfold, so a single tap folds again instead of
        // being spent undoing an old state.
        tap(schedule, R.id.ll_zhedie);
        assertTrue(height.getAsInt() < month);
    }

    @Test
    public void addACustomLabelToTheLabelLibrary() {
        login("13160000005");
        WodeBiaoqiankuActivity labels = Robolectric.buildActivity(WodeBiaoqiankuActivity.class).setup().get();
        android.widget.GridView defaults = labels.findViewById(R.id.morenGV);
        // The defaults grid fills after the server answers, and its last cell holds the add
        // button.
        await(() -> defaults.getAdapter().getCount() > 1);
        // The cell is inflated straight from the adapter, so the grid need not be laid out.
        android.view.View add = defaults.getAdapter().getView(defaults.getAdapter().getCount() - 1, null, defaults);
        add.findViewById(R.id.jiahaoRL).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.xingdong_biaoqian_name)).setText("复购");
        dialog.findViewById(R.id.btnOK).performClick();
        androidx.viewpager.widget.ViewPager custom = labels.findViewById(R.id.viewpager);
        // The custom labels sit in a ViewPager, and the wait ends once it holds exactly one page
        // after the new label is saved.
        await(() -> custom.getAdapter() != null && custom.getAdapter().getCount() == 1);

        // A second, freshly built screen still showing one page means the label was stored and not
        // kept only in memory.
        WodeBiaoqiankuActivity again = Robolectric.buildActivity(WodeBiaoqiankuActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager kept = again.findViewById(R.id.viewpager);
        await(() -> kept.getAdapter() != null && kept.getAdapter().getCount() == 1);
    }

    /** 艾宾浩斯 on an action ten days ahead: each early reminder rings at the time it carries, the halfway one too. */
    @Test
    public void ebbinghausRemindersOfAnActionTenDaysAheadRingAtTheirTimes() {
        login("13480000001");
        Action_New_Activity pick = Robolectric.buildActivity(Action_New_Activity.class).setup().get();
        tap(pick, R.id.tv_right);
        CreateAgendaActivity form = Robolectric.buildActivity(CreateAgendaActivity.class, started(pick, CreateAgendaActivity.class)).setup().get();
        type(form, R.id.et_custom_action, "回访周七");
        // Choosing the calendar option starts XingDong_HuaDong_RiLi_Activity, whose result is
        // supplied by hand on the next line.
        tap(form, R.id.rb_calendar);
        // Ten days of milliseconds ahead, with seconds written as 00. It is returned in the "data"
        // extra as if picked on that calendar screen.
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(System.currentTimeMillis() + 10 * 86400000L));
        shadowOf(form).receiveResult(started(form, XingDong_HuaDong_RiLi_Activity.class), android.app.Activity.RESULT_OK, new Intent().putExtra("data", at));
        tap(form, R.id.tv_ebbinghaus_btn);
        tap(form, R.id.tv_commit);
        await(form::isFinishing);
        android.app.AlarmManager am = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
        int early = 0;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            Intent ring = shadowOf(a.operation).getSavedIntent();
            // Only alarms marked with the aibinhaosi extra count as early reminders, so the
            // action's own alarm is left out.
            if (ring.getBooleanExtra("aibinhaosi", false)) {
                early++;
                // Each early reminder's trigger, formatted in the current zone, must equal the
                // tip_time text it carries.
                assertEquals(ring.getStringExtra("tip_time"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(a.getTriggerAtMs())));
            }
        }
        // Exactly three early reminders are expected for an action ten days ahead.
        assertEquals(3, early);
    }

    /** The company list's customer search: part of a customer's name finds them. */
    @Test
    public void partOfANameFindsTheCustomerInTheCompanySearch() throws ReflectiveOperationException {
        // Resets state through the customer test's freshProcess before logging in, which is why
        // this test declares ReflectiveOperationException.
        new CustomersJobsTest().freshProcess();
        login("13480000003");
        CustomersJobsTest.create("张三丰", "13480000103");
        CompanySearchActivity search = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        type(search, R.id.search_Ed, "三丰");
        tap(search, R.id.search_Img);
        android.widget.ListView found = search.findViewById(R.id.search_Listview);
        // Header and footer views are subtracted, so only result rows are counted, and exactly one
        // must match.
        assertEquals(1, found.getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
    }

    /** Next contacts of two customers booked for the same minute each keep their reminder, and clearing that time drops both. */
    @Test
    public void twoBookingsOfTheSameMinuteKeepBothReminders() {
        // No login: AgendaController is called directly with the application context.
        Session.device();
        // Rounds now down to whole minutes and adds 60. For example, 10:15:40 gives 10:15, then
        // 11:15:00.000.
        long at = (System.currentTimeMillis() / 60000 + 60) * 60000;
        com.teldeto.enterprisep.module.activity.agenda.AgendaController.createAgenda(RuntimeEnvironment.getApplication(), "c1", at, "回访周一");
        com.teldeto.enterprisep.module.activity.agenda.AgendaController.createAgenda(RuntimeEnvironment.getApplication(), "c2", at, "回访周二");
        // Both alarms must exist at once, so a second action at the same minute does not replace
        // the first one's alarm.
        assertTrue(alarmFor("回访周一") != null && alarmFor("回访周二") != null);
        // Clearing by the time text alone must remove every alarm set for that minute.
        com.teldeto.enterprisep.module.activity.agenda.service.AlarmManagerTool.clear_alarmNext(RuntimeEnvironment.getApplication(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at)));
        assertTrue(alarmFor("回访周一") == null && alarmFor("回访周二") == null);
    }
}
