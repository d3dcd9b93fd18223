/*
 * Server answer whose data lists DataBean entries, and each entry pairs a message with a customer
 * id. The message is nested twice: DataBean.getMessageX() returns a MessageBeanX, and that
 * object's own getMessageX() returns the MessageBean. The MessageBean holds the phone number,
 * picture URL, user name, content and long opStart. Reading a message takes
 * getMessageX().getMessageX(), and either step returns null when never set.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class DycusResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The name messageX is used at two levels with different types, MessageBeanX here and
         * MessageBean inside it, so the incoming data must nest the same way.
         */
        private MessageBeanX messageX;
        private CustomerBean customer;

        public MessageBeanX getMessageX() {
            return messageX;
        }

        public void setMessageX(MessageBeanX messageX) {
            this.messageX = messageX;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public static class MessageBeanX implements Serializable {
            private MessageBean messageX;

            public MessageBean getMessageX() {
                return messageX;
            }

            public void setMessageX(MessageBean messageX) {
                this.messageX = messageX;
            }

            /**
             * Innermost level; the message values themselves are held only here.
             */
            public static class MessageBean implements Serializable {
                private String phoneNumber;
                private String customerPicUrl;
                private String userName;
                private String content;
                /**
                 * A long, as opStart is in CslatesResponse and CusPerMsResponse.
                 */
                private long opStart;

                public String getPhoneNumber() {
                    return phoneNumber;
                }

                public void setPhoneNumber(String phoneNumber) {
                    this.phoneNumber = phoneNumber;
                }

                public String getCustomerPicUrl() {
                    return customerPicUrl;
                }

                public void setCustomerPicUrl(String customerPicUrl) {
                    this.customerPicUrl = customerPicUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public long getOpStart() {
                    return opStart;
                }

                public void setOpStart(long opStart) {
                    this.opStart = opStart;
                }
            }
        }

        /**
         * Holds only customerId as a String; no other customer details come with a message here.
         */
        public static class CustomerBean implements Serializable {
            private String customerId;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }
        }
    }
}
