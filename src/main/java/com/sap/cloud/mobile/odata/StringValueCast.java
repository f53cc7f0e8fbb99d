package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/// <summary>
///  Class to cast to StringValue
/// </summary>
abstract class StringValueCast {

/// <summary>
/// Returns the StringValue reference of specified value.
/// </summary>
/// <param name="v">An object value.</param>
/// <returns>The StringValue reference of specified value.</returns>
public static StringValue2 asStringValue( Object v) {
    // Accepts StringValue2, while the error names StringValue as the target. Null also throws.
    if (!(v instanceof StringValue2)) {
        throw CastException.ofValue(v, "com.sap.cloud.mobile.odata.StringValue");
    }
    return (StringValue2)v;
}
}
