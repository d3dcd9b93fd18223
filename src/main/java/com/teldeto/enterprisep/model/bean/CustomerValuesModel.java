/*
 * Serializable bean holding three String fields, fn, t and id, plus v as a List of Strings, with
 * no logic beyond getters and setters.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerValuesModel implements Serializable {
    private String fn;
    private String t;
    /**
     * v is the only multi-valued field, and it stays null until setV is called.
     */
    private List<String> v;
    private String id;

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public List<String> getV() {
        return v;
    }

    public void setV(List<String> v) {
        this.v = v;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
