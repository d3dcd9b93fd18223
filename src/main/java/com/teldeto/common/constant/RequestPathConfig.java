/*
 * Holds the app's table of server endpoints, plus five static methods that resolve a host at call
 * time. getHTTPURL reads the stored HttpDomain row through the DAO session on each call. When no
 * usable httpUrl is stored, it falls back to AppFunctionUtils.initGetImeiFromDomain(null).
 * getWetChatUrl, GetH5HTMLURL and getImageURL prepend that host to fixed paths, while getLOGINURL
 * reads ssoUrl from the same row with no fallback. The constants are either relative paths
 * beginning with "/" that carry no host, or absolute URLs built from BASE_IP, dashujuIP, SHIPINIP
 * or literal hosts. If YunApp.daoSession is not yet set up, the lookups log the failure and return
 * "".
 */
package com.teldeto.common.constant;

import android.text.TextUtils;
import android.util.Log;

import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.model.bean.HttpDomain;

import java.util.Objects;

/**
 * Being an interface, every field below is implicitly public static final, and the String and
 * boolean fields are compile-time constants. Their values are copied into each using class when
 * that class is compiled, so editing a path here only takes effect in callers that are recompiled
 * with it. getHTTPURL and getLOGINURL query the database on every call, since nothing here caches
 * a resolved host.
 */
public interface RequestPathConfig {
    /**
     * 访问域名，未配置时从域名接口获取
     */
    static String getHTTPURL() {
        // Starts as the empty string so that, when the lookup throws, the method returns ""
        // instead of propagating the exception.
        String dataurl = "";
        // Any exception is caught and logged here, including one from daoSession not yet being set up or
        // from unique() on the stored domain rows. Callers cannot tell a failure from an empty
        // result.
        try {
            // Reads the HttpDomain row through the greenDAO session; with no row stored, domain
            // comes back null and the fallback branch below runs. The query is repeated on each
            // call, so building several URLs in a row hits the database each time.
            HttpDomain domain = YunApp.daoSession.getHttpDomainDao().queryBuilder().unique();
            // A missing row and a row whose httpUrl is null or "" both count as unconfigured,
            // because TextUtils.isEmpty treats null and zero length alike.
            if (domain != null && !TextUtils.isEmpty(domain.getHttpUrl())) {
                dataurl = domain.getHttpUrl();
            } else {
                // In the unconfigured case the host is whatever
                // AppFunctionUtils.initGetImeiFromDomain(null) returns, used as is. This method
                // does not store that value, so the next call takes this branch again unless a row
                // has been saved meanwhile.
                dataurl = AppFunctionUtils.initGetImeiFromDomain(null);
            }
        } catch (Exception e) {
            // dataurl is still "" whenever this runs, since each assignment above happens only
            // after its call has returned.
            Log.e("RequestPathConfig", "getHTTPURL failed", e);
        }
        return dataurl;
    }

    static String getWetChatUrl() {
        return getHTTPURL() + "/talkingRecord/wechattalking";
    }

    static String GetH5HTMLURL() {
        return getHTTPURL() + "/teldetoCellPhone/voice-asr-play/index.html";
    }

    /**
     * 登录域名
     */
    static String getLOGINURL() {
        // "" is returned both for a failed query and for a row without ssoUrl, so callers cannot
        // tell those cases apart.
        String dataurl = "";
        try {
            HttpDomain domain = YunApp.daoSession.getHttpDomainDao().queryBuilder().unique();
            // Unlike getHTTPURL there is no fallback: a missing row or an empty ssoUrl leaves the
            // result as "". Objects.nonNull here is the same test as domain != null.
            if (Objects.nonNull(domain) && !TextUtils.isEmpty(domain.getSsoUrl())) {
                dataurl = domain.getSsoUrl();
            }
        } catch (Exception e) {
            Log.e("RequestPathConfig", "getLOGINURL failed", e);
        }
        return dataurl;
    }

    static String getImageURL(String url) {
        // A url containing a scheme anywhere is returned unchanged, not only one that starts with
        // it. url must not be null, because contains would throw NullPointerException and nothing
        // here catches it.
        if (url.contains("http://") || url.contains("https://")) {
            return url;
        } else {
            return getHTTPURL() + "/fileupload/fileupload" + url;
        }
    }

