/*
 * Request callbacks with empty defaults, so subclasses override only the start, progress, finish
 * or cancel hooks they need.
 */
package com.teldeto.enterprisep.http;

public abstract class BaseRequestListener {

    public void onStart(int type) {

    }

    public void onProgress(int currentLength, int totalLength) {

    }

    public void onFinish(int type) {

    }

    public void onCancel(int type) {
    }
}
