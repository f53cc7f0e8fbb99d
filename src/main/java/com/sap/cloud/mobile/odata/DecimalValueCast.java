package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/// <summary>
///  Class to cast to DecimalValue.
/// </summary>
abstract class DecimalValueCast {

/// <summary>
/// Returns the DecimalValue reference of specified value.
/// </summary>
/// <param name="v">An object value.</param>
/// <returns>The DecimalValue reference of specified value.</returns>
public static DecimalValue asDecimalValue( Object v) {
    // Null fails the instanceof test, so it throws CastException like any other non-DecimalValue.
    if (!(v instanceof DecimalValue)) {
        throw CastException.ofValue(v, "com.sap.cloud.mobile.odata.DecimalValue");
    }
    return (DecimalValue)v;
}
}
