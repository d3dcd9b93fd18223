/*
 * Server answer carrying a list of CustomerModel in data, a list of strings in data1, an int
 * dataTotal and a long serverTime.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;
import java.util.List;

public class CustomerResponse extends BaseResponse {
    private List<CustomerModel> data;
    private List<String> data1;
    /**
     * Set on its own and not computed from data, so it need not equal data.size().
     */
    private int dataTotal;
    private long serverTime;

    public List<CustomerModel> getData() {
        return data;
    }

    public void setData(List<CustomerModel> data) {
        this.data = data;
    }

    public List<String> getData1() {
        return data1;
    }

    public void setData1(List<String> data1) {
        this.data1 = data1;
    }

    public int getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(int dataTotal) {
        this.dataTotal = dataTotal;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
