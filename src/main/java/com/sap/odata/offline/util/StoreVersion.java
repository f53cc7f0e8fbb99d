/*
 * Models store feature flags as single bits of a 64-bit long. Each LODataFeature constant carries
 * one distinct power of two. The two static masks OR chosen constants together when the class
 * initializes, and hasFeature tests one bit of a given version value with a bitwise AND.
 */
package com.sap.odata.offline.util;

/** Helper class for the feature bitmasks of a store version. */
public class StoreVersion {

  // ***************************************************************************
  // Feature Bitmasks.
  // ***************************************************************************
  public final static long legacyFeatures = 
      LODataFeature.DEEP_INSERTS.getBitmask()
      | LODataFeature.CUSTOM_HEADERS.getBitmask()
      | LODataFeature.OLD_ENHANCED_ERRORS.getBitmask()
      | LODataFeature.NORMALIZE_TIME.getBitmask()
      | LODataFeature.EXPIRE_CHANGES.getBitmask()
      | LODataFeature.STREAMS_IN_BATCHES.getBitmask()
      | LODataFeature.DEFAULT_VALUES.getBitmask()
      | LODataFeature.ENHANCED_ERRORS.getBitmask()
      | LODataFeature.EFFICIENT_STREAMS.getBitmask()
      | LODataFeature.REPLACE_BINDS_WITH_DEPENDENT_PROPERTIES.getBitmask()
      | LODataFeature.ALWAYS_MERGE.getBitmask()
      | LODataFeature.UPLOAD_DB.getBitmask()
      | LODataFeature.BACKGROUND_SYNC.getBitmask()
      | LODataFeature.IS_NEW_DEFINING_QUERY.getBitmask()
      | LODataFeature.FILE_SIZE_IN_COMMAND.getBitmask()
      | LODataFeature.CANCEL_OPERATION_ON_SERVER.getBitmask()
      | LODataFeature.NO_LEADING_SLASH.getBitmask()
      | LODataFeature.METADATA_CHANGE.getBitmask()
      | LODataFeature.EARLY_POPULATE_BACKEND_GENERATED_VALUES.getBitmask()
      | LODataFeature.DEEP_INSERT_TO_THE_MANY_END.getBitmask()
      | LODataFeature.GEOSPATIAL.getBitmask();

  /**
   * ORs every LODataFeature except OLD_ENHANCED_ERRORS. It is therefore not a superset of
   * legacyFeatures: hasFeature(OLD_ENHANCED_ERRORS, allFeatures) gives false, while it also sets
   * thirteen features legacyFeatures lacks, such as MEDIA_LINKS and ODATA_V4.
   */
  public final static long allFeatures = 
      LODataFeature.DEEP_INSERTS.getBitmask() 
      | LODataFeature.MEDIA_LINKS.getBitmask() 
      | LODataFeature.MEDIA_STREAMS.getBitmask() 
      | LODataFeature.CUSTOM_HEADERS.getBitmask() 
      | LODataFeature.NORMALIZE_TIME.getBitmask() 
      | LODataFeature.SORTED_PROPERTIES.getBitmask() 
      | LODataFeature.EXPIRE_CHANGES.getBitmask() 
      | LODataFeature.STREAMS_IN_BATCHES.getBitmask() 
      | LODataFeature.DEFAULT_VALUES.getBitmask() 
      | LODataFeature.ENHANCED_ERRORS.getBitmask() 
      | LODataFeature.EFFICIENT_STREAMS.getBitmask() 
      | LODataFeature.COPY_TYPE_COL_LAST.getBitmask()
      | LODataFeature.NON_MERGEABLE.getBitmask()
      | LODataFeature.REPLACE_BINDS_WITH_DEPENDENT_PROPERTIES.getBitmask()
      | LODataFeature.ALWAYS_MERGE.getBitmask() 
      | LODataFeature.UPLOAD_DB.getBitmask()
      | LODataFeature.BACKGROUND_SYNC.getBitmask()
      | LODataFeature.IS_NEW_DEFINING_QUERY.getBitmask()
      | LODataFeature.FILE_SIZE_IN_COMMAND.getBitmask()
      | LODataFeature.FUNCTION_IMPORTS.getBitmask()
      | LODataFeature.CANCEL_OPERATION_ON_SERVER.getBitmask()
      | LODataFeature.ODATA_V4.getBitmask()
      | LODataFeature.NO_LEADING_SLASH.getBitmask()
      | LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE.getBitmask()
      | LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL.getBitmask()
      | LODataFeature.METADATA_CHANGE.getBitmask()
      | LODataFeature.ENUM_TYPE_SUPPORT.getBitmask()
      | LODataFeature.EARLY_POPULATE_BACKEND_GENERATED_VALUES.getBitmask()
      | LODataFeature.DATAMETHOD_V4.getBitmask()
      | LODataFeature.COLLECTION_TYPE_PROPERTY_SUPPORT.getBitmask() 
      | LODataFeature.DEEP_INSERT_TO_THE_MANY_END.getBitmask()
      | LODataFeature.SUPPORT_NOT_POPULATE_REFCONSTRAINT_DATA.getBitmask()
      | LODataFeature.GEOSPATIAL.getBitmask();
  
