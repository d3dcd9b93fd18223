/*
 * Holds one named sub-entry with chosen and show-view flags and a position, all public; the
 * one-argument constructor leaves both flags false.
 */
package com.teldeto.enterprisep.model.bean;

public class HangyeFenleiCellVM {

    public String fenleiName;
    public String oneName;
    public boolean isChosed = false;
    public boolean isShowView = false;
    public int position = 0;

    public HangyeFenleiCellVM(String fenleiName){
        this.fenleiName = fenleiName;
    }

    public HangyeFenleiCellVM(String fenleiName,boolean isChosed,boolean isShowView){
        this.fenleiName = fenleiName;
        this.isChosed = isChosed;
        this.isShowView = isShowView;
    }
}
