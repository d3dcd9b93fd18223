/*
 * Callback base that requires subclasses to handle both the raw JSON reply and an error message.
 */
package com.teldeto.enterprisep.http;

/**
 * 请求数据抽象类
 */
public abstract class RequestListener<T> extends  BaseRequestListener {
    public abstract void onSuccess(String json);
    public abstract void onError(String error);
}
