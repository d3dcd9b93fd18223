/*
 * Helpers for opening other apps and app-store pages, switching a component on or off, reading the
 * foreground task's top activity and loading a text resource. jumpToApp opens an installed package
 * or falls back to gotoMarket, which tries an explicit detail page in a market app, checked with
 * isIntentAvailable, and otherwise opens a web page; goToYingYOngBao repeats only that last step.
 * readfromxieyi reads the raw xieyi resource through readTextFromSDcard and closes the stream
 * itself.
 */
package com.teldeto.enterprisep.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * app 应用操作相关
 */
public class AppUtils {

    /**
     * Public, non-final component names under com.teldeto.enterprisep; any caller can reassign
     * them.
     */
    public static String phone_clock = "com.teldeto.enterprisep.activity_phone_clock";
    public static String phone_plan = "com.teldeto.enterprisep.activity_phone_task";
    public static String phone_tongji = "com.teldeto.enterprisep.activity_tjstatistics";
    //销售主页
    public static String phone_xiaoshou = "com.teldeto.enterprisep.activity_xiaoshou";
    //大数据页面
    public static String phone_dashuju = "com.teldeto.enterprisep.activity_dashuju";
    //发现页面
    public static String phone_found = "com.teldeto.enterprisep.activity_found";
    //扫码页面
    public static String phone_scan = "com.teldeto.enterprisep.activity_phone_scan";
    public static String phone_luyin = "com.teldeto.enterprisep.activity_phone_luyin";
    //客户中心
    public static String phone_kehuzhongxin = "com.teldeto.enterprisep.activity_kehuzhongxin";
    //线索分配
    public static String phone_distribution = "com.teldeto.enterprisep.activity_phone_distribution";
    //云客电话
    public static String activity_teldeto_phone = "com.teldeto.enterprisep.activity_teldeto_phone";


    /**
     * 隐藏或显示当前应用图标
     *
     * @param componentName 对应类名
     * @param isShow        是否显示，显示时传1，隐藏传0
     */
    public static void showHiddenApp(String componentName, int isShow) {
        // Uses YunApp's context, so the component name is resolved inside this app's own package.
        PackageManager pm = YunApp.mContext.getPackageManager();
        if (pm == null) return;
        // An isShow of 0 disables the component and any other value, not only 1, enables it;
        // DONT_KILL_APP keeps the app's process running after the change.
        ComponentName comp = new ComponentName(YunApp.mContext, componentName);
        //第二个参数，可以是隐藏和不隐藏
        pm.setComponentEnabledSetting(comp, (isShow == 0) ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                , PackageManager.DONT_KILL_APP);
    }


    //跳到指定应用，未安装时去应用商店
    public static void jumpToApp(Context activity, String pkgName) {
        // If the package is installed but has no launch intent, nothing happens and the store is
        // not opened.
        if (PhoneUtil.isInstallApp(activity, pkgName)) {
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            gotoMarket(activity, pkgName);
        }
    }

    //qq应用商店包名
    private static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";
    //qq应用商店详细页面
    private final static String TENCENT_MARKET_PAGE = "com.tencent.pangu.link.LinkProxyActivity";

    /**
     * 跳到应用商店
     */
    private static void gotoMarket(Context context, String pkgName) {
        // Without the market app, the web page opens in whatever handles ACTION_VIEW; the
        // com.teldeto.mtanzhen package always gets its fixed store URL, with or without the market
        // app.
        boolean bl = PhoneUtil.isInstallApp(context, PACKAGE_TENCENT_MARKET);
        if (!bl) {
            Uri uri;
            if (pkgName.equals("com.teldeto.mtanzhen")) {
                uri = Uri.parse("https://appgallery1.huawei.com/#/app/C101976461");
            } else {
                uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=" + pkgName);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }

        if (pkgName.equals("com.teldeto.mtanzhen")) {
            Uri uri = Uri.parse("https://appgallery1.huawei.com/#/app/C101976461");
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }


        // The market URI with an explicit class aims at the market app's link activity directly,
        // and isIntentAvailable keeps startActivity from being called when that activity does not
        // resolve.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + pkgName));
        intent.setClassName(PACKAGE_TENCENT_MARKET, TENCENT_MARKET_PAGE);

        if (isIntentAvailable(context,intent)) {
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=" + pkgName);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private static boolean isIntentAvailable(Context context,Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =  packageManager.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        // True when at least one activity resolves; for an explicit intent, that means the named
        // class exists in the installed package.
        return list.size() > 0;
    }


    /**
     * 跳到应用宝
     *
     * @param context
     * @param pkgName 包名
     */
    public static void goToYingYOngBao(Context context, String pkgName) {
        // Same market-then-web fallback as the end of gotoMarket, but without the install check or
        // the special-case package.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + pkgName));
        intent.setClassName(PACKAGE_TENCENT_MARKET, TENCENT_MARKET_PAGE);

        if (isIntentAvailable(context,intent)) {
            context.startActivity(intent);
        } else {
            //如果你未安装qq商店
            Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=" + pkgName);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }


    /**
     * 获取栈顶Activity的类名
     *
     * @param context
     */
    public static String getTopActivity(Context context) {

        String className = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent, and reads the top activity of the first
        // entry.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        ComponentName cn = runningTaskInfos.get(0).topActivity;
        // The package and class are only logged at debug level; only the class name is returned.
        Log.d("测试", "pkg:" + cn.getPackageName());
        Log.d("测试", "cls:" + cn.getClassName());
        className = cn.getClassName();
        return className;
    }

    /**
     * 从raw资源中读取协议文件内容
     *
     * @return
     */
    public static String readfromxieyi() {
        String result = "";
        //获取文件
        InputStream is = YunApp.mContext.getResources().openRawResource(
                R.raw.xieyi);
        // result is assigned only on a successful read, so any failure is printed and "" is
        // returned; the finally block closes the stream in both cases.
        try {
            result = readTextFromSDcard(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 读取txt文件的内容
     *
     * @param is 想要读取的文件对象
     * @return 返回文件内容
     * @throws Exception
     */
    public static String readTextFromSDcard(InputStream is) throws Exception {
        // The reader uses the platform default charset and is not closed here, since the caller
        // owns the stream; each line gets a trailing newline, so "a\r\nb" comes back as "a\nb\n"
        // and an empty stream gives "".
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer buffer = new StringBuffer("");
        String line = "";
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
            buffer.append("\n");
        }
        return buffer.toString();
    }

}
