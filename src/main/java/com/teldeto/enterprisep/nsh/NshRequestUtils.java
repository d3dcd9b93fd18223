/*
 * Static helpers for the nsh security feature: fetching and caching the server configuration,
 * sending password-based auth requests, and answering queries over the cached config.
 * querynshConfig compares a fresh response with the last raw JSON stored as NshEEMConfig. On a
 * change it clears the AppGlobalVariable caches, stores the parsed NshConfigData and the raw JSON
 * through greenDAO, and then starts or stops the LauncherTimerUtil auth timer according to
 * isDeviceSwitch. The config queries read NshConfigData through queryNshConfigData, which keeps
 * the row it loads in AppGlobalVariable so later calls skip the DAO. screnType is shared with
 * NshSafeReceiver, which sets it to 2 on boot.
 */
package com.teldeto.enterprisep.nsh;

import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.joe.greendao.DaoSession;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.LauncherTimerUtil;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MD5Utills;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.TwoGetBindStateRes;
import com.teldeto.enterprisep.nsh.model.NshConfigData;
import com.teldeto.enterprisep.nsh.model.NshConfigResponse;
import com.teldeto.enterprisep.nsh.model.NshEEMConfig;
import com.teldeto.enterprisep.nsh.model.NshSafeAuthRes;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NshRequestUtils {

    /**
     * Stays -1 until NshSafeReceiver sets it to 2 on a boot with event 2 enabled. After that,
     * querynshConfig skips peizhiConfig when the config is unchanged.
     */
    public static int screnType = -1;


    public static void querynshConfig() {
        // Without a logged-in user id, no request is sent.
        if (TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) {
            return;
        }
        NshEEMConfig nshEEMConfig = queryNshEEMConfig();
        String nshJson = null;
        if (nshEEMConfig != null) {
            nshJson = nshEEMConfig.getNshJson();
        }
        // An effectively final copy so the anonymous listener can capture the stored JSON.
        String finalNshJson = nshJson;
        IRequest.post(YunApp.mContext, RequestPathConfig.NSHQUERYCONFIG).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                NshConfigResponse nshConfigResponse = GsonUtils.object(response, NshConfigResponse.class);
                if (nshConfigResponse != null && nshConfigResponse.getCode().equals("10000")) {
                    // The whole raw response string is compared, so any textual difference counts
                    // as a config change.
                    if (!TextUtils.isEmpty(finalNshJson) && finalNshJson.equals(response)) {
                        Log.e("teldetoEnterprisep", "配置无更改  nshqueryConfig");
                        // On the boot path the receiver has already called safeAuthActivtiy, so an
                        // unchanged config does not re-arm the timer here.
                        if (screnType == 2) {
                            return;
                        }
                        peizhiConfig();
                    } else {
                        // When data is null, nothing is stored and the timer state is left as it
                        // was.
                        if (nshConfigResponse.getData() != null) {
                            // Clearing both globals forces the next query call to reload the rows
                            // that are about to be replaced.
                            AppGlobalVariable.nshConfigData = null;
                            AppGlobalVariable.nshEEMConfig = null;
                            insertNshConfigData(nshConfigResponse.getData());
                            insertNshEEMConfig(response);
                            peizhiConfig();
                        }
                    }
                }
            }

            private void peizhiConfig() {
                if (NshRequestUtils.isDeviceSwitch()) {
                    LauncherTimerUtil.safeAuthTimeActivtiy();
                } else {
                    LauncherTimerUtil.closesafeFuture();
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }


    public static void nshloginWithPassword(String response, RequestListener listener) {
        nshloginWithPassword(response, null, listener);
    }

    public static void uploadSaltWithSalt(final String salt) {
        uploadSaltWithSalt(salt, true);
    }

    /**
     * The retry flag allows one repeat after an error, so there are at most two attempts. The
     * value sent comes from RsaUtils.getSalt(); salt only needs to be non-empty for the request to
     * go out.
     */
    private static void uploadSaltWithSalt(final String salt, final boolean retry) {
        if (TextUtils.isEmpty(salt)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        String localSalt = RsaUtils.getSalt();
        if (!TextUtils.isEmpty(localSalt)) {//上传到服务器加密
            // When the local salt is empty, the request goes out with no salt parameter.
            params.put("salt", Base64.encodeToString(localSalt.getBytes(), Base64.NO_WRAP).trim());
        }
        IRequest.post(YunApp.mContext, RequestPathConfig.NSHSALT, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse.getCode().equals("10000")) {
                }
            }

            @Override
            public void onError(String error) {
                if (retry) {
                    uploadSaltWithSalt(salt, false);
                }
            }
        });
    }


    /**
     * The password is sent as an MD5 hash by GET, and any non-empty suoping adds noSense=1. On
     * code "10000" with a token, the token is saved before the listener runs. The listener gets
     * the raw response whatever its code.
     */
    public static void nshloginWithPassword(String response, String suoping, RequestListener listener) {
        if (TextUtils.isEmpty(response)) {
            // An empty password sends no request, and the listener is never called.
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("password", MD5Utills.getMd5Value(response));

        if (!TextUtils.isEmpty(suoping)) {
            data.put("noSense", "1");
        }

        IRequest.get(YunApp.mContext, RequestPathConfig.NSHSAFEAUTH, data).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {

                NshSafeAuthRes nshSafeAuthRes = GsonUtils.object(response, NshSafeAuthRes.class);
                if (nshSafeAuthRes != null && "10000".equals(nshSafeAuthRes.getCode())) {
                    if (nshSafeAuthRes.getData() != null && !TextUtils.isEmpty(nshSafeAuthRes.getData().getNshAuthToken())) {
                        //保存token
                        GreenDaoUtils.setNshAuthToken(nshSafeAuthRes.getData().getNshAuthToken());
                    }
                }
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }


    /**
     * 向数据库中插入新的配置信息
     *
     */
    public static void insertNshConfigData(final NshConfigData data) {

        try {
            // insertOrReplaceInTx overwrites a row with the same key. Exceptions are only logged.
            getDaoSession().getNshConfigDataDao().insertOrReplaceInTx(data);
        } catch (Exception e) {
            TeldeToLog.e(e.getMessage() + "===获取农商行配置信息==");
        }
    }

    private static DaoSession getDaoSession() {
        return YunApp.getDaoSession();
    }

    public static NshConfigData queryNshConfigData() {
        NshConfigData loginInfoEntity = AppGlobalVariable.nshConfigData;
        if (loginInfoEntity == null) {
            try {
                // greenDAO's unique() returns null when there are no rows, so a null is cached and
                // the next call queries again. It throws when there is more than one row, and the
                // catch turns that into null.
                loginInfoEntity = getDaoSession().getNshConfigDataDao().queryBuilder().build().unique();
                AppGlobalVariable.nshConfigData = loginInfoEntity;
            } catch (Exception e) {
                TeldeToLog.e(e.getMessage() + "===获取农商行配置信息==");
                return null;
            }
        }
        return loginInfoEntity;
    }

    /**
     * 向数据库中插入接口返回的配置数据
     *
     */
    public static void insertNshEEMConfig(final String json) {

        try {
            NshEEMConfig nshEEMConfig = new NshEEMConfig();
            nshEEMConfig.setNshJson(json);
            // Failures are swallowed, so queryNshEEMConfig may return the previous row or null.
            getDaoSession().getNshEEMConfigDao().insertOrReplaceInTx(nshEEMConfig);
        } catch (Exception e) {
        }

    }

    public static NshEEMConfig queryNshEEMConfig() {
        NshEEMConfig nshEEMConfig = AppGlobalVariable.nshEEMConfig;
        if (nshEEMConfig == null) {
            try {
                nshEEMConfig = getDaoSession().getNshEEMConfigDao().queryBuilder().build().unique();
                AppGlobalVariable.nshEEMConfig = nshEEMConfig;
            } catch (Exception e) {
                TeldeToLog.e(e.getMessage() + "===读取农商行接口数据==");
                return null;
            }
        }
        return nshEEMConfig;
    }


    /**
     * 是否开启安全认证
     */
    public static boolean isDeviceSwitch() {
        // Only a device switch of "1" enables auth; a missing or any other value gives false.
        if (queryNshConfigData() != null && !TextUtils.isEmpty(queryNshConfigData().getDeviceSwitch())) {
            return queryNshConfigData().getDeviceSwitch().equals("1");
        } else {
            return false;
        }
    }

    /**
     * 获取当前星期
     */
    public static int getWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives Monday=1. Sunday's
        // 0 becomes 7.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (0 == week) {
            week = 7;
        }
        return week;
    }

    /**
     * 周期
     */
    public static boolean isCycle() {
        if (queryNshConfigData() != null) {
            // The cycle is matched as a substring of the config, e.g. cycle "1,3,5" on a Wednesday
            // (3) returns true.
            return queryNshConfigData().getCycle().contains("" + getWeek());
        } else return false;
    }

    /**
     * 时间
     */
    public static String getTimeAlert() {
        if (queryNshConfigData() != null) {
            return queryNshConfigData().getTime();
        } else return null;
    }

    public static boolean isTimeAlert(String time) {
        if (queryNshConfigData() != null) {
            String config = queryNshConfigData().getTime();
            // The time is matched as a substring, e.g. config "08:30,12:00" with "12:00" returns
            // true. An empty config gives false.
            return !TextUtils.isEmpty(config) && config.contains(time);
        } else return false;
    }


    /**
     * 事件是否点中
     */
    public static boolean isEvent(int event) {
        if (queryNshConfigData() != null) {
            // Event codes as used by NshSafeReceiver: 2 for boot and 3 for screen-on.
            return queryNshConfigData().getEvent().contains("" + event);
        } else return false;

    }


    /**
     * 是否打开系统密码
     */
    public static boolean isOpenSystemPass() {
        if (queryNshConfigData() != null) {
            return queryNshConfigData().getOpenSystemPass().equals("1");
        } else return false;
    }


    /**
     * 手机是否设定过密码
     */
    private static boolean isSecured() {

        // Calls the hidden LockPatternUtils.isSecure through reflection. Any failure along the
        // way, such as a missing class or method, leaves the result false.
        boolean bResult = false;
        try {
            Class<?> lockPatternUtilsCls = Class.forName("com.android.internal.widget.LockPatternUtils");

            Object lockPatternUtils = lockPatternUtilsCls.getConstructor(Context.class).newInstance(YunApp.mContext);

            lockPatternUtils.getClass().getMethods();
            Method method = lockPatternUtilsCls.getMethod("isSecure");
            Object result = method.invoke(lockPatternUtils);
            bResult = ((Boolean) result).booleanValue();
        } catch (Exception e) {
        }

        return bResult;
    }

    public static boolean checkPasswordToUnLock() {
        KeyguardManager km = (KeyguardManager) YunApp.mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // Uses the public KeyguardManager API: true when a PIN, pattern or password is required to
        // unlock.
        return km.isKeyguardSecure();
    }


    public static String getVerify() {
        if (queryNshConfigData() != null) {
            // When no config is stored, the result falls back to "0".
            return queryNshConfigData().getVerify();
        } else return "0";

    }

    public static void loadNongShangHang() {
        // Passing "suoping" adds noSense=1. Codes "-1" or "80001" open the auth screen.
        nshloginWithPassword(GreenDaoUtils.getNshUserPaaword(), "suoping", new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse.getCode().equals("-1") || baseResponse.getCode().equals("80001")) {
                    LauncherTimerUtil.safeAuthActivtiy();
                }
            }


            @Override
            public void onError(String error) {

            }
        });

    }

    public static void loadNshRequest() {
        nshloginWithPassword(GreenDaoUtils.getNshUserPaaword(), new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse.getCode().equals("-1") || baseResponse.getCode().equals("80001")) {
                    LauncherTimerUtil.safeAuthActivtiy();
                }
                // The current hour and minute are stored under "nshtime" on every successful
                // response, whatever its code.
                String time = DateUtils.getHourMinString(System.currentTimeMillis());
                SPUtils.putCache(YunApp.mContext, "nshtime", time);


            }


            @Override
            public void onError(String error) {

            }
        });
    }

    public static void bindShuanghu() {
        // Posts the current SIM number to the bind-phone endpoint.
        String currentNum = GreenDaoUtils.getSimNumber(); //获取现有SIM卡信息
        Map<String, String> data = new HashMap<>();
        data.put("phone", currentNum);
        IRequest.post(YunApp.mContext, RequestPathConfig.getBindPhone(), data).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                TwoGetBindStateRes mTwoGetBindStateRes = GsonUtils.object(s, TwoGetBindStateRes.class);
                //绑定成功
                if (mTwoGetBindStateRes.getCode().equals("10000")) {

                }
            }

            @Override
            public void onError(String s) {
            }
        });
    }
}
