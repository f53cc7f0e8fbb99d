package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.BooleanBits;
import com.sap.cloud.mobile.odata.core.VoidCallback;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.Sinks;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Defines static fields and methods that provide additional access to methods
 * with package protected and private scope.
 */
public abstract class EdmSupport {
	/**
	 * Prepends "Edm." only when usePrefix is set; otherwise the name is returned unchanged, e.g.
	 * "Int32" or "Edm.Int32".
	 */
	private static String withEdmPrefix(String s, boolean usePrefix) {
		if (usePrefix) {
			s = CharBufferBase.concat2("Edm.", s);
		}
		return s;
	}

	private static String withHashPrefix(String s, boolean usePrefix) {
		if (usePrefix) {
			s = CharBufferBase.concat2("#", s);
		}
		return s;
	}

	/**
	 * A value that is already a QueryResultWrapper is returned as is, so results are never wrapped
	 * twice. Any other object is converted first and then wrapped together with the query.
	 */
	public static QueryResultWrapper asValue(DataQuery query, Object obj) {
		return (obj instanceof QueryResultWrapper) ? (QueryResultWrapper) obj
				: new QueryResultWrapper(query, DataValueCasts.asDataValue(obj));
	}

	/**
	 * Overwrites every property of the entity's type. Passing true means properties that are not
	 * generated get a type default. Required properties are set to null, because getDefaultValue
	 * returns null for them.
	 */
	public static void applyDefaultValues(EntityValue entity) {
		PropertyCollection props = entity.getEntityType().getProperties();
		for (int i = 0, n = props.size2(); i < n; i++) {
			Property2 p = props.get(i);
			entity.setProperty(p, getDefaultValue(p, true));
		}
	}

	public static void attach(Property2 p, Property2 np) {
		p.setParent(np);
	}

	public static void setValue(Property2 p, StringMap value) {
		NavigationPropertyCast.asNavigationProperty(p).setValues(value);
	}

	public static void complete(StructuralType2 t) {
		t.buildAnnotations();
	}

	public static void close(EnumType2 t) {
		t.buildLookupTable();
	}

	public static ValueArray getBase(StructuredValue sv_) {
		return sv_.getValues();
	}

	public static BooleanBits getRoot(StructuredValue sv_) {
		return sv_.getValueFlags();
	}

	public static void appendAll(CollectionBase lst, ObjectList src) {
		lst.setStore(src);
	}

	/**
	 * Reads threadSafe before the block and writes it back afterwards, so any change the block
	 * makes to the flag is undone.
	 */
	public static void runPreservingFlag(StructuredValue sv_, VoidCallback block) {
		boolean oldVal = sv_.threadSafe;
		try {
			block.call();
		} finally {
			sv_.threadSafe = oldVal;
		}
	}

	/**
	 * Each create helper below builds a fresh spatial value and sets only its SRID and
	 * coordinates. The SRID argument is the first or second parameter, depending on the helper.
	 */
	private static GeographyPoint createCastNode(int srid, MultiPoint coordinates) {
		GeographyPoint n = new GeographyPoint();
		n.setSrid(srid);
		n.setCoordinates(coordinates);
		return n;
	}

	private static MultiLineStringValue createBinaryNode(int srid, MultiLineString coordinates) {
		MultiLineStringValue n = new MultiLineStringValue();
		n.setSrid(srid);
		n.setCoordinates(coordinates);
		return n;
	}

	private static PointValue createNodeByFunction(int srid, MultiPolygon coordinates) {
		PointValue n = new PointValue();
		n.setSrid(srid);
		n.setCoordinates(coordinates);
		return n;
	}

	private static CollectionValue2 createNodeWithParent(ItemList3 geometries, int srid) {
		CollectionValue2 n = new CollectionValue2();
		n.setGeometries(geometries);
		n.setSrid(srid);
		return n;
	}

	private static GeoPoint2 createStringNode(int coordinateSystem, LineString coordinates) {
		GeoPoint2 n = new GeoPoint2();
		n.setSrid(coordinateSystem);
		n.setCoordinates(coordinates);
		return n;
	}

	private static GeographyPoint3 createGeometryNode(int coordinateSystem, PolygonRings coordinates) {
		GeographyPoint3 n = new GeographyPoint3();
		n.setSrid(coordinateSystem);
		n.setCoordinates(coordinates);
		return n;
	}

	private static GeoPoint3 createLiteralNode(int coordinateSystem, MultiLineString coordinates) {
		GeoPoint3 n = new GeoPoint3();
		n.setSrid(coordinateSystem);
		n.setCoordinates(coordinates);
		return n;
	}

