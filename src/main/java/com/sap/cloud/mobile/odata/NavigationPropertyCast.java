package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/// <summary>
///  Class to cast to NavigationProperty.
/// </summary>
abstract class NavigationPropertyCast {

/// <summary>
/// Returns the NavigationProperty reference of specified value.
/// </summary>
/// <param name="v">An object value.</param>
/// <returns>The NavigationProperty reference of specified value.</returns>
public static TypedProperty asNavigationProperty( Object v) {
    // Any TypedProperty is accepted, while the error names NavigationProperty as the target. Null
    // also throws.
    if (!(v instanceof TypedProperty)) {
        throw CastException.ofValue(v, "com.sap.cloud.mobile.odata.NavigationProperty");
    }
    return (TypedProperty)v;
}
}
