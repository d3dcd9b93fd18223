/*
 * Holds one named option with a selected flag that starts false.
 */
package com.teldeto.enterprisep.model.bean;

public class MoreFind_Model {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessor is named getSelected, not isSelected.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
