/*
 * Builds and sends HTTP calls through one shared OkHttp client and hands each outcome to a
 * RequestListener on the Android main thread. The public loadString overloads first pass the URL
 * to a getString router. In NshBank mode that router may rewrite the path, turn a GET into a JSON
 * POST, or zip the files before an upload, and it returns null when it has taken over the request.
 * Otherwise getOkRequestUrl puts the stored server address in front of the URL, getOkHeaders adds
 * device data, signatures and timestamps, and okHttpRequest enqueues the call. Responses may be
 * SM4-decrypted, are logged with MD5-based repeat suppression and recorded as errors through
 * GreenDaoUtils, then routed by server code to onSuccess, onError or a logout path.
 */
package com.teldeto.enterprisep.http;

import android.net.Uri;
import android.text.TextUtils;

import cn.hutool.crypto.SmUtil;

import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.AppHttpConfig;
import com.teldeto.enterprisep.common.refactoring.LauncherTimerUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MD5Utills;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.HttpErrorSM;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.nsh.NshRequestUtils;
import com.teldeto.enterprisep.nsh.Sm4Util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Static-only helper. The shared client and the logout counter are the only state kept between
 * calls.
 */
public class RequestManager {
    /**
     * Content type for every POST body built by createRequestBody, including the empty body sent
     * when there are no params.
     */
    private static final String JSON_MEDIA_TYPE = "application/json;charset=UTF-8";
    /**
     * Created lazily by getInstance and shared by every call, by the timeout interceptor and by
     * cancelAll.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Limits logout handling in exitDialogShow: while it is above zero, further logout codes only
     * schedule a reset instead of logging out again. Timers started in exitDialogShow put it back
     * to 0 after 5 seconds.
     */
    private static int exitDialogCount = 0;

    /**
     * Private so the class is used only through its static methods.
     */
    private RequestManager() {

    }


    /**
     * Concatenates userId, token, the platform code "18" (the same value as the "pt" header), the
     * timestamp and a fixed salt, then reverses the whole string and takes its MD5. For userId
     * "u1", token "t9" and reqtime 42, the string starts "u1t91842" before the salt, so after
     * reversal it ends in "24819t1u". getOkHeaders passes empty strings for both ids when the user
     * is not logged in.
     */
    public static String getSign(long reqtime, String userId, String token) {
        String lastStr = userId + token + "18" + reqtime + "SIGN_SALT_PLACEHOLDER";
        String last = StringUtils.reverse(lastStr);
        return MD5Utills.getMd5Value(last);
    }

    /**
     * Reads the global flag on each call, so a change to RequestConfig.isNshBank affects the next
     * request built.
     */
    private static boolean isNshBank() {
        return RequestConfig.isNshBank;
    }

    /**
     * Matches by substring against the whole URL. In NshBank mode a true result adds the "encrypt"
     * request header and makes createRequestBody SM4-encrypt the JSON body. Broad fragments such
     * as "call/", "login/", "notify/" and "statistics/" match any URL containing them; for example
     * "/call/uploadCallRecord" returns true.
     */
    private static boolean isBaoHan(String url) {
        return url.contains("getPlancustomerFromPlanCustomerAndClueEs") ||
                url.contains("getPlancustomerFromPlanCustomer") ||
                url.contains("getSeaPlancustomer") ||
                url.contains("delCustomer") ||
                url.contains("addAndUpdatePlanCustomer") ||
                url.contains("endCallEdit") ||
                url.contains("getContactsList") ||
                url.contains("manageCustomerList") ||
                url.contains("updateBatchCustomer") ||
                url.contains("deleteCustomer") ||
                url.contains("noticeDeleteRedisContactsData") ||
                url.contains("addRemark") ||
                url.contains("getRemark") ||
                url.contains("delRemark") ||
                url.contains("changeFollowUser") ||
                url.contains("addEditor") ||
                url.contains("delEditor") ||
                url.contains("addRelationContacts") ||
                url.contains("getRelationContactsInfo") ||
                url.contains("getRelationContactsList") ||
                url.contains("delRelationContacts") ||
                url.contains("getPlancustomerForReport") ||
                url.contains("addAgentPlancustomerForReport") ||
                url.contains("getAgentPlancustomerForReport") ||
                url.contains("loginWithPassword") ||
                url.contains("initMissionCall") ||
                url.contains("addCallMissionDetail") ||
                url.contains("addCallMissionIndex") ||
                url.contains("addCallIndex") ||
                url.contains("updateCustomerBookingStatus") ||
                url.contains("addCluePlanCallMissionDetail") ||
                url.contains("queryvoicelist") ||
                url.contains("queryConfig") ||
                url.contains("queryDongAnConfig") ||
                url.contains("findCustomerBySeaId") ||
                url.contains("getFactoryDataResetConfig") ||
                url.contains("blacklist/update") ||
                url.contains("calllimit/update") ||
                url.contains("safeAuth") ||
                url.contains(RequestPathConfig.G_CLOCK_CHECKIN) ||
                url.contains(RequestPathConfig.G_CLOCK_MONTH_DETAILS) ||
                url.contains(RequestPathConfig.G_CLOCK_DATE_DETAILS) ||
                url.contains(RequestPathConfig.G_CLOCK_CHECKIN_DETAILS) ||
                url.contains(RequestPathConfig.TASK_MESSAGE_MODEL) ||
                url.contains(RequestPathConfig.APPPERMISSION) ||
                url.contains(RequestPathConfig.PHONEEXPIRE) ||
                url.contains(RequestPathConfig.GET_PHONE_CONFIG) ||
                url.contains(RequestPathConfig.getAXBQUERYISLOVE()) ||
                url.contains(RequestPathConfig.P_FilterFields) ||
                url.contains(RequestPathConfig.G_HOME_RED) ||
                url.contains(RequestPathConfig.QUERYCONFIG) ||
                url.contains(RequestPathConfig.G_CUSTOMER_DETAILS) ||
                url.contains(RequestPathConfig.CHECKRISKNUMBER) ||
                url.contains(RequestPathConfig.G_BY_PROGRESS) ||
                url.contains(RequestPathConfig.G_DATE_CUSTOMER) ||
                url.contains(RequestPathConfig.GETCOMPANYSCORE) ||
                url.contains(RequestPathConfig.queryChannel()) ||
                url.contains(RequestPathConfig.queryChannel()) ||
                url.contains(RequestPathConfig.GETSMSLIST) ||
                url.contains(RequestPathConfig.P_UPDATE_EDITUSER) ||
                url.contains(RequestPathConfig.GETNEWMESSAGELIST) ||
                url.contains(RequestPathConfig.P_getCalltips) ||
                url.contains(RequestPathConfig.getBind()) ||
                url.contains(RequestPathConfig.queryChannel()) ||
                url.contains(RequestPathConfig.GETSEAAUTHLIST) ||
                url.contains(RequestPathConfig.CHECKRULE) ||
                url.contains(RequestPathConfig.GETSMSSENSITIVELIST) ||
                url.contains(RequestPathConfig.ALLPROVINCEANCITY) ||
                url.contains(RequestPathConfig.P_CUSTOMER_NEW) ||
                url.contains(RequestPathConfig.G_STATISTICS) ||
                url.contains(RequestPathConfig.G_ALL_FOLLOW) ||
                url.contains(RequestPathConfig.G_ALL_FOLLOW_7DAY) ||
                url.contains(RequestPathConfig.G_TASK_SEVENDAY) ||
                url.contains(RequestPathConfig.GETPOSITIONS) ||
                url.contains(RequestPathConfig.SCREENUSERINFO) ||
                url.contains(RequestPathConfig.GETISSHOWFIELDSTYPENUM) ||
                url.contains(RequestPathConfig.GETSENSITIVEOPERATELIST) ||
                url.contains(RequestPathConfig.getQueryisshow()) ||
                url.contains(RequestPathConfig.getBinds()) ||
                url.contains(RequestPathConfig.GETSIPACOUNT) ||
                url.contains(RequestPathConfig.P_PRORESSES) ||
                url.contains("user/userInfo") ||
                url.contains("user/updateUserInfo") ||
                url.contains("user/allUserPhoneNumber") ||
                url.contains("dept/innerTree") ||
                url.contains("dept/innerSearch") ||
                url.contains("/xdapi/opreate/index") ||
                url.contains("/xdapi/opreate/addActionByTimes") ||
                url.contains("/xdapi/opreate/updateTipsTime") ||
                url.contains("/xdapi/opreate/removeAction2") ||
                url.contains("/xdapi/opreate/viewAction2") ||
                url.contains("/xdapi/opreate/processAction3") ||
                url.contains("/xdapi/opreate/queryAll") ||
                url.contains("/xdapi/acTags/orderTagsByUserId") ||
                url.contains("/xdapi/acTags/create") ||
                url.contains("/xdapi/acTags/delete") ||
                url.contains("/xdapi/acTags/getAllTagsByUserId") ||
                url.contains("/xdapi/act/getActItemByMonth") ||
                url.contains("circleFence/config") ||
                url.contains("callproxy") ||
                url.contains("blacklist/db") ||
                url.contains("showField/saveFilterFields") ||
                url.contains("showField/getIsShowFields") ||
                url.contains("timeline/getTimeline") ||
                url.contains("mission/detailDone") ||
                url.contains("mission/clueDetail") ||
                url.contains("mission/detail") ||
                url.contains("mission/index") ||
                url.contains("notify/") ||
                url.contains("login/") ||
                url.contains("system/fileExist") ||
                url.contains("setBatchCusLevel") ||
                url.contains("updateInfoAlreadyReadStatus") ||
                url.contains("getContactCount") ||
                url.contains("statistics/") ||
                url.contains("call/") ||
                url.contains("channel/info");
    }