	private static GeoPoint4 createFunctionNode(int coordinateSystem, MultiPolygon coordinates) {
		GeoPoint4 n = new GeoPoint4();
		n.setSrid(coordinateSystem);
		n.setCoordinates(coordinates);
		return n;
	}

	private static GeographyCollectionValue createUnaryNode(RecordList geographies, int srid) {
		GeographyCollectionValue n = new GeographyCollectionValue();
		n.setGeographies(geographies);
		n.setSrid(srid);
		return n;
	}

	private static MultiPolygonValue createTypedNode(int srid, MultiPoint coordinates) {
		MultiPolygonValue n = new MultiPolygonValue();
		n.setSrid(srid);
		n.setCoordinates(coordinates);
		return n;
	}

	private static SpatialValue createPathNode(int srid, LineString coordinates) {
		SpatialValue n = new SpatialValue();
		n.setSrid(srid);
		n.setCoordinates(coordinates);
		return n;
	}

	private static PointGeometry createSpatialNode(int srid, PolygonRings coordinates) {
		PointGeometry n = new PointGeometry();
		n.setSrid(srid);
		n.setCoordinates(coordinates);
		return n;
	}

	/**
	 * Checks that every item of the given list refers to a property and that no
	 * property of a non-basic type has a precision set.
	 *
	 * @param type the list to check
	 * @return <code>true</code> if the check passes for all items; otherwise,
	 *         <code>false</code>
	 */
	public static boolean allPropertiesNullable(ItemList2 type) {
		// An empty list passes. A precision of zero or more counts as set, so only a negative
		// precision is accepted on a non-basic type.
		for (int i = 0, n = type.size2(); i < n; ++i) {
			Property2 prop = type.getItem(i).getProperty();
			// An item without a property fails the whole check at once.
			if (prop == null) {
				return false;
			} else if (prop.getEdmType().isNonBasic()) {
				if (prop.getPrecision() >= 0) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A null ETag counts as valid. Otherwise it must start with a double quote or with W/" and
	 * must end with a double quote. For example, "abc" and W/"abc" pass, while abc fails.
	 */
	public static boolean isValidEtag(String etag) {
		boolean rv = true;
		if (etag != null) {
			if (!(StringFunctions.startsWith(etag, "\"") || StringFunctions.startsWith(etag, "W/\""))
					|| !StringFunctions.endsWith(etag, "\""))
				rv = false;
			// An invalid ETag is only logged with a stack dump; no exception is thrown and the
			// caller gets false.
			if (!rv) {
				TraceLogger.logError(CharBufferBase.concat2("Invalid ETag string: ", etag));
				TraceLogger.logStackDump();
			}
		}
		return rv;
	}

	/**
	 * Gets default value of type.
	 *
	 * @param type contains data type
	 * @return the default value of the specified data type
	 */
	public static AbstractValue defaultValueOf(DataType type) {
		// The type codes are the same as those named in getTypeName().
		switch (type.getTypeCode()) {
		// Type code 0 has no default value and yields null, not an exception.
		case 0:
			return null;
		case 1:
			return StringValue2.EMPTY;
		case 2:
			return BinaryValue.EMPTY;
		case 3:
			return DataBoolean.valueOf(false);
		case 4:
			return CharValue.of('\0');
		case 5:
			return SByteValue.ZERO;
		case 6:
			return Int16Value.ZERO;
		case 7:
			return Int32Value.ZERO;
		case 8:
			return Int64Value.ZERO;
		case 9:
			return IntegerValue.ZERO;
		case 10:
			return DecimalValue.ZERO;
		case 11:
			return FloatValue.ZERO;
		case 12:
			return DoubleValue.ZERO;
		case 13:
			return ByteValue.of(0);
		case 14:
			return UnsignedShortValue.of(0);
		case 17:
			return GuidValue.ZERO;
		case 18:
			return LocalDateValue.DEFAULT;
		case 19:
			return TimeValue.MIDNIGHT;
		case 20:
			return LocalDateTimeValue.EPOCH;
		case 21:
			return DateTimeOffsetLiteral.EPOCH;
		case 22:
			return DayTimeDuration.ZERO;
		case 23:
			return YearMonthDuration.ZERO;
		case 24:
		// Both geography point codes default to a point at (0, 0) with SRID 4326. Every other
		// geography default below uses the same SRID.
		case 25: {
			Geography geo = GeographyPoint2.of(0.0, 0.0);
			geo.setSrid(4326);
			return geo;
		}
		case 26:
			return createCastNode(4326, MultiPoint.EMPTY);
		case 27:
			return createStringNode(4326, LineString.EMPTY);
		case 28:
			return createLiteralNode(4326, MultiLineString.EMPTY);
		case 29:
			return createGeometryNode(4326, PolygonRings.EMPTY);
		case 30:
			return createFunctionNode(4326, MultiPolygon.EMPTY);
		case 31:
			return createUnaryNode(RecordList.EMPTY, 4326);
		case 32:
		// Geometry defaults use SRID 0, unlike the geography defaults above.
		case 33: {
			Geometry geo = Geometry.pointOf(0.0, 0.0);
			geo.setSrid(0);
			return geo;
		}
		case 34:
			return createTypedNode(0, MultiPoint.EMPTY);
		case 35:
			return createPathNode(0, LineString.EMPTY);
		case 36:
			return createBinaryNode(0, MultiLineString.EMPTY);
		case 37:
			return createSpatialNode(0, PolygonRings.EMPTY);
		case 38:
			return createNodeByFunction(0, MultiPolygon.EMPTY);
		case 39:
			return createNodeWithParent(ItemList3.EMPTY, 0);
		case 40:
			return StringValue2.EMPTY;
		case 43:
			return ComplexValue.create(ComplexTypeCaster.cast(type));
		case 44:
			return EntityValue.create(EntityTypeCast.cast(type));
		// The default of an enum type is the first entry of its member list. An enum without
		// members throws rather than returning null.
		case 45: {
			EnumType2 et = EnumTypeCaster.cast(type);
			SortedValueList ml = et.getMemberList();
			if (ml.size2() == 0) {
				throw UndefinedException.of(CharBufferBase.concat3(
						"Enum type '", et.getName2(), "' has no members!"));
			}
			return ml.get(0);
		}
		case 49:
			return new ExpressionCollection()
					.setAnnotations(type);
		case 50:
			return new ValueCollection()
					.setItemType(type);
		case 51:
			return new EntityList2()
					.setDataType(type);
		// Path-like type codes build a DataPath that keeps the type's own code.
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 62:
			return DataPath.ofSegments(type.getTypeCode(), StringList.NULL2);
		// Every code not listed here throws, including 15, 16 and 41.
		default:
			throw UndefinedException.of(CharBufferBase.concat2(
					CharBufferBase.concat2("No default value for type '",
							ErrorMessages.describe(type)), "'."));
		}
	}

	/**
	 * Determines the default value for the given property.
	 * 
	 * @param p                the property for which the default value is
	 *                         determined.
	 * @param useXscriptConfig if <code>true</code>, properties that are not
	 *                         generated get a default value; otherwise, they get
	 *                         none.
	 * @return the default value for the given property or <code>null</code> if no
	 *         default value is defined.
	 */
	public static AbstractValue getDefaultValue(Property2 p, boolean useXscriptConfig) {
		// The checks run in a fixed order. A required property yields null even when it declares a
		// default value. After that, a declared default wins over every type default.
		if (p.isRequired()) {
			return null;
		}
		AbstractValue val = p.getDefaultValue();
		if (val != null) {
			return val;
		}
		DataType type = p.getEdmType();
		// Entity-typed properties never get a default, which avoids building nested entities.
		if (type.isEntity()) {
			return null;
		}
		// A generated property gets a type default only when it is a collection, so it starts as
		// an empty collection. A property that is not generated gets a type default only when
		// useXscriptConfig is true.
		if (p.isGenerated()) {
			if (!type.isCollection()) {
				return null;
			}
		} else if (!useXscriptConfig) {
			return null;
		}
		return defaultValueOf(type);
	}

	/**
	 * Calls growValues() on the given structured value.
	 *
	 * @param sv contains the structured value
	 */
	public static void clearState(StructuredValue sv) {
		sv.growValues();
	}


	/**
	 * Passes each non-null item of the given ObjectList to Sinks.consume.
	 *
	 * @param s list of items
	 */
	public static void releaseAll(ObjectList s) {
		// Null items are skipped; every other item is passed to Sinks.consume.
		int i = 0;
		for (int max = s.size(); i < max; i++) {
			Object fx = s.get(i);
			if (fx != null) {
				Sinks.consume(fx);
			}
		}
	}

	/**
	 * Runs only for a mutable store. It consumes the collection, then its store, then each item.
	 * Collections with an immutable store are left untouched.
	 */
	public static void releaseCollection(CollectionBase x) {
		ObjectList s = x.getStore();
		if (s.isMutable()) {
			Sinks.consume(x);
			Sinks.consume(s);
			releaseAll(s);
		}
	}

	/**
	 * Same as releaseCollection, but the items are taken from a copy of the map's values.
	 */
	public static void releaseMap(CollectionValue x) {
		AbstractEntryMap m = x.getDelegate();
		if (m.isMutable()) {
			Sinks.consume(x);
			Sinks.consume(m);
			releaseAll(m.copyValues());
		}
	}

	/**
	 * Clears the thread safe flag of the given structured value and returns
	 * previous state.
	 * 
	 * @param this_ is the value to handle.
	 * @return <code>true</code> if the thread safe was enabled before;
	 *         <code>false</code> otherwise.
	 */
	public static boolean clearAndGetFlag(StructuredValue this_) {
		// Pair this with setFlagTo(value, returnedFlag) to put the previous state back.
		boolean ts = this_.threadSafe;
		this_.threadSafe = false;
		return ts;
	}

	/**
	 * Sets the thread safe flag of the given structured value.
	 * 
	 * @param this_ is the value to handle.
	 */
	public static void setFlag(StructuredValue this_) {
		this_.threadSafe = true;
	}

	/**
	 * Sets the thread safe flag of the given structured value.
	 * 
	 * @param this_ is the value to handle.
	 * @param ts    is the new value.
	 */
	public static void setFlagTo(StructuredValue this_, boolean ts) {
		if (ts) {
			setFlag(this_);
		} else {
			this_.threadSafe = false;
		}
	}

	/**
	 * Gets the type name according to the specified parameters.
	 *
	 * @param type       is used to get the type name and type code.
	 * @param version    specifies the OData version; from 400 on, the names of
	 *                   version 4 are used.
	 * @param withPrefix specifies whether the prefix 'Edm.' is set before the name
	 *                   of a primitive or spatial type.
	 * @param withHash   specifies whether '#' is set before the type name.
	 * @return the type name of the specified DataType instance.
	 */
	public static String getTypeName(DataType type, int version, boolean withPrefix, boolean withHash) {
		String s;
		// The item type is always named with the Edm prefix and without '#', whatever the caller
		// asked for. Only the outer name can get '#'. For example, a collection of Int32 with
		// withHash set gives "#Collection(Edm.Int32)".
		if (type.isCollection()) {
			DataType itemType = type.requireItemType();
			s = CharBufferBase.concat3("Collection(", getTypeName(itemType, version, true, false), ")");
		} else {
			// From version 400 on, the version 4 names are used. For example, code 18 gives "Date"
			// at 400 and "DateTime" at 200.
			boolean primitive  = (version >= 400);
			// SimpleType instances get -1, so they fall to the default branch and keep their own
			// type name.
			int c = (type instanceof SimpleType) ? -1 : type.getTypeCode();

			switch (c) {
			// Both codes 1 and 4 are named String, and codes 9 and 10 below are both named
			// Decimal.
			case 1:
			case 4:
				s = "String";
				break;
			case 2:
				s = "Binary";
				break;
			case 3:
				s = "Boolean";
				break;
			case 5:
				s = "SByte";
				break;
			case 6:
				s = "Int16";
				break;
			case 7:
				s = "Int32";
				break;
			case 8:
				s = "Int64";
				break;
			case 9:
			case 10:
				s = "Decimal";
				break;
			case 11:
				s = "Single";
				break;
			case 12:
				s = "Double";
				break;
			case 13:
				s = "Byte";
				break;
			case 17:
				s = "Guid";
				break;
			case 18:
				s = primitive ? "Date" : "DateTime";
				break;
			case 19:
				s = primitive ? "TimeOfDay" : "Time";
				break;
			case 20:
				s = primitive ? "DateTimeOffset" : "DateTime";
				break;
			case 21:
				s = "DateTimeOffset";
				break;
			case 22:
				s = primitive ? "Duration" : "Time";
				break;
			case 24:
				s = "Geography";
				break;
			case 32:
				s = "Geometry";
				break;
			case 52:
				s = "Stream";
				break;
			case 57:
				s = "Path";
				break;
			case 58:
				s = "AnnotationPath";
				break;
			case 59:
				s = "PropertyPath";
				break;
			case 60:
				s = "NavigationPropertyPath";
				break;
			case 61:
				s = "AnyPropertyPath";
				break;
			default:
				s = type.getTypeName();
				break;
			}
			// Only primitive, geography and geometry types without a base type get the Edm prefix.
			boolean prefixSet = withPrefix
					&& (type.isPrimitive() || type.isGeo() || type.isGeometry()) && !type.hasBaseType();
			s = withEdmPrefix(s, prefixSet);
		}
		return withHashPrefix(s, withHash);
	}

	/**
	 * Determines whether the given entity is a root entity.
	 * @param x the entity to check.
	 * @return {@code true} if the entity is a root entity; otherwise, {@code false}.
	 */
	public static boolean isRootEntity(EntityValue x) {
		return x.isRootEntity();
	}

}
