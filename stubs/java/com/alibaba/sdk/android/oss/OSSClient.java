// Stand-in for the Aliyun OSS SDK (not available here): uploads a file by HTTP PUT with OkHttp to
// <endpoint>/<bucket>/<objectKey> on the endpoint the program gives, sending the STS token in the
// x-oss-security-token header, and reports the answer through the callback (off the main thread).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Unlike the Aliyun OSS SDK, which signs each request with the access key and secret and puts the
 * bucket in the host name, this stub sends no signature, only the STS token, and puts the bucket
 * in the URL path.
 */
public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final OkHttpClient http;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
        // Here maxErrorRetry only turns OkHttp's connection retry on or off, whereas the SDK
        // retries a failed request up to that many times.
        this.http = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(conf.maxErrorRetry > 0)
                .build();
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        Request.Builder builder = new Request.Builder()
                .url(endpoint + "/" + request.getBucketName() + "/" + request.getObjectKey())
                .put(RequestBody.create(new File(request.getUploadFilePath()),
                        MediaType.parse("application/octet-stream")));
        String token = credentialProvider.getSecurityToken();
        if (token != null) {
            builder.header("x-oss-security-token", token);
        }
        Call call = http.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(request, new ClientException(e), null);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(request, new PutObjectResult());
                    } else {
                        String body = response.body() == null ? "" : response.body().string();
                        callback.onFailure(request, null, new ServiceException(response.code(), body));
                    }
                } finally {
                    response.close();
                }
            }
        });
        return new OSSAsyncTask<>(call);
    }
}
