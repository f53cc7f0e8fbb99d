package app.odata.csdl;

import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.core.n0_2;

public abstract class ValueFilters {

    public static fc filter(fc source, n0_2<dc, Boolean> predicate) {
        fc the = new fc();
        final int limit = source.d0();
        for (int index = 0; index < limit; ++index) {
            dc value = source.q0(index);
            // Kept values stay in source order; a null predicate result throws on unboxing.
            if (predicate.call(value)) {
                the.m0(value);
            }
        }
        return the;
    }
}
