package com.melrivik.digiparts.fragments.calls;

/**
 * Receives the search row picked in CallSearchAdapter and its customer-type description.
 */
public interface CustomerDataListener {
    void onCustomerData(int position, CustomerRecord customerRecord, String customerType);
}
