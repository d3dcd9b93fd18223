/*
 * Holds the logged-in user's data: identity, company, session token, credential strings and
 * location. Everything is set either through the long constructor or through setters. The four
 * fields declared after toString (nshAuthToken, salt, pubKey, jiamiSalt) are assigned by the
 * constructor like the rest.
 */
package com.teldeto.enterprisep.model.bean;

public class LoginModel {

    private String id;
    private String company;
    private String token;
    private String password;
    private String xiaobao;
    private String bindState;
    private String phone;
    private String name;
    private String headUrl;
    /**
     * The field name starts with a capital letter. Its accessors are getLatitude and setLatitude,
     * and the constructor fills it from the parameter latitude.
     */
    private Double Latitude;
    /**
     * Boxed Double, like Latitude, so it can be null when no location is set.
     */
    private Double longitude;
    private String userRealname;
    private String userCellphone;
    private String major;
    private String companyname;
    private String companyCode;//公司编码
    // 1 是CEO  0不是
    private int userType;

    /**
     * Leaves every reference field null and userType 0, for filling through setters.
     */
    public LoginModel() {
    }

    /**
     * The parameter order differs from the field order. userType comes after headUrl, companyName
     * precedes userRealname, and latitude, longitude and password follow major. Most parameters
     * are Strings, so two swapped arguments still compile and silently land in the wrong fields.
     */
    public LoginModel(String id, String company, String token, String bindState, String phone, String name, String headUrl, int userType, String companyName, String userRealname, String userCellphone, String major,
                      Double latitude, Double longitude, String password,String xiaobao, String companyCode,
                      String nshAuthToken, String salt, String pubKey ,String jiamiSalt) {
        this.id = id;
        this.company = company;
        this.token = token;
        this.bindState = bindState;
        this.phone = phone;
        this.name = name;
        this.headUrl = headUrl;
        this.userType = userType;
        // The parameter companyName fills the field companyname, which is read through
        // getCompanyname.
        this.companyname = companyName;
        this.userRealname = userRealname;
        this.userCellphone = userCellphone;
        this.major = major;
        // Assigns the capitalised field, so the lowercase parameter does not shadow anything.
        this.Latitude = latitude;
        this.longitude = longitude;
        this.password = password;
        this.xiaobao = xiaobao;
        this.companyCode = companyCode;
        // These last four are assigned here even though their fields are declared near the end of
        // the class.
        this.nshAuthToken = nshAuthToken;
        this.salt = salt;
        this.pubKey = pubKey;
        this.jiamiSalt = jiamiSalt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getXiaobao() {
        return xiaobao;
    }

    public void setXiaobao(String xiaobao) {
        this.xiaobao = xiaobao;
    }

    public String getBindState() {
        return bindState;
    }

    public void setBindState(String bindState) {
        this.bindState = bindState;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Can return null. Unboxing the result into a primitive double then throws a
     * NullPointerException.
     */
    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getUserRealname() {
        return userRealname;
    }

    public void setUserRealname(String userRealname) {
        this.userRealname = userRealname;
    }

    public String getUserCellphone() {
        return userCellphone;
    }

    public void setUserCellphone(String userCellphone) {
        this.userCellphone = userCellphone;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Reads the CEO flag described at the field.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Includes token and password among its fields, but not nshAuthToken, salt, pubKey or
        // jiamiSalt.
        return "LoginModel{" +
                "id='" + id + '\'' +
                ", company='" + company + '\'' +
                ", token='" + token + '\'' +
                ", bindState='" + bindState + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", userType=" + userType +
                ", companyname='" + companyname + '\'' +
                ", userRealname='" + userRealname + '\'' +
                ", userCellphone='" + userCellphone + '\'' +
                ", major='" + major + '\'' +
                ", Latitude=" + Latitude +
                ", longitude=" + longitude +
                ", password='" + password + '\'' +
                ", xiaobao='" + xiaobao + '\'' +
                ", companyCode='" + companyCode + '\'' +
                '}';
    }

    /**
     * Declared after toString, so toString does not print it, though the constructor sets it.
     */
    private String nshAuthToken;

    public String getNshAuthToken() {
        return nshAuthToken;
    }

    public void setNshAuthToken(String nshAuthToken) {
        this.nshAuthToken = nshAuthToken;
    }

    /**
     * Kept as a plain String, with no processing in this class.
     */
    private String salt;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    private String pubKey;

    public String getPubKey() {
        return pubKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    private String jiamiSalt;

    public String getJiamiSalt() {
        return jiamiSalt;
    }

    public void setJiamiSalt(String jiamiSalt) {
        this.jiamiSalt = jiamiSalt;
    }
}
