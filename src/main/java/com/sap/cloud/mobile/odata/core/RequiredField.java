package com.sap.cloud.mobile.odata.core;

/** Required-field access: the value of an owner's field, or UndefinedException naming it when unset. */
public abstract class RequiredField {

    public static Object a(Object owner, String fieldName, Object value) {
        return ValueRequire.requireValue(owner, fieldName, value);
    }
}
