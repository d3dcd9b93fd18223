/*
 * Wraps a reply nested as data, then list, then ListBean entries that pair an id string with a
 * cateName string.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class Sensitivelist extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same nesting as SensitSmslist but with a different leaf, id and cateName instead of
         * sensitiveClassify, so the two ListBean types are not interchangeable.
         */
        public static class ListBean implements Serializable {
            /**
             * The id is kept as a String, so comparing ids compares text, where "10" sorts before
             * "9".
             */
            private String id;
            private String cateName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCateName() {
                return cateName;
            }

            public void setCateName(String cateName) {
                this.cateName = cateName;
            }
        }
    }
}
