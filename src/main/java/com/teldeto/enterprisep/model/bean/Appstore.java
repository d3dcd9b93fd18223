/*
 * Every field is public static and mutable, so each value is shared across the whole process and
 * lasts until reassigned. There are no accessors or locking, so code on different threads can read
 * and write these fields without coordination. A value set in one place is seen by all later
 * readers, so each reset must be an explicit assignment.
 */
package com.teldeto.enterprisep.model.bean;

import android.graphics.drawable.Drawable;

// 所有全局变量 要有一个存放的地方  所以就用这里
public class Appstore {
    public static boolean isFaxian_yindao;
    public static String newActionDate = "";
    public static String demoLeftTime;
    public static String demoRightTime;

    public static String clue_id_delete = "";
    public static String kehubianhao;  //客户编号
    public static boolean wxPay = false;
    public static String gongsiname = "";//客户 的公司名称
    /**
     * Both fields start at 0, not at a value that marks them as unset.
     */
    public static double jingdu=0, weidu=0;

    /**
     * Five ordered labels at indexes 0 through 4. The array itself is mutable, so any code can
     * replace its elements.
     */
    public static String[] kehu_progress = new String[]{"初步沟通", "确认需求", "确认报价", "拟定合同", "成单"};
    public static int is_shuxin_xingdong = 0;

    public static boolean is_xingdong = true;
    public static boolean isxiala = true;
    public static boolean to_LianXiren = false;
    public static int is_shuxin_xingdong_weibiaoji;

    public static String kehu_name;
    /**
     * Explicitly null, unlike the string fields above that start as "".
     */
    public static String hangye_of_kehu = null;

    public static boolean flash_lianxiren_xiangqing;
    /**
     * Starts as a fixed 32-character value rather than empty or null.
     */
    public static String xiansuoid = "00000A0C99B746A48D7C27D966B85A20";
    public static int num_fo_tiaozhuan;



    public static float pmWidth;
    public static int isShuaxin_position;
    public static int isRe;
    public static boolean isShuaxin;
    public static boolean isZhaowo=true;
    public static boolean isShengyinOn = true;
    public static boolean in_xingdong_weibiaoji;
    public static int gongxiangjinge=5;

    public static int clueNum=0;
    /**
     * This field and the next start at -1, which is distinct from any non-negative value assigned
     * later.
     */
    public static int xingdongleixing=-1;
    public static int zuoyouhuadong_index=-1;
    public static boolean delete_youhuaWancheng;
    public static boolean update_time_zuohuaYanshi;

    /**
     * A static field keeps whatever Drawable is assigned for as long as the class stays loaded.
     */
    public static Drawable drawable;
    public static String rili_xuanze_riqi;//记录选择的日期
    public static String xingdong_xuanzeshijian_time;

    /**
     * Boxed Boolean that starts as false. Unboxing it is safe only while nothing has assigned
     * null, and the same holds for the other Boolean fields below.
     */
    public static Boolean delete_client = false;

    public static boolean RECOMMEND_REFRESH;//推荐页面的下拉刷新
    public static boolean NEARBT_REFRESH;//附近的人页面的下拉刷新

    public static Boolean AddressBook = false;
    public static Boolean UpdateClientList = false;//标识是否更新客户列表
    public static boolean create_agenda=false;

    /**
     * Starts at 1, not at Java's default of 0.
     */
    public static int wxPayResult=1;
    public static Boolean isFirst = false;

}
