package com.sap.smp.client.odata.offline.lodata;

/** Stand-in for a listener of the native offline library's Java side (odataofflinejni, not to be had here): named by Store, no member called. */
public interface LODataSyncProgressListener {
}
