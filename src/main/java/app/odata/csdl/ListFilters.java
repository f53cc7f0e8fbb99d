/*
 * Builds a new ParameterValueList that holds, in source order, the elements of source for which
 * predicate returns true.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ParameterValue;
import com.sap.cloud.mobile.odata.ParameterValueList;
import com.sap.cloud.mobile.odata.core.OneArgFunction;

abstract class ListFilters {

    public static ParameterValueList filter(ParameterValueList source, OneArgFunction<ParameterValue, Boolean> predicate) {
        ParameterValueList the = new ParameterValueList();
        // The count is read once before the loop.
        final int limit = source.d0();
        for (int index = 0; index < limit; ++index) {
            ParameterValue value = source.p0(index);
            // The Boolean result is auto-unboxed, so a predicate that returns null throws
            // NullPointerException here.
            if (predicate.call(value)) {
                the.m0(value);
            }
        }
        return the;
    }
}
