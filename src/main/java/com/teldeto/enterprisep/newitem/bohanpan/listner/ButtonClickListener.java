/*
 * Callback with a single clickSuccess notification.
 */
package com.teldeto.enterprisep.newitem.bohanpan.listner;

public interface ButtonClickListener {
    void clickSuccess();
}
