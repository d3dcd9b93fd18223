/*
 * Wraps one HTTP POST to be sent through RequestManager in this package. The constructor chosen
 * decides which fields of BaseRequest are filled: the JSON string in params, the raw map in
 * params1, the files in fileParams, and addHeader. execute sends the JSON string, execute1 sends
 * params1 without files, and execute2 sends params1 together with fileParams. Pair each
 * constructor with the execute variant that reads the fields it set.
 */
package com.teldeto.enterprisep.http;

import android.content.Context;

import com.teldeto.enterprisep.common.utils.GsonUtils;

import java.io.File;
import java.util.Map;

/**
 * @类名: PostRequest
 * @描述: post 请求
 */
public class PostRequest extends BaseRequest<PostRequest> {

    /**
     * Fills both the JSON string and the raw map, so execute and execute1 both have their input.
     */
    public PostRequest( Context context, String url, Map<String, String> params) {
        this.url = url;
        this.context = context;
        this.params1 = params;
        this.params = GsonUtils.toJson(params);
    }

    /**
     * Serialises any body object to JSON; params1 is not set, so use execute with this
     * constructor.
     */
    public PostRequest( Context context, String url, Object body) {
        this.url = url;
        this.context=context;
        this.params = GsonUtils.toJson(body);
    }


    /**
     * Leaves the JSON string untouched; it is meant for execute2, which sends params1 as fields
     * and fileParams as files.
     */
    public PostRequest( Context context, String url, Map<String, String> params, Map<String, File> fileParams) {
        this.url = url;
        this.context = context;
        this.params1 = params;
        this.fileParams = fileParams;
    }

    /**
     * pos is ignored; this behaves exactly like the map-only constructor.
     */
    public PostRequest( Context context, String url, Map<String, String> params, int pos) {
        this(context, url, params);
    }

    /**
     * Sets only the JSON string, not params1, so execute is the matching call.
     */
    public PostRequest( Context context, String url, Map<String, String> params, boolean addHeader) {
        this.url = url;
        this.context = context;
        this.params = GsonUtils.toJson(params);
        this.addHeader = addHeader;
    }


    /**
     * Sets only url and context; no request data is assigned here.
     */
    public PostRequest( Context context, String url) {
        this.url = url;
        this.context=context;
    }

    public void execute(RequestListener callback) {
        RequestManager.loadString(params, url, callback);
    }

    public void execute1(RequestListener callback) {
        RequestManager.loadString(params1, null, url, callback);
    }


    public void execute2(RequestListener callback) {
        RequestManager.loadString(params1, fileParams, url, callback);
    }

    /**
     * Adapts a RequestJsonListener by forwarding both outcomes to it, so JSON-listener callers
     * reach the same multipart path.
     */
    public void execute2(RequestJsonListener callback) {
        execute2(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                callback.onSuccess(json);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
