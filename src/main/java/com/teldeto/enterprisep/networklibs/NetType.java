/*
 * Network connection types; NONE means no connection, and AUTO is the annotation default.
 */
package com.teldeto.enterprisep.networklibs;

/**
 * @function 网络类型
 */

public enum NetType {
    AUTO,
    WIFI,
    CMNET,
    CMWAP,
    NONE
}
