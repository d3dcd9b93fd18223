/*
 * Parcelable customer record with name, phone, company, address, email, position, remark and an
 * int customer type, plus a Long dbId and an int upstatus. It can be built from a CustomerModel,
 * from every field, empty, or rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. Phone access on both read and write
 * goes through PhoneUtil.hiddenNumber() and StringTeldetoUtils.replaceWith86.
 */
package com.teldeto.enterprisep.newtable;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;

public class CusUploadModel implements Parcelable {


    /**
     * Android calls CREATOR to rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Creator<CusUploadModel> CREATOR = new Creator<CusUploadModel>() {
        @Override
        public CusUploadModel createFromParcel(Parcel in) {

            return new CusUploadModel(in);
        }

        @Override
        public CusUploadModel[] newArray(int size) {
            return new CusUploadModel[size];
        }
    };
    private Long dbId;
    private String id;
    private String customerName;
    private String cellPhone;
    private String company;
    private String comAdress;
    private String email;
    private String position;
    private String remark;
    private int customerType;
    private int  upstatus;
    /**
     * Copies only the eight text fields from the CustomerModel, so dbId stays null and
     * customerType and upstatus stay 0. cellPhone is assigned directly here, which skips the
     * conversion that setCellPhone applies.
     */
    public CusUploadModel(CustomerModel updateModel) {
        this.id = updateModel.getId();
        this.customerName = updateModel.getCustomerName();
        this.cellPhone = updateModel.getCellPhone();
        this.company = updateModel.getCompany();
        this.comAdress = updateModel.getComAdress();
        this.email = updateModel.getEmail();
        this.position = updateModel.getPosition();
        this.remark = updateModel.getRemark();
    }

    /**
     * Reads in exactly the order writeToParcel writes: dbId through readValue so a null Long
     * survives, then eight strings, then customerType. Any change on either side must be mirrored
     * on the other, or fields shift into the wrong slots.
     */
    protected CusUploadModel(Parcel in) {
        dbId = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        customerName = in.readString();
        cellPhone = in.readString();
        company = in.readString();
        comAdress = in.readString();
        email = in.readString();
        position = in.readString();
        remark = in.readString();
        customerType = in.readInt();
    }

    public CusUploadModel(Long dbId, String id, String customerName, String cellPhone, String company, String comAdress, String email, String position, String remark, int customerType, int upstatus) {
        this.dbId = dbId;
        this.id = id;
        this.customerName = customerName;
        this.cellPhone = cellPhone;
        this.company = company;
        this.comAdress = comAdress;
        this.email = email;
        this.position = position;
        this.remark = remark;
        this.customerType = customerType;
        this.upstatus = upstatus;
    }

    public CusUploadModel() {
    }

    /**
     * When hiddenNumber() is false, the stored number goes through replaceWith86 and the result is
     * written back to the field, so this getter changes state. When hiddenNumber() is true, the
     * stored value is returned untouched.
     */
    public String getCellPhone() {
        if (!PhoneUtil.hiddenNumber()) {
            cellPhone = StringTeldetoUtils.replaceWith86(cellPhone);
        }
        return cellPhone;
    }

    /**
     * Applies the same replaceWith86 step before storing, unless hiddenNumber() is true.
     */
    public void setCellPhone(String cellPhone) {
        if (!PhoneUtil.hiddenNumber()) {
            cellPhone = StringTeldetoUtils.replaceWith86(cellPhone);
        }
        this.cellPhone = cellPhone;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getComAdress() {
        return comAdress;
    }

    public void setComAdress(String comAdress) {
        this.comAdress = comAdress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * cellPhone is written from the field, not through the getter, so the parcel holds the stored
     * value with no further conversion.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dbId);
        dest.writeString(id);
        dest.writeString(customerName);
        dest.writeString(cellPhone);
        dest.writeString(company);
        dest.writeString(comAdress);
        dest.writeString(email);
        dest.writeString(position);
        dest.writeString(remark);
        dest.writeInt(customerType);
    }

    @Override
    public String toString() {
        return "CusUploadModel{" +
                "dbId=" + dbId +
                ", id='" + id + '\'' +
                ", customerName='" + customerName + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", company='" + company + '\'' +
                ", comAdress='" + comAdress + '\'' +
                ", email='" + email + '\'' +
                ", position='" + position + '\'' +
                ", remark='" + remark + '\'' +
                ", customerType=" + customerType +
                '}';
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getUpstatus() {
        return upstatus;
    }

    public void setUpstatus(int upstatus) {
        this.upstatus = upstatus;
    }
}
