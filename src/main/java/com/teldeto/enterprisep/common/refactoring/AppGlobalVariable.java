/*
 * Holds process-wide state and constants as public static fields: package names, flags, channel
 * naming, permission groups and storage endpoints. Static initializers run in textual order at
 * class load. So initChannelConf fills channelName, name and channelId before later field
 * initializers, such as teldetoPackage, run. Any class can read or reassign these fields.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.Manifest;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.response.ChannlInfo;
import com.teldeto.enterprisep.nsh.model.NshConfigData;
import com.teldeto.enterprisep.nsh.model.NshEEMConfig;

import java.util.HashMap;
import java.util.Map;

public class AppGlobalVariable {
    public static String wxzWzs = "com.wxz.wzs";
    public static String wxzEmm = "com.wxz.emm";
    public static String wxzHelper = "com.teldeto.helper";
    public static boolean ShanXinShuanghu = false;
    public static boolean isUploadPic = false;
    public static boolean isSearchCus = false;

    /**
     * 与服务器时间间隔   本地时间 + timeline
     */
    public static String ptimeline = "";

    public static String appPhone;

    // ================= 通讯录 ==============
    public static String CALLOUT = "OutboundCall";
    public static String CALLTYPE = "GztCallType";


    public static boolean isUploadCallLog = false;

    public static NshConfigData nshConfigData;

    // =================静默参数===============
    public static boolean isLoginSuccess = false;
    public static boolean isZipVideo = false;

    public static String TriggerType = "";
    public static String FenceId = "";
    public static boolean safeAuth = false;
    public static NshEEMConfig nshEEMConfig;

    public static Map<String, String> httpMap = new HashMap<>();
    public static String OSS_BEIJING_ENDPOINT = "http://oss-cn-beijing.aliyuncs.com";
    public static String OSS_BEIJING_YUNKEPOINT = "http://pcfile.oss.example/";

    static {
        // Runs before the declarations below it are reached. channelName, channelId and name have
        // no initializers, so the values set here survive. Giving any of them an initializer would
        // overwrite the result.
        initChannelConf();
    }

    // =================应用通讯相关===========
    public static String channelName;
    public static String channelId;
    public static String name;
    public static CustomerModel renCusModel;

    /**
     * 渠道配置
     */
    private static void initChannelConf() {
        // Cached channel info is read first and defaults fill the gaps. If PhoneUtil.isVetuPhone()
        // is true, channelName is "云客" or "工作台" depending on PhoneUtil.isApp(), and the cached
        // short name is ignored. Otherwise the cached short name is used unless it is empty, in
        // which case it falls back to "工作台". name and channelId fall back to fixed defaults when
        // the cache is missing or empty.
        ChannlInfo channlInfo = CacheManager.getChannelInfo();
        if (channlInfo != null) {
            channelName = channlInfo.getData().getShorterName();
            name = channlInfo.getData().getName();
            channelId = channlInfo.getData().getChannelCode();
        }
        channelName = PhoneUtil.isVetuPhone() ? PhoneUtil.isApp() ? "云客" : "工作台" : !TextUtils.isEmpty(channelName) ? channelName : "工作台";
        name = !TextUtils.isEmpty(name) ? name : "示例企业";
        channelId = !TextUtils.isEmpty(channelId) ? channelId : "TELDETO_PHONE";
    }

    public static boolean ChangeDataBase = false;

    public static boolean isSwitch = false;
    /**
     * Chosen once at class load from PhoneUtil.isApp().
     */
    public static String teldetoPackage = PhoneUtil.isApp() ? "com.teldeto" : "com.teldeto.enterprisep";

    /**
     * app需要权限
     */
    public static final String[] YUNKEGROUP = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Groups the permissions for placing calls and for reading and writing contacts and the call
     * log, so they can be requested together.
     */
    public static final String[] YUNKECALLGROUP = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};
    public static final String[] YUNKELOCATIONGROUP = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    public static final String[] YUNKEAUDIOGROUP = {Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    public static String LogPath;
    public static String pcCall;

    public static boolean xiangling = false;

    public static boolean SCREEN_OFF = false;


}
