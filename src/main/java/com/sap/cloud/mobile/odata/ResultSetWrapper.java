/*
 * Wraps a JDBC ResultSet for an SQL-backed provider and turns column values into OData values for
 * a requested DataType, steered by the SqlDialect's capability flags. Callers set the database,
 * schema, reader, start time and the public resultSet field, advance with next, read columns with
 * getValue, and finish with close, which may run once. getValue dispatches on the type code. GUID,
 * duration, spatial, JSON-stored, enum and stream types recurse into getValue with a simpler
 * primitive type and convert that result. Row count, start time and the tracing flags feed the log
 * lines of next, getValue and close.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.LongStrings;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.Base16;
import com.sap.cloud.mobile.odata.core.Uuid;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import app.json.JsonValue;
import app.json.JsonValueConverter;

class ResultSetWrapper {

/**
 * Shared with other code: getObject caches the reflective getObject Method on it, and unhandled
 * type codes go to its rejectDataType.
 */
private SQLConnectionWrapper reader;

/**
 * SQLWarning is an SQLException, so throwing the first warning lands in the catch and is wrapped
 * like any other SQL failure.
 */
public void checkWarnings() {

    try {
        SQLWarning warning = resultSet.getWarnings();
        if (warning != null) throw warning;
    } catch (SQLException e) {
        throw getDatabase().newStorageException(new RuntimeSQLException(e), "Unexpected warning");
    }
}

/**
 * A second call throws before anything else, because the closed flag is checked first.
 */
public void close()
{
	SQLDatabaseProvider db = getDatabase();
	if (isClosed()) throw db.newStorageException(null, "SQLResultSetWrapper.close: already closed");

	if (isTracing())
	{
		// Measured against startTime, which must come from ElapsedTimer.elapsedMillis. With 3 rows
		// and 12 ms this logs "--- 3 rows selected (query time = 12 ms)"; a count of 1 drops the
		// "s".
		long duration = ElapsedTimer.elapsedMillis() - this.getStartTime();
		int rowCount = this.getRowCount();
		db.logStatement(
		CharBufferBase.concat2(CharBufferBase.concat5(CharBufferBase.concat2("--- ", IntegerFormat.decimalString(rowCount)),
		" row", rowCount == 1 ? "" : "s", " selected (query time = ", LongStrings.decimalString(duration)),
		" ms)"));
	}

	// Set before the JDBC close, so the wrapper counts as closed even when that close throws.
	this.setClosed(true);

	try
	{
		if (resultSet != null)
		{
			resultSet.close();
			resultSet = null;
		}
	}
	catch (SQLException sqle)
	{
		throw db.newStorageException(new RuntimeSQLException(sqle), "SQLResultSetWrapper.close");
	}
}

private SQLDatabaseProvider database;

public final SQLDatabaseProvider getDatabase()
{
	return (SQLDatabaseProvider) ValueRequire.requireValue(this, "db", this.database);
}

// getTypeMapping


private Property2 typeMapping = defaultTypeMapping;

/**
 * getValue reads bit 2 of this mapping's min length, its computed flag for LOB reads, and its
 * fraction digits as the spatial SRID.
 */
public final Property2 getTypeMapping()
{
	return this.typeMapping;
}

// rowCount

private int rowCount = 0;

/**
 * Counts only rows that next actually reached; close reports it when tracing.
 */
public final int getRowCount()
{
	return this.rowCount;
}

/**
 * One mapping shared by every instance, with DataType.UNKNOWN as its EDM type.
 */
public static final Property2 defaultTypeMapping = createTypeMapping(DataType.UNKNOWN);

/**
 * Assigned by the owner before reading; next and getValue use it directly, and close sets it back
 * to null.
 */
public ResultSet resultSet;
private boolean closed = false;

// schema

private SqlDialect schema;

public final SqlDialect getSchema()
{
	return (SqlDialect) ValueRequire.requireValue(this, "schema", this.schema);
}

// startTime

private long startTime = 0L;

public final long getStartTime()
{
	return this.startTime;
}


private boolean tracing = false;

/**
 * Tracing enables the summary in close; the per-row and per-column lines also need verboseTracing.
 */
