// Stand-in for the Baidu Map SDK (not available here): place-name suggestions; the program only
// declares one, so there is nothing in it.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
}
