/*
 * Builds, once during class initialization into INSTANCE, a registry that finds each built-in
 * OData data type either by its integer type code or by its type name. build first fills a list
 * indexed by type code, reporting any code claimed twice and any code left without a type. It then
 * derives the name map from that list and passes both collections to create. After that, the two
 * look-up methods only read these fields, and nothing shown here changes them, so callers use
 * INSTANCE rather than building registries of their own.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.Sinks;

/** Internal registry of OData data types. */
class DataTypeRegistry {
    /** The singleton instance of the data type registry. */
    public static final DataTypeRegistry INSTANCE = build();

    /**
     * Private constructor.
     */
    private DataTypeRegistry() {
    }

    /**
     * Creator for the DataTypeRegistry class.  This method enforces the rule that all fields in the instance
     * must be set.
     *
     * @param typesByCode [in] .
     * @param typesByName [in] .
     */
    private static DataTypeRegistry create(ExpressionList typesByCode,
            PropertyMap2 typesByName) {
        // Both fields begin as the EMPTY collections, and both are replaced here, so a registry
        // returned by create always holds the collections that build produced.
        DataTypeRegistry dataTypeRegistry = new DataTypeRegistry();
        dataTypeRegistry.typesByCode = typesByCode;
        dataTypeRegistry.typesByName = typesByName;
        return dataTypeRegistry;
    }

    /**
     * Registers the given data type [dataType] by the associated data type code.
     *
     * @param typesByCode [in] .
     * @param dataType [in] .
     */
    private static void register(ExpressionList typesByCode,
            DataType dataType) {
        // The type code is used directly as the list index, so a type whose code is 5 is stored in
        // slot 5.
        int key = dataType.getTypeCode();
        // A non-null slot means an earlier registration already claimed this code; the failure
        // message names the code and both types.
        DataType collision = typesByCode.get(key);
        if (collision != null) {
            Assertions.fail(CharBufferBase.concat6(CharBufferBase.concat2("DataType code (", IntegerFormat.toDecimalString(key)), ") was used twice (", collision.getTypeName(), ", ", dataType.getTypeName(), ")."));
        }

        // The slot must already exist, which is why build pre-fills the list before any
        // registration.
        typesByCode.set(key, dataType);
    }

