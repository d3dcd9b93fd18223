/*
 * Public-field holder of a selection flag and an int resid.
 */
package com.teldeto.enterprisep.model.bean;

public class Cardbg_Modle {


    public Boolean isSelect = false;
      public int resid;
}
