/*
 * Stands alone rather than extending BaseResponse, keeping its own _code, _msg and untyped _data,
 * plus a list of message strings in msgArr. Since _data is an Object, callers must cast it to
 * whatever shape they expect.
 */
package com.teldeto.enterprisep.model.response;

import java.util.List;

public class LiuYanResponse {

    private String _code;
    private String _msg;
    private Object _data;
    private List<String> msgArr;


    public String get_code() {
        return _code;
    }

    public void set_code(String code) {
        this._code = code;
    }

    public String get_msg() {
        return _msg;
    }

    public void set_msg(String msg) {
        this._msg = msg;
    }

    public Object get_data() {
        return _data;
    }

    public void set_data(Object data) {
        this._data = data;
    }

    public List<String> getMsgArr() {
        return msgArr;
    }

    public void setMsgArr(List<String> msgArr) {
        this.msgArr = msgArr;
    }
}
