package com.teldeto.enterprisep.model.bean;

/**
 * Clue details; read through public fields.
 */
public class Faxian_xiansuoxiangqingSM {
    public String code;
    public String message;
    public Faxian_xiansuoxiangqing_dataSM data;
}
