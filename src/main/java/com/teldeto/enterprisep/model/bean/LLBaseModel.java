/*
 * Holds a server answer whose payload is only a count: success and message describe the call, and
 * data wraps a single int.
 */
package com.teldeto.enterprisep.model.bean;

public class LLBaseModel {
    private boolean success;
    private String message;
    private LLBaseData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LLBaseData getData() {
        return data;
    }

    public void setData(LLBaseData data) {
        this.data = data;
    }

    public static class LLBaseData {
        /**
         * A primitive int, so it reads 0 both when the count is zero and when nothing set it.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
