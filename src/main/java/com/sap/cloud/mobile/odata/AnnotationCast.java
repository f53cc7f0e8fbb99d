/*
 * Casts a value to Annotation2; null or any other type throws a CastException naming the expected
 * type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class AnnotationCast {
	public static Annotation2 asAnnotation(Object value) {
		if (!(value instanceof Annotation2)) {
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.Annotation");
		}
		return (Annotation2) value;
	}
}
