// Stand-in for the Aliyun OSS SDK (not available here): what to upload and where.
package com.alibaba.sdk.android.oss.model;

/**
 * This stub fixes its fields at construction, but the SDK's request also has setters.
 */
public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    @Override
    public String toString() {
        return "PutObjectRequest{" + bucketName + "/" + objectKey + " <- " + uploadFilePath + "}";
    }
}
