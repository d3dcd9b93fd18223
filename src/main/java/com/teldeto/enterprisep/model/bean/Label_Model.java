/*
 * Holds one selectable label: an int type, its display text and whether it is currently selected.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * A call result choice in the filter screen.
 */
public class Label_Model implements Serializable {
    private int type;
    private String label;
    private boolean select;

    /**
     * This is the only constructor and it needs all three values, so every instance starts with a
     * type, a label and a selection state.
     */
    public Label_Model(int type, String label, boolean select) {
        this.type = type;
        this.label = label;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
