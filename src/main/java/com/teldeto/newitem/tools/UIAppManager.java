/*
 * Tracks the app's activities in a static list and a foreground counter, and gives one place to
 * launch activities with a slide transition. Activities register and unregister through onCreate
 * and onDestory, and move the counter through onResume and onPause; the finish, lookup and front
 * checks all read that shared state. Each start overload fills in defaults and delegates to the
 * seven-argument start.
 */
package com.teldeto.newitem.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.teldeto.R;

import java.util.ArrayList;
import java.util.List;

public class UIAppManager {
	// 用一个集合类，用于管理应用中的所有非Dialog的Activity
	public static ArrayList<Activity> ACTIVITY_LIST;
    //请求码
	public static final int REQUEST_CODE_INVALID=-1;
	/**
	 * 当前位于前台的activity的个数，便于判断app在前台还是后台
	 */
	public static int FRONT_ACTIVITY_COUNT = 0;

	public static void start(Fragment fragment,Class<?> cls) {
		start(null,fragment, cls, null, REQUEST_CODE_INVALID,0,0);
	}

	public static void start(Fragment fragment,Class<?> cls, Bundle data) {
		start(null,fragment, cls, data, REQUEST_CODE_INVALID,0,0);
	}

	public static void start(Fragment fragment,Class<?> cls, int requestCode) {
		start(null,fragment, cls, null, requestCode,0,0);
	}

	public static void start(Fragment fragment,Class<?> cls, Bundle data, int requestCode) {
		start(null,fragment, cls, data, requestCode,0,0);
	}

	public static void start(Activity act,Class<?> cls) {
		start(act,null, cls, null, REQUEST_CODE_INVALID,0,0);
	}

	public static void start(Activity act,Class<?> cls, Bundle data) {
		start(act,null ,cls, data, REQUEST_CODE_INVALID,0,0);
	}

	public static void start(Activity act,Class<?> cls, int requestCode) {
		start(act,null,cls, null, requestCode,0,0);
	}

	public static void start(Activity act,Class<?> cls, Bundle data, int requestCode) {
		start(act,null,cls, data, requestCode,0,0);
	}

	/**
	 * Two ints after the class are the enter and exit animations, while the single-int overload
	 * above takes a request code.
	 */
	public static void start(Activity act,Class<?> cls, int enterAnim, int exitAnim) {
		start(act,null,cls, null, REQUEST_CODE_INVALID,enterAnim, exitAnim);
	}

	public static void start(Activity act,Class<?> cls, Bundle data, int enterAnim, int exitAnim) {
		start(act,null, cls, data, REQUEST_CODE_INVALID,enterAnim, exitAnim);
	}

	public static void start(Activity act,Class<?> cls, int requestCode, int enterAnim, int exitAnim) {
		start(act,null, cls, null, requestCode,enterAnim, exitAnim);
	}

	public static void start(Activity act,Class<?> cls, Bundle data, int requestCode, int enterAnim, int exitAnim) {
		start(act,null, cls, data, requestCode,enterAnim, exitAnim);
	}

	/**
	 * The activity wins. The fragment is used only when act is null, and nothing happens if both
	 * are null or the fragment has no host activity. Launching through the fragment sends the
	 * result to the fragment's onActivityResult. Passing 0 for both animations picks the default
	 * right-in/left-out slide; if either value is non-zero, the given pair is used as is.
	 */
	public static void start(Activity act, Fragment frag,Class<?> cls, Bundle data, int requestCode, int enterAnim, int exitAnim) {
		if(act!=null) {
			Intent intent = new Intent(act, cls);
			if (data != null) {
				intent.putExtras(data);
			}
			if (REQUEST_CODE_INVALID == requestCode) {
				act.startActivity(intent);
			} else {
				act.startActivityForResult(intent, requestCode);
			}
			if (enterAnim == 0 && exitAnim == 0) {
				act.overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
			} else {
				act.overridePendingTransition(enterAnim, exitAnim);
			}
		}else if(frag!=null){
			Activity activity=frag.getActivity();
			if (activity != null) {
				Intent intent = new Intent(activity, cls);
				if (data != null) {
					intent.putExtras(data);
				}
				if (REQUEST_CODE_INVALID == requestCode) {
					frag.startActivity(intent);
				} else {
					frag.startActivityForResult(intent, requestCode);
				}
				if (enterAnim == 0 && exitAnim == 0) {
					activity.overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
				} else {
					activity.overridePendingTransition(enterAnim, exitAnim);
				}
			}
		}
	}

