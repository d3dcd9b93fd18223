/*
 * Runs a quick-login screen. On creation it prepares a waiting dialog, sets up a WebView with a
 * JavaScript bridge, and checks runtime permissions; once they are settled it shows the dialog
 * and, after 1.5 seconds, opens the one-key login authorization page. A successful authorization
 * yields a token that is posted to the flash-login endpoint, and the returned user is saved and
 * logged in; if the page cannot open or the server call fails, the code/password login screen
 * opens instead. The WebView path runs separately: when its page finishes loading, device details
 * are passed to the page, and the page answers through the bridge with JSON that is parsed and
 * stored. isShowPwd records whether the flow has moved past one-key login, and onStop uses it to
 * decide whether the login screen must be shown again.
 */
package com.teldeto.module_phone.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppBlackListUtils;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LLAddressPhoneTool;
import com.teldeto.model.bean.LoginAPPUser;
import com.teldeto.model.bean.LoginModel;
import com.teldeto.model.bean.TeldetoLoginEntity;
import com.teldeto.model.response.RegisterResponse;
import com.teldeto.module_phone.service.ContactsService;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.ConfigUtils;
import com.teldeto.newitem.login.LoginUtils;
import com.teldeto.newitem.login.activity.CodeAndPasLoginActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.PublicPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

//快捷登录页面
public class PPLoginActivity extends BaseImmerBarActivity {
	/**
	 * Set to true once a one-key result arrives or the flow falls back to code/password login;
	 * onStop reads it only when the screen is off.
	 */
	private boolean isShowPwd = false;
	/**
	 * Reloaded into the WebView when the user confirms a login error popup.
	 */
	private String loginUrl;
	private WebView mVbLogin;
	/**
	 * Time of the latest one-key login result in milliseconds, written in dataProcessing.
	 */
	private long startTime;
	/**
	 * Request code shared by requestPermission and onRequestPermissionsResult; it covers the whole
	 * batch of missing permissions, not just phone state.
	 */
	private final static int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;

	@Override
	protected int setContentView() {
		return R.layout.login_activity_one_key_check;
	}

	@Override
	protected void initView() {
		AppFunctionUtils.setT9Version(false);
		// The dialog must exist before requestPermission runs, because when every permission is
		// already granted that call reaches setLoginAuth, which shows the dialog at once.
		dialog = new Dialog(this);
		Window window = dialog.getWindow();
		if (window != null) {
			// A zero dim amount leaves the screen behind the waiting dialog undimmed.
			window.setDimAmount(0f);
		}
		dialog.setContentView(R.layout.login_dialog_layout);
		// Neither outside touches nor the back key can close it; only the open-page callback,
		// onStop and onDestroy do.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		mVbLogin = findViewById(R.id.vb_login);
		webViewLogin();
		autoCheckLogin();
		requestPermission();
		requestLogMission();
		// Swipe-back is disabled, matching the back key that onKeyDown swallows.
		getSwipeBackLayout().setEnableGesture(false);
	}

	/**
	 * Static reference to the launching activity; finish() closes it too, so both screens leave
	 * together. Each call to start replaces it.
	 */
	private static Activity mStartFrom;

