/*
 * Builds and sends xUtils HTTP requests and routes their results to RequestListener callbacks.
 * Each public loadString variant resolves the address and timeouts in getRequestUrl and adds
 * signed headers in getHeader. It then fills the body as JSON text, form fields, or multipart
 * fields and files, and hands off to requestUrlGetResponse. That method keeps the reply body and
 * decides only in onFinished whether to call onSuccess, stay silent, or pass codes 90001, 90002,
 * 90003 and 90005 to exitDialogShow. loadStringForVerifyLogin is a separate GET path that logs the
 * user out on those same codes.
 */
package com.teldeto.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.leo.magic.annotation.RunOnUIThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.teldeto.YunApp;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MD5Utills;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.dialog.CurrencyDialog;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.networklibs.utils.NetworkUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求管理器
 */
public class RequestManager {
    /**
     * Join-point descriptor for exitDialogShow, created once in ajc$preClinit and reused by every
     * exitDialogShow call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static CurrencyDialog exitDialog=null;

    static {
        // Must run in the static initializer so ajc$tjp_0 is set before any exitDialogShow call
        // builds a join point from it.
        ajc$preClinit();
    }

    // AspectJ织入所需的exitDialogShow方法签名
    private static void ajc$preClinit() {
        Factory factory = new Factory("RequestManager.java", RequestManager.class);
        // The method name, parameter types and parameter names here must match exitDialogShow, so
        // the join point describes the real method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "exitDialogShow", "com.teldeto.http.RequestManager",
                        "com.teldeto.model.response.BaseResponse:android.content.Context:java.lang.String", "base:context:code",
                        "", "void"), 217);
    }

    /**
     * Every member is static, so the class is not meant to be instantiated.
     */
    private RequestManager() {}


    /**
     * 获取string方式请求，在body里面传递参数
     *
     * @param httpMethod    请求方式
     * @param json          json字符串
     * @param url           请求地址
     * @param addHeader     未使用
     * @param requestListener 请求回调
     */
    public static void loadString(final Context context,HttpMethod httpMethod, String json,
                                  String url, boolean addHeader, RequestListener requestListener){
        //获取uri连接类
        RequestParams requestParams = getRequestUrl(url);
        //获取请求头
        getHeader(requestParams);
        // POST请求设置为requestBody方式(json数据方式)
        if (HttpMethod.POST == httpMethod&&!TextUtils.isEmpty(json)) {
            // The JSON flag is set only for a non-empty POST body; a GET given the same text still
            // gets it as body content on the next line, but without the JSON flag.
            requestParams.setAsJsonContent(true);
        }
        requestParams.setBodyContent(json);
        //请求获取返回值
        requestUrlGetResponse(context,httpMethod,requestParams,requestListener);
    }

