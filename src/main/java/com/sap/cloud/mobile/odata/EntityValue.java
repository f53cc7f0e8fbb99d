/*
 * Entity values extend StructureBase with an entity type, a mode EntitySet, three int bit sets
 * with bit accessors, plain status booleans, and change tracking. h2 creates an entity through the
 * type's ObjectFactory when there is one, else through the constructor; i2 then applies a mode,
 * which V0 passes on to stream links. d3 opens a tracking period, and P0 (called by B1 and M1)
 * takes one snapshot per period through e3, which stores an X0 copy as oldValues via K2. M1 and Z1
 * compare current values against that snapshot. The static W0, Z0 and a1 compare two entities by
 * key values or by all values.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import app.json.JsonValueConverter;

/**
 * Entity value with three independent int flag sets: I3 (read by z1, written by I2), J3 (F1/U2)
 * and E3 (f1/l2). Change tracking uses trackingChanges, snapshotTaken and oldValues (the
 * snapshot).
 */
public class EntityValue extends StructureBase {
    private PropertyPathList F3;
    private String G3;
    private Long H3;
    private String K3;
    private EntityValue oldValues;
    private StreamLink streamInfo;
    private String etag;
    private EntityValue R3;
    private Property S3;
    private GlobalDateTime T3;
    private String U3;
    private String V3;
    private String W3;
    /**
     * When true, d3 turns tracking off, because it sets trackingChanges to the negation of this
     * field.
     */
    private boolean B3 = false;
    private boolean trackingChanges = false;
    /**
     * Set by e3 once the snapshot exists; only d3 resets it, so one tracking period gets at most
     * one snapshot.
     */
    private boolean snapshotTaken = false;
    /**
     * Third flag set, replaced whole by m2 or changed bit by bit through l2 and read with f1.
     */
    private int E3 = 0;
    private int I3 = 0;
    /**
     * J3 starts at 1, so Y1() (J3 bit 1) is true for a new entity until F2(false) clears it, for
     * example via K2 or U0.
     */
    private int J3 = 1;
    /**
     * Defaults to the shared EntityType.R when no type is given.
     */
    private EntityType entityType = EntityType.R;
    /**
     * EntitySet.z0 is the default mode; u1 skips passing the mode to a new stream link while it
     * still equals z0.
     */
    private EntitySet M3 = EntitySet.z0;
    private long N3 = 0L;
    /**
     * Plain status flags with getters and setters; no other method here reads them, unlike the bit
     * sets.
     */
    private boolean persisted;
    private boolean pending;
    private boolean retained;
    private boolean keepLocal;
    private boolean needsRefresh;
    private boolean parentLinked;
    private boolean returnedOnCreate;
    private boolean pendingPatch;
    private boolean patchResponse;
    private boolean mediaCreate;
    private boolean linkChanged;
    private boolean success;

    public EntityValue() {
        this(false, null, null);
    }

    /**
     * Without an entity type, entityType keeps EntityType.R and neither the sparse map nor f0() is applied. A
     * sparse map is ignored unless a type is given.
     */
    public EntityValue(boolean defaults, EntityType entityType, com.sap.cloud.mobile.odata.core.SparseMap sparseMap) {
        if (entityType != null) {
            this.entityType = entityType;
            // The sparse map is installed only after O0(true), and both happen before f0() runs.
            if (sparseMap != null) {
                O0(true);
                N0(sparseMap);
            }
            f0();
        }
        if (defaults) {
            F0(true, true);
        }
        X = true;
    }

    /**
     * Tests a bit of J3; z1 tests I3 and f1 tests E3 in the same way.
     */
    private final boolean F1(int flag) {
        return (flag & G1()) != 0;
    }

    /**
     * Sets or clears the bits of flag in I3, leaving the other bits alone: with I3 = 6, I2(4,
     * false) gives ~4 & 6 = 2, and I2(1, true) then gives 3.
     */
    private void I2(int flag, boolean value) {
        J2(value ? flag | A1() : ~flag & A1());
    }

    private static StreamLink U(StreamProperty streamProperty, StructureType ownerType) {
        StreamLink streamInfo = new StreamLink();
        streamInfo.x0(streamProperty);
        streamInfo.v0(ownerType);
        return streamInfo;
    }

