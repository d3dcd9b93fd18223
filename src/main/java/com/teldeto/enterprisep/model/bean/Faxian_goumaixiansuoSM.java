package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

/**
 * Adds one public int result to BaseResponse, read directly without accessors.
 */
public class Faxian_goumaixiansuoSM extends BaseResponse {
    public int result;
}
