package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/// <summary>
///  Class to cast to BinaryValue.
/// </summary>
abstract class BinaryValueCast {

/// <summary>
/// Returns the BinaryValue reference of specified value.
/// </summary>
/// <param name="v">An object value.</param>
/// <returns>The BinaryValue reference of specified value.</returns>
public static BinaryValue asBinaryValue( Object v) {
    // Null is not an instance either, so null throws CastException instead of being returned.
    if (!(v instanceof BinaryValue)) {
        throw CastException.ofValue(v, "com.sap.cloud.mobile.odata.BinaryValue");
    }
    return (BinaryValue)v;
}
}
