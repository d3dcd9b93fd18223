/*
 * Collects shared string constants, mostly keys and names, plus a few values computed when the
 * class initializes. Literal string fields are compile-time constants that Java inlines at each
 * use, so reading them never loads this class. Only LOG_FILE_PATH, PHOTO_FILE_PATH and
 * DIALER_PACKAGE_NAME trigger initialization, which runs FileUtil.getSDCardPath() and
 * CallUtils.compatMiPhone() once, in declaration order. An exception from either call surfaces as
 * ExceptionInInitializerError on that first access.
 */
package com.teldeto.enterprisep.common.constant;

import android.os.Build;

import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;

/**
 * 常量池
 */
public class ConstantValue {

	/************************************************************************************************************************************************************************************************/
	/**********************************************************************通用常量分割线**********************************************************************/

	public static final String VALUEANDKEY = "value_key";
	public static final String FILEDVALUE = "filed_value";
	public static final String TAG = "teldetoEnterprisep";

	// 日志
	public static final String LOG_FILE_PATH = FileUtil.getSDCardPath() + "/TeldeToEnterprise/Logger/";
	public static final String PHOTO_FILE_PATH = FileUtil.getSDCardPath() + "/TeldeToEnterprise/Photo/";
	public static final String LOG_CRASH_FILE_NAME = "crash_log_joe.txt";
	public static final String LOG_PARAMS_FILE_NAME = "params_log_joe.txt";

	/**
	 * Chosen once at class load. When CallUtils.compatMiPhone() is true, the stock dialer is
	 * always used. Otherwise the stock dialer is used below SDK 28, and "com.teldeto.dialer" from
	 * SDK 28 on. For example, SDK 27 gives "com.android.dialer" and SDK 29 gives
	 * "com.teldeto.dialer".
	 */
	public static final String DIALER_PACKAGE_NAME = CallUtils.compatMiPhone()
			? "com.android.dialer"
			: (Build.VERSION.SDK_INT) < 28 //android P兼容
					? "com.android.dialer" : "com.teldeto.dialer";

	// 企信KEY
	public static final String QIXIN_KEY = "QIXIN_KEY_PLACEHOLDER";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";

	/**********************************************************************通用常量分割线**********************************************************************/
	/************************************************************************************************************************************************************************************************/

	public static final String IS_AUTO = "is_auto";
	public static final String VERSION = "version";
	public static final String GROUPS = "groups";
	public static final String PROGRESSES = "progress_es";
	public static final String CLASS_PCALLRESULT_FINISH_TO = "class_pcallresult_finish_to";
	public static final String CONTACTCOUNT = "contactCount";
	/**
	 * The key is the string value, "customid", not the field name, so renaming the field is
	 * harmless but editing the value changes the key.
	 */
	public static final String LOGIN_CUSTOMID = "customid";
	public static final String LOGIN_COMPANYID = "userCompanyId";
	public static final String LOGIN_CACHE = "login_cache";

	// 呼叫系统的包名
	public static final String WEITANZHEN = "com.tencent.mobileqq";
	/**
	 * Same string as WEITANZHEN, WEXIAOZHU and QQ, so a package check against any of the four
	 * matches identical input.
	 */
	public static final String YUNKEMINGPIAN = "com.tencent.mobileqq";
	public static final String WEXIAOZHU = "com.tencent.mobileqq";
	public static final String QQ = "com.tencent.mobileqq";

	// 保存当前客户所在省
	public static final String CITY_LIST_CURRENT_CITY = "city_list_current_city";
	// 面试拒绝原因
	public static final String RESULT_LABEL = "resule_label";

	/**
	 * The value "sms_on_call" does not follow the field name, so search by value when tracing
	 * where it is used.
	 */
	public static final String RESULT_SMS = "sms_on_call";

	// 保存渠道信息
	public static final String CHANNEL_INFO = "channel_info";

    // 活动
	public static final String CLUB_MODEL = "club";
    // 抢单
	public static final String QIANGDAN_MODEL = "qiangdan";
    // 任务
	public static final String TASK_MODEL = "task_model";

	public static final String LISHI = "lishi_zw";
	public static final String ZHIWEI = "zhiwei_zw";
	public static final String XIAO_BAO = "xiaobao";
	//傻瓜呼叫
	public static final String CALL_BOARD_MODEL = "call_board_model";
	//打卡详情
	public static final String CLOCK_DETAIL_MODEL = "clock_detail_model";

	// 网络当前时间
	public static final String NET_WORK_TIME = "net_work_time";


	// 同步基础数据时间
	public static final String SYNCHRONIZATION_TIME = "synchronization_time";

	// 寻客广播页面跳转
	public static final String FIND_CUSTOMER_NEARBY = "find_customer_nearby";
	/**
	 * Must stay distinct from FIND_CUSTOMER_NEARBY, or code comparing the two values could not
	 * tell them apart.
	 */
	public static final String FIND_CUSTOMER_RECOMEND = "find_customer_recomend";

}
