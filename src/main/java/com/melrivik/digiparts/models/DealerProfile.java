/*
 * Holds a dealer's names, tax ids, address parts and contact details as strings, with no
 * validation or derived values. Only name, phone and state can be read back through this class;
 * the other fields are only set.
 */
package com.melrivik.digiparts.models;

public class DealerProfile {

    /**
     * name, companyName, dealerName and contactPerson are stored independently, and none is filled
     * from another.
     */
    private String name;
    private String companyName;
    private String dealerName;
    private String taxId;
    /**
     * Kept as a string, so leading zeros stay as given.
     */
    private String pincode;
    private String state;
    /**
     * gstNumber, taxId and panNumber are separate fields with no format check.
     */
    private String gstNumber;
    private String phone;
    /**
     * The two address lines, city, state and country are never joined here; each is set on its
     * own.
     */
    private String addressLine1;
    private String panNumber;
    private String addressLine2;
    private String country;
    private String email;
    private String city;
    private String contactPerson;
    private String website;
    private String fax;


    /**
     * Returns null until setName is called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }
}
