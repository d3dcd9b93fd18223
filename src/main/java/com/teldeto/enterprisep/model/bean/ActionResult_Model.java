/*
 * Holds a single boxed totalItem count that is null until set, so check it before unboxing.
 */
package com.teldeto.enterprisep.model.bean;

public class ActionResult_Model {

    private Integer totalItem;

    public Integer getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(Integer totalItem) {
        this.totalItem = totalItem;
    }
}
