/*
 * Registers collection type descriptors under the numeric codes 46 to 51, next to the stream codes
 * 52 to 55 and the path codes 57 to 62 used elsewhere, so new codes must not collide with these.
 */
package com.sap.cloud.mobile.odata;

abstract class CollectionTypes
{
  public static final DataType LIST = DataType.createPrimitive(46, "List");
  public static final DataType MAP = DataType.createPrimitive(47, "Map");
  public static final DataType SET = DataType.createPrimitive(48, "Set");
  public static final DataType LIST_OF_ELEMENT = DataType.createReference(49, EdmTypes.DATA_VALUE);
  public static final DataType MAP_OF_ELEMENT = DataType.createReference(50, EdmTypes.COMPLEX_VALUE);
  public static final DataType SET_OF_ELEMENT = DataType.createReference(51, EdmTypes.ENTITY_VALUE);
}
