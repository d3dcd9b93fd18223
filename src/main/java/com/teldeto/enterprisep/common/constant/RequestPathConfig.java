/*
 * Collects the request paths the app's HTTP calls use, as constants of one interface, so every
 * field is implicitly public, static and final and is fixed once, when the interface is first
 * initialized. The usercenter, salesaction and xdapi paths are plain relative strings with no
 * prefix. Most other paths are built by joining a prefix taken from AppHttpConfig (YUNKECELLPHONE,
 * SHIPINIP or dashujuIP) with a path. Two private helpers pick a variant during initialization
 * from flags in RequestConfig. The static methods at the end build their result on each call
 * instead, reading the stored HTTP domain through GreenDaoUtils or the deployment checks in
 * PhoneUtil, so unlike the fields they reflect state at the moment they are called.
 */
package com.teldeto.enterprisep.common.constant;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.refactoring.AppHttpConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.HttpDomain;

/**
 * 描    述：http请求路径集合
 */
public interface RequestPathConfig {
    //注册
    String APPREG = "/usercenter/login/appReg";
    //登录
    String APPLOGIN = "/usercenter/login/appLogin";
    //找回密码
    String PASSWORDFORGOT = "/usercenter/login/passwordForgot";
    //验证码校验
    String CHECKCODE = "/usercenter/ycode/checkCode";
    //手机号校验
    String CHECKPHONE = "/usercenter/login/checkPhone";
    //修改密码
    String UPDATEPASSWORD = "/usercenter/user/updatePassword";
    //获取验证码
    String APPSEND = "/usercenter/ycode/appSend";
    //重新登录获取token
    String FLASHLOGIN = "/usercenter/login/flashLogin";
    //切换用户主体
    String SWITCHUSERSUBJECT = "/usercenter/user/switchUserSubject";
    //通过手机号查询人员
    String LISTUSERBYPHONE = "/usercenter/login/listUserByPhone";
    //设置人员所属公司
    String SETCOMPANYBINDDEP = "/usercenter/user/setCompanyBindDep";
    //部门树
    String DEPTTREE = "/usercenter/dept/innerTree";
    //上传头像
    String UPLOADHEADIMAGE = "/usercenter/user/uploadHeadImage";
    //部门搜索
    String DEPTSERACH = "/usercenter/dept/innerSearch";
    //人员导入
    String UPGRADECOMPANYUSER = "/usercenter/user/upgradeCompanyUser";
    //通讯录
    String ALL_PHONE = "/usercenter/user/allUserPhoneNumber";
    //获取用户信息
    String G_USERINFO = "/usercenter/user/userInfo";
    //修改用户信息
    String P_UPDATE_USERINFO = "/usercenter/user/updateUserInfo";
    //用户所属公司绑定部门
    boolean ZHUCEBUMEN = true;
    //用户是否绑定公司信息
    String GETUSERCOMPANYBINDSTATE = "/usercenter/user/getUserCompanyBindState";
    //获取用户信息(是否有注册)
    String GETUSERCOMPANYBINDSTATE2 = "/usercenter/user/getUserCompanyBindStateV2";
    //带拜访详情连接
    String ALLCIRLELIST = "/salesaction/action/record/listV3";
    //--------------------------------------------
    // 1.通知角标数
    String NOTIFYCOUNT = "/salesaction/salesaction/count";
    // 2.获取用户信息
    String USERINFO = "/salesaction/user/info";
    // 3.点赞
    String ADDLIKE = "/salesaction/salesaction/addPraise";
    // 取消点赞
    String CANCLELIKE = "/salesaction/salesaction/delPraise";
    // 4.评论
    String ADDCOMMENT = "/salesaction/salesaction/addComment";
    // 5.获取当前位置
    String LOCATION = "/salesaction/action/record/location/detail";
    // 6.语音识别文字
    String VOICETO = "/salesaction/action/record/voice/word";
    // 7.删除评论
    String DELETECOMMENT = "/salesaction/salesaction/delComment";

