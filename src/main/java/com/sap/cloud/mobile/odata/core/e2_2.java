package com.sap.cloud.mobile.odata.core;

/** The state object a proxy's metadata holder (xa_2) keeps; its users call nothing on it. */
public class e2_2 {
}
