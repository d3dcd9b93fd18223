/*
 * Holds a named row with its list of HangyeFenleiCellVM sub-entries, a chosen flag and a position,
 * all as public fields.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.ArrayList;

public class HangyeCellVM {

    public String name;
    /**
     * Both constructors replace this empty list with their argument, so passing null leaves
     * fenleiList null.
     */
    public ArrayList<HangyeFenleiCellVM> fenleiList = new ArrayList<HangyeFenleiCellVM>();
    public boolean isChosed = false;
    public int position = 0;

    public HangyeCellVM(String name,ArrayList<HangyeFenleiCellVM> fenleiList){
        this.name = name;
        this.fenleiList = fenleiList;
    }

    public HangyeCellVM(String name,ArrayList<HangyeFenleiCellVM> fenleiList,boolean isChosed){
        this.name = name;
        this.fenleiList = fenleiList;
        this.isChosed = isChosed;
    }


}
