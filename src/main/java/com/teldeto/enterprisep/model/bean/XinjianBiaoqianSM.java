/*
 * Reply with its own code, message, int result and a nested XinjianBiaoqian_dataSM payload. It
 * does not extend BaseResponse, so it has no success flag of its own.
 */
package com.teldeto.enterprisep.model.bean;

public class XinjianBiaoqianSM {
    private String code;
    private String message;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int result;
    private XinjianBiaoqian_dataSM data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public XinjianBiaoqian_dataSM getData() {
        return data;
    }

    public void setData(XinjianBiaoqian_dataSM data) {
        this.data = data;
    }
}
