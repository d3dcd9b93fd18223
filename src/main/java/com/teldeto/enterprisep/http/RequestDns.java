/*
 * Resolves host names for OkHttp within a time limit and returns IPv4 addresses ahead of the
 * others.
 */
package com.teldeto.enterprisep.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * 域名解析：IPv4 地址优先，解析超过给定秒数则失败
 */
public class RequestDns implements Dns {
    private final long timeoutSeconds;

    public RequestDns(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Resolution runs on its own thread so that get can stop waiting; the lookup on that
        // thread has no time limit of its own.
        FutureTask<InetAddress[]> task = new FutureTask<>(() -> InetAddress.getAllByName(hostname));
        new Thread(task, "RequestDns").start();
        InetAddress[] addresses;
        try {
            addresses = task.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {
            task.cancel(true);
            UnknownHostException exception = new UnknownHostException("lookup " + hostname + " failed");
            exception.initCause(e);
            throw exception;
        }
        List<InetAddress> result = new ArrayList<>(Arrays.asList(addresses));
        // A stable sort that moves IPv4 first, for example [v6a, v4a, v6b, v4b] becomes [v4a, v4b,
        // v6a, v6b].
        result.sort((a, b) -> Boolean.compare(b instanceof Inet4Address, a instanceof Inet4Address));
        return result;
    }
}
