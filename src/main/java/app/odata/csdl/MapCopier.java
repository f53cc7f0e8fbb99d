/*
 * Builds a new xe sized from source.size() and fills it by index over the entries from source.Y(),
 * passing each entry's a() and b() to h0.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.xe;

abstract class MapCopier {

    public static xe copy(xe source) {
        xe the = new xe(source.size());
        xe.b_2 entries = source.Y();
        final int limit = entries.d0();
        for (int index = 0; index < limit; ++index) {
            xe.a_2 value = entries.n0(index);
            the.h0(value.a(), value.b());
        }
        return the;
    }
}
