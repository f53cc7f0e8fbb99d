package com.sap.cloud.mobile.odata;

/**
 * Helpers on values and names.
 */
public abstract class InternalAccess {
    /**
     * Suspends change tracking of a value (its X flag) and returns the old state, for x.
     */
    public static boolean v(StructureBase value) {
        boolean state = value.X;
        value.X = false;
        return state;
    }

    public static void x(StructureBase value, boolean state) {
        value.X = state;
    }

    /**
     * Runs the setup of a value with its change tracking suspended.
     */
    public static void L(StructureBase value, com.sap.cloud.mobile.odata.core.Action setup) {
        boolean state = v(value);
        try {
            setup.call();
        } finally {
            x(value, state);
        }
    }

    /**
     * The property values of a structure, by property index, and the flags telling which are set.
     */
    public static bf I(StructureBase value) {
        return value.Q0();
    }

    public static com.sap.cloud.mobile.odata.core.FlagBits J(StructureBase value) {
        return value.R0();
    }

    /**
     * Keeps a metadata item (no effect).
     */
    public static void t(Object value) {
        com.sap.cloud.mobile.odata.core.q0_2.a(value);
    }

    public static void u(Object value) {
        com.sap.cloud.mobile.odata.core.q0_2.a(value);
    }

    /**
     * Whether the entity is not yet on the server: it has neither a read nor an edit link.
     */
    public static boolean z(EntityValue entity) {
        return entity.l1() == null && entity.k1() == null;
    }

    /**
     * Type name as written in JSON: "Collection(...)" for collections, primitive names without
     * "Edm." when shortPrimitive.
     */
    public static String y(a6_2 type, int version, boolean v2, boolean shortPrimitive) {
        com.sap.cloud.mobile.odata.core.q0_2.a(version);
        com.sap.cloud.mobile.odata.core.q0_2.c(v2);
        if (type.x()) {
            return com.sap.cloud.mobile.odata.core.CharBuffer.j("Collection(", y(type.g(), version, v2, shortPrimitive), ")");
        }
        String name = type.h();
        return shortPrimitive && name.startsWith("Edm.") ? name.substring(4) : name;
    }

    /**
     * Whether the text is absent or not empty (an entity tag, a name).
     */
    public static boolean n(String text) {
        return text == null || text.length() != 0;
    }

    /**
     * Gives the list the store.
     */
    public static void K(ListBase list, com.sap.cloud.mobile.odata.core.UntypedList store) {
        list.l0(store);
    }

    /**
     * The property that replaces another on a metadata refresh keeps its removal pre-approval.
     */
    public static void E(Property newProperty, Property oldProperty) {
        newProperty.removable = oldProperty.removable;
    }
}
