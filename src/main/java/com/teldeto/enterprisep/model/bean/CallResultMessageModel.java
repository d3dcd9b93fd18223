/*
 * Serializable holder for a single title string.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class CallResultMessageModel implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
