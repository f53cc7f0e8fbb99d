/*
 * Holds the seventeen values of one DCR visit as strings. They are set once by the constructor and
 * read back through getters; there are no setters, so an item does not change after it is created.
 */
package com.melrivik.digiparts.models;

/**
 * One DCR visit under a customer group of the DCR details list, in the order the screens pass its
 * values: call date, customer type, hub, next call date, order value, payment value, price,
 * availability, order, technical, EMITR coupon, quality claim, AL fleet size, jobs per month,
 * AL business, counter business, scanned coupons.
 */
public class DcrChildItem {

    /**
     * Every field is a String, including amounts, counts and dates, so no parsing or formatting
     * happens here and each value shows exactly as it was received.
     */
    private String date;
    private String customerType;
    private String hub;
    private String nextCallDate;
    private String orderValue;
    private String paymentValue;
    private String price;
    private String availability;
    private String order;
    private String technical;
    private String emitrCoupon;
    private String qualityClaim;
    private String alFleetSize;
    private String jobsPerMonth;
    private String alBusiness;
    private String counterBusiness;
    private String scannedCoupons;

    /**
     * All arguments are positional Strings, so swapping two at a call site still compiles but puts
     * values under the wrong labels; callers must follow the parameter order exactly. Nothing is
     * checked, so a null argument is kept and later returned as null by its getter.
     */
    public DcrChildItem(String date, String customerType, String hub, String nextCallDate, String orderValue,
                        String paymentValue, String price, String availability, String order, String technical,
                        String emitrCoupon, String qualityClaim, String alFleetSize, String jobsPerMonth,
                        String alBusiness, String counterBusiness, String scannedCoupons) {
        this.date = date;
        this.customerType = customerType;
        this.hub = hub;
        this.nextCallDate = nextCallDate;
        this.orderValue = orderValue;
        this.paymentValue = paymentValue;
        this.price = price;
        this.availability = availability;
        this.order = order;
        this.technical = technical;
        this.emitrCoupon = emitrCoupon;
        this.qualityClaim = qualityClaim;
        this.alFleetSize = alFleetSize;
        this.jobsPerMonth = jobsPerMonth;
        this.alBusiness = alBusiness;
        this.counterBusiness = counterBusiness;
        this.scannedCoupons = scannedCoupons;
    }

    /**
     * The call date, which is the first constructor argument; it is distinct from getNextCallDate.
     */
    public String getDate() {
        return date;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getHub() {
        return hub;
    }

    /**
     * The fourth argument. Screens that show both dates must take the call date from getDate and
     * this value as the follow-up.
     */
    public String getNextCallDate() {
        return nextCallDate;
    }

    /**
     * The order and payment values are separate arguments, the fifth and sixth, and are returned
     * as unparsed text.
     */
    public String getOrderValue() {
        return orderValue;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public String getPrice() {
        return price;
    }

    public String getAvailability() {
        return availability;
    }

    public String getOrder() {
        return order;
    }

    public String getTechnical() {
        return technical;
    }

    public String getEmitrCoupon() {
        return emitrCoupon;
    }

    public String getQualityClaim() {
        return qualityClaim;
    }

    public String getAlFleetSize() {
        return alFleetSize;
    }

    public String getJobsPerMonth() {
        return jobsPerMonth;
    }

    public String getAlBusiness() {
        return alBusiness;
    }

    public String getCounterBusiness() {
        return counterBusiness;
    }

    /**
     * The last constructor argument, returned as given.
     */
    public String getScannedCoupons() {
        return scannedCoupons;
    }
}
