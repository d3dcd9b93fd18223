/*
 * Name with a selection flag; the constructor sets only the name, so each new instance starts
 * unselected because the primitive flag defaults to false.
 */
package com.teldeto.enterprisep.model.bean;

public class PubStringBean {
    private String name;
    private boolean selected;

    public PubStringBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
