/*
 * Callback carrying the clicked item as an Object together with its position.
 */
package com.teldeto.enterprisep.newitem.bohanpan.listner;

public interface CellItemListner{

    void clickItemListner(Object object,int pos);

}
