package com.sap.cloud.mobile.odata;

/**
 * Context for reading and writing OData text: the service metadata, the OData version (400 for
 * 4.0), flags, the service name, parameter aliases, the base of relative entity URLs, the entity
 * set being read (a stack, I/F), and the compact JSON templates (l).
 */
public class DataContext {
    private app.odata.csdl.CsdlContext metadata;
    private final java.util.ArrayDeque<ReadTarget> targets = new java.util.ArrayDeque<>();
    private b_2 states = new b_2();
    private String resultsKey;
    private String dataKey;
    private int version = 400;
    private int flags = 0;
    private String serviceName;
    private String relativeBase = "";
    private DataValueMap aliases;
    private int depthLimit;
    private int pageLimit;
    private boolean trackChanges;
    private DataQuery query;

    public DataContext() {
    }

    public DataContext(app.odata.csdl.CsdlContext metadata) {
        this.metadata = metadata;
    }

    /**
     * A new context with the defaults.
     */
    public static DataContext g() {
        return new DataContext();
    }

    /**
     * Alias for a value, registered under the next free name.
     */
    public String c(DataValue value) {
        if (aliases == null) {
            aliases = new DataValueMap();
        }
        String name = com.sap.cloud.mobile.odata.core.CharBuffer.i("p", String.valueOf(aliases.size() + 1));
        aliases.h0(name, value);
        return name;
    }

    public final app.odata.csdl.CsdlContext n() {
        return metadata;
    }

    /**
     * Whether type names are looked up in the metadata.
     */
    public boolean y() {
        return metadata != null;
    }

    /**
     * Data type by name: a primitive type, or a type of the metadata.
     */
    public a6_2 K(String name) {
        a6_2[] primitives = {q3_2.I, q3_2.c, q3_2.B, q3_2.G, q3_2.g, q3_2.h, q3_2.i, q3_2.f, q3_2.d, q3_2.j, q3_2.b,
                q3_2.u, q3_2.o, q3_2.r, q3_2.s, q3_2.t, q3_2.v};
        for (a6_2 type : primitives) {
            if (type.h().equals(name)) {
                return type;
            }
        }
        if (metadata == null) {
            throw com.sap.cloud.mobile.odata.core.UndefinedException.e(com.sap.cloud.mobile.odata.core.CharBuffer.i("Undefined type: ", name));
        }
        EntityType entityType = metadata.getEntityTypes().Y(name);
        return entityType != null ? entityType : metadata.getComplexType(name);
    }

    public final ComplexType m(String name) {
        return metadata.getComplexType(name);
    }

    public final EntityType s(String name) {
        return metadata.getEntityType(name);
    }

    /**
     * The type named, when it is the given type; null otherwise.
     */
    public static ComplexType e(ComplexType type, String name) {
        return type.X().equals(name) ? type : null;
    }

    public static EntityType f(EntityType type, String name) {
        return type.X().equals(name) ? type : null;
    }

    /**
     * A link as kept on entities: relative to the service root when it starts with it.
     */
    public String E(String link) {
        String base = getDefaultUri();
        if (link == null || base == null || base.length() == 0 || !link.startsWith(base)) {
            return link;
        }
        return link.substring(base.length());
    }

    /**
     * The base of relative entity URLs (A); a context bound to a data service gives its URL.
     */
    public String getDefaultUri() {
        return relativeBase;
    }

    public final void A(String serviceRoot) {
        relativeBase = serviceRoot.endsWith("/") ? serviceRoot : serviceRoot + "/";
    }

    /**
     * Reads the entity set named by a context or id URL ("...$metadata#Set" or "Set(key)") and
     * makes it the current target; false when there is none.
     */
    public boolean C(String id) {
        if (id == null || metadata == null) {
            return false;
        }
        String name = id.substring(id.lastIndexOf('#') + 1);
        name = name.substring(name.lastIndexOf('/') + 1);
        int paren = name.indexOf('(');
        EntitySet set = metadata.getEntitySets().e0(paren < 0 ? name : name.substring(0, paren));
        if (set == null) {
            return false;
        }
        targets.push(new ReadTarget(set.q(), set));
        return true;
    }

    /**
     * The entity set being read, and its type.
     */
    public final ReadTarget V() {
        ReadTarget target = targets.peek();
        return target != null ? target : new ReadTarget(null, EntitySet.z0);
    }