    //-------------------------------------------------------------大数据H5统计页面-----互联网-----------------------------=--------------------------
    String TJTONGJIH5 = AppHttpConfig.TJTONGJIH5;
    /**
     * Copied from AppHttpConfig so the big-data customer paths further down can join it. It must
     * stay declared above them, because a field initializer that names a later field of the same
     * interface by its simple name is an illegal forward reference and does not compile.
     */
    String dashujuIP = AppHttpConfig.dashujuIP;
    /**
     * Prefix for every conference path from METTING_LIST down to GETROOMID. The same ordering rule
     * as for dashujuIP applies: it has to be declared before any field that joins it.
     */
    String SHIPINIP = AppHttpConfig.SHIPINIP;
    //-------------------------------------------------------------------大数据-----视频会议--------------------------=--------------------------
    //视频会议列表
    String METTING_LIST = SHIPINIP + "/conference/list";
    //获取用户token
    String METTING_ROOM = SHIPINIP + "/conference/getusertoken";
    //获取房间信息
    String GETCONFERENCE = SHIPINIP + "/conference/getconference";
    //获取当前用户信息
    String GETCURUSER = SHIPINIP + "/conference/getcuruser";
    //设置会议心跳包
    String HEARTBEAT = SHIPINIP + "/conference/heartbeat";
    //修改用户状态
    String SETUSERSTATUS = SHIPINIP + "/conference/setuserstatus";
    //根据uid查询成员信息
    String GETUSERBYUID = SHIPINIP + "/conference/getuserbyuid";
    //推送会议通知
    String PUSHNOTICE = SHIPINIP + "/conference/pushnotice";
    //添加临时群成员
    String ADDTEMP = SHIPINIP + "/conference/addtemp";
    //获取个人会议列表接口
    String GETMYCONFERENCE = SHIPINIP + "/conference/getmyconference";
    //删除个人会议
    String DELMYCONFERENCE = SHIPINIP + "/conference/delmyconference";
    /**
     * Room-id lookup under the conference prefix. The join is evaluated once, while this interface
     * initializes, and the resulting string is kept from then on.
     */
    String GETROOMID = SHIPINIP + "/conference/getroomid";
    //-------------------------------------------------------------------大数据-----互联网--------------------------=--------------------------
    //获取客户信息
    String DAKEHU_CUSTOMER = dashujuIP + "/bigDataReferenceApi/customer";
    //获取联系人标签
    String DAKEHU_CONTACTTAG = dashujuIP + "/bigDataReferenceApi/customer/contactTag";
    //修改共案人状态
    String DAKEHU_NOTICE = dashujuIP + "/bigDataReferenceApi/customer/notice";
    //获取项目共案人
    String DAKEHU_GETPUSHINFO = dashujuIP + "/bigDataReferenceApi/project/getPushInfo";
    //获取项目信息
    String DAKEHU_GETCUSTOMERDETAIL = dashujuIP + "/bigDataReferenceApi/project/getCustomerDetail";
    //推荐结果反馈概览
    String DAKEHU_FEEDBACK = dashujuIP + "/bigDataReferenceApi/project/feedback";
    //==========================新版================================
    //获取OSS存储桶配置
    String GETBUCKETMAP = AppHttpConfig.YUNKECELLPHONE + "/ossSts/getBucketMap";
    //==========================新版接口==========================================
    //版本升级
    String P_UPLOAD_APP = AppHttpConfig.YUNKECELLPHONE + "/initial/getLastApp";
    //获取各平台最新的App
    String P_GETLAT_ALL_APP_URL = AppHttpConfig.YUNKECELLPHONE + "/initial/getAllLastAppByPlatform";
    //---------------------
    //获取最新的App链接
    String P_GETLAT_APP_URL = AppHttpConfig.YUNKECELLPHONE + "/initial/getLastAppByPlatform";
    //重置密码
    String P_RESET_PASSWORD = AppHttpConfig.YUNKECELLPHONE + "/login/resetPasswordWhenForget";
    //----------------呼叫----------------------------------
    //首页任务
    String P_HOME_TASK = AppHttpConfig.YUNKECELLPHONE + "/mission/index";
    //首页任务意向
    String P_HOME_TASK_INTENTION = AppHttpConfig.YUNKECELLPHONE + "/personalIntention/index";
    //抢电话
    String P_TASK_GRABCALL = AppHttpConfig.YUNKECELLPHONE + "/personalIntention/grabCall";
    //提交抢电话结果
    String P_TASK_SUBMIT_CALL = AppHttpConfig.YUNKECELLPHONE + "/personalIntention/submitCall";
    //公海池
    String P_POOL_HISTORY = AppHttpConfig.YUNKECELLPHONE + "/poolHistory/index";
    //清空公海池
    String P_POOL_CLEAR_HISTORY = AppHttpConfig.YUNKECELLPHONE + "/poolHistory/clearHistory";
    //首页小红点
    String G_HOME_RED = AppHttpConfig.YUNKECELLPHONE + "/mission/hasMission";
    //完成任务
    String P_TASK_FINISH = AppHttpConfig.YUNKECELLPHONE + "/mission/detailDone";
    //读取线索详情
    String P_TASK_CLUE_DETAILS = AppHttpConfig.YUNKECELLPHONE + "/mission/clueDetail";
    //客户列表
    String G_CUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/customer/listCustomer";
    //客户列表
    String P_CUSTOMER_NEW = AppHttpConfig.YUNKECELLPHONE + "/customer/getFollowPlanCustomer";
    //客户详情
    String G_CUSTOMER_DETAILS = AppHttpConfig.YUNKECELLPHONE + "/customer/detail";
    //获取呼叫标签
    String P_CALL_LABEL = AppHttpConfig.YUNKECELLPHONE + "/missionCall/getCallTags-v2";
    //获取客户进展数
    String P_PRORESSES = AppHttpConfig.YUNKECELLPHONE + "/missionCall/allProgresses";
    //名片模版
    String P_SCANCARD = AppHttpConfig.YUNKECELLPHONE + "/initial/scanCardModel";
    //更新客户资料
    String P_CUSTOMER_UPDATE = AppHttpConfig.YUNKECELLPHONE + "/customer/setcustomer";
    //修改个人信息
    String P_UPDATE_EDITUSER = AppHttpConfig.YUNKECELLPHONE + "/setup/personProfile/editUser";
    //message角标
    String G_MESSAGE_COUNT = AppHttpConfig.YUNKECELLPHONE + "/setup/message/getMessageCount";
    //提醒角标获取
    String G_STATISTICS = AppHttpConfig.YUNKECELLPHONE + "/setup/statistics/index";
    //所有跟进方式
    String G_ALL_FOLLOW = AppHttpConfig.YUNKECELLPHONE + "/setup/statistics/getFollowAll";
    //7日跟进
    String G_ALL_FOLLOW_7DAY = AppHttpConfig.YUNKECELLPHONE + "/setup/statistics/getFollow7Days";
    //按进展数获取客户
    String G_BY_PROGRESS = AppHttpConfig.YUNKECELLPHONE + "/setup/statistics/getByProgress";
    //任务7天活动
    String G_TASK_SEVENDAY = AppHttpConfig.YUNKECELLPHONE + "/setup/statistics/getPlan";
    //当日计划客户
    String G_DATE_CUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/setup/statistics/getTheDayPlanCustomer";
    //预约数量
    String G_CUSTOMER_BESPOKE_COUNT = AppHttpConfig.YUNKECELLPHONE + "/mission/hasBooking";
    //客户任务详情
    String P_TASK_DETAIL = AppHttpConfig.YUNKECELLPHONE + "/mission/detail";
    //进入一呼
    String P_TASK_INITMISSION_CALL = AppHttpConfig.YUNKECELLPHONE + "/missionCall/initMissionCall";
    //添加一呼记录
    @Deprecated
    String P_TASK_TASK_CALL_RESULT = AppHttpConfig.YUNKECELLPHONE + "/missionCall/addCallMissionDetail";
    //添加二呼记录
    @Deprecated
    String P_TASK_TWO_CALL_RESULT = AppHttpConfig.YUNKECELLPHONE + "/missionCall/addCallMissionIndex";
    //提交呼叫结果呼出结果再次呼叫用的
    String P_CUSTOMER_CALL_RESULT = AppHttpConfig.YUNKECELLPHONE + "/missionCall/addCallIndex";
    //上传通话记录
    String P_UPLOAD_CALL_RECORD = AppHttpConfig.YUNKECELLPHONE + "/missionCall/uploadCallRecord";
    //打卡获取范围及经纬度
    String G_CLOCK_CHECKIN = AppHttpConfig.YUNKECELLPHONE + "/setup/checkin/prepareCheckin";
    //签到签退
    String P_CLOCK_CHECKIN = AppHttpConfig.YUNKECELLPHONE + "/setup/checkin/checkin";
    //指定日期签到详情
    String G_CLOCK_DATE_DETAILS = AppHttpConfig.YUNKECELLPHONE + "/setup/checkin/getCheckinByDateStr";
    //指定月份签到详情
    String G_CLOCK_MONTH_DETAILS = AppHttpConfig.YUNKECELLPHONE + "/setup/checkin/getCheckinByMonthStr";
    //根据ID查询签到详情
    String G_CLOCK_CHECKIN_DETAILS = AppHttpConfig.YUNKECELLPHONE + "/setup/checkin/getCheckinByID";
    /**
     * Circle-fence configuration under the YUNKECELLPHONE prefix. LOGUPLOAD further down sits in
     * the same /circleFence group.
     */
    String CIRCLEFENCECONFIG = AppHttpConfig.YUNKECELLPHONE + "/circleFence/config";

    //----CARD卡片
    //获取名片列表
    String G_CARD_LIST = AppHttpConfig.YUNKECELLPHONE + "/setup/businessCard/selectMyCard";
    //获取默认名片
    String G_CARD_DEFAULT = AppHttpConfig.YUNKECELLPHONE + "/setup/businessCard/selectDefaultUse";
    //编辑删除
    String P_CARD_DELETE = AppHttpConfig.YUNKECELLPHONE + "/setup/businessCard/delete";
    //编辑名片
    String P_CARD_UPDATE = AppHttpConfig.YUNKECELLPHONE + "/setup/businessCard/update";
    //更新名片背景图片
    String P_CARD_UPDATE_THUMNAIL = AppHttpConfig.YUNKECELLPHONE + "/setup/businessCard/updateThumnail";
    //新建
    String P_CARD_CREATE = AppHttpConfig.YUNKECELLPHONE + "/setup/businessCard/create";


    //----旗信相关
    //获取旗信公司信息
    String P_QIXIN_BY_COMPANY = AppHttpConfig.YUNKECELLPHONE + "/initial/queryQixinDetailByName";
    //获取旗信公司列表
    String P_QIXIN_COMPANY_LIST = AppHttpConfig.YUNKECELLPHONE + "/initial/queryQiXin";

    /**
     * Hang-up message lookup under /callMsg. Like most paths from here on, it already includes
     * YUNKECELLPHONE, whereas the xdapi paths below are relative strings without a prefix.
     */
    String TASK_MESSAGE_MODEL = AppHttpConfig.YUNKECELLPHONE + "/callMsg/getHangupMsg";

