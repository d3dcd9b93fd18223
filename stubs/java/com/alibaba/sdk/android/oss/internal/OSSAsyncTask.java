// Stand-in for the Aliyun OSS SDK (not available here): a running request.
package com.alibaba.sdk.android.oss.internal;

import okhttp3.Call;

public class OSSAsyncTask<T> {
    private final Call call;

    public OSSAsyncTask(Call call) {
        this.call = call;
    }
}
