/*
 * Drives the precise search and its results screen under Robolectric, checking which seeded
 * companies the results list keeps. Each test logs in with its own number, seeds clues with clue,
 * and reaches FindJqActivity through precise(). It then searches and polls with settle until
 * shown() reports the expected names. Popups are read through popup(), which returns the newest
 * popup window, so every lookup has to follow the tap that opened that popup.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.AppsJobsTest.settle;
import static com.teldeto.enterprisep.CustomersJobsTest.click;
import static com.teldeto.enterprisep.CustomersJobsTest.text;
import static com.teldeto.enterprisep.FindModuleJobsTest.pick;
import static com.teldeto.enterprisep.FindMoreJobsTest.clue;
import static com.teldeto.enterprisep.StartJobsTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.module.main.find.FindCustActivity;
import com.teldeto.enterprisep.module.main.find.FindHangyeActivity;
import com.teldeto.enterprisep.module.main.find.FindJqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

/**
 * The precise search's region and the results' area, sort and "more" filters:
 * FindCustActivity has no caller in the program, so each test starts it as its host would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FindRegionJobsTest {

    /** Opens the precise search from the find screen, as its 精确 tile does. */
    static FindJqActivity precise() {
        // setup() runs the activity through create, start and resume, so the 精确 tile is laid out
        // and can take the tap.
        FindCustActivity find = Robolectric.buildActivity(FindCustActivity.class).setup().get();
        Session.tap(find, R.id.ll_jingque);
        return next(find, FindJqActivity.class);
    }

    /**
     * The companies the results list shows, top first, as the screen lays it out, once its spinner
     * has stopped ("" before): after each answer the list asks for the next page, until one adds
     * nothing. A layout forced from here would ask for a page too.
     */
    static String shown(Activity found) {
        RecyclerView list = found.findViewById(R.id.industry_recyclerview);
        // Returning "" while the spinner runs or a layout is pending keeps settle polling instead
        // of matching a half-loaded page; the list is only read, never laid out from here.
        if (((SwipeRefreshLayout) found.findViewById(R.id.industry_refreshLayout)).isRefreshing() || list.isLayoutRequested()) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        // getChildCount counts only the rows attached to the list; the tall screen set by @Config
        // gives room for the few rows each test seeds.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every name is followed by one space, so expectations read like "区域东城公司 " or "筛选丙公司
            // 筛选甲公司 筛选乙公司 ".
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.companyNameTV)).getText()).append(' ');
        }
        return names.toString();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aRegionPickedInThePreciseSearchAndThenTheAreaTabListTheCluesThere() {
        Session.login("13430000001", "secret1");
        // The two clues sit at different coordinates, one for each region picked below, so each
        // filter should keep exactly one of them.
        clue("区域东城公司", "13430000101", "clueLatitude", 39.9290, "clueLongitude", 116.4160);
        clue("区域浦东公司", "13430000102", "clueLatitude", 31.2220, "clueLongitude", 121.5450);
        FindJqActivity search = precise();
        // Without this idle the region dialog could open before its tree is filled.
        ShadowLooper.idleMainLooper(); // the region tree loads in a post
        Session.tap(search, R.id.ll_dq);
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // 北京 北京 东城, as it opens
        Session.tap(search, R.id.tv_sear);
        FindHangyeActivity found = next(search, FindHangyeActivity.class);
        // Exact equality also proves the 浦东 clue is left out.
        settle(() -> shown(found).equals("区域东城公司 "));

        // The area tab's popup has a left list for the province and a right list for the district,
        // picked in that order.
        Session.tap(found, R.id.ll_qy);
        pick(popup().findViewById(R.id.lv_zuoce), "上海");
        pick(popup().findViewById(R.id.lv_youce), "浦东");
        settle(() -> shown(found).equals("区域浦东公司 "));
    }

    @Test
    public void theResultsSortByCapitalAndTheMoreFiltersKeepTheCapitalAndYearsPicked() {
        Session.login("13430000002", "secret1");
        // Eighteen months back lands inside the 1-2年 band picked later; eight years back falls
        // outside it.
        String young = LocalDate.now().minusMonths(18).toString();
        clue("筛选甲公司", "13430000201", "regCapital", 150, "createTime", young);
        clue("筛选乙公司", "13430000202", "regCapital", 300, "createTime", young);
        clue("筛选丙公司", "13430000203", "regCapital", 120, "createTime", LocalDate.now().minusYears(8).toString());
        FindJqActivity search = precise();
        Session.type(search, R.id.et_name, "筛选");
        Session.tap(search, R.id.tv_sear);
        FindHangyeActivity found = next(search, FindHangyeActivity.class);
        settle(() -> shown(found).contains("筛选乙公司"));

        click(text(found.findViewById(R.id.titleBarUI), "排序"));
        popup().findViewById(R.id.tv_zj).performClick(); // capital, rising
        // Rising capital orders 丙 (120), 甲 (150), 乙 (300).
        settle(() -> shown(found).equals("筛选丙公司 筛选甲公司 筛选乙公司 "));

        Session.tap(found, R.id.ll_qd);
        AbsListView capital = popup().findViewById(R.id.jg_zb), years = popup().findViewById(R.id.jg_nx);
        // Position 2 of each list is the band noted beside it; the id passed is 2 as well.
        capital.performItemClick(null, 2, 2); // 100-200万
        years.performItemClick(null, 2, 2); // 1-2年
        popup().findViewById(R.id.tv_qd).performClick();
        // Only 甲 passes both filters: 乙's 300 is outside 100-200万 and 丙's eight years are outside
        // 1-2年, giving a count of 1.
        settle(() -> text(found, R.id.tv_count).contains("共搜索出1条线索在1家公司") && shown(found).equals("筛选甲公司 "));
    }

    @Test
    public void theMoreFiltersResetClearsTheCapitalPicked() {
        Session.login("13430000003", "secret1");
        String young = LocalDate.now().minusMonths(18).toString();
        clue("重置甲公司", "13430000301", "regCapital", 150, "createTime", young);
        clue("重置乙公司", "13430000302", "regCapital", 300, "createTime", young);
        clue("重置丙公司", "13430000303", "regCapital", 120, "createTime", LocalDate.now().minusYears(8).toString());
        FindJqActivity search = precise();
        Session.type(search, R.id.et_name, "重置");
        Session.tap(search, R.id.tv_sear);
        FindHangyeActivity found = next(search, FindHangyeActivity.class);
        settle(() -> shown(found).contains("重置丙公司"));

        Session.tap(found, R.id.ll_qd);
        AbsListView capital = popup().findViewById(R.id.jg_zb), years = popup().findViewById(R.id.jg_nx);
        capital.performItemClick(null, 2, 2); // 100-200万
        // The reset comes after the capital pick and before the years pick, so only the years
        // filter should apply.
        popup().findViewById(R.id.tv_cz).performClick(); // reset
        years.performItemClick(null, 2, 2); // 1-2年
        popup().findViewById(R.id.tv_qd).performClick();
        // With capital cleared, 甲 and 乙 (both 18 months old) pass and 丙 (eight years) does not,
        // giving 2.
        settle(() -> text(found, R.id.tv_count).contains("共搜索出2条线索在2家公司") && !shown(found).contains("重置丙公司"));
    }
}
