/*
 * Wraps a reply whose data is a list of DataBean entries, each an int id, a seaName string and an
 * int newly.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class GonghaiHomeResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both int fields read 0 when never set, so a zero id or newly value cannot be told apart from
     * an absent one.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String seaName;
        private int newly;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSeaName() {
            return seaName;
        }

        public void setSeaName(String seaName) {
            this.seaName = seaName;
        }

        public int getNewly() {
            return newly;
        }

        public void setNewly(int newly) {
            this.newly = newly;
        }
    }
}