    /**
     * 登录验证过期接口
     */
    String VERIFY_LOGIN_EXPIRE = AppHttpConfig.YUNKECELLPHONE + "/setup/bind/check";
    //是否隐藏手机号
    boolean isHidden = true;

    /**
     * A primitive boolean initialized with a literal is a compile-time constant. Code that reads
     * it gets false inlined when that code is compiled, so changing the value means rebuilding
     * every class that uses it.
     */
    boolean isTianJiu = false;
    //查询客户详情
    String TU_CLENT_DETAILS = "/xdapi/contact/queryCustomerById.action";

    //获取用户信息
    String GET_USER_INFO = "/xdapi/setup/viewUser2.action";
    //查询所有的日程
    String QUERY_ALL_AGENDA = "/xdapi/opreate/queryAll.action";
    //创建日程和跟进
    String CREATE_AGENDA = "/xdapi/opreate/addActionByTimes.action";
    //查询标签列表
    String CREATE_AGENDA_LABLE = "/xdapi/acTags/getAllTagsByUserId.action";
    //新增用户标签
    String CREATE_BIAOQIAN = "/xdapi/acTags/create.action";
    //查询所有用户标签
    String CHAXUN_SUOYOU_BIAOQIAN = "/xdapi/acTags/getAllTagsByUserId.action";
    //日程列表
    String AGENDA = "/xdapi/opreate/index.action";
    //根据动作id查询日程
    String AGENDA_DETAILS = "/xdapi/opreate/viewAction2.action";
    //完成日程
    String AGENDA_COMPLETE = "/xdapi/opreate/processAction3.action";
    //删除
    String AGENDA_DELETE = "/xdapi/opreate/removeAction2.action";
    //推迟日程
    String AGENDA_DELAYED = "/xdapi/opreate/updateTipsTime.action";
    //日程日历
    String AGENDA_MONTHS = "/xdapi/act/getActItemByMonth.action";
    //排序标签
    String PAIXU_BIAOQIAN = "/xdapi/acTags/orderTagsByUserId.action";
    //删除标签
    String DELETE_BIAOQIAN = "/xdapi/acTags/delete.action";
    //客户时间轴
    String P_TIME_LINE = AppHttpConfig.YUNKECELLPHONE + "/timeline/getTimeline";
    //客户备注
    String P_ADD_REMARK = AppHttpConfig.YUNKECELLPHONE + "/timeline/addRemarkAction";
    //------------------------f分割线---------------------------
    //线索上传下次跟进
    String UPLOAD_CLUEPLAN_CALL_RESULT = AppHttpConfig.YUNKECELLPHONE + "/missionCall/addCluePlanCallMissionDetail";
    /*
    *
    * 线索接口
    * Clue recommend list 线索的推荐列表
    * clue location list 查询附近列表
    * clue multi condition list 多维度条件查询线索列表接口
    * clue detail by clueId 根据线索ID查询该线索的详情
    * clue detail by clueId for recommend 根据线索id 查询该推荐的详情
    * clue nearby list 线索的附近列表
    * clue delete from no intrest list 暂不对该线索感兴趣接口
    * clue query by industry  根据行业查询线索列表
    * */
    String CLUE_RECOMMEND_LIST = AppHttpConfig.YUNKECELLPHONE + "/discovery/queryClueByRecommend.action";
    /**
     * Company-location clue query. All discovery paths in this group end in .action, except the
     * recommended-clue detail lookup two lines down.
     */
    String CLUE_LOCATION_LIST = AppHttpConfig.YUNKECELLPHONE + "/discovery/queryClueByComLocation.action";
    /**
     * Multi-condition clue search. TUIJIN further down is a different discovery path that searches
     * clues by condition and has no .action suffix.
     */
    String CLUE_MULTICONDITION_LIST = AppHttpConfig.YUNKECELLPHONE + "/discovery/queryClueByMultiCondition.action";
    /**
     * Detail lookup by clue id for ordinary clues. Recommended clues use the next constant
     * instead.
     */
    String CLUE_DETAIL_BY_CLUEID = AppHttpConfig.YUNKECELLPHONE + "/discovery/queryClubByClueId.action";
    /**
     * Recommended-clue detail. It is the only path in this group without the .action suffix.
     */
    String CLUE_DETAIL_BY_CLUEID_FOR_RECOMMEND = AppHttpConfig.YUNKECELLPHONE + "/discovery/queryRecommendClueByClueId";
    /**
     * Nearby list over both recommended and normal clues, on the path that ends in 2.
     */
    String CLUE_NEARBY_LIST = AppHttpConfig.YUNKECELLPHONE + "/discovery/queryClueByRecommendAndNormal2.action";
    /**
     * Same path string as MARK_NOT_INTERESTED_CLUE_BYUSERID below, so both constants reach one
     * endpoint.
     */
    String CLUE_DELETE_NO_INTERST = AppHttpConfig.YUNKECELLPHONE + "/discovery/markNotInterestedClueByUserID.action";
    String CLUE_QUERY_BY_INDUSTRY = AppHttpConfig.YUNKECELLPHONE + "/discovery/queryClueByMainIndustry.action";
    //----------------------------------------------------------------
    //上传通话记录和备注
    String COMMIT_CALL_RESULT_FOR_FIND_CUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/discovery/saveClueCallAction";
    //不感兴趣
    String MARK_NOT_INTERESTED_CLUE_BYUSERID = AppHttpConfig.YUNKECELLPHONE + "/discovery/markNotInterestedClueByUserID.action";

    //--------------------------------
    //客户列表公司分值    post
    String GETCOMPANYSCORE = AppHttpConfig.YUNKECELLPHONE + "/customer/getCompanyScore";
    //获取手机端配置
    String GET_PHONE_CONFIG = AppHttpConfig.YUNKECELLPHONE + "/phone/control/getPhoneConf";
    /**
     * A compile-time boolean constant like isTianJiu. Readers get false inlined at their own
     * compile time.
     */
    boolean ISCALLRESULT = false;
    //获取显示字段
    String GETISSHOWFIELDS = AppHttpConfig.YUNKECELLPHONE + "/showField/getIsShowFields";
    /**
     * Positions lookup in the /phone/control group, alongside GET_PHONE_CONFIG, GETSERVICESTATUS
     * and GETPHONECONFBYIMEI.
     */
    String GETPOSITIONS = AppHttpConfig.YUNKECELLPHONE + "/phone/control/getPositions";
    //自定义按钮设置
    String CUSTOM_BUTTON_SETTING = AppHttpConfig.YUNKECELLPHONE + "/tojoy/customer/customButtonSetting";
    //查询客户库及线索库
    String P_CHECK_TELDETO_LIBRARY = AppHttpConfig.YUNKECELLPHONE + "/customer/getPlancustomerFromPlanCustomerAndClueEs";
    //查询公司客户库
    String P_CHECK_COMPANY_LIBRARY = AppHttpConfig.YUNKECELLPHONE + "/customer/getPlancustomerFromPlanCustomer";

    /**
     * Channel info under the YUNKECELLPHONE prefix. Its name is in mixed case, unlike most
     * neighbours, and references elsewhere have to use that exact spelling.
     */
    String ChannelInfo = AppHttpConfig.YUNKECELLPHONE + "/channel/info";
    //================
    //上传手机SIM信息
    String PHONESIM = AppHttpConfig.YUNKECELLPHONE + "/initial/phoneSim";

