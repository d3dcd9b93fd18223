/*
 * Opens driving directions in one of two map apps through a view Intent aimed at that app's
 * package, with a toast asking the user to install it when nothing resolves. Both entries take
 * latitude and longitude in the first app's coordinate system; the second entry converts them
 * before building its URI.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开百度地图或高德地图导航到目标位置（坐标为百度坐标）
 */
public class OpenMapUtils {

    public static void openBaiduMap(Context context, double latitude, double longitude, String name) {
        String uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:" + name + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        open(context, uri, "com.baidu.BaiduMap", "百度地图");
    }

    // 高德使用国测局坐标，先由百度坐标换算
    public static void openGaodeMap(Context context, double latitude, double longitude, String name) {
        // A fixed offset is applied, then small sine and cosine corrections to the radius and
        // angle; the results fill dlat and dlon.
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        String uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + name
                + "&dev=0&t=0&sourceApplication=" + context.getPackageName();
        open(context, uri, "com.autonavi.minimap", "高德地图");
    }

    private static void open(Context context, String uri, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // NEW_TASK lets a non-activity context start the map.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Null means no activity in that package handles the URI; starting it anyway would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            MSToast.show("请先安装" + appName);
            return;
        }
        context.startActivity(intent);
    }
}
