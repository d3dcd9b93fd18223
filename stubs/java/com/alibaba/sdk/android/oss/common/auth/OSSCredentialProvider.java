// Stand-in for the Aliyun OSS SDK (not available here): where the client takes its credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    String getSecurityToken();
}
