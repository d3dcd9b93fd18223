package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.util.List;

/**
 * The user's tag library; data is read as a public field.
 */
public class AllBiaoqianSM extends BaseResponse {
    public List<XinjianBiaoqian_dataSM> data;
}
