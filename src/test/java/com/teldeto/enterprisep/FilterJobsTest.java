package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.AppsJobsTest.post;
import static com.teldeto.enterprisep.CustomersJobsTest.click;
import static com.teldeto.enterprisep.CustomersJobsTest.input;
import static com.teldeto.enterprisep.CustomersJobsTest.refreshListener;
import static com.teldeto.enterprisep.CustomersJobsTest.run;
import static com.teldeto.enterprisep.CustomersJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.HttpDomain;
import com.teldeto.enterprisep.model.bean.ScreenModel;
import com.teldeto.enterprisep.module.activity.PScreenSourceActivity;
import com.teldeto.enterprisep.module.activity.customer.CustomerDistributedActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.shaixuan.KehuScreenActivity;
import com.teldeto.enterprisep.newitem.shaixuan.PScreenActivity;
import com.teldeto.enterprisep.newitem.shaixuan.PScreenManageActivity;
import com.teldeto.enterprisep.newitem.shaixuan.PhoneAdressActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.guanli.KehuGuanliActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The customer map, the server filter, its field manager and the local (JD) filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FilterJobsTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        new CustomersJobsTest().freshProcess();
    }

    /** A customer the server keeps for the logged-in user (as another device of the user saved it). */
    static void customer(String name, String phone, Object... more) {
        Map<String, Object> fields = new java.util.HashMap<>(Map.of("customerName", name, "cellPhone", phone));
        for (int i = 0; i < more.length; i += 2) {
            fields.put((String) more[i], more[i + 1]);
        }
        assertTrue(post(RequestPathConfig.P_CREATE_AND_UPDATE, fields).contains("10000"));
    }

    /** Opens the customers tab and pulls its list, which syncs the server's customers to the phone. */
    static View customersTab(MainLaunchActivity main, String phone) {
        View tab = CustomersActionsJobsTest.customersTab(main);
        SmartRefreshLayout pull = tab.findViewById(R.id.fresh_call_log);
        refreshListener(pull).onRefresh(pull);
        run(() -> UtilsCustomer.getCustomerInfoFromCache(phone) != null);
        return tab;
    }

    /** Types into the input dialog a filter row opens, and confirms it. */
    static void answer(String value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        input(dialog.getWindow().getDecorView(), "请输入").setText(value);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The customers tab's filter icon opens the server filter; field values list only the matching customers. */
    @Test
    public void filterCustomersOnTheServer() {
        Session.login("13330000001", "secret33");
        // where the numbers are at home, as the carriers' number-area service tells
        System.setProperty("stub.numberAreas", "13330000101:广东:广州,13330000102:广东:广州,13330000103:广东:深圳");
        customer("筛选甲", "13330000101", "company", "甲方科技", "lastAction", "有意向");
        customer("别的乙", "13330000102", "company", "乙方贸易", "lastAction", "无意向");
        customer("深圳丙", "13330000103", "lastAction", "有意向");
        MainLaunchActivity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        View tab = customersTab(main, "13330000102");
        click(tab.findViewById(R.id.iv_right));
        PScreenActivity screen = next(main, PScreenActivity.class);
        RecyclerView fields = screen.findViewById(R.id.rv_screen);
        run(() -> text(fields, "公司") != null);
        run(() -> CacheManager.getPCalltips().contains("有意向")); // the company's call tags for the tag field

        click(text(fields, "公司"));
        answer("没有这家");
        Session.tap(screen, R.id.screen_sure);
        run(() -> "没有查询到相应的客户".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        click(text(fields, "创建时间"));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(text(fields, "公司"));
        answer("");
        // a call tag and a city in place of the company
        click(text(fields, "通话标签"));
        run(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有意向") != null);
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有意向"));
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // screens the registration opened earlier
        }
        click(text(fields, "号码归属地"));
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        PhoneAdressActivity area = next(screen, PhoneAdressActivity.class);
        // each row's name sits beside its tap target (item_adress), so the row's target is tapped
        run(() -> text(area.findViewById(R.id.lv_pro), "广东") != null);
        click(((View) text(area.findViewById(R.id.lv_pro), "广东").getParent()).findViewById(R.id.address_relativeLayout));
        run(() -> text(area.findViewById(R.id.lv_city), "广州") != null);
        click(((View) text(area.findViewById(R.id.lv_city), "广州").getParent()).findViewById(R.id.address_relativeLayout));
        Session.tap(area, R.id.tv_right);
        shadowOf(screen).receiveResult(asked, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("确定(3)", ((android.widget.Button) screen.findViewById(R.id.screen_sure)).getText().toString());
        Session.tap(screen, R.id.screen_sure);
        run(() -> shadowOf(screen).peekNextStartedActivity() != null);
        KehuScreenActivity result = next(screen, KehuScreenActivity.class);
        SmartRefreshLayout pull = result.findViewById(R.id.swipeToLoadLayout);
        refreshListener(pull).onRefresh(pull);
        RecyclerView list = result.findViewById(R.id.swipe_target);
        run(() -> text(list, "筛选甲") != null);
        assertNull(text(list, "别的乙"));
        assertNull(text(list, "深圳丙"));
        System.clearProperty("stub.numberAreas");
        click(text(list, "筛选甲"));
        assertEquals("13330000101", shadowOf(result).getNextStartedActivity().getStringExtra("number"));
    }

    /** Picks the stage on customer management's filter, which goes back to the list, and pulls the list. */
    static RecyclerView filterByStage(KehuGuanliActivity guanli, String stage) {
        Session.tap(guanli, R.id.iv_right);
        Intent asked = shadowOf(guanli).peekNextStartedActivity();
        PScreenActivity screen = next(guanli, PScreenActivity.class);
        RecyclerView fields = screen.findViewById(R.id.rv_screen);
        run(() -> text(fields, "销售阶段") != null);
        click(text(fields, "销售阶段"));
        run(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), stage) != null);
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), stage));
        Session.tap(screen, R.id.screen_sure);
        Session.await(screen::isFinishing);

        // the list refreshes itself with the filter (one request: a second would append its answer to the new list)
        shadowOf(guanli).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        SmartRefreshLayout pull = guanli.findViewById(R.id.swipeToLoadLayout);
        run(() -> pull.getState() == RefreshState.Refreshing);
        run(() -> pull.getState() == RefreshState.None);
        return guanli.findViewById(R.id.swipe_target);
    }

    /** The server filter from customer management: a stage picked on the filter goes back to the list, which then shows that stage only (全部: every stage). */
    @Test
    public void filterTheTeamsCustomersByStage() {
        Session.login("13330000005", "secret33");
        customer("意向丙", "13330000501", "progress", 2);
        customer("初步丁", "13330000502", "progress", 1);
        KehuGuanliActivity guanli = Robolectric.buildActivity(KehuGuanliActivity.class).setup().get();
        while (shadowOf(guanli).getNextStartedActivity() != null) {
            // screens the registration opened earlier
        }
        RecyclerView all = filterByStage(guanli, "全部");
        run(() -> text(all, "意向丙") != null && text(all, "初步丁") != null);
        RecyclerView list = filterByStage(guanli, "意向客户");
        run(() -> text(list, "意向丙") != null && text(list, "初步丁") == null);
    }

    /** The field manager takes a field out of use; the server keeps the choice and the filter screen drops the row. */
    @Test
    public void chooseTheFilterFields() {
        Session.login("13330000002", "secret33");
        ActivityController<PScreenActivity> controller = Robolectric.buildActivity(PScreenActivity.class).setup();
        PScreenActivity screen = controller.get();
        RecyclerView fields = screen.findViewById(R.id.rv_screen);
        run(() -> text(fields, "客户来源") != null);
        click(text(screen.findViewById(R.id.titleBarUI), "筛选管理"));
        PScreenManageActivity manage = next(screen, PScreenManageActivity.class);
        RecyclerView using = manage.findViewById(R.id.recyclerview_using);
        run(() -> text(using, "客户来源") != null);
        View row = text(using, "客户来源");
        while (row.findViewById(R.id.iv_icon_image) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.iv_icon_image));
        run(() -> text(using, "客户来源") == null);
        assertNotNull(text(manage.findViewById(R.id.recyclerview_all), "客户来源"));
        Session.tap(manage, R.id.tv_right);
        Session.await(manage::isFinishing);
        assertTrue(post(RequestPathConfig.P_FilterFields, Map.of()).contains("\"using\":[\"customerName\",\"cellPhone\",\"company\",\"progress\","
                + "\"createdTime\",\"lastAction\",\"provinceCity\",\"followTime\",\"bookingTime\"]"));

        controller.pause().stop().restart().start().resume();
        run(() -> text(fields, "客户来源") == null);
        assertNotNull(text(fields, "公司"));
    }

    /** With a JD server address the filter icon opens the local filter; a stage lists the phone's customers in it. */
    @Test
    public void filterCustomersOnThePhoneInTheJdBuild() {
        Session.login("13330000003", "secret33");
        customer("阶段甲", "13330000301", "progress", 2);
        customer("阶段乙", "13330000302", "progress", 1);
        // the company's server address names JD (the host stays this machine's stand-in)
        HttpDomain jd = new HttpDomain();
        jd.setHttpUrl(GreenDaoUtils.getHttpUrl().replace("://", "://jd@"));
        GreenDaoUtils.insertHttpDomain(jd);
        MainLaunchActivity main = Robolectric.buildActivity(MainLaunchActivity.class).setup().get();
        View tab = customersTab(main, "13330000302");
        click(tab.findViewById(R.id.iv_right));
        com.teldeto.enterprisep.module_phone.activity.PScreenActivity screen =
                next(main, com.teldeto.enterprisep.module_phone.activity.PScreenActivity.class);
        AdapterView<?> stages = screen.findViewById(R.id.gv_progress);
        run(() -> stages.getCount() >= 2);
        stages.performItemClick(null, 1, 1);
        Session.tap(screen, R.id.tv_right);
        PScreenSourceActivity result = next(screen, PScreenSourceActivity.class);
        RecyclerView list = result.findViewById(R.id.rv_screen);
        run(() -> text(list, "阶段甲") != null);
        assertNull(text(list, "阶段乙"));

        stages.performItemClick(null, 1, 1);
        ((AdapterView<?>) screen.findViewById(R.id.gv_message)).performItemClick(null, 0, 0);
        Session.tap(screen, R.id.tv_right);
        PScreenSourceActivity none = next(screen, PScreenSourceActivity.class);
        assertTrue(Session.shown(none, R.id.ll_null));
        assertEquals("未找到", ShadowToast.getTextOfLatestToast());
    }

    /** The map from the Apps tab marks my place and the customers with a location; a marker opens the detail. */
    @Test
    public void customerMap() throws ReflectiveOperationException {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13330000004");
        customer("地图甲", "13330000401", "customValues",
                "[{\"fn\":\"地址\",\"ft\":7,\"v\":[\"北京市通州区###116.70,39.60\"]}]");
        customer("地图乙", "13330000402");
        customersTab(main, "13330000402");
        Intent detail = tapMarker(main);
        assertEquals(PContactsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13330000401", detail.getStringExtra("number"));
    }

    /** A located customer saved without a name is marked too, and its marker opens the detail. */
    @Test
    public void customerMapMarksACustomerWithoutAName() throws ReflectiveOperationException {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13330000006");
        assertTrue(post(RequestPathConfig.P_CREATE_AND_UPDATE, Map.of("cellPhone", "13330000601", "customValues",
                "[{\"fn\":\"地址\",\"ft\":7,\"v\":[\"北京市通州区###116.70,39.60\"]}]")).contains("10000"));
        customersTab(main, "13330000601");
        assertEquals("13330000601", tapMarker(main).getStringExtra("number"));
    }

    /** Opens the map from the Apps tab, waits for my place and one customer's marker, taps the one at 39.60, 116.70. */
    private static Intent tapMarker(MainLaunchActivity main) throws ReflectiveOperationException {
        Session.tap(main, R.id.ll_tab_yingyong);
        Session.tap(main, R.id.rl_kehufenbu);
        CustomerDistributedActivity map = next(main, CustomerDistributedActivity.class);
        MapView view = map.findViewById(R.id.v_map);
        java.lang.reflect.Field markers = BaiduMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        List<?> made = (List<?>) markers.get(view.getMap());
        run(() -> made.size() == 2 && view.getWidth() > 0);

        Point at = view.getMap().getProjection().toScreenLocation(new LatLng(39.60, 116.70));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        return shadowOf(map).getNextStartedActivity();
    }

    /** The work-phone filter: a new start date whose end picker is cancelled keeps no earlier end date. */
    @Test
    public void aNewStartDateWithItsEndCancelledKeepsNoEndDate() {
        Session.login("13510000003", "secret1");
        com.teldeto.enterprisep.module_phone.activity.PScreenActivity screen = Robolectric.buildActivity(
                com.teldeto.enterprisep.module_phone.activity.PScreenActivity.class).setup().get();
        for (String end : new String[]{"确定", "取消"}) {
            Session.tap(screen, R.id.rl_create_time);
            click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), end));
        }
        Session.tap(screen, R.id.tv_right);
        ScreenModel chosen = shadowOf(screen).getNextStartedActivity().getParcelableExtra("screen");
        assertNotNull(chosen.getStartCreateTime());
        assertNull(chosen.getEndCreateTime());
    }
}
