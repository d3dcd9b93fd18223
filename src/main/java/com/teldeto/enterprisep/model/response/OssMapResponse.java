/*
 * Wraps one DataBean under BaseResponse that holds six String values. Each value is stored and
 * returned as set, with no joining, trimming or validation in this class. getData() returns null
 * until setData is called, so callers check it before reading any value.
 */
package com.teldeto.enterprisep.model.response;

public class OssMapResponse extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String phoneCall;
        private String weChatCall;
        private String weChatPic;
        /**
         * phoneCallPrefix is a separate field from phoneCall. This class never combines them, and
         * each getter returns its own field alone, null if unset.
         */
        private String phoneCallPrefix;
        private String weChatFile;
        private String weChatVoice;

        public String getPhoneCallPrefix() {
            return phoneCallPrefix;
        }

        public void setPhoneCallPrefix(String phoneCallPrefix) {
            this.phoneCallPrefix = phoneCallPrefix;
        }

        public String getWeChatFile() {
            return weChatFile;
        }

        public void setWeChatFile(String weChatFile) {
            this.weChatFile = weChatFile;
        }

        public String getWeChatVoice() {
            return weChatVoice;
        }

        public void setWeChatVoice(String weChatVoice) {
            this.weChatVoice = weChatVoice;
        }

        public String getWeChatCall() {
            return weChatCall;
        }

        public void setWeChatCall(String weChatCall) {
            this.weChatCall = weChatCall;
        }

        public String getWeChatPic() {
            return weChatPic;
        }

        public void setWeChatPic(String weChatPic) {
            this.weChatPic = weChatPic;
        }

        public String getPhoneCall() {
            return phoneCall;
        }

        public void setPhoneCall(String phoneCall) {
            this.phoneCall = phoneCall;
        }
    }
}
