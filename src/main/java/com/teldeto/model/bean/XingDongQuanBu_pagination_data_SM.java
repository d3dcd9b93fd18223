/*
 * Holds page counters and a list of entries; page starts empty rather than null, unless it is
 * reassigned.
 */
package com.teldeto.model.bean;

import java.util.ArrayList;

public class XingDongQuanBu_pagination_data_SM {
	public int totalCount;
	public int pageIndex;
	public int pageCount;
	public int pageSize;

	public ArrayList<XingDongQuanBu_pagination_data_page_SM> page = new ArrayList<XingDongQuanBu_pagination_data_page_SM>();

}
