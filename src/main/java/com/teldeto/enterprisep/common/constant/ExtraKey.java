/*
 * Holds one string key shared between classes, with the value "extra_phone_list".
 */
package com.teldeto.enterprisep.common.constant;

public class ExtraKey {
	public static final String EXTRA_PHONE_LIST = "extra_phone_list";
}
