/*
 * Pairs an int resource id with a boxed selection flag that starts false.
 */
package com.teldeto.model.bean;

public class Cardbg_Modle {

    public int resid;

    public Boolean isSelect = false;
}
