/*
 * Builds a GET request. Its four constructors fill the url, context, query map and header flag
 * inherited from BaseRequest, and execute1 passes the method name, map, url and listener to
 * RequestManager.loadString.
 */
package com.teldeto.enterprisep.http;

import android.content.Context;

import java.util.Map;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    public GetRequest(Context context, String url,Boolean addHeader) {
        this.url = url;
        this.context = context;
        this.addHeader = addHeader;
    }

    public GetRequest(Context context, String url, Map<String, String> params1) {
        this.url = url;
        this.context = context;
        this.params1 = params1;
    }

    public GetRequest(Context context, String url, Map<String, String> params1, boolean addHeader) {
        this.url = url;
        this.context = context;
        this.params1 = params1;
        this.addHeader = addHeader;
    }

    /**
     * 执行异步的Get请求
     */
    public <T> void execute1(RequestListener<T> listener) {
        // The literal "get" is the method key. Of the fields the constructors set, only params1
        // and url are passed here, and T is inferred from the listener.
        RequestManager.loadString("get",params1, url, listener);
    }


}
