/*
 * Each constant carries the minimum gap, in milliseconds, that TimeIntervalUtil.avalible enforces
 * between two true results for that point.
 */
package com.teldeto.enterprisep.common.utils;

/**
 * 需要限制频率的操作，及其最小间隔（毫秒）
 */
public enum TimePointEnum {
    // 更新客户及手机配置
    UPDATE_CUSTOMER(5 * 60 * 1000L),
    // 单个号码的客户信息
    UPATE_MIN_INTERVAL(60 * 1000L),
    // 下载电话数据
    MYDB_UPDATE(30 * 60 * 1000L);

    private final long interval;

    TimePointEnum(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }
}
