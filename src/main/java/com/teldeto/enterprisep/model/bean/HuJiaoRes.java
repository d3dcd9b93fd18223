/*
 * Response type that adds one DataBean holding two Strings, followTelephone and
 * followFriendCodeUrl; BaseResponse carries the rest.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;

public class HuJiaoRes extends BaseResponse {
    /**
     * data is null until setData is called, so callers check it before reading either field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String followTelephone;
        /**
         * followFriendCodeUrl is only stored as a String; nothing here checks that it is a
         * well-formed URL.
         */
        private String followFriendCodeUrl;

        public String getFollowTelephone() {
            return followTelephone;
        }

        public void setFollowTelephone(String followTelephone) {
            this.followTelephone = followTelephone;
        }

        public String getFollowFriendCodeUrl() {
            return followFriendCodeUrl;
        }

        public void setFollowFriendCodeUrl(String followFriendCodeUrl) {
            this.followFriendCodeUrl = followFriendCodeUrl;
        }
    }
}