    /**
     * This host is also used by FEEDBACK at the end of this interface. GETREQUESTDOMAIN and
     * SENDLOG spell out the same host as literal text, so changing BASE_IP leaves those two
     * pointing at the old host.
     */
    String BASE_IP = "https://phone.vendor-a.example";
    // 查询手机号码段信息
    String PHONESIM = "/teldetoCellPhone/initial/phoneSim";
    //获取访问域名(获取imei)
    String GETREQUESTDOMAIN = "https://phone.vendor-a.example/teldetoCellPhone/initial/getRequestDomain";
    //发送验证码短信
    String APPSEND = "/usercenter/ycode/appSend";
    //校验验证码是否有效
    String CHECKCODE = "/usercenter/ycode/checkCode";
    //适用于公司用户注册登录
    String APPREG = "/usercenter/login/appReg";
    //闪电登录
    String FLASHLOGIN = "/usercenter/login/flashLogin";
    //检测手机号码是否已经注册
    String CHECKPHONE = "/usercenter/login/checkPhone";
    //用户登录
    String APPLOGIN = "/usercenter/login/appLogin";
    //适用于公司用户的手机修订功能
    String REVISEPHONE = "/teldetoCellPhone/login/revisePhone";
    //忘记密码重设密码
    String PASSWORDFORGOT = "/usercenter/login/passwordForgot";
    // 重置密码
    String RESET_PASSWORD = "/teldetoCellPhone/login/resetPassword";
    //查询手机号码在salesAction注册的用户列表
    String LISTUSERBYPHONE = "/usercenter/login/listUserByPhone";
    //升级指定用户角色为公司用户
    String UPGRADECOMPANYUSER = "/usercenter/user/upgradeCompanyUser";
    // 获取用户公司绑定状态
    String GETUSERCOMPANYBINDSTATE = "/usercenter/user/getUserCompanyBindState";
    // 新获取用户公司绑定状态
    String GETUSERCOMPANYBINDSTATE2 = "/usercenter/user/getUserCompanyBindStateV2";
    //查询用户基础信息
    String USERINFO = "/salesaction/user/info";
    //添加评论信息
    String ADDCOMMENT = "/salesaction/salesaction/addComment";
    //删除评论信息
    String DELETECOMMENT = "/salesaction/salesaction/delComment";
    //点赞
    String ADDLIKE = "/salesaction/salesaction/addPraise";
    //取消点赞
    String CANCLELIKE = "/salesaction/salesaction/delPraise";
    //查询网页版权限
    String WEBAPPPERMISSION = "/teldetoCellPhone/initial/webAppPermission";
    //查询应用权限
    String APPPERMISSION = "/teldetoCellPhone/initial/appPermission";
    //更新密码
    String UPDATEPASSWORD = "/usercenter/user/updatePassword";
    //更新头像
    String UPLOADHEADIMAGE = "/usercenter/user/uploadHeadImage";
    //获取组织列表树
    String INNERTREE = "/usercenter/dept/innerTree";
    //查找部门
    String DEPTSERACH = "/usercenter/dept/innerSearch";
    //获取部门树
    String DEPTTREE = "/usercenter/dept/innerTree";
    //客户动态列表
    String DYNAMICCUSTOMERLIS = "/teldetoCellPhone/customer/dynamic/customerList";
    //查询客户点滴
    String CUSTOMERREMARK = "/teldetoCellPhone/customer/getRemark";
    //查询某个客户最新消息
    String GETCSLATESTMESSAGES = "/teldetoCellPhone/customer/dynamic/getCSLatestMessages";
    //添加客户点滴
    String ADDCUSTOMERREMARK = "/teldetoCellPhone/customer/addRemark";
    // 历史记录
    String P_POOL_HISTORY = "/teldetoCellPhone/poolHistory/index";
    // 清除历史记录接口
    String P_POOL_CLEAR_HISTORY = "/teldetoCellPhone/poolHistory/clearHistory";
    //添加 或 修改联系人 客户
    String P_CUSTOMER_UPDATE = "/teldetoCellPhone/customer/setcustomer";
    //添加 或 修改计划客户
    String P_CREATE_AND_UPDATE = "/teldetoCellPhone/customer/addAndUpdatePlanCustomer";
    //删除客户
    String P_DELETE_CUSTOMER = "/teldetoCellPhone/customer/deleteCustomer";
    //客户点滴 ,公司简介提交
    String ADDEDITOR = "/teldetoCellPhone/customer/addEditor";
    //客户点滴 ,公司简介删除
    String DELEDITOR = "/teldetoCellPhone/customer/delEditor";
    //工商信息
    String GETCOMPANYSCORE = "/teldetoCellPhone/customer/getCompanyScore";
    //删除客户点滴
    String DELCUSTOMERREMARK = "/teldetoCellPhone/customer/delRemark";
    //个人动态列表
    String GETCUSTOMERPERSON = "/teldetoCellPhone/customer/dynamic/getCustomerPerson";
    //个人动态列表消息
    String GETCUSTOMERPERSONMESSAGES = "/teldetoCellPhone/customer/dynamic/getCustomerPersonMessages";
    //版本保存
    String SAVEVERSIONS = "/teldetoCellPhone/initial/saveVersions";
    //呼出
    String CALLPROXYCALLOUT = "/teldetoCellPhone/callproxy/callout";
    //查询用户的绑定状态
    String CALLPROXYGETBIND = "/teldetoCellPhone/callproxy/getBind";
    //绑定手机号
    String CALLPROXYBINDPHONE = "/teldetoCellPhone/callproxy/bindPhone";
    //重新发送短信验证码
    String RESENDSMSCODE = "/teldetoCellPhone/callproxy/resendSmsCode";
    //修改绑定的状态
    String CALLPROXYBINDSTATECHANGE = "/teldetoCellPhone/callproxy/bindStateChange";
    // 消息盒子 >> 删除消息
    String DELETEMESSAGE = "/teldetoCellPhone/setup/message/deleteMessage";
    // 消息盒子 >> 查火锁  接口 （消息数量）
    String G_MESSAGE_COUNT = "/teldetoCellPhone/setup/message/getMessageCount";
    // 消息盒子 >> 查火锁  接口（获取消息列表）
    String GETMESSAGELIST = "/teldetoCellPhone/setup/message/getMessageList";
    // 消息盒子 >> 查火锁  接口（获取新消息列表）
    String GETNEWMESSAGELIST = "/teldetoCellPhone/setup/message/getNewMessageList";
    // 消息盒子 >> 查火锁  接口（按推送类型获取消息）
    String GETMESSAGEBYPUSHTYPES = "/teldetoCellPhone/setup/message/getMessageByPushTypes";
    // 分享统计
    String NOTIFYCOUNT = "/salesaction/salesaction/count";
    // 位置查看
    String LOCATION = "/salesaction/action/record/location/detail";
    // 文件上传
    String SYSTEMFILEUPLOAD = "/teldetoCellPhone/system/fileUpload";
    // 文件判读
    String SYSTEMFILEEXIST = "/teldetoCellPhone/system/fileExist";
    // 多条小红点查询
    String G_HOME_RED = "/teldetoCellPhone/mission/hasMission";
    // 预约客户查询
    String G_CUSTOMER_BESPOKE_COUNT = "/teldetoCellPhone/mission/hasBooking";
    // 我的业绩
    String G_STATISTICS = "/teldetoCellPhone/setup/statistics/index";
    // 近7日计划量
    String G_TASK_SEVENDAY = "/teldetoCellPhone/setup/statistics/getPlan";
    // 今日计划客户
    String G_DATE_CUSTOMER = "/teldetoCellPhone/setup/statistics/getTheDayPlanCustomer";
    // 全部客户跟进统计
    String G_ALL_FOLLOW = "/teldetoCellPhone/setup/statistics/getFollowAll";
    // 近7日客户跟进统计
    String G_ALL_FOLLOW_7DAY = "/yunkeCellPhone/setup/statistics/getFollow7Days";
    // 按状态区分客户数量
    String G_BY_PROGRESS = "/teldetoCellPhone/setup/statistics/getByProgress";
    // 删除名片
    String P_CARD_DELETE = "/teldetoCellPhone/setup/businessCard/delete";
    // 选择一个名片
    String G_CARD_DEFAULT = "/teldetoCellPhone/setup/businessCard/selectDefaultUse";
    // 获取我的名片列表
    String G_CARD_LIST = "/teldetoCellPhone/setup/businessCard/selectMyCard";
    // 保存名片图片
    String P_CARD_UPDATE_THUMNAIL = "/teldetoCellPhone/setup/businessCard/updateThumnail";
    // 更新名片
    String P_CARD_UPDATE = "/teldetoCellPhone/setup/businessCard/update";
    // 创建名片
    String P_CARD_CREATE = "/teldetoCellPhone/setup/businessCard/create";
    // 编辑个人信息
    String P_UPDATE_EDITUSER = "/teldetoCellPhone/setup/personProfile/editUser";
    // 更新已读未读状态（在联系人信息的详情页调用）
    String P_UPDATE_READSTATUS = "/teldetoCellPhone/customer/updateInfoAlreadyReadStatus";
    // 获取联系人列表
    String P_GETCONTACTSLIST = "/teldetoCellPhone/customer/getContactsList";
    // 获取联系人 下拉框数量
    String P_GETCONTACTCOUNT = "/teldetoCellPhone/customer/getContactCount";
    // 电话列表中通话结束接口（和通话结果整合到一起）
    @Deprecated
    String P_TASK_TASK_CALL_RESULT = "/teldetoCellPhone/missionCall/addCallMissionDetail";
    // 两步式创建云核通话结果  根据任务电话联系人跟进
    @Deprecated
    String P_TASK_TWO_CALL_RESULT = "/teldetoCellPhone/missionCall/addCallMissionIndex";
    // 初始化接口
    String P_TASK_INITMISSION_CALL = "/teldetoCellPhone/missionCall/initMissionCall";
    // 抢电话
    String P_TASK_GRABCALL = "/teldetoCellPhone/personalIntention/grabCall";
    // 提交电话
    String P_TASK_SUBMIT_CALL = "/teldetoCellPhone/personalIntention/submitCall";
    // 通话结果
    String P_CUSTOMER_CALL_RESULT = "/teldetoCellPhone/missionCall/addCallIndex";
    // 客户查重
    String P_CHECK_TELDETO_LIBRARY = "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomerAndClueEs";
    // 公司库查重 联系人查重
    String P_CHECK_COMPANY_LIBRARY = "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomer";
    // 工商信息查重 客户查重
    String P_QIXIN_BY_COMPANY = "/teldetoCellPhone/initial/queryQixinDetailByName";
    // 工商信息查重 联系人查重
    String P_QIXIN_COMPANY_LIST = "/teldetoCellPhone/initial/queryQiXin";
    // 获取联系人轨迹信息
    String P_TIME_LINE = "/teldetoCellPhone/timeline/getTimeline";
    // 添加轨迹备注
    String P_ADD_REMARK = "/teldetoCellPhone/timeline/addRemarkAction";
    // 通话任务详情 - 详情界面
    String P_TASK_DETAIL = "/teldetoCellPhone/mission/detail";
    // 通话任务详情 - 意向线索
    String P_TASK_CLUE_DETAILS = "/teldetoCellPhone/mission/clueDetail";
    // 通话任务详情 - 完成任务接口
    String P_TASK_FINISH = "/teldetoCellPhone/mission/detailDone";
    // 通话任务列表
    String P_HOME_TASK = "/teldetoCellPhone/mission/index";
    // 预约回拨客户取消按钮
    String P_BRESPOKE_CANCEL = "/teldetoCellPhone/missionCall/updateCustomerBookingStatus";
    // 通话结果页metter标签
    String P_CALL_LABEL = "/teldetoCellPhone/missionCall/getCallTags-v2";
    // 打标签-》星级客户
    String P_CUSLEVEL_CUSTOMER = "/teldetoCellPhone/customer/setBatchCusLevel";
    // 意向池列表
    String P_HOME_TASK_INTENTION = "/teldetoCellPhone/personalIntention/index";
    // 进入公司管理
    String G_CUSTOMER = "/teldetoCellPhone/customer/listCustomer";
    // 获取跟进计划客户
    String P_CUSTOMER_NEW = "/teldetoCellPhone/customer/getFollowPlanCustomer";
    // 客户详情
    String G_CUSTOMER_DETAILS = "/teldetoCellPhone/customer/detail";
    // 客户点滴回显脚印信息请求
    String P_END_CALL_EDIT = "/teldetoCellPhone/customer/endCallEdit";
    // 公司管理， 批量修改进度接口
    String P_UPLOAD_PROGREESS = "/teldetoCellPhone/customer/updateBatchCustomer";
    // 通话结果点击联系人下拉接口
    String P_PRORESSES = "/teldetoCellPhone/missionCall/allProgresses";
    // 按平台获取最新版本
    String P_GETLAT_APP_URL = "/teldetoCellPhone/initial/getLastAppByPlatform";
    // 检测服务端是否有已经删除的联系人唯一信息
    String P_SERVICE_DELETE = "/teldetoCellPhone/customer/noticeDeleteRedisContactsData";
    // 挂断短信模板
    String TASK_MESSAGE_MODEL = "/teldetoCellPhone/callMsg/getHangupMsg";
    // 获取最新版本下载地址
    String P_UPLOAD_APP = "/teldetoCellPhone/initial/getLastApp";
    // 获取个人信息
    String G_USERINFO = "/usercenter/user/userInfo";
    // 获取用户信息
    String USER_INFO = "/usercenter/user/userInfo";
    // 二维码查询名片
    String P_SCANCARD = "/teldetoCellPhone/initial/scanCardModel";
    // 更新用户信息
    String P_UPDATE_USERINFO = "/usercenter/user/updateUserInfo";
    // 账号密码登录
    String P_PHONE_LOGIN = "/teldetoCellPhone/login/loginWithPassword";
    // 修改密码
    String P_UPDATE_PASSWORD = "/teldetoCellPhone/login/resetPassword";
    // 根据电话号码 查询所属人员信息
    String P_CHECK_PHONE = "/teldetoCellPhone/login/checkPhone";
    // 注册账号密码
    String P_PHONE_REGISTER = "/teldetoCellPhone/login/register";
    // 忘记密码重置密码
    String P_RESET_PASSWORD = "/teldetoCellPhone/login/resetPasswordWhenForget";
    // app上传通话记录
    String P_UPLOAD_CALL_RECORD = "/teldetoCellPhone/missionCall/uploadCallRecord";
    // 获取验证码
    String P_SEDN_CODE = "/teldetoCellPhone/login/sendCode";
    /**
     * Check-in group. All five constants share the "/teldetoCellPhone/setup/checkin/" prefix and
     * differ only in the last segment.
     */
    String P_CLOCK_CHECKIN = "/teldetoCellPhone/setup/checkin/checkin";
    String G_CLOCK_CHECKIN = "/teldetoCellPhone/setup/checkin/prepareCheckin";
    /**
     * This and the next two check-in paths differ only in the key named by their last segment: an
     * ID, a month string or a date string.
     */
    String G_CLOCK_CHECKIN_DETAILS = "/teldetoCellPhone/setup/checkin/getCheckinByID";
    String G_CLOCK_MONTH_DETAILS = "/teldetoCellPhone/setup/checkin/getCheckinByMonthStr";
    String G_CLOCK_DATE_DETAILS = "/teldetoCellPhone/setup/checkin/getCheckinByDateStr";
    // 腰带电话任务派单
    String UPLOAD_CLUEPLAN_CALL_RESULT = "/teldetoCellPhone/missionCall/addCluePlanCallMissionDetail";

