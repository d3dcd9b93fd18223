/*
 * Creates home-screen shortcuts that open ShortH5Activity with a title and URL, and skips creation
 * when a shortcut with the same title already exists. createShortCut first calls hasShortcut,
 * which scans installed packages for a content provider guarded by a fixed settings permission and
 * queries its favorites table by title. On Android O and later the shortcut is pinned through
 * ShortcutManager in addShortCut. On older versions a launcher install broadcast is sent, carrying
 * an icon from createBitmap that rounds the image and overlays the scaled app icon.
 */
package com.teldeto.common.refactoring;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.module.other.ShortH5Activity;

import java.util.List;

public class ShortCutUtil {

	/**
	 * Used for resources, system services, the content resolver and broadcasts; the intent's
	 * target class and the package scan use YunApp.mContext instead.
	 */
	private Context mContext;

	public ShortCutUtil(Context ctx) {
		this.mContext = ctx;
	}

	/**
	 * 创建快捷方式
	 * 
	 * @param appName
	 *            快捷方式名称
	 * @param id
	 *            快捷方式id
	 * @param fileUrl
	 *            跳转的地址
	 * @param bitmap
	 *            图标
	 */
	public void createShortCut(String appName, String id, String fileUrl, Bitmap bitmap) {
		// Because lookup failures make hasShortcut return false, creation goes ahead whenever the
		// favorites table cannot be queried.
		if (this.hasShortcut(mContext, appName)) {
			TeldeToLog.e("存在了");
			return;
		}
		Intent shortcutIntent = new Intent();
		shortcutIntent.setAction(Intent.ACTION_VIEW);

		shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		// 指定页面
		shortcutIntent.setClass(YunApp.mContext, ShortH5Activity.class);
		// These two extras travel with the intent and are what the opened activity gets when the
		// shortcut is tapped.
		shortcutIntent.putExtra("title", appName);
		shortcutIntent.putExtra("fileUrl", fileUrl);
		shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// ShortcutManager pinning needs API 26, so older versions fall back to the broadcast
		// below.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// A null icon falls back to the app icon resource; on this path the bitmap is used as
			// is, without rounding.
			if (null == bitmap) {
				bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.appicon);

			}
			addShortCut(mContext, bitmap, appName, shortcutIntent, id);

		} else {

			//下面是添加快捷方式
			Intent intent2 = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			//传递intent
			intent2.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			// 设置快捷方式名称
			intent2.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
			// 是否允许重复创建快捷方式
			intent2.putExtra("duplicate", false);
			// 设置快捷方式的图标
			if (null == bitmap) {
				// Both branches pass the app icon as the overlay, so with no bitmap given the app
				// icon is both the base image and the overlay.
				bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.appicon);
				intent2.putExtra(Intent.EXTRA_SHORTCUT_ICON, createBitmap(bitmap, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.appicon)));
			} else {
				intent2.putExtra(Intent.EXTRA_SHORTCUT_ICON, createBitmap(bitmap, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.appicon)));
			}
			mContext.sendBroadcast(intent2);
		}
	}

	/**
	 * If the launcher reports pinning unsupported, nothing happens and no error is raised; the
	 * null callback means no result is reported back.
	 */
	public void addShortCut(Context context, Bitmap bitmap, String appName, Intent shortcutIntent, String id) {
		ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
		if (shortcutManager.isRequestPinShortcutSupported()) {
			ShortcutInfo scInfo = null;
			scInfo = new ShortcutInfo.Builder(context, id).setIcon(Icon.createWithBitmap(bitmap)).setShortLabel(appName).setIntent(shortcutIntent).build();
			shortcutManager.requestPinShortcut(scInfo, null);

		}
	}

	// 平面图标
	private Bitmap createBitmap(Bitmap bitmap, Bitmap bgBitmap) {
		// A null source gives null; otherwise the output has the source's width and height.
		if (bitmap == null) {
			return null;
		}
		// 原图尺寸
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// 背景图尺寸
		bgBitmap.getWidth();
		int gh = bgBitmap.getHeight();

		// Makes the background's height match the source: a 96-pixel-high icon over a
		// 192-pixel-high background gives sx = 0.5.
		float sx = 0;
		// 背景图适应原图大小
		sx = (float) h / gh;

		RectF targetRect = new RectF();
		// 需要保存处理后的图像图标的尺寸
		targetRect.left = 0;
		targetRect.right = w;
		targetRect.top = 0;
		// The clip is two pixels shorter than the image, and the corner radius is a fifth of the
		// height, e.g. 20 pixels for a 100-pixel icon.
		targetRect.bottom = h - 2;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// 生成的bitmap
		Bitmap roundImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundImage);
		// 先画圆角矩形，再用SRC_IN把原图裁成圆角
		canvas.drawRoundRect(targetRect, h / 5.0f, h / 5.0f, paint);
		// SRC_IN keeps source pixels only where the rounded rectangle was drawn, so the next
		// drawBitmap is clipped to rounded corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, 0, 0, paint);
		// 叠加缩放后的背景图
		canvas.drawBitmap(scaleBitmap(bgBitmap, sx), 0, 0, null);

		canvas.save();
		canvas.restore();
		return roundImage;
	}

	/**
	 * Scales both axes by the same factor with filtering, so the result is the original size times
	 * w.
	 */
	private static Bitmap scaleBitmap(Bitmap bitmap, float w) {
		Matrix m = new Matrix();
		m.postScale(w, w); // 长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		return resizeBmp;

	}

	/**
	 * True only if at least one favorites row has exactly this title; a null cursor, no rows or
	 * any exception give false, and the cursor is closed on both non-null paths.
	 */
	public boolean hasShortcut(Context context, String title) {
		try {
			String url = "content://" + getAuthorityFromPermission() + "/favorites?notify=true";
			final ContentResolver resolver = context.getContentResolver();
			final Cursor cursor = resolver.query(Uri.parse(url), new String[] { "title" }, "title=?", new String[] { title }, null);
			if (cursor != null && cursor.moveToFirst()) {
				cursor.close();
				return true;
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
		}
		return false;

	}

	/**
	 * Logs the authority found for a fixed settings permission; it is null when no installed
	 * provider declares that permission.
	 */
	private String getAuthorityFromPermission() {
		String s = getAuthorityFromPermission("org.mokee.lawnchair.permission.READ_SETTINGS");
		TeldeToLog.e("输出" + s);
		return s;
	}

	private String getAuthorityFromPermission(String permission) {
		if (permission == null) {
			return null;
		}
		// Returns the authority of the first provider, in package-list order, whose read or write
		// permission equals the given one; null when none matches.
		List<PackageInfo> packInfos = YunApp.mContext.getPackageManager().getInstalledPackages(
				PackageManager.GET_PROVIDERS);
		if (packInfos == null) {
			return null;
		}
		if (packInfos != null) {
			for (PackageInfo info : packInfos) {
				ProviderInfo[] providers = info.providers;
				if (providers != null) {
					for (ProviderInfo provider : providers) {
						if (permission.equals(provider.readPermission)) {
							return provider.authority;
						}
						if (permission.equals(provider.writePermission)) {
							return provider.authority;
						}
					}
				}
			}
		}
		return null;
	}

}
