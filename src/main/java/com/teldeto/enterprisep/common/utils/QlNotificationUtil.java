/*
 * Registers notification channels and posts notifications, picking a sound by keywords in the text
 * and opening system settings when notifications are blocked. All show and showMuch overloads
 * funnel into the twelve-argument show. show passes id 0, so each call replaces the last one,
 * while showMuch pre-increments the shared static notifyId so each call adds an entry. On API 26
 * and later setNotificationChannel must run before any post, because the posting path looks the
 * channel up by id. Sound goes through one static Ringtone, so a new sound stops the previous one.
 */
package com.teldeto.enterprisep.common.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class QlNotificationUtil {
	/**
	 * Name of the hidden AppOpsManager method looked up by reflection in isNotificationEnabled on
	 * releases before N.
	 */
	public static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
	/**
	 * Name of the static field whose integer value is passed to that method as the op code.
	 */
	public static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
	/**
	 * Pre-incremented by every showMuch overload, so the first such notification gets id 1 and
	 * stays apart from the fixed id 0 used by show.
	 */
	public static int notifyId = 0;
	/**
	 * Channel ids; on API 26 and later a post to an id not registered by setNotificationChannel is
	 * not shown.
	 */
	public final static String NEW_MESSAGEID = "NEWMESSAGEID1";
	public static final String OTHER_MESSAGEID = "OTHERMSGID1";
	public static final String Ticker = "您有一条新的消息";
	/**
	 * Each PendingIntent uses this value plus the notification id as its request code, with
	 * FLAG_UPDATE_CURRENT. Notifications that share an id therefore share one PendingIntent, and
	 * the newest extras replace older ones.
	 */
	public static final int RequestCode = 1;

	/**
	 * Last ringtone started by playerMusic, kept so the next call can stop it before playing
	 * another.
	 */
	private static Ringtone mRingtone;

	public static void setNotificationChannel(Context context) {
		// API 26 以上的版本显示，设置通道
		if (Build.VERSION.SDK_INT >= 26) {

			// Both channels use high importance. Once a channel exists, Android keeps its
			// importance, lights and vibration, so later changes to these arguments do not reach
			// installs that already created it.
			QlNotificationUtil.createNotificationChannel(context,
					QlNotificationUtil.NEW_MESSAGEID, "消息新通知~",
					NotificationManager.IMPORTANCE_HIGH);

			QlNotificationUtil.createNotificationChannel(context,
					QlNotificationUtil.OTHER_MESSAGEID, "app通知~",
					NotificationManager.IMPORTANCE_HIGH);
		}
	}

	/**
	 * 创建NotificationChannel并且默认注册
	 *
	 * @param context
	 * @param channel_id   渠道id
	 * @param channel_name 渠道名字
	 * @param level        渠道重要等级（展示形式）
	 */
	private static void createNotificationChannel(Context context,
			String channel_id, String channel_name, int level) {
		// Needs API 26; it is reached only through the version check in setNotificationChannel.
		NotificationChannel channel = new NotificationChannel(channel_id,
				channel_name, level);
		channel.canBypassDnd();// 可否绕过，请勿打扰模式
		channel.setShowBadge(false);// 是否显示桌面角标
		channel.enableLights(true); // 是否显示通知指示灯
		channel.enableVibration(true); // 是否振动
		channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);// 设置锁屏不可见
		channel.setLightColor(Color.BLUE); // 设置指示灯颜色
		channel.setBypassDnd(true); // 设置绕过免打扰模式
		channel.shouldShowLights();// 是否显示指示灯
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(channel);// 设置渠道
	}

	//创建 通道组
	public  static void createNotificationGroup(Context context,String group_id,String group_name){
		// NotificationChannelGroup exists from API 26, so callers must only invoke this on 26 or
		// later.
		NotificationChannelGroup group = new NotificationChannelGroup(group_id, group_name);
		NotificationManager mManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mManager.createNotificationChannelGroup(group);
	}


	/**
	 * 显示一条消息通知---可自定义样式
	 *
	 * @param context
	 * @param remoteViews
	 */
	public static void show(Context context, String title, String content,
							RemoteViews remoteViews, Intent iTarget) {
		// 通知id不变，则只会出现一条数据
		QlNotificationUtil.show(context, title, content, remoteViews, 0,
				QlNotificationUtil.NEW_MESSAGEID, iTarget);
	}

	/**
	 * 显示一条消息通知---可自定义样式
	 *
	 * @param context
	 * @param remoteViews
	 */
	public static void show(Context context, String title, String content,
							RemoteViews remoteViews, String group_id, Intent iTarget) {
		// 通知id不变，则只会出现一条数据
		QlNotificationUtil.show(context, title, content, remoteViews, 0,
				group_id, iTarget);
	}

	/**
	 * 显示一条消息通知---普通样式
	 *
	 * @param context
	 * @param content
	 */
	public static void show(Context context, String title, String content,Intent iTarget) {
		// 通知id不变，则只会出现一条数据
		QlNotificationUtil.show(context, title, content, (RemoteViews) null, 0,
				QlNotificationUtil.NEW_MESSAGEID, iTarget);
	}

	/**
	 * 显示一条消息通知---普通样式
	 *
	 * @param context
	 * @param content
	 */
	public static void show(Context context, String title, String content,
							String group_id, Intent iTarget) {
		//通知id不变，则只会出现一条数据
		QlNotificationUtil.show(context, title, content, (RemoteViews) null, 0,
				group_id, iTarget);
	}

	/**
	 * 显示多条通知数据
	 *
	 * @param context
	 * @param content
	 */
	public static void showMuch(Context context, String title, String content,Intent iTarget) {
		// 通知id变化，则会出现多条数据
		QlNotificationUtil.show(context, title, content, (RemoteViews) null, ++QlNotificationUtil.notifyId,
				QlNotificationUtil.NEW_MESSAGEID, iTarget);
	}

	/**
	 * 显示多条通知数据
	 *
	 * @param context
	 * @param remoteViews
	 */
	public static void showMuch(Context context, String title, String content,
			RemoteViews remoteViews,Intent iTarget) {
		// 通知id变化，则会出现多条数据
		QlNotificationUtil.show(context, title, content, remoteViews, ++QlNotificationUtil.notifyId,
				QlNotificationUtil.NEW_MESSAGEID, iTarget);
	}

	/**
	 * 显示多条通知数据
	 *
	 * @param context
	 * @param content
	 */
	public static void showMuch(Context context, String title, String content,
								String group_id, Intent iTarget) {
		// 通知id变化，则会出现多条数据
		QlNotificationUtil.show(context, title, content, (RemoteViews) null, ++QlNotificationUtil.notifyId,
				group_id, iTarget);
	}

	/**
	 * 显示多条通知数据
	 *
	 * @param context
	 * @param remoteViews
	 */
	public static void showMuch(Context context, String title, String content,
								String group_id, RemoteViews remoteViews, Intent iTarget) {
		// 通知id变化，则会出现多条数据
		QlNotificationUtil.show(context, title, content, remoteViews, ++QlNotificationUtil.notifyId,
				group_id, iTarget);
	}

	/**
	 * 显示一条通知信息
	 *
	 * @param context
	 * @param remoteViews
	 * @param notification_id
	 * @param iTarget 下一个活动。
	 */
	public static void show(Context context, String title, String content,
							RemoteViews remoteViews, int notification_id, String channel_id,
							Intent iTarget) {

		// Fills in defaults for the full overload: zero icons select the push icon, null subtext
		// and ticker, and public lock-screen visibility.
		show(context, 0, 0, title, null, content,
				Notification.VISIBILITY_PUBLIC, null, remoteViews,
				notification_id,channel_id, iTarget);
	}

	/**
	 * 显示一条通知数据
	 *
	 * @param context
	 * @param largeIcon            大图标
	 * @param smallIcon            小图标
	 * @param title                标题
	 * @param subName              内容下发title
	 * @param content              内容主题
	 * @param visibility           锁屏的时候是否可以看到
	 * @param ticker               状态栏滚动信息
	 * @param remoteViews          自定义的内容区域
	 * @param notification_Id      通知ID
	 * @param channel_id
	 * @param iTarget              下一个要跳转的页面
	 */
	public static void show(Context context, int largeIcon, int smallIcon,
							String title, String subName, String content, int visibility,
							String ticker, RemoteViews remoteViews, int notification_Id, String channel_id,
							Intent iTarget) {
		TeldeToLog.e("显示通知 --- " + content);
		try {

		PendingIntent intent = null;
		if (iTarget != null) {
			// For example, notification id 5 gives request code 6.
			intent = PendingIntent.getActivity(context,
					QlNotificationUtil.RequestCode + notification_Id, iTarget,
					PendingIntent.FLAG_UPDATE_CURRENT);
		}

		NotificationManager mManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// When notifications are off for the app or the channel, openNotificationChannel opens a
		// settings screen and this method returns before any sound plays or anything is posted.
		if (Build.VERSION.SDK_INT >= 19) {
			// 通知未开启时跳转到系统设置的通知页面
			if (!openNotificationChannel(context, mManager, channel_id)) {
				return;
			}
		}
			TeldeToLog.e("showNotion   显示通知栏");
			// Sound plays only when the cached messageSounds preference, true by default, is on.
			// title and content must be non-null here, or contains throws and the outer catch
			// drops the whole notification.
			if (SPUtils.getCache(YunApp.mContext, "messageSounds", true)) {
				// Keyword checks run in order, so text matching several rules gets the first;
				// content containing both 任务 and 预约下次 plays the task sound.
				if (content.contains("任务") || title.contains("任务")) {
					QlNotificationUtil.playerMusic(com.teldeto.R.raw.renwutishi);

				} else if(content.contains("预约下次")){
					QlNotificationUtil.playerMusic(R.raw.yuyue);

				}else if(content.contains("分配")&&content.contains("客户")){
					QlNotificationUtil.playerMusic(R.raw.newcustomer);

				} else {
					QlNotificationUtil.playerMusic(com.teldeto.R.raw.xiaoxitishi_music);
				}
			}

		// 获取通知对象
		NotificationCompat.Builder builder = null;

		// API 26 以上的版本显示，设置通道
		if (Build.VERSION.SDK_INT >=26) {
			// Only the API 26 constructor takes a channel id; the older one has none.
			builder = new NotificationCompat.Builder(context, channel_id);
		} else {
			builder = new NotificationCompat.Builder(context);
		}

		// 大图标
		builder.setLargeIcon(BitmapFactory.decodeResource(
				context.getResources(),
				largeIcon != 0 ? largeIcon : R.mipmap.pushicon));
		// 小图标、通知图标
		builder.setSmallIcon(smallIcon != 0 ? smallIcon : R.mipmap.pushicon);
		// 内容主题
		builder.setContentText(TextUtils.isEmpty(content) ? null : content);
		// 标题
		builder.setContentTitle(TextUtils.isEmpty(title) ? null : title);
		// 内容下发title
		builder.setSubText(TextUtils.isEmpty(subName) ? null : subName);
		// 支持版本
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		// 通知时在状态栏显示的内容
		builder.setTicker(TextUtils.isEmpty(ticker) ? QlNotificationUtil.Ticker
				: ticker);
		// 通知自定义视图---布局
		builder.setContent(remoteViews);
		// 显示的时间
		builder.setWhen(System.currentTimeMillis());
		// 显示时间，看需求
		builder.setShowWhen(true);
		// 点了就取消--清除通知（右划删除）
		builder.setAutoCancel(true);
		// 震动效果
		long [] vibrates = new long[]{
				0,1000,1000,1000
		};
		// The pattern is 0 ms delay, 1000 on, 1000 off, 1000 on. This, setLights and setPriority
		// act below API 26; from 26 the channel's own settings apply.
		builder.setVibrate(vibrates);
		builder.setLights(Color.GREEN, 1000, 1000);

		// 点击效果
		builder.setContentIntent(intent);
		// 设置锁屏的时候是否可以看到
		builder.setVisibility(visibility);

		Notification mNotification = builder.build();

		// 发送通知
		mManager.notify(notification_Id, mNotification);
		} catch (Exception e) {
			// Any failure above, including an unregistered channel or null text, is only logged;
			// the caller is not told the notification was not shown.
			TeldeToLog.e("showNotion" + e.getMessage());
		}
	}

	private static void playerMusic(int message) {
		try{
			AudioManager am = (AudioManager) YunApp.mContext
					.getSystemService(Context.AUDIO_SERVICE);
			// Silent and vibrate ringer modes get a 500 ms vibration instead of sound; normal mode
			// plays the chosen raw resource.
			int ringerMode = am.getRingerMode();
			if (ringerMode == AudioManager.RINGER_MODE_SILENT
					|| ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
				// 静音或振动模式下只振动
				Vibrator vibrator = (Vibrator) YunApp.mContext
						.getSystemService(Context.VIBRATOR_SERVICE);
				if (Build.VERSION.SDK_INT >= 26) {
					vibrator.vibrate(VibrationEffect.createOneShot(500,
							VibrationEffect.DEFAULT_AMPLITUDE));
				} else {
					vibrator.vibrate(500);
				}
			}
			else {
				TeldeToLog.e("showNotion   playerMusic  播放声音");
				if (mRingtone != null) {
					mRingtone.stop();
				}
				// Builds an android.resource URI from the package name and the numeric resource
				// id, in a form RingtoneManager can resolve.
				Uri uri = Uri.parse("android.resource://"
						+ YunApp.mContext.getPackageName() + "/" + message);
				// Read permission on the URI is granted to the system UI package before the
				// ringtone is created.
				YunApp.mContext.grantUriPermission("com.android.systemui", uri,
						Intent.FLAG_GRANT_READ_URI_PERMISSION);
				mRingtone = RingtoneManager.getRingtone(YunApp.mContext,
						uri);

				mRingtone.play();// 播放

			}
		}catch (Exception e){
			TeldeToLog.e("拨打音频失败"+e.getMessage());
		}

	}


	/**
	 *
	 *  开启通道，检测通道是否存在
	 * @param context 上下文
	 * @param mManager 通知管理器 NotificationManager
	 * @param channelId 通道id
	 * @return
	 */
	public static Boolean openNotificationChannel(Context context, NotificationManager mManager, String channelId){
		// If the app-level switch is off, the app's notification settings page opens and false is
		// returned without checking the channel.
		if (!QlNotificationUtil.isNotificationEnabled(context)) {
			QlNotificationUtil.toNotifySetting(context, null);
			return false;
		}
		if (Build.VERSION.SDK_INT >= 26) {
			// getNotificationChannel returns null for an id never registered, so channelId must
			// already exist. A channel whose importance the user set to none opens that channel's
			// own settings page.
			NotificationChannel channel = mManager.getNotificationChannel(channelId);
			if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
				QlNotificationUtil.toNotifySetting(context, channel.getId());
				return false;
			}
		}
		return true;
	}

	/**
	 *
	 *  模仿官方; 检测应用是否有通知总开关
	 * @param context
	 * @return
	 */
	public static boolean isNotificationEnabled(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From N onward the compat library answers directly; earlier releases fall back to
			// reflection.
			return NotificationManagerCompat.from(context).areNotificationsEnabled();
		}
		AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context. APP_OPS_SERVICE);
		try {
			ApplicationInfo appInfo = context.getApplicationInfo();
			String pkg = context.getPackageName();
			int uid = appInfo.uid;
			Class appOpsClazz = Class.forName(AppOpsManager.class.getName());
			Method checkOpNoThrowMethod = appOpsClazz.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
			Field opPostNotificationValue = appOpsClazz.getDeclaredField(OP_POST_NOTIFICATION);
			// The field is static, so the object passed to get is ignored.
			int value = (Integer)opPostNotificationValue.get(Integer.class);
			// Only MODE_ALLOWED gives true. Any other mode, and any reflection failure below,
			// gives false, which makes show open settings and skip the post.
			return ( ((Integer)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) ) == AppOpsManager.MODE_ALLOWED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 *  跳转到设置页面开启通知
	 * @param context
	 */
	public static void toNotifySetting(Context context, String channelId) {
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// With no channel id the app-wide page opens; otherwise the page for that one channel.
			if (TextUtils.isEmpty(channelId)) {
				intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
			} else {
				intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
				intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			// Releases before O pass the package and uid under the literal keys app_package and
			// app_uid.
			intent.putExtra("app_package", context.getPackageName());
			intent.putExtra("app_uid", context.getApplicationInfo().uid);
		} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
			// KitKat opens the app details page; anything older opens the top-level settings
			// screen.
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		} else {
			intent.setAction(Settings.ACTION_SETTINGS);
		}
		context.startActivity(intent);
	}

	private void stopMusic() {
	}
}