    //获取全部账号所 绑定的手机号码
    String ALL_PHONE = "/usercenter/user/allUserPhoneNumber";
    /**
     * This path is under "/salesaction", not "/teldetoCellPhone". Prefixing it with getHTTPURL
     * assumes that host serves both trees.
     */
    String VOICETO = "/salesaction/action/record/voice/word";
    //存取语音播放语句(安卓专用)
    String SAVEVOICE = "/yunkeCellPhone/voice/v1/savevoice";
    //获取历史的语句(安卓专用)
    String QUERYVOICELIST = "/yunkeCellPhone/voice/v1/queryvoicelist";
    //获取文件中的语音，传输给salesaction进行解析
    String GETVOICETEXTBYFILE = "/yunkeCellPhone/voice/v1/getvoicetextbyfile";
    // 跟进动态获取数据http地址
    String dashujuIP = "https://bigdata.vendor-c.example";
    // 跟进动态获取客户跟进详情接口
    String DAKEHU_GETCUSTOMERDETAIL = dashujuIP + "/bigDataReferenceApi/project/getCustomerDetail";
    //跟进动态意见反馈
    String DAKEHU_FEEDBACK = dashujuIP + "/bigDataReferenceApi/project/feedback";
    //跟进动态获取推送意见数据
    String DAKEHU_GETPUSHINFO = dashujuIP + "/bigDataReferenceApi/project/getPushInfo";
    //跟进动态更新logo和客户图片
    String DAKEHU_CUSTOMER = dashujuIP + "/bigDataReferenceApi/customer";
    //跟进动态更新推送意见状态
    String DAKEHU_NOTICE = dashujuIP + "/bigDataReferenceApi/customer/notice";
    //跟进动态联系人标签
    String DAKEHU_CONTACTTAG = dashujuIP + "/bigDataReferenceApi/customer/contactTag";

