/*
 * Holds server endpoint strings and the key-selection helpers used for requests and logs. Most
 * URLs are assembled once at class load. They take RequestConfig.BASE_IP in place of the fixed
 * host when RequestConfig.isNshBank is true, and later changes to either value are not reflected.
 * random() and key(), by contrast, are worked out on every call.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.nsh.RsaUtils;

public class AppHttpConfig {

    /*========上传域名点==========*/
    /**
     * 反馈数据
     */
    public static String FEEDBACK = (RequestConfig.isNshBank ? RequestConfig.BASE_IP : "https://phone.app.example") + "/teldetoCellPhone/system/feedback";

    /**
     * 上传日志
     */

    public static String SENDLOG = (RequestConfig.isNshBank ? RequestConfig.BASE_IP : "https://phone.app.example") + "/teldetoCellPhone/capture_log/sendLog";

    /**
     * 获取rom版本插件
     */
    public static String CHECKROMVERSION = "https://phone.app.example/teldetoCellPhone/initial/checkRomVersion";

    /**
     * 获取普通请求域名点
     */
    public static String GETREQUESTDOMAIN = (RequestConfig.isNshBank ? RequestConfig.BASE_IP : "https://phone.app.example") + "/teldetoCellPhone/initial/getRequestDomain";

    /**
     * 获取IMEI 请求域名点
     */
    public static String GETREQUESTDOMAINIMEI = "https://domain.app.example/teldetoCellPhone/initial/getDomainByIMEI";

    /*========上传域名点==========*/


    public static String baiduHttp = "https://api.map.baidu.com/geocoding/v3";

    /**
     * 获取随机Key
     */
    public static String random = RsaUtils.getRandomString(16);

    /**
     * Shares its name with the static field random. Java keeps fields and methods apart, so the
     * field is the 16-character string made at class load, while this method derives its value
     * from the token. It returns characters 5 to 20 of the login token (16 characters), or null
     * when there is no token. A token shorter than 21 characters makes substring throw.
     */
    public static String random() {
        if (!TextUtils.isEmpty(GreenDaoUtils.getLoginToken())) {
            return GreenDaoUtils.getLoginToken().substring(5, 21);
        } else {
            return null;
        }
    }

    /**
     * When isNshBank is true, returns the stored salt, or the IMEI with "1" appended when no salt
     * is stored. Otherwise it returns logKey, which as a static field is already set at class load
     * even though it is declared below.
     */
    public static String key() {
        if (RequestConfig.isNshBank) {
            if (TextUtils.isEmpty(GreenDaoUtils.getNshSalt())) {
                return PhoneUtil.getIMEI() + "1";
            } else {
                return GreenDaoUtils.getNshSalt();
            }
        } else {
            return logKey;
        }
    }

    /**
     * 获取固定密钥key
     */
    public static String logKey = "REPLACE_WITH_KEY";

    /*========= 业务域名点===========*/
    /**
     * 同计H5
     */
    public static String TJTONGJIH5 = "http://stats-report.app.example";

    /**
     * 云客H5
     */
    public static String YUNKEJIH5 = RequestConfig.isNshBank ? RequestConfig.BASE_IP + "/phone-report-node/" : "https://report.app.example";

    /**
     * Unlike YUNKEJIH5, this is always built from BASE_IP, whatever isNshBank is.
     */
    public static String NSHJIH5 = RequestConfig.BASE_IP + "/phone-report-node/";

    /*========大数据域名点===========*/
    public static String dashujuIP = "https://bigdata.app.example";

    /*========视频会议域名点===========*/
    public static String SHIPINIP = "https://meeting.app.example/conference";

    /*==========js 路径拼接===========*/
    public static String YUNKECELLPHONE = "/teldetoCellPhone";
}
