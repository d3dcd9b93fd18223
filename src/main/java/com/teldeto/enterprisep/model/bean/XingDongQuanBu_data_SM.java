/*
 * Wraps a single pagination object, which stays null until assigned.
 */
package com.teldeto.enterprisep.model.bean;

public class XingDongQuanBu_data_SM {
    public XingDongQuanBu_pagination_data_SM pagination;
}
