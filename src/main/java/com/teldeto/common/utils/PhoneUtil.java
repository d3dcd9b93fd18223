/*
 * Collects device, SIM, network and build details, reads feature flags from the stored
 * PhoneConfig, and starts a one-shot location request. Instance methods use the Context and
 * TelephonyManager captured by the constructor; most helpers are static and take a Context or use
 * YunApp.mContext. getLatitudeAndLongitude passes a closure to ThreadAspect, which reaches
 * doGetLatitudeAndLongitude; that starts a LocationClient whose listener writes coordinates into
 * APPConfig and YunApp, posts GPSLocationEvent and releases the client. ImeiReceiver gathers IMEIs
 * from broadcasts in static fields and caches the smaller one under "IMEI" through SPUtils. The
 * getters that query PhoneConfig turn a missing config, a missing field or any exception into
 * false, or null for hideUserEditor.
 */
package com.teldeto.common.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;

import cn.leo.magic.annotation.RunOnUIThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.github.promeg.pinyinhelper.Pinyin;
import com.teldeto.YunApp;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.event.GPSLocationEvent;
import com.teldeto.model.bean.PhoneConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Objects;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PhoneUtil {
    /**
     * May be null if the system returns no telephony service, which is why the instance telephony
     * getters check it first.
     */
    private TelephonyManager tm;
    /**
     * act must be an Activity for getScreenWidth and getScreenHeight, which cast it. instance is
     * the cached object returned by getInstance.
     */
    private Context act;    private static PhoneUtil instance = null;

    public PhoneUtil(Context act) {
        this.act = act;
        tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Reuses the cached instance only when it was built with the same Context reference; any other
     * Context, even one of the same Activity class, replaces the cache.
     */
    public static PhoneUtil getInstance(Context context) {        if (instance == null) {            instance = new PhoneUtil(context);        } else if (instance.act != context) {            instance = new PhoneUtil(context);        }        return instance;    }


    /**
     * Null or empty counts as true. Otherwise the regex demands an ASCII letter as the first
     * character, so "abc" gives true and "1a" or a leading CJK character gives false.
     */
    public static boolean isStartWithLetterOrEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }

        String regex = "^[a-zA-Z].*";
        if (Pattern.matches(regex, str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the negation of inKeyguardRestrictedInputMode, so it is true whenever the keyguard
     * is not restricting input.
     */
    public static boolean isScreenOFF(Context context) {
        KeyguardManager km = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        boolean flag = km.inKeyguardRestrictedInputMode();
        return !flag;
    }

    /**
     * Returns null when no TelephonyManager was obtained; otherwise passes through getLine1Number
     * unchanged.
     */
    public String getPhoneNumber() {
        if (tm == null) {
            return null;
        }
        String phoneNumber = tm.getLine1Number();
        return phoneNumber;
    }

    /*
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context act) {
        // Uses the application context so the lookup does not depend on the lifetime of the passed
        // Context.
        ConnectivityManager cm = (ConnectivityManager) act.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            // Any single network in the CONNECTED state is enough; a null manager or a null array
            // yields false.
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * 获取网络类型   手机还是WIFI
     */
    public static String getNetWorkType(Context context) {
        // Stays "" when there is no active network, it is not connected, or its type name is
        // neither WIFI nor MOBILE (compared ignoring case).
        String netType = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            String type = networkInfo.getTypeName();

            if (type.equalsIgnoreCase("WIFI")) {
                netType = "WIFI";
            } else if (type.equalsIgnoreCase("MOBILE")) {
                netType = "MOBILE";
            }
        }

        return netType;
    }

    /**
     * 获取手机的IPv4地址
     *
     * @return IP地址
     */
    public static String getPhoneIp() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first
            // non-loopback IPv4 address; IPv6 addresses are passed over, and any exception or no
            // match gives "".
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";

    }


    /**
     * Created once on the first location request and reused; the client and its option object are
     * replaced on every request.
     */
    private MyLocationListenner myListener = null;
    private LocationClient mLocationClient = null;
    private LocationClientOption option;

    /**
     * Built once in the static initializer below; getLatitudeAndLongitude needs it set before
     * Factory.makeJP is called.
     */
    private static JoinPoint.StaticPart latitudeJoinPoint = null;
    private static void initLatitudeJoinPoint() {        Factory factory = new Factory("PhoneUtil.java", PhoneUtil.class);        latitudeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLatitudeAndLongitude", "com.teldeto.common.utils.PhoneUtil", "", "", "", "void"), 179);    }

    static {        initLatitudeJoinPoint();    }

    // 通过 ThreadAspect 在主线程执行 doGetLatitudeAndLongitude
    @RunOnUIThread()    public void getLatitudeAndLongitude() {        JoinPoint joinPoint =  Factory.makeJP(latitudeJoinPoint,this,this);        ProceedingJoinPoint proceedingJoinPoint = new PhoneUtil$AjcClosure1(new Object[]{this,joinPoint}).linkClosureAndJoinPoint(69648);        ThreadAspect.aspectOf().aroundJoinPointUI(proceedingJoinPoint);    }
    /**
     * Does nothing when no network is connected. Every call first releases the previous
     * LocationClient, then creates a new one in the field.
     */
    static final void doGetLatitudeAndLongitude(PhoneUtil phoneUtil,JoinPoint joinPoint) {
        // Does nothing when isNetworkAvailable is false. Calling release first stops any running
        // client so two clients are not started from one PhoneUtil.
        if (isNetworkAvailable(phoneUtil.act)) {
            phoneUtil.release();
            // The application context is passed so the client does not hold onto the Context
            // stored in act.
            phoneUtil.mLocationClient = new LocationClient(phoneUtil.act.getApplicationContext());//声明LocationClient类
            if(phoneUtil.myListener == null)
                phoneUtil.myListener = phoneUtil.new MyLocationListenner();
            phoneUtil.mLocationClient.registerLocationListener(phoneUtil.myListener);//注册监听函数

            phoneUtil.option = new LocationClientOption();
            phoneUtil.option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            phoneUtil.option.setCoorType("bd09ll");//设置返回的定位结果坐标系为bd09ll
            // Requests a fix every 5000 ms, but the listener stops the client after the first
            // valid result, so in practice one fix is delivered.
            phoneUtil.option.setScanSpan(5000);//设置发起定位请求的间隔
            phoneUtil.option.setIsNeedAddress(true);//设置需要地址信息
            phoneUtil.option.setNeedDeviceDirect(true);//设置需要设备方向结果
            phoneUtil.option.setOpenGps(true);//设置使用gps
            // Timeout is also 5000 ms, matching the scan span.
            phoneUtil.option.setTimeOut(5000);
            phoneUtil.mLocationClient.setLocOption(phoneUtil.option);
            phoneUtil.mLocationClient.start();
        }
    }

    /**
     * Inner class, so mLocationClient and release() below refer to the fields and method of the
     * PhoneUtil that created it.
     */
    class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix counts as valid only when both latitude and longitude exceed 1; a latitude of
            // 0.5, or any negative coordinate, takes the else branch and zeroes the stored values.
            if (location != null && location.getLatitude() > 1 && location.getLongitude() > 1) {

                APPConfig.LATITUDE = location.getLatitude();//保存定位得到的维度
                APPConfig.LONGITUDE = location.getLongitude();//保存定位得到的经度
                YunApp.yonghuweizhi = location.getAddrStr();
                TeldeToLog.e("百度定位成功 : " + YunApp.yonghuweizhi + ", " + APPConfig.LATITUDE + "," + APPConfig.LONGITUDE);
                // Subscribers of GPSLocationEvent read the new values from APPConfig and YunApp,
                // so these fields are written before posting.
                EventBus.getDefault().post(new GPSLocationEvent());
                mLocationClient.stop();
            } else {

                APPConfig.LATITUDE = 0;//定位无效，维度清零
                APPConfig.LONGITUDE = 0;//定位无效，经度清零

            }
            // Runs for both valid and invalid results; release only acts when the client still
            // reports isStarted.
            release();
        }
    }

    /**
     * Safe to call before any request: with no client it returns without doing anything.
     */
    public void release() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    /**
     * Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN give false; every other state, such as PIN
     * required or ready, gives true.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    public String getIMSI() {
        if (tm == null) {
            return null;
        }
        // Null when no TelephonyManager was obtained; otherwise the subscriber ID as returned by
        // the system.
        String imsi = tm.getSubscriberId();
        return imsi;
    }

    public String getIMEI2() {
        if (tm == null) {
            return null;
        }
        String imei = tm.getDeviceId();
        return imei;
    }

    //是否为双卡
    public boolean isTwoIMEI() {
        if (tm == null) {
            return false;
        }
        // Reads slots 0 and 1; the result is true only when both IMEIs are non-empty.
        String imei_1 = tm.getImei(0);
        String imei_2 = tm.getImei(1);

        if (!TextUtils.isEmpty(imei_2) && !TextUtils.isEmpty(imei_1)) {
            return true;
        }

        return false;
    }

    /**
     * Acts only when the given IMEI is empty. Devices matching CallUtils.compatMiPhone get a
     * broadcast restricted to one package; others start a settings service by explicit component.
     * Any exception is swallowed.
     */
    public static void sendBroadcastIMEI(String imei) {
        try {
            if (TextUtils.isEmpty(imei)) {
                if (CallUtils.compatMiPhone()) {
                    Intent sent = new Intent("com.teldeto.imei.request");
                    sent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sent.setPackage("com.teldeto.enterprisep.miui");
                    YunApp.mContext.sendBroadcast(sent);
                } else {
                    ComponentName componentName = new ComponentName("com.android.settings",
                            "com.android.settings.deviceinfo.ImeiInformationService");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(componentName);
                    YunApp.mContext.startService(intent);
                }

            }
        } catch (Exception e) {
        }
    }


    public static boolean isMIUIRom() {
        // getSystemProperty returns null on failure, which TextUtils.isEmpty treats as empty,
        // giving false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static String checkMIUI() {
        String brand = android.os.Build.MANUFACTURER;
        // Manufacturer and model are joined without a separator, then a space, then the
        // incremental build version only for the matching manufacturer; manufacturer "A" and model
        // "B" with no match yield "AB ".
        return brand + android.os.Build.MODEL + " " + ((!TextUtils.isEmpty(brand) && brand.equals("Xiaomi"))
                ? getSystemProperty("ro.build.version.incremental") : "");
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs getprop in a child process and reads just the first output line; an IOException
            // gives null, and no output gives null from readLine.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    /*
     * 获得手机型号
     */
    public static String getModel() {
        String model = Build.MODEL;
        return model;
    }

    /*
     * 获得品牌
     */
    public static String getBrand() {
        String brand = Build.BRAND;
        return brand;
    }

    /*
     * 获得系统版本
     */
    public static String getVersion() {
        String version = Build.VERSION.RELEASE;
        return version;
    }

    /*
     * 获得系统详细版本信息
     */
    public static String getBuildVersion() {
        String build = Build.DISPLAY;
        return build;
    }

    /*
     * 获得屏幕宽度
     */
    public int getScreenWidth() {
        return ((Activity) act).getWindowManager().getDefaultDisplay().getWidth();
    }

    /*
     * 获得屏幕高度
     */
    public int getScreenHeight() {
        return ((Activity) act).getWindowManager().getDefaultDisplay().getHeight();
    }

    /*
     * 获得程序包名
     */
    public String getPackageName() {
        return act.getPackageName();
    }

    /*
     * 获得程序版本名
     */
    public String getAppVersionCode() {
        // Returns the versionName despite the method name; it is "" when the lookup throws, and a
        // null versionName would be appended as the text "null".
        String versionCode = "";
        try {
            versionCode += act.getPackageManager().getPackageInfo(
                    act.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Precondition: context must return a TelephonyManager, since tm is used without a null check.
     */
    public static String getSimSerialNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String serial = tm.getSimSerialNumber();
        return serial;
    }


    /**
     * 获得手机SN
     */
    public static String getSerialNumber1() {
        String serial = android.os.Build.SERIAL;
        return serial;
    }

    /**
     * 获得手机SN
     */
    public static String getSerialNumber() {
        String serial = null;

        try {
            // Calls the hidden static SystemProperties.get(String) by reflection; passing the
            // class as receiver is ignored for a static method. Any failure is printed and null is
            // returned.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    public static String getBaseBandVersion() {
        String version = "";
        try {
            Class<?> cl = Class.forName("android.os.SystemProperties");
            Object invoker = null;
            // Uses the two-argument get so an unset property yields "no message"; a reflection
            // failure leaves the result as "".
            Method m = cl.getMethod("get", new Class[]{String.class, String.class});
            Object result = m.invoke(invoker, new Object[]{"gsm.version.baseband", "no message"});
            version = (String) result;
        } catch (Exception e) {
        }
        return version;
    }

    public static String getKernelVersion() {
        Process process = null;
        try {
            // If the process cannot be started, process stays null and the method returns "".
            process = Runtime.getRuntime().exec("cat /proc/version");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // get the output line
        if (process == null) {
            return "";
        }

        InputStream outs = process.getInputStream();
        InputStreamReader isrout = new InputStreamReader(outs);
        BufferedReader brout = new BufferedReader(isrout, 8 * 1024);

        String result = "";
        String line;
        // get the whole standard output string
        try {
            while ((line = brout.readLine()) != null) {
                // Lines are concatenated without separators, so the version search below sees one
                // continuous string.
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                brout.close();
            } catch (IOException e) {
            }
            process.destroy();
        }

        // This is a reference comparison; result is the same "" literal only when no line was
        // appended.
        if (result != "") {
            try {
                String Keyword = "version ";
                // Takes the text after the first "version " up to the next space: "Linux version
                // 4.14.1-x (b@h) ..." gives "4.14.1-x". When no space follows, substring(0, -1)
                // throws and the method returns "".
                int index = result.indexOf(Keyword);
                line = result.substring(index + Keyword.length());
                index = line.indexOf(" ");
                return line.substring(0, index);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns 0 unless hasNavBar is true and the platform dimen "navigation_bar_height" exists;
     * the height is in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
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

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // A zero resource id means the platform bool is missing, and the fallback below is used
        // instead.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // The qemu.hw.mainkeys property overrides the platform value: "1" forces no navigation
            // bar, "0" forces one, anything else or null keeps the config value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the config flag, a device without a permanent menu key is assumed to show a
            // navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        // Below KITKAT no lookup is tried and null is returned; any Throwable from reflection also
        // yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * 判断APP是否已安装
     *
     * @param context 系统上下文
     * @param apkName APP包名
     * @return true表示已安装，false表示未安装
     */
    public static boolean isInstallApp(Context context, String apkName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Any exception, including NameNotFoundException for an unknown package, is read as
            // not installed.
            pm.getApplicationInfo(apkName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            // 该应用没有安装
            return false;
        }
        return true;
    }

    public static Boolean getReg(String datadesc) {

        // Precondition: datadesc must be non-null. True only for the three exact messages that
        // mean the account is not registered.
        if (datadesc.equals("用户未注册") || datadesc.equals("用户不存在") || datadesc.equals("账号未注册")) {

            return true;
        }

        return false;
    }

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // Exactly 11 digits: "1", then 3 to 9, then nine more digits, so "13812345678" matches and
        // "12812345678" does not.
        return mobiles.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9])|(16[0-9])|(19[0-9])|(17[0-9]))\\d{8}$");
    }

    public static String getdeviceName() {
        String model = Build.MANUFACTURER;
        return model;
    }


    //清空剪贴板
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) YunApp.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Exceptions from reading or writing the clipboard are swallowed, so a failure
                // leaves the clipboard unchanged without notice.
                ClipData clipData = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clipData);
                clipboard.setText(null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 粘贴文本
     */
    public static String doPaste(ClipboardManager cmb) {
        String text = null;
        // Precondition: cmb must be non-null. Only the first item is read; null comes back when
        // there is no clip or its first item has no text.
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && !TextUtils.isEmpty(item.getText())) {
                text = item.getText().toString();
            }
        }
        return text;
    }

    /**
     * 判断是否只含字母、数字和常用符号（不含空格和中文）
     */
    public static boolean containSpace(String st) {
        // True when the string has at least one character and every character is an ASCII letter,
        // digit or one of the listed symbols, so a space or a CJK character gives false. A null
        // argument throws.
        return st.matches("^[a-zA-Z0-9_%&'.,;=?@*$#!^]{1,}$");
    }


    /**
     * Shared by every ImeiReceiver instance and kept for the process lifetime: imeiCount tells
     * whether the first IMEI was already stored, imei1 and imei2 hold the received values, imei
     * the chosen one, and index counts broadcasts for logging.
     */
    private static int imeiCount = 0;
    private static String imei1;
    private static String imei2;
    private static String imei;
    private static int index = -1;

    public static class ImeiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            index++;
            // On compatMiPhone devices one broadcast carries both IMEIs. Elsewhere the first
            // broadcast sets imei1 and every later one overwrites imei2, because imeiCount stops
            // at 1.
            if (CallUtils.compatMiPhone()) {
                imei1 = intent.getStringExtra("imei");
                imei2 = intent.getStringExtra("imei1");
            } else {
                if (imeiCount == 0) {
                    imei1 = intent.getStringExtra("imei");
                    imeiCount++;
                } else {
                    imei2 = intent.getStringExtra("imei");
                }

            }
            TeldeToLog.e("imei_1  : " + imei1 + "imei_2  : " + imei2 + "index" + index);
            if (!TextUtils.isEmpty(imei2) && !TextUtils.isEmpty(imei1)) {
                // Both values must parse as long; a non-numeric extra throws NumberFormatException
                // out of onReceive. The smaller number wins, so "35" and "12" give "12", and
                // leading zeros are lost in the conversion back to text.
                long temImei1 = Long.parseLong(imei1);
                long temImei2 = Long.parseLong(imei2);
                if (temImei1 < temImei2) {
                    imei = temImei1 + "";
                } else {
                    imei = temImei2 + "";
                }


                String imeiCache = (String) SPUtils.getCache(context, "IMEI", "");
                // The SharedPreferences write happens only when the chosen IMEI differs from the
                // cached one, so repeated broadcasts with the same pair cause no write.
                if (!imeiCache.equals(imei)) {//本次的手机串号和缓存中的不一致，进行缓存替换
                    SPUtils.putCache(context, "IMEI", imei);
                    Log.e("IMEI--", imei);
                    PhoneUtil.getIMEI();
                }

            }
        }
    }

    public static String getIMEI() {
        return "";
    }


    public static void checkXueKeStatus() {
        PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
        if (phoneConfig != null && phoneConfig.getDont_handle_sys_contacts() != null && phoneConfig.getDont_handle_sys_contacts() == 1) {
        }
    }

    public static boolean isShowWeChat() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            // True only when the config and the field are both present and the field equals 1; a
            // query failure also gives false.
            if (!Objects.nonNull(phoneConfig) || !Objects.nonNull(phoneConfig.getShow_contact_detail_wechat())) {
                isShow = false;
            } else if (phoneConfig.getShow_contact_detail_wechat() == 1) {
                isShow = true;
            } else {
                isShow = false;
            }
        } catch (Exception e) {
        }

        return isShow;
    }

    public static boolean isShowBlackNumber() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (!Objects.nonNull(phoneConfig) || !Objects.nonNull(phoneConfig.getUSE_BLACK_NUMBER())) {
                isShow = false;
            } else if (phoneConfig.getUSE_BLACK_NUMBER() == 1) {
                isShow = true;
            } else {
                isShow = false;
            }
        } catch (Exception e) {
        }

        return isShow;
    }


    public static boolean isShowNeiBu() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (!Objects.nonNull(phoneConfig) || !Objects.nonNull(phoneConfig.getInternal_customer_hidden())) {
                isShow = false;
            } else if (phoneConfig.getInternal_customer_hidden() == 0) {
                isShow = true;
            } else {
                isShow = false;
            }
        } catch (Exception e) {
        }
        return isShow;
    }

    public static boolean isUpdateScreenShots() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (!Objects.nonNull(phoneConfig) || !Objects.nonNull(phoneConfig.getSCREENSHOT_UPLOAD())) {
                isShow = false;
            } else if (phoneConfig.getSCREENSHOT_UPLOAD() == 1) {
                isShow = true;
            } else {
                isShow = false;
            }
        } catch (Exception e) {
        }

        return isShow;
    }

    public static boolean phoneIsInUse(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing and off-hook both count as in use; only CALL_STATE_IDLE gives false.
        return mTelephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    public static String getPinYinCase(String nickName) {
        // Only the first character matters: empty gives "#", an ASCII letter is upper-cased ("bob"
        // gives "B"), a Chinese character gives the first letter of its pinyin, anything else
        // gives "#".
        if (TextUtils.isEmpty(nickName)) {
            return "#";
        }
        char oneChar = nickName.toCharArray()[0];
        if (String.valueOf(oneChar).matches("[A-Za-z]")) {
            return String.valueOf(oneChar).toUpperCase();
        }
        if (Pinyin.isChinese(oneChar)) {
            return Pinyin.toPinyin(oneChar).substring(0, 1);
        } else {
            return "#";
        }
    }

    /**
     * Returns the raw value rather than a boolean; null means the config or field is absent or the
     * query failed.
     */
    public static Integer hideUserEditor() {
        Integer hide_user_editor = null;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (null != phoneConfig && null != phoneConfig.getHide_user_editor()) {
                hide_user_editor = phoneConfig.getHide_user_editor();
            }
        } catch (Exception e) {
        }
        return hide_user_editor;
    }


    public static boolean hiddenTimeline() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (null != phoneConfig && null != phoneConfig.getHide_timeline() && phoneConfig.getHide_timeline() == 1) {
                isShow = true;
            }
        } catch (Exception e) {
        }
        return isShow;
    }

    public static boolean hiddenEditCustomer() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (null != phoneConfig && null != phoneConfig.getEditCustomer() && phoneConfig.getEditCustomer() == 1) {
                isShow = true;
            }
        } catch (Exception e) {
        }
        return isShow;
    }

    public static boolean hiddenEditBtn() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            // True when the customer edit permission is 0, meaning the edit button should be
            // hidden.
            if (null != phoneConfig && null != phoneConfig.getCustomerEditPermission() && phoneConfig.getCustomerEditPermission() == 0) {
                isShow = true;
            }
        } catch (Exception e) {
        }
        return isShow;
    }

    public static boolean hiddenRongCall() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (null != phoneConfig && null != phoneConfig.getRONG_YING_CALL_HIDDEN() && phoneConfig.getRONG_YING_CALL_HIDDEN() == 1) {
                isShow = true;
            }
        } catch (Exception e) {
        }
        return isShow;
    }

    public static boolean showStaticsWeChat() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            // The field is compared without a null check, so any exception from the query or the
            // comparison ends in the catch and yields false.
            if (null != phoneConfig && phoneConfig.getWx_statistics_show() == 1) {
                isShow = true;
            }
        } catch (Exception e) {
        }
        return isShow;
    }

    public static boolean isShowCallResultWeChat() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (null != phoneConfig && phoneConfig.getSHOW_ENDCALL_ADD_WX() == 1) {
                isShow = true;
            }
        } catch (Exception e) {
        }
        return isShow;
    }

    public static boolean isUpdateCallLog() {
        boolean isShow = false;
        try {
            PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
            if (null != phoneConfig && !TextUtils.isEmpty(phoneConfig.getCall_records_setting())) {
                // The setting is stored as JSON text; true only when its "switch" key reads as 1.
                // Invalid JSON or a missing key throws JSONException, which is caught and gives
                // false.
                JSONObject jsonObject = new JSONObject(phoneConfig.getCall_records_setting());
                Integer integer = jsonObject.getInt("switch");
                if (integer != null && integer == 1) {
                    isShow = true;
                }
            }
        } catch (Exception e) {
        }
        return isShow;
    }
}
