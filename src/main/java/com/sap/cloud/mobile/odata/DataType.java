package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Represents an OData data type.
 */
public class DataType {

	/**
	 * Code 0 lies outside every range below, so all is* tests return false except isNonBasic,
	 * which returns true.
	 */
	public final static DataType UNKNOWN = create("unknown", 0);

	public static DataType createCollection(DataType itemType) {
		// The collection code depends on the item: complex (43) gives 50, entity (44) gives 51,
		// anything else gives 49. All three fall in the isCollection range 46 to 51. Example:
		// createCollection(EdmTypes.COMPLEX_VALUE) has code 50 and name "ComplexValue*".
		final int typeCode = itemType.getTypeCode();
		final int typeCode2;
		switch (typeCode) {
			case 43:
				typeCode2 = 50;
				break;
			case 44:
				typeCode2 = 51;
				break;
			default:
				typeCode2 = 49;
				break;
		}
		return createReference(typeCode2, itemType);
	}

	static DataType createReference(int typeCode, DataType baseType) {
		// The given type is stored as the item type, not the base type, so requireItemType
		// succeeds and hasBaseType stays false.
		return createWithItem(CharBufferBase.concat2(baseType.getTypeName(), "*"), typeCode, baseType);
	}

	static DataType createPrimitive(int typeCode, String typeName) {
		return create(typeName, typeCode);
	}

	private static DataType create(String typeName, int typeCode) {
		// Name and code are set once here; the setters are package-private, so other packages
		// cannot change a type.
		DataType instance = new DataType();
		instance.setName(typeName);
		instance.setCode(typeCode);
		return instance;
	}

	private static DataType createWithItem(String typeName, int typeCode, DataType itemType) {
		DataType instance = new DataType();
		instance.setName(typeName);
		instance.setCode(typeCode);
		instance.setItemType(itemType);
		return instance;
	}

	public static DataType fromCode(int code) {
		// Unknown codes throw UndefinedException; this never returns null.
		final DataType dataType = DataTypeRegistry.INSTANCE.getTypeByCode(code);
		if (dataType == null) {
			throw UndefinedException.of(CharBufferBase.concat2("DataType not found for code: ", IntegerFormat.toDecimalString(code)));
		}
		return dataType;
	}

	public static DataType fromName(String name) {
		// The same holds for names; the name is appended to the message as given.
		final DataType dataType = DataTypeRegistry.INSTANCE.getTypeByName(name);
		if (dataType == null) {
			throw UndefinedException.of(CharBufferBase.concat2("DataType not found for name: ", name));
		}
		return dataType;
	}

	/**
	 * Returns true if the data type corresponds to an OData geography spatial type.
	 */
	public boolean isGeography() {
		final int typeCode = getTypeCode();
		// Geography codes 56 to 62 lie outside the spatial range 32 to 39, so isSpatial is false
		// for them.
		return typeCode >= 56 && typeCode <= 62;
	}

	/**
	 * Returns true if the data type corresponds to an OData geometry spatial type.
	 */
	public boolean isGeometry() {
		final int typeCode = getTypeCode();
		// Only codes 52 and 53; like geography, these are outside the isSpatial range.
		return typeCode == 52 || typeCode == 53;
	}

	final void setBaseType(DataType value) {
		_baseType = value;
	}

	final void setCode(int value) {
		_code = value;
	}

	final void setItemType(DataType value) {
		_itemType = value;
	}

	final void setName(String value) {
		_name = value;
	}

	/**
	 * Returns the {@link #getBaseType base type} of this data type.
	 *
	 * @throws UsageException If there is no base type.
	 */
	public DataType requireBaseType() {
		DataType baseType = getBaseType();
		if (baseType == null) {
			throw UsageException.of(CharBufferBase.concat3("Type '", getTypeName(), "' does not have a base type."));
		}
		return baseType;
	}

	/**
	 * Returns the numeric code for this data type.
	 */
	public int getTypeCode() {
		return getCode();
	}