    /**
     * Router for JSON and GET requests. It returns the URL unchanged when no NshBank rewrite
     * applies. When a rewrite applies, it sends the request itself through loadPostString and
     * returns null, so every caller must stop on null. The GET overload calls it with null params
     * and its query map, and the map then becomes the JSON POST body.
     */
    private static String getString(String params, Map<String, String> map, String url, RequestListener requestListener) {
        // Set for URLs whose NshBank form is the same path with "Post" appended.
        boolean addsPostSuffix = false;
        // Set for the ".action" schedule URLs, which lose that suffix and gain the YUNKECELLPHONE
        // prefix.
        boolean isScheduleApi = false;
        if (url.contains(RequestPathConfig.GETFACTORYDATARESETCONFIG) ||
                url.contains(RequestPathConfig.BLACKLISWAIHU) ||
                url.contains(RequestPathConfig.BLACKLISTUPDATE) ||
                url.contains(RequestPathConfig.NSHSAFEAUTH) ||
                url.contains(RequestPathConfig.G_CLOCK_CHECKIN) ||
                url.contains(RequestPathConfig.G_CLOCK_MONTH_DETAILS) ||
                url.contains(RequestPathConfig.G_CLOCK_DATE_DETAILS) ||
                url.contains(RequestPathConfig.G_CLOCK_CHECKIN_DETAILS) ||
                url.contains(RequestPathConfig.G_CUSTOMER_DETAILS) ||
                url.contains(RequestPathConfig.CHECKRISKNUMBER) ||
                url.contains(RequestPathConfig.G_BY_PROGRESS) ||
                url.contains(RequestPathConfig.G_DATE_CUSTOMER) ||
                url.contains(RequestPathConfig.GETCOMPANYSCORE) ||
                url.contains(RequestPathConfig.queryChannel())) {
            addsPostSuffix = true;
        }

        if (url.contains("/xdapi/opreate/index.action") ||
                url.contains("/xdapi/opreate/addActionByTimes.action") ||
                url.contains("/xdapi/opreate/updateTipsTime.action") ||
                url.contains("/xdapi/opreate/removeAction2.action") ||
                url.contains("/xdapi/opreate/viewAction2.action") ||
                url.contains("/xdapi/opreate/processAction3.action") ||
                url.contains("/xdapi/opreate/queryAll.action") ||
                url.contains("/xdapi/acTags/orderTagsByUserId.action") ||
                url.contains("/xdapi/acTags/create.action") ||
                url.contains("/xdapi/acTags/delete.action") ||
                url.contains("/xdapi/acTags/getAllTagsByUserId.action") ||
                url.contains("/xdapi/acTags/getAllTagsByUserId.action") ||
                url.contains("/xdapi/act/getActItemByMonth.action")) {
            isScheduleApi = true;
        }


        //农商行下需要改写地址并以POST发送的接口
        if ((addsPostSuffix || url.contains(RequestPathConfig.GETSMSLIST) || url.contains(RequestPathConfig.P_UPDATE_EDITUSER) ||
                url.contains(RequestPathConfig.GETNEWMESSAGELIST) ||
                url.contains("user/userInfo") ||
                url.contains("user/updateUserInfo") ||
                url.contains("user/allUserPhoneNumber") ||
                url.contains("dept/innerTree") ||
                url.contains("dept/innerSearch") || isScheduleApi)) {
            // Outside NshBank mode every routed URL comes back unchanged, so the GET overload
            // still sends a GET with a query string.
            if (!isNshBank()) {
                return url;
            }
            // A URL in the addsPostSuffix group only gets "Post" appended and skips the path rewrites
            // below, even if it also matches one of them.
            if (url.contains(RequestPathConfig.GETREQUESTDOMAIN) || addsPostSuffix) {
                //路径拼接为-Post
                url = url + "Post";
            } else if (isScheduleApi) {
                // String.replace removes every ".action" in the URL. For example,
                // "/xdapi/opreate/index.action" becomes YUNKECELLPHONE + "/xdapi/opreate/index".
                String newUrl = url.replace(".action", "");
                url = AppHttpConfig.YUNKECELLPHONE + newUrl;
            } else if (url.contains("/usercenter/user/userInfo") ||
                    url.contains("/usercenter/user/updateUserInfo") ||
                    url.contains("/usercenter/user/allUserPhoneNumber")) {
                // For example, "/usercenter/user/userInfo" becomes YUNKECELLPHONE +
                // "/portaluser/user/userInfo". Every "usercenter" in the URL is replaced.
                String newUrlCenter = url.replace("usercenter", "portaluser");
                url = AppHttpConfig.YUNKECELLPHONE + newUrlCenter;
            } else if (url.contains("/usercenter/dept/innerTree") || url.contains("/usercenter/dept/innerSearch")) {
                // For example, "/usercenter/dept/innerTree" becomes YUNKECELLPHONE +
                // "/dept/innerTree".
                String newUrlCenter = url.replace("/usercenter", "");
                url = AppHttpConfig.YUNKECELLPHONE + newUrlCenter;
            }

            // A non-empty map from the GET overload takes precedence over params and is serialized
            // to JSON. URLs in the outer group that match no branch above, such as GETSMSLIST,
            // keep their path but are still sent here as POST.
            if (map != null && !map.isEmpty()) {
                params = GsonUtils.toJson(map);
            } else if (TextUtils.isEmpty(params)) {
                //请求体为空，传Null
                params = null;
            }
            // loadPostString still passes this URL through getOkRequestUrl, so a rewritten path
            // gets the stored server address in front unless it matches that method's full-address
            // list.
            loadPostString(params, url, requestListener);
            return null;
        }
        return url;
    }

