package app.odata.csdl;

import com.sap.cloud.mobile.odata.q7_2;

abstract class TableCopier {

    public static q7_2 copy(q7_2 source) {
        // The new table is sized to the source, and entries are added one at a time in entry
        // order.
        q7_2 the = new q7_2(source.size());
        q7_2.c_2 entries = source.d0();
        final int limit = entries.d0();
        for (int index = 0; index < limit; ++index) {
            q7_2.b_2 value = entries.n0(index);
            the.h0(value.a(), value.b());
        }
        return the;
    }
}
