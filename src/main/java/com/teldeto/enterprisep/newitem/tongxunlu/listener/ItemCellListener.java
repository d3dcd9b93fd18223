/*
 * Callback that receives a click reported only as a type string.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.listener;

public interface ItemCellListener {
    void clickType(String type);
}
