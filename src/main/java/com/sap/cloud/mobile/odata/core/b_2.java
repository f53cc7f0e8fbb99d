package com.sap.cloud.mobile.odata.core;

/** A callback with no argument (Callback2). */
public interface b_2 extends Callback2 {
}