	/**
	 * Returns the {@link #getItemType item type} of this data type.
	 *
	 * @throws UsageException If there is no item type.
	 */
	public DataType requireItemType() {
		DataType itemType = getItemType();
		if (itemType == null) {
			throw UsageException.of(CharBufferBase.concat3("Type '", getTypeName(), "' does not have an item type."));
		}
		return itemType;
	}

	/**
	 * Returns the name of this data type.
	 */
	public String getTypeName() {
		return getName();
	}

	final DataType getBaseType() { return _baseType; }

	final int getCode() { return _code; }

	final DataType getItemType() { return _itemType; }

	final String getName() { return _name; }

	/**
	 * Returns true if the data type corresponds to a primitive OData simple type.
	 */
	public boolean isPrimitive() {
		final int typeCode = getTypeCode();
		// Covers boolean (3), numeric (5 to 16), temporal (24 to 31) and spatial (32 to 39); codes
		// 40 to 45 are not primitive.
		return typeCode >= 1 && typeCode <= 39;
	}

	/**
	 * Returns true if the data type corresponds to a collection of primitive or enum types.
	 */
	public boolean isCollectionOfPrimitive() {
		if (!isCollection()) {
			return false;
		}

		// A collection-coded type without an item type throws UsageException here instead of
		// returning false.
		final DataType has = requireItemType();
		// Enum items count too, although isPrimitive alone is false for code 45.
		return has.isPrimitive() || has.isEnum();
	}

	/**
	 * Returns true if the data type corresponds to boolean simple type.
	 */
	public boolean isBoolean() {
		final int typeCode = getTypeCode();
		return typeCode == 3;
	}

	/**
	 * Returns true if the data type corresponds to a complex type.
	 */
	public boolean isComplex() {
		final int typeCode = getTypeCode();
		return typeCode == 43;
	}

	/**
	 * Returns true if the data type corresponds to a collection of complex types.
	 */
	public boolean isCollectionOfComplex() {
		if (!isCollection()) return false;

		final DataType has = requireItemType();
		return has.isComplex();
	}

	public boolean hasBaseType() {
		return getBaseType() != null;
	}

	/**
	 * Returns true if the data type corresponds to an entity type.
	 */
	public boolean isEntity() {
		final int typeCode = getTypeCode();
		return typeCode == 44;
	}

	/**
	 * Returns true if the data type corresponds to a collection of entity types.
	 */
	public boolean isCollectionOfEntity() {
		if (!isCollection()) return false;

		final DataType has = requireItemType();
		return has.isEntity();
	}

	@Override
	public String toString() {
		return getTypeName();
	}

	/**
	 * Returns true if the data type corresponds to an enum type.
	 */
	public boolean isEnum() {
		final int typeCode = getTypeCode();
		return typeCode == 45;
	}

	/**
	 * Returns true if the data type corresponds to an OData simple temporal primitive type.
	 */
	public boolean isTemporal() {
		final int typeCode = getTypeCode();
		return typeCode >= 24 && typeCode <= 31;
	}

	/**
	 * Returns true if the data type corresponds to an OData spatial simple type.
	 */
	public boolean isSpatial() {
		final int typeCode = getTypeCode();
		return typeCode >= 32 && typeCode <= 39;
	}

	/**
	 * Returns true if the data type corresponds to an OData collection type.
	 */
	public boolean isCollection() {
		final int typeCode = getTypeCode();
		// Codes 46 to 51; createCollection yields only 49, 50 or 51.
		return typeCode >= 46 && typeCode <= 51;
	}

	/**
	 * Returns false for type codes 1 to 23 and for enum types; true otherwise.
	 */
	public boolean isNonBasic() {
		final int typeCode = getTypeCode();
		// Code 0 (UNKNOWN) and every code above 23 except 45 return true.
		switch (typeCode) {
			case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
			case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20:
			case 21: case 22: case 23:
			case 45:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Returns true if the data type corresponds to a numeric primitive OData simple type.
	 */
	public boolean isNumeric() {
		final int typeCode = getTypeCode();
		return typeCode >= 5 && typeCode <= 16;
	}

	private DataType _baseType;

	/**
	 * Until the setters run, a new DataType has code 0 and an empty name.
	 */
	private int _code = 0;

	private DataType _itemType;

	private String _name = "";
}
