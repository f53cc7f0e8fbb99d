package com.sap.cloud.mobile.odata.core;

/** The set of selected properties an entity is created with (factories pass it through to the entity). */
public class SparseMap {
}