public final boolean isTracing()
{
	return this.tracing;
}

// verboseTracing

private boolean verboseTracing = false;

public final boolean isVerboseTracing()
{
	return this.verboseTracing;
}

private static Property2 createTypeMapping(DataType edmType)
{
	Property2 typeInfo = new Property2();
	typeInfo.setEdmType(edmType);
	return typeInfo;
}


private static StreamInfo createBinaryValue(byte[] bytes)
{
	StreamInfo ret = new StreamInfo();
	ret.setContent(bytes);
	return ret;
}

// ResultSet.getObject(int, Class) is looked up reflectively once and cached on the reader
private <T> T getObject(ResultSet resultSet, int columnIndex, Class<T> klass) {
	// The Method is looked up on the runtime class of the first result set seen and stored on the
	// reader, so every wrapper sharing that reader reuses it. Lookup failures and driver errors,
	// which reflection delivers wrapped in InvocationTargetException, surface as an unchecked
	// RuntimeException.
	try {
		Method m = this.reader.connectionMethod;
		if (m == null) {
			Class<?> connectionClass = resultSet.getClass();
			m = connectionClass.getMethod("getObject", int.class, Class.class);
			this.reader.connectionMethod = m;
		}
		return (T) m.invoke(resultSet, columnIndex, klass);
	} catch (Exception ex) {
		throw new RuntimeException(ex);
	}
}

private DateTimeOffsetLiteral getOffsetDateTime(Object resultSet, int columnIndex)
{
	OffsetDateTime value = getObject((ResultSet) resultSet, columnIndex, OffsetDateTime.class);
	return value == null ? null : DateTimeOffsetLiteral.fromOffsetDateTime(value);
}

private LocalDateValue getLocalDate(Object resultSet, int columnIndex)
{
	LocalDate value = getObject((ResultSet) resultSet, columnIndex, LocalDate.class);
	return value == null ? null : LocalDateValue.fromLocalDate(value);
}

private LocalDateTimeValue getLocalDateTime(Object resultSet, int columnIndex)
{
	LocalDateTime value = getObject((ResultSet) resultSet, columnIndex, LocalDateTime.class);
	return value == null ? null : LocalDateTimeValue.fromLocalDateTime(value);
}

/**
 * The instant is shifted to UTC before the offset is dropped: 10:00 at +02:00 becomes 08:00 local
 * time.
 */
private LocalDateTimeValue getOffsetDateTimeAsLocal(Object resultSet, int columnIndex)
{
	OffsetDateTime value = getObject( (ResultSet) resultSet, columnIndex, OffsetDateTime.class);
	return value == null ? null : DateTimeOffsetLiteral.fromOffsetDateTime(value).toUtc().toLocalDateTime();
}

private TimeValue getLocalTime(Object resultSet, int columnIndex)
{
	LocalTime value = getObject( (ResultSet) resultSet, columnIndex, LocalTime.class);
	return value == null ? null : TimeValue.fromLocalTime(value);
}

/**
 * Returns null for SQL NULL, except for the collection codes, which give an empty collection, and
 * the stream codes, which give a StreamInfo with null content. Branches that return directly skip
 * the verbose column log at the end; only their recursive primitive read gets logged.
 */
