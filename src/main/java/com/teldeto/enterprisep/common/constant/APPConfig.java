/*
 * Holds app-wide settings, including the last known coordinates and accuracy, as public static
 * fields that any code may overwrite.
 */
package com.teldeto.enterprisep.common.constant;

/**
 * APP的配置文件，为常见配置
 */
public class APPConfig {

    // 页面刷新标志码
    public static String REFRESHCUSTOMER = "refreshCustomer";

    // 客户列表刷新标志
    public static String REFRESHCUS = "refreshCus";

    // 删除对应客户
    public static String DELCUSTOMER = "delCustomer";

    // 屏幕宽度，像素
    public static int SCREENWIDTH = 720;

    // 经纬度
    public static double LONGITUDE = 0;
    public static double LATITUDE = 0;
    // 定位精度，米
    public static float gpsAccuracy = 0;

    /**
     * 校验经纬度是否有效
     */
    public static boolean validLocation() {
        // Both values must exceed 1, so the default 0, or a latitude of -33.8, fails.
        return LATITUDE > 1 && LONGITUDE > 1;
    }
}
