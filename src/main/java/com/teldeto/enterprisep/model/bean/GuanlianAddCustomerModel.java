/*
 * Adds no members of its own; everything it carries comes from BaseResponse.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

public class GuanlianAddCustomerModel extends BaseResponse {
}
