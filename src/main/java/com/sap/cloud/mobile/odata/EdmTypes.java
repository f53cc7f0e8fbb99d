/*
 * DataType constants for codes 40 to 45, built once at class load. Though made with
 * createPrimitive, none passes isPrimitive, which accepts codes 1 to 39; 43, 44 and 45 satisfy
 * isComplex, isEntity and isEnum.
 */
package com.sap.cloud.mobile.odata;

abstract class EdmTypes {

	public static final DataType PRIMITIVE_TYPE = DataType.createPrimitive(40, "Edm.PrimitiveType");

	public static final DataType UNTYPED = DataType.createPrimitive(41, "Edm.Untyped");

	public static final DataType DATA_VALUE = DataType.createPrimitive(42, "DataValue");

	public static final DataType COMPLEX_VALUE = DataType.createPrimitive(43, "ComplexValue");

	public static final DataType ENTITY_VALUE = DataType.createPrimitive(44, "EntityValue");

	public static final DataType ENUM_VALUE = DataType.createPrimitive(45, "EnumValue");
}
