/*
 * Holds one entry of a serial-calling list, with plan keys, customer contact data, dial progress,
 * recording info, a call state and a selected flag, and moves it between Android components as a
 * Parcelable. An entry is built in one of three ways: empty, from a customer model with dataType
 * fixed to 4, or from every field at once. CREATOR rebuilds an entry by passing the Parcel to the
 * protected constructor. That constructor must read the fields in exactly the order and with
 * exactly the calls that writeToParcel uses to write them. getCellPhone is the only accessor that
 * changes state: it strips spaces from the stored phone number.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SerialCallModel implements Parcelable {
    /**
     * Boxed so it can be null; writeValue and readValue carry a type tag, so a null id survives a
     * parcel round trip.
     */
    private Long id;
    //数据来源
    private Integer dataType;
    //计划模块信息
    private String planCustomerId;
    private String planKey;
    //客户信息
    private String customerName;
    private String cellPhone;
    private String company;
    private String comAdress;
    private String position;
    private String callActionId;
    //拨打状态信息
    private Integer tipType;
    private String tipName;
    private Integer progress;
    private Integer callSeconds;
    //录音信息
    private String remark;
    private String bookingTime;
    private String recordPath;
    private String recordName;
    //拨打状态
    private int callState = 0;
    //是否选中标识
    private boolean selected = true;

    /**
     * Leaves every boxed and String field null, callState 0 and selected true.
     */
    public SerialCallModel(){}

    /**
     * Mirrors writeToParcel field for field. Adding, removing or reordering a field on only one
     * side shifts every later read and corrupts the entry or throws on a cast. Boxed fields use
     * readValue, which returns null when null was written.
     */
    protected SerialCallModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        dataType = (Integer) in.readValue(Integer.class.getClassLoader());
        planCustomerId = in.readString();
        planKey = in.readString();
        customerName = in.readString();
        cellPhone = in.readString();
        company = in.readString();
        comAdress = in.readString();
        position = in.readString();
        callActionId = in.readString();
        tipType = (Integer) in.readValue(Integer.class.getClassLoader());
        tipName = in.readString();
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        callSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        bookingTime = in.readString();
        recordPath = in.readString();
        recordName = in.readString();
        callState = in.readInt();
        // Reads the boolean back from the single byte written by writeToParcel; any nonzero byte
        // counts as true.
        selected = in.readByte() != 0;
    }
    /**
     * Copies the customer's id into planCustomerId, not into id, and sets dataType to 4. It also
     * copies name, phone, company, address and position. Every other field keeps its default: null
     * for boxed and String fields, callState 0 and selected true. A null customerResult throws
     * NullPointerException on the first getter.
     */
    public SerialCallModel(CustomerModel customerResult) {
        this.dataType = 4;
        this.planCustomerId = customerResult.getId();
        this.customerName = customerResult.getCustomerName();
        this.cellPhone = customerResult.getCellPhone();
        this.company = customerResult.getCompany();
        this.comAdress = customerResult.getComAdress();
        this.position = customerResult.getPosition();
    }

    /**
     * Parameters follow field order and assign each field as given. No defaults apply here, so
     * selected and callState come only from the caller.
     */
    public SerialCallModel(Long id, Integer dataType, String planCustomerId, String planKey, String customerName, String cellPhone, String company, String comAdress, String position, String callActionId, Integer tipType, String tipName, Integer progress, Integer callSeconds, String remark, String bookingTime, String recordPath, String recordName, int callState, boolean selected) {
        this.id = id;
        this.dataType = dataType;
        this.planCustomerId = planCustomerId;
        this.planKey = planKey;
        this.customerName = customerName;
        this.cellPhone = cellPhone;
        this.company = company;
        this.comAdress = comAdress;
        this.position = position;
        this.callActionId = callActionId;
        this.tipType = tipType;
        this.tipName = tipName;
        this.progress = progress;
        this.callSeconds = callSeconds;
        this.remark = remark;
        this.bookingTime = bookingTime;
        this.recordPath = recordPath;
        this.recordName = recordName;
        this.callState = callState;
        this.selected = selected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId;
    }

    public String getPlanKey() {
        return planKey;
    }

    public void setPlanKey(String planKey) {
        this.planKey = planKey;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Removes every ASCII space and writes the result back into the field, so later reads and
     * writeToParcel see the stripped value. For example, "138 0013 8000" becomes "13800138000".
     * Tabs and other whitespace stay. A null or empty value is returned unchanged. Until this
     * getter runs, writeToParcel sends the number with its spaces.
     */
    public String getCellPhone() {
        if (!TextUtils.isEmpty(cellPhone) && cellPhone.contains(" ")) {
            cellPhone = cellPhone.replace(" ", "");
        }
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    public Integer getTipType() {
        return tipType;
    }

    public void setTipType(Integer tipType) {
        this.tipType = tipType;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(Integer callSeconds) {
        this.callSeconds = callSeconds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Write order here is the contract the Parcel constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Long and Integer fields go through writeValue so nulls are kept; writeString also
        // accepts null strings.
        dest.writeValue(id);
        dest.writeValue(dataType);
        dest.writeString(planCustomerId);
        dest.writeString(planKey);
        dest.writeString(customerName);
        dest.writeString(cellPhone);
        dest.writeString(company);
        dest.writeString(comAdress);
        dest.writeString(position);
        dest.writeString(callActionId);
        dest.writeValue(tipType);
        dest.writeString(tipName);
        dest.writeValue(progress);
        dest.writeValue(callSeconds);
        dest.writeString(remark);
        dest.writeString(bookingTime);
        dest.writeString(recordPath);
        dest.writeString(recordName);
        dest.writeInt(callState);
        // Parcel gets the boolean as one byte, 1 or 0, matching readByte in the Parcel
        // constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class.
     */
    public static final Creator<SerialCallModel> CREATOR = new Creator<SerialCallModel>() {
        @Override
        public SerialCallModel createFromParcel(Parcel in) {
            return new SerialCallModel(in);
        }

        @Override
        public SerialCallModel[] newArray(int size) {
            // Returns an array of nulls that the framework fills.
            return new SerialCallModel[size];
        }
    };
}
