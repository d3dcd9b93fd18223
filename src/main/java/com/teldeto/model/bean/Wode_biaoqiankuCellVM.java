/*
 * Copies id, name and orderNo from an XinjianBiaoqian_dataSM; a null argument throws
 * NullPointerException.
 */
package com.teldeto.model.bean;

public class Wode_biaoqiankuCellVM {

    public Wode_biaoqiankuCellVM(XinjianBiaoqian_dataSM sm) {
        this.id = sm.id;
        this.name = sm.name;
        this.orderNo = sm.orderNo;
    }

    public Wode_biaoqiankuCellVM() {
    }

    public String id,name,orderNo;


}
