/*
 * Holds the shared keys, indexes and status codes for uploading call recordings and call records,
 * and for caching OSS access credentials in SharedPreferences. Most members are compile-time
 * constants. The four OSS_UPLOAD_FILE_CLASSIFY_* strings are mutable statics: initObjectName
 * overwrites them from config, so code that reads them before that call sees the literals written
 * here. isValidSPOSSAccessKeyInfoStatus accepts a stored credential status only if it is one of
 * the three SP_OSS_ACCESS_INFO_STATUS_* strings.
 */
package com.teldeto.enterprisep.common.constant;

import android.content.Context;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.TeldetoUtil;

public class MyDBTypeConsts {
    // 我的拨号中http请求的参数名
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_IMEI = "imei"; // 手机imei号
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_CALL_PHONE_NUMBER = "callPhone"; // 来电、去电的手机号码
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_DURATION = "callSeconds"; // 手机通话时长
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_ENTERPRISE_VERSION = "miUiVersion"; // 通话时的手机系统的版本
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_TELDETO_APP_VERSION = "teldeToVersion"; // 我的拨号的版本号
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_SAVE_FILE_TIME = "callStartTimeLong"; // 录音文件保存的时间
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_FILE_CREATE_TIME_LONG = "fileCreateTimeLong"; // 录音文件创建的时间
    public static final String HTTP_UMATCHED_CALL_RECORD_PARA_FILE = "recordFile"; // 录音文件上传的参数名

    // 我的拨号中录音文件在upload数据备份表中的object name的拼接字符分隔长度
    public static final int FILE_NAME_REUPLOAD_ELE_NUM = 3; // 为3
    /**
     * A backup-table object name that splits into FILE_NAME_REUPLOAD_ELE_NUM parts carries the
     * retry count at index 1 and the time at index 2. Index 2 is the last slot, so both indexes
     * are in range only when the split yields all 3 parts.
     */
    public static final int FILE_REUPLOAD_TIMES_INDEX = 1; // 为1
    public static final int FILE_REUPLOAD_TIME_INDEX = 2; // 为2

    // 我的拨号中录音文件在upload数据备份表中的断点残留object name的数据的拼接字符分隔长度
    public static final int FILE_RESUMEUPLOAD_ELE_NUM = 2; // 为2，即暂时没有第三维的数据
    /**
     * A resume-upload entry splits into only 2 parts, so index 1 is its last slot, and it has no
     * retry-count slot like the layout above.
     */
    public static final int FILE_RESUMEUPLOAD_TIME_INDEX = 1; // 为1，即暂时没有第三维的数据

    // 上传我的拨号录音文件到OSS最大的重传次数
    public static final int FILE_MAX_REUPLOAD_TIMES = 3; // 暂时为3

    // 位置信息表中，locationFlag字段中，PositionId 标志的索引
    public static final int LOCATION_POSITION_ID_INDEX = 6;
    // 位置信息上传的状态
    public static final int LOCATION_UPLOAD_POSITION_STATUS_STOPPED = 1;
    /**
     * Stopped is 1 and started is 2, so an int left at its default 0 reads as neither state.
     */
    public static final int LOCATION_UPLOAD_POSITION_STATUS_STARTED = 2;

    // 录音文件重传表中存储的sp文件中的OSSUploadThread的断点上传key
    public static final String OSS_RESUME_UPLOAD_FILE_MIN_SIZE = "OSS_RESUME_UPLOAD_FILE_MIN_SIZE";
    // 断点上传结果中各项的索引
    public static final int OSS_RESUME_UPLOAD_RES_SHOULD_WAIT_INDEX = 0;
    /**
     * A resume-upload result needs at least two entries: the should-wait flag at 0 and the result
     * at 1.
     */
    public static final int OSS_RESUME_UPLOAD_RES_RESULT_INDEX = 1;
    // 断点上传开始和结束的状态
    public static final int OSS_RESUME_UPLOAD_STATUS_END = 1;
    /**
     * As with the location pair, 0 is neither end nor started.
     */
    public static final int OSS_RESUME_UPLOAD_STATUS_STARTED = 2;

