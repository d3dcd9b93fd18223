/*
 * Holds four upload settings as plain strings named after the keys in the existing comment;
 * nothing here parses, validates or defaults them, so each stays null until its setter runs.
 */
package com.teldeto.enterprisep.model.bean;

public class UpLoadPhoneFile {
    // config: 上传方式
    // upload_content: 上传内容
    // upload_type: 上传类型
    // upload_frequency: 上传频率

    private String config;
    /**
     * The field names keep their underscores, and the accessors mirror them, as getUpload_content
     * does for upload_content.
     */
    private String upload_content;
    private String upload_type;
    private String upload_frequency;

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getUpload_content() {
        return upload_content;
    }

    public void setUpload_content(String upload_content) {
        this.upload_content = upload_content;
    }

    public String getUpload_type() {
        return upload_type;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    public String getUpload_frequency() {
        return upload_frequency;
    }

    public void setUpload_frequency(String upload_frequency) {
        this.upload_frequency = upload_frequency;
    }
}
