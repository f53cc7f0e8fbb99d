package com.sap.smp.client.odata.offline.lodata;

import java.util.HashMap;

/** This class represents OData primitive types. */
public enum EdmType {
  /** MSL - binary data */
  BINARY (1),
  /** MSL - Boolean value */
  BOOLEAN (2),
  /** MSL - byte value */
  BYTE (3),
  /** MSL - date and time value */
  DATETIME (4),
  /** MSL - date and time value with offset */
  DATETIME_OFFSET(5),
  /** MSL - decimal value */
  DECIMAL (6),
  /** MSL - double value */
  DOUBLE (7),
  /** MSL - GUID value */
  GUID (8),
  /** MSL - 16-bit integer value */
  INT16 (9),
  /** MSL - 32-bit integer value */
  INT32(10),
  /** MSL - 64-bit integer value */
  INT64(11),
  /** MSL - single float value */
  SINGLE(12),
  /** MSL - signed byte value */
  SBYTE(13),
  /** MSL - string value */
  STRING(14),
  /** MSL - time value */
  TIME(15),
  /** MSL - time of day value as integer */
  TIME_OF_DAY(16),
  /** MSL - duration value */
  DURATION(17),
  /** MSL - date value */
  DATE(18),
  //* Store only - base Stream type */
  STREAM(19),

  /** MGEOSPATIAL - Base GEOG type */
  GEOGRAPHY(21),
  /** MGEOSPATIAL - point GEOG type */
  GEOGRAPHY_POINT(22),
  /** MGEOSPATIAL - line string GEOG type */
  GEOGRAPHY_LINE_STRING(23),
  /** MGEOSPATIAL - polygon GEOG type */
  GEOGRAPHY_POLYGON(24),
  /** MGEOSPATIAL - multi-point GEOG type */
  GEOGRAPHY_MULTI_POINT(25),
  /** MGEOSPATIAL - multi-line string GEOG type */
  GEOGRAPHY_MULTI_LINE_STRING(26),
  /** MGEOSPATIAL - multi-polygon GEOG type */
  GEOGRAPHY_MULTI_POLYGON(27),
  /** MGEOSPATIAL - collection GEOG type */
  GEOGRAPHY_COLLECTION(28),
  /** MGEOSPATIAL - base GEOM type */
  GEOMETRY(29),
  /** MGEOSPATIAL - point GEOM type */
  GEOMETRY_POINT(30),
  /** MGEOSPATIAL - line string GEOM type */
  GEOMETRY_LINE_STRING(31),
  /** MGEOSPATIAL - polygon GEOM type */
  GEOMETRY_POLYGON(32),
  /** MGEOSPATIAL - multi-point GEOM type */
  GEOMETRY_MULTI_POINT(33),
  /** MGEOSPATIAL - multi-line string GEOM type */
  GEOMETRY_MULTI_LINE_STRING(34),
  /** MGEOSPATIAL - multi-polygon GEOM type */
  GEOMETRY_MULTI_POLYGON(35),
  /** MGEOSPATIAL - collection GEOM type */
  GEOMETRY_COLLECTION(36),

  // EDM types not supported by the storage
  //* Boolean-as-number EDM type */
  BOOLEAN_BYTE(2000),
  //* Edm.Null, used internally */
  EDM_NULL(2001),
  //* SBYTE LoInputStream type for positive values */
  SBYTE_POSITIVE(2002),
  //* SBYTE LoInputStream type for negative values */
  SBYTE_NEGATIVE(2003);


  /** Map a primitive type ID to the primitive type. Used for conversion in the getType() method */
  private final static HashMap<Integer, EdmType> FROM_ID;
  static {
    // IDs skip 20 and jump from 36 to 2000, so fromID returns null for 20 and for any other gap. A
    // duplicate ID would replace the earlier type in the map.
    FROM_ID = new HashMap<Integer, EdmType>();
    for (EdmType v : EdmType.values()) {
      FROM_ID.put(v.getValue(), v);
    }
  }

  private final int value;

  /** Enum values must have unique integer IDs */
  EdmType(int value) {
    this.value = value;
  }

  /** Get a primitive type from an ID */
  public static EdmType fromID(int value) {
    return FROM_ID.get(value);
  }

  /** Is it a geospatial type */
  public static boolean isGeospatial(EdmType t) {
    // This relies on the geospatial IDs being contiguous from GEOGRAPHY (21) to
    // GEOMETRY_COLLECTION (36). STREAM (19) and BOOLEAN_BYTE (2000) fall outside the range. A null
    // t throws NullPointerException.
    return t.value >= GEOGRAPHY.value && t.value <= GEOMETRY_COLLECTION.value;
  }

  public int getValue() {
    return value;
  }
}