public AbstractValue getValue(int columnIndex, String columnName, DataType dataType)
{
	SQLDatabaseProvider db = getDatabase();
	SqlDialect dialect = getSchema();

	final int typeCode = dataType.getTypeCode();
	// GUID: stored either as binary or as text
	if (typeCode == 17)
	{
		// With bit-type support the column is read as binary and decoded by Uuid.fromBytes, and
		// bytes that do not decode raise a storage exception showing them in base 16. Otherwise
		// the column text is parsed.
		if (dialect.isSupportsBitType()) {
			AbstractValue value = getValue(columnIndex, columnName,	PrimitiveTypes.BINARY);
			if (value != null) {
				byte[] guidBytes = BinaryValue.bytesOf(value);
				Uuid guid = Uuid.fromBytes(guidBytes);

				if (guid == null) {
					throw db.newStorageException(null, CharBufferBase.concat5("Invalid GUID binary value for ", columnName,
							": ", Base16.encodeBase16(guidBytes), "."));
				}
				return GuidValue.wrap(guid);
			}
		}	else {
			AbstractValue value = getValue(columnIndex, columnName, PrimitiveTypes.STRING);
			if (value != null) return GuidValue.parse(value.toString());
		}
		return null;
	}
	// local date-time read from a date-only column
	if((typeCode == 20) && ((this.getTypeMapping().getMinLength() & 2) != 0)) {
		// The column is read as a local date and widened to midnight, so yyyy-MM-dd becomes
		// yyyy-MM-ddT00:00:00.
		AbstractValue value = getValue(columnIndex, columnName,
				PrimitiveTypes.LOCAL_DATE);
		if (value != null) {
			LocalDateValue localDate = LocalDateCast.cast(value);
			return LocalDateTimeValue.of(localDate.getYear(),
					localDate.getMonth(), localDate.getDay(), 0, 0, 0, 0);
		}
		return null;
	}

	AbstractValue result;
	try
	{
		switch (typeCode)
		{
		case 1: // text
		{
			String value;
			// For computed columns on sysdummy dialects the text arrives as a CLOB and is copied
			// whole. JDBC LOB positions start at 1, and Integer.MAX_VALUE asks for everything;
			// free releases the LOB once it has been copied.
			if (this.getTypeMapping().isComputed() && dialect.isUsesSysdummy())
			{
				Clob clob = resultSet.getClob(columnIndex);
				if (clob != null)
				{
					value = clob.getSubString(1L, Integer.MAX_VALUE);
					clob.free();
				}
				else
					value = null;
			}
			else
				value = resultSet.getString(columnIndex);
			result = StringValue2.ofNullable(value);
			break;
		}
		case 2: // binary
		{
			byte[] buffer;
			// Same LOB handling as text, but for a BLOB.
			if (this.getTypeMapping().isComputed() && dialect.isUsesSysdummy())
			{
				Blob blob = resultSet.getBlob(columnIndex);
				if (blob != null)
				{
					buffer = blob.getBytes(1L, Integer.MAX_VALUE);
					blob.free();
				}
				else
					buffer = null;
			}
			else
				buffer = resultSet.getBytes(columnIndex);
			result = BinaryValue.ofNullable(buffer);
			break;
		}
		case 3: // boolean
		{
			// Primitive getters return false or 0 for SQL NULL, so wasNull must follow the read to
			// tell NULL from a real zero. The numeric cases below use the same pattern.
			boolean b = resultSet.getBoolean(columnIndex);
			result = resultSet.wasNull() ? null : DataBoolean.valueOf(b);
			break;
		}
		case 4: // char
		{
			String value = resultSet.getString(columnIndex);
			if (value == null) { result = null; break; }

			char c = StringFunctions.firstChar(value);
			result = CharValue.valueOf(c);
			break;
		}
		case 5: // byte
		{
			// The cast keeps only the low 8 bits, so a stored 200 reads as -56.
			byte value = (byte)resultSet.getShort(columnIndex);
			result = resultSet.wasNull() ? null : ByteValue.of(value);
			break;
		}
		case 6: // short
		{
			short value = resultSet.getShort(columnIndex);
			result = resultSet.wasNull() ? null : Int16Value.of(value);
			break;
		}
		case 7: // int
		{
			int value = resultSet.getInt(columnIndex);
			result = resultSet.wasNull() ? null : Int32Value.of(value);
			break;
		}
		case 8: // long
		{
			long value = resultSet.getLong(columnIndex);
			result = resultSet.wasNull() ? null : Int64Value.fromLong(value);
			break;
		}
		case 9: // integer
		{
			BigDecimal value = resultSet.getBigDecimal(columnIndex);
			// toBigInteger drops any fraction, so 12.7 becomes 12.
			result = value == null ? null : IntegerValue.of(value.toBigInteger());
			break;
		}
		case 10: // decimal
		{
			BigDecimal value = resultSet.getBigDecimal(columnIndex);
			result = value == null ? null : DecimalValue.d0(value);
			break;
		}
		case 11: // float
		{
			float value = resultSet.getFloat(columnIndex);
			result = resultSet.wasNull() ? null : FloatValue.valueOf(value);
			break;
		}
		case 12: // double
		{
			double value = resultSet.getDouble(columnIndex);
			result = resultSet.wasNull() ? null : DoubleValue.of(value);
			break;
		}
		case 13:
		{
			int value = resultSet.getInt(columnIndex);
			result = resultSet.wasNull() ? null : IntegerBackedValue.of(value);
			break;
		}
		case 14:
		{
			int value = resultSet.getInt(columnIndex);
			result = resultSet.wasNull() ? null : IntegerBackedValue2.of(value);
			break;
		}
		case 18: // date
		{
			// Dialects reporting isSupportsCase use the driver's typed getter and return early;
			// the others parse the column text.
			if (dialect.isSupportsCase()) {
				return getLocalDate(resultSet, columnIndex);
			}
			String value = resultSet.getString(columnIndex);
			result = value == null ? null : LocalDateValue.parse(value);
			break;
		}
		case 19: // time
		{
			if (dialect.isSupportsCase()) {
				return getLocalTime(resultSet, columnIndex);
			}
			String value = resultSet.getString(columnIndex);
			if (value != null)
				if( (dialect.isSupportsBooleanBit() || dialect.isSupportsOffsetFetch()) && value.startsWith(" ") ) {
					value = value.trim();
				}
			result = value == null ? null : TimeValue.parse(value);
			break;
		}
		case 20: // local date-time
		{
			if (dialect.isSupportsCase()) {
				// Under isSupportsCase, dialects with a dual table or limit support read an
				// OffsetDateTime converted to UTC local time; the rest read a LocalDateTime.
				return ( dialect.isUsesDualTable() ||
						dialect.isSupportsLimit() ) ? getOffsetDateTimeAsLocal(resultSet, columnIndex) :
							getLocalDateTime(resultSet, columnIndex);
			}

			if (dialect.isUsesDummyTable()) {
				Timestamp timestamp = resultSet.getTimestamp(columnIndex);
				result = timestamp == null ? null : TimestampConverter.toDateTime(timestamp);
				break;
			}
			String value = resultSet.getString(columnIndex);
			if (value == null) { result = null; break; }
			String buffer2;
			// Without offset-fetch or top support every space becomes "T", so "yyyy-MM-dd
			// HH:mm:ss" parses as "yyyy-MM-ddTHH:mm:ss".
			if (!dialect.isSupportsOffsetFetch() && !dialect.isSupportsTop()) {
				buffer2 = value.replace(' ', 'T');
				result = LocalDateTimeValue.parse(buffer2);
			} else {
				if (dialect.isSupportsTop()) {
					// The first "T" becomes a space and the last remaining "T" is dropped, giving
					// the space-separated form that the next steps normalise.
					buffer2 = StringFunctions.replaceFirst(value, "T", " ");
					buffer2 = StringFunctions.replaceLast(buffer2, "T", "");
				} else
					buffer2 = value;
				// The first space becomes the separator and the next space is removed, so
				// "yyyy-MM-dd HH:mm:ss +02:00" turns into "yyyy-MM-ddTHH:mm:ss+02:00".
				buffer2 = StringFunctions.replaceFirst(buffer2, " ", "T");
				buffer2 = StringFunctions.replaceFirst(buffer2, " ", "");

				// An offset is a trailing "Z" or a sign at index 19 or later. The first 19
				// characters, "yyyy-MM-ddTHH:mm:ss", hold the date's own hyphens, which are
				// skipped this way. Values with an offset are shifted to UTC and then made local.
				if(buffer2.endsWith("Z") ||
						buffer2.indexOf('+', 19) != -1 ||
						buffer2.indexOf('-', 19) != -1) {
					result = DateTimeOffsetLiteral.parse(buffer2).toUtc().toLocalDateTime();
				}
				else {
					result = LocalDateTimeValue.parse(buffer2);
				}
			}
			// A parse that yields null raises a storage exception showing the normalised text, so
			// null comes back here only for a NULL column.
			if (result == null) throw database.newStorageException(null, "Cannot parse LocalDateTime value: " + buffer2);
			break;
		}
		case 21: // global date-time
		{
			if (dialect.isSupportsCase()) {
				return getOffsetDateTime(resultSet, columnIndex);
			}
			if (dialect.isUsesDummyTable()) {
				Timestamp timestamp = resultSet.getTimestamp(columnIndex);
				result = timestamp == null ? null : TimestampConverter.toTime(timestamp);
				break;
			}
			String value = resultSet.getString(columnIndex);
			if (value == null) { result = null; break; }
			String buffer2;
			if (!dialect.isSupportsOffsetFetch() && !dialect.isSupportsTop()) {
				// Only the first space is replaced, and text without an offset is taken as UTC
				// through withOffset(0).
				buffer2 = StringFunctions.replaceFirst(value, " ", "T");
				result = LocalDateTimeValue.parse(buffer2).withOffset(0);
			} else {
				if (dialect.isSupportsTop()) {
					buffer2 = StringFunctions.replaceFirst(value, "T", " ");
					buffer2 = StringFunctions.replaceLast(buffer2, "T", "");
				} else buffer2 = value;
				buffer2 = StringFunctions.replaceFirst(buffer2, " ", "T");
				buffer2 = StringFunctions.replaceFirst(buffer2, " ", "");
				// Same offset detection as the local date-time case, but an explicit offset is
				// kept rather than converted.
				if(buffer2.endsWith("Z") ||
						buffer2.indexOf('+', 19) != -1 ||
						buffer2.indexOf('-', 19) != -1) {
					result = DateTimeOffsetLiteral.parse(buffer2);
				}
				else {
					result = LocalDateTimeValue.parse(buffer2).withOffset(0);
				}
			}
			if (result == null) throw database.newStorageException(null, "Cannot parse GlobalDateTime value: " + buffer2);
			break;
		}
		case 22: // duration stored as decimal
		{
			// The decimal read is recursive, so SQL NULL stays null instead of becoming a zero
			// duration.
			AbstractValue value = getValue(columnIndex, columnName, PrimitiveTypes.DECIMAL);
			return value != null ? DayTimeDuration.fromDecimal(DecimalValue.g0(value)) : null;
		}
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		{
			Geography geography = null;
			AbstractValue value = getValue(columnIndex, columnName, PrimitiveTypes.STRING);
			if (value != null) {
				String value2 = value.toString();
				// The mapping's fraction digits supply the SRID. With Integer.MAX_VALUE the parse
				// flag is true and the parsed SRID is kept; any other value overwrites the parsed
				// SRID.
				int srid = this.getTypeMapping().getFractionDigits();
				geography = Geography.fromWellKnownText(value2, srid == Integer.MAX_VALUE);
				if (geography != null && srid != Integer.MAX_VALUE)
					geography.setSrid(srid);
			}
			return geography;
		}
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		{
			Geometry geometry = null;
			AbstractValue value = getValue(columnIndex, columnName, PrimitiveTypes.STRING);
			if (value != null) {
				String value2 = value.toString();
				int srid = this.getTypeMapping().getFractionDigits();
				// Same SRID handling as the geography group, parsed with Geometry.parse.
				geometry = Geometry.parse(value2, srid == Integer.MAX_VALUE);
				if (geometry != null && srid != Integer.MAX_VALUE)
					geometry.setSrid(srid);
			}

			return geometry;
		}
		case 43: // complex value stored as JSON
		{
			ComplexValue complex = null;
			AbstractValue value = getValue(columnIndex, columnName, PrimitiveTypes.STRING);
			if (value != null) {
				// The JSON text is read as the complex type given by dataType, against the
				// database metadata. Flag 8388608 is set on the parser context only when caching
				// is enabled.
				JsonValue json = JsonValue.parse(value.toString());
				ComplexType2 complexType = ComplexTypeCaster.cast(dataType);
				ParserContext pc = new ParserContext(this.getDatabase().getMetadata());
				if (db.isCachingEnabled()) pc.setFlag(8388608, true);
				complex = JsonValueConverter.readComplexValue(json, complexType, pc);
			}
			return complex;
		}
		case 45: // enum
		{
			EnumType2 enumType = EnumTypeCaster.cast(dataType);
			// The raw value is read with the enum's underlying type, and the member is looked up
			// by its string form.
			AbstractValue value = getValue(columnIndex, columnName, enumType.getUnderlyingType());
			return value != null ? enumType.getMember(value.toString()) : null;
		}
		case 49: // collection stored as JSON
		{
			// EMPTY is replaced on both paths. SQL NULL yields a new empty collection with
			// dataType as item type, never null.
			ValueCollection items = ValueCollection.EMPTY;
			AbstractValue value = getValue(columnIndex, columnName, PrimitiveTypes.STRING);
			if (value != null) {
				JsonValue json = JsonValue.parse(value.toString());
				ParserContext pc = new ParserContext(this.getDatabase().getMetadata());
				items = JsonValueConverter.readComplexCollection(json, dataType, pc);
			} else
				items = new ValueCollection(0).setItemType(dataType);
			return items;
		}
		case 50: // collection stored as JSON
		{
			// As in the previous case, NULL yields a fresh empty collection tagged with dataType.
			// The caching flag is set as it is for complex values.
			ExpressionCollection items = ExpressionCollection.EMPTY;
			AbstractValue value = getValue(columnIndex, columnName, PrimitiveTypes.STRING);
			if (value != null) {
				JsonValue json = JsonValue.parse(value.toString());
				ParserContext pc = new ParserContext(this.getDatabase().getMetadata());
				if (db.isCachingEnabled()) pc.setFlag(8388608, true);
				items = JsonValueConverter.readPrimitiveCollection(json, dataType, pc);
			}
			else
				items = new ExpressionCollection(0).setAnnotations(dataType);
			return items;
		}
		case 52:
		case 53: // stream content stored as binary
		{
			// Always returns a new StreamInfo; its content is null when the column is NULL.
			return createBinaryValue(BinaryValue.bytesOrNull(getValue(columnIndex, columnName, PrimitiveTypes.BINARY)));
		}
		default:
			// If rejectDataType returns, the value read is null.
			reader.rejectDataType(dataType);
			result = null;
			break;
		}

	}
	catch (SQLException sqle)
	{
		throw database.newStorageException(new RuntimeSQLException(sqle), "SQLResultSetWrapper.getValue");
	}

	// Needs both flags, and runs only for cases that break out of the switch.
	if (this.isTracing() && this.isVerboseTracing())
	{
		String n = dialect.failUnsupported(columnName);
		db.logIndented(result == null ? CharBufferBase.concat2(n, " = null") : CharBufferBase.concat3(n, " = ", ErrorMessages.describe(result)));
	}
	return result;
}

