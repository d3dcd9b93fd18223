/*
 * Models a reply as a tree. data holds four MessageBean slots (all, user, task, saleComment), each
 * wrapping a list of PageBean entries with alert text and a createTime, plus an act list of
 * ActBean dates. Callers reach a message through a chain such as getData().getUser().getPage(),
 * and every link in that chain is null until set.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Latest messages of each kind for the home screen.
 */
public class HomeMessageResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four MessageBean fields share one type, so the same reading code can serve any of them;
     * only the field chosen decides which kind is read.
     */
    public static class DataBean implements Serializable {
        private MessageBean all;
        private MessageBean user;
        private MessageBean task;
        private MessageBean saleComment;
        private List<ActBean> act;

        public MessageBean getAll() {
            return all;
        }

        public void setAll(MessageBean all) {
            this.all = all;
        }

        public MessageBean getUser() {
            return user;
        }

        public void setUser(MessageBean user) {
            this.user = user;
        }

        public MessageBean getTask() {
            return task;
        }

        public void setTask(MessageBean task) {
            this.task = task;
        }

        public MessageBean getSaleComment() {
            return saleComment;
        }

        public void setSaleComment(MessageBean saleComment) {
            this.saleComment = saleComment;
        }

        public List<ActBean> getAct() {
            return act;
        }

        public void setAct(List<ActBean> act) {
            this.act = act;
        }

        /**
         * An empty page list and a null one differ, so code that iterates it must check for null
         * first.
         */
        public static class MessageBean implements Serializable {
            private List<PageBean> page;

            public List<PageBean> getPage() {
                return page;
            }

            public void setPage(List<PageBean> page) {
                this.page = page;
            }
        }

        public static class PageBean implements Serializable {
            private String alert;
            /**
             * The time is kept as text exactly as set; nothing here parses or orders it.
             */
            private String createTime;

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        public static class ActBean implements Serializable {
            /**
             * dateStr is likewise a raw string, not a parsed date.
             */
            private String dateStr;

            public String getDateStr() {
                return dateStr;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }
        }
    }
}
