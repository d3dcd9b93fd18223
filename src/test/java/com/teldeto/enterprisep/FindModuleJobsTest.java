/*
 * Covers the new find module by building FindCustActivity directly and following one of its tiles
 * per test, after logging in and storing clues with FindMoreJobsTest.clue. The tests check that a
 * deleted recommended clue is left out of the serial-call numbers stored under "serial_call". They
 * also check the industry panel with its position popup, the industry screen's own refresh and
 * precise search's one-field rule. The rest are range search after a map drag and the paging of
 * the search results. pick chooses rows in the popup's list columns.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.AppsJobsTest.settle;
import static com.teldeto.enterprisep.FindMoreJobsTest.clue;
import static com.teldeto.enterprisep.FindMoreJobsTest.touch;
import static com.teldeto.enterprisep.TaskDetailJobsTest.rowWith;
import static com.teldeto.enterprisep.TaskDetailJobsTest.shows;
import static com.teldeto.enterprisep.StartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.teldeto.R;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.module.main.find.FindCustActivity;
import com.teldeto.enterprisep.module.main.find.FindHangyeActivity;
import com.teldeto.enterprisep.module.main.find.FindJqActivity;
import com.teldeto.enterprisep.module.main.find.FindRecommActivity;
import com.teldeto.enterprisep.module.main.find.FoundQyActivity;
import com.teldeto.enterprisep.module.main.find.IndustrySearchActivity;
import com.teldeto.enterprisep.module.main.find.RangeActivity;
import com.teldeto.enterprisep.module.main.find.SearchClueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The new find module's screens beside its search: FindCustActivity has no caller in
 * the program, so each test starts it as its host would and goes on through its tiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FindModuleJobsTest {

    /** Clicks the row of the list that shows the text. */
    static void pick(ListView list, String text) {
        // Each row's view is built fresh from the adapter for matching, so rows not laid out on
        // screen can still be found.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                // The click passes a null view and uses the position as id. Only the first
                // matching row is clicked.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // No row showed the text, so the test fails with that text as the message.
        throw new AssertionError(text);
    }

    @Test
    public void recommendedCluesListNotInterestedDropsOneAndTheRestBecomeTheSerialCallList() {
        Session.login("13410000001", "secret1");
        clue("智能推荐甲公司", "13410000101");
        clue("智能推荐乙公司", "13410000102");
        FindCustActivity find = Robolectric.buildActivity(FindCustActivity.class).setup().get();
        Session.tap(find, R.id.ll_zhineng);
        FindRecommActivity recommended = next(find, FindRecommActivity.class);
        settle(() -> rowWith(recommended, R.id.rv_recommend, "智能推荐甲公司") != null
                && rowWith(recommended, R.id.rv_recommend, "智能推荐乙公司") != null);

        // Deletes the first clue's row through its delete icon, then waits until the row is gone.
        rowWith(recommended, R.id.rv_recommend, "智能推荐甲公司").findViewById(R.id.iv_delete).performClick();
        settle(() -> rowWith(recommended, R.id.rv_recommend, "智能推荐甲公司") == null);
        // The call button is tapped after the delete, so the numbers stored under "serial_call"
        // must hold only the clue that is left.
        Session.tap(recommended, R.id.waihu);
        String serial = SPUtils.get(recommended, "serial_call", "");
        assertTrue(serial.contains("13410000102"));
        assertFalse(serial.contains("13410000101"));
    }

    @Test
    public void industryPanelListsTheIndustrysCluesAndAPositionNarrowsThem() throws InterruptedException {
        Session.login("13410000002", "secret1");
        clue("游戏策划公司", "13410000201", "mainIndustry", "网络游戏", "clueEntryMajor", "策划总监");
        clue("游戏美术公司", "13410000202", "mainIndustry", "网络游戏", "clueEntryMajor", "美术主管");
        FindCustActivity find = Robolectric.buildActivity(FindCustActivity.class).setup().get();
        // Waits until CacheManager.getZhiWei() includes the position stored with the second clue,
        // before the industry panel is opened.
        Session.await(() -> String.valueOf(CacheManager.getZhiWei()).contains("美术主管"));
        Session.tap(find, R.id.ll_hangye);
        IndustrySearchActivity industry = next(find, IndustrySearchActivity.class);
        ViewGroup kinds = industry.findViewById(R.id.twoFenleiLL);
        // Every child that shows the industry gets its hangyeLL clicked, not just the first.
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (shows(kinds.getChildAt(i), "网络游戏")) {
                kinds.getChildAt(i).findViewById(R.id.hangyeLL).performClick();
            }
        }
        // Records the log length before the results screen, so the later check scans only requests
        // sent after this point.
        int mark = AppsJobsTest.serverLog().length();
        FindHangyeActivity found = next(industry, FindHangyeActivity.class);
        // Both clues of the industry are shown, in this order.
        settle(() -> FindRegionJobsTest.shown(found).equals("游戏策划公司 游戏美术公司 "));
        // Two clues in two companies are counted.
        assertTrue(text(found, R.id.tv_count).contains("共搜索出2条线索在2家公司"));
        // the list's end shows, so it asks for the next page ("from" 2), which holds no more clues
        settle(() -> AppsJobsTest.serverLog().substring(mark).contains("\"from\":\"2\""));
        // The pause gives the page-2 reply time to arrive before settle runs, so the item count
        // below is not read too early.
        Thread.sleep(500);
        settle(() -> true);
        // Still two items: the page-2 request added none.
        assertEquals(2, ((RecyclerView) found.findViewById(R.id.industry_recyclerview)).getAdapter().getItemCount());

        Session.tap(found, R.id.ll_zw);
        // The position filter opens as a popup window, fetched as the application's latest popup.
        View positions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The left column picks the industry and the right column the position. Only one of the
        // two clues has "策划总监", so the count drops to 1.
        pick(positions.findViewById(R.id.lv_zuoce), "网络游戏");
        pick(positions.findViewById(R.id.lv_youce), "策划总监");
        settle(() -> text(found, R.id.tv_count).contains("共搜索出1条线索在1家公司") && FindRegionJobsTest.shown(found).equals("游戏策划公司 "));
    }

    @Test
    public void industryScreensOwnListRefreshesWithThePickedIndustry() throws ReflectiveOperationException {
        Session.login("13410000006", "secret1");
        clue("行业通信公司", "13410000601", "mainIndustry", "通信及通信设备");
        clue("行业银行公司", "13410000602", "mainIndustry", "银行");
        IndustrySearchActivity industry = Robolectric.buildActivity(IndustrySearchActivity.class).setup().get();
        ViewGroup kinds = industry.findViewById(R.id.twoFenleiLL);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (shows(kinds.getChildAt(i), "通信及通信设备")) {
                kinds.getChildAt(i).findViewById(R.id.hangyeLL).performClick();
            }
        }
        // back from the picked industry's results, the screen's own list is pulled down
        java.lang.reflect.Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(industry.findViewById(R.id.industry_refreshLayout))).onRefresh();
        // Only the clue of the picked industry shows; the "银行" clue does not.
        settle(() -> FindRegionJobsTest.shown(industry).equals("行业通信公司 "));
    }

    @Test
    public void preciseSearchNeedsOneFieldAndFindsTheCompanyWithThatProduct() {
        Session.login("13410000003", "secret1");
        clue("精确搜索电梯", "13410000301", "mainProduce", "电梯");
        clue("精确搜索扶梯", "13410000302", "mainProduce", "扶梯");
        FindCustActivity find = Robolectric.buildActivity(FindCustActivity.class).setup().get();
        Session.tap(find, R.id.ll_jingque);
        FindJqActivity precise = next(find, FindJqActivity.class);
        // Tapping search with every field empty shows this toast instead of opening results.
        Session.tap(precise, R.id.tv_sear);
        assertEquals("需填写一项即可查询", ShadowToast.getTextOfLatestToast());

        Session.type(precise, R.id.et_name, "精确搜索");
        // Both company names contain "精确搜索", so the product "电梯" is what leaves one clue.
        Session.type(precise, R.id.et_pro, "电梯");
        Session.tap(precise, R.id.tv_sear);
        FindHangyeActivity found = next(precise, FindHangyeActivity.class);
        settle(() -> rowWith(found, R.id.industry_recyclerview, "精确搜索电梯") != null);
        assertTrue(text(found, R.id.tv_count).contains("共搜索出1条线索在1家公司"));
    }

    @Test
    public void rangeSearchListsTheCluesAroundTheDraggedPointOnceItResolves() {
        Session.login("13410000004", "secret1");
        clue("区域杭州公司", "13410000401", "clueLatitude", 30.2741, "clueLongitude", 120.1551);
        clue("区域北京公司", "13410000402", "clueLatitude", 39.9088, "clueLongitude", 116.3976);
        FindCustActivity find = Robolectric.buildActivity(FindCustActivity.class).setup().get();
        Session.tap(find, R.id.ll_quyu);
        RangeActivity range = next(find, RangeActivity.class);
        MapView map = range.findViewById(R.id.map);

        // Turns the Hangzhou clue's coordinates into a screen point through the map's projection,
        // so the finger goes down on that clue.
        Point hangzhou = map.getMap().getProjection().toScreenLocation(new LatLng(30.2741, 120.1551));
        touch(map, MotionEvent.ACTION_DOWN, hangzhou);
        // While the finger is still down no point is resolved, so search answers with "定位失败".
        Session.tap(range, R.id.tv_search);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // Dragging from Hangzhou's point to the centre and lifting moves the map so its centre
        // lands on Hangzhou. The address view turning visible marks the point as resolved.
        Point centre = new Point(map.getWidth() / 2, map.getHeight() / 2);
        touch(map, MotionEvent.ACTION_MOVE, centre);
        touch(map, MotionEvent.ACTION_UP, centre);
        settle(() -> range.findViewById(R.id.tv_address).getVisibility() == View.VISIBLE);
        Session.tap(range, R.id.tv_search);
        FoundQyActivity around = next(range, FoundQyActivity.class);
        // The Beijing clue, far from the dragged point, must not be listed.
        settle(() -> rowWith(around, R.id.search_recyclerview, "区域杭州公司") != null);
        assertNull(rowWith(around, R.id.search_recyclerview, "区域北京公司"));
    }

    @Test
    public void searchResultsListTheCluesOfTheCompanyNameOnce() throws InterruptedException {
        Session.login("13410000005", "secret1");
        clue("结果甲公司", "13410000501");
        clue("结果乙公司", "13410000502");
        // Starts the search screen directly with "searchStr" set to "结果", which both company names
        // contain.
        SearchClueActivity search = Robolectric.buildActivity(SearchClueActivity.class,
                new android.content.Intent().putExtra("searchStr", "结果")).setup().get();
        settle(() -> rowWith(search, R.id.search_recyclerview, "结果甲公司") != null
                && rowWith(search, R.id.search_recyclerview, "结果乙公司") != null);
        // the list's end shows, so it asks for the next page as well, which adds none
        Thread.sleep(500);
        settle(() -> true);
        // Still two items: the extra page request added none.
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.search_recyclerview)).getAdapter().getItemCount());
    }
}