    /**
     * Builds a [DataTypeRegistry] instance from the registered list of data types.
     */
    public static DataTypeRegistry build() {
        // Add a code lookup for all defined data types in the system.
        ExpressionList typesByCode = new ExpressionList(68);
        {
          
            // Pre-fills slots 0 to 67 with null so that set can write any code in that range,
            // whatever order the registrations come in; the list then holds 68 entries.
            for (int i = 0; i <= 67; i++) {
                typesByCode.add(null);
            }
        }

        // Registration order does not decide where a type goes, since each type lands in its own
        // code slot. There are 68 registrations below, one for each slot, so the gap check that
        // follows reports nothing only when these 68 codes are distinct and together cover 0 to
        // 67. Adding a type therefore also means raising the slot count and the pre-fill bound
        // above.
        register(typesByCode, PrimitiveTypes.NONE);
        register(typesByCode, PrimitiveTypes.BINARY);
        register(typesByCode, PrimitiveTypes.BOOLEAN);
        register(typesByCode, PrimitiveTypes.BYTE);
        register(typesByCode, PrimitiveTypes.CHAR);
        register(typesByCode, PrimitiveTypes.DAY_TIME_DURATION);
        register(typesByCode, PrimitiveTypes.DECIMAL);
        register(typesByCode, PrimitiveTypes.DOUBLE);
        register(typesByCode, PrimitiveTypes.FLOAT);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_COLLECTION);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_LINE_STRING);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_MULTI_LINE_STRING);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_MULTI_POINT);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_MULTI_POLYGON);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_POINT);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_POLYGON);
        register(typesByCode, PrimitiveTypes.GEOGRAPHY_VALUE);
        register(typesByCode, PrimitiveTypes.GEOMETRY_COLLECTION);
        register(typesByCode, PrimitiveTypes.GEOMETRY_LINE_STRING);
        register(typesByCode, PrimitiveTypes.GEOMETRY_MULTI_LINE_STRING);
        register(typesByCode, PrimitiveTypes.GEOMETRY_MULTI_POINT);
        register(typesByCode, PrimitiveTypes.GEOMETRY_MULTI_POLYGON);
        register(typesByCode, PrimitiveTypes.GEOMETRY_POINT);
        register(typesByCode, PrimitiveTypes.GEOMETRY_POLYGON);
        register(typesByCode, PrimitiveTypes.GEOMETRY_VALUE);
        register(typesByCode, PrimitiveTypes.GLOBAL_DATE_TIME);
        register(typesByCode, PrimitiveTypes.GUID);
        register(typesByCode, PrimitiveTypes.INT);
        register(typesByCode, PrimitiveTypes.INTEGER);
        register(typesByCode, PrimitiveTypes.LOCAL_DATE_TIME);
        register(typesByCode, PrimitiveTypes.LOCAL_DATE);
        register(typesByCode, PrimitiveTypes.LOCAL_TIME);
        register(typesByCode, PrimitiveTypes.LONG);
        register(typesByCode, PrimitiveTypes.SHORT);
        register(typesByCode, PrimitiveTypes.STRING);
        register(typesByCode, PrimitiveTypes.UNSIGNED_BYTE);
        register(typesByCode, PrimitiveTypes.UNSIGNED_INT);
        register(typesByCode, PrimitiveTypes.UNSIGNED_LONG);
        register(typesByCode, PrimitiveTypes.UNSIGNED_SHORT);
        register(typesByCode, PrimitiveTypes.YEAR_MONTH_DURATION);
            register(typesByCode, EdmTypes.PRIMITIVE_TYPE);
        register(typesByCode, EdmTypes.UNTYPED);
        register(typesByCode, EdmTypes.DATA_VALUE);
        register(typesByCode, EdmTypes.COMPLEX_VALUE);
        register(typesByCode, EdmTypes.ENTITY_VALUE);
        register(typesByCode, EdmTypes.ENUM_VALUE);
            register(typesByCode, CollectionTypes.MAP_OF_ELEMENT);
        register(typesByCode, CollectionTypes.LIST_OF_ELEMENT);
        register(typesByCode, CollectionTypes.SET_OF_ELEMENT);
        register(typesByCode, CollectionTypes.LIST);
        register(typesByCode, CollectionTypes.MAP);
        register(typesByCode, CollectionTypes.SET);
            register(typesByCode, PathTypes.ANNOTATION_PATH);
        register(typesByCode, PathTypes.DYNAMIC_PATH);
        register(typesByCode, PathTypes.NAVIGATION_PATH);
        register(typesByCode, PathTypes.PATH_EXPRESSION);
        register(typesByCode, PathTypes.DATA_PATH);
        register(typesByCode, PathTypes.PROPERTY_PATH);
        register(typesByCode, PathTypes.STRUCTURAL_PATH);
        register(typesByCode, PathTypes.TARGET_PATH);
            register(typesByCode, QueryKinds.ALIAS);
        register(typesByCode, QueryKinds.FILTER);
        register(typesByCode, QueryKinds.FUNCTION_CALL);
        register(typesByCode, QueryKinds.OPERATOR_CALL);
            register(typesByCode, StreamTypes.BYTE_STREAM);
        register(typesByCode, StreamTypes.CHAR_STREAM);
        register(typesByCode, StreamTypes.DELTA_STREAM);
        register(typesByCode, StreamTypes.STREAM_LINK);

        // Build the map of data types by name.
        PropertyMap2 typesByName = new PropertyMap2();
        {
            int count = (int) typesByCode.size2();
          
            // Walks every code slot in order. A null slot means no registered type carried that
            // code, and it is reported with the code number. The name map is filled from the
            // non-null slots in ascending code order.
            for (int i = 0; i < count; i++) {
                DataType dataType = typesByCode.get(i);
                if (dataType != null) {
                        Sinks.consume(dataType);
                    typesByName.put(dataType.getTypeName(), dataType);
                } else {
                    Assertions.fail(CharBufferBase.concat2(CharBufferBase.concat2("Missing DataType for code: ", IntegerFormat.toDecimalString(i)), "."));
                }
            }
        }

        Sinks.consume(typesByCode);
        Sinks.consume(typesByName);
        Sinks.consume(typesByCode.getStore());
        Sinks.consume(typesByName.getDelegate());
        return create(typesByCode, typesByName);
    }

    /**
     * Look-up by code. Returns null if not found.
     *
     * @param atomicValueTypeCode [in] .
     */
    public DataType getTypeByCode(int atomicValueTypeCode) {
        // Codes outside the range 0 to size minus 1 return null without touching the list; with
        // the 68 slots built above, for example, -1 and 68 both give null.
        ExpressionList typeMap = typesByCode;
        int code = atomicValueTypeCode;
        return (code >= 0 && code < typeMap.size2()) ? typeMap.get(code) : null;
    }

    /**
     * Look-up by name. Returns null if not found.
     *
     * @param name [in] .
     */
    public DataType getTypeByName(String name) {
        // Matches the name exactly against the type names collected in build, and returns null for
        // a name that was never registered.
        return typesByName.get(name);
    }

    /**
     * Holds the EMPTY default until create assigns the list built by build.
     */
    private ExpressionList typesByCode = ExpressionList.EMPTY;

    /**
     * Holds the EMPTY default until create assigns the name map built by build.
     */
    private PropertyMap2 typesByName = PropertyMap2.EMPTY;
}
