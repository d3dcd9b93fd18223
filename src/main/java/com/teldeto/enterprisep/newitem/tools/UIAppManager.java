/*
 * Keeps static lists of open activities and starts new activities with a default slide transition.
 * Every start overload ends in the seven-argument start, which records the launching activity in
 * ACTIVITY_LIST, builds an Intent with optional extras, starts it with or without a request code,
 * and then sets the transition animations. onCreate creates any list that is missing, the add and
 * finish methods fill and empty named groups of activities, and onDestory removes a destroyed
 * activity from all seven lists. onResume and onPause keep a running count of foreground
 * activities. All state is static, so every caller shares the same lists and counter.
 */
package com.teldeto.enterprisep.newitem.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.util.ArrayList;

/**
 * 用于管理activity生命周期
 */

public class UIAppManager {

    /**
     * Marker meaning no result is wanted: when start gets this value it calls startActivity
     * instead of startActivityForResult.
     */
    public static final int REQUEST_CODE_INVALID = -1;

    /**
     * Holds the activities that launched others through start. finishAll nulls this list, and
     * start then stops recording until onCreate creates a new one.
     */
    public static ArrayList<Activity> ACTIVITY_LIST = new ArrayList<>();
    /**
     * onResume adds one and onPause takes one away, so two resumes and one pause leave 1.
     */
    public static int FRONT_ACTIVITY_COUNT = 0; // 前台运行的Activity 的数量

    /**
     * These group lists stay null until onCreate first creates them. While a list is null, its
     * finish method does nothing, and so does its add method, except addActivity.
     */
    public static ArrayList<Activity> SINGACTIVITY_LIST; //保存单例页面的一个集合
    public static ArrayList<Activity> SAFEACTIVITI_LIST;//保存安全中心的相关页面
    public static ArrayList<Activity> CIRCLEACTIVITY_LIST;//保存圈吧界面的集合
    public static ArrayList<Activity> CALLWINDOW_LIST;//保存通话窗口页面的集合
    public static ArrayList<Activity> SYSDIALOG_LIST;//保存系统弹窗页面的集合
    public static ArrayList<Activity> LOGINACTIVITI_LIST;//保存登录相关页面的集合

