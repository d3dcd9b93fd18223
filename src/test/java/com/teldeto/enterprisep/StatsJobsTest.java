package com.teldeto.enterprisep;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.smtt.sdk.WebView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 37: the statistics page and the order list open the report H5 with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    @Test
    public void statisticsPageLoadsTheReportWithTokenAndUser() {
        ScheduleJobsTest.login("13160000031");
        TongJiH5Activity stats = Robolectric.buildActivity(TongJiH5Activity.class).setup().get();
        String url = ((WebView) stats.findViewById(R.id.wb_view)).getUrl();
        assertTrue(url, url.startsWith("http") && url.contains("token=" + GreenDaoUtils.getLoginToken())
                && url.endsWith("&userId=" + GreenDaoUtils.getLoginUserId()));

        Intent more = new Intent().putExtra("customerId", "javascript:alert(1)").putExtra("type", "1");
        TongJiH5Activity refused = Robolectric.buildActivity(TongJiH5Activity.class, more).setup().get();
        assertTrue(refused.isFinishing());
    }
}
