/*
 * OkHttp event listener that traces connection setup and failures through the project's Log.e
 * under the tag "okhttp". DNS, connect, request-body and failure callbacks log the call with the
 * event's details. The remaining callbacks only call the base class, whose methods do nothing.
 * OkHttp invokes these in call order, roughly DNS, connect, secure connect, headers, body and end.
 * The class holds no fields, so each line identifies its call only through the call's string form.
 */
package com.teldeto.enterprisep.http;

import com.teldeto.enterprisep.common.utils.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventListener extends EventListener {

    /**
     * Cache, call-level and connection-pool callbacks only delegate to the empty base, so they
     * produce no output.
     */
    @Override
    public void cacheConditionalHit(Call call, Response cachedResponse) {
        super.cacheConditionalHit(call, cachedResponse);
    }

    @Override
    public void cacheHit(Call call, Response response) {
        super.cacheHit(call, response);
    }

    @Override
    public void cacheMiss(Call call) {
        super.cacheMiss(call);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
    }

    /**
     * This is the first event for each call; it is not logged.
     */
    @Override
    public void callStart(Call call) {
        super.callStart(call);

    }

    @Override
    public void canceled(Call call) {
        super.canceled(call);
    }

    /**
     * Logs the address, proxy and negotiated protocol, for example http/1.1 or h2, once a
     * connection is up.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        Log.e("okhttp", call + "  " + inetSocketAddress + "  " + proxy + "  " + protocol);
    }

    /**
     * Logs the same fields as connectEnd; ioe is passed only to the base. OkHttp may try another
     * route after this, so it is not always terminal.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        Log.e("okhttp", call + "  " + inetSocketAddress + "  " + proxy + "  " + protocol);
    }

    /**
     * No protocol is known yet, so the line ends with the separator alone.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        Log.e("okhttp", call + "  " + inetSocketAddress + "  " + proxy + "  ");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    /**
     * Logs the host and the resolved addresses. DNS runs only when a new connection is needed, so
     * reused connections produce no DNS lines.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        Log.e("okhttp", call + "  " + domainName + "  " + inetAddressList);
    }

    /**
     * Logs only the call and host name before resolution.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        Log.e("okhttp", call + "  " + domainName);
    }

    /**
     * Proxy selection is traced by the base only.
     */
    @Override
    public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        super.proxySelectEnd(call, url, proxies);

    }

    @Override
    public void proxySelectStart(Call call, HttpUrl url) {
        super.proxySelectStart(call, url);

    }

    /**
     * byteCount is the number of body bytes written. OkHttp raises the body events only for
     * requests that have a body.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        Log.e("okhttp", call + "  " + byteCount);
    }

    /**
     * Concatenating with "" turns the call into its string form for the log call.
     */
    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        Log.e("okhttp", call + "");
    }

    /**
     * Request and response failures log the call with the exception's string form, not its stack
     * trace.
     */
    @Override
    public void requestFailed(Call call, IOException ioe) {
        super.requestFailed(call, ioe);
        Log.e("okhttp", call + "  " + ioe);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
    }

    /**
     * Response headers, body and cache-satisfaction events are not logged.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);

    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        super.responseFailed(call, ioe);
        Log.e("okhttp", call + "  " + ioe);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);

    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);

    }

    @Override
    public void satisfactionFailure(Call call, Response response) {
        super.satisfactionFailure(call, response);
    }

    /**
     * TLS handshake events fire only for https connections and are not logged.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
    }
}