    // OSSUploadThread上传文件表的索引整体暂时为2
    public static final int OSS_RESUME_UPLOAD_GET_LAST_INFO_NUM = 2; // 2
    /**
     * The last-info array is OSS_RESUME_UPLOAD_GET_LAST_INFO_NUM (2) long, with the record path at
     * 0 and the object name at 1.
     */
    public static final int OSS_RESUME_UPLOAD_GET_LAST_INFO_RECORD_PATH_INDEX = 0; // 0
    public static final int OSS_RESUME_UPLOAD_GET_LAST_INFO_OBJECT_NAME_INDEX = 1; // 1
    public static final String SP_OSS_ACCESS_INFO = "oss_access_info"; // 存储sp文件oss存取信息
    public static final String SP_OSS_ACCESS_INFO_TIME = "oss_access_info_time"; // 存储sp文件oss存取信息创建时间
    public static final String SP_OSS_ACCESS_INFO_ACCESS_KEY = "oss_access_info_access_key"; // 存储sp文件oss存取access key
    public static final String SP_OSS_ACCESS_INFO_SECRET_KEY = "oss_access_info_secret_key"; // 存储sp文件oss存取secret key
    public static final String SP_OSS_ACCESS_INFO_SECURITY_TOKEN = "oss_access_info_security_token"; // 存储sp文件oss存取security token
    /**
     * The value stored under this key is checked with isValidSPOSSAccessKeyInfoStatus below.
     */
    public static final String SP_OSS_ACCESS_INFO_STATUS = "oss_access_info_status"; // 存储sp文件oss存取status
    public static final int REUPLOAD_TYPE_OSS_UPLOAD_CB_MAX_LEN = 30; // 这里暂定30
    public static final String HTTP_GET = "GET"; // Get请求
    public static final String HTTP_POST = "POST"; // POST请求
    public static final int HTTP_UPLOAD_OK = 0; // 0表成功
    /**
     * Both failures are negative: -1 asks for a retry and -2 ends without one. The string callback
     * results further down use the same 0 / -1 / -2 pattern.
     */
    public static final int HTTP_UPLOAD_REDO = -1; // 负数，则表重传
    public static final int HTTP_UPLOAD_FAIL = -2;
    public static final String HTTP_URL_CONNECTION_PARA_BUCKET = "bucket";
    public static final String HTTP_URL_CONNECTION_PARA_OBJ_NAME = "objName";
    public static final String HTTP_URL_CONNECTION_PARA_USERID = "userId";
    public static final String HTTP_URL_CONNECTION_PARA_TOKEN = "token";
    public static final String HTTP_URL_CONNECTION_PARA_FILE_NAME = "fileName";
    public static final String HTTP_URL_CONNECTION_PARA_MD5 = "md5";
    public static final String HTTP_URL_CONNECTION_PARA_CALL_ACTION_ID = "callActionId";
    public static final String HTTP_URL_CONNECTION_PARA_ROM_VERSION_RELEASE = "romVersion";
    /**
     * These are standard HTTP header names and values, used to ask for a keep-alive connection and
     * a UTF-8 charset.
     */
    public static final String HTTP_URL_CONNECTION_PARA_CONNECTION = "Connection";
    public static final String HTTP_URL_CONNECTION_PARA_CHARSET = "Charset";
    public static final String HTTP_URL_CONNECTION_PARA_CONTENT_TYPE = "Content-Type";
    public static final String HTTP_URL_CONNECTION_VALUE_KEEP_ALIVE = "Keep-Alive";
    public static final String HTTP_URL_CONNECTION_CHARSET_UTF8 = "UTF-8";
    /**
     * This is the HTTP status line code. It is a different thing from the string server code
     * TELDETO_SERVER_RESP_OK, which is read from the response body.
     */
    public static final int HTTP_RESPONSE_OK = 200;
    public static final int ENDPOINT_TYPE_OSS_STS_AUTHENTICATION = 1; // OSS JSON认证方式的类别
    /**
     * Credential requests are sent form-encoded, unlike backend callbacks, which use the JSON type
     * in TELDETO_BACKEND_FILE_CALL_BACK_CONTENT_TYPE.
     */
    public static final String OSS_AUTHEN_CONTENT_TYPE = "application/x-www-form-urlencoded";
    // OSS认证的access key id返回值
    public static final String OSS_AUTH_RESPONSE_ACCESS_KEY_ID = "accessKeyId";
    // OSS认证的access key secret的返回值
    public static final String OSS_AUTH_RESPONSE_ACCESS_KEY_SECRET = "accessKeySecret";
    // OSS认证的access key token的返回值
    public static final String OSS_AUTH_RESPONSE_TOKEN = "token";
    // OSS认证的access key SP_OSS_ACCESS_INFO的statu状态没有准备好
    public static final String SP_OSS_ACCESS_INFO_STATUS_UNPREPARED = "SP_OSS_ACCESS_INFO_STATUS_UNPREPARED";
    // OSS认证的access key SP_OSS_ACCESS_INFO的statu状态正在准备中
    public static final String SP_OSS_ACCESS_INFO_STATUS_PREPARING = "SP_OSS_ACCESS_INFO_STATUS_PREPARING";
    // OSS认证的access key SP_OSS_ACCESS_INFO的statu状态已准备好
    public static final String SP_OSS_ACCESS_INFO_STATUS_PREPARED = "SP_OSS_ACCESS_INFO_STATUS_PREPARED";
    // OSS 上传异步消息处理已开始
    public static final int OSS_UPLOAD_ASYNC_STATUS_STARTED = 2;
    // OSS 上传异步消息处理已结束
    public static final int OSS_UPLOAD_ASYNC_STATUS_END = 1;
    public static final String OSS_PARA_KEY_BUCKETNAME = "bucketname";
    public static final String OSS_PARA_KEY_AUTH = "auth";
    public static final String OSS_PARA_VALUE_BUCKETNAME = "teldeto-pcfile";
    // OSS上传之后解析JSON结果中的内部状态格式
    public static final String TELDETO_SERVER_RESP_OK = "10000";
    public static final String HTTP_RESPONSE_CODE_SUCCESS = "10000";
    public static final String HTTP_RESPONSE_KEY_CODE = "code";
    public static final String HTTP_RESPONSE_KEY_DATA = "data";
    // 上传我的拨号录音文件时，解析服务器返回内容后成功的文件状态
    public static final String OSS_UPLOAD_MYDBCALL_RESPONSE_EXITS = "70001"; // 服务器上已存在该文件，下次删除该文件
    // 上传我的拨号录音文件时，解析服务器返回内容后文件不存在的文件状态
    public static final String OSS_UPLOAD_MYDBCALL_RESPONSE_NOT_EXITS = "70002"; // 服务器上文件不存在，下次重传该文件
    // 上传我的拨号录音文件后，回调服务器返回的调用结果返回值中，结果为正常，继续，不需要重传的时候
    public static final String OSS_UPLOAD_MYDB_FILE_CALL_BACK_OK = "0";
    // 上传我的拨号录音文件后，回调服务器返回的调用结果返回值中，结果为失败，需要重传的时候
    public static final String OSS_UPLOAD_MYDB_FILE_CALL_BACK_FAIL_REDO = "-1";
    // 上传我的拨号录音文件后，回调服务器返回的调用结果返回值中，结果为失败，不需要重传的时候
    public static final String OSS_UPLOAD_MYDB_FILE_CALL_BACK_FAIL_END = "-2";
    /**
     * These hold the same "-1" and "-2" as the FILE callback constants above, so a result string
     * alone does not tell which kind of upload produced it.
     */
    public static final String OSS_UPLOAD_MYDB_CALL_CALL_BACK_FAIL_REDO = "-1";
    public static final String OSS_UPLOAD_MYDB_CALL_CALL_BACK_FAIL_END = "-2";
    // 上传我的拨号在OSS中对应文件分类值
    public static String OSS_UPLOAD_FILE_CLASSIFY_MYDB_CALL = "weChatVoiceLong";
    public static String OSS_UPLOAD_FILE_CLASSIFY_PICTURE = "weChatPicture";
    public static String OSS_UPLOAD_FILE_CLASSIFY_VIDEO = "weChatVideo";
    public static String OSS_UPLOAD_FILE_CLASSIFY_FILE = "weChatFile";
    // 上传我的拨号在OSS中对应文件分类所对应的存储OBJECT_NAME标识
    public static String OBJECT_NAME_CONFIG_MYDB_CALL = "OBJECT_NAME_CONFIG_MYDBCALL";
    public static String OBJECT_NAME_CONFIG_PICTURE = "OBJECT_NAME_CONFIG_PICTURE";
    public static String OBJECT_NAME_CONFIG_VIDEO = "OBJECT_NAME_CONFIG_VIDEO";
    public static String OBJECT_NAME_CONFIG_FILE = "OBJECT_NAME_CONFIG_FILE";
    // 相关异步线程并行处理状态
    public static final int OSS_UPLOAD_THREAD_DO_NEXT_CONTINUE = 0; // 0表继续
    public static final int OSS_UPLOAD_THREAD_DO_NEXT_RESULT = 1; // 1表异步线程状态
    // OSS的thread开始和结束的状态
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_STARTTED = 1;
    public static final int OSS_HANDLE_SERVICE_EXCEPTION_RES_NOT_HANDLED_RENAME = 2;
    // OSS服务异常处理的返回值：
    public static final int OSS_HANDLE_SERVICE_EXCEPTION_RES_HANDLED_NOT_RENAME = 1; // 1为表该文件UploadStatus已经是处理过的，不必再重命名了
    // OSS上传回调的重传类别
    public static final String REUPLOAD_TYPE_OSS_UPLOAD_MYDB_CALL_CB = "oss_upload_mydbcall_cb"; // 上传我的拨号数据的回调类别
    public static final String REUPLOAD_TYPE_OSS_UPLOAD_FILE_CB = "oss_upload_file_cb";
    public static final String REUPLOAD_TYPE_OSS_UPLOAD_VOICE_CB = "oss_upload_voice_cb";
    public static final String REUPLOAD_TYPE_OSS_UPLOAD_VIDEO_CB = "oss_upload_video_cb";
    public static final String REUPLOAD_TYPE_OSS_UPLOAD_PICTURE_CB = "oss_upload_picture_cb";
    // OSS在通知服务端上传的文件名可用性检测的状态值：未知
    public static final int UPLOAD_FILE_EXIST_CHECK_UNKNOWN = 2; // 表出错，不清楚是否文件已存在
    // OSS在通知服务端上传的文件名可用性检测的状态值：不存在，文件名可用
    public static final int UPLOAD_FILE_EXIST_CHECK_NOT_EXIST = 0; // 表文件名不存在，可用，可以上传该文件
    // OSS在通知服务端上传的文件名可用性检测的状态值：已存在，文件已存在
    public static final int UPLOAD_FILE_EXIST_CHECK_EXIST = 1; // 表文件名已存在，不可用，不能上传该文件
    // 通话记录上传的返回状态
    public static final int UPLOAD_RECORD_RET_INVALID_USERID_TOKEN = -2;
    public static final int UPLOAD_RECORD_RET_NO_NETWORK = -1;
    public static final int UPLOAD_RECORD_RET_SUCCESS = 0; // 成功
    // 通话记录上传的返回状态：测试计划重传
    public static final int UPLOAD_RECORD_RET_TEST_SCHEDULE_REUPLOAD = -5;
    // 通话记录上传的返回状态：录音文件名无效
    public static final int UPLOAD_RECORD_RET_UPLOAD_FILE_NAME_INVALID = -3;
    // 通话记录上传的返回状态：找不到相应的录音文件
    public static final int UPLOAD_RECORD_RET_UPLOAD_FILE_NOT_EXIST = -4;
    // 通话记录上传回调重传数据的版本
    public static final String CALL_RECORD_UPLOAD_REDO_CB_READ_DATA_CUR_VERSION = "version1";
    public static final String CALL_RECORD_UPLOAD_REDO_CB_READ_DATA_VERSION_1 = "version1";
    // 通话记录上传结束后的处理方式：删除或保留
    public static final int CALL_RECORD_UPLOAD_END_HANDLE_TYPE_DEL = 1;
    public static final int CALL_RECORD_UPLOAD_END_HANDLE_TYPE_RESERVE = 2;
    // 通话记录上传的LOG类型：我的拨号
    public static final int YNKE_LOG_CALLER_TYPE_MYDB_CALL = 1;
    public static final int YNKE_LOG_CALLER_TYPE_WEIXIN = 2;
    // 上传录音文件和通话记录的异步任务处理类型
    public static final String REUPLOAD_TYPE_OSS_UPLOAD_UNMATCHED_CALL_RECORD_CB = "oss_upload_unmatched_call_record_cb";
    public static final String REUPLOAD_TYPE_OSS_UPLOAD_CALL_RECORD_CB = "oss_upload_call_record_cb";
    public static final String REUPLOAD_TYPE_UPLOAD_CALL_RECORD = "oss_upload_call_record";
    // 回调后台时的Content-Type
    public static final String TELDETO_BACKEND_FILE_CALL_BACK_CONTENT_TYPE = "application/json;charset=utf-8";

