/*
 * Holds integer codes that screens exchange to tell which request or result they are handling. All
 * of them are static ints grouped loosely by feature. The only mutable member is
 * NOTIFICATION_REQUEST_CODE. Several codes share a value, so a check on the number alone cannot
 * tell those names apart.
 */
package com.teldeto.enterprisep.common.constant;

public class RequestCode {
    public static final int CUSTOMER_CLOUD_CALL = 10207;//客户本地详情云呼返回
    public static final int CUSTOMER_DETAILS = 10000;//客户详情
    public static final int CUSTOMER_SACMCARD = 10010;//扫一扫名片返回
    public static final int CLOCK_LOCATION = 10400;/* 打卡返回 */
    public static final int PERSIONDATA = 20000;// 个人档案
    public static final int SCHEDULECHANGE = 20001;// 回访
    public static final int SCHEDULEADDRESS = 20002;// 回访地点

    public static final int CLOCK_REASION = 10401;/* 外勤打卡返回 */
    public static final int CUSTOMER_INPUT = 10008;/* 客户资料 */
    public static final int CUSTOMER_ADD_REMARK = 10015;/* 添加备注返回 */
    public static final int ACTION_CREAT = 1204;/* 行为创建页返回 */
    public static final int UPDATE_USER_INFO = 10009; /*更新用户信息*/
    public static final int CUSTOMER_BESPOKE = 10016; /*指定客户预约*/
    /**
     * This shares 10016 with CUSTOMER_BESPOKE, so the two cannot both be case labels in one
     * switch.
     */
    public static final int CUSTOMER_EDIT = 10016; /*修改客户资料*/
    public static final int GuanLianCUSTOMER_EDIT = 10018; /*修改关联客户资料*/
    public static final int CUSTOMER_ADD = 10017; /*添加客户*/

    public static final int WORK_MESSAGE = 10300;/* 我的资料 */
    public static final int WORK_INDUSTRY = 10301;/* 工作修改 */
    public static final int TASK_CONDUCT = 10201;/* 执行现在 */
    public static final int TASK_DISTRIBUTION_CALL = 10202;/* 分配本地详情云呼返回 */
    public static final int TASK_SEA_CALL = 10203;/* 公海本地详情云呼返回 */
    public static final int TASK_RECOMMEND_CALL = 10204;/* 推荐本地详情云呼返回 */
    public static final int TASK_TWO_CALL = 10206;/* 2次云呼返回 */
    public static final int TASK_CLOUD = 10208;
    public static final int TASK_PHOTO = 11000;/* 任务图片 */
    /**
     * This shares 20000 with PERSIONDATA.
     */
    public static final int P_CALLRESULT_EDIT = 20000;
    public static final int P_CALLRESULT_DATA = 20004;/* 云呼拨打电话返回 */
    public static final int SERIAL_CALL_RESULT = 10500;/* 外呼设置返回 */
    /**
     * This is 6, far below the other codes, which start at 1204.
     */
    public static final int RESULT_REFRESH_LEADS = 6;/* 返回刷新 */
    public static final int RESULT_DELETE_LEADS = 12000;
    public static final int RESULT_REFRESH_ALL = 12001;
    public static final int AGENDA_TASK = 1230;/* 日程任务 */
    public static final int AGENDA_AGENDA_DETAILS = 1234;/* 日程详情 */
    public static final int WORK_UPDATE_PHONE = 10302; /*修改员工号码*/
    public static final int SCREEN_MANAGER = 1303;/*点击多级岗*/
    public static final int SCREEN_DEPT = 1304;
    public static final int Screen_ADDRESS = 1305;
    public static final int CARD_CREATE = 10100;
    public static final int CARD_CREATE_MODEL = 10101;
    public static final int CARD_PREVIEW = 10102;
    public static final int CARD_EDIT = 10103;
    public static final int GO_OUT_CLOCK_REMARK = 10403;/*编辑外出备注*/

    /*线索*/
    public static final int CLUE_TO_MORE = 1222;
    public static final int QGEBDA_TO_TIME = 1223;
    public static final int QGEBDA_TO_CALENDAR = 1224;
    public static final int CALENDAR_TO_TIME = 1225;
    /**
     * DELAY_TO_CALENDAR equals CALENDAR_TO_TIME (1225), and DELAY_TO_TIME equals
     * QGEBDA_TO_CALENDAR (1224).
     */
    public static final int DELAY_TO_CALENDAR = 1225;
    public static final int DELAY_TO_TIME = 1224;
    public static final int CALENDAR_TO_LABLE = 1226;
    public static final int CLUE_DETAILS = 1212;
    public static final int CLUE_NEARBY_DETAILS = 1227;
    public static final int CLUE_RECOMMEND_DETAILS = 1228;
    public static final int DEL_CUSTOMR = 1229;
    /**
     * BIND_WECHAT_SUCCESS shares 1227 with CLUE_NEARBY_DETAILS, and UNBIND_WECHAT shares 1228 with
     * CLUE_RECOMMEND_DETAILS.
     */
    public static final int BIND_WECHAT_SUCCESS = 1227;
    public static final int UNBIND_WECHAT = 1228;
    /**
     * This shares 10401 with CLOCK_REASION.
     */
    public static final int CLOCK_IMAGES = 10401;/*进入相册发送图片*/
    //城市
    public static final int INDUSTRY_CITY = 1205;
    //条码跳转code
    public static final int Screen_CODE = 1301;
    public static final int ScreenBIND_WECHAT_SUCCESS = 1302;
    public static final int ADDRESS_CODE = 1300;

    //通知栏发送的notificationid
    public static int NOTIFICATION_REQUEST_CODE = 0;
}
