/*
 * Serializable holder of one filter field's settings with three constructors: an empty one, a copy
 * constructor, and one taking code, name, custom, manager and customFieldType, which leaves
 * itemValues, itemId, validCallitemValues and options null. Each option is a nested Options entry
 * with a name, an ischeck flag and an id, and no method here keeps those flags consistent with the
 * string fields.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A customer filter field and what the user chose in it.
 */
public class UsingModel implements Serializable {
    private String code;
    private String name;
    private boolean custom;
    private boolean manager;
    /**
     * Primitive int, 0 after the empty constructor; nothing here defines its values.
     */
    private int customFieldType;
    /**
     * Kept as one String separate from options, so this class neither derives it from the checked
     * entries nor the reverse.
     */
    private String itemValues;
    private String itemId;
    private String validCallitemValues;
    private List<Options> options;

    public UsingModel() {
    }

    /**
     * Copies every field, but options by reference: the copy and the original share one list, so
     * setting ischeck on an entry through either shows in both. Passing null throws
     * NullPointerException at the first field read.
     */
    public UsingModel(UsingModel other) {
        this.code = other.code;
        this.name = other.name;
        this.custom = other.custom;
        this.manager = other.manager;
        this.customFieldType = other.customFieldType;
        this.itemValues = other.itemValues;
        this.itemId = other.itemId;
        this.validCallitemValues = other.validCallitemValues;
        // Only the list reference is copied; replacing the list through setOptions on one object
        // leaves the other pointing at the old list.
        this.options = other.options;
    }

    public UsingModel(String code, String name, boolean custom, boolean manager, int customFieldType) {
        this.code = code;
        this.name = name;
        this.custom = custom;
        this.manager = manager;
        this.customFieldType = customFieldType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public int getCustomFieldType() {
        return customFieldType;
    }

    public void setCustomFieldType(int customFieldType) {
        this.customFieldType = customFieldType;
    }

    public String getItemValues() {
        return itemValues;
    }

    public void setItemValues(String itemValues) {
        this.itemValues = itemValues;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getValidCallitemValues() {
        return validCallitemValues;
    }

    public void setValidCallitemValues(String validCallitemValues) {
        this.validCallitemValues = validCallitemValues;
    }

    public List<Options> getOptions() {
        return options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public static class Options implements Serializable {
        private String name;
        /**
         * Primitive flag, false for each new entry, since entries have only the default
         * constructor.
         */
        private boolean ischeck;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
