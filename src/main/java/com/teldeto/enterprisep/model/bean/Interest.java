/*
 * Pairs a weight string and an interest label with a selection flag starting false; weight and
 * interest have no setters, so only the constructor or direct field writes change them.
 */
package com.teldeto.enterprisep.model.bean;

public class Interest {

    public String weight;
    public String interest;

    public Boolean selected = false;

    public Interest(String weight, String interest) {
        this.weight = weight;
        this.interest = interest;
    }

    public String getWeight() {
        return weight;
    }

    public String getInterest() {
        return interest;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
