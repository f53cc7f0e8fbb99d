package com.melrivik.digiparts.models;

/**
 * The group row of the QR code status list: one coupon redemption transaction (customer, mobile,
 * transaction id, amount, redeeming date). Rows of one transaction share one header.
 */
public class CouponStatusHeader {

    private String amount;
    private String transactionId;
    private String kunnr;
    private String mobileNo;
    private String name1;
    private String redeemDate;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setKunnr(String kunnr) {
        this.kunnr = kunnr;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public String getAmountRedeemed() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getCustomerCode() {
        return kunnr;
    }

    public String getMobileNumber() {
        return mobileNo;
    }

    public String getName() {
        return name1;
    }

    public String getRedeemingDate() {
        return redeemDate;
    }
}
