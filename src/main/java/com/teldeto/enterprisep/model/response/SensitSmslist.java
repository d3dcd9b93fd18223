/*
 * Wraps a reply nested as data, then list, then ListBean entries that each hold one
 * sensitiveClassify string. The list sits under data here, while SensitiveOperalist places its
 * list directly on the reply object.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class SensitSmslist extends BaseResponse {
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

        public static class ListBean implements Serializable {
            /**
             * Stored as text; nothing here restricts it to a fixed set of values.
             */
            private String sensitiveClassify;

            public String getSensitiveClassify() {
                return sensitiveClassify;
            }

            public void setSensitiveClassify(String sensitiveClassify) {
                this.sensitiveClassify = sensitiveClassify;
            }
        }
    }
}