    //app增加导航栏地址
    String TJTONGJIH5 = "http://stats.vendor-a.example";
    /**
     * Together with TJTONGJIH5 these are full origins rather than paths: TJTONGJIH5 uses http and
     * this one https, and neither carries a path after the host.
     */
    String YKTONGJIH5 = "https://mstats.vendor-a.example";//正式域名

    //会议接口地址前缀**********
    String SHIPINIP = "https://meeting.vendor-b.example/conference";
    //获取用户token
    String METTING_ROOM = SHIPINIP + "/conference/getusertoken";

    //获取参会人员详情
    String GETUSERBYUID = SHIPINIP + "/conference/getuserbyuid";

    //获取当前房间人员信息
    String GETCURUSER = SHIPINIP + "/conference/getcuruser";

    //获取服务器定义时间
    String HEARTBEAT = SHIPINIP + "/conference/heartbeat";

    //设置用户会议状态
    String SETUSERSTATUS = SHIPINIP + "/conference/setuserstatus";

    //获取会议列表
    String METTING_LIST = SHIPINIP + "/conference/list";

    //获取我的会议列表
    String GETMYCONFERENCE = SHIPINIP + "/conference/getmyconference";

    //删除我的会议
    String DELMYCONFERENCE = SHIPINIP + "/conference/delmyconference";

