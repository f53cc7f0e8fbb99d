/*
 * A typed ListBase of v5_2 schemas: m0 appends a schema, and o0 reads one by index, casting the
 * stored item back to v5_2.
 */
package com.sap.cloud.mobile.odata;

/**
 * Schemas, in order.
 */
public class w5_2 extends ListBase {
    public w5_2() {
        this(16);
    }

    public w5_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(v5_2 item) {
        Y().a(item);
    }

    public final v5_2 o0(int index) {
        return (v5_2) Y().h(index);
    }

    /**
     * A copy sorted by namespace.
     */
    public final w5_2 r0() {
        w5_2 result = new w5_2(d0());
        result.Y().b(Y());
        result.k0(new com.sap.cloud.mobile.odata.core.Comparer() {
            @Override
            public int a(Object left, Object right) {
                // String.compareTo orders by UTF-16 code unit, so a namespace "Zeta" sorts before
                // "alpha".
                return ((v5_2) left).a().compareTo(((v5_2) right).a());
            }
        });
        return result;
    }
}
