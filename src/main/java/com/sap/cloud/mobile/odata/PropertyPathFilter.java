/*
 * Pairs a property path with an optional aggregate-function filter as a small immutable value. The
 * public factory of delegates to the private create, which sets both fields. getPropertyPath
 * passes its field through ValueRequire.requireValue along with the field name, while getFilter
 * returns its field unchecked, so a null filter comes back as null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

public class PropertyPathFilter {
    /**
     * Constructor for PropertyPathFilter.
     *
     * @param propertyPath [in] .
     * @param filter [in] .
     */
    private static PropertyPathFilter create(OperationBase propertyPath,
            AggregateFunction filter) {
        PropertyPathFilter propertyPathFilter = new PropertyPathFilter();
        propertyPathFilter.propertyPath = propertyPath;
        propertyPathFilter.filter = filter;
        return propertyPathFilter;
    }

    /**
     * Constructor for PropertyPathFilter.
     *
     * @param propertyPath [in] .
     * @param filter [in] .
     */
    public static PropertyPathFilter of(OperationBase propertyPath,
            AggregateFunction filter) {
        return create(propertyPath, filter);
    }

    public final AggregateFunction getFilter() {
        return filter;
    }

    public final OperationBase getPropertyPath() {
        return (OperationBase) ValueRequire.requireValue(this, "propertyPath", propertyPath);
    }

    /**
     * Private default constructor.
     */
    private PropertyPathFilter() {
    }

    private AggregateFunction filter;

    private OperationBase propertyPath;
}
