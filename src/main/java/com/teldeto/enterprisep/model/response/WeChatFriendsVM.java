/*
 * Describes a friend-list response: the outer class adds one list field to what BaseResponse
 * holds. Each WeChatDataBean entry holds a friend's image, name, alias, remark and ids, plus two
 * state values. Every accessor only reads or writes its own field and nothing is computed or
 * checked, so whatever fills these objects decides every value.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class WeChatFriendsVM extends BaseResponse {
    /**
     * Null until setData is called. getData returns this same list reference, so a caller that
     * changes the returned list changes this response.
     */
    private List<WeChatDataBean> data;

    public List<WeChatDataBean> getData() {
        return data;
    }

    public void setData(List<WeChatDataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so an entry and its nine fields can be written and read back with
     * Java object serialization.
     */
    public static class WeChatDataBean implements Serializable {
        private String friendImg;
        private String friendName;
        private String friendAlias;
        private String friendRemark;
        /**
         * Kept as a String rather than a boolean, so any value set here passes through unchanged.
         */
        private String isBinding;
        /**
         * An int rather than a boolean. It is 0 until setSelected is called.
         */
        private int selected;
        private String friendId;
        private String wechatId;
        private String wechatAlias;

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

        public String getFriendAlias() {
            return friendAlias;
        }

        public void setFriendAlias(String friendAlias) {
            this.friendAlias = friendAlias;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public String getIsBinding() {
            return isBinding;
        }

        public void setIsBinding(String isBinding) {
            this.isBinding = isBinding;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getWechatAlias() {
            return wechatAlias;
        }

        public void setWechatAlias(String wechatAlias) {
            this.wechatAlias = wechatAlias;
        }
    }
}
