/*
 * One page of results: paging counts plus a page list that starts empty rather than null.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.ArrayList;

public class Faxian_tuijianliebiao_dataSM {
	public int pageCount;
	public int pageIndex;
	public int pageSize;
	public int totalCount;
	public ArrayList<Faxian_tuijianliebiao_pageSM> page = new ArrayList<Faxian_tuijianliebiao_pageSM>();
}
