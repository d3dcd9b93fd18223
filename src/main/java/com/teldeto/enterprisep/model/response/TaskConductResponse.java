/*
 * Extends BaseResponse with data, a TaskConductData page of Task_Model entries with its paging
 * counters, and data1, a TaskConductData1 of three Integer counts. The nested types are non-static
 * inner classes, so direct construction needs an enclosing TaskConductResponse. Although their
 * fields match those in TaskCompleteResponse, the types are separate and cannot be assigned across
 * the two responses.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.Task_Model;

import java.util.List;

public class TaskConductResponse extends BaseResponse {
    private TaskConductData data;
    private TaskConductData1 data1;

    public TaskConductData getData() {
        return data;
    }

    public void setData(TaskConductData data) {
        this.data = data;
    }

    public TaskConductData1 getData1() {
        return data1;
    }

    public void setData1(TaskConductData1 data1) {
        this.data1 = data1;
    }

    /**
     * These counts are Integer, not int, so each can be null, and reading one into an int without
     * a null check throws NullPointerException.
     */
    public class TaskConductData1
    {
        private Integer msgCallCount;
        private Integer cloudCallCount;
        private Integer showBookDot;

        public Integer getMsgCallCount() {
            return msgCallCount;
        }

        public void setMsgCallCount(Integer msgCallCount) {
            this.msgCallCount = msgCallCount;
        }

        public Integer getCloudCallCount() {
            return cloudCallCount;
        }

        public void setCloudCallCount(Integer cloudCallCount) {
            this.cloudCallCount = cloudCallCount;
        }

        public Integer getShowBookDot() {
            return showBookDot;
        }

        public void setShowBookDot(Integer showBookDot) {
            this.showBookDot = showBookDot;
        }
    }

    /**
     * The paging counters are plain stored values, and none is derived from page or from the
     * others. A page list with 20 entries can sit beside any totalCount or pageCount, so
     * consistency depends on whoever sets them.
     */
    public class TaskConductData {
        private List<Task_Model> page;
        private Integer totalCount;
        private Integer pageSize;
        private Integer pageIndex;
        private Integer pageCount;

        /**
         * Like the other accessors of this class, it returns the stored Integer unchanged, so null
         * comes back for a counter that was never set.
         */
        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public List<Task_Model> getPage() {
            return page;
        }

        public void setPage(List<Task_Model> page) {
            this.page = page;
        }
    }
}