    //检查文件是否存在
    String fileExist = AppHttpConfig.YUNKECELLPHONE + "/call/fileExist";
    //检查通话记录是否存在
    String CALLEXIST = AppHttpConfig.YUNKECELLPHONE + "/call/callExist";
    //线索推进
    String TUIJIN = AppHttpConfig.YUNKECELLPHONE + "/discovery/searchClueByCondition";

    /**
     * ----------------------- 新版登陆注册----------------------------------
     */
    //查询手机号
    String P_CHECK_PHONE = AppHttpConfig.YUNKECELLPHONE + "/login/checkPhone";
    //登录
    String P_PHONE_LOGIN = AppHttpConfig.YUNKECELLPHONE + "/login/loginWithPassword";
    //注册
    String P_PHONE_REGISTER = AppHttpConfig.YUNKECELLPHONE + "/login/register";
    //保存验证码
    String P_SEDN_CODE = AppHttpConfig.YUNKECELLPHONE + "/login/sendCode";
    /**
     * ------------------------------语音--------------------------------------------------
     */
    //保存上传到后台的语音地址
    String SAVEVOICE = AppHttpConfig.YUNKECELLPHONE + "/voice/v1/savevoice";
    //查询语言轨迹
    String QUERYVOICELIST = AppHttpConfig.YUNKECELLPHONE + "/voice/v1/queryvoicelist";
    //查询通话记录语音文字
    String GETVOICETEXTBYFILE = AppHttpConfig.YUNKECELLPHONE + "/voice/v1/getvoicetextbyfile";

    //上传通话录音
    String UPLOAD_CALL_RECORD = AppHttpConfig.YUNKECELLPHONE + "/call/uploadCallRecord";
    //上传未匹配到的通话记录信息
    String UPLOAD_UNMATCHED_CALL_RECORD = AppHttpConfig.YUNKECELLPHONE + "/call/upload/noMatchRecord";
    //发送到后台，以及进行文字转义的接口
    String UPLOADAMRFILEOSSCALLBACK = AppHttpConfig.YUNKECELLPHONE + "/call/uploadAmrFileOSSCallBack";
    //预约项取消
    String P_BRESPOKE_CANCEL = AppHttpConfig.YUNKECELLPHONE + "/missionCall/updateCustomerBookingStatus";
    //修改密码
    String RESET_PASSWORD = AppHttpConfig.YUNKECELLPHONE + "/login/resetPassword";
    //创建线索、编辑线索
    String P_CREATE_AND_UPDATE = AppHttpConfig.YUNKECELLPHONE + "/customer/addAndUpdatePlanCustomer";
    //删除线索
    String P_DELETE_CUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/customer/deleteCustomer";
    //批量修改客户等级
    String P_CUSLEVEL_CUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/customer/setBatchCusLevel";
    //客户列表红点接口
    String P_UPDATE_READSTATUS = AppHttpConfig.YUNKECELLPHONE + "/customer/updateInfoAlreadyReadStatus";
    //批量更新客户
    String P_UPLOAD_PROGREESS = AppHttpConfig.YUNKECELLPHONE + "/customer/updateBatchCustomer";
    //版本号的上传
    String SAVEVERSIONS = AppHttpConfig.YUNKECELLPHONE + "/initial/saveVersions";

    //  获取通讯录下的联系人列表
    String P_GETCONTACTSLIST = AppHttpConfig.YUNKECELLPHONE + "/customer/getContactsList";
    //   获取通讯录下的联系人个数
    String P_GETCONTACTCOUNT = AppHttpConfig.YUNKECELLPHONE + "/customer/getContactCount";
    //    通讯录的服务
    String P_SERVICE_DELETE = AppHttpConfig.YUNKECELLPHONE + "/customer/noticeDeleteRedisContactsData";
    //主动下次跟进结束通话
    String P_END_CALL_EDIT = buildEndCallEditUrl();

    /**
     * Picks the end-call edit path while the interface initializes. If RequestConfig.isNewTask is
     * true, the result is the prefix plus /customer/endCallEditNew; otherwise it is the prefix
     * plus /customer/endCallEdit. P_END_CALL_EDIT stores the result, so the flag is read only
     * once. A private static method in an interface needs Java 9 or later.
     */
    private static String buildEndCallEditUrl() {
        if (RequestConfig.isNewTask) {
            return AppHttpConfig.YUNKECELLPHONE + "/customer/endCallEditNew";
        }
        return AppHttpConfig.YUNKECELLPHONE + "/customer/endCallEdit";
    }

    //    通话记录上传
    String CALLRECORD_UPLOAD = AppHttpConfig.YUNKECELLPHONE + "/call/check/callRecord";
    //    验证应用的管理员权限
    String WEBAPPPERMISSION = AppHttpConfig.YUNKECELLPHONE + "/initial/webAppPermission";
    //    删除消息
    String DELETEMESSAGE = AppHttpConfig.YUNKECELLPHONE + "/setup/message/deleteMessage";
    //    修改手机号
    String REVISEPHONE = AppHttpConfig.YUNKECELLPHONE + "/login/revisePhone";

    //    联系人黑名单数据库初始化接口
    String BLACKLISTPDB = AppHttpConfig.YUNKECELLPHONE + "/blacklist/db";
    //    黑名单增量更新
    String BLACKLISTUPDATE = AppHttpConfig.YUNKECELLPHONE + "/blacklist/update";
    //    黑名单外呼增量更新
    String BLACKLISWAIHU = AppHttpConfig.YUNKECELLPHONE + "/calllimit/update";


    //    公海获取message接口
    String GETMESSAGELIST = AppHttpConfig.YUNKECELLPHONE + "/setup/message/getMessageList";
    //    根据消息的Id获取该消息对应的线索列表信息
    String GETCUSLISTBYPUSHMESSAGEID = AppHttpConfig.YUNKECELLPHONE + "/setup/message/getCusListByPushMessageId";

    //=============================//监控端分割线=========================================//======
    //    获取个人信息
    String SCREENUSERINFO = AppHttpConfig.YUNKECELLPHONE + "/portaluser/userInfo";
    //验证应用权限接口
    String APPPERMISSION = AppHttpConfig.YUNKECELLPHONE + "/initial/appPermission";
    //隐藏手机号接口
    String ISHIDDENPHONE = AppHttpConfig.YUNKECELLPHONE + "/setup/company/getConfigs";

    //1、获取显示字段类型数量
    String GETISSHOWFIELDSTYPENUM = AppHttpConfig.YUNKECELLPHONE + "/showField/getIsShowFieldsTypeNum";
    //2、第三方登陆转账号登陆
    String AUTOBDWECHAT = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/autoBdWechat";
    //3、获取第三方微信用户信息
    String GETWECHATINFO = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/getWechatInfo";
    //4、获取用户微信绑定账号
    String GETBINDINGWECHAT = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/getBindingWechat";
    //5、获取用户微信绑定账号执行绑定
    String DOBINDINGWECHAT = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/doBindingWechat";
    //6、微信绑定账号取消绑定
    String DELBINDINGWECHAT = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/delBindingWechat";
    //7、查询当前人员微信绑定列表
    String QUERYUSERWECHATLIST = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/queryUserWechatList";
    //8、查询用户微信群
    String QUERYWECHATFRIENDS = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/queryWechatFriends";
    //9、取消绑定好友chatid
    String UNBINDWECHATFRIENDS = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/unbindWechatFriends";
    //10、绑定好友chatid
    String BINDWECHATFRIENDS = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/bindWechatFriends";
    //11、获取微信绑定用户备注信息
    String QUERYBINDWECHATFRIENDS = AppHttpConfig.YUNKECELLPHONE + "/bindingWX/queryBindWechatFriends";

