/*
 * Robolectric tests drive the clock screen through a late routine clock-in, an early clock-out, a
 * field clock-in with a remark and a photo, and the record list, checking each outcome on screen
 * and in the sales-circle feed. Each test logs in with its own number and then steps through
 * activities by hand. A tap records a started Intent; the test builds that activity from it,
 * drives it, and hands its result back to the clock screen with receiveResult. The helpers
 * openClock and clockInLateWithReason wait for the routine page to load before touching it, and
 * the records test reuses the late clock-in to create the row it opens.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.Session.await;
import static com.teldeto.enterprisep.Session.tap;
import static com.teldeto.enterprisep.Session.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.module.activity.clock.ClockActivity;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockDetailsActivity;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockReasonActivity;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockRecordActivity;
import com.teldeto.enterprisep.module.activity.clock.fragment.GoOutClockFragment;
import com.teldeto.enterprisep.module.activity.clock.fragment.RoutineClockFragment;
import com.teldeto.enterprisep.module.activity.customer.CustomerAddRemarksActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.SellCircleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;

/** Routine clock-in with a late reason or an early confirm, field clock-in, records. */
@RunWith(RobolectricTestRunner.class)
public class ClockJobsTest {

    /**
     * Runs before each test, so every clock-in sees the same hour of the day.
     */
    @Before
    public void morning() {
        ScheduleJobsTest.morningZone(); // 10 o'clock: late for 09:00, early for 18:00
    }

