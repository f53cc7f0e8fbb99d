package app.odata.csdl;

import com.sap.cloud.mobile.odata.qb_2;
import com.sap.cloud.mobile.odata.rb_2;
import com.sap.cloud.mobile.odata.core.n0_2;

abstract class ListFilters {

    public static rb_2 filter(rb_2 source, n0_2<qb_2, Boolean> predicate) {
        rb_2 the = new rb_2();
        final int limit = source.d0();
        // The count is read once, before the loop, and kept values stay in source order.
        for (int index = 0; index < limit; ++index) {
            qb_2 value = source.p0(index);
            // A null Boolean from the predicate throws NullPointerException on unboxing.
            if (predicate.call(value)) {
                the.m0(value);
            }
        }
        return the;
    }
}
