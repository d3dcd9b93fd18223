/*
 * Holds one entry's icon id, an int kind and a title. The only constructor takes all three values,
 * so no instance can be built empty.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * An entry of the apps screen: icon, kind and title.
 */
public class YingYongModel {
    private int iconId;
    /**
     * A plain int with no range check here; what each value means is decided by the code that
     * reads it.
     */
    private int type;
    private String name;

    public YingYongModel(int iconId, int type, String name) {
        this.iconId = iconId;
        this.type = type;
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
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
}
