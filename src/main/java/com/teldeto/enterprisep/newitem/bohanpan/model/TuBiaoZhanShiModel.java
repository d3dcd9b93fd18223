package com.teldeto.enterprisep.newitem.bohanpan.model;

/**
 * Holds a type label, a selection flag and a call type for one displayed item. Its setters let an
 * item's selection be toggled in place.
 */
public class TuBiaoZhanShiModel {
    String type;
    boolean isSelted;
    /**
     * The initializer of 1 never survives, because the only constructor assigns callType.
     */
    int callType=1;
    public TuBiaoZhanShiModel(String type, boolean isSelted,int callType) {
        this.type = type;
        this.isSelted = isSelted;
        this.callType=callType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelted() {
        return isSelted;
    }

    public void setSelted(boolean selted) {
        isSelted = selted;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }
}
