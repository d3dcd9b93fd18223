/*
 * Holds the remaining find-clue tests and helpers that other test files reuse. clue posts a clue
 * with extra key/value fields to the admin save path, asked and answer return a child screen's
 * result to the screen that started it, pick chooses a city row, and touch sends one touch event
 * to the map. The tests cover a call result that removes a clue from both finder lists and the
 * More menu's industry search narrowed by a city. They also cover range search on a dragged map
 * and a picked city switching the finder to its recommendations.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.AppsJobsTest.post;
import static com.teldeto.enterprisep.AppsJobsTest.row;
import static com.teldeto.enterprisep.AppsJobsTest.settle;
import static com.teldeto.enterprisep.FindJobsTest.find;
import static com.teldeto.enterprisep.TaskDetailJobsTest.rowWith;
import static com.teldeto.enterprisep.TaskDetailJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.FindShowCustomerActivity;
import com.teldeto.enterprisep.module.main.oldfind.CityListActivity;
import com.teldeto.enterprisep.module.main.oldfind.IndustryOldSearchActivity;
import com.teldeto.enterprisep.module.main.oldfind.MoreActivity;
import com.teldeto.enterprisep.module.main.oldfind.RangeOldActivity;
import com.teldeto.enterprisep.module.main.oldfind.SearchOldClueActivity;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Finding clues, the rest: a clue call removes the row; the "More" menu's industry, range and city searches. */
@RunWith(RobolectricTestRunner.class)
public class FindMoreJobsTest {

    /** The clue console keeps a clue with these fields (lat/lng, mainIndustry, city ...). */
    static void clue(String company, String phone, Object... fields) {
        // Copies into a HashMap because Map.of gives an immutable map and the extra fields are put
        // into it. The contact name is the company name plus "联系人".
        Map<String, Object> body = new HashMap<>(Map.of("clueEntryName", company + "联系人", "clueEntryCellphone", phone,
                "clueEntryComName", company));
        // fields alternates key and value. For example "city","北京市" adds city=北京市. An odd length
        // throws on the unpaired last key, and a repeated key replaces the earlier value,
        // including a base field.
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        String console = RequestPathConfig.CLUE_RECOMMEND_LIST.replace("queryClueByRecommend.action", "admin/save");
        assertTrue(post(console, body).contains("10000"));
    }

    /** Opens the screen that the tap asked a result of, and hands the screen's result back when it is done. */
    static Intent asked(Activity from) {
        // Peeks and leaves the intent queued, so a later next call can still take the same screen.
        return shadowOf(from).peekNextStartedActivity();
    }

