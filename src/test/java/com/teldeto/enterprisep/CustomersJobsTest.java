package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.joe.greendao.DaoSession;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppCustomerUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.genjin.GenjindeCusActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.guanli.KehuGuanliActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.XiaoshouActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin.XieGenJinActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.qiri.QiriNewActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.sousuo.TongXunSearchActivity;

import org.greenrobot.eventbus.EventBus;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Customers: the customers tab, the customer detail and creating or editing a customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersJobsTest {

    /**
     * A fresh app process: the program's static caches (the login above all) start empty, and
     * EventBus delivers on this test's main looper.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        GreenDaoUtils.clearAllCache();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // UtilsCustomer keeps the DAOs of the first test's database in static fields
        for (String dao : new String[]{"customerModelDao", "customerCacheModelDao", "customerSynchroModelDao", "guanlianListDataDao"}) {
            Field f = UtilsCustomer.class.getDeclaredField(dao);
            f.setAccessible(true);
            String getter = "get" + Character.toUpperCase(dao.charAt(0)) + dao.substring(1);
            f.set(null, DaoSession.class.getMethod(getter).invoke(YunApp.getDaoSession()));
        }
    }

    /** The shown input whose hint is the given text, under v. */
    static EditText input(View v, String hint) {
        if (v instanceof EditText && v.isShown() && hint.equals(String.valueOf(((EditText) v).getHint()))) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = input(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The shown view whose text is the given text, under v. */
    static View text(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = text(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Taps the view as a finger would: the first clickable view under the finger handles it. */
    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the program's clock run (animations, delayed posts) until the condition holds. */
    static void run(BooleanSupplier condition) {
        Session.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** What a pull on a SmartRefreshLayout calls when it is let go (the build has no pull header to drag). */
    static OnRefreshListener refreshListener(SmartRefreshLayout layout) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            f.setAccessible(true);
            return (OnRefreshListener) f.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the form's list to the input with the given hint, as a user would. */
    static EditText field(ListView list, String hint) {
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            ShadowLooper.idleMainLooper();
            EditText e = input(list, hint);
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** Creates a customer through the "+" form (PCreateContactsActivity) and waits until it is saved. */
    static PCreateContactsActivity create(String name, String phone) {
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        Session.await(() -> form.getCount() > 0);
        field(form, "请输入姓名").setText(name);
        field(form, "请输入手机").setText(phone);
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        return a;
    }

    /** A customer made on the form is in the local DB with the server's id, and the server has what each field of the form was given. */
    @Test
    public void createACustomer() {
        Session.login("13130000001", "secret13");
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        Session.await(() -> form.getCount() > 0 && form.getChildCount() == form.getCount());
        List<String> typed = new java.util.ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            EditText e = form.getChildAt(i).findViewById(R.id.et_input);
            String hint = String.valueOf(e.getHint());
            typed.add(hint.equals("请输入姓名") ? "王小明" : hint.equals("请输入手机") ? "13130000101" : hint.equals("请输入邮箱") ? "wang@example.com" : hint.replace("请输入", "") + "甲");
            e.setText(typed.get(i));
        }
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000101").getId() != null);
        AtomicReference<String> server = new AtomicReference<>();
        AppFunctionUtils.getCustomerFromNet("13130000101", server::set);
        Session.await(() -> server.get() != null);
        for (String value : typed) {
            assertTrue(server.get(), server.get().contains(value));
        }
        CustomerModel local = UtilsCustomer.getCustomerInfoFromCache("13130000101");
        assertEquals("王小明", local.getCustomerName());
    }

    /** On a phone with no customers yet, pull-to-refresh on the customers tab syncs and lists them; a row opens the detail. */
    @Test
    public void browseCustomers() {
        Session.login("13130000002", "secret13");
        create("李四", "13130000102");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000102").getId() != null);
        UtilsCustomer.deleteAllCustomer();
        MainLaunchActivity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        View tab = CustomersActionsJobsTest.customersTab(main);
        RecyclerView list = tab.findViewById(R.id.swipe_target);
        assertNull(text(list, "李四"));
        // the user's pull on the list ends in the program's refresh listener
        SmartRefreshLayout pull = tab.findViewById(R.id.fresh_call_log);
        refreshListener(pull).onRefresh(pull);
        run(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(list, "李四") != null;
        });
        // the row shows the customer, with no search box of its own
        assertNull(text(CustomersActionsJobsTest.rowOf(list, "李四"), "搜索"));
        click(text(list, "李四"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PContactsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13130000102", detail.getStringExtra("number"));
    }

    /** The detail shows the header, its tabs, the server's follow-up timeline and the personal fields (beside the company's own). */
    @Test
    public void viewACustomer() {
        Session.login("13130000003", "secret13");
        String console = RequestPathConfig.GETISSHOWFIELDS.replace("getIsShowFields", "admin/save");
        assertTrue(AppsJobsTest.post(console, Map.of("fields", List.of(Map.of("fn", "来源渠道", "ft", 0)))).contains("10000"));
        create("张三", "13130000103");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", "13130000103");
        PContactsDetailsActivity a = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        run(() -> text(a.getWindow().getDecorView(), "新建客户") != null);
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(text(a.getWindow().getDecorView(), "个人信息"));
        View personal = ((ViewGroup) a.findViewById(R.id.view_pager)).getChildAt(1);
        assertNotNull(text(personal, "手机"));
        assertNotNull(text(personal, "13130000103"));
        // the other personal rows (follower, creation time, contact status) show their values
        assertNotNull(text(personal, "未沟通"));
    }

    /** The create form's checks: a required name left empty gets the form's message; a number another user follows is refused. */
    @Test
    public void createChecksTheNameAndRefusesAnotherUsersCustomer() {
        Session.login("13130000004", "secret13");
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        Session.await(() -> form.getCount() > 0);
        field(form, "请输入手机").setText("13130000104");
        Session.tap(a, R.id.tv_right);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        create("赵六", "13130000104");

        Session.login("13130000005", "secret13");
        PCreateContactsActivity b = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView other = b.findViewById(R.id.lv_user);
        Session.await(() -> other.getCount() > 0);
        field(other, "请输入姓名").setText("赵六");
        field(other, "请输入手机").setText("13130000104");
        Session.tap(b, R.id.tv_right);
        Session.await(() -> "该客户已存在，不允许重复创建！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(b.isFinishing());
    }

    /** A number typed on the "+" form that this phone still holds for a customer the server has moved to another number: 取消 on the prompt keeps that customer; 保存 makes a new one. */
    @Test
    public void cancellingTheKnownCustomerPromptCreatesANewOne() {
        Session.login("13130000011", "secret13");
        create("钱一", "13130000111");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000111").getId() != null);
        String id = UtilsCustomer.getCustomerInfoFromCache("13130000111").getId();
        AppsJobsTest.post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("id", id, "cellPhone", "13130000112")));
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        Session.await(() -> form.getCount() > 0);
        field(form, "请输入手机").setText("13130000111");
        run(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已有此客户,是否继续编辑") != null);
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        field(form, "请输入手机").setText("88880113");
        field(form, "请输入姓名").setText("孙二");
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        run(() -> DetailJobsTest.serverCopy("88880113").contains("孙二"));
        assertTrue(DetailJobsTest.serverCopy("13130000112").contains("钱一"));
    }

    /** The "qiri" screen lists this week's new customers from the server. */
    @Test
    public void sevenDayNewCustomers() {
        Session.login("13130000006", "secret13");
        create("孙七", "13130000106");
        QiriNewActivity a = Robolectric.buildActivity(QiriNewActivity.class).setup().get();
        // the screen loads through its refresh listener, which the build's header-less pull layout does not reach
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> text(a.findViewById(R.id.swipe_target), "孙七") != null);
        // the customer's row shows no search bar of its own
        assertNull(text(CustomersActionsJobsTest.rowOf(a.findViewById(R.id.swipe_target), "孙七"), "搜索"));
        // and the search header holds no customer row (no call button) of its own
        View header = CustomersActionsJobsTest.rowOf(a.findViewById(R.id.swipe_target), "搜索");
        assertNull(header.findViewById(R.id.iv_phone));
    }

    /** Typing in the search bar lists the matching local customers at once. */
    @Test
    public void searchCustomers() {
        Session.login("13130000007", "secret13");
        create("周八", "13130000107");
        TongXunSearchActivity a = Robolectric.buildActivity(TongXunSearchActivity.class).setup().get();
        Session.type(a, R.id.et_search_customer, "周");
        run(() -> text(a.findViewById(R.id.rv_search_customer), "周八") != null);
        Session.type(a, R.id.et_search_customer, "没有这个人");
        run(() -> Session.shown(a, R.id.ll_null));
    }

    /** The star on the detail marks the customer followed here and on the server. */
    @Test
    public void starACustomer() {
        Session.login("13130000008", "secret13");
        create("吴九", "13130000108");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", "13130000108");
        PContactsDetailsActivity a = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        run(() -> text(a.getWindow().getDecorView(), "新建客户") != null);
        Session.tap(a, R.id.rl_genjin);
        assertEquals(Integer.valueOf(1), UtilsCustomer.getCustomerInfoFromCache("13130000108").getCustLevel());
        AtomicReference<String> server = new AtomicReference<>();
        run(() -> {
            server.set(null);
            AppFunctionUtils.getCustomerFromNet("13130000108", server::set);
            Session.await(() -> server.get() != null);
            return server.get().contains(GreenDaoUtils.getLoginUserId() + "\\\":1");
        });
    }

    /** More, delete and confirm remove the customer here and on the server. */
    @Test
    public void deleteACustomer() {
        Session.login("13130000009", "secret13");
        create("郑十", "13130000109");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", "13130000109");
        PContactsDetailsActivity a = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        run(() -> text(a.getWindow().getDecorView(), "新建客户") != null);
        Session.tap(a, R.id.iv_gengduo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_shanchu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm));
        assertTrue(a.isFinishing());
        assertNull(UtilsCustomer.getCustomerInfoFromCache("13130000109"));
        AtomicReference<String> server = new AtomicReference<>();
        run(() -> {
            server.set(null);
            AppFunctionUtils.getCustomerFromNet("13130000109", server::set);
            Session.await(() -> server.get() != null);
            return server.get().isEmpty();
        });
    }

    /** "customers I follow" lists the customers whose follower is the logged-in user. */
    @Test
    public void customersIFollow() {
        Session.login("13130000010", "secret13");
        create("钱二", "13130000110");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000110").getId() != null);
        GenjindeCusActivity a = Robolectric.buildActivity(GenjindeCusActivity.class).setup().get();
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> text(a.findViewById(R.id.swipe_target), "钱二") != null);
        // a row's call button and the list's new-customer button show, the latter opening the create form
        assertTrue(a.findViewById(R.id.swipe_target).findViewById(R.id.iv_phone).isShown());
        assertTrue(a.findViewById(R.id.iv_right_left).isShown());
        click(a.findViewById(R.id.iv_right_left));
        assertEquals(PCreateContactsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** "write follow-up" from the detail needs text, then lands in the customer's timeline on the server. */
    @Test
    public void writeAFollowUp() {
        Session.login("13130000011", "secret13");
        create("冯三", "13130000111");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", "13130000111");
        PContactsDetailsActivity detail = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        run(() -> text(detail.getWindow().getDecorView(), "新建客户") != null);
        Session.tap(detail, R.id.iv_xiangqing_genjin);
        Intent write = shadowOf(detail).getNextStartedActivity();
        XieGenJinActivity a = Robolectric.buildActivity(XieGenJinActivity.class, write).setup().get();
        click(text(a.getWindow().getDecorView(), "提交"));
        assertEquals("请输入跟进内容", String.valueOf(ShadowToast.getTextOfLatestToast()));
        Session.type(a, R.id.et_genjin, "下周再联系");
        click(text(a.getWindow().getDecorView(), "提交"));
        Session.await(a::isFinishing);
        shadowOf(detail).receiveResult(write, android.app.Activity.RESULT_OK, null);
        run(() -> text(detail.getWindow().getDecorView(), "写跟进") != null);
        // opened again, the detail's timeline shows the follow-up's words
        PContactsDetailsActivity again = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        run(() -> text(again.getWindow().getDecorView(), "下周再联系") != null);
    }

    /** SMS on the detail opens the phone's messaging app for the customer's number. */
    @Test
    public void textACustomerFromTheDetail() {
        Session.login("13130000012", "secret13");
        create("陈四", "13130000112");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", "13130000112");
        PContactsDetailsActivity a = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        run(() -> text(a.getWindow().getDecorView(), "新建客户") != null);
        Session.tap(a, R.id.rl_duanxin);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13130000112", sms.getDataString());
    }

    /** Customer management lists the company's customers from the server. */
    @Test
    public void manageTheTeamsCustomers() {
        Session.login("13130000013", "secret13");
        create("褚五", "13130000113");
        KehuGuanliActivity a = Robolectric.buildActivity(KehuGuanliActivity.class).setup().get();
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> text(a.findViewById(R.id.swipe_target), "褚五") != null);
    }

    /**
     * A customer staged elsewhere shows its stage on its first detail (the start
     * fetched the company's stages); a stage picked on the detail's follow-up tab reaches the
     * server; after a fresh sync the sales-stage screen starts on "全部" and lists the customer with that stage.
     */
    @Test
    public void customersBySalesStage() throws Exception {
        Session.login("13130000014", "secret13");
        create("卫六", "13130000114");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000114").getId() != null);
        String id = UtilsCustomer.getCustomerInfoFromCache("13130000114").getId();
        HomeJobsTest.post("/customer/updateBatchCustomer", "[{\"id\":\"" + id + "\",\"progress\":1}]",
                GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
        UtilsCustomer.deleteAllCustomer();
        AppCustomerUtils.syncCustomer(0);
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000114") != null && !CacheManager.getProgresses().isEmpty());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", "13130000114");
        PContactsDetailsActivity detail = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        run(() -> text(detail.getWindow().getDecorView(), "新建客户") != null);
        run(() -> text(detail.findViewById(R.id.view_pager), "初步接触") != null);
        click(detail.findViewById(R.id.view_pager).findViewById(R.id.ll_xiaoshou));
        ListView stages = CallSetupJobsTest.dialogWith(R.id.lv_list).findViewById(R.id.lv_list);
        run(() -> stages.getAdapter() != null && stages.getAdapter().getCount() == 4);
        int mark = AppsJobsTest.serverLog().length();
        stages.getAdapter().getView(1, null, stages).findViewById(R.id.ll_xiasohou).performClick();
        Session.await(() -> AppsJobsTest.serverLog().substring(mark).contains("/customer/updateBatchCustomer"));
        UtilsCustomer.deleteAllCustomer();
        VoiceJobsTest.synced("13130000114");
        XiaoshouActivity a = Robolectric.buildActivity(XiaoshouActivity.class).setup().get();
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> text(a.findViewById(R.id.swipe_target), "卫六") != null);
        assertNotNull(text(a.findViewById(R.id.swipe_target), "意向客户"));
    }

    /**
     * A customer deleted on the web leaves the phone with more customers than the server: the
     * sync that wipes the phone's copy fetches all the server's customers again, not only those
     * changed since the last sync.
     */
    @Test
    public void syncAfterADeletionOnTheServerKeepsTheOthers() throws Exception {
        Session.login("13130000015", "secret13");
        create("冯七", "13130000115");
        create("陈八", "13130000215");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000215").getId() != null);
        String id = UtilsCustomer.getCustomerInfoFromCache("13130000215").getId();
        Thread.sleep(1100);
        String before = CacheManager.getSynchronizationTime();
        AppCustomerUtils.syncCustomer(0);
        Session.await(() -> !CacheManager.getSynchronizationTime().equals(before));
        HomeJobsTest.post("/customer/deleteCustomer", "{\"ids\":\"" + id + "\"}", GreenDaoUtils.getLoginUserId(), GreenDaoUtils.getLoginToken());
        AppCustomerUtils.syncCustomer(0);
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000215") == null
                && UtilsCustomer.getCustomerInfoFromCache("13130000115") != null);
    }
}
