/*
 * Pairs a user id with a list of ids, where each id is wrapped in a DeleteCustomerId_Model object
 * rather than held as a bare String.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class DeleteCustomer_Model {
    private String userId;
    private List<DeleteCustomerId_Model> ids;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<DeleteCustomerId_Model> getIds() {
        return ids;
    }

    public void setIds(List<DeleteCustomerId_Model> ids) {
        this.ids = ids;
    }

    /**
     * Static nested, so it can be created without an outer instance; its single id field starts
     * null.
     */
    public static class DeleteCustomerId_Model {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