    /**
     * Start of the four /customer/dynamic paths, which run through GETCUSTOMERPERSONMESSAGES. Each
     * is joined with YUNKECELLPHONE once, at initialization.
     */
    String GETCSLATESTMESSAGES = AppHttpConfig.YUNKECELLPHONE + "/customer/dynamic/getCSLatestMessages";
    String DYNAMICCUSTOMERLIS = AppHttpConfig.YUNKECELLPHONE + "/customer/dynamic/customerList";
    String GETCUSTOMERPERSON = AppHttpConfig.YUNKECELLPHONE + "/customer/dynamic/getCustomerPerson";
    String GETCUSTOMERPERSONMESSAGES = AppHttpConfig.YUNKECELLPHONE + "/customer/dynamic/getCustomerPersonMessages";
    /**
     * WeChat call upload and its file-existence check. Ordinary calls use fileExist and
     * UPLOAD_CALL_RECORD, which are separate paths in the same /call group.
     */
    String UPLOADWECHATCALL = AppHttpConfig.YUNKECELLPHONE + "/call/uploadWechatCall";
    String QUERYCALLFILE = AppHttpConfig.YUNKECELLPHONE + "/call/wechatCallFileExist";
    /**
     * Generic file existence check and upload under /system. UPLOADFILECALLBACK further down
     * belongs to the same group.
     */
    String SYSTEMFILEEXIST = AppHttpConfig.YUNKECELLPHONE + "/system/fileExist";
    String SYSTEMFILEUPLOAD = AppHttpConfig.YUNKECELLPHONE + "/system/fileUpload";

    /**
     * A second message-list path in /setup/message. GETMESSAGELIST stays defined separately, on
     * its own path.
     */
    String GETNEWMESSAGELIST = AppHttpConfig.YUNKECELLPHONE + "/setup/message/getNewMessageList";
    String GETMESSAGEBYPUSHTYPES = AppHttpConfig.YUNKECELLPHONE + "/setup/message/getMessageByPushTypes";
    /**
     * Customer count in the /statistics group, which also holds the call-count and connect-count
     * paths below.
     */
    String QUERYCUSCOUNT = AppHttpConfig.YUNKECELLPHONE + "/statistics/queryCusCount";
    /**
     * WeChat statistics, the only path under /wechat.
     */
    String GETWECHATSTATISTICS = AppHttpConfig.YUNKECELLPHONE + "/wechat/getWechatStatistics";

    /**
     * Call-count and connected-count statistics are two separate endpoints, not one path with a
     * parameter.
     */
    String CALLCOUNTSTATISTICS = AppHttpConfig.YUNKECELLPHONE + "/statistics/callCountStatistics";
    String CONNECTCOUNTSTATISTICS = AppHttpConfig.YUNKECELLPHONE + "/statistics/connectCountStatistics";

    /**
     * Notification lists under /notify, one path per kind: the general list, WeChat link-up,
     * sensitive, SMS, SMS sensitive and WeChat operate, followed by the sensitive-operate list two
     * lines below.
     */
    String GETNOTIFYLIST = AppHttpConfig.YUNKECELLPHONE + "/notify/getNotifyList";
    String GETWXLINKUPLIST = AppHttpConfig.YUNKECELLPHONE + "/notify/getWxLinkUpList";
    String GETSENSITIVELIST = AppHttpConfig.YUNKECELLPHONE + "/notify/getSensitiveList";
    String GETSMSLIST = AppHttpConfig.YUNKECELLPHONE + "/notify/getSmsList";
    String GETSMSSENSITIVELIST = AppHttpConfig.YUNKECELLPHONE + "/notify/getSmsSensitiveList";
    String GETWXOPERATELIST = AppHttpConfig.YUNKECELLPHONE + "/notify/getWxOperateList";

    /**
     * Last member of the /notify group.
     */
    String GETSENSITIVEOPERATELIST = AppHttpConfig.YUNKECELLPHONE + "/notify/getSensitiveOperateList";

    /**
     * Customer list for the manage side, a different path from G_CUSTOMER's
     * /customer/listCustomer.
     */
    String MANAGECUSTOMERLIST = AppHttpConfig.YUNKECELLPHONE + "/customer/manageCustomerList";

    /**
     * Get, delete and add remark share /customer and differ only in the final segment.
     * P_ADD_REMARK is a separate timeline endpoint.
     */
    String CUSTOMERREMARK = AppHttpConfig.YUNKECELLPHONE + "/customer/getRemark";
    String DELCUSTOMERREMARK = AppHttpConfig.YUNKECELLPHONE + "/customer/delRemark";
    String ADDCUSTOMERREMARK = AppHttpConfig.YUNKECELLPHONE + "/customer/addRemark";
    //删除客户
    String DELCUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/customer/delCustomer";

    /**
     * Editor remove, editor add and follow-user change on a customer. The sea-auth group below has
     * its own changeFollowUser under /seaAuth, which is a different endpoint from
     * CHANGEFOLLOWCUSTOMERUSER.
     */
    String DELEDITOR = AppHttpConfig.YUNKECELLPHONE + "/customer/delEditor";
    String ADDEDITOR = AppHttpConfig.YUNKECELLPHONE + "/customer/addEditor";
    String CHANGEFOLLOWCUSTOMERUSER = AppHttpConfig.YUNKECELLPHONE + "/customer/changeFollowUser";

    /**
     * Sea-auth group: list, customers by sea id, rule check, follow-user change and flag.
     * GETSEAPLANCUSTOMER sits among them but lives under /customer.
     */
    String GETSEAAUTHLIST = AppHttpConfig.YUNKECELLPHONE + "/seaAuth/getSeaAuthList";
    String FINDCUSTOMERBYSEAID = AppHttpConfig.YUNKECELLPHONE + "/seaAuth/findCustomerBySeaId";
    String CHECKRULE = AppHttpConfig.YUNKECELLPHONE + "/seaAuth/checkRule";
    String CHANGEFOLLOWSEAAUTHUSER = AppHttpConfig.YUNKECELLPHONE + "/seaAuth/changeFollowUser";
    String GETSEAPLANCUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/customer/getSeaPlancustomer";
    String ADDFLAGTOSEA = AppHttpConfig.YUNKECELLPHONE + "/seaAuth/addFlagToSea";

    //-------客户 新增列表页筛选条件接口-------------
    String P_FilterFields = AppHttpConfig.YUNKECELLPHONE + "/showField/getFilterFields";
    //------客户 设置新增列表页筛选条件-----
    String P_SaveFilterFields = AppHttpConfig.YUNKECELLPHONE + "/showField/saveFilterFields";
    //------创建任务选择客户查询接口-----
    String P_Customers_Select = AppHttpConfig.YUNKECELLPHONE + "/customer/getContactsList";
    //获取所有省市接口
    String ALLPROVINCEANCITY = AppHttpConfig.YUNKECELLPHONE + "/address/allProvinceAnCity";
    //查询所有客户提醒时间
    String P_getCalltips = AppHttpConfig.YUNKECELLPHONE + "/customer/getCalltips";
    //查询用户已添加的关联联系人列表接口
    String getRelationContactsList = AppHttpConfig.YUNKECELLPHONE + "/customer/getRelationContactsList";
    //新增用户关联联系人接口
    String addRelationContacts = AppHttpConfig.YUNKECELLPHONE + "/customer/addRelationContacts";
    //删除用户关联联系人接口
    String delRelationContacts = AppHttpConfig.YUNKECELLPHONE + "/customer/delRelationContacts";
    //查询用户关联联系人详情接口
    String getRelationContactsInfo = AppHttpConfig.YUNKECELLPHONE + "/customer/getRelationContactsInfo";
    //获取模板code合集
    String GETJDCODELIB = AppHttpConfig.YUNKECELLPHONE + "/customer/getJdCodeLib";

