package com.melrivik.digiparts.models;

/**
 * A scanned loyalty coupon: its QR code, the customer and mobile number it was scanned for, and
 * the transaction it was redeemed in.
 */
public class Coupon {

    private String qrCode;

    private String customerCode;

    private String mobileNumber;

    private String transactionId;

    public String getQrCode() {
        return qrCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