	public static void onResume(Activity act){
		FRONT_ACTIVITY_COUNT ++;
	}

	public static void onPause(Activity act){
		FRONT_ACTIVITY_COUNT --;
	}

	public static void onCreate(Activity act) {
		if (ACTIVITY_LIST == null) {
			ACTIVITY_LIST = new ArrayList<>();
		}
		// A duplicate registration is ignored, so an activity appears at most once.
		if(!ACTIVITY_LIST.contains(act)) {
			ACTIVITY_LIST.add(act);
		}
	}
	
	public static void onDestory(Activity act) {
		if (ACTIVITY_LIST != null && ACTIVITY_LIST.contains(act)){
			ACTIVITY_LIST.remove(act);

		}
	}
	
	/**
	 * Description : 结束还在运行所有Activity
	 *
	 */
	public static void finishAll() {
		// Activities are finished in registration order and then the list is dropped. Later
		// onDestory calls find null and do nothing, and the next onCreate starts a fresh list.
		if (ACTIVITY_LIST != null && !ACTIVITY_LIST.isEmpty()) {
			int len = ACTIVITY_LIST.size();
			if(len>0){
				for(int i =0;i<len;i++)
				{
					ACTIVITY_LIST.get(i).finish();
				}
			}
			ACTIVITY_LIST.clear();
			ACTIVITY_LIST = null;
		}
	}

	/**
	 * 判断app是否在前台
	 * @return
	 */
	public static boolean appIsFront(){
		if(FRONT_ACTIVITY_COUNT==1){
			return true;
		}
		return false;
	}

	/**
	 * 根据类名，判断加载后的Activity的是否已经存在
	 * @param cls activity的类名
	 * @return
	 */
	public static boolean isExist(Class<?> cls) {
		if(cls!=null&&ACTIVITY_LIST!=null){
			for (Activity activity : ACTIVITY_LIST) {
				// This is an exact class match, so a subclass instance does not count.
				if(cls==activity.getClass()){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 根据类名，获取已存在的activity集合
	 * @param cls
	 * @return
	 */
	public static ArrayList<Activity> getExitActivities(Class<?> cls) {
		// Always returns a new list, which is empty when nothing matches or nothing is registered.
		ArrayList<Activity> activityList=new ArrayList<Activity>();
		if(ACTIVITY_LIST!=null){
			for (Activity activity : ACTIVITY_LIST) {
				if(activity.getClass()==cls){
					activityList.add(activity);
				}
			}
		}
		return activityList;
	}

	public static boolean isForeground(Activity context) {
		return isForeground(context, context.getClass().getName());
	}

	/**
	 * 判断某个界面是否在前台
	 *
	 * @param context   当前应用的上下文
	 * @param className 界面的类名
	 * @return 是否处于前台
	 */
	public static boolean isForeground(Context context, String className) {
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is fetched. Its top activity's fully qualified class name is compared
		// with className, which is what isForeground(Activity) passes via getClass().getName().
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 结束除了指定对象以外的其他全部activity
	 * @param activity 要排除的activity的类名
	 */
	public static void finishAllExcludeSpecialActivity(String activity) {
		if (ACTIVITY_LIST != null && !ACTIVITY_LIST.isEmpty()) {
			int len = ACTIVITY_LIST.size();
			if(len>0){
				for(int i =0;i<len;i++)
				{

					// Activities are matched by fully qualified class name. Unlike finishAll, this
					// leaves the list as is, so finished entries leave it only through onDestory.
					if(!ACTIVITY_LIST.get(i).getClass().getName().equals(activity)){
						ACTIVITY_LIST.get(i).finish();
					}
				}
			}
		}
	}

	/**
	 * 获取位于activity栈的最上层的activity如果activity的栈为null，返回null
	 * @return 如果activity的栈为null，返回null ，否则返回非null
	 */
	public static Activity getCurrentActivity(){
           if(ACTIVITY_LIST!=null&&!ACTIVITY_LIST.isEmpty()){
           	// Returns the most recently registered activity still in the list, which need not be
           	// the visible one.
           	return ACTIVITY_LIST.get(ACTIVITY_LIST.size()-1);
		   }else{
		   	return null;
		   }
	}
}
