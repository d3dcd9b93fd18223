/*
 * Robolectric UI tests of the customer detail screen and the screens it starts: call recordings
 * and follow-ups on the timeline, attachments and places, the order page, binding and unbinding
 * friends of work accounts, editing and creating customers, the group list and the plus menu. Data
 * is seeded by logging in with Session, creating customers through CustomersJobsTest and posting
 * straight to the local server with post. Each started screen is then built from the intent its
 * caller started, and results are handed back with receiveResult because Robolectric does not run
 * that hand-off. Asynchronous loads are waited for with run or Session.await before views are
 * read.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.post;
import static com.teldeto.enterprisep.CallsJobsTest.served;
import static com.teldeto.enterprisep.CustomersJobsTest.click;
import static com.teldeto.enterprisep.CustomersJobsTest.field;
import static com.teldeto.enterprisep.CustomersJobsTest.run;
import static com.teldeto.enterprisep.CustomersJobsTest.text;
import static com.teldeto.enterprisep.TaskDetailJobsTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.MyDBConsts;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.module.activity.create.PGroupActivity;
import com.teldeto.enterprisep.module_phone.activity.NewPCreateContactsActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.BindSearhActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.GuanWeChatActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.YiBindWechatActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.fenbu.NavMapActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin.XieGenJinActivity;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;
import com.teldeto.enterprisep.upload.UploadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Customer detail: the follow-up timeline, WeChat friends, editing a customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DetailJobsTest {

    /**
     * Reuses CustomersJobsTest's reset before each test, through a throwaway instance because
     * freshProcess is an instance method.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        new CustomersJobsTest().freshProcess();
    }

    /**
     * Unlike CustomersMoreJobsTest.detail, this neither creates the customer nor waits for the
     * timeline; callers make sure the customer exists first.
     */
    static PContactsDetailsActivity open(String phone) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", phone);
        return Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
    }

    /**
     * getCustomerFromNet delivers the server's answer on a callback; the AtomicReference carries
     * it across threads and stays null until it arrives, which await polls for. The raw string is
     * returned, so callers test it with contains.
     */
    static String serverCopy(String phone) {
        AtomicReference<String> server = new AtomicReference<>();
        AppFunctionUtils.getCustomerFromNet(phone, server::set);
        Session.await(() -> server.get() != null);
        return server.get();
    }

    /** A call's recording shows as a timeline row; tapping it plays the file, and 文本转 asks the server for its text. */
    @Test
    public void aCallsRecordingPlaysFromTheTimeline() throws Exception {
        Session.login("13340000001", "secret34");
        CustomersJobsTest.create("杨一", "13340000101");
        // Waits until the create has been saved on the server and the cached record has its id,
        // which is needed as the call's id and as cusId for the timeline.
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13340000101").getId() != null);
        String id = UtilsCustomer.getCustomerInfoFromCache("13340000101").getId();
        // the phone's record of the call and the call committed with 无意向 (actionType 2) and a remark, as the
        // program sends them after hanging up, then its recording through the upload service
        assertTrue(post(RequestPathConfig.P_END_CALL_EDIT, List.of(Map.of("cellPhone", "13340000101", "callSeconds", 35,
                "start", System.currentTimeMillis() - 40000, "callType", 1), Map.of("id", id, "cellPhone", "13340000101",
                "callActionId", "callact3401", "callType", 1, "actionType", 2, "lastAction", "无意向", "remarkRecord", "再联系"))).contains("10000"));
        // the sales circle labels it as the program reads its direction (1 outgoing)
        RecyclerView circle = VoiceJobsTest.feed(Robolectric.buildActivity(com.teldeto.enterprisep.newitem.yingyong.sellcircle.SellCircleActivity.class).setup().get());
        View entry = circle.getChildAt(0);
        assertEquals("电话 I 呼出", ((TextView) entry.findViewById(R.id.tagTextView)).getText().toString());
        // the record and its commit are one call: one entry, with its customer (the next is another test's)
        assertEquals("杨一的电话录音", ((TextView) entry.findViewById(R.id.content_nameTextView)).getText().toString());
        View next = circle.getChildAt(1);
        // next is null when the list has a single entry; otherwise it must not be another call
        // entry, so the record and its commit were not listed twice.
        assertTrue(next == null || !((TextView) next.findViewById(R.id.tagTextView)).getText().toString().startsWith("电话"));
        File dir = new File(MyDBConsts.RECORD_UPLOAD_PATH);
        dir.mkdirs();
        // The file is named phone_callActionId, matching the commit above, so the upload is tied
        // to call callact3401.
        Files.write(new File(dir, "13340000101_callact3401.amr").toPath(), new byte[]{35, 33, 65, 77, 82, 10});
        Bundle param = new Bundle();
        // The bundle names the folder the service scans; startCommand runs it once, as a started
        // service would be.
        param.putString("mydb.upload.para.workpath", dir.getPath());
        Intent upload = new Intent(UploadService.ACTION_PHONE_CALL).putExtra("mydb.upload.para", param);
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        // The recording shows up in the timeline only after the service's upload has been
        // processed, so this polls the server until recordFile appears.
        Session.await(() -> post(RequestPathConfig.P_TIME_LINE, Map.of("cusId", id)).contains("recordFile"));
        // Takes the stored file's address from the timeline JSON, to compare it later with what
        // the player was given.
        java.util.regex.Matcher kept = java.util.regex.Pattern.compile("\"recordFile\":\"([^\"]+)\"")
                .matcher(post(RequestPathConfig.P_TIME_LINE, Map.of("cusId", id)));
        assertTrue(kept.find());

        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        // Both hooks are set before the detail opens, so the player it creates is captured; every
        // source reports 35000 ms, which the row shows as 0:35 and the seek bar uses as its
        // maximum.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(35000, 0));
        PContactsDetailsActivity a = open("13340000101");
        View pager = a.findViewById(R.id.view_pager);
        // Both the recording row and the remark sent with the commit must be drawn before tapping.
        run(() -> text(pager, "录音时长 0:35") != null && text(pager, "再联系") != null);
        // The player card stays hidden until a recording row is tapped.
        assertFalse(Session.shown(a, R.id.cardView));
        click(text(pager, "录音时长 0:35"));
        assertTrue(Session.shown(a, R.id.cardView));
        assertEquals("呼出电话", ((TextView) a.findViewById(R.id.titleTextView)).getText().toString());
        run(() -> ((SeekBar) a.findViewById(R.id.seekBar)).getMax() == 35000);
        // The player was pointed at the server's stored file, not at the local upload copy.
        assertEquals(DataSource.toDataSource(kept.group(1)), player.get().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());

        Session.tap(a, R.id.wenbenzhuan);
        // The latest dialog is the conversion popup that the tap opened.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // no speech engine stands behind the server here: the conversion ends with no words
        run(() -> text(popup, "系统无法显示已转换文字") != null);
        // The server got a conversion request with isTrans 1 naming the call's action id, then a
        // second one with isTrans 2 naming the phone.
        assertTrue(served("callToWordsAsr", "\"isTrans\":\"1\"", "callact3401"));
        assertTrue(served("callToWordsAsr", "\"isTrans\":\"2\"", "\"phone\":\"13340000101\""));
        // a follow-up written next is drawn on the call's holder, and shows no recording of its own
        Session.tap(a, R.id.iv_xiangqing_genjin);
        // The follow-up screen is built from the intent the detail started, and its result is
        // returned by hand after it closes.
        Intent write = shadowOf(a).getNextStartedActivity();
        XieGenJinActivity w = Robolectric.buildActivity(XieGenJinActivity.class, write).setup().get();
        Session.type(w, R.id.et_genjin, "周五见面");
        click(text(w.getWindow().getDecorView(), "提交"));
        Session.await(w::isFinishing);
        shadowOf(a).receiveResult(write, Activity.RESULT_OK, null);
        run(() -> text(pager, "周五见面") != null);
        // The follow-up's text sits in the same holder as the recording row, whose rl_luyin must
        // be hidden for it.
        assertFalse(((View) text(pager, "周五见面").getParent()).findViewById(R.id.rl_luyin).isShown());
    }

    /** The shown text view whose text holds the given text, under v. */
    static TextView containing(View v, String part) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = containing(((ViewGroup) v).getChildAt(i), part);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** A follow-up written with a file and the phone's place shows both in the timeline; they open the file viewer and the map. */
    @Test
    public void aFollowUpsAttachmentAndPlaceOpenFromTheTimeline() throws Exception {
        Session.login("13340000006", "secret34");
        // Starts the location lookup and waits until a valid position is held, since the follow-up
        // takes its place from it.
        new PhoneUtil().getLatitudeAndLongitude();
        run(APPConfig::validLocation);
        PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("钱六", "13340000106");
        Session.tap(detail, R.id.iv_xiangqing_genjin);
        Intent write = shadowOf(detail).getNextStartedActivity();
        XieGenJinActivity a = Robolectric.buildActivity(XieGenJinActivity.class, write).setup().get();
        Session.type(a, R.id.et_genjin, "报价已发");
        // Attaches the current place to the follow-up before the file is added.
        Session.tap(a, R.id.tv_location);
        Session.tap(a, R.id.tv_add_fujian);
        Intent pick = shadowOf(a).getNextStartedActivity();
        File doc = new File(RuntimeEnvironment.getApplication().getFilesDir(), "quote.pdf");
        // The file must exist before the picker's result arrives, because the form reads it on
        // receipt.
        Files.write(doc.toPath(), "%PDF-1.4 quote".getBytes(StandardCharsets.US_ASCII));
        // a file: link, since Robolectric on Java 17 can't close a content provider's file descriptor
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // A single row in the attachment list means the picked file was taken.
        run(() -> ((ListView) a.findViewById(R.id.lv_fujian)).getCount() == 1);
        click(text(a.getWindow().getDecorView(), "提交"));
        Session.await(a::isFinishing);
        shadowOf(detail).receiveResult(write, Activity.RESULT_OK, null);
        View pager = detail.findViewById(R.id.view_pager);
        // The attachment's shown name contains "-fujian_", so containing finds it without knowing
        // the full name given to it.
        run(() -> text(pager, "报价已发") != null && containing(pager, "-fujian_") != null);
        // the entry's attachment reads whole, its name as wide as it is (not as the entry's icon)
        TextView file = containing(pager, "-fujian_");
        // A width at least the measured text width means the name is drawn in full, not cut off.
        assertTrue(file.getWidth() >= file.getPaint().measureText(file.getText().toString()));
        String name = file.getText().toString();
        click(containing(pager, "-fujian_"));
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), view.getComponent().getClassName());
        // The viewer is given the server's address of the upload, ending in /uploads/ and the
        // shown name.
        assertTrue(view.getStringExtra("fileurl").endsWith("/uploads/" + name));
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, view).setup().get();
        assertEquals(name, ((TextView) reader.findViewById(R.id.tv_title)).getText().toString());

        click(text(pager, YunApp.yonghuweizhi));
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The extra is the place text, then "###", then longitude and latitude joined by a comma.
        assertEquals(YunApp.yonghuweizhi + "###" + APPConfig.LONGITUDE + "," + APPConfig.LATITUDE, map.getStringExtra("adress"));
        NavMapActivity place = Robolectric.buildActivity(NavMapActivity.class, map).setup().get();
        assertEquals(YunApp.yonghuweizhi, ((TextView) place.findViewById(R.id.tv_address)).getText().toString());
    }

    /** Order H5: with the company's inner orders on, the timeline header's 订单 opens the customer's order page. */
    @Test
    public void theOrderPageOpensFromTheTimeline() throws Exception {
        Session.login("13340000008", "secret34");
        // Fetches the phone config from the server and waits until it is stored, then turns
        // innerOrder on locally before the detail reads it.
        AppFunctionUtils.getPhoneConfig(null);
        Session.await(() -> GreenDaoUtils.queryPhoneConfig() != null);
        PhoneConfig config = GreenDaoUtils.queryPhoneConfig();
        config.setInnerOrder(1);
        GreenDaoUtils.insertPhoneConfig(config);
        // a BIP company (the channel's flag, which the stand-in's channel does not serve): its header hides the
        // sales stage and the last call result with their rows
        SPUtils.putCache(RuntimeEnvironment.getApplication(), "isYonYouBipCompany", 1);
        PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("郑八", "13340000108");
        assertFalse(detail.findViewById(R.id.view_pager).findViewById(R.id.tv_xiaoshou).isShown());
        assertFalse(detail.findViewById(R.id.view_pager).findViewById(R.id.tv_jieguo).isShown());
        click(text(detail.findViewById(R.id.view_pager), "订单"));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(TongJiH5Activity.class.getName(), order.getComponent().getClassName());
        String id = UtilsCustomer.getCustomerInfoFromCache("13340000108").getId();
        assertEquals(id, order.getStringExtra("customerId"));
        TongJiH5Activity page = Robolectric.buildActivity(TongJiH5Activity.class, order).setup().get();
        String url = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wb_view)).getUrl();
        // The page address is the server base plus the order path, with customerId as the last
        // query parameter.
        assertTrue(url, url.startsWith(GreenDaoUtils.getHttpUrl() + "/internal-order/index?") && url.endsWith("&customerId=" + id));
        // Reads what the page displayed, which must name the customer and show the empty-order
        // text.
        String served = StatsJobsTest.served(page.findViewById(R.id.wb_view));
        assertTrue(served, served.contains("郑八") && served.contains("暂无订单"));
    }

    /** The console records a work WeChat account with its friends for the user, as the work phones report them. */
    static void workWeChat(String alias, List<Map<String, String>> friends) {
        // Builds the save path by swapping the last segment of the list path for admin/save, so it
        // shares the same host and prefix.
        String console = RequestPathConfig.QUERYUSERWECHATLIST.replace("queryUserWechatList", "admin/save");
        assertTrue(post(console, Map.of("wechatAlias", alias, "wechatNickName", "工作微信", "friends", friends)).contains("10000"));
    }

    /** Personal tab → bind: auto-match finds the friend with the customer's phone and binds it; the bound list unbinds it. */
    @Test
    public void bindAndUnbindAWeChatFriend() {
        Session.login("13340000002", "secret34");
        // Only the first friend carries the customer's phone, so auto-match should pick it and
        // leave 路人 out.
        workWeChat("wx_han", List.of(Map.of("friendName", "韩二", "friendRemark", "客户", "friendAlias", "han2", "phone", "13340000102"),
                Map.of("friendName", "路人", "friendAlias", "lu")));
        PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("韩二", "13340000102");
        // Child 1 of the pager is the personal tab, which holds the bind entry and the bound list.
        View personal = ((ViewGroup) detail.findViewById(R.id.view_pager)).getChildAt(1);
        click(personal.findViewById(R.id.ll_guanlian));
        Intent bind = shadowOf(detail).getNextStartedActivity();
        assertEquals(GuanWeChatActivity.class.getName(), bind.getComponent().getClassName());
        GuanWeChatActivity a = Robolectric.buildActivity(GuanWeChatActivity.class, bind).setup().get();
        run(() -> rowWith(a, R.id.swipe_target, "路人") != null);
        Session.tap(a, R.id.tv_success);
        // Confirming with nothing chosen only shows the toast and keeps the screen open.
        assertEquals("请选择要绑定的微信号", ShadowToast.getTextOfLatestToast());
        // tv_pipei runs the auto-match, which fills the success list with the matched friend.
        Session.tap(a, R.id.tv_pipei);
        run(() -> rowWith(a, R.id.rv_list_success, "韩二(客户)") != null);
        rowWith(a, R.id.rv_list_success, "韩二(客户)").performClick();
        Session.tap(a, R.id.tv_success);
        Session.await(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        shadowOf(detail).receiveResult(bind, Activity.RESULT_OK, null);
        // Once the detail has the result, the personal tab reloads and lists the bound friend.
        run(() -> text(personal.findViewById(R.id.lv_wechat), "韩二") != null);

        // With a friend bound, the same entry now opens the bound list instead of the bind screen.
        click(personal.findViewById(R.id.ll_guanlian));
        Intent bound = shadowOf(detail).getNextStartedActivity();
        assertEquals(YiBindWechatActivity.class.getName(), bound.getComponent().getClassName());
        YiBindWechatActivity b = Robolectric.buildActivity(YiBindWechatActivity.class, bound).setup().get();
        run(() -> rowWith(b, R.id.rl_list, "韩二(客户)") != null);
        // The unbind button is inside the friend's row and only takes effect once tv_quding
        // confirms it.
        rowWith(b, R.id.rl_list, "韩二(客户)").findViewById(R.id.tv_jiebang).performClick();
        Session.tap(b, R.id.tv_quding);
        run(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The empty view shows once the last bound friend is gone.
        run(() -> Session.shown(b, R.id.rl_empty));
    }

    /** With the old binding API (isNewBindWeChat off): search finds a friend by name and binds it; the personal tab lists it. */
    @Test
    public void theOldBindingApiSearchesAndBindsAFriend() {
        Session.login("13340000007", "secret34");
        workWeChat("wx_zhao", List.of(Map.of("friendName", "赵七", "friendAlias", "zhao7"), Map.of("friendName", "路人", "friendAlias", "lu")));
        // A static flag, so it is restored in finally; otherwise the tests that follow would run
        // on the old API too.
        RequestConfig.isNewBindWeChat = false;
        try {
            PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("赵七", "13340000107");
            View personal = ((ViewGroup) detail.findViewById(R.id.view_pager)).getChildAt(1);
            click(personal.findViewById(R.id.ll_guanlian));
            Intent bind = shadowOf(detail).getNextStartedActivity();
            GuanWeChatActivity a = Robolectric.buildActivity(GuanWeChatActivity.class, bind).setup().get();
            Session.tap(a, R.id.iv_search);
            Intent search = shadowOf(a).getNextStartedActivity();
            BindSearhActivity b = Robolectric.buildActivity(BindSearhActivity.class, search).setup().get();
            Session.type(b, R.id.et_input, "赵");
            run(() -> rowWith(b, R.id.rv_list, "赵七") != null);
            // The search for 赵 must leave out the other friend.
            assertNull(rowWith(b, R.id.rv_list, "路人"));
            rowWith(b, R.id.rv_list, "赵七").performClick();
            Session.tap(b, R.id.tv_quding);
            Session.await(b::isFinishing);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            // The search screen returns code 1000, on which the bind screen closes itself.
            shadowOf(a).receiveResult(search, 1000, null);
            assertTrue(a.isFinishing());
            // Even with RESULT_CANCELED, the personal tab ends up listing the friend.
            shadowOf(detail).receiveResult(bind, Activity.RESULT_CANCELED, null);
            run(() -> text(personal.findViewById(R.id.lv_wechat), "赵七") != null);
        } finally {
            RequestConfig.isNewBindWeChat = true;
        }
    }

    /** Editing: the detail's edit opens the form (type 0); saving needs the network, then the change is here and on the server. */
    @Test
    public void editACustomerFromTheDetail() {
        Session.login("13340000003", "secret34");
        PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("孙三", "13340000103");
        Session.tap(detail, R.id.lv_xiangqing_bianji);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // The edit intent carries type 0; -1 is only the default used when the extra is missing.
        assertEquals(0, edit.getIntExtra("type", -1));
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class, edit).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        run(() -> field(form, "请输入姓名") != null && "孙三".equals(field(form, "请输入姓名").getText().toString()));
        field(form, "请输入姓名").setText("孙三丰");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be restored; setting null makes the app see no
        // connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Session.tap(a, R.id.tv_right);
        assertEquals("请检查网络是否正常", ShadowToast.getTextOfLatestToast());
        // Without a network the form stays open and nothing is sent.
        assertFalse(a.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(online);
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        // The local cache holds the new name as soon as the form has finished.
        assertEquals("孙三丰", UtilsCustomer.getCustomerInfoFromCache("13340000103").getCustomerName());
        run(() -> serverCopy("13340000103").contains("孙三丰"));
        // The detail receives the form's own result intent, from which its header name is updated.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("孙三丰", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // the timeline tells of the edit, GenjinAdapter putting the customer's name after the entry's words
        View pager = detail.findViewById(R.id.view_pager);
        run(() -> containing(pager, "编辑了客户孙三丰") != null);
        // the day heads only its first entry
        ArrayList<View> today = new ArrayList<>();
        pager.findViewsWithText(today, "今天", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, today.size());
    }

    /** The variant form (NewPCreateContactsActivity, type 1): another user's number gets its follower notice; a new one is created. */
    @Test
    public void theVariantFormCreatesACustomerAndFlagsAnotherUsersNumber() {
        Session.login("13340000004", "secret34");
        CustomersJobsTest.create("周四", "13340000104");
        // Kept so the wait below can tell when the second login has replaced the first.
        String first = GreenDaoUtils.getLoginUserId();
        Session.login("13340000005", "secret34");
        // the login cache holds the first user until the second login is stored
        Session.await(() -> !first.equals(GreenDaoUtils.getLoginUserId()));
        Intent create = new Intent(RuntimeEnvironment.getApplication(), NewPCreateContactsActivity.class).putExtra("type", 1);
        NewPCreateContactsActivity taken = Robolectric.buildActivity(NewPCreateContactsActivity.class, create).setup().get();
        ListView form = taken.findViewById(R.id.lv_user);
        Session.await(() -> form.getCount() > 0);
        field(form, "请输入手机").setText("13340000104");
        // Typing another user's phone is enough to raise the notice; nothing is saved.
        run(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此客户已有跟进人") != null);

        // A second form is built from the same intent, since the first is left showing the notice.
        NewPCreateContactsActivity a = Robolectric.buildActivity(NewPCreateContactsActivity.class, create).setup().get();
        ListView fresh = a.findViewById(R.id.lv_user);
        Session.await(() -> fresh.getCount() > 0);
        field(fresh, "请输入姓名").setText("吴五");
        field(fresh, "请输入手机").setText("13340000105");
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        // Two checks: the cache entry must exist and must have received its server id.
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13340000105") != null
                && UtilsCustomer.getCustomerInfoFromCache("13340000105").getId() != null);
        assertTrue(serverCopy("13340000105").contains("吴五"));
    }

    /** The contact form's group list, 创建群组: the list opened again shows what it showed after a name with a comma was given. */
    @Test
    public void theGroupListReadsBackAsShownAfterANameWithAComma() {
        ListView rows = Robolectric.buildActivity(PGroupActivity.class).setup().get().findViewById(R.id.lv_group);
        // The last row is the one that opens the name dialog.
        rows.performItemClick(null, rows.getCount() - 1, 0);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) shadowOf(dialog).getView()).setText("同事,朋友圈");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-thread work so the group is saved before the list is opened again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ListView again = Robolectric.buildActivity(PGroupActivity.class).setup().get().findViewById(R.id.lv_group);
        // Collects the adapter's items in order; the first list, read after the add, must equal
        // the reopened one.
        java.util.function.Function<ListView, List<Object>> names = l -> java.util.stream.IntStream.range(0, l.getCount())
                .mapToObj(l.getAdapter()::getItem).collect(java.util.stream.Collectors.toList());
        assertEquals(names.apply(rows), names.apply(again));
    }

    /** Tapping + again while its menu is open opens no second menu, so back closes the one shown. */
    @Test
    public void thePlusMenuOpensOnce() {
        Session.login("13520000063", "secret34");
        CustomersJobsTest.create("郑九", "13520000064");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13520000064").getId() != null);
        PContactsDetailsActivity a = open("13520000064");
        Session.tap(a, R.id.iv_xiangqing_jia);
        // The menu from the first tap is kept; the second tap must not put another menu in front
        // of it.
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Session.tap(a, R.id.iv_xiangqing_jia);
        a.onBackPressed();
        // Gives the back press and any dismiss animation up to a second to finish.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(menu.isShowing());
    }

    /** A friend picked, then picked again from the list a pull to refresh brought, counts once. */
    @Test
    public void aFriendPickedAgainAfterARefreshCountsOnce() throws Exception {
        Session.login("13520000065", "secret34");
        workWeChat("wx_qian", List.of(Map.of("friendName", "钱十", "friendAlias", "qian10")));
        PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("钱十", "13520000066");
        // Child 1 of the pager is the personal tab, whose bind entry opens the friend list.
        click(((ViewGroup) detail.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.ll_guanlian));
        GuanWeChatActivity a = Robolectric.buildActivity(GuanWeChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        run(() -> rowWith(a, R.id.swipe_target, "钱十") != null);
        rowWith(a, R.id.swipe_target, "钱十").performClick();
        // The refresh reloads the list, so the second tap lands on a new row object for the same
        // friend.
        HomeJobsTest.pullToRefresh(a);
        // Waits until the refresh has fully ended before tapping, so the reloaded row is the one
        // clicked.
        run(() -> ((com.scwang.smart.refresh.layout.SmartRefreshLayout) a.findViewById(R.id.swipeToLoadLayout)).getState()
                == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        rowWith(a, R.id.swipe_target, "钱十").performClick();
        // The friend picked twice counts once, so the button reads 1.
        assertEquals("确定 (1)", ((TextView) a.findViewById(R.id.tv_quding)).getText().toString());
    }
}