    //获取会议
    String GETCONFERENCE = SHIPINIP + "/conference/getconference";

    //添加临时会议
    String ADDTEMP = SHIPINIP + "/conference/addtemp";

    //获取房间id
    String GETROOMID = SHIPINIP + "/conference/getroomid";

    //推送通知
    String PUSHNOTICE = SHIPINIP + "/conference/pushnotice";

    //上传日志
    String SENDLOG = "https://phone.vendor-a.example/teldetoCellPhone/capture_log/sendLog";
    //查询今日通话总数
    String QUERYCUSCOUNT = "/teldetoCellPhone/statistics/queryCusCount";
    //查询时段通话数详情
    String CALLCOUNTSTATISTICS = "/teldetoCellPhone/statistics/callCountStatistics";
    //查询时段通话接通数详情
    String CONNECTCOUNTSTATISTICS = "/teldetoCellPhone/statistics/connectCountStatistics";
    //上传通话记录
    String UPLOAD_CALL_RECORD = "/teldetoCellPhone/call/uploadCallRecord";
    //查询之前需要上传的录音文件列表
    String fileExist = "/teldetoCellPhone/call/fileExist";
    //判断该次拨号是否存在记录，使用外呼任务跟进通话结果时，存入登陆名
    String CALLEXIST = "/teldetoCellPhone/call/callExist";
    //校验登录是否过期
    String VERIFY_LOGIN_EXPIRE = "/teldetoCellPhone/setup/bind/check";
    //查询需要上传的微信通话文件
    String QUERYCALLFILE = "/teldetoCellPhone/call/wechatCallFileExist";
    //上传微信通话
    String UPLOADWECHATCALL = "/teldetoCellPhone/call/uploadWechatCall";
    //公司管理--删除标签
    String DELETE_BIAOQIAN = "/xdapi/acTags/delete.action";
    //公司管理--标签查询的接口，和新建日程一样
    String CREATE_AGENDA_LABLE = "/xdapi/acTags/getAllTagsByUserId.action";
    //公司管理--查询所有标签
    String CHAXUN_SUOYOU_BIAOQIAN = "/xdapi/acTags/getAllTagsByUserId.action";
    //公司管理--创建一个标签
    String CREATE_BIAOQIAN = "/xdapi/acTags/create.action";
    //公司管理--标签重新排序 复用排序的接口
    String PAIXU_BIAOQIAN = "/xdapi/acTags/orderTagsByUserId.action";
    //公司管理—通过查询，获取客户详情，并显示在详情界面--可以复用客户界面的接口
    String TU_CLENT_DETAILS = "/xdapi/contact/queryCustomerById.action";
    //公司管理—日常管理—查询计划—今日计划
    String AGENDA = "/xdapi/opreate/index.action";
    /**
     * 创建日程
     */
    String CREATE_AGENDA = "/xdapi/opreate/addActionByTimes.action";
    /**
     * 查询日程
     */
    String QUERY_ALL_AGENDA = "/xdapi/opreate/queryAll.action";
    /**
     * Sits under /xdapi/act/, while the other agenda paths around it use /xdapi/opreate/.
     */
    String AGENDA_MONTHS = "/xdapi/act/getActItemByMonth.action";
    String AGENDA_DETAILS = "/xdapi/opreate/viewAction2.action";
    // 日程完成
    String AGENDA_COMPLETE = "/xdapi/opreate/processAction3.action";