    static void answer(Activity from, Intent asked, Activity done) {
        // The child screen must have called finish. Its shadow's result code and result intent are
        // then handed to the parent as a result for the asked intent.
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Picks the city from the shipped city list. */
    static void pick(CityListActivity cities, String city) {
        ListView list = cities.findViewById(R.id.city_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (shows(v, city)) {
                // Unlike FindModuleJobsTest.pick, this passes the built row view with the click.
                // Only the first matching row is clicked.
                list.performItemClick(v, i, i);
                return;
            }
        }
        // No row showed the city, so the test fails with the city as the message.
        throw new AssertionError(city);
    }

    static void touch(MapView map, int action, Point at) {
        // Down time and event time are both now, and metaState is 0, so each call is a fresh
        // single-pointer event at the point.
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0));
    }

    @Test
    public void aCallToAClueRemovesItsRowFromTheNearbyAndRecommendedLists() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13370000001");
        clue("通话线索公司", "13370000101", "clueLatitude", 39.9088, "clueLongitude", 116.3976);
        FindShowCustomerActivity find = find(main);
        settle(() -> rowWith(find, R.id.rv_nearby, "通话线索公司") != null && rowWith(find, R.id.rv_recommend, "通话线索公司") != null);
        // Opening the nearby row leads to the clue's detail screen, whose name field must show the
        // stored contact name.
        rowWith(find, R.id.rv_nearby, "通话线索公司").performClick();
        TaskDetailsActivityForClue detail = next(find, TaskDetailsActivityForClue.class);
        Session.await(() -> "通话线索公司联系人".equals(StartJobsTest.text(detail, R.id.tv_name)));
        // the labels an earlier result screen fetched
        AppFunctionUtils.getResultLabel(null);
        // The label table must be non-null before the call is placed, so the result screen's grid
        // has a label at position 0 to click.
        Session.await(() -> GreenDaoUtils.queryResultLabelTable() != null);
        Session.tap(detail, R.id.iv_phone);

        // the call ends: the program opens the result screen for the number
        Bundle content = new Bundle();
        // The number matches the clue's phone. The call started 60000 ms ago and lasted 30000 ms,
        // with callType 1.
        content.putString("number", "13370000101");
        content.putInt("callType", 1);
        content.putLong("start", System.currentTimeMillis() - 60000);
        content.putLong("duration", 30000);
        Intent ended = new Intent(RuntimeEnvironment.getApplication(), PCallResultActivity.class).putExtra("content", content);
        PCallResultActivity result = Robolectric.buildActivity(PCallResultActivity.class, ended).setup().get();
        // Picks the ll_yyx choice, then the first label, then confirms. After that both finder
        // lists must drop the called clue.
        Session.tap(result, R.id.ll_yyx);
        ((GridView) result.findViewById(R.id.gv_label)).performItemClick(null, 0, 0);
        Session.tap(result, R.id.tv_confirm);
        settle(() -> rowWith(find, R.id.rv_nearby, "通话线索公司") == null);
        assertNull(rowWith(find, R.id.rv_recommend, "通话线索公司"));
    }

    @Test
    public void industrySearchListsTheIndustrysCluesAndAPickedCityNarrowsThem() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13370000002");
        // Two software clues in different cities and one bank clue, so the industry alone gives
        // two rows and the city then gives one.
        clue("行业北京软件", "13370000201", "mainIndustry", "计算机软件", "city", "北京市");
        clue("行业上海软件", "13370000202", "mainIndustry", "计算机软件", "city", "上海市");
        clue("行业北京银行", "13370000203", "mainIndustry", "银行", "city", "北京市");
        FindShowCustomerActivity find = find(main);
        Session.tap(find, R.id.tv_more);
        MoreActivity more = next(find, MoreActivity.class);
        Session.tap(more, R.id.rl_industry);
        IndustryOldSearchActivity industry = next(more, IndustryOldSearchActivity.class);
        ViewGroup kinds = industry.findViewById(R.id.twoFenleiLL);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (shows(kinds.getChildAt(i), "计算机软件")) {
                kinds.getChildAt(i).findViewById(R.id.hangyeLL).performClick();
            }
        }
        settle(() -> rowWith(industry, R.id.industry_recyclerview, "行业北京软件") != null
                && rowWith(industry, R.id.industry_recyclerview, "行业上海软件") != null);
        assertNull(rowWith(industry, R.id.industry_recyclerview, "行业北京银行"));

        ((ViewGroup) industry.findViewById(R.id.titleBarUI)).getChildAt(2).performClick();
        Intent asked = asked(industry);
        CityListActivity cities = next(industry, CityListActivity.class);
        pick(cities, "北京市");
        // Handing back the picked "北京市" narrows the list to one item, the Beijing software clue.
        answer(industry, asked, cities);
        RecyclerView found = industry.findViewById(R.id.industry_recyclerview);
        Session.await(() -> found.getAdapter().getItemCount() == 1);
        assertTrue(rowWith(industry, R.id.industry_recyclerview, "行业北京软件") != null);
    }

    @Test
    public void rangeSearchListsTheCluesNearestTheDraggedPointAndNeedsAFix() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13370000003");
        clue("范围杭州公司", "13370000301", "clueLatitude", 30.2741, "clueLongitude", 120.1551);
        clue("范围北京公司", "13370000302", "clueLatitude", 39.9088, "clueLongitude", 116.3976);
        FindShowCustomerActivity find = find(main);
        Session.tap(find, R.id.tv_more);
        MoreActivity more = next(find, MoreActivity.class);
        Session.tap(more, R.id.rl_range);
        RangeOldActivity range = next(more, RangeOldActivity.class);
        MapView map = range.findViewById(R.id.map);
        // Waits until the address text is filled before touching the map.
        settle(() -> !((TextView) range.findViewById(R.id.tv_address)).getText().toString().isEmpty());

        // a finger on the map: the point is not known until it is lifted
        Point hangzhou = map.getMap().getProjection().toScreenLocation(new LatLng(30.2741, 120.1551));
        touch(map, MotionEvent.ACTION_DOWN, hangzhou);
        Session.tap(range, R.id.tv_search);
        // The finger is still down, so no point is known yet and search answers with "定位失败".
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        Point centre = new Point(map.getWidth() / 2, map.getHeight() / 2);
        touch(map, MotionEvent.ACTION_MOVE, centre);
        touch(map, MotionEvent.ACTION_UP, centre);
        settle(() -> range.findViewById(R.id.tv_address).getVisibility() == View.VISIBLE);
        Session.tap(range, R.id.tv_search);
        SearchOldClueActivity search = next(range, SearchOldClueActivity.class);
        settle(() -> rowWith(search, R.id.search_recyclerview, "范围北京公司") != null);
        // The Hangzhou clue, at the dragged point, is row 0, and the Beijing clue is still listed
        // further down.
        assertTrue(shows(row(search, R.id.search_recyclerview, 0), "范围杭州公司"));
    }

    @Test
    public void aCityPickedInMoreSwitchesTheFinderToThatCitysRecommendations() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13370000004");
        clue("推荐杭州公司", "13370000401", "city", "杭州市");
        clue("推荐深圳公司", "13370000402", "city", "深圳市");
        FindShowCustomerActivity find = find(main);
        // The nearby tab is checked before any city is picked.
        assertTrue(((RadioButton) find.findViewById(R.id.rb_nearby)).isChecked());
        Session.tap(find, R.id.tv_more);
        Intent askedMore = asked(find);
        MoreActivity more = next(find, MoreActivity.class);
        Session.tap(more, R.id.rl_switch_city);
        Intent askedCity = asked(more);
        CityListActivity cities = next(more, CityListActivity.class);
        pick(cities, "杭州市");
        // Results go back innermost first: the city list to More, then More to the finder.
        answer(more, askedCity, cities);
        answer(find, askedMore, more);

        // The returned city switches the finder to the recommend tab, which lists only that city's
        // clue.
        assertTrue(((RadioButton) find.findViewById(R.id.rb_recommend)).isChecked());
        settle(() -> rowWith(find, R.id.rv_recommend, "推荐杭州公司") != null
                && rowWith(find, R.id.rv_recommend, "推荐深圳公司") == null);
    }
}
