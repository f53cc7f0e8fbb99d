package com.sap.cloud.mobile.odata;

/**
 * Expression that names a path (a property, a property path).
 */
public abstract class PathExpression extends QueryValue {
    public abstract PropertyPath o0();
}
