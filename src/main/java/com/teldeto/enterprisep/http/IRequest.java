/*
 * Static factories that pick the PostRequest or GetRequest constructor matching the arguments.
 * They hold no state; each call returns a new builder for the caller to execute.
 */
package com.teldeto.enterprisep.http;

import android.content.Context;

import java.io.File;
import java.util.Map;

public class IRequest {

    public static PostRequest post(Context context, String url){
        return new PostRequest(context,url);
    }

    /**
     * object is handed to PostRequest as the request payload without conversion.
     */
    public static PostRequest post(Context context, String url, Object object){
        return new PostRequest(context,url,object);
    }

    public static PostRequest post(Context context, String url, Map<String,String> params){
        return new PostRequest(context,url,params);
    }

    /**
     * pos is passed through unchanged to the matching PostRequest constructor.
     */
    public static PostRequest post(Context context, String url, Map<String,String> params, int pos){
        return new PostRequest(context,url,params,pos);
    }

    /**
     * The files map goes with the string params to the PostRequest constructor that takes both.
     */
    public static PostRequest  post(Context context, String url, Map<String,String> params, Map<String,File> files){
        return new PostRequest(context,url,params,files);
    }

    public static PostRequest post(Context context, String url, Map<String,String> params,boolean addHeader){
        return new PostRequest(context,url,params,addHeader);
    }

    /**
     * Builds the same request as the two-argument post.
     */
    public static PostRequest downLoadFiled(Context context, String url){
        return new PostRequest(context,url);
    }

    public static GetRequest get(Context context, String url){
        return new GetRequest(context,url);
    }

    /**
     * The primitive addHeader is boxed to fit the GetRequest constructor that takes a Boolean.
     */
    public static GetRequest get(Context context, String url,boolean addHeader){
        return new GetRequest(context,url,addHeader);
    }

    public static GetRequest get(Context context, String url, Map<String,String> params){
        return new GetRequest(context,url,params);
    }

    public static GetRequest get(Context context, String url, Map<String,String> params,boolean addHeader){
        return new GetRequest(context,url,params,addHeader);
    }


}
