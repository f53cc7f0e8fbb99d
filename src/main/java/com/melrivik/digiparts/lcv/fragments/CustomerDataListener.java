/*
 * Callback interface that passes a position, a service record and an outstanding-amount string.
 */
package com.melrivik.digiparts.lcv.fragments;

public interface CustomerDataListener {
    void onCustomerData(int position, ServiceRecord serviceRecord, String outstading);

}
