/*
 * Holds a list of Clue_Model entries; because data is public, callers can read or replace it
 * directly as well as through the accessors.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.Clue_Model;

import java.util.ArrayList;

//线索管理
public class ClueResponse extends BaseResponse {
    public ArrayList<Clue_Model> data;

    public ArrayList<Clue_Model> getData() {
        return data;
    }

    public void setData(ArrayList<Clue_Model> data) {
        this.data = data;
    }
}
