/*
 * Declares a two-object comparison; DEFAULT is an UndefinedComparator, so calling compare on it
 * throws UndefinedException for any arguments.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ObjectComparator
{
    // ================================================================================================================
    // Properties

    public final static ObjectComparator DEFAULT = new UndefinedComparator();

    public abstract int compare(Object value1, Object value2);
}
