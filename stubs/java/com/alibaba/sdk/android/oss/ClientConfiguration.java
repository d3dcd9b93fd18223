// Stand-in for the Aliyun OSS SDK (not available here): client timeouts.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    int connectionTimeout = 15000;
    int socketTimeout = 15000;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int millis) {
        connectionTimeout = millis;
    }

    public void setSocketTimeout(int millis) {
        socketTimeout = millis;
    }

    public void setMaxConcurrentRequest(int count) {
    }

    public void setMaxErrorRetry(int count) {
        maxErrorRetry = count;
    }
}
