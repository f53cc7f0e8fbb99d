/*
 * Abstract AbstractValue subtype that adds no members of its own.
 */
package com.sap.cloud.mobile.odata;

public abstract class TypedExpression extends AbstractValue {
}
