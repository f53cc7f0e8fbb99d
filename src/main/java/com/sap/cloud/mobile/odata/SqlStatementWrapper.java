/*
 * Wraps a JDBC PreparedStatement so that values can be bound by ordinal and the statement run as
 * an update, insert, delete or query, with tracing through the owning database provider. Callers
 * set the connection context, database provider and dialect before use, because binding and
 * execution read them through the getters. setValueWithFlags rewrites composite values into
 * primitive ones by calling itself again: GUIDs, durations, enums, JSON-encoded complex values and
 * collections, stream links and spatial values. It then binds each primitive in the way the
 * dialect needs. When the connection's batch is this statement, executeCount only queues rows, and
 * a later call made outside batch mode sends them with executeBatch.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;

class SqlStatementWrapper {

    /**
     * Connection wrapper that owns the batch pointer, the count cache and the raw JDBC connection
     * used to create CLOBs and BLOBs.
     */
    private SQLConnectionWrapper context;
    private SqlDialect schema;
    private SQLDatabaseProvider database;
    /**
     * Included in error and log messages, so it starts empty rather than null.
     */
    private String sqlText = "";
    /**
     * Set to true once a row has been queued with addBatch, and cleared when the queue is
     * executed; the row-count logging reads it to skip queued rows.
     */
    private boolean batching = false;
    private boolean returnsKeys = false;
    public PreparedStatement statement;
    private final static Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    private static ByteValue trueValue = ByteValue.of((byte) 1);
    private static ByteValue falseValue = ByteValue.of((byte) 0);
    private static StringValue2 yValue = StringValue2.of("Y");
    private static StringValue2 nValue = StringValue2.of("N");

    /**
     * Only the first warning in the statement's chain is examined. In auto-update or batch mode it
     * is just logged. Otherwise SQLState 02000 (no data) and 01504 are ignored, and any other
     * warning is treated as a failure.
     */
    public void checkWarnings() {
        try {
            SQLException warning = statement.getWarnings();
            if (warning != null) {
                if (database.isAutoUpdate() || database.isBatchEnabled()) {
                    database.logRaw(this.getSqlText() + ": " + warning.toString());
                } else {
                    String sqlState = warning.getSQLState();
                    if ("02000".equals(sqlState)) { // no data
                        return;
                    } else if ("01504".equals(sqlState)) {
                        return;
                    } else {
                        // A SQLWarning is an SQLException, so throwing it here lands in the catch
                        // below and leaves as a storage exception.
                        throw warning;
                    }
                }
            }
        } catch (SQLException e) {
            throw getDatabase().newStorageException(new RuntimeSQLException(e), "Unexpected warning");
        }
    }

    /**
     * The connection's current batch statement is left open, because rows queued on it still have
     * to be executed.
     */
    public void close() {
        if (ObjectValues.isSameReference(getContext().getBatch(), this))
            return;
        try {
            if (statement != null) {
                statement.close();
                // Clearing the reference makes a second close do nothing.
                statement = null;
            }
        } catch (SQLException err) {
            throw database.newStorageException(new RuntimeSQLException(err), "SQLStatementWrapper.close");
        }
    }

    /**
     * Returns 1 for a queued batch row, 1 after a flushed batch, and otherwise the driver's update
     * count. Example: three rows are queued, so three calls return 1 each. The next call made
     * outside batch mode runs executeBatch, traces counts such as [1, 1, 1], appends them to the
     * context's cache and returns 1.
     */
    public int executeCount() {
        SQLConnectionWrapper context = getContext();
        if (ObjectValues.isSameReference(context.getBatch(), this)) {
            try {
                setBatching(true);
                statement.addBatch();
                // The row is only queued, so 1 stands for one pending row and is not a database
                // count.
                return 1;
            } catch (SQLException error) {
                throw database.wrapException(context, new RuntimeSQLException(error), "addBatch: " + sqlText);
            }
        } else {
            int count;
            try {
                if (isBatching()) {
                    setBatching(false);
                    int[] counts = statement.executeBatch();
                    // The per-row counts are not summed into the result; they are reported only
                    // through tracing and the context's cache.
                    count = 1;
                    if (database.isTracing()) {
                        IntegerCollection sum = new IntegerCollection();
                        for (int value : counts) {
                            sum.add(value);
                        }
                        database.logStatement("batch result counts: " + sum);
                    }
                    // Callers that need the actual per-row counts read them from this cache, which
                    // is filled only when the context provides one.
                    IntegerCollection cache = context.getCache();
                    if (cache != null) {
                        for (int value : counts) {
                            cache.add(value);
                        }
                    }
                } else {
                    count = statement.executeUpdate();
                }
            } catch (SQLException error) {
                throw database.wrapException(context, new RuntimeSQLException(error), "execute: " + sqlText);
            }
            // Warning checks are skipped entirely for dialects that use sysdummy.
            if (!getSchema().isUsesSysdummy())
                checkWarnings();
            return count;
        }
    }

    /**
     * Returns the count from executeCount. A queued row leaves batching true, so nothing is logged
     * for it. Otherwise the trace reads, for example, "--- 1 row deleted" or "--- 3 rows deleted".
     */
    public int deleteRows() {
        SQLDatabaseProvider database = getDatabase();
        int count = executeCount();
        if (database.isTracing() && !isBatching()) {
            database.logStatement(StringOperator.concat4(StringOperator.concat2("--- ", IntegerFormat.toDecimalString(count)),
                    " row", (count == 1) ? "" : "s", " deleted"));
        }
        return count;
    }

    /**
     * Same flow as deleteRows, but the count is logged and then discarded.
     */
    public void insertRows() {
        SQLDatabaseProvider database = getDatabase();
        int count = executeCount();
        if (database.isTracing() && !isBatching()) {
            database.logStatement(StringOperator.concat4(StringOperator.concat2("--- ", IntegerFormat.toDecimalString(count)),
                    " row", (count == 1) ? "" : "s", " inserted"));
        }
    }

    /**
     * Runs the insert first, then wraps the driver's generated-keys result set in a cursor whose
     * start time is taken after the insert.
     */
    public ResultSetWrapper insertAndGetKeys() {
        insertRows();
        SQLDatabaseProvider database = getDatabase();
        SQLConnectionWrapper context = getContext();
        ResultSetWrapper cursor = createResult(database.getDialect(), ElapsedTimer.elapsedMillis(), context,
                database.isTracing(), database.isPrepared(), database);
        try {
            cursor.resultSet = statement.getGeneratedKeys();
            checkWarnings();
        } catch (SQLException error) {
            throw database.wrapException(context, new RuntimeSQLException(error), "getGeneratedKeys");
        }
        return cursor;
    }

    /**
     * The cursor's start time is taken before the query runs. Warnings are checked on the
     * statement and then on the cursor.
     */
    public ResultSetWrapper executeQuery() {
        SQLDatabaseProvider database = getDatabase();
        SQLConnectionWrapper context = getContext();
        ResultSetWrapper cursor = createResult(database.getDialect(), ElapsedTimer.elapsedMillis(), context,
                database.isTracing(), database.isPrepared(), database);
        try {
            cursor.resultSet = statement.executeQuery();
            checkWarnings();
        } catch (SQLException error) {
            throw database.wrapException(context, new RuntimeSQLException(error), "executeQuery: " + sqlText);
        }
        cursor.checkWarnings();
        return cursor;
    }

    public int updateRows() {
        SQLDatabaseProvider database = getDatabase();
        int count = executeCount();
        if (database.isTracing() && !isBatching()) {
            database.logStatement(StringOperator.concat4(StringOperator.concat2("--- ", IntegerFormat.toDecimalString(count)),
                    " row", (count == 1) ? "" : "s", " updated"));
        }
        return count;
    }

    /**
     * Both callers pass the provider's isPrepared flag as verboseTracing, which is the same flag
     * that gates per-parameter logging in setValueWithFlags.
     */
    private static ResultSetWrapper createResult(SqlDialect schema, long startTime, SQLConnectionWrapper context,
            boolean tracing, boolean verboseTracing, SQLDatabaseProvider database) {
        ResultSetWrapper wrapper = new ResultSetWrapper();
        wrapper.setSchema(schema);
        wrapper.setStartTime(startTime);
        wrapper.setReader(context);
        wrapper.setTracing(tracing);
        wrapper.setVerboseTracing(verboseTracing);
        wrapper.setDatabase(database);
        return wrapper;
    }

    /**
     * Keeps the text up to and including the first '.', plus at most count characters after it.
     * Example: "12:30:45.123456789" with count 6 becomes "12:30:45.123456". Text without a dot is
     * returned unchanged.
     */
    private String qualifyTypeName(int count, String value) {
        int index = StringFunction.indexOfChar(value, '.');
        return (index == -1) ? value : StringOperator.concat2(StringFunction.sliceRange(value, 0, index + 1),
                StringFunction.sliceRange(value, index + 1, index + 1 + count));
    }

    /**
     * These helpers return the java.time form used with setObject, paired by parameter type:
     * dateObject takes the offset literal and dateTimeObject takes the local date.
     */
    private Object plainObject(LocalDateTimeValue dateTime) {
        return dateTime.toLocalDateTime();
    }

    private Object timeObject(TimeValue time) {
        return time.toLocalTime();
    }

    private Object dateObject(DateTimeOffsetLiteral dateTime) {
        return dateTime.toOffsetDateTime();
    }

    private Object dateTimeObject(LocalDateValue date) {
        return date.toLocalDate();
    }

    public final SQLConnectionWrapper getContext() {
        return (SQLConnectionWrapper) ValueRequire.requireValue(this, "cw", context);
    }

    public final SQLDatabaseProvider getDatabase() {
        return (SQLDatabaseProvider) ValueRequire.requireValue(this, "db", database);
    }

    public final SqlDialect getSchema() {
        return (SqlDialect) ValueRequire.requireValue(this, "schema", schema);
    }

    public final String getSqlText() {
        return sqlText;
    }

    public final boolean isBatching() {
        return batching;
    }
    
    public void clearState() {
    }

    public final void setBatching(boolean batching) {
        this.batching = batching;
    }

    public final void setReturnsKeys(boolean returnsKeys) {
        this.returnsKeys = returnsKeys;
    }

    public final void setContext(SQLConnectionWrapper context) {
        this.context = context;
    }

    public final void setDatabase(SQLDatabaseProvider database) {
        this.database = database;
    }

    public final void setSchema(SqlDialect schema) {
        this.schema = schema;
    }

    public final void setSqlText(String sqlText) {
        this.sqlText = sqlText;
    }

    /**
     * Binds with no option bits set, so the large-object, spatial-flag and date-only paths stay
     * off.
     */
    public void setValue(int ordinal, String name, DataType type, AbstractValue value) {
        setValueWithFlags(ordinal, name, type, value, 0);
    }

    /**
     * Option bits: 0x01 is passed to the spatial text formatters; 0x02 binds type code 20 as a
     * local date; 0x08 on sysdummy dialects binds strings and binaries as CLOB and BLOB. The first
     * switch turns composite values into primitive ones and returns; codes it doesn't handle fall
     * through to the primitive binding below.
     */
    public void setValueWithFlags(int ordinal, String name, DataType type, AbstractValue value, int options) {
        SqlDialect schema = getSchema();
        int typeCode = type.getTypeCode();
        SQLDatabaseProvider database = getDatabase();
        switch (typeCode) {
        case 17:
            // With bit-type support the GUID goes in as its raw bytes; otherwise it goes in as its
            // string form.
            if (schema.isSupportsBitType()) {
                setValue(ordinal, name, PrimitiveTypes.BINARY, (value == null) ? null
                        : BinaryValue.of(GuidValueCast.asGuidValue(value).getBytes()));
            } else {
                setValue(ordinal, name, PrimitiveTypes.STRING, (value == null) ? null : StringValue2.of(value.toString()));
            }
            return;

        case 20:
            // Without bit 2, type code 20 keeps its full date-time binding further down.
            if ((options & 2) != 0) {
                setValue(ordinal, name, PrimitiveTypes.LOCAL_DATE,
                        (value == null) ? null : LocalDateTimeCast.asLocalDateTime(value).toDate());
                return;
            }
            break;

        case 22: {
            // The duration's numeric value is bound as a decimal.
            setValue(ordinal, name, PrimitiveTypes.DECIMAL, (value == null) ? null
                    : DecimalValue.d0(DayTimeDurationCast.cast(value).getValue()));
            return;
        }

        case 43: {
            // The complex value is written as JSON text against the provider's metadata; a null
            // JSON result binds a null string.
            JsonValue data = JsonValueConverter.writeEntity(ComplexValueCast.asComplexValue(value), new ParserContext(getDatabase().getMetadata()));
            setValue(ordinal, name, PrimitiveTypes.STRING, (data == null) ? null
                    : StringValue2.of(((JsonValue) data).toString()));
            return;
        }

        case 45: {
            DataType enumType = EnumTypeCaster.cast(type);
            // An enum is bound as its item, using the enum type's base type as the column type.
            AbstractValue item = (value == null) ? null : EnumValueCaster.cast(value).getItem();
            setValue(ordinal, name, enumType.requireBaseType(), item);
            return;
        }

        case 49: {
            ExpressionCollection data = DataValueListCast.asDataValueList(value);
            // A collection that is not present binds null instead of an empty JSON array.
            if ((data).isPresent()) {
                StringValue2 json = StringValue2.of(JsonValueConverter.writePrimitiveCollection(data,
                        new ParserContext(getDatabase().getMetadata())).toString());
                setValue(ordinal, name, PrimitiveTypes.STRING, json);
            } else
                setValue(ordinal, name, PrimitiveTypes.STRING, null);
            return;
        }

        case 50: {
            ValueCollection data = ComplexValueListCast.asComplexValueList(value);
            if ((data).isPresent()) {
                StringValue2 json = StringValue2.of(JsonValueConverter.writeComplexCollection(data,
                        new ParserContext(getDatabase().getMetadata())).toString());
                setValue(ordinal, name, PrimitiveTypes.STRING, json);
            } else
                setValue(ordinal, name, PrimitiveTypes.STRING, null);
            return;
        }

        case 52:
        case 53: {
            BinaryValue content = (value == null) ? null : BinaryValue.ofNullable(StreamLinkCast.asStreamLink(value).getBytes());
            // The options are passed on here, unlike the other recursive calls, so bit 0x08 can
            // still send the stream's bytes as a BLOB.
            setValueWithFlags(ordinal, name, PrimitiveTypes.BINARY, content, options);
            return;
        }

        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 31: {
            // Anything that is not a Geography, including null, binds a null string; otherwise its
            // well-known text is bound, and bit 0x01 selects the formatter's flag.
            setValue(ordinal, name, PrimitiveTypes.STRING, (!(value instanceof Geography)) ? null
                    : StringValue2.of(((Geography) value).toWellKnownText((options & 0x01) != 0)));
            return;
        }

        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 37:
        case 38:
        case 39: {
            // The same as the geography case, but for Geometry values through formatText.
            setValue(ordinal, name, PrimitiveTypes.STRING, (!(value instanceof Geometry)) ? null
                    : StringValue2.of(((Geometry) value).formatText((options & 0x01) != 0)));
            return;
        }

        default:
            break;
        }

        // Each bound parameter is logged only when tracing and the prepared flag are both on.
        if (database.isTracing() && database.isPrepared()) {
            database.logVerbose(StringOperator.concat3(schema.quoteName(name), " = ", ObjectValues.format(value)));
        }

        try {
            if (value == null) {
                // A null still needs a JDBC type, so it is derived from the data type and then
                // adjusted for the dialect.
                int sqlType = schema.jdbcTypeOf(type);
                // Keeps the declared type of a null in line with the CLOB or BLOB binding used for
                // non-null large values.
                if ((options & 0x08) != 0 && schema.isUsesSysdummy())
                    switch (sqlType) {
                    case Types.VARCHAR:
                        sqlType = Types.CLOB;
                        break;

                    case Types.VARBINARY:
                        sqlType = Types.BLOB;
                        break;
                    }
                // Booleans declared as TINYINT match the dialects that store them as bytes.
                if (sqlType == Types.BOOLEAN && (schema.isSupportsOffsetFetch() || schema.isUsesDualTable()))
                    sqlType = Types.TINYINT;
                statement.setNull(ordinal, sqlType);
                return;
            }
            String text;
            switch (typeCode) {
            case 1:
                text = ((StringValue2) value).getValue();
                // Large strings on sysdummy dialects go through a driver-created CLOB, which is
                // written starting at position 1.
                if ((options & 0x08) != 0 && schema.isUsesSysdummy()) {
                    Clob clob = context.connection.createClob();
                    clob.setString(1, text);
                    statement.setClob(ordinal, clob);
                    return;
                }
                // Dual-table dialects get a single space instead of an empty string, so the bound
                // text is never empty.
                if (text.length() == 0 && schema.isUsesDualTable())
                    text = " ";
                statement.setString(ordinal, text);
                return;

            case 2: {
                byte[] blob = ((BinaryValue) value).getBytes();
                if ((options & 0x08) != 0 && schema.isUsesSysdummy()) {
                    Blob object = context.connection.createBlob();
                    object.setBytes(1, blob);
                    statement.setBlob(ordinal, object);
                    return;
                }
                statement.setBytes(ordinal, blob);
                return;
            }

            case 3:
                statement.setBoolean(ordinal, ((DataBoolean) value).getBooleanValue());
                return;

            case 4:
                text = String.valueOf(((CharValue) value).getValue());
                statement.setString(ordinal, text);
                return;

            case 5:
                // Bytes are widened to short, and signed bytes below are handled the same way.
                statement.setShort(ordinal, (short) ((ByteValue) value).getValue());
                return;

            case 6:
                statement.setShort(ordinal, ((ShortValue) value).getValue());
                return;

            case 7:
                statement.setInt(ordinal, ((IntValue) value).getValue());
                return;

            case 8:
                statement.setLong(ordinal, ((LongValue) value).getValue());
                return;

            case 9: {
                IntegerValue number = (IntegerValue) value;
                BigDecimal decimal = new BigDecimal(number.getValue());
                statement.setBigDecimal(ordinal, decimal);
                return;
            }

            case 10: {
                BigDecimal number = ((DecimalValue) value).getValue();
                statement.setBigDecimal(ordinal, number);
                return;
            }

            case 11:
                statement.setFloat(ordinal, ((FloatValue) value).getValue());
                return;

            case 12:
                statement.setDouble(ordinal, ((DoubleValue) value).getValue());
                return;

            case 13:
                statement.setShort(ordinal, (short) ((SByteValue) value).getValue());
                return;

            case 14:
                // The unsigned short is bound as an int, so values above 32767 keep their sign.
                statement.setInt(ordinal, ((UnsignedShortValue) value).getValue());
                return;

            case 18: {
                LocalDateValue date = (LocalDateValue) value;
                // Dialects with the case flag take a java.time object; the others take the value's
                // text form.
                if (schema.isSupportsCase())
                    statement.setObject(ordinal, dateTimeObject(date));
                else {
                    text = date.toString();
                    statement.setString(ordinal, text);
                }
                return;
            }

            case 19: {
                TimeValue time = (TimeValue) value;
                if (schema.isSupportsCase()) {
                    statement.setObject(ordinal, timeObject(time));
                } else {
                    text = time.toString();
                    // These dialects get the fraction cut to six digits, for example ".123456789"
                    // becomes ".123456".
                    if (schema.isSupportsBooleanBit()) {
                        text = this.qualifyTypeName(6, text);
                    }
                    statement.setString(ordinal, text);
                }
                return;
            }

            case 20: {
                LocalDateTimeValue dateTime = (LocalDateTimeValue) value;
                // Four bindings exist: an offset object at zero offset, or a plain local object,
                // on case-flag dialects; a JDBC Timestamp on dummy-table dialects; and text with
                // 'T' replaced by a space otherwise, at zero offset for offset-fetch dialects.
                if (schema.isSupportsCase()) {
                    if (schema.isUsesDualTable() || schema.isSupportsLimit())
                        statement.setObject(ordinal, dateObject(dateTime.withOffset(0)));
                    else
                        statement.setObject(ordinal, plainObject(dateTime));
                } else if (schema.isUsesDummyTable()) {
                    Timestamp stamp = TimestampConverter.dateTimeToTimestamp(dateTime);
                    statement.setTimestamp(ordinal, stamp);
                } else if (schema.isSupportsOffsetFetch()) {
                    text = dateTime.withOffset(0).toString().replace('T', ' ');
                    statement.setString(ordinal, text);
                } else {
                    text = dateTime.toString().replace('T', ' ');
                    statement.setString(ordinal, text);
                }
                return;
            }

            case 21: {
                DateTimeOffsetLiteral dateLiteral = (DateTimeOffsetLiteral) value;
                // Offset values follow the same dialect order. The last branch converts to UTC and
                // drops the offset, leaving local date-time text with a space in place of 'T'.
                if (schema.isSupportsCase())
                    statement.setObject(ordinal, dateObject(dateLiteral));
                else if (schema.isUsesDummyTable()) {
                    Timestamp stamp = TimestampConverter.timeToTimestamp(dateLiteral);
                    statement.setTimestamp(ordinal, stamp);
                } else if (schema.isSupportsOffsetFetch()) {
                    text = dateLiteral.toString().replace('T', ' ');
                    statement.setString(ordinal, text);
                } else {
                    text = dateLiteral.toUtc().toLocalDateTime().toString().replace('T', ' ');
                    statement.setString(ordinal, text);
                }
                return;
            }

            default:
                // Primitive type codes not listed above go to the connection's rejectDataType.
                context.rejectDataType(type);
            }
        } catch (SQLException error) {
            throw this.database.newStorageException(new RuntimeSQLException(error), "SQLStatementWrapper.setValue");
        }
    }
}
