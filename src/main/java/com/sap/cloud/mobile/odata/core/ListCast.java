/*
 * Reinterprets a list's element type with a cast, checking no element.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.List;

/** Unchecked list casts. */
public abstract class ListCast {

    @SuppressWarnings("unchecked")
    public static <T> List<T> a(List<?> list) {
        return (List<T>) list;
    }
}
