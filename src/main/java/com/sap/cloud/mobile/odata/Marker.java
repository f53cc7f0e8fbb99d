/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.sap.cloud.mobile.odata;

public abstract class Marker
{
}