    /**
     * Runs after each test so the shifted zone does not leak into later test classes.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(ScheduleJobsTest.ZONE);
    }

    /**
     * Returns null until a fragment of the given class is attached and has a view, so callers call
     * it only once that page is showing.
     */
    static <T extends View> T view(ClockActivity clock, Class<? extends Fragment> page, int id) {
        for (Fragment f : clock.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The clock screen once the server's rule and state are shown on the routine page. */
    static ClockActivity openClock() {
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // The title begins with this text only once the server's rule and state are rendered, so
        // taps made before this point would hit an unloaded page.
        await(() -> ((TextView) view(clock, RoutineClockFragment.class, R.id.tv_title)).getText().toString().startsWith("今日已打卡"));
        return clock;
    }

    /** Clocks in late with a reason, as the routine page's dialog offers; the page then shows the next state. */
    static ClockActivity clockInLateWithReason(String reason) {
        ClockActivity clock = openClock();
        // At ten o'clock the 09:00 start is past, so this tap raises the late dialog instead of
        // clocking in.
        view(clock, RoutineClockFragment.class, R.id.tv_clock).performClick();
        Dialog late = ShadowDialog.getLatestDialog();
        assertEquals("您迟到了", ((TextView) late.findViewById(R.id.tv_clock_title)).getText().toString());
        // In this dialog the cancel button is the path to the reason form; started then returns
        // the Intent the clock screen launched.
        late.findViewById(R.id.ll_clock_cancel).performClick();
        Intent next = ScheduleJobsTest.started(clock, ClockReasonActivity.class);
        ClockReasonActivity form = Robolectric.buildActivity(ClockReasonActivity.class, next).setup().get();
        // An empty reason is refused with a toast and the form stays open, so the real reason is
        // typed only afterwards.
        tap(form, R.id.tv_commit);
        assertEquals("请填写上报原因", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_content, reason);
        tap(form, R.id.tv_commit);
        // Submitting posts the reason, and the form finishes only after that, so the result code
        // is read once it is finishing.
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The separately built form cannot return its result by itself, so it is handed back with
        // the same Intent; this is what moves the routine button to its clock-out label.
        shadowOf(clock).receiveResult(next, Activity.RESULT_OK, null);
        TextView button = view(clock, RoutineClockFragment.class, R.id.tv_clock);
        await(() -> "下班打卡".equals(button.getText().toString()));
        return clock;
    }

    @Test
    public void routineClockInLateWithReasonThenLeaveEarly() {
        ScheduleJobsTest.login("13160000011");
        ClockActivity clock = clockInLateWithReason("路上堵车");
        // At ten o'clock the 18:00 end is still ahead, so the second tap raises the early-leave
        // dialog, and confirm clocks out anyway.
        view(clock, RoutineClockFragment.class, R.id.tv_clock).performClick();
        Dialog early = ShadowDialog.getLatestDialog();
        assertEquals("早退", ((TextView) early.findViewById(R.id.tv_clock_title)).getText().toString());
        early.findViewById(R.id.ll_clock_confirm).performClick();
        // The count of 2 is the late clock-in plus this early clock-out.
        await(() -> ((TextView) view(clock, RoutineClockFragment.class, R.id.tv_title)).getText().toString().equals("今日已打卡 2 次"));
        // the sales circle shows it at the company's clock-in place, named as the rule names it, the phone's address under it
        View entry = VoiceJobsTest.feed(Robolectric.buildActivity(SellCircleActivity.class).setup().get()).getChildAt(0);
        assertEquals("位置 I 公司打卡", ((TextView) entry.findViewById(R.id.tagTextView)).getText().toString());
        assertEquals("本地测试企业", ((TextView) entry.findViewById(R.id.content_nameTextView)).getText().toString());
    }

    @Test
    public void fieldClockInWithPhoto() throws Exception {
        ScheduleJobsTest.login("13160000012");
        ClockActivity clock = openClock();
        // it opens on the routine page with that kind checked
        assertEquals(R.id.rb_routine, ((RadioGroup) clock.findViewById(R.id.rg_clock)).getCheckedRadioButtonId());
        // The field page's views exist only after this tab is picked, so every later view() lookup
        // depends on this tap.
        tap(clock, R.id.rb_goout);
        TextView title = view(clock, GoOutClockFragment.class, R.id.tv_title);
        await(() -> title.getText().toString().equals("今天第1次打卡"));
        // Waits until a place has been resolved into the address line before the remark and photo
        // are added.
        await(() -> ((TextView) view(clock, GoOutClockFragment.class, R.id.tv_clock_address)).getText().length() > 0);
        TextView remark = view(clock, GoOutClockFragment.class, R.id.tv_remarks);
        remark.performClick(); // the visit remark screen starts empty
        Intent open = ScheduleJobsTest.started(clock, CustomerAddRemarksActivity.class);
        CustomerAddRemarksActivity remarks = Robolectric.buildActivity(CustomerAddRemarksActivity.class, open).setup().get();
        assertEquals("", ((TextView) remarks.findViewById(R.id.et_content)).getText().toString());
        type(remarks, R.id.et_content, "拜访王总");
        tap(remarks, R.id.tv_right);
        // The remarks screen's own result Intent carries the typed text back into the remark line.
        shadowOf(clock).receiveResult(open, Activity.RESULT_OK, shadowOf(remarks).getResultIntent());
        assertEquals("拜访王总", remark.getText().toString());

        RecyclerView photos = view(clock, GoOutClockFragment.class, R.id.rv_image);
        // A RecyclerView has no children until it is measured and laid out, so getChildAt(0) below
        // would return null without these two calls.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 400);
        // With no photo picked yet, the first tile is the add button.
        photos.getChildAt(0).findViewById(R.id.iv_add).performClick();
        Intent picker = ScheduleJobsTest.started(clock, com.teldeto.enterprisep.photopicker.PhotoPickerActivity.class);
        // A real 40x30 JPEG is written so the page has an actual image file behind the path it
        // receives.
        File photo = new File(clock.getCacheDir(), "visit.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(clock).receiveResult(picker, 3000, new Intent().putExtra("CAMEAR_PATH", photo.getPath()));
        // The count of 2 is the picked photo plus the add tile.
        assertEquals(2, photos.getAdapter().getItemCount());

        view(clock, GoOutClockFragment.class, R.id.tv_clock).performClick();
        await(() -> title.getText().toString().equals("今天第2次打卡"));
        // After clocking in, the list is back to the add tile alone, so the photo is not carried
        // into the next clock-in.
        assertEquals(1, photos.getAdapter().getItemCount());
        // the sales circle shows it as a field clock-in
        RecyclerView feed = VoiceJobsTest.feed(Robolectric.buildActivity(SellCircleActivity.class).setup().get());
        assertEquals("位置 I 外出打卡", ((TextView) feed.getChildAt(0).findViewById(R.id.tagTextView)).getText().toString());
    }

    @Test
    public void clockRecordsShowTheDayAndItsDetails() {
        ScheduleJobsTest.login("13160000013");
        // Creates today's late record with a known reason, which the details screen must show at
        // the end.
        clockInLateWithReason("拜访客户");
        ClockRecordActivity records = Robolectric.buildActivity(ClockRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_clock_record);
        // The list fills from the server, so rows are awaited before layout.
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The first row's address line shows the late label for this record.
        assertEquals("迟到", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        // the row opens by its text, as a finger on it reaches the row's tap target
        CustomersJobsTest.click(list.getChildAt(0).findViewById(R.id.tv_address));

        // The details screen is built from the Intent that the row tap started, and its content
        // line is awaited until the reason typed at clock-in appears.
        Intent open = ScheduleJobsTest.started(records, ClockDetailsActivity.class);
        ClockDetailsActivity details = Robolectric.buildActivity(ClockDetailsActivity.class, open).setup().get();
        TextView remark = details.findViewById(R.id.tv_content);
        await(() -> remark.getText().toString().equals("拜访客户"));
    }
}
