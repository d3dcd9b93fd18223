/*
 * Static helpers that call the server through IRequest, store answers in the local database,
 * SharedPreferences or CacheManager, and pass the raw json to callers. Most requests carry the
 * logged-in user id from userParams and go through the private post helpers. Those helpers parse
 * the answer in a JsonHandler, log any exception or request error, and call the handler only when
 * a request succeeds. An answer counts as successful when its code equals SUCCESS. Storage happens
 * only then, while most listeners receive the json whatever the code. The remaining methods copy
 * numbers to the clipboard, start services and open other apps.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.applog.AppCallLogService;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MD5Utills;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CallLogBuChuanSM;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.HttpDomain;
import com.teldeto.enterprisep.model.bean.HttpErrorSM;
import com.teldeto.enterprisep.model.bean.JDCaseActStatusBean;
import com.teldeto.enterprisep.model.bean.JDContactRelationBean;
import com.teldeto.enterprisep.model.bean.JDProductBean;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.model.bean.PhoneConfigBean;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.ChannlInfo;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.model.response.ImeiDomainResponse;
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.newitem.widget.ExprieActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用的公共网络请求与功能：配置、客户、外呼、上传和版本等
 */
public class AppFunctionUtils {
    /**
     * Code that most answers are checked against before anything is stored.
     */
    private static final String SUCCESS = "10000";
    // 是否已在显示账号到期提示
    public static boolean expriceShow = false;

    /**
     * Receives the raw answer, or a string computed by the method, such as "call", "1" or "0",
     * "error", or an empty string.
     */
    public interface ResponseListener {
        void success(String response);
    }

    /**
     * error() does nothing by default, so callers may implement only success.
     */
    public interface ResponseUserInfoListener {
        void success(String response);

        default void error() {
        }
    }

    /**
     * The error side runs only when the request fails, not when the answer has a code other than
     * SUCCESS.
     */
    public interface CallBindListener {
        void callBackBindSuccess(String json);

        void callBackBindError();
    }

    // ------------------------------------------------------------ 登录信息

    public static String getLoginUserId() {
        return GreenDaoUtils.getLoginUserId();
    }

    public static String getLoginToken() {
        return GreenDaoUtils.getLoginToken();
    }

    public static String getLoginCompany() {
        return GreenDaoUtils.getLoginCompany();
    }

    /**
     * Empty string when no login is stored.
     */
    public static String getLoginCompanyCode() {
        LoginModel loginModel = GreenDaoUtils.getLoginModel();
        return loginModel == null ? "" : loginModel.getCompanyCode();
    }

    public static String md5Decode(String data) {
        return MD5Utills.getMd5Value(data);
    }

