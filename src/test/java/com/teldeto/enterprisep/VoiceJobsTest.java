package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.Session.await;
import static com.teldeto.enterprisep.Session.tap;
import static com.teldeto.enterprisep.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.module_phone.service.CallLogService;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.U_VoiceActivity;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceLiebiaoActivity;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceSaveActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.SellCircleActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity.LLNotifitActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity.LLSellUserInfoActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.fragment.LLAllListFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicReference;

/** Record on site and save the recording, find it in the recording list and the sales circle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class VoiceJobsTest {

    /** Records a moment on the recording screen, saves it and returns the save screen it opens. */
    static U_VoiceSaveActivity record() {
        U_VoiceActivity voice = Robolectric.buildActivity(U_VoiceActivity.class).setup().get();
        TextView time = voice.findViewById(R.id.tv_time);
        while (shadowOf(voice).getNextStartedActivity() != null) ; // the screens the login opened
        tap(voice, R.id.tv_baocun);
        assertNull(shadowOf(voice).getNextStartedActivity()); // nothing recorded yet: nothing to save
        tap(voice, R.id.iv_luyin);
        await(() -> time.getText().toString().matches("00:0[1-9]"));
        tap(voice, R.id.tv_baocun);
        Intent save = ScheduleJobsTest.started(voice, U_VoiceSaveActivity.class);
        return Robolectric.buildActivity(U_VoiceSaveActivity.class, save).setup().get();
    }

    @Test
    public void recordAndSaveOnSiteAudioThenListIt() throws Exception {
        ScheduleJobsTest.login("13160000021");
        FilterJobsTest.customer("赵六", "13160002101");
        U_VoiceSaveActivity save = record();
        assertTrue(((TextView) save.findViewById(R.id.tv_zhuti)).getText().toString().endsWith("的录音"));
        // a known customer's number fills in the customer, looked up once (the match ends matching)
        long lookups = LoginMoreJobsTest.served("/teldetoCellPhone/customer/detail");
        type(save, R.id.tv_shoujihao, "13160002101");
        await(() -> "赵六".equals(((TextView) save.findViewById(R.id.tv_xingming)).getText().toString()));
        type(save, R.id.tv_zhuti, "拜访赵六");
        type(save, R.id.et_beizhu, "谈了报价");
        tap(save, R.id.tv_right);
        await(save::isFinishing);
        long saves = LoginMoreJobsTest.served("/teldetoCellPhone/voice/v1/savevoice");

        U_VoiceLiebiaoActivity list = Robolectric.buildActivity(U_VoiceLiebiaoActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.swipe_target);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        TextView title = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_title);
        assertEquals("拜访赵六", title.getText().toString());
        assertEquals(lookups + 1, LoginMoreJobsTest.served("/teldetoCellPhone/customer/detail"));
        // a closed row shows its title, not the player (play button, progress, theme) that opens with it
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        assertTrue(rows.getChildAt(0).findViewById(R.id.tv_title).isShown() && !rows.getChildAt(0).findViewById(R.id.sk_progress).isShown()
                && !rows.getChildAt(0).findViewById(R.id.iv_bofang).isShown() && !rows.getChildAt(0).findViewById(R.id.tv_zhuti).isShown());
        // its 查看文字 page (录音文字) goes back by the arrow of its title bar
        rows.getChildAt(0).findViewById(R.id.tv_chakan).performClick();
        U_VoiceH5Activity text = Robolectric.buildActivity(U_VoiceH5Activity.class, ScheduleJobsTest.started(list, U_VoiceH5Activity.class)).setup().get();
        assertTrue(text.findViewById(R.id.iv_left).isShown());
        // it shows the words heard in the recording with the recording; another token gets none of it
        System.setProperty("stub.speech", "报价下周给");
        try {
            String page = StatsJobsTest.served(text.findViewById(R.id.wb_view));
            assertTrue(page, page.contains("报价下周给") && page.contains("<audio"));
        } finally {
            System.clearProperty("stub.speech");
        }
        String url = ((com.tencent.smtt.sdk.WebView) text.findViewById(R.id.wb_view)).getUrl();
        assertTrue(LoginMoreJobsTest.get(url.replace("token=", "token=x")).contains("登录已失效"));
        tap(text, R.id.iv_left);
        assertTrue(text.isFinishing());
        assertEquals(saves, LoginMoreJobsTest.served("/teldetoCellPhone/voice/v1/savevoice")); // the list sent it not again
    }

    /** A second recording saved on the same screen goes to the save screen with its own start and end. */
    @Test
    public void aSecondRecordingIsSavedWithItsOwnTimes() throws InterruptedException {
        ScheduleJobsTest.login("13160000026");
        U_VoiceActivity voice = Robolectric.buildActivity(U_VoiceActivity.class).setup().get();
        TextView time = voice.findViewById(R.id.tv_time);
        Intent[] saved = new Intent[2];
        for (int i = 0; i < 2; i++) {
            Thread.sleep(1000); // the second starts in a later second than the first ended
            tap(voice, R.id.iv_luyin);
            await(() -> time.getText().toString().matches("00:0[1-9]"));
            tap(voice, R.id.tv_baocun);
            saved[i] = ScheduleJobsTest.started(voice, U_VoiceSaveActivity.class);
        }
        long start = saved[1].getLongExtra("startTime", 0), end = saved[1].getLongExtra("endTime", 0);
        assertTrue(start + " " + end, start > saved[0].getLongExtra("endTime", 0) && end >= start);
    }

    /** What a pull on the feed calls when let go (the build has no pull header to drag). */
    static void pullDown(SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            f.setAccessible(true);
            ((OnRefreshListener) f.get(layout)).onRefresh(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The sales circle's list of all entries, pulled to load and laid out. */
    static RecyclerView feed(SellCircleActivity circle) {
        RecyclerView rows = feed((FragmentActivity) circle);
        pullDown((SmartRefreshLayout) rows.getParent());
        await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    /** The sales circle opens without an error in its notice count, shows the recording's theme whole, loads no copies and takes a like. */
    @Test
    public void salesCircleShowsTheRecordingAndTakesALike() throws ReflectiveOperationException {
        ScheduleJobsTest.login("13160000022");
        FilterJobsTest.customer("张三", "13160002201");
        FilterJobsTest.customer("张三丰", "13160002201");

        AtomicReference<Throwable> error = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(error::set);
        SellCircleActivity circle = Robolectric.buildActivity(SellCircleActivity.class).setup().get();
        RecyclerView rows = feed(circle);
        SmartRefreshLayout pull = (SmartRefreshLayout) rows.getParent();
        // the first row draws the customer's change (客户变更, no card); recorded since, the recording takes that row after a pull
        assertEquals("客户变更 I 修改", tag(rows, 0));
        U_VoiceSaveActivity save = record();
        tap(save, R.id.tv_right);
        await(save::isFinishing);
        pullDown(pull);
        await(() -> rows.getAdapter().getItemCount() == 2);
        rows.layout(0, 0, 1000, 3000);
        TextView title = rows.getChildAt(0).findViewById(R.id.content_nameTextView);
        String theme = title.getText().toString();
        assertTrue(theme, theme.startsWith("录音主题:") && theme.endsWith("的录音"));
        assertTrue(title.getWidth() >= title.getPaint().measureText(theme)); // whole: the row is as wide as its texts, not its images
        // a recording with no customer, comments or likes: the customer, result rows, comment count and liker names stay hidden with their panels
        android.view.View entry = rows.getChildAt(0);
        assertTrue(!entry.findViewById(R.id.firstTextView).isShown() && !entry.findViewById(R.id.allConmmentNumberTextView).isShown()
                && !entry.findViewById(R.id.likeNumberTextView).isShown() && !entry.findViewById(R.id.customNameTextView).isShown());
        // its card (theme, length, play) shows in the row's appendix, which a tap plays
        assertTrue(entry.findViewById(R.id.appendixRL).isShown() && entry.findViewById(R.id.content_playImageView).isShown());
        String length = ((TextView) entry.findViewById(R.id.content_contentTextView)).getText().toString();
        assertTrue(length, length.endsWith(" I 位置 北京市东城区东长安街")); // and where it was recorded, the location stand-in's street
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        entry.findViewById(R.id.appendixRL).performClick();
        // it plays from the address the server keeps it at
        String stored = AppsJobsTest.serverLog().replaceAll("(?s).*stored upload voiceFile as target/stubserver/uploads/(\\S+).*", "$1");
        assertEquals(DataSource.toDataSource("https://api.service.example/uploads/" + stored), player.get().getDataSource());
        java.lang.reflect.Field more = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        more.setAccessible(true);
        ((OnLoadMoreListener) more.get(pull)).onLoadMore(pull);
        rows.getChildAt(0).findViewById(R.id.likeImageView).performClick();
        await(() -> {
            rows.layout(0, 0, 1000, 3000);
            return "1".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.likeTextView)).getText());
        });
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(rows.getChildAt(0).findViewById(R.id.likeNumberTextView).isShown());
        assertNull(error.get());
        // the like withdrawn elsewhere: after a pull the row, bound again, shows the heart unliked
        String recording = AppsJobsTest.post("/salesaction/action/record/listV3", java.util.Map.of("type", "t_voice", "sale_db", ""))
                .split("\"id\":\"")[1].split("\"")[0];
        AppsJobsTest.post("/salesaction/salesaction/delPraise", java.util.Map.of("actionId", recording));
        pullDown(pull);
        await(() -> {
            rows.layout(0, 0, 1000, 3000);
            return !rows.getChildAt(0).findViewById(R.id.likeNumberTextView).isShown();
        });
        assertTrue(!((com.like.LikeButton) rows.getChildAt(0).findViewById(R.id.likeImageView)).isLiked());
        // the customer changed again since: after a pull the change takes the recording's row, and shows what changed
        FilterJobsTest.customer("张三", "13160002201");
        pullDown(pull);
        await(() -> rows.getAdapter().getItemCount() == 3);
        rows.layout(0, 0, 1000, 3000);
        assertEquals("客户变更 I 修改", tag(rows, 0));
        assertTrue(rows.getChildAt(0).findViewById(R.id.thirdTextView).isShown());

        // the entry's name, in its user panel, opens its user's page (the server's user answer has no one's token),
        // the bell the circle's notices: each lays out the entry in its list
        int mark = AppsJobsTest.serverLog().length();
        CustomersJobsTest.click(rows.getChildAt(0).findViewById(R.id.nameTextView));
        Intent page = ScheduleJobsTest.started(circle, LLSellUserInfoActivity.class);
        LLSellUserInfoActivity own = Robolectric.buildActivity(LLSellUserInfoActivity.class, page).setup().get();
        await(() -> AppsJobsTest.serverLog().substring(mark).contains("/salesaction/user/info"));
        String answer = AppsJobsTest.serverLog().substring(mark).split("/salesaction/user/info")[1].split("\n")[0];
        assertTrue(answer, answer.contains("\"userId\"") && !answer.contains("token"));
        // its list pulls itself down as it opens
        CustomersJobsTest.run(() -> feed(own) != null && feed(own).getChildCount() > 0);
        // no recording plays, so its page shows no player (the player's views sit in the hidden card)
        assertTrue(!own.findViewById(R.id.playLayout).isShown() && !own.findViewById(R.id.closeButton).isShown());
        // a colleague, with an entry of his own, comments on the recording: the notices list just the user's entry,
        // with the comment shown as a direct one
        ScheduleJobsTest.login("13160000023");
        AppsJobsTest.post(RequestPathConfig.P_END_CALL_EDIT, java.util.List.of(java.util.Map.of("cellPhone", "13160002301", "callType", 1)));
        AppsJobsTest.post("/salesaction/salesaction/addComment", java.util.Map.of("actionId", recording, "content", "听过了"));
        ScheduleJobsTest.login("13160000022");
        tap(circle, R.id.iv_right);
        Intent notices = ScheduleJobsTest.started(circle, LLNotifitActivity.class);
        LLNotifitActivity notified = Robolectric.buildActivity(LLNotifitActivity.class, notices).setup().get();
        CustomersJobsTest.run(() -> feed(notified) != null && feed(notified).getChildCount() > 0);
        feed(notified).layout(0, 0, 1000, 3000);
        // no recording plays, so no player shows
        assertTrue(!notified.findViewById(R.id.playLayout).isShown() && !notified.findViewById(R.id.closeButton).isShown());
        assertEquals(1, feed(notified).getAdapter().getItemCount());
        assertEquals("13160000023：听过了", DetailJobsTest.containing(feed(notified), "听过了").getText().toString());
        // its 客户变更 tab turns to its page, which asks for the notices of that kind
        int asked = AppsJobsTest.serverLog().length();
        TextView changes = DetailJobsTest.containing(notified.findViewById(R.id.magic_indicator), "客户变更");
        CustomersJobsTest.click(changes);
        assertEquals(((android.view.ViewGroup) changes.getParent()).indexOfChild(changes), ((androidx.viewpager.widget.ViewPager) notified.findViewById(R.id.view_pager)).getCurrentItem());
        CustomersJobsTest.run(() -> AppsJobsTest.serverLog().substring(asked).contains("\"t_modify\""));
        assertTrue(AppsJobsTest.serverLog().substring(asked).split("\"t_modify\"")[0].replaceAll("(?s).*\n", "").contains("\"isComment\":\"1\""));
        // home's 工作动态 tells of the comment: its message has a title, and its 查看详情 opens these notices
        com.teldeto.enterprisep.newitem.home.HomeMessActivity mess = Robolectric.buildActivity(com.teldeto.enterprisep.newitem.home.HomeMessActivity.class,
                new Intent().putExtra("type", "工作动态")).setup().get();
        android.view.View row = HomeJobsTest.onlyMessage(mess);
        assertEquals("工作动态提醒", ((TextView) row.findViewById(R.id.tv_biaoti)).getText().toString());
        row.findViewById(R.id.ll_xiaoshou).performClick();
        assertEquals("1", ScheduleJobsTest.started(mess, LLNotifitActivity.class).getStringExtra("isComment"));
    }

    /** A customer change shows its text and its comments (a reply as 回复) each whole on its line; a call that takes its row after a pull shows its card. */
    @Test
    public void salesCircleShowsAChangeWithItsCommentsAndACallsCard() {
        ScheduleJobsTest.login("13160000024");
        FilterJobsTest.customer("钱七", "13160002401");
        FilterJobsTest.customer("钱七", "13160002401", "company", "钱氏");
        String change = AppsJobsTest.post("/salesaction/action/record/listV3", java.util.Map.of("type", "t_modify", "sale_db", ""))
                .split("\"id\":\"")[1].split("\"")[0];
        String comment = AppsJobsTest.post("/salesaction/salesaction/addComment", java.util.Map.of("actionId", change, "content", "跟进"))
                .split("\"comments\":\\[\\{\"id\":\"")[1].split("\"")[0];
        AppsJobsTest.post("/salesaction/salesaction/addComment", java.util.Map.of("actionId", change, "commentId", comment, "content", "好的我来跟进这个客户下周见面"));
        RecyclerView rows = feed(Robolectric.buildActivity(SellCircleActivity.class).setup().get());
        // the change (an edit) shows its tag and the field it changed
        assertEquals("客户变更 I 修改", ((TextView) rows.getChildAt(0).findViewById(R.id.tagTextView)).getText().toString());
        assertTrue(rows.getChildAt(0).findViewById(R.id.thirdTextView).isShown());
        assertEquals("公司：钱氏", ((TextView) rows.getChildAt(0).findViewById(R.id.thirdTextView)).getText().toString());
        // both comments show, the reply's line as wide as its text, the list as tall as they are
        RecyclerView comments = rows.getChildAt(0).findViewById(R.id.commentListView);
        assertEquals(2, comments.getChildCount());
        TextView reply = comments.getChildAt(1).findViewById(R.id.contentTextView);
        assertEquals("13160000024回复13160000024：好的我来跟进这个客户下周见面", reply.getText().toString());
        assertTrue(reply.getWidth() >= reply.getPaint().measureText(reply.getText().toString()));
        assertEquals(comments.getLayoutManager().getDecoratedBottom(comments.getChildAt(1)), comments.getHeight());

        // a call made since, committed with the customer unchanged, comes first and is no change: the change's row
        // now shows the call's card
        int entries = rows.getAdapter().getItemCount();
        AppsJobsTest.post(RequestPathConfig.P_END_CALL_EDIT, java.util.List.of(java.util.Map.of("cellPhone", "13160002401", "callType", 1,
                "customerName", "钱七", "company", "钱氏")));
        pullDown((SmartRefreshLayout) rows.getParent());
        await(() -> rows.getAdapter().getItemCount() > entries);
        assertEquals(entries + 1, rows.getAdapter().getItemCount());
        rows.layout(0, 0, 1000, 3000);
        assertTrue(rows.getChildAt(0).findViewById(R.id.appendixRL).isShown());
    }

    /** A call ends as the phone reports it, and the ROM hands the program's call-log service the call log to upload. */
    static long hangUp(String number, int seconds, String kind) {
        long start = stubserver.CallLogProvider.hangup(RuntimeEnvironment.getApplication(), number, seconds, kind);
        Bundle upload = new Bundle();
        upload.putInt("action", 0);
        Robolectric.buildService(CallLogService.class, new Intent().putExtra("content", upload)).create().startCommand(0, 1);
        return start;
    }

    /** Whether the statistics count so many incoming and outgoing calls today. */
    static boolean counted(int in, int out) {
        return AppsJobsTest.post(RequestPathConfig.CALLCOUNTSTATISTICS, java.util.Map.of()).contains("\"callInCount\":" + in + ",\"callOutCount\":" + out);
    }

    static String tag(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tagTextView)).getText().toString();
    }

    /**
     * Each call is told as it went, by the phone's record of it and by its committed result alike, on the feed and in the statistics; the committed one shows its result, stage and remark,
     * also when the number's next call came before it was committed.
     * An answered call's card plays the phone's recording of it, which the program put to cloud storage, and its text shows the words heard in it; a missed call's has none.
     */
    @Test
    public void callsAreToldInOutAndMissedAndACommittedOneShowsItsResult() {
        ScheduleJobsTest.login("13160000025");
        FilterJobsTest.customer("孙八", "13160002501", "progress", 3);
        synced("13160002501");
        long start = hangUp("13160002501", 40, "in");
        await(() -> counted(1, 0));
        commit("13160002501", "孙八", 0, start, 40000, "周五上门");
        SellCircleActivity circle = Robolectric.buildActivity(SellCircleActivity.class).setup().get();
        RecyclerView rows = feed(circle);
        assertEquals("电话 I 呼入", tag(rows, 0));
        assertEquals("联系结果：有意向", ((TextView) rows.getChildAt(0).findViewById(R.id.firstTextView)).getText().toString());
        assertEquals("沟通进度：报价", ((TextView) rows.getChildAt(0).findViewById(R.id.secondTextView)).getText().toString());
        assertEquals("客户备注：周五上门", ((TextView) rows.getChildAt(0).findViewById(R.id.thirdTextView)).getText().toString());
        assertTrue(counted(1, 0));

        // an outgoing call, then a missed one (an incoming call not answered) from the same number, then the first's
        // result, which goes to its own call
        int entries = rows.getAdapter().getItemCount();
        long out = hangUp("13160002501", 30, "out");
        await(() -> counted(1, 1));
        hangUp("13160002501", 0, "missed");
        await(() -> counted(2, 1));
        commit("13160002501", "孙八", 1, out, 30000, "再约时间");
        CallsJobsTest.recordingStored("13160002501", out);
        pullDown((SmartRefreshLayout) rows.getParent());
        await(() -> rows.getAdapter().getItemCount() == entries + 2);
        rows.layout(0, 0, 1000, 3000);
        assertEquals("电话 I 未接通", tag(rows, 0));
        TextView name = rows.getChildAt(0).findViewById(R.id.customNameTextView);
        assertTrue(name.isShown() && "孙八".contentEquals(name.getText()));
        // 孙八's timeline holds each of the three calls once, the missed one too
        String id = com.teldeto.enterprisep.common.utils.UtilsCustomer.getCustomerInfoFromCache("13160002501").getId();
        assertEquals(3, AppsJobsTest.post(RequestPathConfig.P_TIME_LINE, java.util.Map.of("cusId", id)).split("callRowId").length - 1);
        assertEquals("电话 I 呼出", tag(rows, 1));
        // the answered call's length is shown undimmed; only the unanswered call's lines are dimmed
        assertEquals(1f, rows.getChildAt(1).findViewById(R.id.content_contentTextView).getAlpha(), 0f);
        assertTrue(!rows.getChildAt(0).findViewById(R.id.thirdTextView).isShown());
        assertEquals("客户备注：再约时间", ((TextView) rows.getChildAt(1).findViewById(R.id.thirdTextView)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.appendixRL).performClick();
        await(() -> "电话未接通，无录音内容".equals(ShadowToast.getTextOfLatestToast()));
        // the player reads the recording's length from where the server keeps it
        PhoneAudio.install();
        rows.getChildAt(1).findViewById(R.id.appendixRL).performClick();
        android.view.View player = circle.findViewById(R.id.playLayout);
        assertTrue(player.isShown());
        assertEquals("时长：00:30", ((TextView) player.findViewById(R.id.contentTextView)).getText().toString());
        await(() -> ((android.widget.SeekBar) player.findViewById(R.id.seekBar)).getMax() == 30000);
        // its recording's text shows the words heard in it
        System.setProperty("stub.speech", "周五带报价单上门");
        try {
            rows.getChildAt(1).findViewById(R.id.content_voiceLayout).performClick();
            android.view.View popup = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
            await(() -> "周五带报价单上门".contentEquals(((TextView) popup.findViewById(R.id.contentTextView)).getText()));
        } finally {
            System.clearProperty("stub.speech");
        }
    }

    /** Syncs the server's customers to the phone and waits until it holds the one with this number. */
    static void synced(String phone) {
        com.teldeto.enterprisep.common.refactoring.AppCustomerUtils.syncCustomer(0);
        await(() -> com.teldeto.enterprisep.common.utils.UtilsCustomer.getCustomerInfoFromCache(phone) != null);
    }

    /** Commits the customer's call on the result screen the dialer opens, with a label and a remark, and waits until the feed has it. */
    static void commit(String number, String name, int callType, long start, long duration, String remark) {
        Bundle call = new Bundle();
        call.putString("number", number);
        call.putInt("callType", callType);
        call.putLong("start", start);
        call.putLong("duration", duration);
        PCallResultActivity result = Robolectric.buildActivity(PCallResultActivity.class, new Intent().putExtra("content", call)).setup().get();
        await(() -> name.contentEquals(((TextView) result.findViewById(R.id.tv_name)).getText()));
        tap(result, R.id.ll_yyx);
        ((android.widget.GridView) result.findViewById(R.id.gv_label)).performItemClick(null, 0, 0);
        type(result, R.id.et_remark, remark);
        tap(result, R.id.tv_confirm);
        await(result::isFinishing);
        await(() -> AppsJobsTest.post("/salesaction/action/record/listV3", java.util.Map.of("type", "t_call", "sale_db", "")).contains(remark));
    }

    /** The feed list of the screen's first list page, once the page is made. */
    static RecyclerView feed(FragmentActivity a) {
        RecyclerView feed = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            feed = feed == null && f instanceof LLAllListFragment && f.getView() != null ? f.getView().findViewById(R.id.swipe_target) : feed;
        }
        return feed;
    }

    /** A sales stage tapped again on a recording's details is cleared, and the recording is saved with no stage. */
    @Test
    public void aStageTappedAgainIsSavedAsNoStage() {
        ScheduleJobsTest.login("13460000001");
        AppsJobsTest.post(RequestPathConfig.SAVEVOICE, java.util.Map.of("theme", "拜访", "sales_Progress", "2"));
        U_VoiceLiebiaoActivity list = Robolectric.buildActivity(U_VoiceLiebiaoActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.swipe_target);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_xq).performClick();
        U_VoiceSaveActivity save = Robolectric.buildActivity(U_VoiceSaveActivity.class, ScheduleJobsTest.started(list, U_VoiceSaveActivity.class)).setup().get();
        android.widget.GridView stages = save.findViewById(R.id.gv_xsjd);
        await(() -> stages.getAdapter().getCount() > 0);
        stages.performItemClick(null, 0, 0);
        stages.performItemClick(null, 0, 0);
        tap(save, R.id.tv_right);
        await(save::isFinishing);
        ListView again = Robolectric.buildActivity(U_VoiceLiebiaoActivity.class).setup().get().findViewById(R.id.swipe_target);
        await(() -> again.getAdapter() != null && again.getAdapter().getCount() > 0);
        assertEquals("0", ((com.teldeto.enterprisep.model.bean.U_VoiceEditVM.DataBean.PageBean) again.getAdapter().getItem(0)).getSales_Progress());
    }

    /** A load-more made offline asks for the same page once back online, so no page of recordings is skipped. */
    @Test
    public void aLoadMoreMadeOfflineSkipsNoPage() throws ReflectiveOperationException {
        ScheduleJobsTest.login("13460000002");
        for (int i = 1; i <= 11; i++) {
            AppsJobsTest.post(RequestPathConfig.SAVEVOICE, java.util.Map.of("theme", "录音" + i));
        }
        U_VoiceLiebiaoActivity list = Robolectric.buildActivity(U_VoiceLiebiaoActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.swipe_target);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        SmartRefreshLayout pull = list.findViewById(R.id.swipeToLoadLayout);
        java.lang.reflect.Field more = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        more.setAccessible(true);
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ((OnLoadMoreListener) more.get(pull)).onLoadMore(pull);
        shadowOf(cm).setActiveNetworkInfo(online);
        ((OnLoadMoreListener) more.get(pull)).onLoadMore(pull);
        await(() -> rows.getAdapter().getCount() == 11);
    }

    /** A recording kept with no sound file opens its 查看文字 page. */
    @Test
    public void aRecordingWithNoFileOpensItsText() {
        ScheduleJobsTest.login("13580000001");
        AppsJobsTest.post(RequestPathConfig.SAVEVOICE, java.util.Map.of("theme", "无文件"));
        U_VoiceLiebiaoActivity list = Robolectric.buildActivity(U_VoiceLiebiaoActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.swipe_target);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_chakan).performClick();
        assertTrue(ScheduleJobsTest.started(list, U_VoiceH5Activity.class).getStringExtra("fileUrl").contains("&voiceSrc=&"));
    }

    /** After one recording is paused, another tapped to play is paused by the first tap of its button. */
    @Test
    public void anotherRecordingPlayedAfterAPausePausesOnTheFirstTap() {
        ScheduleJobsTest.login("13590000001");
        for (String theme : new String[]{"甲", "乙"}) {
            AppsJobsTest.post(RequestPathConfig.SAVEVOICE, java.util.Map.of("theme", theme, "voice_Url", "https://api.service.example/uploads/" + theme + ".amr"));
        }
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ListView rows = Robolectric.buildActivity(U_VoiceLiebiaoActivity.class).setup().get().findViewById(R.id.swipe_target);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        for (int row = 0; row < 2; row++) {
            rows.layout(0, 0, 1000, 3000);
            rows.getChildAt(row).findViewById(R.id.rl_bofangqian).performClick();
            await(() -> player.get().getState() == ShadowMediaPlayer.State.STARTED);
            rows.layout(0, 0, 1000, 3000);
            rows.getChildAt(row).findViewById(R.id.iv_bofang).performClick();
            assertEquals(ShadowMediaPlayer.State.PAUSED, player.get().getState());
        }
    }

    /** A recording's customer opens that customer's page, and the player's button pauses the recording that started playing. */
    @Test
    public void feedOpensTheRecordsCustomerThenPausesOnTheFirstTap() {
        ScheduleJobsTest.login("13470000001");
        FilterJobsTest.customer("周九", "13470000101");
        U_VoiceSaveActivity save = record();
        type(save, R.id.tv_shoujihao, "13470000101");
        await(() -> "周九".equals(((TextView) save.findViewById(R.id.tv_xingming)).getText().toString()));
        tap(save, R.id.tv_right);
        await(save::isFinishing);
        String customer = AppsJobsTest.post("/salesaction/action/record/listV3", java.util.Map.of("type", "t_voice", "sale_db", ""))
                .split("\"customerId\":\"")[1].split("\"")[0];
        SellCircleActivity circle = Robolectric.buildActivity(SellCircleActivity.class).setup().get();
        android.view.View entry = feed(circle).getChildAt(0);
        entry.findViewById(R.id.customRL).performClick();
        assertEquals(customer, ScheduleJobsTest.started(circle, com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity.class)
                .getStringExtra("customerId"));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        entry.findViewById(R.id.appendixRL).performClick();
        await(() -> player.get().getState() == ShadowMediaPlayer.State.STARTED);
        tap(circle, R.id.playImageView);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.get().getState());
    }
}