	/**
	 * With no source activity it launches from the application context, which needs
	 * FLAG_ACTIVITY_NEW_TASK because that context has no task of its own.
	 */
	public static void start(Activity startFrom) {
		mStartFrom = startFrom;//记录来源页面，本页关闭时一并关闭
		if (mStartFrom != null) {
			mStartFrom.startActivity(new Intent(mStartFrom, PPLoginActivity.class));
			// Zero enter and exit animations make the switch instant.
			mStartFrom.overridePendingTransition(0, 0);
		} else {
			Intent intent = new Intent(YunApp.mContext, PPLoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			YunApp.mContext.startActivity(intent);
		}
	}

	/**
	 * Broadcasts a custom grant action, limited to the package-installer package, listing ten
	 * permissions for the named package; nothing waits for a reply, and the login flow does not
	 * depend on it.
	 */
	private void requestLogMission() {
		List<String> permissionList = new ArrayList();
		permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		permissionList.add(Manifest.permission.CALL_PHONE);
		permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
		permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		permissionList.add(Manifest.permission.CAMERA);
		permissionList.add(Manifest.permission.WRITE_CONTACTS);
		permissionList.add(Manifest.permission.READ_CONTACTS);
		permissionList.add(Manifest.permission.READ_PHONE_STATE);
		permissionList.add(Manifest.permission.RECORD_AUDIO);
		// 手动触发系统授权
		Intent intent = new Intent("com.teldeto.permission.grant");
		intent.putExtra("packageName", "com.teldeto.enterprisep");
		// The cast lets putExtra take the Serializable overload, since ArrayList is Serializable
		// and List is not.
		intent.putExtra("permissions", (ArrayList<String>) permissionList);
		intent.setPackage("com.android.packageinstaller");
		sendBroadcast(intent);
	}

	/**
	 * Collects only the permissions not yet granted and requests them in one batch. If none are
	 * missing, it goes straight to LoginStatus; otherwise login continues in
	 * onRequestPermissionsResult. For example, with only CAMERA and RECORD_AUDIO missing, the
	 * request holds just those two.
	 */
	private void requestPermission() {
		String[] permission = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CALL_PHONE,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.CAMERA,
				Manifest.permission.WRITE_CONTACTS,
				Manifest.permission.READ_CONTACTS,
				Manifest.permission.WRITE_CALL_LOG,
				Manifest.permission.READ_CALL_LOG,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.RECORD_AUDIO,
		};
		List<String> permissionList = new ArrayList();
		permissionList.clear();
		int size = permission.length;
		for (int i = 0; i < size; i++) {
			if (ContextCompat.checkSelfPermission(this,
					permission[i]) != PackageManager.PERMISSION_GRANTED) {//权限没有授予
				permissionList.add(permission[i]);
			}
		}
		if (permissionList.isEmpty()) {
			LoginStatus();
		}else {
			if (Objects.nonNull(permissionList) && permissionList.size() > 0) {
				String[] array = permissionList.toArray(new String[permissionList.size()]);
				if (Objects.nonNull(array) && array.length > 0) {
					//申请权限
					ActivityCompat.requestPermissions(this, array,
							MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
				}
			}
		}
	}
	// 用户授权结果回调
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any non-empty result starts login, whether each permission was granted or refused; on
		// releases before M this callback starts nothing.
		if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// 有结果即登录，某项被拒也不停在空白页（一键登录不成时转验证码/密码登录）
				if (Objects.nonNull(grantResults) && grantResults.length > 0) {
					LoginStatus();
				}
			}
		}
	}

	/**
	 * Both network states call setLoginAuth, so the one-key attempt does not depend on network
	 * availability.
	 */
	private void LoginStatus() {
		if (!NetworkUtils.isAvailable()) {
			setLoginAuth();
		} else {
			setLoginAuth();
		}
	}
	/**
	 * A non-empty stored user id means a session exists, so every activity tracked by UIAppManager
	 * is finished; any exception from the lookup is swallowed so the screen still opens.
	 */
	private void autoCheckLogin() {
		try {
			if (!TextUtils.isEmpty(AppFunctionUtils.getLoginUserId())) {
				TeldeToLog.e("登录页面" + AppFunctionUtils.getLoginUserId());
				UIAppManager.finishAll();
			}
		} catch (Exception e) {
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The dialog may still be showing if the activity is destroyed before the open-page
		// callback; dismissing it keeps its window from outliving the activity.
		if(dialog!=null) {
			dialog.dismiss();
		}
	}

	/**
	 * Shows the waiting dialog, then after 1500 ms applies the theme config and opens the
	 * authorization page. The first listener reports whether the page opened: it closes the
	 * dialog, falls back to code/password login when code is not 1000, and finishes this activity
	 * either way. The second listener later passes the user's login result to dataProcessing.
	 */
	private void setLoginAuth() {
		dialog.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(PPLoginActivity.this));
				OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
					@Override
					public void getOpenLoginAuthStatus(int code, String result) {
						TeldeToLog.e("拉起授权页" + code + result);
						if (dialog!=null) {
							dialog.cancel();
						}
						if (code != 1000) {
							isShowPwd = true;
							CodeAndPasLoginActivity.start(PPLoginActivity.this);
						}
						finish();
					}
				}, new OneKeyLoginListener() {
					@Override
					public void getOneKeyLoginStatus(int code, String result) {
						TeldeToLog.e("拉起授权页" + code + result);
						dataProcessing(code, result);
					}
				});
			}
		}, 1500);
	}

	/**
	 * Marks the flow as past one-key login before handling the result, so a later screen-off stop
	 * no longer asks for the login screen again.
	 */
	private void dataProcessing(int code, String result) {
		isShowPwd = true;
		startTime = System.currentTimeMillis();
		startResultActivity(code, result);
	}

	/**
	 * Code 1000 carries a JSON body whose token field goes to flashLogin; 1011 only closes the
	 * authorization page; any other code shows a toast, opens code/password login and closes the
	 * page. A body that fails to parse is printed and leaves the page open, and a missing token
	 * field becomes an empty string that is still sent.
	 */
	private void startResultActivity(int code, String result) {
		if (code == 1000) {
			//输出授权页返回数据，包括登陆token
			JSONObject object = null;
			try {
				object = new JSONObject(result);
				String token = object.optString("token");
				flashLogin(token);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (code == 1011) {
			OneKeyLoginManager.getInstance().finishAuthActivity();
		} else {
			//拉取授权页面失败、其他途中异常或错误
			MSToast.show("登录失败，请选择其他方式登录");
			CodeAndPasLoginActivity.start(this);
			OneKeyLoginManager.getInstance().finishAuthActivity();
		}
	}

	/**
	 * Posts the token with fixed app, platform and version fields plus the installed app version
	 * code. An OK code with data saves the user, closes the authorization page and completes the
	 * app login; an OK code with null data does nothing more. Any other code shows the server
	 * message and falls back the same way onError does.
	 */
	private void flashLogin(String token) {
		String getNewPhoneVersion = PhoneUtil.getInstance(this).getAppVersionCode();
		Map<String, String> map = new HashMap<>();
		map.put("appId", "YOUR_APP_ID");
		map.put("accessToken", token);
		map.put("version", "2.3.0.1");
		map.put("device", "android");
		map.put("appVersion", getNewPhoneVersion);
		map.put("platform", "android");
		map.put("loginType", LoginUtils.GETLOGINTYPE);
		IRequest.post(this, "/usercenter/login/flashLogin", map).execute(new RequestListener() {
			@Override
			public void onSuccess(String data) {
				TeldetoLoginEntity userLogin = GsonUtils.object(data, TeldetoLoginEntity.class);
				if (userLogin.getCode().equals(LoginUtils.IS_OK)) {
					if (userLogin.getData() != null) {
						LoginUtils.saveUser(PPLoginActivity.this, userLogin.getData());
						OneKeyLoginManager.getInstance().finishAuthActivity();
						loginSuccess(userLogin.getData());
					}
				} else {
					MSToast.show(userLogin.getMessage());
					isShowPwd = true;
					CodeAndPasLoginActivity.start(PPLoginActivity.this);
					OneKeyLoginManager.getInstance().finishAuthActivity();
				}
			}

			@Override
			public void onError(String error) {
				// Every transport error is shown as a timeout, whatever its cause.
				MSToast.show("网络连接超时");
				isShowPwd = true;
				CodeAndPasLoginActivity.start(PPLoginActivity.this);
				OneKeyLoginManager.getInstance().finishAuthActivity();
			}
		});
	}

	/**
	 * Also finishes the activity passed to start, so it is not left behind this screen.
	 */
	@Override
	public void finish() {
		super.finish();
		if (mStartFrom != null) {
			mStartFrom.finish();
		}
	}

	/**
	 * Waiting dialog created in initView and shown by setLoginAuth.
	 */
	private Dialog dialog;

	@Override
	protected void onStart() {
		super.onStart();
		// Cleared while the screen is visible; onStop may set it again.
		YunApp.isShowLogin = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (dialog != null ) {
			dialog.dismiss();
		}
		// Only on a screen-off stop: if the screen goes off while the authorization page is still
		// awaited, isShowPwd is false and isShowLogin becomes true; after a fallback it becomes
		// false. On other stops the flag keeps the false set in onStart.
		if (PhoneUtil.isScreenOFF(this))
			//熄屏时，未转到其他登录方式则需重新显示登录页
			YunApp.isShowLogin = !isShowPwd;
	}

	//屏蔽返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key-down without calling super keeps the activity open; all other
		// keys pass through.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private long exitTime = 0;

	private void loginSuccess(LoginAPPUser data) {
		LoginUtils.loginWithActivity(this, data);
	}

	/**
	 * Enables JavaScript and DOM storage with caching off, so each load fetches fresh content.
	 * File URLs may load, but their scripts cannot read local files or reach other origins. It
	 * then registers the page-finished hook and the bridge.
	 */
	private void webViewLogin() {
		WebSettings webSettings = mVbLogin.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAppCacheEnabled(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(-1);
		}
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setDomStorageEnabled(true);
		//设置可以自动适配屏幕
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		//授权设置
		webSettings.setAllowContentAccess(true);
		// 设置是否允许WebView使用File协议
		webSettings.setAllowFileAccess(true);
		// 禁止通过file url加载的Javascript读取本地文件
		webSettings.setAllowFileAccessFromFileURLs(false);
		///禁止通过file url 加载的JavaScript访问其他源
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		///允许加载javascript
		webSettings.setJavaScriptEnabled(true);
		PhoneUtil.getInstance(this);
		// imei and version are read once here and reused by the client on every page load.
		String imei = PhoneUtil.getIMEI();
		String version = PhoneUtil.getInstance(this).getAppVersionCode();
		mVbLogin.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			// After each page load the device details are serialized to JSON and passed as a
			// quoted string to the page's loginCheck function; location is sent as 0.0, and the
			// returned value is ignored.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				//页面加载完毕
				Map<String, String> map = new HashMap<>();
				map.put("channelId", "TELDETO_PHONE");
				map.put("device", YunApp.channelId + "手机");
				map.put("imei", imei);
				map.put("latitude", String.valueOf(0.0));
				map.put("longitude", String.valueOf(0.0));
				map.put("net", "Wift");
				map.put("platform", "TELDETO_PHONE");
				map.put("version", version);
				//android 调用js 中的方法
				String json = GsonUtils.toJson(map);
				mVbLogin.evaluateJavascript("javascript:loginCheck('" + json + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
					}
				});
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error cancels the load instead of proceeding.
				handler.cancel();
			}
		});
		// Exposes the bridge's annotated methods to page scripts under the global name $App.
		mVbLogin.addJavascriptInterface(new JsJavaBridge(this, mVbLogin), "$App");
	}

	//js访问java的方式
	public class JsJavaBridge {
		private Activity activity;
		private WebView webView;

		/**
		 * Keeps the WebView so bridge calls can post their work back to its thread.
		 */
		public JsJavaBridge(Activity activity, WebView webView) {
			super();
			this.activity = activity;
			this.webView = webView;
		}

		/**
		 * Bridge methods are called on a WebView background thread, so the result is posted to the
		 * UI thread before loadSuccess touches views and popups.
		 */
		@JavascriptInterface
		public void loginCallback(final String json) {
			//在这里取出页面返回的数据然后对他进行操作
			webView.post(new Runnable() {
				@Override
				public void run() {
					System.out.println("登录成功" + json + mVbLogin.getOriginalUrl());
					loadSuccess(json);
				}
			});
		}

		@JavascriptInterface
		public void loginError() {
			System.out.println("登录失败");
			webView.post(new Runnable() {
				@Override
				public void run() {
					new PublicPopup(PPLoginActivity.this).setCancelGone(true).setListner(new PublicPopup.DialogClickListner() {
						@Override
						public void dialogItemSuccessClick() {
							mVbLogin.clearCache(true);
							mVbLogin.loadUrl(loginUrl);
						}

						@Override
						public void dialogItemCancleClick() {
						}
					}).showPublicPop();
				}
			});
		}

		@JavascriptInterface
		public void loginError(String json) {
			System.out.println("登录失败" + json);
			TeldeToLog.e("json = " + json);
		}

	}

	//登录成功，返回数据
	private void loadSuccess(String json) {
		// Code "10000" counts as success: the data is stored, with any exception swallowed, and
		// all tracked activities close. Any other code with a non-empty message shows it in a
		// popup, turning each <br> into a newline, so "A<br>B" shows as two lines; confirming
		// reloads the page. A null parse result or an empty message does nothing.
		RegisterResponse responeBean = GsonUtils.object(json, RegisterResponse.class);
		if (responeBean != null && responeBean.getCode().equals("10000")) {
			try {
				setDataFromNet(responeBean);
			} catch (Exception e) {
			}
			UIAppManager.finishAll();
		} else if (responeBean != null) {
			String message = responeBean.getMessage();
			if (!TextUtils.isEmpty(message)) {
				//换行
				if (responeBean.getMessage().contains("<br>")) {
					message = responeBean.getMessage().replaceAll("<br>", "\n");
				}
				new PublicPopup(this).setContent(message).setCancelGone(true).setListner(new PublicPopup.DialogClickListner() {
					@Override
					public void dialogItemSuccessClick() {
						mVbLogin.clearCache(true);
						mVbLogin.loadUrl(loginUrl);
					}

					@Override
					public void dialogItemCancleClick() {
					}
				}).showPublicPop();
			}
		}
	}

	/**
	 * @param responeBean 数据解析
	 */
	private void setDataFromNet(RegisterResponse responeBean) {
		// Copies the response user into a LoginModel, filling the real-name and cellphone fields
		// from the same name and phone values, then stores it; the raw data is also saved as JSON.
		LoginModel bean = new LoginModel();
		bean.setId(responeBean.getData().getUserId());
		bean.setCompany(responeBean.getData().getUserCompanyId());
		bean.setToken(responeBean.getData().getToken());
		bean.setPhone(responeBean.getData().getPhone());
		bean.setName(responeBean.getData().getName());
		bean.setHeadUrl(responeBean.getData().getHeadUrl());
		bean.setLatitude(responeBean.getData().getLatitude());
		bean.setLongitude(responeBean.getData().getLongitude());
		bean.setUserRealname(responeBean.getData().getName());
		bean.setUserCellphone(responeBean.getData().getPhone());
		bean.setMajor(responeBean.getData().getMajor());
		//保存数据
		DatabaseUtils.indertLoginModel(bean);
		LoginUtils.insertExternalUser(GsonUtils.toJson(responeBean.getData()));
		// The contacts service starts only if a user id is stored after the save above.
		if (!TextUtils.isEmpty(AppFunctionUtils.getLoginUserId())) {
			ContactsService.startSelf(YunApp.mContext);
		}
		//登录之后加载网络数据
		if (PhoneUtil.isShowBlackNumber()) {
			AppBlackListUtils.getBlackList();
		}
		//登录的时候获取内部号码
		if (PhoneUtil.isShowNeiBu()) {
			LLAddressPhoneTool.getPhoneData();
		}
		// Saved only when empty, so a value already cached survives a new login.
		if (TextUtils.isEmpty(CacheManager.getFilesValue())) {
			CacheManager.saveFilesValue(AppFunctionUtils.saveValueAndFiled());
		}
		// Finally refreshes the channel and network data, broadcasts the token reset, and binds
		// the push alias to the new user.
		AppFunctionUtils.loadqudao(null);
		AppFunctionUtils.getNetWork();
		SendBroadcast.resetToken(PPLoginActivity.this);
		YunApp.bindUserIdAlias();
	}
}