    String AGENDA_DELETE = "/xdapi/opreate/removeAction2.action";

    /**
     * Like the other xdapi agenda paths it keeps the .action suffix, which most /teldetoCellPhone
     * paths in this interface omit.
     */
    String AGENDA_DELAYED = "/xdapi/opreate/updateTipsTime.action";
    //授权----获取个人信息
    String GET_USER_INFO = "/xdapi/setup/viewUser2.action";

    //圈子
    String ALLCIRLELIST = "/salesaction/action/record/list";
    //线索
    String TUIJIN = "/teldetoCellPhone/discovery/searchClueByCondition";

    //获取手机配置
    String GET_PHONE_CONFIG = "/teldetoCellPhone/phone/control/getPhoneConf";
    //删除客户
    String DELCUSTOMER = "/teldetoCellPhone/customer/delCustomer";
    /**
     * Sea-auth group. Every path here except CHANGEFOLLOWCUSTOMERUSER lives under
     * "/teldetoCellPhone/seaAuth/".
     */
    String FINDCUSTOMERBYSEAID = "/teldetoCellPhone/seaAuth/findCustomerBySeaId";
    String GETSEAAUTHLIST = "/teldetoCellPhone/seaAuth/getSeaAuthList";
    /**
     * Shares its last segment, changeFollowUser, with CHANGEFOLLOWCUSTOMERUSER on the next line.
     * Only the /seaAuth/ versus /customer/ directory tells them apart, so check which one a caller
     * needs.
     */
    String CHANGEFOLLOWSEAAUTHUSER = "/teldetoCellPhone/seaAuth/changeFollowUser";
    String CHANGEFOLLOWCUSTOMERUSER = "/teldetoCellPhone/customer/changeFollowUser";
    String CHECKRULE = "/teldetoCellPhone/seaAuth/checkRule";
    //呼出黑名单
    String BLACKLISTPDB = "/teldetoCellPhone/blacklist/db";
    String BLACKLISTUPDATE = "/teldetoCellPhone/blacklist/update";
    /**
     * Although it sits among the blacklist paths, this one points at /calllimit/update, a
     * different directory from BLACKLISTUPDATE.
     */
    String BLACKLISWAIHU = "/teldetoCellPhone/calllimit/update";