public final boolean isClosed()
{
	return this.closed;
}

/**
 * rowCount grows only when the cursor reached a row, and verbose tracing logs "result row" for
 * each such row.
 */
public boolean next()
{
	SQLDatabaseProvider db = this.getDatabase();
	boolean ret = false;

	try
	{
		ret = resultSet.next();
	}
	catch (SQLException sqle)
	{
		throw db.newStorageException(new RuntimeSQLException(sqle), "SQLResultSetWrapper.next");
	}

	if (ret)
	{
		this.setRowCount(this.getRowCount() + 1);

		if (this.isTracing() && this.isVerboseTracing())
		{
			db.logStatement("result row");
		}
	}

	return ret;
}

public final void setClosed(boolean closed)
{
	this.closed = closed;
}

public final void setReader(SQLConnectionWrapper reader) {
	this.reader = reader;
}

public final void setDatabase(SQLDatabaseProvider database)
{
	this.database = database;
}

public final void setRowCount(int rowCount)
{
	this.rowCount = rowCount;
}

public final void setSchema(SqlDialect schema)
{
	this.schema = schema;
}

public final void setStartTime(long startTime)
{
	this.startTime = startTime;
}

public final void setTracing(boolean tracing)
{
	this.tracing = tracing;
}

public final void setVerboseTracing(boolean verboseTracing)
{
	this.verboseTracing = verboseTracing;
}

} // ResultSetWrapper
