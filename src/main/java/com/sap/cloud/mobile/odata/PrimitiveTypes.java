/*
 * Defines one shared DataType per primitive kind, each made by DataType.createPrimitive from a
 * numeric code and a name, with NONE aliasing DataType.UNKNOWN. The constants are initialised in
 * declaration order when the class loads, and that order differs from the order of the codes.
 */
package com.sap.cloud.mobile.odata;

public abstract class PrimitiveTypes {
  public static final DataType NONE = DataType.UNKNOWN;
  /**
   * The codes run from 1 to 39 and none repeats. STRING has 1 and BINARY 2, and the rest are
   * spread through the list out of numeric order.
   */
  public static final DataType BINARY = DataType.createPrimitive(2, "binary");
  public static final DataType BOOLEAN = DataType.createPrimitive(3, "boolean");
  public static final DataType BYTE = DataType.createPrimitive(5, "byte");
  public static final DataType CHAR = DataType.createPrimitive(4, "char");
  public static final DataType DAY_TIME_DURATION = DataType.createPrimitive(22, "DayTimeDuration");
  public static final DataType DECIMAL = DataType.createPrimitive(10, "decimal");
  public static final DataType DOUBLE = DataType.createPrimitive(12, "double");
  public static final DataType FLOAT = DataType.createPrimitive(11, "float");
  /**
   * Geography kinds take codes 24 to 31, from GEOGRAPHY_VALUE at 24 to GEOGRAPHY_COLLECTION at 31.
   */
  public static final DataType GEOGRAPHY_COLLECTION = DataType.createPrimitive(31, "GeographyCollection");
  public static final DataType GEOGRAPHY_LINE_STRING = DataType.createPrimitive(27, "GeographyLineString");
  public static final DataType GEOGRAPHY_MULTI_LINE_STRING = DataType.createPrimitive(28, "GeographyMultiLineString");
  public static final DataType GEOGRAPHY_MULTI_POINT = DataType.createPrimitive(26, "GeographyMultiPoint");
  public static final DataType GEOGRAPHY_MULTI_POLYGON = DataType.createPrimitive(30, "GeographyMultiPolygon");
  public static final DataType GEOGRAPHY_POINT = DataType.createPrimitive(25, "GeographyPoint");
  public static final DataType GEOGRAPHY_POLYGON = DataType.createPrimitive(29, "GeographyPolygon");
  public static final DataType GEOGRAPHY_VALUE = DataType.createPrimitive(24, "GeographyValue");
  /**
   * Geometry kinds take codes 32 to 39. Each geometry code is its geography counterpart plus 8, so
   * point goes from 25 to 33 and collection from 31 to 39.
   */
  public static final DataType GEOMETRY_COLLECTION = DataType.createPrimitive(39, "GeometryCollection");
  public static final DataType GEOMETRY_LINE_STRING = DataType.createPrimitive(35, "GeometryLineString");
  public static final DataType GEOMETRY_MULTI_LINE_STRING = DataType.createPrimitive(36, "GeometryMultiLineString");
  public static final DataType GEOMETRY_MULTI_POINT = DataType.createPrimitive(34, "GeometryMultiPoint");
  public static final DataType GEOMETRY_MULTI_POLYGON = DataType.createPrimitive(38, "GeometryMultiPolygon");
  public static final DataType GEOMETRY_POINT = DataType.createPrimitive(33, "GeometryPoint");
  public static final DataType GEOMETRY_POLYGON = DataType.createPrimitive(37, "GeometryPolygon");
  public static final DataType GEOMETRY_VALUE = DataType.createPrimitive(32, "GeometryValue");
  /**
   * Date, time and duration kinds take 18 to 23: LocalDate 18, LocalTime 19, LocalDateTime 20,
   * GlobalDateTime 21, DayTimeDuration 22 and YearMonthDuration 23.
   */
  public static final DataType GLOBAL_DATE_TIME = DataType.createPrimitive(21, "GlobalDateTime");
  /**
   * GUID sits at 17, right after the unsigned kinds at 13 to 16.
   */
  public static final DataType GUID = DataType.createPrimitive(17, "GuidValue");
  /**
   * Signed integer kinds run from 5 to 9 as byte, short, int, long and integer; decimal, float and
   * double follow at 10 to 12.
   */
  public static final DataType INT = DataType.createPrimitive(7, "int");
  public static final DataType INTEGER = DataType.createPrimitive(9, "integer");
  public static final DataType LOCAL_DATE = DataType.createPrimitive(18, "LocalDate");
  public static final DataType LOCAL_DATE_TIME = DataType.createPrimitive(20, "LocalDateTime");
  public static final DataType LOCAL_TIME = DataType.createPrimitive(19, "LocalTime");
  public static final DataType LONG = DataType.createPrimitive(8, "long");
  public static final DataType SHORT = DataType.createPrimitive(6, "short");
  public static final DataType STRING = DataType.createPrimitive(1, "string");
  /**
   * Unsigned kinds take 13 to 16 in size order: unsignedByte, unsignedShort, unsignedInt and
   * unsignedLong.
   */
  public static final DataType UNSIGNED_BYTE = DataType.createPrimitive(13, "unsignedByte");
  public static final DataType UNSIGNED_INT = DataType.createPrimitive(15, "unsignedInt");
  public static final DataType UNSIGNED_LONG = DataType.createPrimitive(16, "unsignedLong");
  public static final DataType UNSIGNED_SHORT = DataType.createPrimitive(14, "unsignedShort");
  public static final DataType YEAR_MONTH_DURATION = DataType.createPrimitive(23, "YearMonthDuration");
}
