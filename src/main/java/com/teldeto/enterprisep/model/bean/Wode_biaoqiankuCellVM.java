/*
 * Keeps id, name and orderNo as public strings.
 */
package com.teldeto.enterprisep.model.bean;

public class Wode_biaoqiankuCellVM {
    public String id;
    public String name;
    public String orderNo;
    /**
     * A null data argument throws NullPointerException on the first field read.
     */
    public Wode_biaoqiankuCellVM(XinjianBiaoqian_dataSM data){
        this.id = data.id;
        this.name = data.name;
        this.orderNo = data.orderNo;
    }
    public Wode_biaoqiankuCellVM(){

    }
}
