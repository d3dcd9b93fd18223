/*
 * Carries an ArrayList of Clue_Model as data; the field is public, so code can read or replace it
 * without the accessors.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.Clue_Model;

import java.util.ArrayList;

public class ClueResponse extends BaseResponse {

    public ArrayList<Clue_Model> data;

    public ArrayList<Clue_Model> getData() {
        return data;
    }

    public void setData(ArrayList<Clue_Model> data) {
        this.data = data;
    }
}
