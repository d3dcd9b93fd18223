/*
 * Server answer whose data is a two-level tree: each DataBean has a name and a children list, and
 * each ChildrenBean holds only a name. Reading it means walking getData() and then each
 * getChildren(). Any of these lists stays null when never set.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ZhiYeModel extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf level; it has no children list of its own, so the tree is at most two levels deep.
         */
        public static class ChildrenBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