    String GETPOSITIONS = "/teldetoCellPhone/phone/control/getPositions";

    /**
     * Resolves to the company getConfigs endpoint under /setup/company/.
     */
    String ISHIDDENPHONE = "/teldetoCellPhone/setup/company/getConfigs";
    //获取绑定的微信
    String GETBINDINGWECHAT = "/teldetoCellPhone/bindingWX/getBindingWechat";
    //绑定微信
    String DOBINDINGWECHAT = "/teldetoCellPhone/bindingWX/doBindingWechat";
    //解绑微信
    String DELBINDINGWECHAT = "/teldetoCellPhone/bindingWX/delBindingWechat";
    //微信统计
    String GETWECHATSTATISTICS = "/teldetoCellPhone/wechat/getWechatStatistics";
    //获取微信信息
    String GETWECHATINFO = "/teldetoCellPhone/bindingWX/getWechatInfo";

    String AUTOBDWECHAT = "/teldetoCellPhone/bindingWX/autoBdWechat";

    // 渠道信息
    String ChannelInfo = "/teldetoCellPhone/channel/info";
    // 获取显示字段
    String GETISSHOWFIELDS = "/teldetoCellPhone/showField/getIsShowFields";
    /**
     * Same /showField/ directory as GETISSHOWFIELDS, with TypeNum appended to the last segment.
     */
    String GETISSHOWFIELDSTYPENUM = "/teldetoCellPhone/showField/getIsShowFieldsTypeNum";

