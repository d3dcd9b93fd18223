/*
 * Parcelable item for an address-book deletion list, representing either a person or a department
 * (isDept), with a selection flag. The Parcel constructor and writeToParcel use the same field
 * order, so an item passed between Android components keeps its phone and selection state.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  description :通讯录删除实体类
 */

public class LLDelBookModel implements Parcelable {

    /**
     * isDept : 是否为部门
     */

    private String id;
    private String name;
    private boolean isDept;
    /**
     * New items start unselected. The flag is written into the parcel, so it survives being passed
     * along.
     */
    private boolean isSelected = false;
    private String phone;

    public LLDelBookModel() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, isDept, phone, isSelected.
     * Changing one side without the other shifts every later field.
     */
    protected LLDelBookModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        isDept = in.readByte() != 0;
        phone = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild items and arrays from a Parcel.
     */
    public static final Creator<LLDelBookModel> CREATOR = new Creator<LLDelBookModel>() {
        @Override
        public LLDelBookModel createFromParcel(Parcel in) {
            return new LLDelBookModel(in);
        }

        @Override
        public LLDelBookModel[] newArray(int size) {
            return new LLDelBookModel[size];
        }
    };

    /**
     * Leaves phone null and isSelected false. Set the phone separately when it is needed.
     */
    public LLDelBookModel(String id, String name, boolean isDept) {
        this.id = id;
        this.name = name;
        this.isDept = isDept;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDept() {
        return isDept;
    }

    public void setDept(boolean dept) {
        isDept = dept;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isDept ? 1 : 0));
        dest.writeString(phone);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public String toString() {
        // Prints under the label "LLAddressBookData" and leaves out phone.
        return "LLAddressBookData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isDept=" + isDept +
                ", isSelected=" + isSelected +
                '}';
    }
}
