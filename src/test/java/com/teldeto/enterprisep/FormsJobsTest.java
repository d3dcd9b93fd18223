/*
 * Tests the program's forms and pickers under Robolectric: the colleague card's call and SMS
 * dialogs and its departed case, the department and person pickers, the schedule's participant
 * picker, the remark's voice input, feedback with images and logs, and the sales-stage filter.
 * Before each test freshProcess runs the same reset as CustomersJobsTest. Each test then logs in
 * with a number of its own. Shared helpers build the address book and wait for rows (book), find a
 * row by its text (rowWith) and write small JPEGs (photo). Server-side effects are checked by
 * reading the server log only past a mark taken just before the step under test.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.LLAddressBookData;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.XiaoshouActivity;
import com.teldeto.enterprisep.newitem.wode.setting.QuestionFackActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLAddressBookUserDetailActivity;
import com.teldeto.enterprisep.newitem.yingyong.richeng.ScheduleCreateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Forms and pickers: the colleague's call/SMS dialog, the department and person pickers, the
 * remark's voice input, feedback with images, and the sales-stage picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FormsJobsTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // The reset is shared with CustomersJobsTest instead of duplicated here.
        new CustomersJobsTest().freshProcess();
    }

    /** The address book's row that shows the text, laid out as on screen. */
    static View rowWith(Activity book, String text) {
        // The loop runs to the adapter's item count rather than the attached children, and row
        // lays out each position, so rows beyond the visible ones are checked too.
        RecyclerView people = AppsJobsTest.list(book, R.id.rv_sell_list);
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            View row = AppsJobsTest.row(book, R.id.rv_sell_list, i);
            if (CustomersJobsTest.text(row, text) != null) {
                return row;
            }
        }
        // Failing with the text named makes a missing row clear, where returning null would fail
        // later with less context.
        throw new AssertionError("no row shows " + text);
    }

    static LLAddressBookHomeActivity book(Intent intent) {
        LLAddressBookHomeActivity book = Robolectric.buildActivity(LLAddressBookHomeActivity.class, intent).setup().get();
        // Waiting for at least one row keeps rowWith from searching a list that is still loading.
        Session.await(() -> AppsJobsTest.list(book, R.id.rv_sell_list).getAdapter().getItemCount() > 0);
        return book;
    }

    /** The colleague's card calls the mobile through CallUtils and texts it, and shows the department; a departed one is told so. */
    @Test
    public void colleagueCardCallsAndTextsTheColleague() {
        CallsJobsTest.login("13380000001");
        String id = AppsJobsTest.colleague("13380000011");
        LLAddressBookHomeActivity book = book(new Intent());
        rowWith(book, "13380000011").performClick();
        LLAddressBookUserDetailActivity card = AppsJobsTest.next(book, LLAddressBookUserDetailActivity.class);
        Session.await(() -> "13380000011".contentEquals(((TextView) card.findViewById(R.id.nameTextView)).getText()));

        CallsJobsTest.started(i -> false);
        Session.tap(card, R.id.phoneImageView);
        // Both the call and the SMS dialog offer the mobile in their first row,
        // firstRelaiveLayout.
        ShadowDialog.getLatestDialog().findViewById(R.id.firstRelaiveLayout).performClick();
        assertEquals("tel:13380000011", CallsJobsTest.dialed(0).getDataString());
        Session.tap(card, R.id.messageImageView);
        ShadowDialog.getLatestDialog().findViewById(R.id.firstRelaiveLayout).performClick();
        assertEquals("smsto:13380000011", CallsJobsTest.started(i -> Intent.ACTION_SENDTO.equals(i.getAction())).getDataString());

        // Binding the colleague to department d1 through the API makes the card below list 销售部,
        // the name the department picker later reports for d1; "10000" in the reply marks success.
        assertTrue(AppsJobsTest.post(RequestPathConfig.SETCOMPANYBINDDEP, Map.of("applyId", id, "departmentId", "d1")).contains("10000"));
        LLAddressBookData sales = new LLAddressBookData();
        sales.setId(id);
        // The extra key is spelled exactly as the card reads it; the bean carries only an id, so
        // the card must fetch the rest itself.
        Activity salesCard = Robolectric.buildActivity(LLAddressBookUserDetailActivity.class,
                new Intent().putExtra("addressboook", sales)).setup().get();
        Session.await(() -> CustomersJobsTest.text(AppsJobsTest.list(salesCard, R.id.listRecyclerView), "销售部") != null);

        LLAddressBookData gone = new LLAddressBookData();
        // The id matches no user, which is what makes the card treat the colleague as departed.
        gone.setId("nobody");
        Activity departed = Robolectric.buildActivity(LLAddressBookUserDetailActivity.class,
                new Intent().putExtra("addressboook", gone)).setup().get();
        // The check is on the dialog's type as well as its visibility, because the call and SMS
        // dialogs opened earlier in this test may still be the latest dialog.
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该员工已离职，无法查看员工信息。", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The finish that follows the positive button only takes effect once the looper has run.
        ShadowLooper.idleMainLooper();
        assertTrue(departed.isFinishing());
    }

    /** A departed colleague's card closed before the server answers shows no dialog over the closed screen. */
    @Test
    public void aCardClosedBeforeTheAnswerShowsNoDialog() throws Exception {
        Session.login("13380000007", "secret1");
        LLAddressBookData gone = new LLAddressBookData();
        gone.setId("nobody");
        // Marking the log length means only requests made by this card are searched.
        int mark = AppsJobsTest.serverLog().length();
        Dialog before = ShadowDialog.getLatestDialog();
        org.robolectric.android.controller.ActivityController<LLAddressBookUserDetailActivity> card = Robolectric.buildActivity(
                LLAddressBookUserDetailActivity.class, new Intent().putExtra("addressboook", gone));
        // Finishing before setup leaves the card already finishing when it sends its user request.
        card.get().finish(); // left before the server's answer can arrive
        card.setup();
        Session.await(() -> AppsJobsTest.serverLog().substring(mark).contains("/usercenter/user/userInfo"));
        // The sleep gives the answer time to arrive and post its callback, and the idle then runs
        // that callback, so a dialog it wrongly shows would be caught.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // Passing needs either no new dialog at all or one that is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Type 100 hands the picked department back (1304); screenNew 12 turns a person tap into a saved filter pick. */
    @Test
    public void departmentAndPersonPickersHandBackThePick() throws Exception {
        Session.login("13380000002", "secret1");
        AppsJobsTest.colleague("13380000012");
        LLAddressBookHomeActivity departments = book(new Intent().putExtra("type", "100"));
        assertEquals("请选择部门", ((TextView) departments.findViewById(R.id.title)).getText().toString());
        // Tapping the row's select icon, not the row itself, is what hands the department back.
        rowWith(departments, "销售部").findViewById(R.id.iv_select).performClick();
        assertTrue(departments.isFinishing());
        assertEquals(1304, shadowOf(departments).getResultCode());
        assertEquals("d1", shadowOf(departments).getResultIntent().getStringExtra("bumenID"));
        assertEquals("销售部", shadowOf(departments).getResultIntent().getStringExtra("bumen"));

        // The finished picker is still a usable Context for SPUtils.
        Activity app = departments;
        // A screenNew of "12" switches the next person tap from opening a card to storing a filter
        // pick.
        SPUtils.putCache(app, "screenNew", "12");
        LLAddressBookHomeActivity people = book(new Intent());
        CallsJobsTest.started(i -> false);
        rowWith(people, "13380000012").performClick();
        // A predicate matching any intent still returns null, so the tap started no activity.
        assertNull(CallsJobsTest.started(i -> true));
        String pick = SPUtils.getCache(app, "shaixuanashuju", "");
        assertEquals("13380000012", new org.json.JSONObject(pick).getString("name"));
        // The flag falls back to "0" after one pick, so it is spent after a single use.
        assertEquals("0", SPUtils.getCache(app, "screenNew", "0"));
        // with the flag used up, the next tap opens the colleague's card
        LLAddressBookHomeActivity again = book(new Intent());
        rowWith(again, "13380000012").performClick();
        AppsJobsTest.next(again, LLAddressBookUserDetailActivity.class);
    }

    /** The new schedule's participants row opens the address book to pick from. */
    @Test
    public void scheduleOpensTheAddressBookForItsParticipants() {
        Session.login("13380000003", "secret1");
        AppsJobsTest.colleague("13380000013");
        ScheduleCreateActivity create = Robolectric.buildActivity(ScheduleCreateActivity.class).setup().get();
        Session.tap(create, R.id.rl_canyu);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        // The schedule asks for the pick with request code 20002.
        assertEquals(20002, pick.requestCode);
        // Building the book from the schedule's own intent keeps whatever extras the schedule
        // sent.
        LLAddressBookHomeActivity book = book(pick.intent);
        assertNotNull(rowWith(book, "13380000013"));
    }

    /** The customer remark's voice input writes what the user says into the field, which is saved. */
    @Test
    public void remarkVoiceInputFillsTheField() {
        Session.login("13380000004", "secret1");
        CustomersJobsTest.create("语音客户", "13380000104");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", "13380000104");
        PContactsDetailsActivity a = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        // The follow-up tab is the pager's first child.
        ViewGroup follow = (ViewGroup) ((ViewGroup) a.findViewById(R.id.view_pager)).getChildAt(0);
        CustomersJobsTest.run(() -> follow.findViewById(R.id.ll_tianjia) != null);
        CustomersJobsTest.click(follow.findViewById(R.id.ll_tianjia));
        // Advancing the clock a second lets the remark popup, shown after a delay, appear.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Dialog popup = CallSetupJobsTest.dialogWith(R.id.ll_beizhu_speed);
        ((EditText) popup.findViewById(R.id.tv_value)).setText("客户说合同条款还要和法务再看一遍，报价单和交货时间都改好以后");
        // The property supplies the recognised text; clearing it in finally keeps it from reaching
        // later tests even if the click throws.
        System.setProperty("stub.speech", "下周再联系");
        try {
            popup.findViewById(R.id.ll_beizhu_speed).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            System.clearProperty("stub.speech");
        }
        String remark = "客户说合同条款还要和法务再看一遍，报价单和交货时间都改好以后下周再联系";
        assertEquals(remark, ((EditText) popup.findViewById(R.id.tv_value)).getText().toString());
        // The button label returning to 点击说话 shows recognition has ended.
        assertEquals("点击说话", ((TextView) popup.findViewById(R.id.tv_dianji)).getText().toString());
        popup.findViewById(R.id.tv_queding1).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming saves the combined remark to the cached customer record.
        assertEquals(remark, UtilsCustomer.getCustomerInfoFromCache("13380000104").getRemark());
        // the header's remark and the timeline's newest entry (添加备注) read whole: as wide as the remark, not as the entry's icon
        ArrayList<View> shown = new ArrayList<>();
        // The search is repeated until exactly two views show the whole remark: the header and the
        // newest timeline entry.
        CustomersJobsTest.run(() -> {
            shown.clear();
            follow.findViewsWithText(shown, remark, View.FIND_VIEWS_WITH_TEXT);
            return shown.size() == 2;
        });
        for (View t : shown) {
            // Each view must be at least as wide as the measured text, so neither cuts the remark
            // short.
            assertTrue(t.getWidth() >= ((TextView) t).getPaint().measureText(remark));
        }
    }

    static File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 JPEG at quality 90 is enough for an upload and keeps the files tiny.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Feedback keeps its images on the server, then the log zip follows; a tenth image is refused. */
    @Test
    public void feedbackWithImagesThenTheLogs() throws Exception {
        Session.login("13380000005", "secret1");
        QuestionFackActivity a = Robolectric.buildActivity(QuestionFackActivity.class).setup().get();
        ArrayList<String> nine = new ArrayList<>();
        // Nine photos is the most the form accepts, as the toast below states.
        for (int i = 0; i < 9; i++) {
            nine.add(photo("fb" + i + ".jpg").getPath());
        }
        AppsJobsTest.row(a, R.id.rv_image, 0).findViewById(R.id.iv_add).performClick();
        // Result code 2000 with the SELECTED_PHOTOS list is how the form receives the picked
        // photos.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 2000, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", nine));
        // With nine images the add tile moves to position 9; tapping it raises the limit toast
        // instead of opening the picker.
        AppsJobsTest.row(a, R.id.rv_image, 9).findViewById(R.id.iv_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("最多可以选择9张图片!", ShadowToast.getTextOfLatestToast());
        // Deleting from position 8 down to 2 leaves each earlier index in place and keeps images 0
        // and 1, which is why images0 and images1 are uploaded and images2 is not.
        for (int i = 8; i > 1; i--) {
            AppsJobsTest.row(a, R.id.rv_image, i).findViewById(R.id.iv_delte).performClick();
        }

        // the voice log the program keeps, and the Wi-Fi that log uploads wait for
        File voiceLogs = new File(android.os.Environment.getExternalStorageDirectory(), "voicelog");
        voiceLogs.mkdirs();
        java.nio.file.Files.write(new File(voiceLogs, "dial.log").toPath(), "拨号".getBytes("UTF-8"));
        // A connected Wi-Fi network must be active, otherwise the log upload is not sent.
        shadowOf(a.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        int mark = AppsJobsTest.serverLog().length();
        Session.type(a, R.id.et_questioon, "截图里的按钮点不动");
        Session.tap(a, R.id.tv_submit);
        // Feedback finishes the screen first; the log upload follows it, so the test waits for
        // sendLog separately.
        Session.await(a::isFinishing);
        Session.await(() -> AppsJobsTest.serverLog().substring(mark).contains("/capture_log/sendLog"));
        assertTrue(AppsJobsTest.serverLog().substring(mark).contains("stored upload systemFile as"));
        String log = AppsJobsTest.serverLog().substring(mark);
        assertTrue(log.contains("stored upload images0 as"));
        assertTrue(log.contains("stored upload images1 as"));
        assertTrue(!log.contains("stored upload images2 as"));
        // The feedback request must be logged before the log upload.
        assertTrue(log.indexOf("/system/feedback") < log.indexOf("/capture_log/sendLog"));
    }

    /** The stage picker lists the company's stages and narrows the local customers to the chosen one. */
    @Test
    public void stagePickerFiltersTheCustomersByStage() {
        Session.login("13380000006", "secret1");
        CustomersJobsTest.create("阶段甲", "13380000106");
        CustomersJobsTest.create("阶段乙", "13380000107");
        CustomerModel willing = UtilsCustomer.getCustomerInfoFromCache("13380000106");
        // Stage 2 is stored straight into the cache, as the follow-up tab would store it.
        willing.setProgress(2); // as the follow-up tab stores a chosen stage
        UtilsCustomer.cacheCustomerInfo(willing);

        XiaoshouActivity a = Robolectric.buildActivity(XiaoshouActivity.class).setup().get();
        View list = a.findViewById(R.id.swipe_target);
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        // The listener is called directly so the list loads without a pull gesture.
        CustomersJobsTest.refreshListener(pull).onRefresh(pull);
        CustomersJobsTest.run(() -> CustomersJobsTest.text(list, "阶段乙") != null);
        Session.tap(a, R.id.iv_right);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ListView stages = CallSetupJobsTest.dialogWith(R.id.lv_list).findViewById(R.id.lv_list);
        // Five entries: "全部" first, then the stages.
        CustomersJobsTest.run(() -> stages.getAdapter() != null && stages.getAdapter().getCount() == 5);
        // Position 2, after "全部", is the row labelled 意向客户, the stage the test filters by.
        View willingRow = stages.getAdapter().getView(2, null, stages); // "全部" comes first
        assertEquals("意向客户", ((TextView) willingRow.findViewById(R.id.tv_jindu)).getText().toString());
        willingRow.findViewById(R.id.ll_xiasohou).performClick();
        // After the pick only 阶段甲, the customer whose stage was set, remains in the list.
        CustomersJobsTest.run(() -> CustomersJobsTest.text(list, "阶段甲") != null && CustomersJobsTest.text(list, "阶段乙") == null);
        assertEquals("意向客户", ((TextView) a.findViewById(R.id.tv_subtext)).getText().toString());
    }
}