    /**
     * The Fragment overloads pass a null Activity, so the seven-argument start takes its fragment
     * branch. Anything not given defaults to no extras, REQUEST_CODE_INVALID, and animations 0,0,
     * which selects the default slide.
     */
    public static void start(Fragment fragment, Class<?> cls) {
        start(null, fragment, cls, null, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Fragment fragment, Class<?> cls, Bundle bundle) {
        start(null, fragment, cls, bundle, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Fragment fragment, Class<?> cls, int requestCode) {
        start(null, fragment, cls, null, requestCode, 0, 0);
    }

    public static void start(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        start(null, fragment, cls, bundle, requestCode, 0, 0);
    }

    /**
     * The Activity overloads pass a null fragment and fill in the same defaults as the Fragment
     * overloads.
     */
    public static void start(Activity activity, Class<?> cls) {
        start(activity, null, cls, null, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle) {
        start(activity, null, cls, bundle, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, int requestCode) {
        start(activity, null, cls, null, requestCode, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        start(activity, null, cls, bundle, requestCode, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, int enterAnim, int exitAnim) {
        start(activity, null, cls, null, REQUEST_CODE_INVALID, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        start(activity, null, cls, bundle, REQUEST_CODE_INVALID, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, int requestCode, int enterAnim, int exitAnim) {
        start(activity, null, cls, null, requestCode, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        start(activity, null, cls, bundle, requestCode, enterAnim, exitAnim);
    }

    /**
     * If both curActivity and fragment are given, curActivity is used. If both are null, or the
     * fragment's getActivity returns null, nothing is started and nothing is recorded.
     */
    public static void start(Activity curActivity, Fragment fragment, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int outAnim) {

        if (curActivity != null) {
            // The contains check keeps the list free of duplicates when the same activity launches
            // many times.
            if (ACTIVITY_LIST != null && !ACTIVITY_LIST.contains(curActivity)) {
                ACTIVITY_LIST.add(curActivity);
            }

            Intent intent = new Intent(curActivity, cls);
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            if (REQUEST_CODE_INVALID == requestCode) {
                curActivity.startActivity(intent);
            } else {
                curActivity.startActivityForResult(intent, requestCode);
            }
            // When both ids are 0, the default right-in and left-out slide is used. Any other pair
            // goes through as given, so (someAnim, 0) calls overridePendingTransition(someAnim,
            // 0).
            if (enterAnim == 0 && outAnim == 0) {
                curActivity.overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
            } else {
                curActivity.overridePendingTransition(enterAnim, outAnim);
            }

        } else if (fragment != null) {
            // The host activity is recorded and used to build the Intent and set the transition.
            // The fragment itself starts the activity, so with a request code the result is
            // delivered to the fragment's onActivityResult.
            Activity activity = fragment.getActivity();
            if (activity != null) {

                if (ACTIVITY_LIST != null && !ACTIVITY_LIST.contains(activity)) {
                    ACTIVITY_LIST.add(activity);
                }

                Intent intent = new Intent(activity, cls);
                if (null != bundle) {
                    intent.putExtras(bundle);
                }
                if (REQUEST_CODE_INVALID == requestCode) {
                    fragment.startActivity(intent);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
                if (enterAnim == 0 && outAnim == 0) {
                    activity.overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
                } else {
                    activity.overridePendingTransition(enterAnim, outAnim);
                }
            }
        }
    }

    public static void onResume(Activity activity) {
        FRONT_ACTIVITY_COUNT++;
    }

    public static void onPause(Activity activity) {
        FRONT_ACTIVITY_COUNT--;
    }

    /**
     * Only lists that are null are created, so calling this from every activity's onCreate is
     * harmless after the first call. It also brings back ACTIVITY_LIST and SINGACTIVITY_LIST after
     * finishAll or finishAllSingActivity nulled them.
     */
    public static void onCreate(Activity activity) {
        if (ACTIVITY_LIST == null) {
            ACTIVITY_LIST = new ArrayList<>();
        }

        //单例界面集合
        if (SINGACTIVITY_LIST == null) {
            SINGACTIVITY_LIST = new ArrayList<>();
        }

        if (CALLWINDOW_LIST == null) {
            CALLWINDOW_LIST = new ArrayList<>();
        }

        if (SAFEACTIVITI_LIST == null) {
            SAFEACTIVITI_LIST = new ArrayList<>();
        }
        if (CIRCLEACTIVITY_LIST == null) {
            CIRCLEACTIVITY_LIST = new ArrayList<>();
        }
        if (SYSDIALOG_LIST == null) {
            SYSDIALOG_LIST = new ArrayList<>();
        }
        if (LOGINACTIVITI_LIST == null) {
            LOGINACTIVITI_LIST = new ArrayList<>();
        }
    }

    /**
     * 保存对应的非单例Activity
     */
    public static void addSysDialogActivity(Activity activity) {
        // There is no duplicate check here, so adding the same activity twice stores it twice.
        if (SYSDIALOG_LIST != null) {

            SYSDIALOG_LIST.add(activity);
        }
    }

    /*
    保存非单例的界面结束
     */
    public static void finishAllDialogActivity() {
        // Each entry is finished in the order it was added. clear then empties the list but leaves
        // it non-null, so later adds still work, unlike after finishAll.
        if (SYSDIALOG_LIST != null && !SYSDIALOG_LIST.isEmpty()) {
            int size = SYSDIALOG_LIST.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    SYSDIALOG_LIST.get(i).finish();
                }
            }
            SYSDIALOG_LIST.clear();
        }

    }

    /**
     * 保存对应的非单例Activity
     */
    public static void addCallWindowDialogActivity(Activity activity) {
        if (CALLWINDOW_LIST != null) {
            CALLWINDOW_LIST.add(activity);
        }
    }

    /*
    保存非单例的界面结束
     */
    public static void finishCallWindowDialogActivity() {
        // Same pattern as finishAllDialogActivity, applied to the call-window group.
        if (CALLWINDOW_LIST != null && !CALLWINDOW_LIST.isEmpty()) {
            int size = CALLWINDOW_LIST.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    CALLWINDOW_LIST.get(i).finish();
                }
            }
            CALLWINDOW_LIST.clear();
        }

    }

    /**
     * 保存对应的非单例Activity
     */
    public static void addLoginActivity(Activity activity) {
        if (LOGINACTIVITI_LIST != null) {

            LOGINACTIVITI_LIST.add(activity);
        }
    }

    /*
    保存非单例的界面结束
     */
    public static void finishAllLoginActivity() {
        // Same pattern as finishAllDialogActivity, applied to the login group.
        if (LOGINACTIVITI_LIST != null && !LOGINACTIVITI_LIST.isEmpty()) {
            int size = LOGINACTIVITI_LIST.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    LOGINACTIVITI_LIST.get(i).finish();
                }
            }
            LOGINACTIVITI_LIST.clear();
        }

    }

    /**
     * 保存对应的安全中心的界面
     */
    public static void addSafeActivity(Activity activity) {
        if (SAFEACTIVITI_LIST != null) {

            SAFEACTIVITI_LIST.add(activity);
        }
    }

    /**
     * 保存对应的圈吧中(主动退出)的界面
     */
    public static void addCicleActivity(Activity activity) {
        if (CIRCLEACTIVITY_LIST != null) {
            CIRCLEACTIVITY_LIST.add(activity);
        }
    }

    /*
    结束安全中心的界面
     */
    public static void finishAllSafeActivity() {
        // Same pattern as finishAllDialogActivity, applied to the safety-centre group.
        if (SAFEACTIVITI_LIST != null && !SAFEACTIVITI_LIST.isEmpty()) {
            int size = SAFEACTIVITI_LIST.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    SAFEACTIVITI_LIST.get(i).finish();
                }
            }
            SAFEACTIVITI_LIST.clear();
        }

    }

    /*
    结束圈吧页面的界面
     */
    public static void finishAllCicleActivity() {
        // Logs the list contents, or null, on every call, before the null check runs.
        TeldeToLog.e("围栏页面是否显示" + CIRCLEACTIVITY_LIST);
        if (CIRCLEACTIVITY_LIST != null && !CIRCLEACTIVITY_LIST.isEmpty()) {
            int size = CIRCLEACTIVITY_LIST.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    CIRCLEACTIVITY_LIST.get(i).finish();
                }
            }
            CIRCLEACTIVITY_LIST.clear();
        }

    }

