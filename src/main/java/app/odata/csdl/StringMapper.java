package app.odata.csdl;

import com.sap.cloud.mobile.odata.we;
import com.sap.cloud.mobile.odata.core.n0_2;

abstract class StringMapper {

    public static we mapStrings(we source, n0_2<String, String> mapper) {
        // Sized up front, with one output string per input in the same order.
        we the = new we(source.d0());
        final int limit = source.d0();
        for (int index = 0; index < limit; ++index) {
            String value = source.s0(index);
            String text = mapper.call(value);
            the.m0(text);
        }
        return the;
    }
}
