/*
 * Top-level reply with code, message, an int result and data.
 */
package com.teldeto.enterprisep.model.bean;

public class XingDongQuanBuSM {
    public String     code;
    public String     message;
    public int        result;
    public XingDongQuanBu_data_SM data;
}
