package com.teldeto.enterprisep.http;

import android.content.Context;

import java.io.File;
import java.util.Map;

/**
 * 请求参数的公共部分，由 GetRequest 和 PostRequest 填写后交给 RequestManager
 */
public abstract class BaseRequest<T extends BaseRequest<T>> {
    protected Context context;
    protected String url;
    // json 请求体
    protected String params;
    // 表单参数
    protected Map<String, String> params1;
    protected Map<String, File> fileParams;
    protected boolean addHeader;
}
