// Stand-in for the Baidu Map SDK (not available here): a detail answer; never sent here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
