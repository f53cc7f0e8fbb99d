/*
 * Keeps one process-wide object holding the signed-in user's tokens, profile, dealer and location
 * details, plus a cart list and a cart count. getInstance creates it on the first call and returns
 * the same object afterwards. That lasts until clearInstance drops it, after which the next
 * getInstance starts with every field null and the count zero.
 */
package com.melrivik.digiparts.models;

import java.util.ArrayList;

public class SessionData {
    /**
     * Null before the first getInstance and again after clearInstance.
     */
    private static SessionData instance;
    /**
     * Fields have no access modifier, so code in this package can change them without the setters.
     * Getters exist for only some of them.
     */
    String accessToken;
    String sessionToken;
    String branch;
    String employeeId;
    String loginTime;
    String appVersion;
    String userName;
    String phone;
    String role;
    String gstin;
    String designation;
    String region;
    String orgName;
    String salesCode;
    String deviceId;
    String plant;
    String dealerName;
    String customerCode;
    String division;
    String companyName;
    String zone;
    String currency;
    String userType;
    String state;
    String pincode;
    String city;
    String distributor;
    String mobile;
    String email;
    String dealerCode;
    String address;
    String country;
    String warehouse;
    String lastSyncTime;
    String lastLogin;
    String salesOffice;
    /**
     * Set only through setCartCount. It is not derived from cartItems, so the two can differ until
     * a caller updates both.
     */
    int cartCount;
    String language;
    String timestamp;

    /**
     * Null until setCartItems. The list passed in is stored as given, so later changes by the
     * caller show through getCartItems.
     */
    ArrayList<PartDetails> cartItems;

    /**
     * Lazily creates the object; every later call returns the same one until clearInstance.
     */
    public static SessionData getInstance() {
        if (instance == null) {
            // Uses the implicit no-argument constructor, so every String starts null, cartCount
            // starts at 0 and cartItems starts null.
            instance = new SessionData();
        }
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setSalesOffice(String salesOffice) {
        this.salesOffice = salesOffice;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Assigns the static field through this, so it clears the shared instance. Objects already
     * held by callers keep their values, and only later getInstance calls see a fresh one.
     */
    public void clearInstance(){
        this.instance=null;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getRole() {
        return role;
    }

    public void setCartItems(ArrayList<PartDetails> cartItems) {
        this.cartItems = cartItems;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDesignation() {
        return designation;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getRegion() {
        return region;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getSalesCode() {
        return salesCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getBranch() {
        return branch;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getPlant() {
        return plant;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDivision() {
        return division;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZone() {
        return zone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDistributor() {
        return distributor;
    }

    /**
     * getAccessToken returns exactly this string until it is set again or clearInstance drops the
     * whole object.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * No range check, so any int, including a negative one, is stored.
     */
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<PartDetails> getCartItems() {
        return cartItems;
    }

    public String getEmail() {
        return email;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }
}
