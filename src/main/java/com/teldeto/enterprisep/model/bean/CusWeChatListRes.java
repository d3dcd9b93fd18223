/*
 * Response holder for a list of WeChat accounts. It adds a data list of DataDTO entries to
 * whatever BaseResponse already carries, and each entry holds an account's id, alias, nickname,
 * avatar and a selected flag.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

import java.util.List;

/**
 * @className : CusWeChatListRes
 * Description :  微信列表返回
 */
public class CusWeChatListRes extends BaseResponse {

    /**
     * Null until setData is called. The getter returns the same list reference the setter stored,
     * so changes made through either are seen by both.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One account entry. It is a static nested class, so it can be created without an outer
     * CusWeChatListRes instance.
     */
    public static class DataDTO {
        /**
         * wechatId
         */
        private String wechatId;
        /**
         * 微信昵称
         */
        private String wechatAlias;
        /**
         * 微信昵称
         */
        private String wechatNickName;
        /**
         * 微信头像
         */
        private String wechatAvtar;
        /**
         * 是否选中
         */
        private boolean isSelected;

        /**
         * The isSelected field is a primitive boolean, so a new entry reads false until
         * setSelected(true) is called. By JavaBeans rules this accessor pair names the property
         * selected, not isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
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

        public String getWechatNickName() {
            return wechatNickName;
        }

        public void setWechatNickName(String wechatNickName) {
            this.wechatNickName = wechatNickName;
        }

        public String getWechatAvtar() {
            return wechatAvtar;
        }

        public void setWechatAvtar(String wechatAvtar) {
            this.wechatAvtar = wechatAvtar;
        }
    }
}