    /**
     * Router for multipart uploads. In NshBank mode, for the listed upload paths, it zips each
     * file with a password and uploads the zips asynchronously to the URL with "Zip" appended,
     * then returns null. With a null or empty file map it also returns null, sends nothing and
     * does not call the listener. Outside NshBank mode, or for any other path, the URL is returned
     * for a plain upload.
     */
    private static String getString(Map<String, String> map, Map<String, File> files, String url, RequestListener
            requestListener) {
        if ((url.contains("/call/uploadCallRecord") || url.contains("savevoice") || url.contains("uploadCustomFile") ||
                url.contains("checkin/checkin") ||
                url.contains("noMatchRecord") || url.contains("system/fileUpload") ||
                url.contains("timeline/addRemarkAction"))
        ) {
            if (!isNshBank()) {
                return url;
            }
            String zipUrl = url + "Zip";
            if (files == null || files.isEmpty()) {
                return null;
            }
            // Copy so the caller's map keeps the original files. Each entry is overwritten with
            // its zip as that zip finishes, and null entries stay null, which uploadFile skips.
            Map<String, File> zipFiles = new HashMap<>(files);
            // Counts only non-null files, because null entries are skipped below and never
            // decrement pending. For example, 3 entries with one null give pending 2. If every
            // entry is null, no zip starts and no upload happens.
            int fileCount = 0;
            for (File f : files.values()) {
                if (f != null) {
                    fileCount++;
                }
            }
            AtomicInteger pending = new AtomicInteger(fileCount);
            AtomicBoolean failed = new AtomicBoolean(false);
            for (String key : files.keySet()) {
                File file = files.get(key);
                if (file == null) {
                    continue;
                }

                String srcFile = file.getAbsolutePath();
                // The suffix is the text after the last dot, and each occurrence of "." plus that
                // suffix in the path becomes ".zip". For example, "/a/rec.mp3" gives "/a/rec.zip".
                String suffix = srcFile.substring(srcFile.lastIndexOf(".") + 1);
                String destFile = file.getAbsolutePath().replace("." + suffix, ".zip");
                // The password is the five IMEI characters at indices 2 to 6, so the IMEI must
                // have at least 7 characters or substring throws.
                String password = PhoneUtil.getIMEI().substring(2, 7);
                Log.e("teldetoEnterprisep", password + "\n" +
                        key + "\n" + file.getAbsolutePath() + "\n" +
                        file.getParent() + "\n" +
                        file.getName() + "\n" + destFile
                );

                //压缩加密后再上传
                Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    // The zip runs on an io thread. Its result is observed on the main thread, so
                    // updates to pending, failed and zipFiles happen one at a time there.
                    ZipManager.zip(srcFile, destFile, password, new IZipCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int percentDone) {

                        }

                        @Override
                        public void onFinish(boolean success) {
                            // Only onNext is emitted, once per file, carrying the zip outcome. The
                            // subscriber reacts to that single value.
                            emitter.onNext(success);
                        }
                    });
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // A failed zip sends nothing and calls onError once. On success the
                            // entry in a copy of the map is replaced by the zip, and uploadFile
                            // receives the copy once every zip has finished.
                            if ((boolean) o) {
                                File destFileObj = new File(destFile);
                                zipFiles.put(key, destFileObj);
                            } else if (!failed.getAndSet(true) && requestListener != null) {
                                requestListener.onError("10086+++===error:zip");
                            }
                            // The upload starts when the last zip reports back and none failed.
                            // For example, with two files where one zip fails, the listener gets
                            // one onError, pending still reaches 0, and uploadFile is not called.
                            if (pending.decrementAndGet() == 0 && !failed.get()) {
                                uploadFile(map, zipFiles, zipUrl, requestListener);
                            }
                        });
            }
            return null;
        }
        return url;
    }

    /**
     * Puts GreenDaoUtils.getHttpUrl() in front of relative paths. The listed URLs are left as full
     * addresses. A missing address starts a refetch, but the current call still joins the old
     * value, so an empty address leaves just the path and a null one yields "null" followed by the
     * path. Both fail the callers' startsWith("http") check, and the request is dropped.
     */
    private static String getOkRequestUrl(String url) {
        //以下接口使用完整地址，其他接口拼接服务地址
        if (!(url.contains(RequestPathConfig.GETREQUESTDOMAIN)
                || url.contains(RequestPathConfig.SENDLOG)
                || url.contains(RequestPathConfig.FEEDBACK)
                || url.contains(RequestPathConfig.GETREQUESTDOMAINIMEI)
                || url.contains(RequestPathConfig.CHECKROMVERSION)
                || url.contains(RequestPathConfig.baiduHttp))
                && !url.contains("/bigDataReferenceApi/")
                && !url.contains("/conference/")
                && !url.contains("/control/setErrors")) {
            String httpUrl = GreenDaoUtils.getHttpUrl();
            if (TextUtils.isEmpty(httpUrl)) {
                //重新获取服务地址
                AppFunctionUtils.getNetInterfaceFromImei();
            }
            //普通所有请求
            url = httpUrl + url;
        }
        return url;
    }

    /**
     * Used by uploadFile, where there is no JSON body, so in NshBank mode the "sign" header covers
     * only the token and the timestamp.
     */
    private static Request.Builder getOkHeaders(String url) {
        return getOkHeaders(url, null);
    }

    /**
     * Builds headers for the final URL. params must be the plaintext JSON: it feeds the NshBank
     * "sign" hash, while the body itself may be encrypted separately by createRequestBody. The
     * same reqtime value goes into "ts", "sn", "sign" and "reqtime".
     */
    private static Request.Builder getOkHeaders(String url, String params) {
        Request.Builder builder = new Request.Builder()
                .url(url);
        String userId = GreenDaoUtils.getLoginUserId();
        String token = GreenDaoUtils.getLoginToken();
        String company = GreenDaoUtils.getLoginCompany();
        String nshUserToken = GreenDaoUtils.getNshUserToken();
        long reqtime = System.currentTimeMillis();

        // An exception here is logged and skips the rest of this block, so "imei", "company" or
        // "androidInfo" may be missing while the request is still sent.
        try {
            if (!TextUtils.isEmpty(PhoneUtil.getIMEI())) {
                builder.header("imei", PhoneUtil.getIMEI());
            }
            if (!TextUtils.isEmpty(company)) {
                builder.header("company", company);
            }

            // The androidInfo value is the device name, model, version, running memory and system
            // memory, each followed by "-", then the available space. Empty values are left out
            // together with their dash. For example, with name "N", model "M", version "13",
            // running memory empty, system memory "8G" and space "20G", the value is
            // "N-M-13-8G-20G".
            StringBuilder stringBuilder = new StringBuilder();
            //当前设备型号
            if (!TextUtils.isEmpty(PhoneUtil.getDeviceName())) {
                stringBuilder.append("");
                stringBuilder.append(PhoneUtil.getDeviceName());
                stringBuilder.append("-");
            }
            //当前设备厂商
            if (!TextUtils.isEmpty(PhoneUtil.getModel())) {
                stringBuilder.append("");
                stringBuilder.append(PhoneUtil.getModel());
                stringBuilder.append("-");
            }
            //系统版本号
            if (!TextUtils.isEmpty(PhoneUtil.getVersion())) {
                stringBuilder.append("");
                stringBuilder.append(PhoneUtil.getVersion());
                stringBuilder.append("-");
            }
            //当前运存
            if (!TextUtils.isEmpty(PhoneUtil.getRunningTime())) {
                stringBuilder.append("");
                stringBuilder.append(PhoneUtil.getRunningTime());
                stringBuilder.append("-");
            }
            //系统总内存
            if (!TextUtils.isEmpty(PhoneUtil.getSysTemDevice())) {
                stringBuilder.append("");
                stringBuilder.append(PhoneUtil.getSysTemDevice());
                stringBuilder.append("-");
            }
            //当前存储空间
            stringBuilder.append("");
            stringBuilder.append(PhoneUtil.getAvailableSpace());

            builder.header("androidInfo", stringBuilder.toString());
        } catch (Exception e) {
            TeldeToLog.e("添加设备号失败" + e.getMessage());
        }

        //农商行
        if (isNshBank()) {
            // The full URL is checked here, so query text added by the GET overload can also match
            // a fragment.
            if (isBaoHan(url)) {
                //请求体是否加密  加密是encrypt
                builder.header("encrypt", "encrypt");
            }
            //校验设备信息时携带认证token，安全认证接口本身除外
            if (NshRequestUtils.isDeviceSwitch() && !TextUtils.isEmpty(nshUserToken)) {
                if (!url.contains(RequestPathConfig.NSHSAFEAUTH)) {
                    builder.header("nshAuthToken", nshUserToken);
                }
            }
        }

        // These headers are added only when PhoneUtil.isApp() is true.
        if (PhoneUtil.isApp()) {
            //时间
            builder.header("ts", reqtime + "");
            //平台
            builder.header("pt", "18");
            //客户端设备类型
            builder.header("device", "android");
            //签名
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
                // If either the user id or the token is missing, both are replaced by "", so the
                // signature then depends only on the timestamp and the salt.
                builder.header("sn", getSign(reqtime, "", ""));
            } else {
                builder.header("sn", getSign(reqtime, userId, token));
            }
        }
        if (!TextUtils.isEmpty(AppGlobalVariable.teldetoPackage)) {
            builder.header("package", AppGlobalVariable.teldetoPackage);
        }
        if (!TextUtils.isEmpty(PhoneUtil.getTeldetoAppVersionCode())) {
            builder.header("version", PhoneUtil.getTeldetoAppVersionCode());
        }

        if (!TextUtils.isEmpty(userId)) {
            builder.header("userId", userId);
        }

        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }

        //农商行
        if (isNshBank()) {
            // For example, token "t", params "{}" and reqtime 7 give sm3("t{}7"). Without params
            // the hash covers "t7". Without a token no "sign" header is sent.
            if (!TextUtils.isEmpty(token)) {
                //加密字符串 = token + 请求参数json + 时间戳
                String strParmas = (TextUtils.isEmpty(params) ? "" : params) +
                        reqtime;
                String baseSign = token + strParmas;
                builder.header("sign", SmUtil.sm3(baseSign));
            }

            //请求时间戳
            builder.header("reqtime", Sm4Util.getSm4Json(reqtime + ""));
        } else {
            //请求时间戳
            builder.header("reqtime", reqtime + "");
        }

        return builder;
    }

    /**
     * Double-checked locking creates the client once. It allows only HTTP/1.1, uses no proxy, uses
     * the platform default trust manager, sets per-request timeouts through DynamicConnectTimeout,
     * keeps up to 5 idle connections for 5 minutes, and resolves names through RequestDns built
     * with 60.
     */
    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            synchronized (RequestManager.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                            .proxy(Proxy.NO_PROXY)
                            .sslSocketFactory(createSslSocketFactory(), x509TrustManager())
                            .addInterceptor(new DynamicConnectTimeout())
                            .connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES))
                            .dns(new RequestDns(60))
                            .build();
                }
            }
        }
        // The dispatcher limits are set again on every call, not only when the client is created:
        // at most 1280 concurrent calls, and at most 100 per host.
        okHttpClient.dispatcher().setMaxRequests(1280);
        okHttpClient.dispatcher().setMaxRequestsPerHost(100);
        return okHttpClient;
    }

    /**
     * Initializing the factory with a null KeyStore makes it use the platform's default trust
     * store. The first X509TrustManager found is returned. If there is none, or the factory fails,
     * an IllegalStateException is thrown.
     */
    private static X509TrustManager x509TrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Builds a TLS context around the same trust manager that getInstance passes beside it. Any
     * failure is printed and the method returns null.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{x509TrustManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    /**
     * Applies one timeout value to connect, read and write for each request, chosen from the URL.
     * It runs as an application interceptor on every call of the shared client.
     */
    private static class DynamicConnectTimeout implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            int timeout;

            // The third-party check comes first, so a URL matching both lists gets 1000 ms, not
            // the upload timeout.
            if (isThirdPartyRequest(url)) {
                //第三方接口1秒
                timeout = 1000;
            } else if (isFileUploadRequest(url)) {
                //文件上传5分钟
                timeout = 300000;
            } else {
                //其他接口75秒
                timeout = 75000;
            }

            return chain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
                    .proceed(request);
        }
    }

    /**
     * Substring checks on the full URL string, query included.
     */
    private static boolean isThirdPartyRequest(String url) {
        return url.contains("phoneCallCheckBk") || url.contains("thirdCallLimit") ||
                url.contains("checkRiskNumber") || url.contains("getPhoneConfByImei");
    }

    /**
     * Substring checks, so any URL containing one of these fragments counts as an upload and gets
     * 300000 ms.
     */
    private static boolean isFileUploadRequest(String url) {
        return url.contains("sendLog") || url.contains("uploadCallRecord") || url.contains("fileUpload") ||
                url.contains("uploadWechatCall") || url.contains("noMatchRecord") || url.contains("uploadCustomFile") ||
                url.contains("callToWordsAsr") || url.contains("uploadFileCallback");
    }

    /**
     * 以json请求体发送POST请求
     *
     * @param params          json
     * @param url
     * @param requestListener
     */
    public static void loadString(String params, String url, RequestListener requestListener) {
        // When getString returns null it has already sent the request, and sending again here
        // would post it twice.
        String newUrl = getString(params, null, url, requestListener);
        if (newUrl == null) {
            return;
        }
        loadPostString(params, newUrl, requestListener);
    }

    /**
     * Resolves the full address and drops the request, starting an address refetch, if the result
     * does not start with "http". Otherwise it posts the JSON body and hands the call to
     * okHttpRequest. The listener is not called on the dropped path.
     */
    private static void loadPostString(String params, String url, RequestListener requestListener) {
        url = getOkRequestUrl(url);
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            TeldeToLog.e("接口地址不正确 不进行请求数据");
            //地址不对，重新获取服务地址
            AppFunctionUtils.getNetInterfaceFromImei();
            return;
        }

        //1.创建requestBody对象
        RequestBody body = createRequestBody(params, url);

        Log.e("加密参数", params);

        //2.创建Request对象,设置一个url地址,设置请求方式,并把requestBody封装到request对象中
        Request.Builder builder = getOkHeaders(url, params);
        Request request = builder.post(body).build();
        okHttpRequest(requestListener, url, request, params, null, null);
    }


    /**
     * Null or empty params give an empty JSON body. Otherwise, in NshBank mode and when isBaoHan
     * matches, the JSON is SM4-encrypted. getOkRequestUrl runs again on an already full URL, and
     * because isBaoHan uses substring checks the result matches the same fragments.
     */
    private static RequestBody createRequestBody(String params, String url) {
        RequestBody body;
        if (TextUtils.isEmpty(params)) {
            //发送空请求体
            body = RequestBody.create("", MediaType.parse(JSON_MEDIA_TYPE));
        } else {
            if (isNshBank() && isBaoHan(getOkRequestUrl(url))) {
                //加密请求体
                params = Sm4Util.getSm4Json(params);
            }
            Log.e("加密参数", params);
            body = RequestBody.create(params, MediaType.parse(JSON_MEDIA_TYPE));
        }
        return body;
    }

    /**
     * 用于get请求
     *
     * @param params
     * @param map
     * @param url
     * @param requestListener
     */
    public static void loadString(String params, Map<String, String> map, String url, RequestListener
            requestListener) {
        // The params argument is not used. Only the map reaches getString, which in NshBank mode
        // can turn this GET into a POST with the map as its JSON body.
        String newUrl = getString((String) null, map, url, requestListener);
        if (newUrl == null) {
            return;
        }
        newUrl = getOkRequestUrl(newUrl);
        StringBuilder urlBuilder = new StringBuilder(newUrl);
        if (TextUtils.isEmpty(urlBuilder.toString()) || !urlBuilder.toString().startsWith("http")) {
            TeldeToLog.e("接口地址不正确 不进行请求数据");
            //地址不对，重新获取服务地址
            AppFunctionUtils.getNetInterfaceFromImei();
            return;
        }

        // Keys are appended as they are and values URL-encoded, in the map's iteration order, and
        // the trailing "&" is removed. For example, {a=1, b=x&y} gives "?a=1&b=x%26y".
        if (map != null && !map.isEmpty()) {
            urlBuilder.append("?");
            for (String key : map.keySet()) {
                urlBuilder.append(key).append("=").append(Uri.encode(map.get(key))).append("&");
            }
            // Removes the trailing "&" left by the loop.
            String last = urlBuilder.substring(0, urlBuilder.length() - 1);
            urlBuilder = new StringBuilder(last);
        }

        // Headers are built from the URL including its query string.
        Request.Builder builder = getOkHeaders(urlBuilder.toString(), null);
        Request request = builder.get().build();

        // The map is passed only so bodyToString can show it in the logs.
        okHttpRequest(requestListener, urlBuilder.toString(), request, null, map, null);
    }

    public static void loadString(Map<String, String> map, Map<String, File> files, String url, RequestListener
            requestListener) {
        // A null result means the zip path has taken over and will upload the zipped files itself.
        String newUrl = getString(map, files, url, requestListener);
        if (newUrl == null) {
            return;
        }

        uploadFile(map, files, newUrl, requestListener);
    }

    /**
     * Builds the multipart form on an io thread and posts it to the resolved address. Form fields
     * with null or empty values are left out, and null files are skipped. The header builder is
     * created here and shared with the lambda, which may still add "fileCheck" before the request
     * is built.
     */
    private static void uploadFile(Map<String, String> map, Map<String, File> files, String url, RequestListener
            requestListener) {
        String okRequestUrl = getOkRequestUrl(url);
        if (TextUtils.isEmpty(okRequestUrl) || !okRequestUrl.startsWith("http")) {
            TeldeToLog.e("接口地址不正确 不进行请求数据");
            //地址不对，重新获取服务地址
            AppFunctionUtils.getNetInterfaceFromImei();
            return;
        }
        Request.Builder builder = getOkHeaders(okRequestUrl);
        Observable.create(e -> {
            //1.创建RequestBody文件对象, 用来描述请求正文要发送的数据类型
            MultipartBody.Builder requestBuilder = new
                    MultipartBody.Builder().setType(MultipartBody.FORM);
            if (map != null && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        requestBuilder.addFormDataPart(key, value);
                    }
                }
            }

            //2.添加要上传的文件
            StringBuilder fileCheck = new StringBuilder();
            if (files != null && !files.isEmpty()) {
                for (String key : files.keySet()) {
                    File file = files.get(key);
                    if (file == null) {
                        continue;
                    }
                    // The SM3 hash of the file contents is taken before the empty-name check
                    // below, so a file skipped for its name still adds a hash to "fileCheck".
                    if (RequestConfig.isNshBank) {
                        //上传文件签名
                        fileCheck.append(SmUtil.sm3(file)).append(",");
                    }

                    String fileName = file.getName();
                    if (TextUtils.isEmpty(fileName)) {
                        continue;
                    }

                    RequestBody fileBody = RequestBody.create(file, MediaType.parse(fileName.substring(fileName.lastIndexOf(".") + 1)));
                    Log.e("ddd", fileBody + " -- ");
                    requestBuilder.addFormDataPart(key, file.getName(), fileBody);
                }
            }

            // The hashes are joined with commas and the last comma is trimmed. For example, two
            // files give "h1,h2".
            if (RequestConfig.isNshBank && fileCheck.toString().length() > 0) {
                String fileString = fileCheck.substring(0, fileCheck.toString().length() - 1);
                if (!TextUtils.isEmpty(fileString)) {
                    builder.header("fileCheck", fileString);
                }
            }

            //3.创建RequestBody, 用来封装构建的RequestBody
            RequestBody requestBody = requestBuilder.build();
            // Emits the body once. The subscriber below then builds and sends the request on an io
            // thread.
            e.onNext(requestBody);
            TeldeToLog.e("RxAndroid 文件上传 onNext -- " + requestBody);
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(o -> {
                    //4.创建一个Request
                    Request request = builder.post((RequestBody) o).build();
                    okHttpRequest(requestListener, okRequestUrl, request, null, map, files);
                });

    }


    /**
     * Enqueues the call. OkHttp's callback threads then emit exactly one string into an Observable
     * that is delivered on the main thread. Failures travel as strings that start with the marker
     * "10086+++===error:" rather than through onError. The subscriber checks that prefix and
     * routes every other result by the parsed server code.
     */
    private static void okHttpRequest(RequestListener requestListener, String requestUrl, Request okRequest, String
            jsonParams, Map<String, String> map, Map<String, File> files) {
        Call call = getInstance().newCall(okRequest);
        // Start time for the durations in the logs and for the 5-minute check in onResponse.
        long timeStamp = System.currentTimeMillis();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException ex) {
                    //请求失败
                    long allTime = System.currentTimeMillis() - timeStamp;
                    // The message may be null, and TextUtils.isEmpty guards the contains checks
                    // below.
                    String err = ex.getMessage();
                    String params = bodyToString(jsonParams, map, files);
                    TeldeToLog.e("请求时间：" + allTime + "\nerror:onFailure\n" + requestUrl + "\n" + header() + params + err);
                    // Messages that point to name resolution or connection failures start a
                    // refetch of the server address. The listener still receives the error.
                    if (!TextUtils.isEmpty(err) && (err.contains("java.net.UnknownHostException") || err.contains("Forbidden") ||
                            err.contains("Failed") || err.contains("Unable to resolve") ||
                            err.contains("not verified"))) {
                        AppFunctionUtils.getNetInterfaceFromImei();
                    }
                    e.onNext("10086+++===" + "error:onFailure" + ex.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so every later use works on this string.
                    String result = response.body().string();
                    int responseCode = response.code();
                    String params = bodyToString(jsonParams, map, files);
                    long allTime = System.currentTimeMillis() - timeStamp;
                    String encrypt = response.header("encrypt");
                    if (response.isSuccessful() && !TextUtils.isEmpty(result)) {
                        boolean emitted = false;
                        try {
                            // Decrypts only when the response carries an "encrypt" header and its
                            // JSON code is "10000". Then the decrypted "data" field replaces the
                            // whole result. Other codes pass the raw JSON through.
                            if (!TextUtils.isEmpty(encrypt)) {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.optString("code").equals("10000")) {
                                    result = jsonObject.optString("data");
                                    //解密响应数据
                                    result = Sm4Util.getSm4Response(result);
                                }
                            }

                            // allTime is in milliseconds, so this records anything of 300 seconds
                            // or more. For example, 299999 ms gives 299 and records nothing.
                            if (allTime / 1000 >= 300) {
                                insertErrorCode("810005", "超时5分钟错误");
                            }

                            // The result is emitted before the error bookkeeping and logging
                            // below, so failures there do not block delivery. If the JSON parse or
                            // decryption above throws, an error is emitted instead.
                            e.onNext(result);
                            emitted = true;
                            // The result is parsed here for error records only; the main-thread
                            // subscriber parses it again for routing.
                            BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
                            if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getCode())) {
                                insertHttpError(baseResponse);
                            }

                            fifterConfigAndApp(responseCode, allTime, requestUrl, encrypt, params, result);
                        } catch (Exception exception) {
                            TeldeToLog.e("打印数据：" + responseCode + "\n请求时间：" + allTime + "\n" + requestUrl + "\n" + exception.getMessage());
                            if (!emitted) {
                                e.onNext("10086+++===" + "error:onResponse" + exception.getMessage());
                            }
                        }
                    } else {
                        //请求失败
                        insertErrorCode(responseCode + "", result);
                        // A 500 status also starts a refetch of the server address.
                        if (responseCode == 500) {
                            //重新获取服务地址
                            AppFunctionUtils.getNetInterfaceFromImei();
                        }
                        // The error text includes the response body, and the listener receives it
                        // through onError.
                        e.onNext("10086+++===" + "error:onResponse" + result);
                        fifterConfigAndApp(responseCode, allTime, requestUrl, encrypt, params, "error:onResponse" + result);
                    }
                }

                // Decides how fully to log a response. The key is the MD5 of the URL plus the
                // logged params, and the value is the MD5 of the result. A result identical to the
                // last one stored for that key is logged only in debuggable builds. Otherwise it
                // is always logged, and non-200 codes are recorded. The stored hash is updated
                // each time, and a null httpMap turns the comparison off.
                private void fifterConfigAndApp(int responseCode, long allTime, String requestUrl, String
                        encrypt, String params, String result) {
                    String oldMd5 = null;
                    String newMd5 = MD5Utills.getMd5Value(result);
                    String key = MD5Utills.getMd5Value(requestUrl + params);
                    if (AppGlobalVariable.httpMap != null) {
                        oldMd5 = AppGlobalVariable.httpMap.get(key);
                    }
                    if (!TextUtils.isEmpty(oldMd5) && oldMd5.equals(newMd5)) {
                        if (TeldeToLog.isDebuggable()) {
                            TeldeToLog.e("打印数据：" + responseCode + "\n请求时间：" + allTime + "\n" + requestUrl + "\n" + header() + encrypt(encrypt) + params
                                    + "响应结果：\n" + result);
                        }
                    } else {
                        //获取联系人列表时只打印部分响应结果
                        if (requestUrl.contains("getContactsList")) {
                            //超过1000只显示1000 否则显示全部
                            result = result.substring(0, result.length() > 1000 ? 1000 : result.length());
                        }

                        TeldeToLog.e("响应码：" + responseCode + "\t\t请求时间：" + allTime + "\n" + requestUrl + "\n" + header() + encrypt(encrypt) + params
                                + "响应结果：\n" + result);
                        if (responseCode != 200) {
                            //请求失败
                            insertErrorCode(responseCode + "", result);
                        }
                    }

                    if (AppGlobalVariable.httpMap != null) {
                        AppGlobalVariable.httpMap.put(key, newMd5);
                    }
                }

                // Adds the response's "encrypt" header value to the log text only when it is
                // present.
                private String encrypt(String encrypt) {
                    return TextUtils.isEmpty(encrypt) ? "" : "响应头：\n" + encrypt + "\n";
                }

                // Builds log text from the JSON params, the map entries and the file paths, one
                // per line, with the final newline removed. When the request had an "encrypt"
                // header, the text is passed through Sm4Util.getSm4Response. Any exception gives a
                // fixed placeholder text.
                private String bodyToString(String jsonParams, Map<String, String> map, Map<String, File> files) {
                    try {
                        String encrypt = okRequest.header("encrypt");
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(jsonParams)) {
                            builder.append(jsonParams).append("\n");
                        }

                        if (map != null && map.size() > 0) {
                            for (String key : map.keySet()) {
                                builder.append(key).append(": ").append(map.get(key)).append("\n");
                            }
                        }

                        if (files != null && files.size() > 0) {
                            for (String key : files.keySet()) {
                                builder.append(key).append(": ").append(files.get(key)).append("\n");
                            }
                        }

                        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                            builder.deleteCharAt(builder.length() - 1);
                        }

                        String params = builder.toString();
                        if (!TextUtils.isEmpty(params)) {
                            if (!TextUtils.isEmpty(encrypt)) {
                                params = Sm4Util.getSm4Response(params);
                            }
                            params = "请求体：\n" + params + "\n";
                        }

                        return params;
                    } catch (Exception e) {
                        return "something error,when show requestBody";
                    }
                }

                //请求头信息，日志中隐藏登录凭证
                private String header() {
                    // Masks on a copy so the real request keeps its "token" and "nshAuthToken"
                    // values.
                    Headers.Builder headersBuilder = okRequest.headers().newBuilder();
                    if (headersBuilder.get("token") != null) {
                        headersBuilder.set("token", "***");
                    }
                    if (headersBuilder.get("nshAuthToken") != null) {
                        headersBuilder.set("nshAuthToken", "***");
                    }
                    String headers = headersBuilder.build().toString();
                    if (!TextUtils.isEmpty(headers)) {
                        return "请求头：\n" + headers + "\n";
                    }
                    return "";
                }

                // Stores one error row with the message cut to 1000 characters. Any failure,
                // including a null message, is logged and ignored so response handling goes on.
                private void insertErrorCode(String code, String result) {
                    try {
                        HttpErrorSM httpErrorSM = new HttpErrorSM();
                        httpErrorSM.setErrMsg(result.length() > 1000 ? result.substring(0, 1000) : result);
                        httpErrorSM.setApicode(code + "");
                        httpErrorSM.setApiurl(requestUrl);
                        httpErrorSM.setTimestamp((System.currentTimeMillis()) + "");
                        GreenDaoUtils.insertError(httpErrorSM);
                    } catch (Exception exception) {
                        TeldeToLog.e("插入错误数据" + exception.getMessage());
                    }
                }

                // Records every server code except the listed ones, which are either success codes
                // or are handled in the subscriber below. For example, "10001" is recorded, while
                // "90001" is not and leads to a logout instead.
                private void insertHttpError(BaseResponse baseResponse) {
                    //对于以下错误码，特殊处理，不记录错误码
                    if (!(baseResponse.getCode().equals("10000") ||
                            baseResponse.getCode().equals("200") ||
                            baseResponse.getCode().equals("99999") || baseResponse.getCode().equals("90001") ||
                            baseResponse.getCode().equals("90002") || baseResponse.getCode().equals("90003") ||
                            baseResponse.getCode().equals("90005") || baseResponse.getCode().equals("80001") ||
                            baseResponse.getCode().equals("-1") || baseResponse.getCode().equals("-2") ||
                            baseResponse.getCode().equals("-3") || baseResponse.getCode().equals("-4") ||
                            baseResponse.getCode().equals("10005") || baseResponse.getCode().equals("50001") ||
                            baseResponse.getCode().equals("10300") || baseResponse.getCode().equals("30002") ||
                            baseResponse.getCode().equals("10200") || baseResponse.getCode().equals("80002") ||
                            baseResponse.getCode().equals("80003") || baseResponse.getCode().equals("80005") ||
                            baseResponse.getCode().equals("-9") || baseResponse.getCode().equals("10301")
                            || baseResponse.getCode().equals("10015"))) {
                        //请求失败 （添加错误数据）
                        insertErrorCode(baseResponse.getCode(), baseResponse.getMessage());
                    }
                }
            });

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String result = o;
                    // Transport and HTTP errors, and failed decryption, arrive here as marker
                    // strings and go to onError unchanged.
                    if (result.startsWith("10086+++===error:")) {
                        if (requestListener != null) {
                            requestListener.onError(result);
                        }
                        return;
                    }

                    // A result that does not parse gives onError(null).
                    BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
                    if (baseResponse == null) {
                        if (requestListener != null) {
                            requestListener.onError(null);
                        }
                        return;
                    }

                    // With no code, the listener is called only when isSuccess() is true;
                    // otherwise neither callback runs.
                    if (TextUtils.isEmpty(baseResponse.getCode())) {
                        if (baseResponse.isSuccess()) {
                            if (requestListener != null) {
                                requestListener.onSuccess(result);
                            }
                        }
                    } else {
                        // Only these two codes are chained. After the toast or the restart of the
                        // safe-auth flow, control still goes on to the checks below.
                        if (baseResponse.getCode().equals("80002")) {
                            MSToast.showCenter("请校验系统时间");
                        } else
                        //清除安全认证缓存并重新进行安全认证
                            if (baseResponse.getCode().equals("80001")) {
                                SPUtils.removeCache(YunApp.mContext, "nshssauth");
                                LauncherTimerUtil.safeAuthActivtiy();
                            }
                        // The listed addresses always reach onSuccess, even with a logout code.
                        if (filterRequestAddress(requestUrl)) {
                            if (requestListener != null) {
                                requestListener.onSuccess(result);
                            }
                            return;
                        }

                        // Codes 90001, 90002, 90003 and 90005 end in exitDialogShow, and the
                        // listener is not called.
                        if (errorCodeResponse(baseResponse)) {
                            exitDialogShow(baseResponse);
                            return;
                        }

                        // Every other code, including failure codes, goes to onSuccess, so callers
                        // must check the code themselves.
                        if (requestListener != null) {
                            requestListener.onSuccess(result);
                        }
                    }
                });
    }

    private static boolean errorCodeResponse(BaseResponse baseResponse) {
        return "90001".equals(baseResponse.getCode()) ||
                "90002".equals(baseResponse.getCode()) ||
                "90003".equals(baseResponse.getCode()) ||
                "90005".equals(baseResponse.getCode());
    }

    /**
     * 根据接口路径拦截服务器的弹窗提示
     * URL地址
     */
    private static boolean filterRequestAddress(String url) {
        // Substring checks against the request URL passed to okHttpRequest, so full-address and
        // prefixed forms both match.
        return url.contains(RequestPathConfig.GETREQUESTDOMAIN)
                || url.contains("/bigDataReferenceApi/")
                || url.contains(RequestPathConfig.CHECKROMVERSION)
                || url.contains(RequestPathConfig.P_PHONE_LOGIN)
                || url.contains(RequestPathConfig.P_CHECK_PHONE)
                || url.contains(RequestPathConfig.P_PHONE_REGISTER)
                || url.contains(RequestPathConfig.P_SEDN_CODE)
                || url.contains(RequestPathConfig.GETFACTORYDATARESETCONFIG)
                || url.contains(RequestPathConfig.ChannelInfo);
    }

    /**
     * Cancels every in-flight call first. The first qualifying response logs out, shows the server
     * message, sets the count and schedules its reset to 0 after 5 seconds. Any later one while the
     * count is above zero does not log out
     * again; it only schedules a reset of the count to 0 after 5 seconds. If anything throws, the
     * app logs out anyway with a generic message.
     */
    public static void exitDialogShow(BaseResponse requestData) {
        try {
            // Cancelled calls end in OkHttp's onFailure, so their listeners each receive an error
            // string from the marker path.
            cancelAll();
            if (exitDialogCount > 0) {
                Observable.timer(5, TimeUnit.SECONDS).subscribe(e -> {
                    exitDialogCount = 0;
                });
            } else {
                YunApp.exitLoginP(requestData);

                MSToast.show(requestData.getMessage());
                exitDialogCount++;
                Observable.timer(5, TimeUnit.SECONDS).subscribe(e -> {
                    exitDialogCount = 0;
                });
            }
        } catch (Exception e) {
            YunApp.exitLoginP(requestData);
            MSToast.show("账号退出");
        }
    }

    /**
     * Cancels queued and running calls on the shared client, creating it if needed. Failures are
     * only logged.
     */
    private static void cancelAll() {
        try {
            getInstance().dispatcher().cancelAll();
        } catch (Exception e) {
            TeldeToLog.e("取消请求失败" + e.getMessage());
        }
    }

    public static class TrustXHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            String httpUrl = GreenDaoUtils.getHttpUrl();
            // Delegates to the platform default verifier from HttpsURLConnection, giving it the
            // stored server address and the session.
            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
            boolean result = hv.verify(httpUrl, session);
            Log.e("HostVerify", "hostname：" + hostname);
            Log.e("HostVerify", "verify：" + result);
            return result;
        }
    }
}
