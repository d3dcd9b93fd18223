/*
 * Holds a server answer whose payload is a single text value, next to the usual success flag and
 * message.
 */
package com.teldeto.enterprisep.model.bean;

public class LLVoiceModel {
    private boolean success;
    private String message;
    private LLVoiceData data;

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

    public LLVoiceData getData() {
        return data;
    }

    public void setData(LLVoiceData data) {
        this.data = data;
    }

    public static class LLVoiceData {
        /**
         * The only payload field. It is null until set, and data itself is null until setData is
         * called.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