    // 复制号码到剪贴板
    public static void copyNumber(Context context, String number) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("number", number));
        MSToast.show("已复制");
    }

    // ------------------------------------------------------------ 服务器地址

    /**
     * 重新获取服务地址：企业机从拨号盘的域名表读取，其他机器按 IMEI 向服务器查询
     */
    public static void getNetInterfaceFromImei() {
        // Enterprise devices read the local domain table and return without any request.
        if (GreenDaoUtils.isEnterprise()) {
            GreenDaoUtils.getDomainUrl();
            return;
        }
        String imei = PhoneUtil.getIMEI();
        // Without an IMEI nothing is requested.
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        getImeiFromNet(imei, response -> {
            ImeiDomainResponse domainResponse = GsonUtils.object(response, ImeiDomainResponse.class);
            // The domain is stored only for a SUCCESS code with data; otherwise the stored domain
            // stays as it was.
            if (domainResponse != null && SUCCESS.equals(domainResponse.getCode()) && domainResponse.getData() != null) {
                GreenDaoUtils.insertHttpDomain(new HttpDomain(domainResponse.getData()));
            }
        });
    }

    /**
     * Raw POST: request errors are logged and reported through listener.error(), while an answer
     * is passed on without checking its code.
     */
    public static void getImeiFromNet(String imei, ResponseUserInfoListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        IRequest.post(YunApp.mContext, RequestPathConfig.GETREQUESTDOMAINIMEI, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                listener.success(json);
            }

            @Override
            public void onError(String error) {
                TeldeToLog.e("getImeiFromNet " + error);
                listener.error();
            }
        });
    }

    // ------------------------------------------------------------ 配置

    // 手机配置，保存到数据库
    public static void getPhoneConfig(RequestListener listener) {
        // Sends both the user id and the IMEI.
        Map<String, String> params = new HashMap<>();
        params.put("userId", getLoginUserId());
        params.put("imei", PhoneUtil.getIMEI());
        IRequest.post(YunApp.mContext, RequestPathConfig.GET_PHONE_CONFIG, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                PhoneConfigBean bean = GsonUtils.object(json, PhoneConfigBean.class);
                // The whole answer json is kept on the config object before saving, and the
                // listener receives the json whatever the code.
                if (bean != null && SUCCESS.equals(bean.getCode()) && bean.getData() != null) {
                    bean.getData().setJson(json);
                    GreenDaoUtils.insertPhoneConfig(bean.getData());
                }
                if (listener != null) {
                    listener.onSuccess(json);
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
     * 围栏配置，写入手机配置的 circle_fence_setting
     */
    public static void getWeiLanPeizhi() {
        // Depends on an existing phone config: the fence setting is written only into a stored
        // config, so getPhoneConfig must have saved one first or the answer is dropped.
        post(RequestPathConfig.CIRCLEFENCECONFIG, userParams(), json -> {
            JSONObject object = new JSONObject(json);
            PhoneConfig phoneConfig = GreenDaoUtils.queryPhoneConfig();
            if (SUCCESS.equals(object.optString("code")) && phoneConfig != null) {
                phoneConfig.setCircle_fence_setting(object.optString("data"));
                GreenDaoUtils.insertPhoneConfig(phoneConfig);
            }
        });
    }

    // 渠道信息，保存到数据库
    public static void loadqudao(RequestListener listener) {
        // Unlike getPhoneConfig, the listener is used without a null check, so the caller must
        // pass one; it gets the json whatever the code.
        IRequest.post(YunApp.mContext, RequestPathConfig.ChannelInfo, userParams()).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                ChannlInfo channlInfo = GsonUtils.object(json, ChannlInfo.class);
                // Besides the whole json, two flags from the data are cached separately.
                if (channlInfo != null && SUCCESS.equals(channlInfo.getCode()) && channlInfo.getData() != null) {
                    GreenDaoUtils.insertChannelInfoTable(json);
                    SPUtils.putCache(YunApp.mContext, "isYonYouBipCompany", channlInfo.getData().getIsYonYouBipCompany());
                    SPUtils.putCache(YunApp.mContext, "showChangeLoginParam", channlInfo.getData().getShowChangeLoginParam());
                }
                listener.onSuccess(json);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 查询设备是否需要展示使用协议；请求失败时回传 "error"
     */
    public static void checkAgreeMent(ResponseListener listener) {
        // Only the IMEI is sent, without the user id.
        Map<String, String> params = new HashMap<>();
        params.put("imei", PhoneUtil.getIMEI());
        IRequest.post(YunApp.mContext, RequestPathConfig.GETPHONECONFBYIMEI, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject data = new JSONObject(json).optJSONObject("data");
                    // The cached flag is overwritten only when the answer has a non-empty
                    // showAgreement; parse errors are logged and the listener still receives the
                    // json.
                    if (data != null && !TextUtils.isEmpty(data.optString("showAgreement"))) {
                        SPUtils.putCache(YunApp.mContext, "showAgreement", data.optString("showAgreement"));
                    }
                } catch (Exception e) {
                    TeldeToLog.e("checkAgreeMent " + e.getMessage());
                }
                listener.success(json);
            }

            @Override
            public void onError(String error) {
                // A failed request reaches the listener through success("error"), so callers must
                // check for that string.
                listener.success("error");
            }
        });
    }

    // 客户字段配置，保存到数据库
    public static void getValueShuju(ResponseListener listener) {
        // Goes through the post helper, so when the request fails the listener is not called at
        // all.
        post(RequestPathConfig.GETISSHOWFIELDS, userParams(), json -> {
            if (SUCCESS.equals(new JSONObject(json).optString("code"))) {
                GreenDaoUtils.insertFiledValueTable(json);
            }
            if (listener != null) {
                listener.success(json);
            }
        });
    }

    // 个人信息字段的名称，按字段类型 t 取
    public static Map<String, String> getPersionSuoyoushuju() {
        // Keys are the field type t and values are the field name fn, and a later duplicate t
        // replaces the earlier one; the map is empty when no config is stored or it cannot be
        // parsed.
        Map<String, String> map = new HashMap<>();
        ShowFieldsModel.DataBean data = getShowFields();
        if (data != null && data.getCustomerResult() != null) {
            for (ShowFieldsModel.DataBean.CustomerResultBean bean : data.getCustomerResult()) {
                map.put(bean.getT(), bean.getFn());
            }
        }
        return map;
    }

    // 公司信息字段的名称，按字段类型 t 取
    public static Map<String, String> getComSuoyoushuju() {
        // Same as getPersionSuoyoushuju, but built from the company fields.
        Map<String, String> map = new HashMap<>();
        ShowFieldsModel.DataBean data = getShowFields();
        if (data != null && data.getCompanyResult() != null) {
            for (ShowFieldsModel.DataBean.CompanyResultBean bean : data.getCompanyResult()) {
                map.put(bean.getT(), bean.getFn());
            }
        }
        return map;
    }

    /**
     * A missing stored row, unreadable json or missing data each throw inside the try and give
     * null.
     */
    private static ShowFieldsModel.DataBean getShowFields() {
        try {
            String json = GreenDaoUtils.queryFiledValueTable().getFiledValueJson();
            return GsonUtils.object(json, ShowFieldsModel.class).getData();
        } catch (Exception e) {
            return null;
        }
    }

    // 通话结果标签，保存到数据库
    public static void getResultLabel(ResponseListener listener) {
        post(RequestPathConfig.P_CALL_LABEL, userParams(), json -> {
            if (SUCCESS.equals(new JSONObject(json).optString("code"))) {
                GreenDaoUtils.insertResultLabelTable(json);
            }
            if (listener != null) {
                listener.success(json);
            }
        });
    }

    // 挂机短信模板，保存到数据库
    public static void getMessage(ResponseListener listener) {
        post(RequestPathConfig.TASK_MESSAGE_MODEL, userParams(), json -> {
            if (SUCCESS.equals(new JSONObject(json).optString("code"))) {
                GreenDaoUtils.insertSmsOnCallTable(json);
            }
            if (listener != null) {
                listener.success(json);
            }
        });
    }

    // 销售进度，缓存后回传
    public static void getProgresses(ResponseListener listener) {
        // Stored through CacheManager rather than the database; getXiaoshouProgress reads it back.
        post(RequestPathConfig.P_PRORESSES, userParams(), json -> {
            if (SUCCESS.equals(new JSONObject(json).optString("code"))) {
                CacheManager.saveProgresses(json);
            }
            if (listener != null) {
                listener.success(json);
            }
        });
    }

    // 缓存的销售进度：id -> 名称
    public static Map<Integer, String> getXiaoshouProgress() {
        Map<Integer, String> map = new HashMap<>();
        ProgressesModel model = TextUtils.isEmpty(CacheManager.getProgresses()) ? null
                : GsonUtils.object(CacheManager.getProgresses(), ProgressesModel.class);
        if (model != null && model.getData() != null) {
            for (ProgressesModel.DataBean bean : model.getData()) {
                // Maps progress id to name; the map is empty when nothing is cached or the cache
                // cannot be parsed.
                map.put(bean.getId(), bean.getName());
            }
        }
        return map;
    }

    // 客户详情页的字段和标签配置
    public static void getNumWithTab() {
        // Fetches only the field config, with no listener.
        getValueShuju(null);
    }

    public static void getUserInfo(ResponseUserInfoListener listener) {
        // With a listener the json is handed over unchecked and not stored; without one it is
        // stored only for a SUCCESS code, and request errors then go nowhere.
        IRequest.post(YunApp.mContext, RequestPathConfig.G_USERINFO, userParams()).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                if (listener != null) {
                    listener.success(json);
                } else if (SUCCESS.equals(GsonUtils.object(json, BaseResponse.class).getCode())) {
                    GreenDaoUtils.insertUserInfoTable(json);
                }
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.error();
                }
            }
        });
    }

    // 用友卡信息
    public static void getSimInfo(String iccid) {
        // The iccid and the returned phone are cached together, and only on success.
        Map<String, String> params = userParams();
        params.put("iccid", iccid);
        post(RequestPathConfig.SIMINFO, params, json -> {
            JSONObject object = new JSONObject(json);
            JSONObject data = object.optJSONObject("data");
            if (SUCCESS.equals(object.optString("code")) && data != null) {
                SPUtils.putCache(YunApp.mContext, "yongyousimiccid", iccid);
                SPUtils.putCache(YunApp.mContext, "yongyousimphone1", data.optString("phone"));
            }
        });
    }

    // 京东编码库
    public static void getJDShuju() {
        post(RequestPathConfig.GETJDCODELIB, userParams(), json -> {
            // Answers without data are ignored; a missing array yields an empty list for that
            // table.
            JSONObject data = new JSONObject(json).optJSONObject("data");
            if (data == null) {
                return;
            }
            List<JDProductBean> products = new ArrayList<>();
            List<JDCaseActStatusBean> statuses = new ArrayList<>();
            List<JDContactRelationBean> relations = new ArrayList<>();
            JSONArray array = data.optJSONArray("product");
            for (int i = 0; array != null && i < array.length(); i++) {
                products.add(new JDProductBean(array.getJSONObject(i).optString("key"), array.getJSONObject(i).optString("value")));
            }
            array = data.optJSONArray("caseActStatus");
            for (int i = 0; array != null && i < array.length(); i++) {
                statuses.add(new JDCaseActStatusBean(array.getJSONObject(i).optString("key"), array.getJSONObject(i).optString("value")));
            }
            array = data.optJSONArray("contactRelation");
            for (int i = 0; array != null && i < array.length(); i++) {
                relations.add(new JDContactRelationBean(array.getJSONObject(i).optString("key"), array.getJSONObject(i).optString("value")));
            }
            // All three tables are cleared and refilled in one transaction, so an array missing
            // from the answer empties its table, and an exception inside leaves all three as they
            // were.
            YunApp.getDaoSession().runInTx(() -> {
                YunApp.getDaoSession().getJDProductBeanDao().deleteAll();
                YunApp.getDaoSession().getJDProductBeanDao().insertInTx(products);
                YunApp.getDaoSession().getJDCaseActStatusBeanDao().deleteAll();
                YunApp.getDaoSession().getJDCaseActStatusBeanDao().insertInTx(statuses);
                YunApp.getDaoSession().getJDContactRelationBeanDao().deleteAll();
                YunApp.getDaoSession().getJDContactRelationBeanDao().insertInTx(relations);
            });
        });
    }

    // ------------------------------------------------------------ 客户

    public static void getCustomerFromNet(String phone) {
        getCustomerFromNet(phone, null);
    }

    /**
     * 按号码查询客户，找到后放入客户缓存；回传客户 json，没有找到时回传空字符串
     */
    public static void getCustomerFromNet(String phone, ResponseListener listener) {
        Map<String, String> params = userParams();
        params.put("cellPhone", phone);
        post(RequestPathConfig.G_CUSTOMER_DETAILS, params, json -> {
            CustomerResponse response = GsonUtils.object(json, CustomerResponse.class);
            // Stays empty unless the code is SUCCESS and at least one customer is returned; only
            // the first customer is cached and passed on.
            String data = "";
            if (response != null && SUCCESS.equals(response.getCode()) && response.getData() != null && !response.getData().isEmpty()) {
                CustomerModel customerModel = response.getData().get(0);
                UtilsCustomer.cacheCustomerInfo(customerModel);
                data = GsonUtils.toJson(customerModel);
            }
            if (listener != null) {
                listener.success(data);
            }
        });
    }

    // 号码是否已是跟进中的客户：回传 "1" 已存在，"0" 不存在
    public static void checkPhoneFollowCustomer(String phone, ResponseListener listener) {
        Map<String, String> params = userParams();
        params.put("cellPhone", phone);
        // optInt gives 0 when data is missing or not a number, so such answers report "0".
        post(RequestPathConfig.GETEXISTFOLLOWPLANCUSTOMERSIZE, params, json ->
                listener.success(new JSONObject(json).optInt("data") > 0 ? "1" : "0"));
    }

    // 客户的合同号
    public static void getContactList(String customerId, String phone, ResponseUserInfoListener listener) {
        Map<String, String> params = userParams();
        // customerId is optional, while cellPhone is always sent.
        if (customerId != null) {
            params.put("customerId", customerId);
        }
        params.put("cellPhone", phone);
        // The raw answer goes to success; error() is not called here because the helper only logs
        // request failures.
        post(RequestPathConfig.CONTRACTLIST, params, listener::success);
    }

    // 拉取客户数据
    public static void getNetWork() {
        // Nothing is fetched before login. After login, four fetches start without waiting for
        // each other, and the time is saved at once rather than when they finish.
        if (TextUtils.isEmpty(getLoginUserId())) {
            return;
        }
        AppCustomerUtils.updateContacts(1);
        getResultLabel(null);
        getMessage(null);
        getProgresses(null);
        CacheManager.saveNetWorkTime(String.valueOf(System.currentTimeMillis()));
    }

    // 下载客户号码
    public static void getDownLoadDianhua() {
        ContactsService.startSelf(YunApp.mContext, 1);
    }

    // ------------------------------------------------------------ 通话

    public static void getResult(String name, String phone, ResponseListener listener) {
        Map<String, String> params = userParams();
        params.put("name", name);
        params.put("phone", phone);
        post(RequestPathConfig.QUERYCONFIG, params, listener::success);
    }

    public static void getDongAnResult(String name, String phone, ResponseListener listener) {
        Map<String, String> params = userParams();
        params.put("name", name);
        params.put("phone", phone);
        post(RequestPathConfig.QUERYDONGANCONFIG, params, listener::success);
    }

    // 防封号检测：允许拨打时回传 "call"，否则回传提示
    public static void checkRiskNumber(String phone, int callType, ResponseListener listener) {
        Map<String, String> params = userParams();
        params.put("phone", phone);
        params.put("callType", String.valueOf(callType));
        checkCall(RequestPathConfig.CHECKRISKNUMBER, params, listener);
    }

    public static void checkPhoneCallCheckBk(String phone, ResponseListener listener) {
        Map<String, String> params = userParams();
        params.put("phone", phone);
        checkCall(RequestPathConfig.PHONECALLCHECKBK, params, listener);
    }

    public static void checkPhoneLiziHang(String phone, ResponseListener listener) {
        Map<String, String> params = userParams();
        params.put("phone", phone);
        checkCall(RequestPathConfig.THIRDCALLLIMIT, params, listener);
    }

    /**
     * Turns each answer into "call" for a SUCCESS code, or into the server message otherwise. A
     * failed request gives a fixed network-error message, so the listener always receives a string
     * through success.
     */
    private static void checkCall(String path, Map<String, String> params, ResponseListener listener) {
        IRequest.post(YunApp.mContext, path, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                BaseResponse response = GsonUtils.object(json, BaseResponse.class);
                listener.success(SUCCESS.equals(response.getCode()) ? "call" : response.getMessage());
            }

            @Override
            public void onError(String error) {
                listener.success("网络异常，请稍后重试");
            }
        });
    }

    // 闪信
    public static void getCallShanXin(String phone) {
        // Only the phone is sent, without the user id, and the answer is only logged.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        post(RequestPathConfig.SHANXIN, params, json -> TeldeToLog.e("闪信 " + json));
    }

    // 电脑端发起的呼叫的回调
    public static void pcCallCallback(String callId, String status) {
        Map<String, String> params = userParams();
        params.put("callId", callId);
        params.put("status", status);
        post(RequestPathConfig.PCCALLCALLBACK, params, json -> TeldeToLog.e("pcCallCallback " + json));
    }

    // 通话结束回调，status 1 接通 0 未接通
    public static void cusCallCallback(String userPhone, String phone, String status) {
        Map<String, String> params = userParams();
        params.put("userPhone", userPhone);
        params.put("phone", phone);
        params.put("status", status);
        post(RequestPathConfig.CUSCALLCALLBACK, params, json -> TeldeToLog.e("cusCallCallback " + json));
    }

    // 公司的中间号绑定列表，缓存外呼模式：绑定了外呼线路（双向外呼 isAxb 1 或中转号 isAxb 2）为 1，否则 0
    public static void getComWaiHus(CallBindListener listener) {
        // Unlike most calls in this class, a failed request is reported through callBackBindError.
        // The listener may be null, and the bind success callback runs even when the code is not
        // SUCCESS.
        post(RequestPathConfig.G_CALLPROXYGETBINDS, userParams(), listener == null ? null : listener::callBackBindError, json -> {
            JSONObject object = new JSONObject(json);
            if (SUCCESS.equals(object.optString("code"))) {
                JSONArray data = object.optJSONArray("data");
                // Any bind with isAxb 1 or 2 makes the cached value 1; for example, values [0, 2]
                // give 1, while [0, 3] or an empty list give 0, and nothing is cached unless the
                // code is SUCCESS.
                int callout = 0;
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject bind = data.optJSONObject(i);
                    int isAxb = bind == null ? 0 : bind.optInt("isAxb");
                    if (isAxb == 1 || isAxb == 2) {
                        callout = 1;
                    }
                }
                SPUtils.putCache(YunApp.mContext, AppGlobalVariable.CALLOUT, callout);
            }
            if (listener != null) {
                listener.callBackBindSuccess(json);
            }
        });
    }

    // 当前用户的外呼绑定状态
    public static void getComWaiHu(CallBindListener listener) {
        // The listener must not be null, because both method references are evaluated before the
        // request is sent.
        post(RequestPathConfig.G_CALLPROXYGETBIND, userParams(), listener::callBackBindError, listener::callBackBindSuccess);
    }

    // 通话补传记录，上传成功后删除
    public static void uploadCallBuChuanLogs() {
        // Posts the whole list in one request, and that same list is deleted only for a SUCCESS
        // code; rows added in the meantime stay for the next call.
        List<CallLogBuChuanSM> logs = GreenDaoUtils.getCallLogBuChuans();
        if (logs == null || logs.isEmpty()) {
            return;
        }
        IRequest.post(YunApp.mContext, RequestPathConfig.CALLRECORD_UPLOAD, logs).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                if (SUCCESS.equals(GsonUtils.object(json, BaseResponse.class).getCode())) {
                    GreenDaoUtils.delAllCallLogBuChuans(logs);
                }
            }

            @Override
            public void onError(String error) {
                TeldeToLog.e("uploadCallBuChuanLogs " + error);
            }
        });
    }

    // 请求错误记录，上传成功后删除
    public static void updateError() {
        List<HttpErrorSM> errors = GreenDaoUtils.getErrorLists();
        if (errors == null || errors.isEmpty()) {
            return;
        }
        // Same send-then-delete pattern as uploadCallBuChuanLogs, applied to the stored request
        // errors.
        IRequest.post(YunApp.mContext, RequestPathConfig.SETERRORS, errors).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                if (SUCCESS.equals(GsonUtils.object(json, BaseResponse.class).getCode())) {
                    GreenDaoUtils.delErrorLists(errors);
                }
            }

            @Override
            public void onError(String error) {
                TeldeToLog.e("updateError " + error);
            }
        });
    }

    /**
     * 阿里云上传凭证和存储桶：缓存凭证、获取时间和存储桶信息，都拿到后回调
     */
    public static void getOssKey(long time, ResponseListener listener) {
        // time comes from the caller and is stored as the time the credentials were fetched.
        post(RequestPathConfig.GETOSSKEY, userParams(), json -> {
            // Two requests run in a row: the bucket request starts only after the credentials are
            // cached. The listener gets the first answer's json, not the bucket json, and only
            // when a bucket name is present.
            if (!SUCCESS.equals(new JSONObject(json).optString("code"))) {
                return;
            }
            CacheManager.saveAliYunToken(json);
            CacheManager.saveAliYunTokenTime(time);
            post(RequestPathConfig.GETBUCKETMAP, userParams(), bucketJson -> {
                JSONObject data = new JSONObject(bucketJson).optJSONObject("data");
                if (data == null || TextUtils.isEmpty(data.optString("bucketName"))) {
                    return;
                }
                CacheManager.saveAliYunbucketName(data.optString("bucketName"));
                // A missing prefix or record url falls back to the defaults in AppGlobalVariable.
                CacheManager.saveAliYunPhoneCallPrefix(data.optString("phoneCallPrefix", AppGlobalVariable.OSS_BEIJING_ENDPOINT));
                CacheManager.saveAliYunCallRecordUrl(data.optString("callRecordUrl", AppGlobalVariable.OSS_BEIJING_YUNKEPOINT));
                if (listener != null) {
                    listener.success(json);
                }
            });
        });
    }

    // ------------------------------------------------------------ 账号与版本

    /**
     * 账号到期或锁定时提示，提示关闭前不再重复
     */
    public static void showPhoneExpire() {
        Map<String, String> params = userParams();
        // Sent as GET with the user id, unlike the POSTs elsewhere; request errors are ignored.
        IRequest.get(YunApp.mContext, RequestPathConfig.PHONEEXPIRE, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                BaseResponse response = GsonUtils.object(json, BaseResponse.class);
                // Any code other than "200" or "10301" opens the expiry screen. The flag is set
                // before the screen starts, so a second answer arriving meanwhile does not open
                // another.
                if (!"200".equals(response.getCode()) && !"10301".equals(response.getCode()) && !expriceShow) {
                    expriceShow = true;
                    // NEW_TASK is required because the screen is started from the application
                    // context, not from an activity.
                    Intent intent = new Intent(YunApp.mContext, ExprieActivity.class);
                    intent.putExtra("message", response.getMessage());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YunApp.mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    // 上报应用和系统版本
    public static void updateVersion(Context context) {
        Map<String, String> params = userParams();
        // Sends the IMEI, the app version and the build display string together with the user id.
        params.put("imei", PhoneUtil.getIMEI());
        params.put("appVersion", PhoneUtil.getVersion());
        params.put("romVersion", android.os.Build.DISPLAY);
        post(RequestPathConfig.SAVEVERSIONS, params, json -> TeldeToLog.e("updateVersion " + json));
    }

    /**
     * 检查新版本，有新版本时打开下载地址
     *
     * @param showToast 已是最新版本时是否提示
     */
    public static void updateApp(Activity activity, boolean showToast) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("appVersion", PhoneUtil.getVersion());
        // No user id is sent and the answer code is not checked.
        post(RequestPathConfig.P_GETLAT_APP_URL, params, json -> {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            String url = data == null ? "" : data.optString("url");
            String version = data == null ? "" : data.optString("version");
            // Versions are compared only by string equality, so any difference from the installed
            // version opens the url in a viewer.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(version) && !version.equals(PhoneUtil.getVersion())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (showToast) {
                MSToast.show("已是最新版本");
            }
        });
    }

    // ------------------------------------------------------------ 其他应用与服务

    // 启动企业服务应用
    public static void startEnterpriseService() {
        // Starts the service by action and package; the wake time is saved only when startService
        // does not throw.
        try {
            Intent intent = new Intent("com.teldeto.enterprisep.service.START");
            intent.setPackage("com.teldeto.enterprisep.service");
            YunApp.mContext.startService(intent);
            SPUtils.put(YunApp.mContext, "awake", System.currentTimeMillis());
        } catch (Exception e) {
            TeldeToLog.e("startEnterpriseService " + e.getMessage());
        }
    }

    // 启动通话记录服务
    public static void startCallLogYunService() {
        YunApp.mContext.startService(new Intent(YunApp.mContext, AppCallLogService.class));
    }

    // 复制号码后打开微信添加好友
    public static void startCoverAddPhone(Activity activity, String gonghaiId, boolean hiddenPhone, boolean hiddenName, String phone, String name) {
        startAddFriend(activity, "com.tencent.mm", "微信", phone, hiddenPhone);
    }

    // 复制号码后打开企业微信添加好友
    public static void startQiweiAddPhone(Activity activity, String phone, String gonghaiId, boolean hiddenPhone, boolean hiddenName, String name) {
        startAddFriend(activity, "com.tencent.wework", "企业微信", phone, hiddenPhone);
    }

    /**
     * The launch intent serves as the install check; without it only a toast is shown and nothing
     * is copied. hiddenPhone keeps the number out of the toast, but the number is still copied.
     */
    private static void startAddFriend(Activity activity, String packageName, String appName, String phone, boolean hiddenPhone) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            MSToast.show("请先安装" + appName);
            return;
        }
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("number", phone));
        MSToast.show(hiddenPhone ? "号码已复制，请在" + appName + "中添加好友" : phone + " 已复制，请在" + appName + "中添加好友");
        activity.startActivity(intent);
    }

    // ------------------------------------------------------------ 请求

    private interface JsonHandler {
        /**
         * Lets handlers throw, for example a JSONException, so the post helper can catch and log
         * it.
         */
        void handle(String json) throws Exception;
    }

    /**
     * Returns a new mutable map each time, so callers can add their own params.
     */
    private static Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", getLoginUserId());
        return params;
    }

    // json POST; errors and unreadable answers are only logged.
    private static void post(String path, Map<String, String> params, JsonHandler handler) {
        post(path, params, null, handler);
    }

    /**
     * onError runs only for a failed request, after logging; an exception thrown by the handler is
     * only logged, so the caller's listener hears nothing in that case.
     */
    private static void post(String path, Map<String, String> params, Runnable onError, JsonHandler handler) {
        IRequest.post(YunApp.mContext, path, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    handler.handle(json);
                } catch (Exception e) {
                    TeldeToLog.e(path + " " + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                TeldeToLog.e(path + " " + error);
                if (onError != null) {
                    onError.run();
                }
            }
        });
    }
}
