/*
 * Callback base whose onError does nothing by default, so subclasses need only implement
 * onSuccess.
 */
package com.teldeto.enterprisep.http;

/**
 * 请求json数据抽象类
 */
public abstract class RequestJsonListener extends  BaseRequestListener {
    public abstract void onSuccess(String json);

    // 请求失败
    public void onError(String error) {
    }
}
