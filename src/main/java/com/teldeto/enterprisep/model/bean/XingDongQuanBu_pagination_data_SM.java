/*
 * Holds the page counters and the items of the current page.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.ArrayList;

public class XingDongQuanBu_pagination_data_SM {
    public int                                    pageCount;
    public int                                    pageIndex;
    public int                                    pageSize;
    public int                                    totalCount;
    /**
     * Starts as an empty list, so iterating a fresh instance yields zero items instead of
     * throwing.
     */
    public ArrayList<XingDongQuanBu_pagination_data_page_SM> page = new ArrayList<XingDongQuanBu_pagination_data_page_SM>();
}