    /**
     * A null or empty status yields false through TextUtils.isEmpty. Otherwise the result is true
     * only on an exact, case-sensitive match with one of the three status constants. For example,
     * "SP_OSS_ACCESS_INFO_STATUS_PREPARING" returns true and "prepared" returns false.
     */
    public static boolean isValidSPOSSAccessKeyInfoStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        if (status.equals(SP_OSS_ACCESS_INFO_STATUS_UNPREPARED) || status.equals(SP_OSS_ACCESS_INFO_STATUS_PREPARING)
                || status.equals(SP_OSS_ACCESS_INFO_STATUS_PREPARED)) {
            return true;
        }
        return false;
    }

    /**
     * Each assignment reads its OBJECT_NAME_CONFIG_* key through TeldetoUtil.getConfigStringValue
     * and passes the field's current value as the third argument. On a second call, that argument
     * is the value loaded the first time, not the literal from the declaration.
     */
    public static void initObjectName(Context context) {
        OSS_UPLOAD_FILE_CLASSIFY_MYDB_CALL = TeldetoUtil.getConfigStringValue(
                OBJECT_NAME_CONFIG_MYDB_CALL, context,
                OSS_UPLOAD_FILE_CLASSIFY_MYDB_CALL);
        OSS_UPLOAD_FILE_CLASSIFY_PICTURE = TeldetoUtil.getConfigStringValue(
                OBJECT_NAME_CONFIG_PICTURE, context,
                OSS_UPLOAD_FILE_CLASSIFY_PICTURE);
        OSS_UPLOAD_FILE_CLASSIFY_VIDEO = TeldetoUtil.getConfigStringValue(
                OBJECT_NAME_CONFIG_VIDEO, context,
                OSS_UPLOAD_FILE_CLASSIFY_VIDEO);
        OSS_UPLOAD_FILE_CLASSIFY_FILE = TeldetoUtil.getConfigStringValue(
                OBJECT_NAME_CONFIG_FILE, context,
                OSS_UPLOAD_FILE_CLASSIFY_FILE);
    }
}
