/*
 * Keeps app-wide values as public static fields that other classes read and overwrite directly. A
 * value lasts while the class stays loaded and starts again from these initializers in a new
 * process. It also holds a static Context and a Drawable.
 */
package com.teldeto.model.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Appstore {
	public static int clueNum;
	public static int isRe;
	public static Drawable drawable;
	public static boolean in_xingdong_weibiaoji;
	public static boolean isShengyinOn = true;
	public static boolean isShuaxin;
	public static int isShuaxin_position;
	public static boolean isZhaowo = true;
	public static int is_shuxin_xingdong;
	public static int is_shuxin_xingdong_weibiaoji;
	public static String kehu_name;
	public static String kehubianhao;
	public static String newActionDate = "";
	public static int num_fo_tiaozhuan;
	public static String rili_xuanze_riqi;
	/**
	 * Starts with a fixed non-empty value, unlike newActionDate and clue_id_delete, which start as
	 * empty strings.
	 */
	public static String xiansuoid = "00000A0C99B746A48D7C27D966B85A20";
	public static String xingdong_xuanzeshijian_time;
	/**
	 * Starts at -1, which no array index can equal; xingdongleixing below also starts at -1.
	 */
	public static int zuoyouhuadong_index = -1;
	/**
	 * Public and not final, so both the array reference and its five elements can be replaced at
	 * run time.
	 */
	public static  String[] kehu_progress = {"初步沟通","确认需求","确认报价","拟定合同","成单" };
	public static String hangye_of_kehu = null;//客户所属的行业
	public static boolean flash_lianxiren_xiangqing = false;
	public static boolean delete_youhuaWancheng = false;
	public static boolean to_LianXiren = false;
	public static int gongxiangjinge = 5;
	public static boolean isxiala = true;
	public static int xingdongleixing = -1;
	public static boolean is_xingdong = true;

	public static String gongsiname="";

	public static double jingdu = 0.0;
	public static double weidu = 0.0;

	public static float pmWidth;

	public static boolean update_time_zuohuaYanshi = false;
	public static boolean isFaxian_yindao;

	public static String clue_id_delete = "";

	public static boolean wxPay;
	/**
	 * These boxed flags start at false, not null, so unboxing them in a condition works until
	 * someone assigns null.
	 */
	public static Boolean isFirst = false;
	public static Boolean delete_client = false;
	public static Boolean AddressBook = false;
	public static Boolean UpdateClientList = false;
	public static boolean create_agenda = false;//创建日程安排
	public static Context context_last;

	public static String demoLeftTime;
	public static String demoRightTime;
	public static int wxPayResult = 1;
	public static boolean RECOMMEND_REFRESH = false;//活动商城刷新
	public static boolean NEARBT_REFRESH = false;//蓝牙搜索刷新
}
