package app.odata.csdl;

import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.we;
import com.sap.cloud.mobile.odata.core.n0_2;

abstract class ValueStringMapper {

    public static we mapToStrings(fc source, n0_2<dc, String> mapper) {
        // Sized to the source count; the output holds one mapped string per input, in order.
        we the = new we(source.d0());
        final int limit = source.d0();
        for (int index = 0; index < limit; ++index) {
            dc value = source.q0(index);
            String text = mapper.call(value);
            the.m0(text);
        }
        return the;
    }
}
