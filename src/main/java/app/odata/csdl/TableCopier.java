/*
 * Copies an EntitySetMap by creating one sized from source.size(). It then walks the entries from
 * source.d0() in index order and passes each entry's a() and b() to h0.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.EntitySetMap;

abstract class TableCopier {

    public static EntitySetMap copy(EntitySetMap source) {
        EntitySetMap the = new EntitySetMap(source.size());
        EntitySetMap.c_2 entries = source.d0();
        final int limit = entries.d0();
        for (int index = 0; index < limit; ++index) {
            EntitySetMap.b_2 value = entries.n0(index);
            the.h0(value.a(), value.b());
        }
        return the;
    }
}