    // Sets the properties named in the given key to the key's values.
    private void U0(EntityKey key) {
        int i = 0;
        // Clears J3 bit 1 first, so Y1() reports false once the key values are set.
        F2(false);
        DataValueMap.b_2 entries = key.a().Y();
        int count = entries.d0();
        for (; i < count; i++) {
            DataValueMap.a_2 entry = entries.n0(i);
            String name = entry.a();
            DataValue value = entry.b();
            // Each key entry names a property of the entity type, looked up by p1().S0 before L0
            // writes its value.
            L0(p1().S0(name), value);
        }
    }

    private final void U2(int flag, boolean value) {
        V2(value ? flag | G1() : ~flag & G1());
    }

    // Passes the new mode on to the stream info and all stream properties of a non-sparse entity.
    private void V0(EntitySet mode) {
        M3 = mode;
        // A sparse entity only records the mode; stream link and stream properties stay untouched.
        if (!u0()) {
            if (p1().X0()) {
                // u1() creates the stream link if it does not exist yet, so it is built here with
                // the new mode already in M3.
                u1().p0(mode);
            }
            fc properties = p1().Y();
            int count = properties.d0();
            for (int i = 0; i < count; i++) {
                q0(properties.q0(i)).p0(mode);
            }
        }
    }

    /**
     * Orders two entities by their key values, key property by key property; the first non-zero
     * comparison decides, and equal keys give 0.
     */
    public static int W0(EntityValue left, EntityValue right) {
        if (left != null && right != null) {
            fc keyProperties = left.p1().R0();
            int count = keyProperties.d0();
            for (int i = 0; i < count; i++) {
                Property keyProperty = keyProperties.q0(i);
                DataValue value1 = left.l0(keyProperty);
                DataValue value2 = right.l0(keyProperty);
                int result = DataValueComparer.b.a(value1, value2);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
        // With a null side: left null and right set gives 0 - 1 = -1, left set and right null
        // gives 1 - 0 = 1, both null gives 0.
        return (left == null ? 0 : 1) - (right != null ? 1 : 0);
    }

    public static boolean Z0(EntityValue left, EntityValue right) {
        if (left != null && right != null) {
            StructureType type = left.p1();
            // Entities of different types are never equal, whatever their values.
            if (type != right.p1()) {
                return false;
            }
            fc properties = type.Z();
            int count = properties.d0();
            for (int i = 0; i < count; i++) {
                Property property = properties.q0(i);
                DataValue value1 = left.n0(property);
                DataValue value2 = right.n0(property);
                if (!DataValueEqualityComparer.b.a(value1, value2)) {
                    return false;
                }
            }
            // When the type's h0() holds, the m0() entries take part too: their counts must match,
            // and each key's value is compared.
            if (type.h0()) {
                StringList keys1 = left.m0().f0();
                ListBase keys2 = right.m0().f0();
                if (keys1.d0() != keys2.d0()) {
                    return false;
                }
                keys1.j0();
                keys2.j0();
                if (com.sap.cloud.mobile.odata.core.StringEquality.e(keys1.toString(), keys2.toString())) {
                    return false;
                }
                int keyCount = keys1.d0();
                for (int i = 0; i < keyCount; i++) {
                    String key = keys1.s0(i);
                    DataValue value1 = left.m0().d0(key);
                    DataValue value2 = right.m0().d0(key);
                    if (!DataValueEqualityComparer.b.a(value1, value2)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return (left == null) == (right == null);
    }

    /**
     * Equal only when every key property value matches; unlike Z0, a null on either side, both
     * included, gives false.
     */
    public static boolean a1(EntityValue left, EntityValue right) {
        if (left != null && right != null) {
            fc keyProperties = left.p1().R0();
            int count = keyProperties.d0();
            for (int i = 0; i < count; i++) {
                Property keyProperty = keyProperties.q0(i);
                DataValue value1 = left.l0(keyProperty);
                DataValue value2 = right.l0(keyProperty);
                if (!DataValueEqualityComparer.b.a(value1, value2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Takes a copy of the current values as the 'old' values, once per tracking period.
    private void e3() {
        // The snapshot is taken once per tracking period. snapshotTaken stays true until d3 starts a new
        // period.
        if (trackingChanges && !snapshotTaken) {
            // K2 also clears J3 bit 1 on both the copy and this entity, so neither is reported as
            // new by Y1().
            K2(X0());
            snapshotTaken = true;
        }
    }

    public static EntityValue g2(EntityType entityType) {
        return h2(entityType, null);
    }

    public static EntityValue h2(EntityType entityType, com.sap.cloud.mobile.odata.core.SparseMap sparseMap) {
        // A factory supplied by the type takes precedence. Its result must be a EntityValue, or a
        // CastException is thrown.
        com.sap.cloud.mobile.odata.core.ObjectFactory factory = entityType.R();
        if (factory != null) {
            Object result;
            if (sparseMap != null) {
                // With a sparse map the factory's b is used, on the map passed through
                // ObjectFunctions.b; without one, its no-argument a.
                result = factory.b((com.sap.cloud.mobile.odata.core.SparseMap) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(sparseMap));
            } else {
                result = factory.a();
            }
            if (!(result instanceof EntityValue)) {
                throw CastException.f(com.sap.cloud.mobile.odata.core.CharBuffer.l("Object factory for entity type '", entityType.h(),
                        "' returned non-entity value of type: ", com.sap.cloud.mobile.odata.core.ClassNames.a(result), "."));
            }
            return (EntityValue) result;
        }
        // Without a factory, a plain EntityValue is built with defaults off.
        return new EntityValue(false, entityType, sparseMap);
    }

    /**
     * The mode is applied after creation through V0, so a stream link or stream properties already
     * present receive it too.
     */
    static EntityValue i2(EntityType entityType, EntitySet mode) {
        EntityValue entity = g2(entityType);
        entity.V0(mode);
        return entity;
    }

    private boolean z1(int flag) {
        return (flag & A1()) != 0;
    }

    public int A1() {
        return I3;
    }

    public void A2(boolean value) {
        I2(4, value);
    }

    public EntityValue B1() {
        // P0 comes first, so reading the old values while tracking is on takes the snapshot if
        // this period has none yet.
        P0();
        return this.oldValues;
    }

    public void B2(boolean value) {
        U2(16, value);
    }

    public final EntityValue C1() {
        return R3;
    }

    // Flag 1024 tells whether a value is set, flag 2048 holds the value.
    public void C2(Boolean value) {
        if (value != null) {
            boolean unboxed = com.sap.cloud.mobile.odata.core.BooleanUnboxing.a(value);
            I2(1024, true);
            I2(2048, unboxed);
        } else {
            // 3072 is 1024 | 2048, so both bits are cleared at once and O1() returns null again.
            I2(3072, false);
        }
    }

    public final Property D1() {
        return S3;
    }

    public void D2(boolean value) {
        U2(134217728, value);
    }

    public final String E1() {
        return V3;
    }

    public void E2(boolean value) {
        U2(67108864, value);
    }

    public void F2(boolean value) {
        U2(1, value);
    }

    public int G1() {
        return J3;
    }

    public void G2(boolean value) {
        U2(33554432, value);
    }

    public long H1() {
        return N3;
    }

    /**
     * Sets bit 1 of I3, read by y1(); this is separate from J3 bit 1, which F2 writes and Y1
     * reads.
     */
    void H2(boolean value) {
        I2(1, value);
    }

    boolean I1() {
        return F1(1073741824);
    }

    boolean J1() {
        return F1(524288);
    }

    public void J2(int flags) {
        I3 = flags;
    }

    final String K1() {
        return K3;
    }

    public void K2(EntityValue oldValues) {
        // Installing a snapshot marks both it and this entity as not new (J3 bit 1 cleared);
        // installing null changes no flag.
        if (oldValues != null) {
            oldValues.F2(false);
            F2(false);
        }
        this.oldValues = oldValues;
    }

    public boolean L1() {
        return F1(1024);
    }

    public final void L2(EntityValue entity) {
        R3 = entity;
    }

    // Compares the current property and annotation values with the 'old' values.
    boolean M1() {
        // While J3 bit 1024 (L1) is set, the entity counts as changed without any comparison.
        if (L1()) {
            return true;
        }
        P0();
        StructureBase oldValues = B1();
        // Old values come either from tracking or from K2. Without either, a new entity's values
        // are all changes, and any other entity throws.
        if (oldValues == null) {
            if (Y1()) {
                return true;
            }
            throw UsageException.e("Attempted to update an entity without 'old' values.");
        }
        StructureType type = p1();
        fc properties = type.Z();
        int count = properties.d0();
        // Any property value that differs from the snapshot counts as a change; the first
        // difference ends the check.
        for (int i = 0; i < count; i++) {
            Property property = properties.q0(i);
            DataValue value1 = property.S0(oldValues);
            DataValue value2 = property.S0(this);
            if (!DataValueEqualityComparer.b.a(value1, value2)) {
                return true;
            }
        }
        if (type.h0()) {
            StringList keys1 = oldValues.m0().f0();
            ListBase keys2 = m0().f0();
            if (keys1.d0() != keys2.d0()) {
                return true;
            }
            keys1.j0();
            keys2.j0();
            if (com.sap.cloud.mobile.odata.core.StringEquality.e(keys1.toString(), keys2.toString())) {
                return true;
            }
            int keyCount = keys1.d0();
            for (int i = 0; i < keyCount; i++) {
                String key = keys1.s0(i);
                DataValue value1 = oldValues.m0().d0(key);
                DataValue value2 = m0().d0(key);
                if (!DataValueEqualityComparer.b.a(value1, value2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void M2(Property property) {
        S3 = property;
    }

    public boolean N1() {
        // Fails with UndefinedException when the type has no key properties, rather than returning
        // true for an empty key.
        fc keyProperties = p1().R0();
        if (keyProperties.isEmpty()) {
            throw UndefinedException.e(com.sap.cloud.mobile.odata.core.CharBuffer.j("Entity type '", p1().X(),
                    "' has no key properties!"));
        }
        com.sap.cloud.mobile.odata.core.FlagBits valueFlags = R0();
        int count = keyProperties.d0();
        for (int i = 0; i < count; i++) {
            // True only when every key property has its value flag set at the property's F0()
            // index.
            if (!valueFlags.a(keyProperties.q0(i).F0())) {
                return false;
            }
        }
        return true;
    }

    public void N2(boolean value) {
        U2(16384, value);
    }

    public Boolean O1() {
        // Bit 1024 of I3 says whether a value was stored; without it the result is null rather
        // than false.
        if (z1(1024)) {
            return z1(2048);
        }
        return null;
    }

    public final void O2(String value) {
        V3 = value;
    }

    @Override
    void P0() {
        // Outside a tracking period nothing happens; inside one, a sparse entity throws and any
        // other entity gets its snapshot taken once.
        if (trackingChanges) {
            if (u0()) {
                throw UsageException.e(com.sap.cloud.mobile.odata.core.CharBuffer.i(com.sap.cloud.mobile.odata.core.CharBuffer.i("Cannot modify entity of type ",
                        com.sap.cloud.mobile.odata.core.DebugText.b(c())),
                        " because it originated from a sparse query. Sparse query results are read-only."));
            }
            e3();
        }
    }

    public boolean P1() {
        return F1(16384);
    }

    public void P2(boolean value) {
        U2(32, value);
    }

    public Boolean Q1() {
        if (z1(4096)) {
            return z1(8192);
        }
        return null;
    }

    // Flag 4096 tells whether a value is set, flag 8192 holds the value.
    public void Q2(Boolean value) {
        if (value != null) {
            boolean unboxed = com.sap.cloud.mobile.odata.core.BooleanUnboxing.a(value);
            I2(4096, true);
            I2(8192, unboxed);
        } else {
            // 12288 is 4096 | 8192, clearing both bits so Q1() returns null.
            I2(12288, false);
        }
    }

    public EntityValue R1(EntitySet mode) {
        y2(mode);
        return this;
    }

    void R2(boolean value) {
        I2(8, value);
    }

    public boolean S1() {
        return F1(2048);
    }

    public void S2(boolean value) {
        U2(2097152, value);
    }

    @Override
    public int T() {
        return 44;
    }

    public boolean T1() {
        return F1(2);
    }

    public void T2(boolean value) {
        U2(1048576, value);
    }

    boolean U1() {
        return F1(4194304);
    }

    public boolean V1() {
        return F1(8);
    }

    public void V2(int flags) {
        J3 = flags;
    }

    // Reads the draft state from an "isDraft"/"IsDraft" or inverted "IsActiveEntity" property, else from flag 2.
    public boolean W1() {
        // The property lookups are tried in order isDraft, IsDraft, then IsActiveEntity; the first
        // property found decides, and only when the type has none of them is I3 bit 2 read.
        gc properties = p1().W();
        for (int i = 1; i <= 2; i++) {
            Property property = properties.Y(i == 1 ? "isDraft" : "IsDraft");
            if (property != null) {
                Boolean value = BooleanValue.f0(n0(property));
                return com.sap.cloud.mobile.odata.core.BooleanUnboxing.b(value, true);
            }
        }
        Property property = properties.Y("IsActiveEntity");
        if (property == null) {
            return z1(2);
        }
        Boolean value = BooleanValue.f0(n0(property));
        return com.sap.cloud.mobile.odata.core.BooleanUnboxing.b(value, false);
    }

    public void W2(long value) {
        N3 = value;
    }

    public EntityValue X0() {
        EntityType entityType = p1();
        // The copy gets the same type and mode through i2, so it goes through the type's object
        // factory like any new entity.
        EntityValue copy = i2(entityType, n1());
        // The InternalAccess state read here is restored after the copy, so copying leaves it unchanged.
        boolean savedFlag = InternalAccess.v(copy);
        boolean sparse = u0();
        int i = 0;
        // A sparse entity copies only the properties present on it. Otherwise values are copied by
        // index wherever the value flag is set, each one passed through DataValue.a.
        if (sparse) {
            fc allProperties = entityType.Z();
            int count = allProperties.d0();
            for (; i < count; i++) {
                Property property = allProperties.q0(i);
                if (w0(property)) {
                    copy.L0(property, l0(property));
                }
            }
        } else {
            com.sap.cloud.mobile.odata.core.FlagBits sourceFlags = R0();
            bf sourceValues = Q0();
            com.sap.cloud.mobile.odata.core.FlagBits destFlags = copy.R0();
            bf destValues = copy.Q0();
            com.sap.cloud.mobile.odata.core.IntegerArray indices = entityType.a0();
            int count = indices.b();
            for (; i < count; i++) {
                // Indices come from entityType.a0(); only slots whose value flag is set on the
                // source are written and flagged on the copy.
                int index = indices.a(i);
                if (sourceFlags.a(index)) {
                    destValues.b(index, DataValue.a(sourceValues.a(index)));
                    destFlags.c(index, true);
                }
            }
        }
        copy.e0(this);
        InternalAccess.x(copy, savedFlag);
        return copy;
    }

    public boolean X1() {
        return F1(16);
    }

    void X2(boolean value) {
        U2(1073741824, value);
    }

    /**
     * Copies each key property value from fromEntity and sets its value flag explicitly, so N1()
     * will see the key as complete.
     */
    public void Y0(EntityValue fromEntity) {
        com.sap.cloud.mobile.odata.core.FlagBits valueFlags = R0();
        fc keyProperties = p1().R0();
        int count = keyProperties.d0();
        for (int i = 0; i < count; i++) {
            Property keyProperty = keyProperties.q0(i);
            L0(keyProperty, fromEntity.l0(keyProperty));
            valueFlags.c(keyProperty.F0(), true);
        }
    }

    public boolean Y1() {
        return F1(1);
    }

    public void Y2(boolean value) {
        U2(4, value);
    }

    public boolean Z1(Property property) {
        // A property whose w1() holds and whose q0 value reports l0() counts as changed without a
        // comparison.
        if (property.w1() && q0(property).l0()) {
            return true;
        }
        // B1 may take the snapshot here; if none exists, every property is reported as changed.
        StructureBase oldValues = B1();
        if (oldValues != null) {
            DataValue oldValue = oldValues.n0(property);
            DataValue newValue = n0(property);
            return !DataValueEqualityComparer.b.a(oldValue, newValue);
        }
        return true;
    }

    void Z2(boolean value) {
        U2(524288, value);
    }

    public boolean a2() {
        return F1(32);
    }

    public void a3(boolean value) {
        U2(268435456, value);
    }

    public boolean b1() {
        return F1(8388608);
    }

    public boolean b2() {
        return F1(2097152);
    }

    final void b3(String value) {
        K3 = value;
    }

    @Override
    public a6_2 c() {
        return this.entityType;
    }

    public final String c1() {
        return G3;
    }

    public boolean c2() {
        return F1(1048576);
    }

    public void c3() {
        // Starts tracking with the snapshot taken at once, so changes made afterwards show up in
        // M1 and Z1.
        d3(false);
    }

    public String d1() {
        return QueryFormatter.e(this, DataContext.g());
    }

    public boolean d2() {
        return F1(4);
    }

    public void d3(boolean deferred) {
        // Every call opens a new period: snapshotTaken is reset, and with deferred set the
        // snapshot waits for the first P0 call.
        trackingChanges = !B3;
        snapshotTaken = false;
        if (!deferred) {
            e3();
        }
    }

    public final PropertyPathList e1() {
        return F3;
    }

    public boolean e2() {
        return F1(256);
    }

    public final boolean f1(int flag) {
        return (flag & E3) != 0;
    }

    EntityValue f2() {
        F2(false);
        return this;
    }

    public EntityValue f3(EntityKey key) {
        U0(key);
        return this;
    }

    public int g1() {
        return E3;
    }

    boolean h1() {
        return f1(32);
    }

    public boolean i1() {
        return f1(64);
    }

    public final GlobalDateTime j1() {
        return T3;
    }

    public final void j2(String value) {
        G3 = value;
    }

    public final String k1() {
        return W3;
    }

    public void k2(boolean value) {
        U2(2048, value);
    }

    public final String l1() {
        return U3;
    }

    public final void l2(int flag, boolean value) {
        // Same set-or-clear rule as I2, applied to E3; with E3 = 0, l2(64, true) gives 64 and i1()
        // becomes true.
        E3 = value ? flag | E3 : ~flag & E3;
    }

    public EntityKey m1() {
        EntityKey key = new EntityKey();
        EntityType entityType = p1();
        fc keyProperties = entityType.R0();
        int count = keyProperties.d0();
        for (int i = 0; i < count; i++) {
            Property keyProperty = keyProperties.q0(i);
            DataValue value = n0(keyProperty);
            // A missing key value throws unless J3 bit 16 (X1) is set; in that case the null value
            // goes into the key.
            if (value == null && !X1()) {
                throw UndefinedException.e(com.sap.cloud.mobile.odata.core.CharBuffer.l("Undefined value for property '",
                        keyProperty.getName(), "' in entity type '", entityType.X(), "' - cannot generate entity key!"));
            }
            com.sap.cloud.mobile.odata.core.q0_2.a(key.b(keyProperty.getName(), value));
        }
        return key;
    }

    public void m2(int flags) {
        E3 = flags;
    }

    public EntitySet n1() {
        return M3;
    }

    public void n2(boolean value) {
        U2(1024, value);
    }

    public String o1() {
        return etag;
    }

    public void o2(boolean value) {
        U2(16777216, value);
    }

    public final EntityType p1() {
        return this.entityType;
    }

    public void p2(boolean value) {
        U2(2, value);
    }

    final Long q1() {
        return H3;
    }

    void q2(boolean value) {
        l2(256, value);
    }

    @Override
    public StructureType r0() {
        return this.entityType;
    }

    boolean r1() {
        return F1(4096);
    }

    public void r2(boolean value) {
        l2(64, value);
    }

    public boolean s1() {
        return z1(4);
    }

    void s2(boolean value) {
        l2(128, value);
    }

    boolean t1() {
        return F1(8192);
    }

    public void t2(boolean value) {
        U2(8, value);
    }

    @Override
    public String toString() {
        // Serialized as a JSON entity object through JsonValueConverter with the context from
        // DataContext.g().
        return JsonValueConverter.writeEntityObject(this, DataContext.g()).toString();
    }

    // Creates the stream info lazily.
    public StreamLink u1() {
        StreamLink streamInfo = this.streamInfo;
        if (streamInfo == null) {
            // The link is built from the stream property that T0() gives for the entity type, with
            // the type as owner, and stored so later calls reuse it.
            EntityType entityType = i1_2.a(r0());
            streamInfo = U(entityType.T0(), entityType);
            EntitySet mode = M3;
            if (mode != EntitySet.z0) {
                streamInfo.p0(mode);
            }
            this.streamInfo = streamInfo;
        }
        return streamInfo;
    }

    public final void u2(GlobalDateTime value) {
        T3 = value;
    }

    public boolean v1() {
        return F1(134217728);
    }

    // Writes the draft state to an "isDraft"/"IsDraft" or inverted "IsActiveEntity" property, else to flag 2.
    public void v2(boolean draft) {
        gc properties = p1().W();
        // The same lookup order as W1: isDraft, IsDraft, then IsActiveEntity, which receives the
        // negated value.
        for (int i = 1; i <= 2; i++) {
            Property property = properties.Y(i == 1 ? "isDraft" : "IsDraft");
            if (property != null) {
                property.z1(this, draft);
                return;
            }
        }
        Property property = properties.Y("IsActiveEntity");
        if (property != null) {
            property.z1(this, !draft);
            return;
        }
        // The I3 bit is written only when it changes; D2(true) then sets J3 bit 134217728, read
        // back by v1(). With bit 2 clear, v2(true) sets both, and a second v2(true) changes
        // nothing.
        if (draft != z1(2)) {
            D2(true);
            I2(2, draft);
        }
    }

    public boolean w1() {
        return F1(67108864);
    }

    public final void w2(String value) {
        W3 = value;
    }

    public boolean x1() {
        return F1(33554432);
    }

    public final void x2(String value) {
        U3 = value;
    }

    boolean y1() {
        return z1(1);
    }

    public void y2(EntitySet mode) {
        V0(mode);
    }

    public void z2(String etag) {
        com.sap.cloud.mobile.odata.core.q0_2.c(InternalAccess.n(etag));
        this.etag = etag;
    }

    /**
     * The entity is stored on the server (after a create or update; cleared by a delete).
     */
    public boolean isPersisted() {
        return persisted;
    }

    public void setPersisted(boolean value) {
        persisted = value;
    }

    /**
     * The entity waits for a server round trip (set by a delete).
     */
    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean value) {
        pending = value;
    }

    public boolean isRetained() {
        return retained;
    }

    public void setRetained(boolean value) {
        retained = value;
    }

    /**
     * The entity's local changes are kept after they are sent.
     */
    public boolean isKeepLocal() {
        return keepLocal;
    }

    public void setKeepLocal(boolean value) {
        keepLocal = value;
    }

    /**
     * The server may have changed properties that this entity does not hold yet.
     */
    public boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean value) {
        needsRefresh = value;
    }

    /**
     * The entity is still to be linked to the parent it was created under (C1, D1).
     */
    public boolean isParentLinked() {
        return parentLinked;
    }

    public void setParentLinked(boolean value) {
        parentLinked = value;
    }

    /**
     * The server answered the create with the entity.
     */
    public boolean isReturnedOnCreate() {
        return returnedOnCreate;
    }

    public void setReturnedOnCreate(boolean value) {
        returnedOnCreate = value;
    }

    /**
     * The create of this media entity is followed by an update of its properties in the same change set.
     */
    public boolean hasPendingPatch() {
        return pendingPatch;
    }

    public void setPendingPatch(boolean value) {
        pendingPatch = value;
    }

    public boolean isPatchResponse() {
        return patchResponse;
    }

    public void setPatchResponse(boolean value) {
        patchResponse = value;
    }

    /**
     * The entity was created from its media stream.
     */
    public boolean isMediaCreate() {
        return mediaCreate;
    }

    public void setMediaCreate(boolean value) {
        mediaCreate = value;
    }

    /**
     * A link of the entity changed since it was last sent.
     */
    public boolean isLinkChanged() {
        return linkChanged;
    }

    public void setLinkChanged(boolean value) {
        linkChanged = value;
    }

    /**
     * The server answered the last change of the entity with the configured success status.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        success = value;
    }
}
