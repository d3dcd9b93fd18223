// Stand-in for the Aliyun OSS SDK (not available here): the server's answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
