/*
 * Serializable pick-list entry whose three fields are all set by its only constructor and can
 * later be changed through setters; nothing checks or links the values.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * A sales progress stage that can be picked.
 */
public class Progress_Model implements Serializable {
    private int type;
    private String name;
    /**
     * Plain per-entry flag with no rule tying it to other entries, so nothing here stops several
     * entries being selected at once.
     */
    private boolean select;

    public Progress_Model(int type, String name, boolean select) {
        this.type = type;
        this.name = name;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