    /**
     * All five boolean constants in this block are fixed values, not runtime settings. A branch
     * written as if (isTianJiu) is decided when the calling class is compiled, and javac may leave
     * out the side that can never run.
     */
    boolean isTianJiu = false;
    //是否上线审核商店的
    boolean isHidden = true;
    /**
     * Holds the same value as isHidden but is a separate constant, so changing one leaves the
     * other as it is.
     */
    boolean isStoreApp = true;

    boolean HiddenDuanxin = false;
    boolean IsNoPrivate = false;

    /**
     * Lives under /portaluser/, a directory no other path in this interface uses.
     */
    String SCREENUSERINFO = "/teldetoCellPhone/portaluser/userInfo";

//--------------------------------------线索接口II----------------------------

    String MANAGECUSTOMERLIST = "/teldetoCellPhone/customer/manageCustomerList";
    // 自定义按钮设置
    String CUSTOM_BUTTON_SETTING = "/teldetoCellPhone/tojoy/customer/customButtonSetting";
    // 线索跟进，查询线索详情接口
    String CLUE_DETAIL_BY_CLUEID = "/teldetoCellPhone/discovery/queryClubByClueId.action";
    // 线索跟进：查询推荐线索详情接口
    String CLUE_DETAIL_BY_CLUEID_FOR_RECOMMEND = "/teldetoCellPhone/discovery/queryRecommendClueByClueId";
    /**
     * 线索接口
     */
    String CLUE_LOCATION_LIST = "/teldetoCellPhone/discovery/queryClueByComLocation.action";
    /**
     * Ends in queryClueByRecommendAndNormal2.action, while the next path ends in
     * queryClueByRecommend.action; the two differ only inside the last segment.
     */
    String CLUE_NEARBY_LIST = "/teldetoCellPhone/discovery/queryClueByRecommendAndNormal2.action";
    String CLUE_RECOMMEND_LIST = "/teldetoCellPhone/discovery/queryClueByRecommend.action";
    /**
     * 线索接口I
     */
    // 线索圈线索列表搜索：多条件的线索查询接口
    String CLUE_MULTICONDITION_LIST = "/teldetoCellPhone/discovery/queryClueByMultiCondition.action";
    // 线索跟进：提交呼叫结果接口
    String COMMIT_CALL_RESULT_FOR_FIND_CUSTOMER = "/teldetoCellPhone/discovery/saveClueCallAction";

    // 线索跟进：主页修改 -- 行业线索接口
    String CLUE_QUERY_BY_INDUSTRY = "/teldetoCellPhone/discovery/queryClueByMainIndustry.action";
    // 线索删除不敢兴趣的接口
    String MARK_NOT_INTERESTED_CLUE_BYUSERID = "/teldetoCellPhone/discovery/markNotInterestedClueByUserID.action";
    /**
     * Holds exactly the same path as MARK_NOT_INTERESTED_CLUE_BYUSERID, but the two are
     * independent literals, so an edit to one must be repeated in the other to keep them equal.
     * Several other pairs here also repeat one path, such as INNERTREE and DEPTTREE, G_USERINFO
     * and USER_INFO, and RESET_PASSWORD and P_UPDATE_PASSWORD.
     */
    String CLUE_DELETE_NO_INTERST = "/teldetoCellPhone/discovery/markNotInterestedClueByUserID.action";
    //添加反馈
    String FEEDBACK = RequestPathConfig.BASE_IP + "/teldetoCellPhone/system/feedback";
}
