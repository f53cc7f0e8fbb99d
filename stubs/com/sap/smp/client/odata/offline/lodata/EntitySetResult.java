package com.sap.smp.client.odata.offline.lodata;

/** Stand-in for a type of the native offline library's Java side (odataofflinejni, not to be had here): named by the lodata wrappers, no member called. */
public class EntitySetResult {
}
