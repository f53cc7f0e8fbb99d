/*
 * Declares an empty public class that adds nothing to Object.
 */
package com.sap.cloud.mobile.odata;

public class EmptyMarker extends Object
{
}