    /**
     * 将单例的Activity保存到Activity管理类的一个List
     *
     * @param activity 要保存的单例Activity
     */
    public static void addActivity(Activity activity) {
        // Skips an activity that is already stored. There is no null check on SINGACTIVITY_LIST
        // here, so onCreate must have run since the last finishAllSingActivity.
        if (!SINGACTIVITY_LIST.contains(activity)) {

            SINGACTIVITY_LIST.add(activity);
        }
    }


    /**
     * 从Activity生命周期的onDestroy(), 移除Activity
     *
     * @param activity 被销毁的Activity
     */
    public static void onDestory(Activity activity) {
        // Removes the activity from every list.
        Log.e("打印", ACTIVITY_LIST + " === activity === " + activity);
        // Each list is checked for null because finishAll and finishAllSingActivity can set theirs
        // to null. Removing an activity that a list does not hold leaves that list unchanged.
        if (ACTIVITY_LIST != null) {
            ACTIVITY_LIST.remove(activity);
        }
        if (SINGACTIVITY_LIST != null) {
            SINGACTIVITY_LIST.remove(activity);
        }
        if (SAFEACTIVITI_LIST != null) {
            SAFEACTIVITI_LIST.remove(activity);
        }
        if (CIRCLEACTIVITY_LIST != null) {
            CIRCLEACTIVITY_LIST.remove(activity);
        }
        if (SYSDIALOG_LIST != null) {
            SYSDIALOG_LIST.remove(activity);
        }
        if (CALLWINDOW_LIST != null) {
            CALLWINDOW_LIST.remove(activity);
        }
        if (LOGINACTIVITI_LIST != null) {
            LOGINACTIVITI_LIST.remove(activity);
        }
    }

    /**
     * 结束所有Activity, 完全退出系统
     */
    public static void finishAll() {
        // Finishes every recorded launcher, then sets the list to null, so start stops tracking
        // until onCreate runs again. The group lists are left untouched.
        if (ACTIVITY_LIST != null && !ACTIVITY_LIST.isEmpty()) {
            int size = ACTIVITY_LIST.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ACTIVITY_LIST.get(i).finish();
                }
            }
            ACTIVITY_LIST.clear();
            ACTIVITY_LIST = null;
        }
    }

    /**
     * 结束所有的单例Activity
     */
    public static void finishAllSingActivity() {

        // After this the list is null, so addActivity needs another onCreate before it can be
        // used.
        if (SINGACTIVITY_LIST != null && !SINGACTIVITY_LIST.isEmpty()) {
            int size = SINGACTIVITY_LIST.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    SINGACTIVITY_LIST.get(i).finish();
                }
            }
            SINGACTIVITY_LIST.clear();
            SINGACTIVITY_LIST = null;
        }

    }


}
