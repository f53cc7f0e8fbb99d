/*
 * Renders a value as display text, choosing the quoting by runtime type. A QueryValue is rendered
 * by recursing on its m0() result.
 */
package com.sap.cloud.mobile.odata;

public class f5_2 {
	
	public static String a(final Object value) {
		if (value == null) {
			return "null";
		}
		if (value instanceof Property) {
			return ((Property)value).toString();
		}
		// PropertyPath text is quoted through p2_2.V, while dc text is returned as is.
		if (value instanceof PropertyPath) {
			return com.sap.cloud.mobile.odata.core.p2_2.V(((PropertyPath)value).toString());
		}
		if (value instanceof QueryValue) {
			return f5_2.a(((QueryValue)value).m0());
		}
		if (value instanceof DataValue) {
			final DataValue dataValue = (DataValue)value;
			
			// Branches on the value's c().f() code. Codes 1, 2 and 4 quote their converted text
			// through p2_2.V: code 2 hex-encodes BinaryValue.g0, and code 4 passes CharValue.f0
			// through CharFunctions.f. Codes 3 and 5 to 14 return toString unquoted, and any other
			// code falls through to the generic text below.
			switch (dataValue.c().f()) {
				case 1:
					return com.sap.cloud.mobile.odata.core.p2_2.V(ze.g0(dataValue));
				
				case 2:
					return com.sap.cloud.mobile.odata.core.p2_2.V(com.sap.cloud.mobile.odata.core.Hex.b(BinaryValue.g0(dataValue)));
				
				case 3:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					return dataValue.toString();
				
				case 4:
					return com.sap.cloud.mobile.odata.core.p2_2.V(com.sap.cloud.mobile.odata.core.CharFunctions.f(CharValue.f0(dataValue)));
				
				default:
					break;
			}
		}
		
		// Text that already looks like a JSON array or object is left unquoted.
		final String text = com.sap.cloud.mobile.odata.core.DebugText.b(value);
		if (!com.sap.cloud.mobile.odata.core.p2_2.M(text, "[") && !com.sap.cloud.mobile.odata.core.p2_2.M(text, "{")) {
			return com.sap.cloud.mobile.odata.core.p2_2.V(text);
		}
		return text;
	}
}
