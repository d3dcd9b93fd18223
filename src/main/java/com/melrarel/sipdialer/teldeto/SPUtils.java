/*
 * Reads and writes default shared preferences, and sends JSON POST requests to the server address
 * stored there. Both request methods build the URL from that base address and serialize a map with
 * Gson. They send userId and token headers; when the appstore flag is true they also send ts, pt
 * and an sn signature built by getSign and getMd5Value. Every request goes through one lazily
 * built OkHttpClient, which uses the nested interceptor, the DNS ordering and the TLS helpers
 * below. getCustomerNet hands the reply to a JsonListener on the main thread, while getShanXinNet
 * only logs it.
 */
package com.melrarel.sipdialer.teldeto;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class SPUtils {
    /**
     * 存储
     */
    public static void setSipModel(Context context, String SP_Key, String SP_modle) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Appending "" turns a null value into the literal text "null" rather than removing the
        // key.
        sp.putString(SP_Key, SP_modle + "");
        // commit writes synchronously and blocks until the file is saved; its boolean result is
        // ignored.
        sp.commit();
    }

    /**
     * 获取SPkey
     */
    public static String getSipModel(Context context, String SP_key) {
        // A missing key reads as an empty string, the same as a key stored empty.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SP_key, "");
    }


    public static String getSipAcount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("sipAcount", "");
    }

    public static String getRequestHttpUrl(Context context) {
        // Each request URL appends a fixed path to this value; when it is unset, the URL is the
        // bare path, OkHttp rejects it, and the caller's catch only logs the error.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("requestHttpUrl", "");
    }

    public static boolean getAppstore(Context context) {
        // When true, both request methods add the ts, pt and sn headers.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("appstoreappstore", false);
    }

    /**
     * Built once by getInstance and then reused, so all requests share its connection pool and
     * dispatcher.
     */
    private static OkHttpClient okHttpClient;

    public static OkHttpClient getInstance() {
        // Double-checked creation under the class lock: the first caller builds the client and
        // later callers get the same instance.
        if (okHttpClient == null) {
            synchronized (SPUtils.class) {
                if (okHttpClient == null) {
                    // The client bypasses any proxy and uses ten-minute connect, write and read
                    // timeouts; TLS relies on the platform trust store.
                    okHttpClient = new OkHttpClient.Builder()
                            .proxy(Proxy.NO_PROXY)/*不走代理*/
                            .connectTimeout(10, TimeUnit.MINUTES)
                            .writeTimeout(10, TimeUnit.MINUTES)
                            .readTimeout(10, TimeUnit.MINUTES)
                            .addInterceptor(new CommonHeaderInterceptor())
                            .sslSocketFactory(createSslSocketFactory(), x509TrustManager())
                            .dns(new RequestDns())
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    //系统默认的证书校验
    private static X509TrustManager x509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted CAs.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager found; if there is none, or setup throws,
            // IllegalStateException is raised.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sslFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{x509TrustManager()}, new SecureRandom());
            sslFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when context setup failed, including an IllegalStateException from
        // x509TrustManager, which the catch also swallows.
        return sslFactory;
    }

    /**
     * Posts dataMap as JSON to the customer endpoint and passes the raw reply to listener. A
     * network failure emits nothing, so the listener is never called; an empty body or a null
     * listener is also skipped. Errors while building the request are only logged.
     */
    public static void getCustomerNet(Context context, Map<String, String> dataMap, JsonListener listener) {
        try {
            String cutomerUrl = getRequestHttpUrl(context) + "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomerAndClueEs";
            Gson gson = new Gson();
            String json = gson.toJson(dataMap);
            if (TextUtils.isEmpty(json)) {
                return;
            }

            String token = DataBaseUtils.getUserToken(context);
            String userid = DataBaseUtils.getUserid(context);
            RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json;charset=UTF-8"));
            Request.Builder builder = new Request.Builder();
            builder.url(cutomerUrl);
            // sn is computed from the same ts value sent in the ts header and from the same
            // userId, token and pt.
            if (getAppstore(context)) {
                long ts = System.currentTimeMillis();//时间戳
                builder.header("userId", userid);
                builder.header("token", token);
                builder.header("ts", ts + "");
                builder.header("pt", "18");
                builder.header("sn", getSign(ts, userid, token));
            } else {
                builder.header("userId", userid);
                builder.header("token", token);
            }
            Request request = builder.post(requestBody).build();
            Call call = getInstance().newCall(request);

            // enqueue calls back on OkHttp's thread; observeOn moves the emitted body to the
            // Android main thread before accept runs.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // string() reads the whole body and closes it, so the body can be read
                            // only once.
                            String result = response.body().string();
                            emitter.onNext(result);
                        }
                    });
                }
            }).subscribeOn(Schedulers.io())//指定执行事件的线程 ；
                    .observeOn(AndroidSchedulers.mainThread())//指定消费事件的线程 ;
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String result) throws Throwable {
                            if (!TextUtils.isEmpty(result) && listener != null) {
                                listener.callBackJson(result);
                            }
                        }
                    });


        } catch (Exception e) {
            Log.e("打印", "接口错误" + e);
        }
    }

    /**
     * Posts {"phone": shanxinphone} using the same header rules as getCustomerNet; the reply is
     * only logged with the endpoint and the request JSON.
     */
    public static void getShanXinNet(Context context, String shanxinphone) {
        try {
            String endpoint = getRequestHttpUrl(context) + "/teldetoCellPhone/call/shanXin";
            HashMap<Object, Object> dataMap = new HashMap<>();
            dataMap.put("phone", shanxinphone);
            Gson gson = new Gson();
            String json = gson.toJson(dataMap);
            if (TextUtils.isEmpty(json)) {
                return;
            }

            final String token = DataBaseUtils.getUserToken(context);
            String userid = DataBaseUtils.getUserid(context);
            RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json;charset=UTF-8"));
            Request.Builder builder = new Request.Builder();
            builder.url(endpoint);
            if (getAppstore(context)) {
                long ts = System.currentTimeMillis();//时间戳
                builder.header("userId", userid);
                builder.header("token", token);
                builder.header("ts", ts + "");
                builder.header("pt", "18");
                builder.header("sn", getSign(ts, userid, token));
            } else {
                builder.header("userId", userid);
                builder.header("token", token);
            }
            Request request = builder.post(requestBody).build();
            Call call = getInstance().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("打印", "接口数据 onFailure");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    Log.e("打印", "接口数据:\n" + endpoint + "\n" + json + "\n" + result);
                }
            });
        } catch (Exception e) {
            Log.e("打印", "接口错误" + e);
        }
    }


    public static class RequestDns implements Dns {//为网络请求配置DNS，IPv4地址优先
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                List<InetAddress> result = new ArrayList<>();
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                for (InetAddress address : addresses) {
                    if (address instanceof Inet4Address) {
                        // Each IPv4 address is inserted at the front, so IPv4 entries come out in
                        // reverse lookup order: [v6a, v4a, v4b] becomes [v4b, v4a, v6a].
                        result.add(0, address);
                    } else {
                        result.add(address);
                    }
                }
                return result;
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException =
                        new UnknownHostException("Broken system behavior");
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }
    }

    public static class CommonHeaderInterceptor implements Interceptor { //okhttp添加公共header
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            builder.method(originalRequest.method(), originalRequest.body());
            //header
            Headers headers = originalRequest.headers();
            if (headers != null) {
                Set<String> names = headers.names();
                // Each name is set to headers.get(name), which is its last value, so a header sent
                // several times leaves with only that value.
                for (String name : names) {
                    builder.header(name, headers.get(name));
                }
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * Receives the raw body from getCustomerNet on the main thread, and only when the body is
     * non-empty.
     */
    public interface JsonListener {
        void callBackJson(String result);
    }


    /**
     * userid+token+产品类型+时间戳+签名盐，反转后做一次MD5处理.
     */
    private static String getSign(long ts, String userid, String token) {
        // Must match the pt header that the request methods send.
        String pt = "18";
        // Example: userid "u1", token "t" and ts 1000 give "u1t181000" followed by the salt; the
        // next line reverses the whole string character by character and hashes it.
        String sign = userid + token + pt + ts + "SIGN_SALT_PLACEHOLDER";
        return getMd5Value(StringUtils.reverse(sign));
    }

    /**
     * 获取MD5值
     *
     * @param sSecret 被加密的值
     * @return MD5值
     */
    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();// 加密
            for (int offset = 0; offset < b.length; offset++) {
                // Maps each signed byte to 0–255 and pads it to two hex digits: byte -6 becomes
                // 250, written "fa", and byte 5 becomes "05".
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty result here becomes an empty sn header.
            return "";
        }
    }


}
