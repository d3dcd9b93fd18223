package com.teldeto.enterprisep.common.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.DateUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.github.promeg.pinyinhelper.Pinyin;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.event.GPSLocationEvent;
import com.teldeto.enterprisep.linpphone.SipUtils;
import com.teldeto.enterprisep.model.bean.Customerreport;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.model.bean.UpLoadPhoneFile;
import com.teldeto.enterprisep.model.response.ChannlInfo;
import com.teldeto.enterprisep.model.response.PreventCheckTimeSetting;
import com.teldeto.enterprisep.networklibs.NetType;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PhoneUtil {

    /**
     * Content provider queried by getImeiFromDataBase; only the "imei1" and "imei2" columns of its
     * first row are read.
     */
    private static final String DEVICE_INFO_URI = "content://com.android.dialer.deviceInfo/deviceInfo";

    /**
     * Used only by ImeiReceiver on devices outside isMiuiOrWeiTuPhone: it goes from 0 to 1 on the
     * first broadcast and is never reset here, so the first broadcast fills imei1 and every later
     * one overwrites imei2.
     */
    private static int imeiCount = 0;
    /**
     * Shared by getImeiFromDataBase and ImeiReceiver; imei keeps the last chosen value across
     * calls and is handed to sendBroadcastIMEI, which only sends a request when that value is
     * empty or shorter than 15 characters.
     */
    private static String imei1, imei2, imei;


    /**
     * Matches a string whose first character is an ASCII letter; since "." does not match line
     * terminators, a string with a newline after its first letter does not match.
     */
    private static String regix = "^[a-zA-Z].*";

    /**
     * Set together with mToPosition by smoothMoveToPosition, and only in its third case, when the
     * target lies below the last visible item.
     */
    private static boolean mShouldScroll;
    private static int mToPosition;
    /**
     * Incremented once per broadcast handled by ImeiReceiver.onReceive; it starts at -1, so it
     * reads 0 after the first broadcast.
     */
    private static int index = -1;

    /**
     * Filled by check() on its first call and reused afterwards, so the getprop process runs at
     * most once per process while sName is non-null.
     */
    private static String sName, sVersion;

    /**
     * Blank input counts as a match. For example "abc" gives true, "1ab" gives false, and both ""
     * and null give true without running the regex.
     */
    public static boolean isStartWithLetterOrEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return Pattern.matches(regix, str);
    }

    /**
     * Returns the negation of inKeyguardRestrictedInputMode: true while the keyguard is not
     * restricting input, false while the lock screen restricts it.
     */
    public static boolean isScreenOFF(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return !mKeyguardManager.inKeyguardRestrictedInputMode();
    }


    /**
     * @return 当前用户的类型是否不为 0
     */
    public static boolean isUserType() {
        // The cached value is cast to int, so it must be stored as an Integer under "AppUserType".
        // Any non-zero type gives true, and the default 0 gives false.
        int AppUserType = (int) SPUtils.getCache(YunApp.mContext, "AppUserType", 0);
        if (AppUserType != 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns null only when the telephony service is missing; getLine1Number itself may still
     * return null or an empty string when the SIM does not expose a number.
     */
    public static String getPhoneNumber() {
        TelephonyManager tManager = (TelephonyManager) YunApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tManager == null) {
            return null;
        }
        return tManager.getLine1Number();
    }

    /***
     * 是否的双卡的*
     */
    public static void isDoubleTelephone() {
        // getSimStateGemini is looked up by reflection because it is not part of the public
        // TelephonyManager API. On devices without it, getMethod throws and the message is logged;
        // the method returns nothing either way, and the two states are only logged.
        TelephonyManager telephony = (TelephonyManager) YunApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method getSimStateGemini = TelephonyManager.class.getMethod("getSimStateGemini", int.class);
            //获取SIM卡1的状态
            Object ob_phone1 = getSimStateGemini.invoke(telephony, 0);
            //获取SIM卡2的状态
            Object ob_phone2 = getSimStateGemini.invoke(telephony, 1);
            Log.e("双卡状态", ob_phone1 + " --- " + ob_phone2);
        } catch (Exception e) {
            Log.e("双卡状态", e.getMessage());
            return;
        }
    }

    /**
     * 获取当前的IP 系统的
     */
    public static String getPhoneIp() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 手机是否插入有sim卡
     *
     * @return 0和1参考：
     * {@link TelephonyManager#SIM_STATE_UNKNOWN}：0表示未设置
     * {@link TelephonyManager#SIM_STATE_ABSENT}：1表示无效
     * {@link TelephonyManager#SIM_STATE_PIN_REQUIRED}：2表示 需要PIN码
     * 「需要借助密码才能访问SIM卡，「//PIN也就是“个人身份识别码」」
     * {@link TelephonyManager#SIM_STATE_PUK_REQUIRED}：3表示 需要PUK码
     * 「//PUK锁，手机由用户的PIN1码锁定，需要输入用户的解锁码才可以解锁。PUK码用来解开已经被锁住的PIN码。」
     * {@link TelephonyManager#SIM_STATE_NETWORK_LOCK}：4表示NETWORK_LOCK
     * // PIN1锁定，手机由用户的网络个人密码锁定，需要向运营商申请解锁密码。」
     * {@link TelephonyManager#SIM_STATE_READY}：5表示可用
     */
    public static boolean hasSimCard(Context context) {
        // Only ABSENT and UNKNOWN yield false. PIN_REQUIRED, PUK_REQUIRED, NETWORK_LOCK, READY and
        // any other state all count as a card being present.
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = tManager.getSimState();
        boolean result = true;
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Uses getDeviceId rather than the slot-based getImei; null when the telephony service is
     * missing.
     */
    public static String getIMEI2() {

        TelephonyManager tManager = (TelephonyManager) YunApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tManager == null) {
            return null;
        }
        return tManager.getDeviceId();
    }

    /**
     * Subscriber id (IMSI) of the default subscription; null when the telephony service is
     * missing.
     */
    public static String getIMSI() {

        TelephonyManager tManager = (TelephonyManager) YunApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tManager == null) {
            return null;
        }
        return tManager.getSubscriberId();
    }

    /**
     * Acts only when the given value is empty or under 15 characters, so a full IMEI never
     * triggers a request. The answer is expected to come back asynchronously through ImeiReceiver;
     * any exception from sending, such as the settings service refusing to start, is logged and
     * swallowed.
     */
    public static void sendBroadcastIMEI(String imei) {
        try {
            if (TextUtils.isEmpty(imei) || imei.length() < 15) {
                if (isMiuiOrWeiTuPhone()) {
                    // On isMiuiOrWeiTuPhone devices the request is a broadcast limited by
                    // setPackage to the companion package, so no other app receives it.
                    Intent intent = new Intent("com.teldeto.imei.request");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.teldeto.enterprisep.miui");
                    YunApp.mContext.sendBroadcast(intent);
                } else {
                    // Other devices instead start an explicitly named service in the system
                    // settings package, which is expected to answer with the IMEI broadcast that
                    // ImeiReceiver handles.
                    ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.deviceinfo.ImeiInformationService");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cn);
                    YunApp.mContext.startService(intent);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("广播获取 IMEI 失败 == " + e.getMessage());
        }
    }


    /**
     * Resolution order: app builds return null; EMM builds return only the stored preference;
     * otherwise a cached value of 15 or more characters wins. Failing that, both slots are read
     * from TelephonyManager, then from the AIDL service, then from the content provider. Only
     * results of 15 or more characters are saved back.
     */
    public static String getIMEI() {
        // Connection is requested first so that the AIDL fallback further down may find
        // AidlUtilsManager.iPhoneNumber bound.
        AidlUtilsManager.initConnection();
        String result = null;
        /***
         * 如果是 App 则不读取，返回空
         */
        if (!PhoneUtil.isApp()) {
            // With isAnRuan the stored preference is returned as is, possibly "", without any
            // hardware read or request.
            if (isAnRuan()) {
                result = SPUtils.getPhoneIMEI(YunApp.mContext, "IMEI", "");
            } else {
                String CIMEI = SPUtils.getPhoneIMEI(YunApp.mContext, "IMEI", "");

                Log.e("dd", "广播获取 IMEI  ==== " + CIMEI);
                // Once any path has stored a value of 15 or more characters, this early return
                // serves every later call from the cache.
                if (!TextUtils.isEmpty(CIMEI) && CIMEI.length() >= 15) {//表示有值
                    return CIMEI;
                }
                String N1 = null, N2 = null;
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) YunApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    // When getVersion173 is true the system API is skipped, N1 and N2 stay null,
                    // and the flow reaches the both-empty branch below.
                    if (!PhoneUtil.getVersion173()) {//新版本就取消调用
                        // getImei(int) can throw, for example a SecurityException when the caller
                        // lacks the phone permission; that moves to the catch, which retries
                        // through the AIDL service.
                        N1 = telephonyManager.getImei(0);
                        N2 = telephonyManager.getImei(1);
                    }
                } catch (Exception e) {
                    TeldeToLog.e("从系统API TelephonyManager 获取的 imei " + e.getMessage());
                    try {
                        // If iPhoneNumber is not bound yet, the call throws and the inner catch
                        // falls back to the content provider.
                        N1 = AidlUtilsManager.iPhoneNumber.getIMEI(0);
                        N2 = AidlUtilsManager.iPhoneNumber.getIMEI(1);
                        Log.e("ddd", "iPhoneNumber 获取 IMEI1 ==" + N1 + "==IMEI2==" + N2);
                    } catch (Exception e1) {
                        TeldeToLog.e("从系统获取的 imei " + e1.getMessage());
                        // getImeiFromDataBase does not feed result directly; what it finds is
                        // written to the preference and reaches callers on a later getIMEI call
                        // through the early return above.
                        getImeiFromDataBase();
                    }
                }
                Log.e("dd", "广播获取 IMEI1 ==" + N1 + "==IMEI2==" + N2);
                // With both slots present, the numerically smaller one is chosen so the same IMEI
                // is returned whichever slot reports first. For example, N1 "861234567890123" and
                // N2 "861234567890115" give N2. Long.parseLong drops leading zeros, so
                // "012345678901234" becomes a 14-character string and is not cached below.
                if (!TextUtils.isEmpty(N1) && !TextUtils.isEmpty(N2)) {
                    if (Long.parseLong(N1) < Long.parseLong(N2)) {
                        result = "" + Long.parseLong(N1);
                    } else {
                        result = "" + Long.parseLong(N2);
                    }
                } else if (TextUtils.isEmpty(N1) && TextUtils.isEmpty(N2)) {
                    Log.e("dd", "广播获取 222 IMEI1 ==" + N1 + "==IMEI2==" + N2);
                    // With both slots empty, the provider lookup runs for its side effect on the
                    // preference, and this call returns the earlier cached value, which may be ""
                    // or shorter than 15.
                    getImeiFromDataBase();
                    result = CIMEI;
                } else if (!TextUtils.isEmpty(N1)) {
                    result = N1;
                } else {
                    result = N2;
                }
                // Only values of at least 15 characters are cached, so a short or empty result
                // leaves the next call to retry the hardware paths.
                if (!TextUtils.isEmpty(result) && result.length() >= 15) {
                    SPUtils.putPhoneIMEI(YunApp.mContext, "IMEI", result);
                    TeldeToLog.e("IMEI号码--自带手机的读取方法---" + result);
                }
            }
        }
        return result;
    }

    /**
     * Reads the first row of DEVICE_INFO_URI, picks an IMEI with the same smaller-value rule as
     * getIMEI, stores it when it has 15 or more characters, and requests one through
     * sendBroadcastIMEI when the row has neither column filled. The cursor is closed in finally on
     * every path.
     */
    private static void getImeiFromDataBase() {
        Cursor cursor = YunApp.mContext.getContentResolver().query(Uri.parse(DEVICE_INFO_URI), null, null, null, null);
        String IMEI1 = "";
        String IMEI2 = "";
        try {
            TeldeToLog.e("IMEI号码IMEI号码1" + cursor + " --  "
                    + (cursor != null ? cursor.getCount() : 0));
            // Only the first row is used; an empty cursor or a null cursor skips all work,
            // including the broadcast request.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {//这里只获取第一条数据
                    IMEI1 = cursor.getString(cursor.getColumnIndex("imei1"));
                    IMEI2 = cursor.getString(cursor.getColumnIndex("imei2"));
                }
                TeldeToLog.e("IMEI号码IMEI号码2-- " + IMEI1 + " --- " + IMEI2);
                // Unlike getIMEI, the chosen string is kept as read and not re-parsed, so leading
                // zeros survive here.
                if (!TextUtils.isEmpty(IMEI1) && !TextUtils.isEmpty(IMEI2)) {
                    if (Long.parseLong(IMEI1) < Long.parseLong(IMEI2)) {
                        imei = "" + IMEI1;
                    } else {
                        imei = "" + IMEI2;
                    }
                } else if (TextUtils.isEmpty(IMEI1) && TextUtils.isEmpty(IMEI2)) {

                } else if (!TextUtils.isEmpty(IMEI1) || !TextUtils.isEmpty(IMEI2)) {
                    if (!TextUtils.isEmpty(IMEI1)) {
                        imei = IMEI1;
                    } else if (!TextUtils.isEmpty(IMEI2)) {
                        imei = IMEI2;
                    }
                }
                // Both columns empty: a request is sent using the static imei, which may still
                // hold a value from an earlier call; in that case sendBroadcastIMEI sends nothing
                // because the value is already long enough.
                if (TextUtils.isEmpty(IMEI1) && TextUtils.isEmpty(IMEI2)) {
                    sendBroadcastIMEI(imei);//发送广播获取
                }
                if (!TextUtils.isEmpty(imei) && imei.length() >= 15) {
                    SPUtils.putPhoneIMEI(YunApp.mContext, "IMEI", imei);
                    TeldeToLog.e("IMEI号码--数据库的读取方法---" + imei);
                }
            }

        } catch (Exception e) {
            // Reached when a column is missing, a value is not numeric or parsing overflows; the
            // request lets ImeiReceiver supply the value later.
            sendBroadcastIMEI(imei);
            TeldeToLog.e("IMEI号码--数据库的读取方法---" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * 接收广播返回的 IMEI
     */
    public static class ImeiReceiver extends BroadcastReceiver {
        /**
         * Receives IMEI answers to sendBroadcastIMEI. It merges them into the static imei1 and
         * imei2, picks one value with the same smaller-number rule, and caches it under the shared
         * "IMEI" preference key read by getIMEI.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            index++;
            // The companion package on these devices sends both slots in one intent ("imei" for
            // the main card, "imei1" for the second); other devices answer with one "imei" extra
            // per broadcast.
            if (isMiuiOrWeiTuPhone()) {
                imei1 = intent.getStringExtra("imei");//主卡
                imei2 = intent.getStringExtra("imei1");//副卡
            } else {
                // Because imei1 and imei2 are static, a value from an earlier broadcast is paired
                // with one from a later broadcast.
                if (imeiCount == 0) {
                    imei1 = intent.getStringExtra("imei");
                    imeiCount++;
                } else {
                    imei2 = intent.getStringExtra("imei");
                }
            }
            /**
             * 判断两个值 IMEI1 与IMEI2的问题
             */
            if (!TextUtils.isEmpty(imei2) && !TextUtils.isEmpty(imei1)) {
                // Same rule as getIMEI: the smaller number wins, re-parsed through Long, so
                // leading zeros are dropped.
                if (Long.parseLong(imei1) < Long.parseLong(imei2)) {
                    imei = "" + Long.parseLong(imei1);
                } else {
                    imei = "" + Long.parseLong(imei2);
                }
            } else if (TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2)) {
                // Both values empty: another request is sent, so each empty answer triggers a new
                // request while imei is still short.
                sendBroadcastIMEI(imei);
            } else if (!TextUtils.isEmpty(imei2) || !TextUtils.isEmpty(imei1)) {
                if (!TextUtils.isEmpty(imei1)) {
                    imei = imei1;
                } else if (!TextUtils.isEmpty(imei2)) {
                    imei = imei2;
                }
            }
            // Only values of at least 15 characters are stored, so a partial answer never replaces
            // a good cached IMEI.
            if (!TextUtils.isEmpty(imei) && imei.length() >= 15) {
                /**
                 * 有值才存值
                 */
                SPUtils.putPhoneIMEI(YunApp.mContext, "IMEI", imei);
                TeldeToLog.e("IMEI号码--广播的读取方法---" + imei);
            }
        }
    }

    /**
     * 返回手机运行的时间
     *
     * @return
     */
    public static String getRunningTime() {
        // Uptime since boot, wrapped at 24 hours, so whole days are dropped. For example
        // 95,400,000 ms (26 h 30 min) gives "2h30m".
        long ut = SystemClock.elapsedRealtime(); // 表示自开机到现在所经历的毫秒数
        long h = ut / 1000 / 60 / 60 % 24;
        long m = ut / 1000 / 60 % 60;
        return String.format("%dh%dm", h, m);
    }

    /**
     * 返回手机可用内存和总内存
     *
     * @return
     */
    public static String getAvailableSpace() {
        // Measures the data partition and returns "available/total", both formatted by getUnit,
        // for example "12.34GB/64.00GB".
        StatFs statFs = new StatFs(Environment
                .getDataDirectory().getPath());
        long blockSize;
        long totalBlocks;
        long availableBlocks;
        totalBlocks = statFs.getBlockCountLong();
        blockSize = statFs.getBlockSizeLong();
        availableBlocks = statFs.getAvailableBlocksLong();
        return getUnit(blockSize * availableBlocks) + "/" + getUnit(blockSize * totalBlocks);
    }

    /**
     * 数据单位换算
     *
     * @param size
     * @return
     */
    private static String[] units = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Divides by 1024 while the value is above 1024 and the unit is below TB. For example
     * 5,368,709,120 bytes gives 5.00 after three divisions, so "5.00GB". Exactly 1024 stays
     * "1024.00B" because the test is strict, and the float parameter rounds very large byte
     * counts.
     */
    private static String getUnit(float size) {
        int index = 0;
        while (size > 1024 && index < 4) {
            size /= 1024f;
            index++;
        }
        return String.format(Locale.getDefault(), "%.2f%s", size, units[index]);
    }

    /**
     * 获取MIUI系统的版本
     */
    public static String getMIUIVersion() {
        // Empty string when the property is unset or the reflective read fails.
        return getSystemProInfo("ro.miui.ui.version.name");
    }

    /**
     * 返回厂商、型号和系统增量版本号
     */
    public static String checkMIUI() {
        // Manufacturer and model are joined without a separator and the incremental build follows
        // after a space. For example "Acme", "X1" and "V12" give "AcmeX1 V12"; a blank
        // manufacturer leaves the build part "".
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        String bulid = "";
        try {
            if (!TextUtils.isEmpty(brand)) {
                bulid = getSystemProInfo("ro.build.version.incremental");
            }
        } catch (Exception e) {

        }
        return brand + model + " " + bulid;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBuildVersion() {
        return Build.DISPLAY;
    }

    // 内核版本: the word after "version " in /proc/version, "" when it can't be read
    public static String getKernelVersion() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/version"))) {
            String line = reader.readLine();
            String keyword = "version ";
            // A null first line gives -1, so an empty file falls through to "". For a line such as
            // "Linux version 4.19.113-perf (builder@host) ..." the result is "4.19.113-perf"; with
            // no space after the number, the rest of the line is returned.
            int index = line == null ? -1 : line.indexOf(keyword);
            if (index >= 0) {
                String rest = line.substring(index + keyword.length());
                int end = rest.indexOf(' ');
                return end < 0 ? rest : rest.substring(0, end);
            }
        } catch (IOException e) {
            printException(e);
        }
        return "";
    }

    //获取设备的市场名称

    public static String getSysTemDevice() {
        // Reads ro.product.marketname through getSystemProInfo; "" when the property is absent.
        return getSystemProInfo("ro.product.marketname");
    }

    /**
     * 根据Key读取Value 系统版本
     */
    public static String getSystemProInfo(String key) {
        // The android.os.SystemProperties class is reached by reflection because it is hidden from
        // apps. Passing the Class object as the receiver is fine since get is static. Any failure
        // leaves the initial "".
        String value = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            //参数就是你想获取的Key所对应的值
            value = (String) (get.invoke(c, key));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取当前app的版本名
     *
     * @return
     */
    public static String getTeldetoAppVersionCode() {
        // Returns versionName, not a version code. If versionName is null, the string
        // concatenation yields the text "null"; on failure the result stays "".
        String verCode = "";

        try {
            Context context = YunApp.mContext;
            verCode += context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            printException(e);
        }
        return verCode;
    }

    /**
     * 获取指定app的版本名
     *
     * @param packName 包名
     * @return
     */
    public static String getAppVersionName(String packName) {
        // Empty package names return "" before PackageManager is asked; an uninstalled package
        // also gives "", and printException does not log that case.
        if (TextUtils.isEmpty(packName))
            return "";

        String verName = "";

        try {
            Context context = YunApp.mContext;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packName, 0);
            if (packageInfo != null)
                verName += packageInfo.versionName;
        } catch (Exception e) {
            printException(e);
        }
        return verName;
    }

    /**
     * NameNotFoundException is the normal outcome for an uninstalled package, so it is filtered
     * out by matching the exception's text; every other exception is logged.
     */
    private static void printException(Exception e) {
        if (!e.toString().contains("NameNotFoundException"))
            TeldeToLog.e("getAppVersionName: caught exception.", e);
    }

    /**
     * 获取指定app的版本码，未安装时为0
     *
     * @param packName 包名
     * @return
     */
    public static int getAppVersionCode(String packName) {
        // Returns 0 when the package is missing. isMiuiPhone, isOppoOrVivoPhone, getVersion173 and
        // isNewEnterprisep all treat 0 as "not installed".
        int verCode = 0;

        try {
            Context context = YunApp.mContext;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packName, 0);
            if (packageInfo != null)
                verCode += packageInfo.versionCode;
        } catch (Exception e) {
            printException(e);
        }

        return verCode;

    }

    /**
     * Returns null when reading throws, for example a SecurityException without the phone
     * permission.
     */
    public static String getSimSerialNumber(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (Exception e) {
            printException(e);
            return null;
        }
    }

    /**
     * 方法1： android.os.Build类中的“SERIAL”字段
     *
     * @return
     */
    public static String getSerialNumber1() {
        return Build.SERIAL;
    }

    /**
     * 方法2：读取系统属性 ro.serialno
     *
     * @return
     */
    public static String getSerialNumber() {
        // Same serial read through the ro.serialno system property; "" when it cannot be read.
        return getSystemProInfo("ro.serialno");
    }

    /**
     * 返回 ro.product.marketname 的值
     *
     * @return
     */
    public static String getBaseBandVersion() {
        // Despite the name, delegates to getSysTemDevice and returns the market name property, not
        // a baseband value.
        return getSysTemDevice();
    }


    /**
     * 虚拟键盘高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Height in pixels of the system navigation_bar_height dimension; it stays 0 when
        // hasNavBar is false or the resource id is not found.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        TeldeToLog.e("虚拟键盘高度" + result);
        return result;
    }

    /**
     * 检查是否存在虚拟键
     *
     * @param context
     * @return
     */
    public static boolean hasNavBar(Context context) {
        // Starts from the framework boolean config_showNavigationBar. The qemu.hw.mainkeys
        // property overrides it: "1" means hardware keys and no bar, "0" forces a bar. Without
        // that resource, a device with no permanent menu key is assumed to have a bar.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String navBarOverride = getNavBarOverride();
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 判断虚拟键盘是否展示
     */
    private static String getNavBarOverride() {
        return getSystemProInfo("qemu.hw.mainkeys");
    }

    /**
     * 判断某个app是否已安装
     *
     * @param context
     * @param pkg
     * @return
     */
    public static boolean isInstallApp(Context context, String pkg) {
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept. Any
            // exception, not only "not found", gives false.
            context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取某个app的名称
     *
     * @param context
     * @param pkg
     * @return
     */
    public static String getAppName(Context context, String pkg) {
        String appname = "";
        try {
            PackageManager pm = context.getPackageManager();
            // The label is cast to String. A non-String CharSequence label or a missing package
            // ends in the catch and returns "".
            appname = (String) pm.getApplicationLabel(pm.getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES));
            return appname;
        } catch (Exception e) {
            return appname;
        }
    }

    /**
     * 判断用戶是否已注冊
     *
     * @param str
     * @return
     */
    public static Boolean getReg(String str) {
        // Exact match against three server error texts; a null argument throws instead of
        // returning false.
        return str.equals("用户未注册") || str.equals("用户不存在")
                || str.equals("账号未注册");
    }

    /**
     * 正则：手机号
     *
     * @param mobile 号码
     * @return {@code true}: 匹配，{@code false}: 不匹配
     */
    private static String mobileStr = "^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9])|(16[0-9])|(19[0-9])|(17[0-9]))\\d{8}$";

    /**
     * Accepts exactly 11 digits starting with 13 through 19. For example "13812345678" gives true,
     * while "12812345678" and "+8613812345678" give false; null or "" gives false without the
     * regex.
     */
    public static boolean isMobileNO(String mobile) {
        if (!TextUtils.isEmpty(mobile) && mobile.matches(mobileStr))
            return true;
        return false;
    }

    /**
     * 获取设备厂商，如Xiaomi
     *
     * @return 设备厂商
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER;
    }


    public static void clearClipboard() {
        // The current clip is set back first, then setText(null) clears the text. Any exception
        // from the clipboard service is ignored.
        ClipboardManager clipboard = (ClipboardManager) YunApp.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);
            } catch (Exception ignored) {
            }
        }

    }

    public static String doPaste(ClipboardManager clipboard) {
        // Only the first item of the primary clip is read; the result is null when there is no
        // clip or its text is empty.
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && !TextUtils.isEmpty(item.getText())) {
                return item.getText().toString();
            }
        }
        return null;
    }

    /**
     * 校验搜索内容是否只由字母、数字和部分符号组成
     *
     * @param v
     * @return
     */

    private static String phoneStr = "^[a-zA-Z0-9_%&'.,;=?@*$#!^]{1,}$";

    /**
     * True only when the whole string is non-empty and made of ASCII letters, digits and the
     * listed symbols. For example "ab_1@x" gives true, while "a b" or any Chinese character gives
     * false; null throws.
     */
    public static boolean containSpace(String v) {
        return v.matches(phoneStr);
    }

    /**
     * Nothing is cached here, so every switch below runs a fresh database query on each call.
     */
    private static PhoneConfig getPhoneConfig() {
        return GreenDaoUtils.queryPhoneConfig();
    }

    /**
     * Pattern shared by most switches below: true only when the field is non-null and equals 1; a
     * missing config, a null field or any exception leaves false.
     */
    public static boolean isShowWeChat() {
        boolean show_contact_detail_wechat = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getShow_contact_detail_wechat() != null && phoneConfig.getShow_contact_detail_wechat() == 1) {
                    show_contact_detail_wechat = true;
                }
            }
        } catch (Exception e) {

        }
        return show_contact_detail_wechat;

    }

    //黑名单号码
    public static boolean isShowBlackNumber() {
        // True only when USE_BLACK_NUMBER is 1.
        boolean showblacknumber = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getUSE_BLACK_NUMBER() != null && phoneConfig.getUSE_BLACK_NUMBER() == 1) {
                    showblacknumber = true;
                }
            }
        } catch (Exception e) {

        }
        return showblacknumber;

    }

    //是否隐藏内部客户
    public static boolean isShowNeiBu() {
        boolean isShowNeiBu = false;
        try {
            // Reads the cached "internal_customer_hidden" preference rather than PhoneConfig; a
            // stored 1 gives true, and any other value or a failed cast gives false.
            int wechat = (int) SPUtils.get(YunApp.mContext, "internal_customer_hidden", 0);
            if (wechat == 1) {
                isShowNeiBu = true;
            }
        } catch (Exception e) {

        }
        return isShowNeiBu;

    }

    /**
     * @return 是否上传截图
     */
    public static boolean isUpdateScreenShots() {
        boolean screenShotsn = false;

        try {
            // True only when SCREENSHOT_UPLOAD is 1.
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getSCREENSHOT_UPLOAD() != null && phoneConfig.getSCREENSHOT_UPLOAD() == 1) {
                    screenShotsn = true;
                }
            }
        } catch (Exception e) {

        }
        return screenShotsn;

    }

    /**
     * 判断手机是否有通话
     *
     * @param context
     * @return
     */
    public static boolean phoneIsInUse(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // RINGING and OFFHOOK both count as in use; IDLE and any unlisted state give false.
        int callState = tm.getCallState();//判断通话状态
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                return false;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return true;
            case TelephonyManager.CALL_STATE_RINGING:
                return true;
        }
        return false;
    }

    /**
     * 获取名称的拼音首字母
     *
     * @param displayName 名称
     * @return 返回大写的
     */
    private static String firstStr = "[A-Za-z]";

    public static String getPinYinCase(String displayName) {

        if (TextUtils.isEmpty(displayName)) {
            return "#";
        }
        // Only the first char is examined. An ASCII letter is upper-cased ("bob" gives "B"); a
        // Chinese character gives the first letter of its pinyin from the Pinyin helper; digits,
        // symbols and other characters give "#", as does blank input.
        char names = displayName.toCharArray()[0];
        if (String.valueOf(names).matches(firstStr)) {
            return String.valueOf(names).toUpperCase();
        } else if (Pinyin.isChinese(names)) {
            return Pinyin.toPinyin(names).substring(0, 1);
        } else {
            return "#";
        }

    }

    /**
     * 联系人详情编辑按钮的配置值
     *
     * @return
     */
    public static Integer hideUserEditor() {
        // Returns the raw Integer, and null when unset or unreadable, so callers must handle null
        // themselves.
        Integer hint = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getHide_user_editor() != null) {
                    hint = phoneConfig.getHide_user_editor();
                }
            }
        } catch (Exception e) {

        }
        return hint;
    }

    /**
     * 是否隐藏时间线
     * 默认0
     *
     * @return
     */
    public static boolean hiddenTimeline() {
        boolean hint = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Hide_timeline is 1; the default 0 shows the timeline.
                if (phoneConfig.getHide_timeline() != null && phoneConfig.getHide_timeline() == 1) {
                    hint = true;
                }
            }
        } catch (Exception e) {

        }
        return hint;
    }

    /**
     * 是否隐藏编辑客户
     * 默认0
     *
     * @return
     */
    public static boolean hiddenEditCustomer() {
        boolean editCustomer = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when EditCustomer is 1.
                if (phoneConfig.getEditCustomer() != null && phoneConfig.getEditCustomer() == 1) {
                    editCustomer = true;
                }
            }
        } catch (Exception e) {

        }
        return editCustomer;
    }


    /**
     * 隐藏编辑按钮
     * 编辑权限为0时隐藏
     *
     * @return
     */
    public static boolean hiddenEditBtn() {
        boolean editCustomer = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Inverted sense: true (hide the button) only when CustomerEditPermission is
                // exactly 0; null or a missing config keeps the button.
                if (phoneConfig.getCustomerEditPermission() != null && phoneConfig.getCustomerEditPermission() == 0) {
                    editCustomer = true;
                }
            }
        } catch (Exception e) {

        }
        return editCustomer;
    }

    /**
     * 是否展示呼出按钮
     *
     * @return
     */
    public static boolean showRongCall() {
        // In the bank build the server flag and the locally cached isShowSwitch must both allow
        // the call button; other builds use only the server flag.
        if (RequestConfig.isNshBank) {
            return showRongHiddenCall() && isShowSwitch();
        } else {
            return showRongHiddenCall();
        }

    }

    /**
     * 呼出按钮是否展示
     * 配置存在且不为1时展示
     *
     * @return
     */
    public static boolean showRongHiddenCall() {
        boolean editCustomer = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // True only when the config exists and RONG_YING_CALL_HIDDEN is non-null and not 1.
            // For example 0 gives true, 1 gives false, and null or a missing config also gives
            // false through the assignment below.
            if (phoneConfig != null && phoneConfig.getRONG_YING_CALL_HIDDEN() != null && phoneConfig.getRONG_YING_CALL_HIDDEN() != 1) {
                return editCustomer;
            }
            editCustomer = false;
        } catch (Exception e) {

        }
        return editCustomer;
    }

    /*判断呼出开关状态*/
    public static boolean isShowSwitch() {
        // Cached flag; only a stored 1 means the call switch is on.
        int isShowSwicth = (int) SPUtils.getCache(YunApp.mContext, "isShowSwitch", 0);
        return isShowSwicth == 1;
    }

    /**
     * 为1时隐藏AXB呼叫
     *
     * @return
     */
    public static boolean showAxbCall() {
        // Defaults to true; only AXB_CALL_HIDDEN equal to 1 hides the AXB call.
        boolean editCustomer = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getAXB_CALL_HIDDEN() != null && phoneConfig.getAXB_CALL_HIDDEN() == 1) {
                    editCustomer = false;
                }
            }
        } catch (Exception e) {

        }
        return editCustomer;
    }


    /**
     * 企业微信的统计
     *
     * @return
     */

    public static boolean showStaticsWeChat() {
        boolean show_contact_detail_wechat = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // No null check on the field; any exception while reading it leaves false.
                if (phoneConfig.getWx_statistics_show() == 1) {
                    show_contact_detail_wechat = true;
                }
            }
        } catch (Exception e) {

        }
        return show_contact_detail_wechat;

    }

    public static boolean isShowCallResultWeChat() {
        boolean show_contact_detail_wechat = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when SHOW_ENDCALL_ADD_WX is 1; any exception leaves false.
                if (phoneConfig.getSHOW_ENDCALL_ADD_WX() == 1) {
                    show_contact_detail_wechat = true;
                }
            }
        } catch (Exception e) {

        }
        return show_contact_detail_wechat;

    }


    /**
     * 通话结束界面显示企业微信
     *
     * @return
     */
    public static boolean isShowCallResultQYWeChat() {
        boolean show_contact_detail_wechat = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when SHOW_ENDCALL_ADD_QYWX is 1.
                if (phoneConfig.getSHOW_ENDCALL_ADD_QYWX() == 1) {
                    show_contact_detail_wechat = true;
                }
            }
        } catch (Exception e) {

        }
        return show_contact_detail_wechat;

    }

    /**
     * 客户详情显示企业微信
     *
     * @return
     */
    public static boolean isShowCallDetailQYWeChat() {
        boolean showCallDetailQyWeChat = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when SHOW_CUSTOMERDETAIL_ADD_QYWX is 1.
                if (phoneConfig.getSHOW_CUSTOMERDETAIL_ADD_QYWX() == 1) {
                    showCallDetailQyWeChat = true;
                }
            }
        } catch (Exception e) {

        }
        return showCallDetailQyWeChat;

    }

    /**
     * 是否更新通话记录
     *
     * @return
     */
    public static boolean isUpdateCallLog() {
        boolean update_call_logs = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                String call_records_setting = phoneConfig.getCall_records_setting();
                if (!TextUtils.isEmpty(call_records_setting)) {
                    // The field holds JSON. getInt throws when "switch" is missing or not numeric,
                    // which ends in false. For example {"switch":1} gives true, and {"switch":"1"}
                    // does too because org.json coerces numeric strings.
                    org.json.JSONObject object = new org.json.JSONObject(call_records_setting);
                    Integer nUpdate_call_logs = object.getInt("switch");
                    if (nUpdate_call_logs != null && nUpdate_call_logs == 1) {
                        update_call_logs = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return update_call_logs;
    }

    /**
     * 跟进人显示  1:隐藏
     *
     * @return
     */
    public static boolean isHiddenFollower() {
        boolean nHide_FOLLOWER = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when HIDE_FOLLOWER is 1.
                if (phoneConfig.getHIDE_FOLLOWER() == 1) {
                    nHide_FOLLOWER = true;
                }
            }
        } catch (Exception e) {

        }
        return nHide_FOLLOWER;
    }


    /**
     * 是否私有部署的定制
     *
     * @return
     */
    public static boolean isPriviteSibu() {
        boolean privite = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True for any custom type other than the one fixed value checked here, including
                // an empty type; false only for that value or when the config is missing.
                if (!TextUtils.isEmpty(phoneConfig.getCustomType()) && phoneConfig.getCustomType().equals("yunkecn")) {

                } else {
                    privite = true;
                }
            }
        } catch (Exception e) {

        }
        return privite;

    }

    /**
     * @return 服务地址是否包含 yunkecn
     */
    public static boolean isTeldeTo() {
        // Substring test on the stored server URL; the same shape is used by the three checks
        // below, each with its own marker.
        return GreenDaoUtils.getHttpUrl().contains("yunkecn");
    }

    /**
     * @return 服务地址是否包含 vipkid
     */
    public static boolean isVipKID() {
        return GreenDaoUtils.getHttpUrl().contains("vipkid");
    }

    /**
     * @return 服务地址是否包含 jd
     */
    public static boolean isJD() {
        return GreenDaoUtils.getHttpUrl().contains("jd");
    }

    /**
     * @return 服务地址是否包含 lizihang
     */
    public static boolean isLiZiHang() {
        return GreenDaoUtils.getHttpUrl().contains("lizihang");
    }

    /**
     * @return 是否银行版本
     */
    public static boolean isNSH() {
        // Build-time flag from RequestConfig; no config lookup involved.
        return RequestConfig.isNshBank;
    }


    //是否 hengchang 定制类型
    public static boolean isHeChang() {

        boolean hechang = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when the custom type equals the fixed value exactly.
                if (!TextUtils.isEmpty(phoneConfig.getCustomType()) && phoneConfig.getCustomType().equals("hengchang")) {
                    hechang = true;
                }
            }
        } catch (Exception e) {

        }
        return hechang;
    }

    /**
     * 是否限制第三方呼叫
     *
     * @return true  限制  false不限制
     */
    public static boolean isThirdCallLimit() {

        boolean share = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (!TextUtils.isEmpty(phoneConfig.getThird_call_limit())) {
                    // The field is a string here, so only the exact text "1" means the limit is
                    // on.
                    if (phoneConfig.getThird_call_limit().equals("1")) {
                        share = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return share;
    }


    /**
     * 时间段防封号
     *
     * @return
     */
    public static boolean isFenghao() {
        String setting = preventCheckTimeSetting();
        if (!TextUtils.isEmpty(setting)) {
            // The setting is JSON parsed by GsonUtils into PreventCheckTimeSetting. Only config
            // "1" applies the time window from belongCalendar; an unset setting or any other
            // config gives false.
            PreventCheckTimeSetting timeSetting = GsonUtils.object(setting, PreventCheckTimeSetting.class);
            if (!TextUtils.isEmpty(timeSetting.getConfig())) {
                if (timeSetting.getConfig().equals("1")) {
                    return PhoneUtil.belongCalendar(timeSetting.getStart(), timeSetting.getEnd());
                }
            }
        }
        return false;
    }


    /**
     * 判断时间是否在时间段内
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean belongCalendar(String start, String end) {
        boolean flag = false;
        try {
            // 当前时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            // Formatting then re-parsing with "HH:mm:ss" strips the date, so now, start, end and
            // the three reference times all fall on the same default date and compare by time of
            // day only, to the second.
            Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            Calendar now = Calendar.getInstance();
            now.setTime(date);
            //获取当前时间设定的开始和结束
            Date startDate = simpleDateFormat.parse(start);
            Calendar start2Calendar = Calendar.getInstance();
            start2Calendar.setTime(startDate);
            Date endDate = simpleDateFormat.parse(end);
            Calendar end2Calendar = Calendar.getInstance();
            end2Calendar.setTime(endDate);
            //今天的23:59:59
            Date tDate = simpleDateFormat.parse("23:59:59");
            Calendar endOfDay = Calendar.getInstance();
            endOfDay.setTime(tDate);

            //今天的零点
            Date toDate = simpleDateFormat.parse("00:00:00");
            Calendar startOfDay = Calendar.getInstance();
            startOfDay.setTime(toDate);

            //今天的12：00
            Date NoonDate = simpleDateFormat.parse("12:00:00");
            Calendar NoonCalendar = Calendar.getInstance();
            NoonCalendar.setTime(NoonDate);
            /**
             * 开始和结束时间都在12：00之前时，
             * 若开始时间不早于结束时间，则按跨零点处理
             */
            if (start2Calendar.before(NoonCalendar) && end2Calendar.before(NoonCalendar)) {
                if (start2Calendar.before(end2Calendar)) {
                    if (now.after(start2Calendar) && now.before(end2Calendar)) {
                        flag = true;
                    }
                } else {
                    if ((now.after(start2Calendar) && now.before(endOfDay))
                            ||
                            (now.after(startOfDay) && now.before(end2Calendar))) {
                        flag = true;
                    }
                }
            } else {
                // Every other combination is a plain same-day window: true only strictly between
                // start and end.
                if (now.after(start2Calendar) && now.before(end2Calendar)) {
                    flag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    //是否关闭短信
    public static boolean isBlockMessage() {

        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Black_message is 1; any exception leaves false.
                if (phoneConfig.getBlack_message() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /*
     * 是否隐藏号码
     * @return true 隐藏  false或者null   不隐藏
     */
    public static boolean hiddenNumber() {
        boolean hide_phone = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Hide_phone is 1. getDecodeNumber requires this together with
                // isDeepHiddenNumber.
                if (phoneConfig.getHide_phone() != null && phoneConfig.getHide_phone() == 1) {
                    hide_phone = true;
                }
            }
        } catch (Exception e) {

        }
        return hide_phone;
    }

    /**
     * 是否展示陌生电话
     *
     * @return 1 0
     */
    public static boolean showMosheng() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // String field: only the exact text "1" shows unknown numbers.
                if (phoneConfig.getStrange_show() != null && phoneConfig.getStrange_show().equals("1")) {
                    isShow = true;
                }
            }
        } catch (Exception e) {

        }
        return isShow;
    }

    /**
     * 通讯录中的电话是否隐藏
     */

    public static boolean userbook_hide_phone() {
        boolean userbook_hide_phone = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Userbook_hide_phone is 1.
                if (phoneConfig.getUserbook_hide_phone() != null && phoneConfig.getUserbook_hide_phone() == 1) {
                    userbook_hide_phone = true;
                }
            }
        } catch (Exception e) {

        }
        return userbook_hide_phone;
    }

    /**
     * 禁止同步系统联系人
     *
     * @return 0 允许  1 不允许
     */
    public static boolean isForbidSyncSystemContacts() {

        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when the field is 1; the default 0 allows syncing.
                if (phoneConfig.getForbit_sysc_system_contacts() != null && phoneConfig.getForbit_sysc_system_contacts() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 是否有删除客户的权限
     *
     * @return 0表示没有，1表示有
     */
    public static boolean hasDeleteCustomerAuth() {

        // Defaults to true; only an explicit 0 removes the delete right, so a missing config or a
        // null field keeps it.
        boolean hasDeleteCustomerAuth = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getHasDeleteCustomerAuth() != null && phoneConfig.getHasDeleteCustomerAuth() == 0) {
                    hasDeleteCustomerAuth = false;
                }
            }
        } catch (Exception e) {

        }
        return hasDeleteCustomerAuth;
    }

    /**
     * 删除客户是否有权限
     *
     * @return  0表示都展示    1:展示导出，修改跟进人; 2:展示导出，修改跟进人，删除
     */
    public static boolean sensitiveActionShow() {

        // Defaults to true and turns false only for the value 2; values 0 and 1 both keep it true.
        boolean sensitiveAction = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getSensitiveAction() != null && phoneConfig.getSensitiveAction() == 2) {
                    sensitiveAction = false;
                }
            }
        } catch (Exception e) {

        }
        return sensitiveAction;
    }


    /**
     * 不处理系统联系人
     *
     * @return 0 处理  1 不处理
     */
    public static boolean isDont_handle_sys_contacts() {

        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when the field is 1.
                if (phoneConfig.getDont_handle_sys_contacts() != null && phoneConfig.getDont_handle_sys_contacts() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * 深度隐藏
     *
     * @return true 是  否则不是
     */
    public static boolean isDeepHiddenNumber() {
        boolean deep_hide = false;
        // Unlike the switches around it there is no try block, so an exception from the config
        // query reaches the caller; getDecodeNumber wraps its call in its own catch.
        PhoneConfig phoneConfig = getPhoneConfig();
        if (phoneConfig != null) {//需要做个空的判断
            if (phoneConfig.getDeep_hide() != null && phoneConfig.getDeep_hide() == 1) {
                deep_hide = true;
            }
        }
        return deep_hide;


    }

    public static String preventCheckTimeSetting() {
        String prevent_check_time_setting = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Returns the raw JSON text or null; isFenghao is the method here that parses it.
                if (!TextUtils.isEmpty(phoneConfig.getPrevent_check_time_setting())) {
                    prevent_check_time_setting = phoneConfig.getPrevent_check_time_setting();
                }
            }
        } catch (Exception e) {

        }
        return prevent_check_time_setting;
    }


    /**
     * 获取SIM卡的ICCI卡号
     *
     * @return
     */
    public static String getSimIccid() {
        Context context = YunApp.mContext;
        TelephonyManager telephonyManager;
        try {
            telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if (telephonyManager != null) {
                // Returns the serial only when the SIM is READY. Otherwise it returns fixed
                // explanatory messages in place of an ICCID, and null when reading throws.
                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    String simSerialNumber = telephonyManager.getSimSerialNumber();
                    return simSerialNumber;
                } else {
                    return "SIM卡未准备就绪";
                }
            } else {
                return "无法获取TelephonyManager";
            }
        } catch (Exception e) {
            return null;
        }
    }

    //是否显示详情中的微信
    public static boolean isShowDetailWeChat() {
        boolean showDetailWeChat = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when SHOW_CUSTOMERDETAIL_ADD_WX is 1.
                if (phoneConfig.getSHOW_CUSTOMERDETAIL_ADD_WX() == 1) {
                    showDetailWeChat = true;
                }
            }
        } catch (Exception e) {
        }
        return showDetailWeChat;
    }

    /**
     * 判断是否有定制化
     *
     * @return
     */
    public static boolean isCustomerConfig() {
        boolean re = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // There is no null check on the config, so a missing config throws here and ends in
            // false. The customer_report JSON must carry config "1" for true.
            if (!TextUtils.isEmpty(phoneConfig.getCustomer_report())) {
                Customerreport customerreport = GsonUtils.object(phoneConfig.getCustomer_report(), Customerreport.class);
                if (!TextUtils.isEmpty(customerreport.getConfig())) {
                    if (customerreport.getConfig().equals("1")) {
                        re = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return re;
    }

    /**
     * 判断是否隐藏公司名称
     *
     * @return
     */
    public static boolean ishideCompanyName() {
        boolean re = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // Same customer_report JSON as isCustomerConfig; hideCompanyName "1" gives true.
            if (!TextUtils.isEmpty(phoneConfig.getCustomer_report())) {
                Customerreport customerreport = GsonUtils.object(phoneConfig.getCustomer_report(), Customerreport.class);
                if (!TextUtils.isEmpty(customerreport.getHideCompanyName())) {
                    if (customerreport.getHideCompanyName().equals("1")) {
                        re = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return re;
    }


    /**
     * 返回当前登陆的userid，最多取前19位
     *
     * @return
     */
    public static String getRandomString() {
        // No randomness is involved: the result is the login user id cut to its first 19
        // characters, or "" when no user is stored.
        String userId = GreenDaoUtils.getLoginUserId();
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(userId)) {
            buffer.append(userId.length() > 19 ? userId.substring(0, 19) : userId);
        }
        return buffer.toString();
    }


    /**
     * 获取iccId，取不到时用userid代替
     *
     * @return
     */
    private static String iccid1 = getRandomString();
    /**
     * Like iccid1 above, this is computed once when the class is initialised, so both hold the
     * user id from that moment; a later login does not change them.
     */
    private static String iccid2 = getRandomString();

    public static String getICCID() {
        String iccId = "";
        String cardId = "";
        try {
            // The SubscriptionManager path is taken only on API 24 and above; older devices go
            // straight to the user-id fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SubscriptionManager manager = SubscriptionManager.from(YunApp.mContext);
                List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
                Log.e("dddd", "" + activeSubscriptionInfoList);
                if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                    // Uses the first active subscription. A 20-character ICCID is cut to 19
                    // characters. The card id is read only on API 29 and above and otherwise stays
                    // "".
                    SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(0);
                    iccId = subscriptionInfo.getIccId();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cardId = subscriptionInfo.getCardId() + "";
                    }
                    if (iccId.length() == 20) {//如果是20位的 去掉最后一位
                        iccId = iccId.substring(0, iccId.length() - 1);
                    }
                }
            }
        } catch (SecurityException e) {
            TeldeToLog.e("获取iCCId" + e.getMessage());
        }
        // Fallback when no ICCID was read: for example user id "12345" with card id 0 gives
        // "123450", and below API 29 just "12345".
        if (TextUtils.isEmpty(iccId)) {
            iccId = iccid1 + cardId;
        }
        return iccId;
    }

    //第二张卡
    public static String getICCID2() {
        String iccId = "";
        String cardId2 = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SubscriptionManager manager = SubscriptionManager.from(YunApp.mContext);
                List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
                // Needs at least two active subscriptions and uses list index 1; otherwise it
                // falls back to iccid2 plus the card id, which is "" unless a second subscription
                // was found.
                if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 1) {
                    SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(1);
                    iccId = subscriptionInfo.getIccId();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cardId2 = subscriptionInfo.getCardId() + "";
                    }
                    if (iccId.length() == 20) {//如果是20位的 去掉最后一位
                        iccId = iccId.substring(0, iccId.length() - 1);
                    }
                }
            }
        } catch (SecurityException e) {
            TeldeToLog.e("获取iCCId2 " + e.getMessage());
        }
        if (TextUtils.isEmpty(iccId)) {
            iccId = iccid2 + cardId2;
        }
        return iccId;
    }

    /**
     * 获取缓存的号码和卡片
     *
     * @return
     */
    public static String getYongYouICCID() {
        // Both values are read from the cache only; isYongYou treats a non-empty
        // "yongyousimphone1" as the deciding condition.
        return SPUtils.getCache(YunApp.mContext, "yongyousimiccid", "");
    }

    public static String getYongYouPhone() {
        return SPUtils.getCache(YunApp.mContext, "yongyousimphone1", "");
    }

    /**
     * 按渠道名或公司名判断是否隐藏
     *
     * @return
     */
    public static boolean isHiddenWeiXiaoXZhu() {
        // True when the global channel name contains one fixed text or the company name equals
        // another; both are read from AppGlobalVariable, not from PhoneConfig.
        return ((!TextUtils.isEmpty(AppGlobalVariable.channelName) && AppGlobalVariable.channelName.contains("维客易")) ||
                (!TextUtils.isEmpty(AppGlobalVariable.name) && AppGlobalVariable.name.equals("徐州奥远")));
    }


    public static boolean isYongYou() {
        boolean isYongYou = false;
        // Matching the channel or company marker is not enough on its own: a cached phone number
        // from getYongYouPhone must also be present.
        boolean isCompanyYonyou = ((!TextUtils.isEmpty(AppGlobalVariable.channelName) && AppGlobalVariable.channelName.contains("用友通信"))
                || (!TextUtils.isEmpty(AppGlobalVariable.name) && AppGlobalVariable.name.equals("用友")));
        if (isCompanyYonyou) {
            isYongYou = !TextUtils.isEmpty(getYongYouPhone());
        }
        return isYongYou;


    }

    /**
     * 用户是否不可以手机号注册账号
     *
     * @return
     */
    public static boolean isUnRegister() {
        boolean isUnRegistered = false;
        try {
            ChannlInfo channelInfo = CacheManager.getChannelInfo();
            if (channelInfo != null && channelInfo.getData() != null) {
                if (!TextUtils.isEmpty(channelInfo.getData().getUsePhoneRegist())) {
                    // Reads the cached channel info; only the exact text "0" for getUsePhoneRegist
                    // means phone registration is disabled.
                    if (channelInfo.getData().getUsePhoneRegist().equals("0")) {
                        isUnRegistered = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return isUnRegistered;
    }

    /**
     * 挂断控制开关
     *
     * @return
     */
    public static boolean isDongYun() {
        boolean hang_up_control_switch_dong_an = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Hangup_control_switch_dong_an is 1.
                if (phoneConfig.getHangup_control_switch_dong_an() != null && phoneConfig.getHangup_control_switch_dong_an() == 1) {
                    hang_up_control_switch_dong_an = true;
                }
            }
        } catch (Exception e) {

        }
        return hang_up_control_switch_dong_an;
    }

    /**
     * 包月号码开关
     *
     * @return
     */
    public static boolean isDongYhaoma() {
        boolean isDongYhaoMa = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Dong_yun_monthly_rate is 1.
                if (phoneConfig.getDong_yun_monthly_rate() != null && phoneConfig.getDong_yun_monthly_rate() == 1) {
                    isDongYhaoMa = true;
                }
            }
        } catch (Exception e) {

        }
        return isDongYhaoMa;
    }

    /**
     * 是否隐藏拨号盘
     *
     * @return
     */
    public static boolean isDiaIpadHidden() {
        boolean dialpad_hide = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Dialpad_hide is 1.
                if (phoneConfig.getDialpad_hide() != null && phoneConfig.getDialpad_hide() == 1) {
                    dialpad_hide = true;
                }
            }
        } catch (Exception e) {

        }
        return dialpad_hide;
    }

    /**
     * 号码盘隐藏
     *
     * @return
     */
    public static boolean isBoHaoPanHidden() {
        boolean isBoHaoPanHidden = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Hide_teldeto_dialer is 1.
                if (phoneConfig.getHide_teldeto_dialer() != null && phoneConfig.getHide_teldeto_dialer() == 1) {
                    isBoHaoPanHidden = true;
                }
            }
        } catch (Exception e) {

        }
        return isBoHaoPanHidden;
    }

    /***
     * 是否是SIP呼叫
     *
     * @return true  是  false  不是
     */

    public static boolean isNeedSipCall() {
        // A non-empty SIP account from SipUtils is the only condition.
        if (TextUtils.isEmpty(SipUtils.getSipAcount())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * SIP 呼叫模式
     *
     * @return 模式为2时返回false，否则为udp
     */
    public static boolean isSipUDP() {
        boolean SIP_CALL_MODE = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // Defaults to true (UDP); only mode 2 gives false, and any other value, null or a
                // missing config keeps true.
                if (phoneConfig.getSIP_CALL_MODE() != null && phoneConfig.getSIP_CALL_MODE() == 2) {
                    SIP_CALL_MODE = false;
                }
            }
        } catch (Exception e) {

        }
        return SIP_CALL_MODE;
    }


    /**
     * 是否展示 SIP 呼叫
     *
     * @return 0 sip呼出  1 拨出
     */
    public static boolean isSipCallShow() {
        boolean sipCallShow = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Inverted: true only when Yunken_phone is 0; 1, null or a missing config gives
                // false.
                if (phoneConfig.getYunken_phone() != null && phoneConfig.getYunken_phone() == 0) {
                    sipCallShow = true;
                }
            }
        } catch (Exception e) {

        }
        return sipCallShow;
    }

    //隐藏工作台
    public static boolean hiddenWorkBench() {
        boolean hiddenWorkBench = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Hideworkbench is 1; it also stops getLatitudeAndLongitude from
                // starting location.
                if (phoneConfig.getHideworkbench() != null && phoneConfig.getHideworkbench() == 1) {
                    hiddenWorkBench = true;
                }
            }
        } catch (Exception e) {
        }
        return hiddenWorkBench;
    }


    /**
     * 是否是新版
     *
     * @return
     */
    public static boolean getVersion173() {
        // True when the companion package is installed with a version code above 195; getIMEI then
        // skips the TelephonyManager read.
        return PhoneUtil.isMiuiPhone() && PhoneUtil.getAppVersionCode("com.teldeto.enterprisep.miui") > 195;

    }


    public static boolean isOssUploadCallRecord() {
        boolean callUpload = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getCALL_RECORD_UPLOAD_WAY() != null) {//等于2  则是后台上传
                    // Needs both upload way 2 and the companion package; either alone gives false.
                    if (phoneConfig.getCALL_RECORD_UPLOAD_WAY() == 2 && PhoneUtil.isMiuiPhone()) {
                        callUpload = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return callUpload;
    }

    /**
     * 电子围栏配置
     *
     * @return
     */

    public static String getCircle_fence_setting() {
        String circle_fence_setting = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Returns the raw fence JSON or null.
                if (!TextUtils.isEmpty(phoneConfig.getCircle_fence_setting())) {//不等于空，就展示值
                    circle_fence_setting = phoneConfig.getCircle_fence_setting();
                }
            }
        } catch (Exception e) {
        }
        return circle_fence_setting;
    }

    /**
     * 是否是小宝
     *
     * @return
     */

    public static boolean isXiaoBao() {
        // Any non-empty cached "xiaobao" value counts.
        String xiaobao = SPUtils.getCache(YunApp.mContext, "xiaobao", "");
        if (!TextUtils.isEmpty(xiaobao)) {
            return true;
        }
        return false;
    }


    /**
     * 修改用户名获取
     * 0隐藏，1展示，默认展示
     *
     * @return
     */

    public static boolean isUserNameEditPermission() {
        boolean isUserNameEditPermission = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Defaults to true; only an explicit 0 hides name editing.
                if (phoneConfig.getUserNameEditPermission() != null) {//不等于空，就展示值
                    if (phoneConfig.getUserNameEditPermission() == 0) {
                        isUserNameEditPermission = false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isUserNameEditPermission;
    }


    /**
     * 修改用户性别获取
     * 0隐藏，1展示，默认展示
     *
     * @return
     */

    public static boolean isUserSexEditPermission() {
        boolean isUserSexEditPermission = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Defaults to true; only an explicit 0 hides gender editing.
                if (phoneConfig.getUserSexEditPermission() != null) {//不等于空，就展示值
                    if (phoneConfig.getUserSexEditPermission() == 0) {
                        isUserSexEditPermission = false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isUserSexEditPermission;
    }


    /**
     * 获取 subscriptionId 与卡槽的对应关系
     *
     * @return 获取双卡信息
     */
    public static Map<Integer, Integer> getSimInfo() {

        Context context = YunApp.mContext;

        Map<Integer, Integer> allSimInfo = new HashMap<>();

        try {
            // Maps each active subscription id to its slot index. For example ids 3 and 5 in slots
            // 0 and 1 give {3=0, 5=1}. A null or empty list, or any exception such as a missing
            // permission, returns an empty map.
            SubscriptionManager manager = SubscriptionManager.from(context);
            List<SubscriptionInfo> all = manager.getActiveSubscriptionInfoList();
            if (all != null && all.size() > 0) {
                for (SubscriptionInfo subInfo : all) {
                    int phoneId = subInfo.getSubscriptionId();
                    int slotIdx = subInfo.getSimSlotIndex();
                    allSimInfo.put(phoneId, slotIdx);
                }
            }
        } catch (Exception ex) {
            TeldeToLog.e("获取 sim 卡信息失败" + ex.getMessage());
            return allSimInfo;
        }
        return allSimInfo;
    }

    //------------------- 百度定位相关---
    private static LocationClient mLocationClient = null;

    public void getLatitudeAndLongitude() {
        try {
            // Skipped entirely when the workbench is hidden. release() stops any client left from
            // an earlier call before the static field is replaced, then the new client starts with
            // this instance's listener.
            if (!hiddenWorkBench()) {
                if (myListener == null) {
                    myListener = new MyLocationListenner();
                }
                release();
                // getPhoneLocationClient can return null; the register call then throws and the
                // catch below only logs it.
                mLocationClient = getPhoneLocationClient();
                mLocationClient.registerLocationListener(myListener);
                mLocationClient.start();
            }
        } catch (Exception e) {
            TeldeToLog.e("getLatitudeAndLongitude -- " + e.getMessage());
        }
    }

    public static LocationClient getPhoneLocationClient() {
        LocationClient mLocationClient;
        try {
            // -----------location config ------------
            mLocationClient = new LocationClient(YunApp.mContext);
            // A scan span of 0 asks for a single fix, and the listener stops the client after the
            // first good result. bd09ll coordinates, address, location description and POI list
            // are all requested.
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);// 设置是否需要地址描述
            option.setNeedDeviceDirect(false);// 设置是否需要设备方向结果
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果
            option.SetIgnoreCacheException(false);
            option.setOpenGps(true);// 设置是否开启Gps定位
            option.setIsNeedAltitude(false);// 设置定位时是否需要海拔信息
            option.setOpenAutoNotifyMode();
            option.setOpenAutoNotifyMode(3000, 1, 1);
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            mLocationClient = null;
            Log.e("定位服务", e.getMessage());
        }
        Log.e("定位服务", mLocationClient + "");
        return mLocationClient;
    }

    /**
     * Created on first use by getLatitudeAndLongitude and shared by register and unregister calls
     * on this instance.
     */
    private MyLocationListenner myListener = null;

    class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Latitude and longitude must both exceed 1. The 0.0 values reported without a fix,
            // and any position with either value at 1 or below, reset the shared coordinates to
            // 0.0.
            if (location != null && location.getLatitude() > 1 && location.getLongitude() > 1) {
                APPConfig.LATITUDE = location.getLatitude();
                APPConfig.LONGITUDE = location.getLongitude();
                YunApp.yonghuweizhi = location.getAddrStr();
                APPConfig.gpsAccuracy = location.getRadius();
                TeldeToLog.e("百度定位成功 : " + YunApp.yonghuweizhi + ", "
                        + APPConfig.LATITUDE + "," + APPConfig.LONGITUDE + "," + APPConfig.gpsAccuracy);
                // Posted only after APPConfig and YunApp are updated, so subscribers read the new
                // values.
                EventBus.getDefault().post(new GPSLocationEvent());
                mLocationClient.stop();
            } else {
                APPConfig.LATITUDE = 0.0;
                APPConfig.LONGITUDE = 0.0;
            }
            // Runs after every callback. On success the client is already stopped, so the
            // isStarted guard skips it; on failure it stops the client and unregisters the
            // listener, ending the attempt.
            release();
        }
    }

    public void release() {
        // Does nothing when the static client is null or not started; it unregisters this
        // instance's listener, which must be the one that was registered.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    public String getPackageName() {
        Context context = YunApp.mContext;
        return context.getPackageName();
    }


    public boolean isTwoIMEI() {

        TelephonyManager tm = (TelephonyManager) YunApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        boolean isTwoIMEI = false;
        // Below API 26 getImei does not exist, so the result is always false there. Otherwise both
        // slots must report a non-empty IMEI.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {//小于sdk26，无法判断双卡
            String imei1 = tm.getImei(0);
            String imei2 = tm.getImei(1);
            if (!TextUtils.isEmpty(imei2) && !TextUtils.isEmpty(imei1)) {
                isTwoIMEI = true;
            }
        }
        return isTwoIMEI;

    }


    /**
     * 打印手机可用空间
     *
     * @return
     */
    public static String getFormatFileSize() {
        //SD卡空间
        File file_sd = Environment.getExternalStorageDirectory();//获取SD卡目录
        //拿到文件系统
        StatFs statFs = new StatFs(file_sd.getAbsolutePath());
        // Prints the free space of external storage and of the data partition to standard output
        // and always returns "". The block counts are multiplied as long values, so large volumes
        // do not overflow.
        long count_long = statFs.getAvailableBlocks();//获取空闲数目

        long block = statFs.getBlockSize();//获取block的SIZE

        long total = count_long * block;
        System.out.println("sd卡可用空间:" + Formatter.formatFileSize(YunApp.mContext, total));

        //统计手机内部空间
        File file_data = Environment.getDataDirectory();

        StatFs statFs2 = new StatFs(file_data.getPath());

        long block_size = statFs2.getBlockSize();
        long block_count = statFs2.getAvailableBlocks();//获取空闲数目

        long phonenum = block_count * block_size;//空闲容量
        System.out.println("手机内部空间:" + Formatter.formatFileSize(YunApp.mContext, phonenum));

        return "";
    }


    /**
     * 是否显示关联联系人
     */
    public static boolean showGuanlianType() {
        boolean showGuanlianType = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // String field: only the exact text "1" shows related contacts.
                if (!TextUtils.isEmpty(phoneConfig.getOpenRelationContacts())) {
                    if (phoneConfig.getOpenRelationContacts().equals("1")) {
                        showGuanlianType = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return showGuanlianType;
    }


    /**
     * 隐藏公司同行
     * @return
     */
    public static boolean hiddenCompany() {
        boolean hiddenCompany = false;
        try {
            String hidden = SPUtils.getCache(YunApp.mContext, "hiddenComNum", "");
            // Cached flag; only the exact text "hidden" hides colleagues.
            if (hidden.equals("hidden")) {
                hiddenCompany = true;
            }
        } catch (Exception e) {
        }
        return hiddenCompany;
    }


    /**
     * 是否是小米或维图手机
     */

    public static boolean isMiuiOrWeiTuPhone() {
        return isMiuiPhone() || isVetuPhone();
    }

    /**
     * 是否有miui的app
     *
     * @return
     */
    public static boolean isMiuiPhone() {
        // Any installed version of the companion package counts; each call repeats the
        // PackageManager lookup.
        int version = getAppVersionCode("com.teldeto.enterprisep.miui");//小米app
        return version != 0;
    }

    /**
     * 是否原生app
     *
     * @return
     */
    public static boolean isWorkPhone() {
        // True for any of the four device families; isWithoutApp below is the same list without
        // isApp.
        return (isMiuiPhone() || isApp()||isAnRuan()||isOppoOrVivoPhone());
    }

    /**
     * @return 免App的自带方案
     */
    public static boolean isWithoutApp() {
        return isMiuiPhone()||isAnRuan()||isOppoOrVivoPhone();
    }

    /**
     * @return 自带手机
     */
    public static boolean isTeldetoPhone() {
        // The companion-app and other device families exclude this case first. Only then are the
        // lower-cased display build string and device name checked against a few fixed markers,
        // and any match gives true.
        if (isMiuiPhone() || isApp() || isMiuiOrWeiTuPhone()||isAnRuan()) {
            return false;
        } else {
            String versionInfo = PhoneUtil.getBuildVersion().toLowerCase();
            TeldeToLog.e("打印下系统的版本号"+versionInfo);
            if (!TextUtils.isEmpty(versionInfo) &&
                    (versionInfo.contains("teldeto") || versionInfo.contains("vipkid") || versionInfo.contains("tojoy")||
                            versionInfo.contains("tjoy")||versionInfo.contains("olympus")||Build.DEVICE.toLowerCase().contains("olympus")
                    )){
                return true;
            }else{
                return false;
            }
        }
    }

    public static boolean isApp() {
        return RequestConfig.isApp;
    }

    public static boolean isYunhu() {
        Context context = YunApp.mContext;
        String pkg = context.getPackageName();
        // Substring test on this app's own package name.
        return pkg.contains("yunhu");
    }

    /**
     * 安软的 app
     *
     * @return
     */
    public static boolean isAnRuan() {
        return RequestConfig.isEmm;
    }

    /**
     * 判断是否为vivo系统
     */
    public static boolean isVivo() {
        return check("VIVO");
    }

    public static String getProp(String propName) {
        BufferedReader reader = null;
        try {
            // Runs the getprop shell command and returns only the first line of its output; null
            // when the process cannot be started or read.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException ex) {
            Log.e("vivo", "Unable to read prop " + propName, ex);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static boolean check(String cpu) {
        // The first call fixes sName for the whole process: when the OS version property is
        // non-empty sName becomes "VIVO", otherwise the upper-cased manufacturer. For example
        // manufacturer "acme" gives "ACME", and check("ACME") is true.
        if (sName != null) {
            return sName.equals(cpu);
        }
        sVersion = getProp("ro.vivo.os.version");
        if (!TextUtils.isEmpty(sVersion)) {
            sName = "VIVO";
        } else {
            sVersion = "unknown";
            sName = Build.MANUFACTURER.toUpperCase();
        }
        return sName.equals(cpu);
    }

    /**
     * 是否是维图手机
     */

    public static boolean isVetuPhone() {
        // Case-insensitive marker match on either the display build string or the device name.
        String versionInfo = PhoneUtil.getBuildVersion().toLowerCase();
        String device = Build.DEVICE.toLowerCase();
        return (versionInfo.contains("olympus") || device.contains("olympus"));
    }

    /***
     * 可以展示重复客户
     *
     * @return
     */

    public static boolean isCustomerRepeat() {

        boolean isCustomerRepeat = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();

            if (phoneConfig != null) {//需要做个空的判断
                // True only when Customer_repeat is 1; Customer_not_allow_add_editor depends on
                // this being false.
                if (phoneConfig.getCustomer_repeat() != null) {
                    if (phoneConfig.getCustomer_repeat() == 1) {//显示返回
                        isCustomerRepeat = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return isCustomerRepeat;
    }


    /**
     * 是否隐藏微信文本
     * 0  默认显示  2表示隐藏
     *
     * @return
     */
    public static boolean isHiddenWeChatText() {
        boolean SHOW_WECHAT_TEXT = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // Only 2 hides the text; 0, 1, null and a missing config all keep it shown.
                if (phoneConfig.getSHOW_WECHAT_TEXT() != null && phoneConfig.getSHOW_WECHAT_TEXT() == 2) {
                    SHOW_WECHAT_TEXT = true;
                }
            }
        } catch (Exception e) {

        }
        return SHOW_WECHAT_TEXT;
    }

    /**
     * 是否是回拨
     *
     * @param s
     * @return
     */
    public static boolean isStart9(String s) {
        // Matches the format produced by getPhoneFrom9: "9" followed by 13 digits, 14 characters
        // in all.
        return !TextUtils.isEmpty(s) && (s.startsWith("9") && s.length() == 14);
    }

    /**
     * 获取9+13位数字
     *
     * @return
     */
    public static String getPhoneFrom9() {
        Random random = new Random();
        // A random 0–9 is added to the millisecond clock before concatenation. For example
        // 1234567890123 plus 7 gives "91234567890130"; a 13-digit clock value keeps the result at
        // the 14 characters isStart9 expects.
        int randomDigit = random.nextInt(10);
        return "9" + (System.currentTimeMillis() + randomDigit);
    }

    /**
     * 还原手机号码
     *
     * @param enCode
     * @return
     */
    public static String getOrigineNumber(String enCode) {
        /***
         * 移动手机的深度隐藏
         */
        if (!PhoneUtil.isApp() && !PhoneUtil.isTeldetoPhone()) {
            // Only for builds that are neither the app nor isTeldetoPhone devices. With a live
            // binder the number is decoded remotely; otherwise, or on RemoteException, a reconnect
            // is requested and the input comes back unchanged.
            try {
                //远程调用服务
                if (AidlUtilsManager.iPhoneNumber != null && AidlUtilsManager.iPhoneNumber.asBinder().isBinderAlive()) {
                    if (!TextUtils.isEmpty(enCode)) {
                        enCode = AidlUtilsManager.iPhoneNumber.getOrigineNumber(enCode);
                    }
                } else {
                    TeldeToLog.e("getiPhoneNumber ----初始化失败--- " + AidlUtilsManager.iPhoneNumber);
                    AidlUtilsManager.initConnection();
                }
            } catch (RemoteException e) {
                TeldeToLog.e("getiPhoneNumber ----初始化失败--- " + e.getMessage());
                AidlUtilsManager.initConnection();
            }
        }
        return enCode;
    }

    /**
     * 安卓手机的反向解析的问题
     */

    public static String getDecodeNumber(String number) {
        // Decoding needs both deep hiding and number hiding; otherwise, when the binder is
        // unavailable, or on any exception, the input is returned as given and a reconnect may be
        // requested.
        try {
            /**
             * 只有当深度隐藏并且号码隐藏才需要关心
             */
            if (PhoneUtil.isDeepHiddenNumber() && hiddenNumber()) {
                //远程调用服务
                if (AidlUtilsManager.iPhoneNumber != null && AidlUtilsManager.iPhoneNumber.asBinder().isBinderAlive()) {
                    if (!TextUtils.isEmpty(number)) {
                        number = AidlUtilsManager.iPhoneNumber.getDecodeNumber(number);
                    }
                } else {
                    AidlUtilsManager.initConnection();
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("getiPhoneNumber ----初始化失败--- " + e.getMessage());
            AidlUtilsManager.initConnection();
        }
        return number;
    }


    /**
     * 时间线隐藏录音地址
     *
     * @return
     */

    public static boolean timeline_hide_call_record_url() {
        boolean isCall = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Timeline_hide_call_record_url is 1.
                if (phoneConfig.getTimeline_hide_call_record_url() != null && phoneConfig.getTimeline_hide_call_record_url() == 1) {
                    isCall = true;
                }
            }
        } catch (Exception e) {

        }
        return isCall;
    }

    /**
     * 通话详情隐藏联系人头部 1 隐藏
     *
     * @return
     */

    public static boolean call_detail_state_grid() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Call_detail_state_grid is 1, which hides the contact header.
                if (phoneConfig.getCall_detail_state_grid() != null && phoneConfig.getCall_detail_state_grid() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }

    /**
     * 开启隐藏主页
     *
     * @return
     */
    public static boolean hide_home_page() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_home_page is 1.
                if (phoneConfig.getHide_home_page() != null && phoneConfig.getHide_home_page() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }

    /**
     * 隐藏客户界面
     *
     * @return
     */
    public static boolean hide_customer_page() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_customer_page is 1.
                if (phoneConfig.getHide_customer_page() != null && phoneConfig.getHide_customer_page() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }

    /**
     * 隐藏拨号界面
     *
     * @return
     */
    public static boolean hide_work_dialer() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_work_dialer is 1.
                if (phoneConfig.getHide_work_dialer() != null && phoneConfig.getHide_work_dialer() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }


    /**
     * 隐藏应用界面
     *
     * @return
     */
    public static boolean hide_app_page() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_app_page is 1.
                if (phoneConfig.getHide_app_page() != null && phoneConfig.getHide_app_page() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }


    /**
     * 隐藏我的界面
     *
     * @return
     */
    public static boolean hide_mine_page() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_mine_page is 1.
                if (phoneConfig.getHide_mine_page() != null && phoneConfig.getHide_mine_page() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }


    /**
     * 隐藏客户详情里面的跟进记录
     *
     * @return
     */
    public static boolean hide_customerdetail_follow() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_customerdetail_follow is 1.
                if (phoneConfig.getHide_customerdetail_follow() != null && phoneConfig.getHide_customerdetail_follow() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }

    /**
     * 隐藏客户详细里面的个人信息
     *
     * @return
     */
    public static boolean hide_customerdetail_persioninfo() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_customerdetail_persioninfo is 1.
                if (phoneConfig.getHide_customerdetail_persioninfo() != null && phoneConfig.getHide_customerdetail_persioninfo() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }

    /**
     * 隐藏客户界面的跟进按钮
     *
     * @return
     */
    public static boolean hide_customerdetail_follow_btn() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_customerdetail_follow_btn is 1.
                if (phoneConfig.getHide_customerdetail_follow_btn() != null && phoneConfig.getHide_customerdetail_follow_btn() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }


    /**
     * 隐藏添加协作人
     *
     * @return
     */
    public static boolean hide_collaborator_add() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_collaborator_add is 1.
                if (phoneConfig.getHide_collaborator_add() != null && phoneConfig.getHide_collaborator_add() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }

    /**
     * 隐藏删除协作人
     *
     * @return
     */
    public static boolean hide_collaborator_del() {
        boolean isShowDetail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_collaborator_del is 1.
                if (phoneConfig.getHide_collaborator_del() != null && phoneConfig.getHide_collaborator_del() == 1) {
                    isShowDetail = true;
                }
            }
        } catch (Exception e) {

        }
        return isShowDetail;
    }

    /**
     * shan_xin 开关
     *
     * @return
     */

    public static boolean shan_xin() {
        boolean shan_xin = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Shan_xin is 1.
                if (phoneConfig.getShan_xin() != null && phoneConfig.getShan_xin() == 1) {
                    shan_xin = true;
                }
            }
        } catch (Exception e) {

        }
        return shan_xin;
    }

    /**
     * 获取上传设备文件的配置
     *
     * @return
     */
    public static String upload_phone_file() {
        String upload_phone_file = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Raw JSON or null; the methods below each call this again and parse it with
                // GsonUtils into UpLoadPhoneFile.
                if (!TextUtils.isEmpty(phoneConfig.getUpload_phone_file())) {
                    upload_phone_file = phoneConfig.getUpload_phone_file();
                }
            }
        } catch (Exception e) {

        }
        return upload_phone_file;
    }


    /**
     * 是否是上传的config
     *
     * @return
     */
    public static boolean isUploadPhotoconfig() {
        boolean isUploadPhotoconfig = false;
        try {
            // upload_phone_file is called twice, so two config queries run. Only config "1"
            // enables upload, and malformed JSON ends in false.
            if (!TextUtils.isEmpty(upload_phone_file())) {
                UpLoadPhoneFile file = GsonUtils.object(upload_phone_file(), UpLoadPhoneFile.class);
                if (!TextUtils.isEmpty(file.getConfig())) {
                    if (file.getConfig().equals("1")) {
                        isUploadPhotoconfig = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return isUploadPhotoconfig;
    }

    /**
     * 返回上传的文件类型
     */
    public static String upload_content() {
        String upload_content = null;
        try {
            if (!TextUtils.isEmpty(upload_phone_file())) {
                UpLoadPhoneFile file = GsonUtils.object(upload_phone_file(), UpLoadPhoneFile.class);
                // Returns the upload_content text or null; isVideo and isPicture test it by
                // substring.
                if (!TextUtils.isEmpty(file.getUpload_content())) {
                    upload_content = file.getUpload_content();
                }
            }
        } catch (Exception e) {

        }
        return upload_content;
    }

    /**
     * 是否是视频
     *
     * @return
     */
    public static boolean isVideo() {
        boolean isVideo = false;
        try {
            if (!TextUtils.isEmpty(upload_content())) {
                // Substring test, so a value such as "picture,video" satisfies both this and
                // isPicture.
                if (upload_content().contains("video")) {
                    isVideo = true;
                }
            }
        } catch (Exception e) {

        }
        return isVideo;
    }


    /**
     * 是否是图片
     *
     * @return
     */
    public static boolean isPicture() {
        boolean isPicture = false;
        try {
            if (!TextUtils.isEmpty(upload_content())) {
                // Substring test for "picture"; each call re-reads and re-parses the config.
                if (upload_content().contains("picture")) {
                    isPicture = true;
                }
            }
        } catch (Exception e) {

        }
        return isPicture;
    }

    /**
     * 是否是图片和视频
     *
     * @return
     */
    public static boolean isVideoAndPicture() {
        boolean isBoth = false;
        try {
            // True only when both substrings are present in upload_content.
            if (isPicture() && isVideo()) {
                isBoth = true;
            }
        } catch (Exception e) {

        }
        return isBoth;
    }

    /**
     * 上传的方式
     */
    public static String upload_type() {
        String upload_type = null;
        try {
            if (!TextUtils.isEmpty(upload_phone_file())) {
                UpLoadPhoneFile file = GsonUtils.object(upload_phone_file(), UpLoadPhoneFile.class);
                // Returns the upload_type text or null; isWifi and is4g test it by substring.
                if (!TextUtils.isEmpty(file.getUpload_type())) {
                    upload_type = file.getUpload_type();
                }
            }
        } catch (Exception e) {

        }
        return upload_type;
    }

    /**
     * 是否是wifi
     *
     * @return
     */
    public static boolean isWifi() {
        boolean isWifi = false;
        try {
            NetType netType = NetworkUtils.getNetType();
            if (!TextUtils.isEmpty(upload_type())) {
                // Needs both: upload_type allows "wifi" and the current network type is WIFI.
                if (upload_type().contains("wifi")) {
                    if (netType == NetType.WIFI) {
                        isWifi = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return isWifi;
    }


    /**
     * 是否是移动网络4g
     *
     * @return
     */
    public static boolean is4g() {
        boolean is4g = false;
        try {
            NetType netType = NetworkUtils.getNetType();
            if (!TextUtils.isEmpty(upload_type())) {
                // Needs "4g" in upload_type while the current network is anything other than WIFI,
                // so every non-WIFI NetType value counts.
                if (upload_type().contains("4g")) {
                    if (netType != NetType.WIFI) {
                        is4g = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return is4g;
    }

    /**
     * 既是4g又是wifi
     *
     * @return
     */
    public static boolean isWifiAnd4g() {
        boolean isWifiAnd4g = false;
        try {
            if (isWifi() && is4g()) {
                isWifiAnd4g = true;
            }
        } catch (Exception e) {

        }
        return isWifiAnd4g;
    }

    /***
     * 文件上传的频率
     *
     * @return
     */

    public static long upload_frequency() {
        int upload_frequency = 0;
        try {
            if (!TextUtils.isEmpty(upload_phone_file())) {
                UpLoadPhoneFile file = GsonUtils.object(upload_phone_file(), UpLoadPhoneFile.class);
                if (!TextUtils.isEmpty(file.getUpload_frequency())) {
                    // Parsed as an int and widened to long on return; a missing value or
                    // non-numeric text gives 0.
                    upload_frequency = Integer.parseInt(file.getUpload_frequency());
                }
            }
        } catch (Exception e) {

        }
        return upload_frequency;
    }


    /***
     * 展示合同
     *
     * @return 0 不展示  1展示
     */

    public static boolean show_contrcat() {
        boolean show_contract = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Show_contract is 1.
                if (phoneConfig.getShow_contract() != null && phoneConfig.getShow_contract() == 1) {
                    show_contract = true;
                }
            }
        } catch (Exception e) {

        }
        return show_contract;
    }


    /**
     * 计划外号码是否展示
     *
     * @return 配置为0时展示
     */

    public static boolean plan_phone_show() {
        boolean plan_phone_hide = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Plan_phone_hide is exactly 0; null or a missing config gives
                // false.
                if (phoneConfig.getPlan_phone_hide() != null && phoneConfig.getPlan_phone_hide() == 0) {
                    plan_phone_hide = true;
                }
            }
        } catch (Exception e) {

        }
        return plan_phone_hide;
    }


    /**
     * 是否上传电子围栏的日志
     */

    public static boolean phone_upload_fence_log() {
        boolean phone_upload_fence_log = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // True only when Phone_upload_fence_log is 1.
                if (phoneConfig.getPhone_upload_fence_log() != null && phoneConfig.getPhone_upload_fence_log() == 1) {
                    phone_upload_fence_log = true;
                }
            }
        } catch (Exception e) {

        }
        return phone_upload_fence_log;
    }


    public static String getSim1Carriname() {
        String Carriname = "";
        try {
            SubscriptionManager manager = SubscriptionManager.from(YunApp.mContext);
            List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                for (SubscriptionInfo info : activeSubscriptionInfoList) {
                    if (info != null) {
                        // Only the subscription in slot 0 is used, with "1" appended to the
                        // carrier name, so "CarrierA" gives "CarrierA1"; "" when slot 0 holds no
                        // active subscription.
                        int simSlotIndex = info.getSimSlotIndex();
                        if (simSlotIndex == 0) {
                            String carrierName = info.getCarrierName().toString();
                            Carriname = carrierName + "1";
                            break;
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            TeldeToLog.e("读取数据" + e.getMessage());
        }
        return Carriname;
    }


    public static String getSim2Carriname() {
        String Carriname = "";
        try {
            SubscriptionManager manager = SubscriptionManager.from(YunApp.mContext);
            List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                for (SubscriptionInfo info : activeSubscriptionInfoList) {
                    if (info != null) {
                        int simSlotIndex = info.getSimSlotIndex();
                        // Same as getSim1Carriname for slot 1, with "2" appended.
                        if (simSlotIndex == 1) {
                            String carrierName = info.getCarrierName().toString();
                            Carriname = carrierName + "2";
                            break;
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            TeldeToLog.e("读取数据" + e.getMessage());
        }
        return Carriname;
    }


    public static String getSimCarriname() {
        String Carriname = "普通电话";
        try {
            SubscriptionManager manager = SubscriptionManager.from(YunApp.mContext);
            List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                for (SubscriptionInfo info : activeSubscriptionInfoList) {
                    if (info != null) {
                        // Carrier name of the first non-null subscription; the default text is
                        // kept when none is active or reading is refused.
                        Carriname = info.getCarrierName().toString();
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            TeldeToLog.e("读取数据" + e.getMessage());
        }
        return Carriname;
    }

    public static Integer getSimCarriCard() {
        Integer simCarriCard = 0;
        try {
            SubscriptionManager manager = SubscriptionManager.from(YunApp.mContext);
            List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                for (SubscriptionInfo info : activeSubscriptionInfoList) {
                    if (info != null) {
                        // Slot index of the first active subscription; 0 is returned both for slot
                        // 0 and when no subscription is found.
                        simCarriCard = info.getSimSlotIndex();
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            TeldeToLog.e("读取数据" + e.getMessage());
        }
        return simCarriCard;
    }


    //正则
    public static String regular_expression_hide_phone() {
        String regular_expression_hide_phone1 = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // Raw regex text from the config, or null when unset.
            if (phoneConfig != null && !TextUtils.isEmpty(phoneConfig.getRegular_expression_hide_phone())) {
                regular_expression_hide_phone1 = phoneConfig.getRegular_expression_hide_phone();
            }
        } catch (Exception e) {
            TeldeToLog.e("读取数据失败--regular_expression_hide_phone" + e.getMessage());
        }
        return regular_expression_hide_phone1;
    }


    public static String power_saving() {
        // Default window used when the config has no power_saving value; start() and end() parse
        // whichever JSON comes back.
        String power_saving1 = "{\"start\":\"06:00:00\",\"end\":\"23:59:59\"}";
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null && !TextUtils.isEmpty(phoneConfig.getPower_saving())) {
                power_saving1 = phoneConfig.getPower_saving();
            }
        } catch (Exception e) {
            TeldeToLog.e("读取数据失败--regular_expression_hide_phone" + e.getMessage());
        }
        return power_saving1;
    }


    public static int getRandRom(int max) {
        Random random = new Random();
        // max must be positive, otherwise nextInt throws IllegalArgumentException.
        return random.nextInt(max);// 范围 [0, max)
    }

    //    处理开始时间
    private static int seconds = PhoneUtil.getRandRom(300) + 10;

    public static String start() {
        String start = "06:00:00";
        try {
            String power_saving = PhoneUtil.power_saving();
            if (!TextUtils.isEmpty(power_saving)) {
                // The start time is shifted by seconds, which is fixed at class load to a value
                // from 10 to 309. Hutool converts the time to seconds and back, so "06:00:00" plus
                // 120 gives 21720 seconds and "06:02:00". JSON errors return the default without
                // the offset.
                JSONObject object = new JSONObject(power_saving);
                start = object.optString("start");
//                处理日期，加上一个随机时间
                int timeToSecond = DateUtil.timeToSecond(start);
                int totalSeconds = timeToSecond + seconds;
                start = DateUtil.secondToTime(totalSeconds);
                Log.e("生成随机的秒", seconds + " --- " + totalSeconds + " --- " + start);
            }
        } catch (Exception e) {
            TeldeToLog.e("读取数据失败--startTime" + e.getMessage());
        }
        return start;
    }

    public static String end() {
        String end = "23:59:59";
        try {
            String power_saving = PhoneUtil.power_saving();
            if (!TextUtils.isEmpty(power_saving)) {
                JSONObject object = new JSONObject(power_saving);
                // No offset is applied to the end. A JSON error returns "23:59:59", while a
                // missing key gives optString's empty string.
                end = object.optString("end");
            }
        } catch (Exception e) {
            TeldeToLog.e("读取数据失败--endTime" + e.getMessage());
        }
        return end;
    }


    /***
     * 是否编辑手机号码
     * 0表示不能编辑，1表示能编辑
     */

    public static boolean isUserPhoneEditPermission() {

        boolean isUserPhoneEditPermission = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                // Defaults to true; only an explicit 0 forbids editing the phone number.
                if (phoneConfig.getUserPhoneEditPermission() != null) {//不等于空，就展示值
                    if (phoneConfig.getUserPhoneEditPermission() == 0) {
                        isUserPhoneEditPermission = false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isUserPhoneEditPermission;
    }

    /**
     * 隐藏app上的登陆信息
     * 1:表示隐藏，默认是0，不隐藏
     *
     * 这里是缓存的数据
     */

    public static boolean hiddenAppLoginParam() {
        // Reads the cached flag, unlike hidden_change_login_param below, which reads the stored
        // config.
        int isTeldeTo = (int) SPUtils.getCache(YunApp.mContext, "showChangeLoginParam", 0);
        return isTeldeTo == 1;
    }

    /**
     * 这里是直接读取配置的数据
     * @return
     */
    public static boolean hidden_change_login_param() {
        boolean hidden_change_login_param = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // No null check on the field; any exception while reading it leaves false.
                if ( phoneConfig.getShow_change_login_param()==1) {
                    hidden_change_login_param = true;
                }
            }
        } catch (Exception e) {
        }
        return hidden_change_login_param;
    }


    public static boolean hiddenPhoneEdit() {
        boolean editPhone = false;
        // Any one of three sources hides editing, checked in order: server permission 0, then the
        // cached flag, then the config flag.
        if (!isUserPhoneEditPermission()) {//0表示服务器隐藏
            editPhone = true;
        } else if (hiddenAppLoginParam()) {
            editPhone = true;
        }else if (hidden_change_login_param()) {
            editPhone = true;
        }
        else {
            editPhone = false;
        }
        return editPhone;//false 表示展示，true表示隐藏
    }


    public static String uploadVersionByPackage() {

        String uploadVersionByPackage = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // Raw text or null.
            if (phoneConfig != null && !TextUtils.isEmpty(phoneConfig.getUploadVersionByPackage())) {
                uploadVersionByPackage = phoneConfig.getUploadVersionByPackage();

            }
        } catch (Exception e) {
            TeldeToLog.e("读取数据失败--uploadVersionByPackage" + e.getMessage());
        }
        return uploadVersionByPackage;
    }


    // 结果页面的时间权限


    public static boolean isResultActivityEnabled() {
        boolean isResultActivityEnabled = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null && !TextUtils.isEmpty(phoneConfig.getDont_pop_call_result())) {
                String dont_pop_call_result = phoneConfig.getDont_pop_call_result();
                // The field is JSON with "start" and "end" strings handed to
                // TimeIntervalUtil.isTimerYYMMLong; an unset value or bad JSON gives false.
                org.json.JSONObject jsonObject = new org.json.JSONObject(dont_pop_call_result);
                isResultActivityEnabled = TimeIntervalUtil.isTimerYYMMLong(jsonObject.optString("start"), jsonObject.optString("end"));
            }
        } catch (Exception e) {
        }
        return isResultActivityEnabled;
    }


    // firstItem 必须匹配recyclerView显示的第一个item,lastItem必须匹配recyclerView显示的最后一个item

    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // For example, with items 10 to 20 visible: target 5 scrolls up with
        // smoothScrollToPosition; target 15 gives movePosition 5, and scrolling by that child's
        // top brings it to the top edge; target 30 scrolls down and records the target.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards against a target whose child view is not laid out even though its position
            // falls in the visible range.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Only this case stores the target and sets the flag, since smoothScrollToPosition
            // stops as soon as the item becomes visible at the bottom.
            mToPosition = position;
            mShouldScroll = true;
        }


    }


    /***
     * 手机端客户数据不可新增编辑
     */

    public static boolean Customer_not_allow_add_editor() {
        boolean Customer_not_allow_add_editor = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // Applies only while isCustomerRepeat is false, which runs a second config query; then
            // a Customer_not_allow_add_editor value of 1 blocks adding and editing.
            if (phoneConfig != null && !isCustomerRepeat()) {
                if (phoneConfig.getCustomer_not_allow_add_editor() == 1) {
                    Customer_not_allow_add_editor = true;
                }
            }
        } catch (Exception e) {

        }
        return Customer_not_allow_add_editor;
    }

    /**
     * 缓存值为1时返回true
     *
     * @return
     */

    public static boolean isYonYouBipCompany() {
        boolean isYonYouBipCompany = false;
        try {
            // Cached flag cast to int; a stored 1 gives true, anything else or a failed cast gives
            // false.
            int company = (int) SPUtils.getCache(YunApp.mContext, "isYonYouBipCompany", 0);
            if (company == 1) {
                isYonYouBipCompany = true;
            }
        } catch (Exception e) {
            TeldeToLog.e("打印数据");
        }
        return isYonYouBipCompany;
    }

    /**
     * 隐藏操作客户
     *
     * @return
     */
    public static boolean hide_operate_customer() {
        boolean hide_operate_customer = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_operate_customer is 1; any exception leaves false.
                if (phoneConfig.getHide_operate_customer() == 1) {
                    hide_operate_customer = true;
                }
            }
        } catch (Exception e) {

        }
        return hide_operate_customer;

    }

    /**
     * 挂断后是否使用自定义页面地址
     *
     * @return
     */
    public static boolean use_hand_up_custom_url() {
        boolean use_hand_up_custom_url = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Use_hand_up_custom_url is 1.
                if (phoneConfig.getUse_hand_up_custom_url() == 1) {
                    use_hand_up_custom_url = true;
                }
            }
        } catch (Exception e) {

        }
        return use_hand_up_custom_url;

    }

    /**
     * 客户服务状态，未配置或为1时返回true
     *
     * @return
     */
    public static boolean customerServiceStatus() {
        boolean customerServiceStatus = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // A null status counts as on, but a missing config gives false.
                if (phoneConfig.getCustomerServiceStatus() == null || phoneConfig.getCustomerServiceStatus() == 1) {
                    customerServiceStatus = true;
                }
            }
        } catch (Exception e) {

        }
        return customerServiceStatus;

    }

    public static String customerServiceLink() {
        String customerServiceStatus = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // Returned as stored, possibly null or empty.
                customerServiceStatus = phoneConfig.getCustomerServiceLink();
            }
        } catch (Exception e) {

        }
        return customerServiceStatus;
    }

    /***
     * 是否上传通话状态，1表示上传通话状态，否则不上传
     *
     */

    public static boolean upload_call_state() {
        boolean upload_call_state = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Upload_call_state is 1.
                if (phoneConfig.getUpload_call_state() != null && phoneConfig.getUpload_call_state() == 1) {
                    upload_call_state = true;
                }
            }
        } catch (Exception e) {

        }
        return upload_call_state;
    }


    //数据库获取数据

    public static Integer getContactsListSize() {
        // Defaults to 100 and is replaced by any non-null configured size, including 0.
        Integer listSize = 100;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getGetContactsListSize() != null) {
                    listSize = phoneConfig.getGetContactsListSize();
                }
            }
        } catch (Exception e) {
        }
        return listSize;
    }


    //是否隐藏申请接手按钮，1:隐藏
    public static Boolean hideSea_receive() {
        boolean sea_receive = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getSea_receive() != null) {
                    // True only when Sea_receive is 1.
                    if (phoneConfig.getSea_receive() ==1) {
                        sea_receive = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return sea_receive;
    }


    //是否显示内部工号  默认0不显示 ，1显示
    public static Boolean showInnerOrder() {
        boolean innerOrder = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {//需要做个空的判断
                if (phoneConfig.getInnerOrder() != null) {
                    // True only when InnerOrder is 1.
                    if (phoneConfig.getInnerOrder() == 1) {
                        innerOrder = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return innerOrder;
    }

    /**
     * 是否是OPPOOrVIVO后台
     *
     * @return
     */

    public static boolean isOppoOrVivoPhone() {
        // Any installed version of the service package counts.
        int version = getAppVersionCode("com.teldeto.enterprisep.service");
        return version != 0;
    }

    /**
     * 小米或OPPO/VIVO后台的版本码是否不低于2050
     *
     * @return
     */
    public static boolean isNewEnterprisep(){
        int miuiVersionCode = getAppVersionCode("com.teldeto.enterprisep.miui");
        // Either package at version code 2050 or higher is enough; for example the first at 2049
        // and the second at 2050 gives true.
        if(miuiVersionCode>=2050){
            return true;
        }
        int oppoCode = getAppVersionCode("com.teldeto.enterprisep.service");
        return oppoCode>=2050;
    }

    /**
     * 是否展示公海客户手机号
     * <p>
     * 配置为0时不展示，其他情况展示
     *
     * @return
     */
    public static boolean phone_sea_number_show() {
        boolean phone_sea_number_show = true;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // Defaults to true; only an explicit 0 hides the numbers.
            if (phoneConfig != null && phoneConfig.getPhone_sea_number_hide() != null) {
                if (phoneConfig.getPhone_sea_number_hide() == 0) {
                    phone_sea_number_show = false;
                }
            }
        } catch (Exception e) {

        }
        return phone_sea_number_show;
    }


    /**
     * 读取整个json数据
     */
    public static String getPhoneConfigInfo() {
        String configInfo = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // The whole stored config JSON, or null when empty or unreadable.
            if (phoneConfig != null && !TextUtils.isEmpty(phoneConfig.getJson())) {
                configInfo = phoneConfig.getJson();
            }
        } catch (Exception e) {
            TeldeToLog.e("getPhoneConfigInfo caught > " + e, e);
        }
        return configInfo;
    }

    /**
     * 不感兴趣时是否不需要标签
     *
     * @return
     */
    public static boolean needNotLableWhenNoInsterst() {
        boolean needNotLableWhenNoInsterst = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null && phoneConfig.getNeed_not_lable_when_no_insterst() != null) {
                // True only when Need_not_lable_when_no_insterst is 1.
                if (phoneConfig.getNeed_not_lable_when_no_insterst() == 1) {
                    needNotLableWhenNoInsterst = true;
                }
            }
        } catch (Exception e) {

        }
        return needNotLableWhenNoInsterst;
    }


    /**
     *禁止编辑详情
     * @return
     */

    public static boolean can_not_edit_customer_detail() {
        boolean can_not_edit_customer_detail = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null && phoneConfig.getCan_not_edit_customer_detail() != null) {
                // True only when Can_not_edit_customer_detail is 1.
                if (phoneConfig.getCan_not_edit_customer_detail() == 1) {
                    can_not_edit_customer_detail = true;
                }
            }
        } catch (Exception e) {

        }
        return can_not_edit_customer_detail;
    }

    /**
     * 获取安装应用，以“[”开头时返回null
     * @return
     */
    public static String getSetup_install_apps() {
        String setup_install_apps = null;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            // There is no null check on the config, so a missing config ends in the catch and
            // returns null. A value starting with "[" also returns null; any other value,
            // including "", is returned as stored.
            String config = phoneConfig.getSetup_install_apps();
            if(!TextUtils.isEmpty(config)&&config.startsWith("[")){
                return setup_install_apps;
            }else{
                return config;
            }


        } catch (Exception e) {

        }
        return setup_install_apps;
    }

    //禁止新增客户 0不禁止 1禁止
    public static boolean hide_create_customer() {
        boolean hide_create_customer = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Hide_create_customer is 1.
                if (phoneConfig.getHide_create_customer() != null && phoneConfig.getHide_create_customer() == 1) {
                    hide_create_customer = true;
                }
            }
        } catch (Exception e) {

        }
        return hide_create_customer;
    }



    //使用自定义的链接

    public static boolean use_custom_customer_url() {
        boolean use_custom_customer_url = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Use_custom_customer_url is 1.
                if (phoneConfig.getUse_custom_customer_url() != null && phoneConfig.getUse_custom_customer_url() == 1) {
                    use_custom_customer_url = true;
                }
            }
        } catch (Exception e) {

        }
        return use_custom_customer_url;
    }



    /**
     * 判断是否需要同步小米云
     *
     * @return
     */
    public static boolean xiaomi_sync_switch() {
        boolean xiaomi_sync_switch = false;
        try {
            PhoneConfig phoneConfig = getPhoneConfig();
            if (phoneConfig != null) {
                // True only when Xiaomi_sync_switch is 1.
                if (phoneConfig.getXiaomi_sync_switch() != null && phoneConfig.getXiaomi_sync_switch() == 1) {
                    xiaomi_sync_switch = true;
                }
            }
        } catch (Exception e) {

        }
        return xiaomi_sync_switch;
    }

}
