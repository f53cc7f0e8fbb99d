package com.sap.cloud.mobile.odata.core;

/** A semaphore with a single permit. */
public class SimpleSemaphore extends LeaveSave {

    public SimpleSemaphore(String label) {
        super(1, label);
    }
}