    //===================================新版客户，分割线=======================
    //库存货单查询
    String QUERYCONTRACTNUMBER = AppHttpConfig.YUNKECELLPHONE + "/hcService/queryContractNumber";
    //提交货单是否匹配
    String AFFIRMCONTRACTNUMBER = AppHttpConfig.YUNKECELLPHONE + "/hcService/affirmContractNumber";
    //货单查询详细信息
    String QUERYCONTRACTNUMBERBEFORE = AppHttpConfig.YUNKECELLPHONE + "/hcService/queryContractNumberBefore";
    //回传到crm通话记录
    String PUSHCALLRECORD = AppHttpConfig.YUNKECELLPHONE + "/hcService/pushCallRecord";

    //查询挂机配置
    String QUERYCONFIG = AppHttpConfig.YUNKECELLPHONE + "/hangup/queryConfig";
    /**
     * Second hang-up configuration path, next to QUERYCONFIG. Both are under /hangup.
     */
    String QUERYDONGANCONFIG = AppHttpConfig.YUNKECELLPHONE + "/hangup/queryDongAnConfig";
    //风险号码检测
    String CHECKRISKNUMBER = AppHttpConfig.YUNKECELLPHONE + "/call/checkRiskNumber";
    /**
     * Call check in the /call group, next to CHECKRISKNUMBER.
     */
    String PHONECALLCHECKBK = AppHttpConfig.YUNKECELLPHONE + "/call/phoneCallCheckBk";
    //被叫接听后，客户信息上报
    String GETPLANCUSTOMERFORREPORT = AppHttpConfig.YUNKECELLPHONE + "/customer/getPlancustomerForReport";
    //根据电话查询客户
    String GETAGENTPLANCUSTOMERFORREPORT = AppHttpConfig.YUNKECELLPHONE + "/customer/getAgentPlancustomerForReport";
    //根据电话创建客户
    String ADDAGENTPLANCUSTOMERFORREPORT = AppHttpConfig.YUNKECELLPHONE + "/customer/addAgentPlancustomerForReport";
    //被叫接听后，查询大数据信息
    String GETAGENTPLANCUSTOMERFORREPORTANDES = AppHttpConfig.YUNKECELLPHONE + "/customer/getAgentPlancustomerForReportAndEs";
    //管理端关停手机
    String PHONEEXPIRE = AppHttpConfig.YUNKECELLPHONE + "/portaluser/phone/expire";
    //查询状态接口
    String GETSERVICESTATUS = AppHttpConfig.YUNKECELLPHONE + "/phone/control/getServiceStatus";
    //销售流量卡信息上传
    String SIMINFO = AppHttpConfig.YUNKECELLPHONE + "/sim/info";
    //关闭流量卡
    String SIMFORBID = AppHttpConfig.YUNKECELLPHONE + "/sim/forbid";
    /**
     * Put-object token in the /ossSts group, the same group as GETBUCKETMAP near the top.
     */
    String GETOSSKEY = AppHttpConfig.YUNKECELLPHONE + "/ossSts/getPutObjToken";
    /**-----------------------------AXB---------------------------*/
    //绑定状态
    String BINDSTATECHANGE = AppHttpConfig.YUNKECELLPHONE + "/callproxy/bindStateChange";
    //绑定状态
    String BINDSTATECHANGE_OPEN = AppHttpConfig.YUNKECELLPHONE + "/open/call/bindStateChange";
    //发送消息
    String SENDMSG = AppHttpConfig.YUNKECELLPHONE + "/callproxy/sendMsg";
    //发送消息
    String SENDMSG_OPEN = AppHttpConfig.YUNKECELLPHONE + "/open/call/sendMsg";
    //查询包号接口
    String QUERYISSHOW = AppHttpConfig.YUNKECELLPHONE + "/callproxy/queryIsShow";
    //查询包号接口
    String QUERYISSHOW_OPEN = AppHttpConfig.YUNKECELLPHONE + "/open/call/queryIsShow";
    //重新发送验证码
    String RESENDSMSCODE = AppHttpConfig.YUNKECELLPHONE + "/callproxy/resendSmsCode";
    //重新发送验证码
    String RESENDSMSCODE_OPEN = AppHttpConfig.YUNKECELLPHONE + "/open/call/resendSmsCode";
    //设置绑定
    String CALLPROXYBINDPHONE = AppHttpConfig.YUNKECELLPHONE + "/callproxy/bindPhone";
    //设置绑定
    String CALLPROXYBINDPHONE_OPEN = AppHttpConfig.YUNKECELLPHONE + "/open/call/bindPhone";
    //发起呼叫（离线消息重发）
    String CALLPROXYCALLOUT = AppHttpConfig.YUNKECELLPHONE + "/callproxy/callout";
    //发起呼叫（离线消息重发）
    String CALLPROXYCALLOUT_OPEN = AppHttpConfig.YUNKECELLPHONE + "/open/call/callout";
    //查询是否开启AxB
    String G_CALLPROXYGETBINDS = AppHttpConfig.YUNKECELLPHONE + "/callproxy/getBinds";
    //查询是否开启AxB
    String S_CALLPROXYGETBINDS = AppHttpConfig.YUNKECELLPHONE + "/open/call/getBinds";
    //查询是否开启AxB
    String G_CALLPROXYGETBIND = AppHttpConfig.YUNKECELLPHONE + "/callproxy/getBind";
    //查询是否开启AxB
    String S_CALLPROXYGETBIND = AppHttpConfig.YUNKECELLPHONE + "/open/call/getBind";
    //查询通道
    String G_QUERYCHANNEL = AppHttpConfig.YUNKECELLPHONE + "/callproxy/queryChannel";
    //查询通道
    String S_QUERYCHANNEL = AppHttpConfig.YUNKECELLPHONE + "/open/call/queryChannel";
    //绑定基础
    String G_AXBADDSEATS = AppHttpConfig.YUNKECELLPHONE + "/callproxy/axb/addSeats";
    //绑定基础
    String S_AXBADDSEATS = AppHttpConfig.YUNKECELLPHONE + "/open/call/axb/addSeats";
    //更换AXB绑定号码
    String G_AXBCHANGEAXBBINDPHONE = AppHttpConfig.YUNKECELLPHONE + "/callproxy/axb/changeAxbBindPhone";
    //更换AXB绑定号码
    String S_AXBCHANGEAXBBINDPHONE = AppHttpConfig.YUNKECELLPHONE + "/open/call/axb/changeAxbBindPhone";
    //查询AXB坐席
    String G_AXBQUERYAXBSEATS = AppHttpConfig.YUNKECELLPHONE + "/callproxy/axb/queryAxbSeats";
    //查询AXB坐席
    String S_AXBQUERYAXBSEATS = AppHttpConfig.YUNKECELLPHONE + "/open/call/axb/queryAxbSeats";
    //绑定X号码
    String G_AXBBINDTELX = AppHttpConfig.YUNKECELLPHONE + "/callproxy/axb/BindTelX";
    //绑定X号码
    String S_AXBBINDTELX = AppHttpConfig.YUNKECELLPHONE + "/open/call/axb/BindTelX";
    /**
     * A G_ and S_ pair chosen by getAXBQUERYISLOVE. The S_ form lives under /open/call and is
     * returned when PhoneUtil.isPriviteSibu() is true.
     */
    String G_AXBQUERYISLOVE = AppHttpConfig.YUNKECELLPHONE + "/callproxy/queryIsLove";
    String S_AXBQUERYISLOVE = AppHttpConfig.YUNKECELLPHONE + "/open/call/queryIsLove";
    /**-----------------------------AXB---------------------------*/
    //-----------------------------  SIP API       -----------------------------
    //上传sip账号
    String GETSIPACOUNT = AppHttpConfig.YUNKECELLPHONE + "/call/sipAccount";
    //sip拨打电话
    String CCCALLOUT = AppHttpConfig.YUNKECELLPHONE + "/call/ccCallout";
    //挂断电话
    String CCHANGUP = AppHttpConfig.YUNKECELLPHONE + "/call/ccHangup";
    //uploadCustomFile 呼叫记录文件推送
    String UPLOADCUSTOMFILE = AppHttpConfig.YUNKECELLPHONE + "/customer/uploadCustomFile";
    //呼叫语音转文字
    String CALLTOWORDSASR = AppHttpConfig.YUNKECELLPHONE + "/call/callToWordsAsr";
    //第三方呼叫限制
    String THIRDCALLLIMIT = AppHttpConfig.YUNKECELLPHONE + "/call/thirdCallLimit";
    /**
     * Resolved once by buildSetErrorsUrl while the interface initializes, so
     * RequestConfig.isNshBank and BASE_IP are read at that moment only.
     */
    String SETERRORS = buildSetErrorsUrl();