  // ***************************************************************************
  // LODataFeature Enum, to hide the ordinals.
  // ***************************************************************************
  /**
   * The set of OData Feature of the store.
   *
   * Each feature has a unique <b>bitmask</b> value.
   */
  public enum LODataFeature {
    /**
     * Masks start at 1 (2^0) and double each time, so no two features share a bit and any OR of
     * them can be taken apart again with hasFeature.
     */
    DEEP_INSERTS(1L),
    MEDIA_LINKS(2L),
    MEDIA_STREAMS(4L),
    CUSTOM_HEADERS(8L),
    OLD_ENHANCED_ERRORS(16L),
    NORMALIZE_TIME(32L),
    SORTED_PROPERTIES(64L),
    EXPIRE_CHANGES(128L),
    STREAMS_IN_BATCHES(256L),
    DEFAULT_VALUES(512L),
    ENHANCED_ERRORS(1024L),
    EFFICIENT_STREAMS(2048L),
    COPY_TYPE_COL_LAST(4096L),
    NON_MERGEABLE(8192L),
    REPLACE_BINDS_WITH_DEPENDENT_PROPERTIES(16384L),
    ALWAYS_MERGE(32768L),
    UPLOAD_DB(65536L),
    BACKGROUND_SYNC(131072L),
    IS_NEW_DEFINING_QUERY(262144L),
    FILE_SIZE_IN_COMMAND(524288L),
    FUNCTION_IMPORTS(1048576L),
    CANCEL_OPERATION_ON_SERVER(2097152L),
    ODATA_V4(4194304L),
    NO_LEADING_SLASH(8388608L),
    STREAM_TABLE_PER_ENTITY_TYPE(16777216L),
    ALLOW_DEFINING_QUERY_REMOVAL(33554432L),
    METADATA_CHANGE(67108864L),
    ENUM_TYPE_SUPPORT(134217728L),
    EARLY_POPULATE_BACKEND_GENERATED_VALUES(268435456L),
    DATAMETHOD_V4(536870912L),
    COLLECTION_TYPE_PROPERTY_SUPPORT(1073741824L),
    /**
     * 2^31 is one past Integer.MAX_VALUE, so from here on the values fit only because they are
     * long literals with the L suffix.
     */
    DEEP_INSERT_TO_THE_MANY_END(2147483648L),
    SUPPORT_NOT_POPULATE_REFCONSTRAINT_DATA(4294967296L),
    /**
     * Bit 33 is the highest in use, so a long still has room for bits 34 to 62 before reaching the
     * sign bit.
     */
    GEOSPATIAL(8589934592L)
    ; // If more are needed, they must be added as longs with the next powers of 2.

    /**
     * Set only by the constructor and not changed afterwards.
     */
    private long bitmask;
    private LODataFeature(long mask) {
      bitmask = mask;
    }

    public long getBitmask() {
      return bitmask;
    }
  }

  /**
   * Returns true iff the feature is supported by the given bitmask.
   */
  public static boolean hasFeature(LODataFeature feature, long version) {
    // A nonzero AND means the feature's bit is set. For example, hasFeature(MEDIA_LINKS, 6) gives
    // 2 & 6 = 2, so true, while hasFeature(DEEP_INSERTS, 6) gives 1 & 6 = 0, so false; a version
    // of 0 has no feature.
    return 0L != (feature.getBitmask() & version);
  }
}
