/*
 * Wraps a reply whose data is a list of DataBean entries, each describing one linked friend with
 * seven string fields. Six of them (friendName, friendRemark, friendAlias, bdId, friendId and
 * associationType) also appear as String fields on WeChatDataSM, so values can be copied across
 * without conversion; friendImg has no counterpart there.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class WeChatBindedVM extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String that stays null until set, including associationType, which is free
     * text rather than a fixed set of codes.
     */
    public static class DataBean implements Serializable {
        private String friendImg;
        private String friendName;
        private String friendRemark;
        private String friendAlias;
        /**
         * bdId is used as given; nothing here checks it against friendId.
         */
        private String bdId;
        private String friendId;
        private String associationType;

        public String getFriendImg() {
            return friendImg;
        }

        public void setFriendImg(String friendImg) {
            this.friendImg = friendImg;
        }

        public String getFriendName() {
            return friendName;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public String getFriendAlias() {
            return friendAlias;
        }

        public void setFriendAlias(String friendAlias) {
            this.friendAlias = friendAlias;
        }

        public String getBdId() {
            return bdId;
        }

        public void setBdId(String bdId) {
            this.bdId = bdId;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getAssociationType() {
            return associationType;
        }

        public void setAssociationType(String associationType) {
            this.associationType = associationType;
        }
    }
}