    /**
     * Unlike the other paths here, the default result puts RequestConfig.BASE_IP in front of the
     * YUNKECELLPHONE prefix. When isNshBank is true, the form without BASE_IP is returned. For
     * example, with BASE_IP B and prefix P, the default is B + P + "/phone/control/setErrors" and
     * the bank case is P + "/phone/control/setErrors". A null part would show up as the text null,
     * since string concatenation does not throw.
     */
    private static String buildSetErrorsUrl() {
        if (RequestConfig.isNshBank) {
            return AppHttpConfig.YUNKECELLPHONE + "/phone/control/setErrors";
        }
        return RequestConfig.BASE_IP + AppHttpConfig.YUNKECELLPHONE + "/phone/control/setErrors";
    }
    //获取恢复出厂设置配置
    String GETFACTORYDATARESETCONFIG = AppHttpConfig.YUNKECELLPHONE + "/phone/control/getFactoryDataResetConfig";
    //语音转文字
    String VOICETOCHARACTER = AppHttpConfig.YUNKECELLPHONE + "/voice/toCharacter";
    //安全认证
    String NSHSAFEAUTH = AppHttpConfig.YUNKECELLPHONE + "/nsh/safeAuth";
    //查询配置
    String NSHQUERYCONFIG = AppHttpConfig.YUNKECELLPHONE + "/nsh/queryConfig";
    /**
     * Salt request in the /nsh group, with NSHSAFEAUTH and NSHQUERYCONFIG.
     */
    String NSHSALT = AppHttpConfig.YUNKECELLPHONE + "/nsh/decodeSalt";
    /**
     * From here through GETREQUESTDOMAINIMEI, each value is copied whole from AppHttpConfig rather
     * than built here, so any prefix it has is set there.
     */
    String baiduHttp = AppHttpConfig.baiduHttp; //主要获取外网ip
    String FEEDBACK = AppHttpConfig.FEEDBACK; //意见反馈接口
    String SENDLOG = AppHttpConfig.SENDLOG; //日志上传
    String CHECKROMVERSION = AppHttpConfig.CHECKROMVERSION; //检测手机固件接口
    /**
     * Domain lookup path. The next line holds the variant keyed by IMEI, also taken from
     * AppHttpConfig.
     */
    String GETREQUESTDOMAIN = AppHttpConfig.GETREQUESTDOMAIN; //获取请求domain
    String GETREQUESTDOMAINIMEI = AppHttpConfig.GETREQUESTDOMAINIMEI;
    /**
     * From here on, the fields go back to joining YUNKECELLPHONE with a path.
     */
    String RECEIVECLUE = AppHttpConfig.YUNKECELLPHONE + "/thirdpartyClue/receiveClue"; //接收第三方线索
    /**
     * Contract list and reference saving under /contract. QUERYCONTRACTNUMBERS is a different
     * endpoint from the /hcService QUERYCONTRACTNUMBER declared earlier.
     */
    String CONTRACTLIST = AppHttpConfig.YUNKECELLPHONE + "/contract/list"; //货单列表
    String CONTRACTSAVEREF = AppHttpConfig.YUNKECELLPHONE + "/contract/saveRef"; //保存货单pk
    String QUERYCONTRACTNUMBERS = AppHttpConfig.YUNKECELLPHONE + "/contract/queryContractNumbers"; //查询货单号
    String SHANXIN = AppHttpConfig.YUNKECELLPHONE + "/call/shanXin";
    String UPLOADFILECALLBACK = AppHttpConfig.YUNKECELLPHONE + "/system/uploadFileCallback"; //文件上传回调
    /**
     * Switch visibility check under /callproxy. It has no /open/call counterpart, so none of the
     * isPriviteSibu getters below routes it.
     */
    String ISSHOWSWITCH = AppHttpConfig.YUNKECELLPHONE + "/callproxy/isShowSwitch";
    //--------------------------外部计划任务-------------------------------------
    String QUERYTASKPAGE = AppHttpConfig.YUNKECELLPHONE + "/planPhone/queryPage";
    /**
     * Customers of a plan task, in the /planPhone group together with paging, statistics, giving
     * up, status saving and receiving.
     */
    String QUERYTASKCUSTOMERS = AppHttpConfig.YUNKECELLPHONE + "/planPhone/customers";
    //任务统计
    String QUERYTASKSTATISTICS = AppHttpConfig.YUNKECELLPHONE + "/planPhone/statistics";
    //放弃任务
    String GIVEUPCALL = AppHttpConfig.YUNKECELLPHONE + "/planPhone/giveUpCall";
    //保存呼叫状态和任务状态
    String SAVECALLSTATUS = AppHttpConfig.YUNKECELLPHONE + "/planPhone/saveCallStatus";
    //领取任务中某个客户 未领取的 转为我的任务中的即可，领到任务不能呼叫
    String RECEIVECUSTOMER = AppHttpConfig.YUNKECELLPHONE + "/planPhone/receiveCustomer";
    //日志文件上传
    String LOGUPLOAD = AppHttpConfig.YUNKECELLPHONE + "/circleFence/logUpload";

    //获取联动字典信息
    String GETFOLLOWINFO = AppHttpConfig.YUNKECELLPHONE + "/setup/company/getFollowInfo";
    //  查看指定坐席的私海中的数量
    String GETEXISTFOLLOWPLANCUSTOMERSIZE = AppHttpConfig.YUNKECELLPHONE + "/customer/getExistFollowPlanCustomerSize";
    //挂机自定义地址
    String HANDUPCUSTOMURL = AppHttpConfig.YUNKECELLPHONE + "/hangup/handUpCustomUrl";
    //写入跟进
    String WRITEFOLLOWUP = AppHttpConfig.YUNKECELLPHONE + "/customer/writeFollowUp";
    //获取手机端配置信息
    String GETPHONECONFBYIMEI = AppHttpConfig.YUNKECELLPHONE + "/phone/control/getPhoneConfByImei";
    //pc拨打电话
    String PCCALLCALLBACK = AppHttpConfig.YUNKECELLPHONE + "/customer/pcCallCallback";
    //手机拨打电话
    String CUSCALLCALLBACK = AppHttpConfig.YUNKECELLPHONE + "/customer/CallCallback";
    //获取客户详情地址
    String CUSTOMERDETAILURL = AppHttpConfig.YUNKECELLPHONE + "/customApi/customerDetailUrl";


