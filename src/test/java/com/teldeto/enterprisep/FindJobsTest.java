/*
 * Drives the find-customer screen reached from the apps tab. clueAt stores a clue at a given
 * position through an admin/save path made from the recommend-list URL, and find reaches
 * FindShowCustomerActivity by tapping the apps tab and then its tile. The tests cover the distance
 * label on nearby rows, a deletion that lasts on the server, keyword search with its space
 * handling, and the city list's filter reached through MoreActivity.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.AppsJobsTest.post;
import static com.teldeto.enterprisep.AppsJobsTest.settle;
import static com.teldeto.enterprisep.TaskDetailJobsTest.rowWith;
import static com.teldeto.enterprisep.TaskDetailJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.module.main.FindShowCustomerActivity;
import com.teldeto.enterprisep.module.main.oldfind.CityListActivity;
import com.teldeto.enterprisep.module.main.oldfind.MoreActivity;
import com.teldeto.enterprisep.module.main.oldfind.SearchOldClueActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nearby clues and the keyword search of clues, from the 找客户 tile. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /** A clue at a position (the stand-in's location is 39.9087,116.3975 by default). */
    static void clueAt(String name, String phone, String company, double lat, double lng) {
        // Only the "queryClueByRecommend.action" part of CLUE_RECOMMEND_LIST is swapped, so the
        // save path keeps that URL's host and prefix. The reply must contain "10000" for the save
        // to count.
        String console = RequestPathConfig.CLUE_RECOMMEND_LIST.replace("queryClueByRecommend.action", "admin/save");
        assertTrue(post(console, Map.of("clueEntryName", name, "clueEntryCellphone", phone,
                "clueEntryComName", company, "clueLatitude", lat, "clueLongitude", lng)).contains("10000"));
    }

    static FindShowCustomerActivity find(MainLaunchActivity main) {
        // The tile sits on the apps tab, so that tab is tapped first.
        Session.tap(main, R.id.ll_tab_yingyong);
        Session.tap(main, R.id.rl_zhaokehu);
        return next(main, FindShowCustomerActivity.class);
    }

    @Test
    public void nearbyClueShowsItsDistanceAndNotInterestedRemovesItForGood() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13180000001");
        clueAt("附近联系人", "13180000101", "附近公司", 39.91, 116.40);
        clueAt("远方联系人", "13180000102", "远方公司", 31.23, 121.47);
        clueAt("同址联系人", "13180000103", "同址公司", 39.9087, 116.3975);
        FindShowCustomerActivity find = find(main);
        // Waits for both the near and the far row, so the label checks below run on a list that is
        // already filled.
        settle(() -> rowWith(find, R.id.rv_nearby, "附近公司") != null && rowWith(find, R.id.rv_nearby, "远方公司") != null);
        // 39.91,116.40 is about 260 m from 39.9087,116.3975 (the position named in clueAt's
        // comment): 0.0013° of latitude is about 145 m and 0.0025° of longitude is about 213 m
        // there. The third clue sits on that exact point, so distance 0 also gets the "500米之内"
        // label.
        assertTrue(shows(rowWith(find, R.id.rv_nearby, "附近公司"), "500米之内"));
        assertTrue(shows(rowWith(find, R.id.rv_nearby, "同址公司"), "500米之内"));

        rowWith(find, R.id.rv_nearby, "附近公司").findViewById(R.id.iv_delete).performClick();
        settle(() -> rowWith(find, R.id.rv_nearby, "附近公司") == null);
        // Posts the nearby list again at the same coordinates. This shows the deletion is kept by
        // the server and not only hidden on screen.
        String again = post(RequestPathConfig.CLUE_NEARBY_LIST, Map.of("longitude", "116.3975", "latitude", "39.9087"));
        // The far clue still comes back, so the missing near clue is not just an empty reply.
        assertTrue(again.contains("远方公司"));
        assertFalse(again.contains("附近公司"));
    }

    @Test
    public void keywordSearchFindsTheClue() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13180000002");
        clueAt("搜索联系人", "13180000201", "搜索目标科技", 39.95, 116.30);
        FindShowCustomerActivity find = find(main);
        ((EditText) find.findViewById(R.id.ed_found)).setText("目标科技");
        Session.tap(find, R.id.iv_found);
        SearchOldClueActivity search = next(find, SearchOldClueActivity.class);
        settle(() -> rowWith(search, R.id.search_recyclerview, "搜索目标科技") != null);

        Session.tap(find, R.id.tv_more);
        MoreActivity more = next(find, MoreActivity.class);
        Session.tap(more, R.id.rl_switch_city);
        CityListActivity cities = next(more, CityListActivity.class);
        // Five cities are listed before any filter text is typed.
        assertEquals(5, ((android.widget.ListView) cities.findViewById(R.id.city_list)).getAdapter().getCount());
        ((EditText) cities.findViewById(R.id.et)).setText("sh");
        // Setting the text alone narrows the list to two, with no tap needed.
        assertEquals(2, ((android.widget.ListView) cities.findViewById(R.id.city_list)).getAdapter().getCount());
    }

    @Test
    public void theSearchIconSearchesTheWordsWithoutSpacesAsTheSearchKeyDoes() {
        MainLaunchActivity main = AppsJobsTest.loggedIn("13510000001");
        clueAt("空格联系人", "13510000101", "空格搜索科技", 39.95, 116.30);
        FindShowCustomerActivity find = find(main);
        // Clears earlier started intents, so the null check below reflects only the blank search.
        shadowOf(find).clearNextStartedActivities();
        ((EditText) find.findViewById(R.id.ed_found)).setText("   ");
        // Text made only of spaces must start no screen.
        Session.tap(find, R.id.iv_found);
        assertNull(shadowOf(find).getNextStartedActivity());
        ((EditText) find.findViewById(R.id.ed_found)).setText(" 空格 搜索 ");
        Session.tap(find, R.id.iv_found);
        SearchOldClueActivity search = next(find, SearchOldClueActivity.class);
        settle(() -> rowWith(search, R.id.search_recyclerview, "空格搜索科技") != null);
    }
}
