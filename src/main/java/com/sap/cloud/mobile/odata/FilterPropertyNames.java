/*
 * Walks three filter operands and adds the name of each Property it reaches to a StringSet,
 * recursing into the operand list of any yc value.
 */
package com.sap.cloud.mobile.odata;

/**
 * Collects the property names a filter reads.
 */
abstract class FilterPropertyNames {
    public static void k(StringSet names, DataValue left, DataValue right, DataValue value) {
        FilterPropertyNames.add(names, left);
        FilterPropertyNames.add(names, right);
        FilterPropertyNames.add(names, value);
    }

    private static void add(StringSet names, DataValue value) {
        // Values that are neither Property nor yc add nothing, and that includes null, since
        // instanceof is false for null.
        if (value instanceof Property) {
            names.W(((Property) value).getName());
        } else if (value instanceof yc) {
            DataValueList operands = ((yc) value).U();
            for (int i = 0; i < operands.d0(); i++) {
                FilterPropertyNames.add(names, operands.q0(i));
            }
        }
    }
}