    /**
     * Builds the address from GreenDaoUtils.getHttpUrl() on every call, so it follows the stored
     * domain at call time rather than being frozen like the fields. As a static interface method
     * it is implicitly public, is not inherited by implementing classes, and must be called as
     * RequestPathConfig.getOrderListUrl().
     */
    static String getOrderListUrl() {
//        获取订单列表
        return GreenDaoUtils.getHttpUrl() + "/internal-order/index";
    }

    //    录音详情页地址
    static String getCallRecordUrl() {
        // Ends with a question mark so callers can append the query string directly.
        String url = GreenDaoUtils.getHttpUrl() + "/sub-customer/recordingDetail?";
        //  此环境固定使用独立的录音详情地址
        if (PhoneUtil.isTeldeTo()) {
            // When PhoneUtil.isTeldeTo() is true, the stored domain is ignored and this fixed
            // absolute address is used instead. It keeps the same path and the trailing question
            // mark, so callers append parameters the same way in both cases.
            url = "https://crm.vendor.example/sub-customer/recordingDetail?";
        }
        return url;
    }

    /**
     * Reads the stored domain on each call. Unlike getCallRecordUrl, it adds no query separator.
     */
    static String getWetChatUrl() {
        return GreenDaoUtils.getHttpUrl() + "/talkingRecord/wechattalking";
    }

    /**
     * Joins the stored domain, the YUNKECELLPHONE prefix and a static page path. For example,
     * domain D and prefix P give D + P + "/voice-asr-play/index.html". A null domain would appear
     * as the text null at the front.
     */
    static String GetH5HTMLURL() {
        return GreenDaoUtils.getHttpUrl() + AppHttpConfig.YUNKECELLPHONE + "/voice-asr-play/index.html";
    }


    static String getImageURL(String imageUrl) {
        if (!imageUrl.contains("http://") && !imageUrl.contains("https://")) {
            String HEAD_IMAGE = GreenDaoUtils.getHttpUrl() + "/fileupload/fileupload";
            imageUrl = HEAD_IMAGE + imageUrl;
        }
        return imageUrl;
    }

    /**
     * Returns the statistics report page address. Non-private deployments get the AppHttpConfig
     * default directly. Otherwise the report URL from the stored HttpDomain record is used when
     * the record exists and that URL is non-empty, so the result is never an empty report URL.
     */
    static String getYKTONGJIH5() {
        //非私有部署，直接返回默认地址
        if (RequestConfig.isNotPrivate) {
            return AppHttpConfig.YUNKEJIH5;
        }
        // The default stays unless a usable stored value replaces it.
        String url = AppHttpConfig.YUNKEJIH5;
        try {
            // Queried on every call. A null record or an empty report URL leaves the default in
            // place, and any exception from the lookup lands in the catch below, which also
            // returns the default.
            HttpDomain domain = GreenDaoUtils.queryHttpDomain();
            if (domain != null && !TextUtils.isEmpty(domain.getReportUrl())) {
                url = domain.getReportUrl();
            }
        } catch (Exception e) {
            url = AppHttpConfig.YUNKEJIH5;
        }
        return url;
    }

    //SSO登录url
    static String getLOGINURL() {
        // The empty string is the not-configured result. It is returned when no HttpDomain record
        // exists, when its SSO URL is empty, or when the lookup throws, so callers have to check
        // for it before building an SSO request.
        String loginUrl = "";
        try {
            HttpDomain domain = GreenDaoUtils.queryHttpDomain();
            if (domain != null && !TextUtils.isEmpty(domain.getSsoUrl())) {
                loginUrl = domain.getSsoUrl();
            }
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace, and the method still
            // returns normally with an empty string.
            TeldeToLog.e("getLOGINURL==" + e.getMessage());
            loginUrl = "";
        }
        return loginUrl;
    }


    /**
     * Each AXB getter below chooses between a pair of constants on every call:
     * PhoneUtil.isPriviteSibu() true selects the /open/call form, and false selects the /callproxy
     * form. For example, true here gives BINDSTATECHANGE_OPEN and false gives BINDSTATECHANGE.
     * Because the check runs per call, the choice follows the current deployment state rather than
     * the state at initialization.
     */
    static String getBindCChangeState() {
        return PhoneUtil.isPriviteSibu() ? BINDSTATECHANGE_OPEN : BINDSTATECHANGE;
    }

    //发送消息
    static String getSendMsg() {
        // Same switch, for the message-sending pair.
        return PhoneUtil.isPriviteSibu() ? SENDMSG_OPEN : SENDMSG;
    }

    //查询包号接口
    static String getQueryisshow() {
        return PhoneUtil.isPriviteSibu() ? QUERYISSHOW_OPEN : QUERYISSHOW;
    }

    //重新发送验证码
    static String getSendCode() {
        // Same switch, for the resend path under /callproxy or /open/call.
        return PhoneUtil.isPriviteSibu() ? RESENDSMSCODE_OPEN : RESENDSMSCODE;
    }

    //设置绑定
    static String getBindPhone() {
        return PhoneUtil.isPriviteSibu() ? CALLPROXYBINDPHONE_OPEN : CALLPROXYBINDPHONE;
    }

    //发起呼叫（离线消息重发）
    static String getCallOut() {
        // Same switch, for the callout pair.
        return PhoneUtil.isPriviteSibu() ? CALLPROXYCALLOUT_OPEN : CALLPROXYCALLOUT;
    }

    //查询是否开启AxB
    static String getBinds() {
        // From here on, the private-deployment constants carry an S_ prefix and the default ones a
        // G_ prefix, instead of the _OPEN suffix used above. The order in the conditional is still
        // private variant first.
        return PhoneUtil.isPriviteSibu() ? S_CALLPROXYGETBINDS : G_CALLPROXYGETBINDS;
    }

    //查询是否开启AxB
    static String getBind() {
        return PhoneUtil.isPriviteSibu() ? S_CALLPROXYGETBIND : G_CALLPROXYGETBIND;
    }

    //查询通道
    static String queryChannel() {
        // Same switch, for channel lookup.
        return PhoneUtil.isPriviteSibu() ? S_QUERYCHANNEL : G_QUERYCHANNEL;
    }

    //绑定基础
    static String getAXBADDSEATS() {
        // Same switch; both constants end in /axb/addSeats and differ only in the /open/call or
        // /callproxy group.
        return PhoneUtil.isPriviteSibu() ? S_AXBADDSEATS : G_AXBADDSEATS;
    }

    //更换AXB绑定号码
    static String getAXBCHANGEAXBBINDPHONE() {
        return PhoneUtil.isPriviteSibu() ? S_AXBCHANGEAXBBINDPHONE : G_AXBCHANGEAXBBINDPHONE;
    }

    //查询AXB坐席
    static String getAXBQUERYAXBSEATS() {
        // Same switch, for the AXB seat query.
        return PhoneUtil.isPriviteSibu() ? S_AXBQUERYAXBSEATS : G_AXBQUERYAXBSEATS;
    }

    /**
     * Same switch, for binding the X number; both paths end in /axb/BindTelX.
     */
    static String getAXBBINDTELX() {
        return PhoneUtil.isPriviteSibu() ? S_AXBBINDTELX : G_AXBBINDTELX;
    }


    /**
     * Last of the AXB selectors. Unlike the /axb ones, both paths sit directly under their group,
     * without the /axb segment.
     */
    static String getAXBQUERYISLOVE() {
        return PhoneUtil.isPriviteSibu() ? S_AXBQUERYISLOVE : G_AXBQUERYISLOVE;
    }

}
