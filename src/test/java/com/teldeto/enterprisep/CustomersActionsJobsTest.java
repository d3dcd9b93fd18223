package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.CustomersJobsTest.click;
import static com.teldeto.enterprisep.CustomersJobsTest.refreshListener;
import static com.teldeto.enterprisep.CustomersJobsTest.run;
import static com.teldeto.enterprisep.CustomersJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.module.activity.customer.CustomerBespokeActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.TouXunNewFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.baobei.BaoBeiKeHuActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.guanli.KehuGuanliActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.yuyue.YuYueActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLDelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Customers: appointments, the team's customers, customer report, more actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersActionsJobsTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        new CustomersJobsTest().freshProcess();
    }

    /** The company's administrator switches a phone setting (stub.KEY); the program fetches its config until it reads on. */
    static void companyConfig(String key, String value, BooleanSupplier on) {
        System.setProperty("stub." + key, value);
        AppFunctionUtils.getPhoneConfig(null);
        Session.await(on);
    }

    @After
    public void companyDefaults() {
        System.clearProperty("stub.customer_report");
        System.clearProperty("stub.USE_BLACK_NUMBER");
    }

    /** Opens the main screen's customers tab and gives its view. */
    static View customersTab(MainLaunchActivity main) {
        Session.tap(main, R.id.ll_tab_tongxun);
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof TouXunNewFragment ? f.getView() : tab;
        }
        return tab;
    }

    /** Taps a tile of the customers tab and builds the screen it starts. */
    static <T extends Activity> T tile(int id, Class<T> type) {
        MainLaunchActivity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        View tab = customersTab(main);
        RecyclerView list = tab.findViewById(R.id.swipe_target);
        run(() -> list.findViewById(id) != null && list.findViewById(id).isShown());
        click(list.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The server's copy of the customer with this phone (a JSON list, empty once deleted). */
    static String onServer(String phone) {
        return AppsJobsTest.post(RequestPathConfig.P_CREATE_AND_UPDATE.replace("addAndUpdatePlanCustomer", "detail"),
                Map.of("cellPhone", phone));
    }

    /** Ticks the colleague in the address book the action opened and confirms. */
    static void pickColleague(Activity from, String type, String colleague) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LLAddressBookHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        LLAddressBookHomeActivity book = Robolectric.buildActivity(LLAddressBookHomeActivity.class, intent).setup().get();
        RecyclerView people = AppsJobsTest.list(book, R.id.rv_sell_list);
        Session.await(() -> people.getAdapter().getItemCount() > 0);
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            TextView name = AppsJobsTest.row(book, R.id.rv_sell_list, i).findViewById(R.id.nameTextView);
            if (name != null && colleague.equals(name.getText().toString())) {
                AppsJobsTest.row(book, R.id.rv_sell_list, i).performClick();
            }
        }
        Session.tap(book, R.id.sure_add);
        Session.await(book::isFinishing);
        if (from instanceof PContactsDetailsActivity) {
            shadowOf(from).receiveResult(intent, 2000, null);
        }
    }

    /** The row of a list that shows the text. */
    static View rowOf(ViewGroup list, String shown) {
        View v = text(list, shown);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * A next contact booked on the detail (a time already past is refused) is listed under
     * appointments; the date filter asks for today only; "contact" cancels the booking, calls and
     * clears the reminder, and the cached customer is no longer booked.
     */
    @Test
    public void appointments() {
        Session.login("13320000001", "secret32");
        PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("预约甲", "13320000101");
        click(detail.findViewById(R.id.view_pager).findViewById(R.id.rl_xiaci));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("请重新选择时间", String.valueOf(ShadowToast.getTextOfLatestToast()));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) picker.getWindow().getDecorView().findViewById(android.R.id.content);
        while (!(wheels.getChildAt(0) instanceof WheelView)) {
            wheels = (ViewGroup) wheels.getChildAt(wheels.getChildCount() - 1);
        }
        ((WheelView) wheels.getChildAt(0)).turn(1); // a year from now
        click(text(picker.getWindow().getDecorView(), "确定"));
        String booked = UtilsCustomer.getCustomerInfoFromCache("13320000101").getBookingTime();
        assertNotNull(booked);
        assertEquals(1, YunApp.getDaoSession().getAlarmDatabaseDBDao().loadAll().stream().filter(r -> booked.equals(r.tipTime)).count());
        run(() -> onServer("13320000101").contains(booked));

        YuYueActivity a = tile(R.id.ll_yuyue, YuYueActivity.class);
        ViewGroup list = a.findViewById(R.id.swipe_target);
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> text(list, "预约时间 " + booked) != null);
        Session.tap(a, R.id.iv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queidng)); // today, as the calendar opens
        java.util.Calendar now = java.util.Calendar.getInstance();
        String today = now.get(java.util.Calendar.YEAR) + "-" + (now.get(java.util.Calendar.MONTH) + 1) + "-" + now.get(java.util.Calendar.DAY_OF_MONTH);
        // the refresh empties the list before its request goes out, so the wait is on the request
        run(() -> AppsJobsTest.serverLog().contains("\"startTime\":\"" + today + " 00:00:00\""));
        assertTrue(AppsJobsTest.serverLog().contains("\"endTime\":\"" + today + " 23:59:59\""));
        run(() -> text(list, "预约甲") == null);

        YuYueActivity again = Robolectric.buildActivity(YuYueActivity.class).setup().get();
        ViewGroup rows = again.findViewById(R.id.swipe_target);
        SmartRefreshLayout pullAgain = again.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pullAgain).onRefresh(pullAgain);
        run(() -> text(rows, "预约甲") != null);
        CallsJobsTest.started(i -> false);
        click(rowOf(rows, "预约甲").findViewById(R.id.iv_phone));
        run(() -> text(rows, "预约甲") == null);
        assertEquals("tel:13320000101", CallsJobsTest.dialed(0).getDataString());
        assertEquals(Integer.valueOf(0), UtilsCustomer.getCustomerInfoFromCache("13320000101").getActState());
        assertTrue(YunApp.getDaoSession().getAlarmDatabaseDBDao().loadAll().stream().noneMatch(r -> booked.equals(r.tipTime)));
        assertFalse(onServer("13320000101").contains(booked));
    }

    /**
     * In the team's customers, "manage", a ticked customer is handed to another follower
     * (address book type 3), gets a collaborator (type 1) who is removed again (type 2), then,
     * ticked by 全选, is deleted on the server and leaves the list.
     */
    @Test
    public void reassignAndDeleteTheTeamsCustomers() {
        Session.login("13320000002", "secret32");
        AppsJobsTest.colleague("13320000012");
        CustomersJobsTest.create("管理乙", "13320000102");
        KehuGuanliActivity a = Robolectric.buildActivity(KehuGuanliActivity.class).setup().get();
        ViewGroup list = a.findViewById(R.id.swipe_target);
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> text(list, "管理乙") != null);
        assertFalse(a.findViewById(R.id.bt_gengjingren).isEnabled());
        Session.tap(a, R.id.tv_right_left);
        click(rowOf(list, "管理乙"));
        assertTrue(a.findViewById(R.id.bt_gengjingren).isEnabled());

        Session.tap(a, R.id.bt_gengjingren);
        pickColleague(a, "3", "13320000012");
        run(() -> onServer("13320000102").contains("\"userName\":\"13320000012\""));

        AppsJobsTest.colleague("13320000022");
        Session.tap(a, R.id.bt_xiezuoren);
        pickColleague(a, "1", "13320000022");
        run(() -> onServer("13320000102").contains("\"editorName\":\"13320000022\""));
        Session.tap(a, R.id.bt_shanchu);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiezuo_add)); // remove collaborators
        pickColleague(a, "2", "13320000022");
        run(() -> onServer("13320000102").contains("\"editorName\":\"\""));

        // untick, then 全选 ticks it again and the actions can be used
        click(rowOf(list, "管理乙"));
        assertFalse(a.findViewById(R.id.bt_shanchu).isEnabled());
        Session.tap(a, R.id.ll_quanxuan);
        assertTrue(a.findViewById(R.id.bt_shanchu).isEnabled());
        Session.tap(a, R.id.bt_shanchu);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiezuo_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm));
        run(() -> !onServer("13320000102").contains("管理乙"));
        // the list is loaded again without the deleted customer
        run(() -> text(list, "管理乙") == null);
    }

    /**
     * With customer report on in the company's config, the tile opens the report search; a
     * report needs the company name, then is found by company with the company's own customers; a
     * customer in the sea is claimed from the results.
     */
    @Test
    public void customerReport() {
        Session.login("13320000003", "secret32");
        CustomersJobsTest.create("报备丁", "13320000103");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13320000103").getId() != null);
        AppsJobsTest.post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("cellPhone", "13320000103", "company", "星河科技")));
        Session.login("13320000004", "secret32");
        companyConfig("customer_report", "{\"config\":\"1\"}", PhoneUtil::isCustomerConfig);
        BaoBeiKeHuActivity a = tile(R.id.rl_baobei, BaoBeiKeHuActivity.class);
        Session.tap(a, R.id.iv_right);
        Dialog form = ShadowDialog.getLatestDialog();
        click(form.findViewById(R.id.ll_confirm));
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_shangji)).setText("星河科技分公司");
        click(form.findViewById(R.id.ll_confirm));
        run(() -> !form.isShowing());

        RecyclerView list = a.findViewById(R.id.swipe_target);
        EditText search = a.findViewById(R.id.et_searchText);
        search.setText("星河");
        search.onEditorAction(search.getImeOptions()); // the keyboard's action key
        run(() -> text(list, "星河科技分公司") != null && text(list, "报备丁") != null);
        assertNull(text(list, "领取"));

        System.setProperty("stub.seaDays", "0"); // the server moves customers untouched for 0 days to the sea
        try {
            search.onEditorAction(search.getImeOptions());
            run(() -> text(list, "领取") != null);
            click(text(list, "领取"));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm));
            run(() -> onServer("13320000103").contains("\"userId\":\"" + GreenDaoUtils.getLoginUserId() + "\""));
        } finally {
            System.clearProperty("stub.seaDays");
        }
    }

    /** A found row's 领取 tapped while a pull reloads the results does nothing, and the reloaded rows show. */
    @Test
    public void customerReportTapWhileReloading() {
        Session.login("13454000001", "secret32");
        CustomersJobsTest.create("报备戊", "13454000601");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13454000601").getId() != null);
        AppsJobsTest.post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("cellPhone", "13454000601", "company", "云帆物流")));
        companyConfig("customer_report", "{\"config\":\"1\"}", PhoneUtil::isCustomerConfig);
        System.setProperty("stub.seaDays", "0");
        try {
            BaoBeiKeHuActivity a = tile(R.id.rl_baobei, BaoBeiKeHuActivity.class);
            RecyclerView list = a.findViewById(R.id.swipe_target);
            EditText search = a.findViewById(R.id.et_searchText);
            search.setText("云帆");
            search.onEditorAction(search.getImeOptions());
            run(() -> text(list, "领取") != null);
            SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
            refreshListener(pull).onRefresh(pull);
            click(text(list, "领取")); // the old row, before the reloaded ones come
            run(() -> text(list, "领取") != null && text(list, "报备戊") != null);
        } finally {
            System.clearProperty("stub.seaDays");
        }
    }

    /**
     * With the blacklist on, "more" puts the customer on the blacklist (a call is then
     * refused) and takes it off; a collaborator is added from the address book and removed again
     * (LLDelectActivity), from "more" and from the detail's 更多, each on the server.
     */
    @Test
    public void blacklistAndCollaborators() {
        Session.login("13320000005", "secret32");
        AppsJobsTest.colleague("13320000015");
        companyConfig("USE_BLACK_NUMBER", "1", PhoneUtil::isShowBlackNumber);
        PContactsDetailsActivity detail = CustomersMoreJobsTest.detail("更多戊", "13320000105");
        Session.tap(detail, R.id.iv_gengduo);
        assertEquals("加入黑名单", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_heimingdan)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_heimingdan));
        assertTrue(AppBlackListUtils.isExBlackNumber("13320000105"));
        Session.tap(detail, R.id.rl_dianhua);
        assertEquals("该客户已加入黑名单无法外呼!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // the customers tab tags its row
        ViewGroup list = customersTab(Robolectric.buildActivity(MainLaunchActivity.class).setup().get()).findViewById(R.id.swipe_target);
        run(() -> text(list, "更多戊") != null);
        assertNotNull(text(rowOf(list, "更多戊"), "黑名单"));
        Session.tap(detail, R.id.iv_gengduo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_heimingdan));
        assertFalse(AppBlackListUtils.isExBlackNumber("13320000105"));

        for (int[] route : new int[][] {{R.id.iv_gengduo, R.id.rl_shanchuxiezuoren}, {R.id.lv_xiangqing_more, R.id.rl_shanchu_xiezuoren}}) {
            Session.tap(detail, R.id.iv_gengduo);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_addxiezuoren));
            pickColleague(detail, "1", "13320000015");
            run(() -> onServer("13320000105").contains("\"editorName\":\"13320000015\""));
            run(() -> { // the detail reloads the customer when the address book returns
                try {
                    java.lang.reflect.Field f = PContactsDetailsActivity.class.getDeclaredField("mData");
                    f.setAccessible(true);
                    List<?> editors = ((com.teldeto.enterprisep.model.bean.CustomerModel) f.get(detail)).getEditorIDAndName();
                    return editors != null && !editors.isEmpty();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            });

            Session.tap(detail, route[0]);
            click(ShadowDialog.getLatestDialog().findViewById(route[1]));
            Intent remove = shadowOf(detail).getNextStartedActivity();
            LLDelectActivity d = Robolectric.buildActivity(LLDelectActivity.class, remove).setup().get();
            Session.tap(d, R.id.sure_add);
            assertEquals("协作人不能为空", ShadowToast.getTextOfLatestToast());
            AppsJobsTest.row(d, R.id.rv_sell_list, 0).performClick();
            Session.tap(d, R.id.sure_add);
            Session.await(d::isFinishing);
            run(() -> onServer("13320000105").contains("\"editorName\":\"\""));
        }
    }

    /** Appointments: with nothing booked the list shows its no-data image. */
    @Test
    public void noAppointmentsShowTheNoDataImage() {
        Session.login("13520000067", "secret32");
        YuYueActivity a = Robolectric.buildActivity(YuYueActivity.class).setup().get();
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> Session.shown(a, R.id.iv_zanwushuju));
    }

    /** Appointments: a booking contacted while the list refreshes is called, and its answer fails nothing. */
    @Test
    public void anAppointmentContactedWhileTheListRefreshes() {
        Session.login("13520000068", "secret32");
        java.util.concurrent.atomic.AtomicReference<Throwable> error = new java.util.concurrent.atomic.AtomicReference<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(error::set);
        AppsJobsTest.post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("customerName", "预约丙", "cellPhone", "13520000069",
                "bookingTime", "2030-01-02 10:00:00")));
        YuYueActivity a = Robolectric.buildActivity(YuYueActivity.class).setup().get();
        ViewGroup rows = a.findViewById(R.id.swipe_target);
        SmartRefreshLayout pull = a.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        run(() -> text(rows, "预约丙") != null);
        CallsJobsTest.started(i -> false);
        rowOf(rows, "预约丙").findViewById(R.id.iv_phone).performClick();
        refreshListener(pull).onRefresh(pull);
        run(() -> CallsJobsTest.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("CallWindowActivity")) != null);
        assertNull(error.get());
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }

    /** The booked-customer list: a row's message button opens the SMS app on the number. */
    @Test
    public void aBookedCustomersMessageButtonOpensTheSmsApp() {
        Session.login("13520000095", "secret32");
        AppsJobsTest.post(RequestPathConfig.P_CREATE_AND_UPDATE, List.of(Map.of("customerName", "预约丁", "cellPhone", "13520000096",
                "bookingTime", "2030-01-02 10:00:00")));
        CustomerBespokeActivity a = Robolectric.buildActivity(CustomerBespokeActivity.class).setup().get();
        ViewGroup rows = a.findViewById(R.id.rv_customer_bespoke);
        run(() -> text(rows, "预约丁") != null);
        click(rowOf(rows, "预约丁").findViewById(R.id.iv_message));
        assertEquals("smsto:13520000096", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
