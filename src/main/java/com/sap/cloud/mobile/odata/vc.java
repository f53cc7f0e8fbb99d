package com.sap.cloud.mobile.odata;

/**
 * Collects the property names a filter reads.
 */
abstract class vc {
    public static void k(ye names, e6_2 left, e6_2 right, e6_2 value) {
        vc.add(names, left);
        vc.add(names, right);
        vc.add(names, value);
    }

    private static void add(ye names, e6_2 value) {
        if (value instanceof dc) {
            names.W(((dc) value).getName());
        } else if (value instanceof yc) {
            f6_2 operands = ((yc) value).U();
            for (int i = 0; i < operands.d0(); i++) {
                vc.add(names, operands.q0(i));
            }
        }
    }
}