    /**
     * 获取string方式请求，在body里面传递参数
     *
     * @param httpMethod    请求方式
     * @param params        参数值
     * @param url           请求地址
     * @param addHeader     未使用
     * @param requestListener 请求回调
     */
    public static void loadString(final Context   context,HttpMethod httpMethod, Map<String, String> params,
                                  String url, boolean addHeader, RequestListener requestListener){
        //获取uri连接类
        RequestParams requestParams = getRequestUrl(url);
        //获取请求头
        getHeader(requestParams);
        // A null map sends a request with headers only; values are passed on without a null check,
        // unlike the multipart variant.
        if (params != null) {
            Iterator<String> keys = params.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                requestParams.addBodyParameter(key, params.get(key));
            }
        }
        //请求获取返回值
        requestUrlGetResponse(context,httpMethod,requestParams,requestListener);
    }


    /**
     * multipart方式提交参数和文件
     *
     * @param httpMethod    请求方式
     * @param params        参数值
     * @param url           请求地址
     * @param addHeader     未使用
     * @param requestListener 请求回调
     */
    public static void loadString(final Context context,HttpMethod httpMethod, Map<String, String> params, Map<String, File> fileparams,
                                  String url, boolean addHeader, RequestListener requestListener){
        //获取uri连接类
        RequestParams requestParams = getRequestUrl(url);
        //设置以multipart/from-data传递
        requestParams.setMultipart(true);

        //获取请求头
        getHeader(requestParams);

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A null text value drops its key from the form instead of sending it.
                if (value == null) continue;
                requestParams.addBodyParameter(key, value);
            }
        }
        // Each non-null file becomes a multipart part named by its map key; null files are skipped
        // the same way as null text values.
        if (fileparams!=null){
            //打印文件参数数量
            Log.d("teldetoEnterprisep","-----------fileParams-"+fileparams.size());
            for (Map.Entry<String, File> entry : fileparams.entrySet()) {
                String key = entry.getKey();
                File value = entry.getValue();
                if (value == null) continue;
                requestParams.addBodyParameter(key, value);
            }
        }
        requestUrlGetResponse(context,httpMethod,requestParams,requestListener);
    }

    /**
     * Builds a multi-line log text from the URI, headers, body text, body fields, and the success
     * JSON or error string, leaving out empty parts.
     */
    private static String getLog(RequestParams requestParams, String json,String error) {
        String log = "";

        // 请求相关信息
        if (!TextUtils.isEmpty(requestParams.getUri())) {
            log += "\n请求:\n" + requestParams.getUri();
        }
        if (!TextUtils.isEmpty(requestParams.getHeaders().toString())) {
            log += "\n请求头:";
            if (requestParams.getHeaders()!=null&&requestParams.getHeaders().size()>0) {
                Iterator<KeyValue> list = requestParams.getHeaders().iterator();
                while (list.hasNext()) {
                    KeyValue stringStringEntry = list.next();
                    String key = stringStringEntry.key;
                    Object value = stringStringEntry.value;
                    // 不在日志中输出登录token
                    if ("token".equals(key)) {
                        value = "***";
                    }
                    log += "\n" + key + " = " + value;
                }
            }
        }
        if (!TextUtils.isEmpty(requestParams.getBodyContent())) {
            log += "\n请求参数:\n" + requestParams.getBodyContent();
        }
        // Body fields are logged unmasked, and file parts appear through their toString.
        if (requestParams.getBodyParams() != null && requestParams.getBodyParams().size() > 0) {
            log += "\n请求参数:";
            Iterator<KeyValue> list = requestParams.getBodyParams().iterator();
            while (list.hasNext()) {
                KeyValue stringStringEntry = list.next();
                String key = stringStringEntry.key;
                Object value = stringStringEntry.value;
                log += "\n" + key + " = " + value;
            }
        }
        // 成功时返回相关信息
        if (!TextUtils.isEmpty(json)) {
            log += "\n成功返回:\n" + json;
        }
        if(!TextUtils.isEmpty(error)){
            log += "\n错误返回:\n" + error;
        }
        log += "\n";
        return log;
    }

    /***
     * 退出登录的弹窗提示的，经ThreadAspect切到主线程执行
     * */
    @RunOnUIThread
    public static void  exitDialogShow(BaseResponse base, Context context,String code){
        // The argument order in state must match the casts in RequestManager$AjcClosure1.run:
        // base, context, code, then the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, new Object[]{base, context, code});
        ThreadAspect aspect = ThreadAspect.aspectOf();
        Object[] state = {base, context, code, point};
        // ThreadAspect decides the thread for the body; per the method comment it moves the call
        // to the main thread.
        aspect.aroundJoinPointUI(new RequestManager$AjcClosure1(state).linkClosureAndJoinPoint(65536));
    }

    /**
     * For the codes passed from requestUrlGetResponse it toasts base.getMessage() on 90002, 90003
     * and 90005; 90001 matches no branch and shows nothing.
     */
    static final void exitDialogShow_aroundBody0(BaseResponse base, Context context, String code, JoinPoint point){
        if(code=="90002"){
                    MSToast.show(context,base.getMessage());
        }else if(code=="90003"){
            MSToast.show(context,base.getMessage());
        }else if(code=="90005"){
                            MSToast.show(context,base.getMessage());
        }

    }

    private static void exitLoginClick(View v){
        YunApp.exitLoginP();
    }

    /****
     * 生成sign签名
     * */
    private static String getSign(long time,String userId,String token){
           // The signature is the MD5 of the reversed concatenation of userId, token, the platform
           // id "18", the timestamp and a fixed salt. For example, userId "u1", token "t" and time
           // 5 give "u1t185" followed by the salt, and that whole string is reversed before
           // hashing. The "18" must stay in step with the pt header.
           String sign= MD5Utills.getMd5Value (StringUtils.reverse(userId + token+  "18" + time + "SIGN_SALT_PLACEHOLDER"));
           TeldeToLog.e("sign="+sign);
           return   sign;
       }

    /**
     * 添加请求头
     */
    private static void getHeader(RequestParams requestParams){
      // A single timestamp feeds both the ts header and the signature, so the two agree.
      long  ts=System.currentTimeMillis();       // 时间戳

        // The user counts as logged in only when both userId and token are non-empty; otherwise
        // the request is signed over empty strings. company is added only when it is non-empty.
        if (!TextUtils.isEmpty(AppFunctionUtils.getLoginUserId())&&!TextUtils.isEmpty(AppFunctionUtils.getLoginToken())) {
            requestParams.addHeader("userId", AppFunctionUtils.getLoginUserId());
            requestParams.addHeader("token", AppFunctionUtils.getLoginToken());

            if (!TextUtils.isEmpty(AppFunctionUtils.getLoginCompany()))
                requestParams.addHeader("company", AppFunctionUtils.getLoginCompany());

            requestParams.setHeader("ts", "" + ts);
            requestParams.setHeader("pt", "18");// 请求来源平台标识
            requestParams.setHeader("sn", getSign(ts,AppFunctionUtils.getLoginUserId(), AppFunctionUtils.getLoginToken()));// 数据签名

        }else{
            requestParams.setHeader("ts", "" + ts);
            requestParams.setHeader("pt", "18");// 请求来源平台标识
            // Requests without a login still carry ts, pt and sn, signed with empty userId and
            // token.
            requestParams.setHeader("sn", getSign(ts,"","" ));// 数据签名
                TeldeToLog.e("\n打印一下地址获取去来看看是不是为空的" + requestParams.getUri() + "\n");
                if (!TextUtils.isEmpty(requestParams.getUri()) && !requestParams.getUri().contains("initial/getLastApp")) {
                    if (!requestParams.getUri().contains("initial/getRequestDomain")) {
                 }
                }
        }
    }

    /****
     * 组装url
     * */
    private static RequestParams getRequestUrl(String url){
        RequestParams requestParams=null;
        // Addresses containing initial/getRequestDomain, /bigDataReferenceApi/ or /conference/ are
        // used as given with 60 s timeouts. Every other address is prefixed with
        // RequestPathConfig.getHTTPURL().
        if(url.contains( "initial/getRequestDomain")||url.contains("/bigDataReferenceApi/")||url.contains("/conference/")){
            requestParams = new RequestParams(url);
            //设置连接超时时间
            requestParams.setConnectTimeout(1000 * 60);
            requestParams.setReadTimeout(1000 * 60);
        }else{
            url = RequestPathConfig.getHTTPURL() + url;
            requestParams = new RequestParams(url);
            // This check runs on the prefixed address. For example,
            // "/teldetoCellPhone/callproxy/callout" gets 10 000 ms timeouts, while other prefixed
            // paths get 60 000 ms.
            if(url.contains("/teldetoCellPhone/callproxy/callout")||url.contains("/teldetoCellPhone/channel/info")) { // 拨打电话相关接口，设置10秒的超时
                //设置连接超时时间
                requestParams.setConnectTimeout(1000 * 10);
                requestParams.setReadTimeout(1000 * 10);
            }else {
                //设置连接超时时间
                requestParams.setConnectTimeout(1000 * 60);
                requestParams.setReadTimeout(1000 * 60);
            }

        }
           return  requestParams;
    }

    /**
     * 请求url获取返回值
     */
    private static void requestUrlGetResponse(final Context context,HttpMethod httpMethod, final RequestParams reParams, final RequestListener callback) {

        // Both early returns are silent: no callback fires when the context is null or the network
        // is unavailable, so callers waiting on onSuccess or onError get nothing.
        if (null == context) {
            return;
        }

        // 请求时监测网络状态，没有网络时不发起请求
        if (NetworkUtils.isAvailable()==false) {
            return;
        }

        x.http().request(httpMethod, reParams, new Callback.CommonCallback<String>() {
            // json holds the reply body kept by onSuccess for use in onFinished; netlog holds the
            // log text for whichever outcome occurred.
            String json = null;
            String netlog = "";
            @Override
            public void onSuccess(String json) {
                // Only the first non-empty body is kept; a later onSuccess does not overwrite it.
                if (TextUtils.isEmpty(this.json))
                    this.json = json;
                netlog=getLog(reParams, this.json,null);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
               // onError sends only the exception message to the callback; onFinished then has no
               // body and makes no further callback.
               netlog=getLog(reParams,null, ex.toString());
                if (null != callback) {
                    callback.onError(ex.getMessage());
                }
                TeldeToLog.e(netlog);
            }

            @Override
            public void onCancelled(CancelledException cex) {}

            @SuppressWarnings({ "null", "unused" })
            @Override
            public void onFinished() {
               //判断json不能为空不能含有html<=这个type字段，
                if (!TextUtils.isEmpty(json) && !json.contains("<html") ) {
                    BaseResponse base = GsonUtils.object(json, BaseResponse.class);
                    // With no code in the reply, onSuccess fires only when isSuccess is true; a
                    // false result calls neither onSuccess nor onError. A null base also falls to
                    // the else branch below.
                    if(Objects.nonNull(base) && TextUtils.isEmpty(base.getCode())){
                        if(Objects.nonNull(base.isSuccess()) && base.isSuccess()){
                            if (null != callback) {
                                callback.onSuccess(json);
                            }
                        }
                    }else{
                        // The full getRequestDomain address and the big-data endpoints get
                        // onSuccess with the raw JSON whatever the code is, even if parsing
                        // failed. The return then skips the final log.
                        if( reParams.getUri().contains("https://service.example/teldetoCellPhone/initial/getRequestDomain")
                                || reParams.getUri().contains("/bigDataReferenceApi/")) {
                            if (null != callback) {
                                callback.onSuccess(json);
                            }
                            return;
                        } else if (Objects.isNull(base)) {
                            TeldeToLog.e(netlog);
                        } else if ("90001".equals(base.getCode())) {
                            exitDialogShow(base,context,"90001");
                        } else if ("90002".equals(base.getCode())) {
                            exitDialogShow(base,context,"90002");
                        } else if ("90003".equals(base.getCode())) {
                            exitDialogShow(base,context,"90003");
                        } else if ("90005".equals(base.getCode())) {
                            exitDialogShow(base,context,"90005");
                        } else{
                            // Any other code is passed through to onSuccess, so the caller must
                            // check the code in the JSON itself.
                            if (null != callback) {
                                callback.onSuccess(json);
                            }
                        }
                    }
                }
                // Logs the outcome for every path that does not return early above.
                TeldeToLog.e(netlog);
            }
        });
    }

     //请求url校验登录状态，需要重新登录时退出登录
    public static void loadStringForVerifyLogin(String url, boolean addHeader,final RequestListener callback) {

        // Checks the network before building anything; unlike requestUrlGetResponse, this path has
        // no context check.
        if (NetworkUtils.isAvailable()==false) {//请求时监测网络状态，没有网络时不发起请求
            return;
        }

        RequestParams params = getRequestUrl(url);
        getHeader(params);
        // Always a GET, with the same address resolution and signed headers as the other requests.
        x.http().get(params, new Callback.CommonCallback<String>() {
            String json = null;
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(this.json))
                    this.json = json;
                TeldeToLog.e("成功\n" + "url=" + params.getUri()
                        + "\nresponse=" + json);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                TeldeToLog.e("失败\n" + params.getUri()  + "\n " + "异常=" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Skips an empty body and the literal reply "0".
                if (!TextUtils.isEmpty(json) && !"0".equals(json)) {


                    BaseResponse base = GsonUtils.object(json, BaseResponse.class);
                    if (null != base) {
                        // Any of the four session codes logs the user out through
                        // YunApp.exitLoginP(); all other replies cause no action.
                        if (!TextUtils.isEmpty(base.getCode())) {
                            if (base.getCode().equals("90001")) {
                                YunApp.exitLoginP();
                            } else if (base.getCode().equals("90002")) {
                                YunApp.exitLoginP();
                            } else if (base.getCode().equals("90003")) {
                                YunApp.exitLoginP();
                            } else if (base.getCode().equals("90005")) {
                                YunApp.exitLoginP();
                            }
                        }
                    }
                }
            }
        });
    }



}
