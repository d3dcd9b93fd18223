/*
 * Response shape that adds a list of entries to what BaseResponse carries; each entry pairs an int
 * id, a name and a selected flag, and both classes hold plain fields with accessors and no logic.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ProgressesModel extends BaseResponse {
    /**
     * Stays null until set, so a caller gets null, not an empty list, when nothing was assigned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        /**
         * Primitive boolean, so an entry reads false unless it is set.
         */
        private boolean selected;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
