/*
 * Holds a single boxed totalItem count, which stays null until setTotalItem is called.
 */
package com.teldeto.model.bean;

public class ActionResult_Model{
    private Integer totalItem;

    public Integer getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(Integer totalItem) {
        this.totalItem = totalItem;
    }
}