    public final void I(EntitySet set) {
        targets.push(new ReadTarget(set.q(), set));
    }

    public final void F() {
        targets.pop();
    }

    public final String q() {
        return resultsKey;
    }

    public final String t() {
        return dataKey;
    }

    /**
     * Seen before a property value is written, and when it differs from its old value.
     */
    public void G(DataValue value) {
        com.sap.cloud.mobile.odata.core.q0_2.a(value);
    }

    public void H(DataValue value, DataValue oldValue) {
        com.sap.cloud.mobile.odata.core.q0_2.a(oldValue);
        G(value);
    }

    public final void N(int flag, boolean value) {
        flags = value ? flags | flag : flags & ~flag;
    }

    public final b_2 l() {
        return states;
    }

    public final void P(b_2 value) {
        states = value;
    }

    /**
     * Template of compact JSON for one structure: the ordered object (a), its fields (b).
     */
    public static class a_2 {
        private Object template;
        private com.sap.cloud.mobile.odata.core.UntypedList fields = com.sap.cloud.mobile.odata.core.UntypedList.e;
        private StructureType structure;

        public final Object a() {
            return template;
        }

        public final com.sap.cloud.mobile.odata.core.UntypedList b() {
            return fields;
        }

        public final StructureType c() {
            return structure;
        }

        public final void d(Object value) {
            template = value;
        }

        public final void e(com.sap.cloud.mobile.odata.core.UntypedList value) {
            fields = value;
        }

        public final void f(StructureType value) {
            structure = value;
        }
    }

    public static class b_2 extends ListBase {
        public b_2() {
            super(4);
        }

        public final void m0(a_2 state) {
            Y().a(state);
        }

        public final a_2 n0(int index) {
            return (a_2) Y().h(index);
        }
    }

    public final DataValueMap h() {
        return aliases;
    }

    public final String i() {
        return serviceName;
    }

    public final boolean j(int flag) {
        return (flags & flag) != 0;
    }

    public final int k() {
        return flags;
    }

    public final void O(int value) {
        flags = value;
    }

    public final String w() {
        return relativeBase;
    }

    public final int x() {
        return version;
    }

    public final DataContext U(int value) {
        version = value;
        return this;
    }

    public final void z(String value) {
        serviceName = value;
    }

    /**
     * Reads the given set with the given type (the set's own type when null).
     */
    public DataContext withSetAndOptions(EntitySet set, StructureType type) {
        targets.push(new ReadTarget(type != null ? type : set.q(), set));
        return this;
    }

    /**
     * Sets flag 0x80 when the value is true.
     */
    public DataContext withFlag(boolean value) {
        if (value) {
            flags |= 0x80;
        }
        return this;
    }

    /**
     * Sets flag 0x8000.
     */
    public DataContext enableFlag() {
        flags |= 0x8000;
        return this;
    }

    /**
     * Sets flag 0x40 (compact payload) when the value is true.
     */
    public DataContext withCompact(boolean value) {
        if (value) {
            flags |= 0x40;
        }
        return this;
    }

    public void setParameters(DataValueMap value) {
        aliases = value;
    }

    public int getDepthLimit() {
        return depthLimit;
    }

    public void setDepthLimit(int value) {
        depthLimit = value;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public void setPageLimit(int value) {
        pageLimit = value;
    }

    public boolean isTrackChanges() {
        return trackChanges;
    }

    public void setTrackChanges(boolean value) {
        trackChanges = value;
    }

    /**
     * The query whose response is read.
     */
    public DataQuery getQuery() {
        return query;
    }

    public void applyOptions(DataQuery value) {
        query = value;
    }

    /**
     * A copy with the same metadata, version, flags, names, limits and entity set stack.
     */
    public DataContext copy() {
        DataContext copy = new DataContext(metadata);
        copy.targets.addAll(targets);
        copy.states = states;
        copy.resultsKey = resultsKey;
        copy.dataKey = dataKey;
        copy.version = version;
        copy.flags = flags;
        copy.serviceName = serviceName;
        copy.relativeBase = relativeBase;
        copy.aliases = aliases;
        copy.depthLimit = depthLimit;
        copy.pageLimit = pageLimit;
        copy.trackChanges = trackChanges;
        copy.query = query;
        return copy;
    }

    /**
     * Starts reading a new response: the compact JSON templates of an earlier one are dropped.
     */
    public void beginResponse() {
        states = new b_2();
    }
}
