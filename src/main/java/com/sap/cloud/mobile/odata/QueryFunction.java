/*
 * Describes an OData query function by its code, its name and its allowed argument range, and
 * keeps a fixed registry of 31 such functions. Static initialization fills a code-indexed list and
 * a name map together through registerAll, so the static fields must keep their order: codeTable
 * before nameTable, and nameTable before checkedCodeTable. forCode checks the code against
 * MIN_CODE..MAX_CODE before indexing the list, and forName looks the name up in the map; both
 * throw on an unknown key rather than returning null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BaseLog;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * This class defines the functions that can be used in OData queries.
 */
public class QueryFunction extends Object
{
    private int          code       = 0;         /* the integer function code */
    private String       name       = "";        /* the function name */
    private int          minArgs    = 0;         /* the minimum number of arguments */
    private int          maxArgs    = 0;         /* the maximum number of arguments */


    /**
     * The parameter order differs from register, where maxArgs comes last, so keep the two in step
     * when editing either.
     */
    static private QueryFunction create(int maxArgs, int code, int minArgs, String name) {
        QueryFunction result = new QueryFunction();
        result.setMaxArgs(maxArgs);
        result.setCode(code);
        result.setMinArgs(minArgs);
        result.setName(name);
        return result;
    }

    /**
     * Returns the function with the specified integer code. Throws {@link UndefinedException} for an unknown code.
     *
     * @param code the integer value
     * @return     the {@link QueryFunction} for the code
     */
    public static QueryFunction forCode(int code) {
        // The range test keeps out-of-range codes from reaching the list index; forCode(32) gives
        // null here and then throws "Unknown query function code: 32", while forCode(6) returns
        // substring with 2 to 3 arguments.
        QueryFunction result = (code >= QueryFunction.MIN_CODE && code <= QueryFunction.MAX_CODE)
                               ? checkedCodeTable.get(code) : null;
        final String msg = "Unknown query function code: ";
        if (result == null) {
            throw UndefinedException.of(CharBuffer.concat(msg, IntegerFormat.toDecimalString(code)));
        }
        return result;
    }


    /**
     * Returns the function with the specified name. Throws {@link DataQueryException} for an unknown name.
     *
     * @param name the query function name
     * @return     the {@link QueryFunction} for the name
     */
    public static QueryFunction forName(String name) {
        // Looks up a registered name such as "geo.distance"; a null result throws
        // DataQueryException, not the UndefinedException that forCode throws.
        QueryFunction result = QueryFunction.nameTable.get(name);
        if (result == null) {
            throw DataQueryException.withMessage(CharBuffer.concat("Unknown query function name: ", name));
        }
        return result;
    }


    /** The table of query function codes supporting {@link #forCode}. */
    private static QueryFunctionList codeTable = new QueryFunctionList(32);

    /**
     * Initializing this field fills codeTable as a side effect, so codeTable must be declared and
     * created above it, since static initializers run in textual order.
     */
    public static final NamedObjectMap nameTable = QueryFunction.registerAll(QueryFunction.codeTable);

    /**
     * Needs nameTable to exist already; checkTables returns the list it was given, so
     * checkedCodeTable and codeTable are the same object.
     */
    private static QueryFunctionList checkedCodeTable = QueryFunction.checkTables(QueryFunction.codeTable, QueryFunction.nameTable);

    /**
     * Logs the name map through BaseLog.logObject and makes no other check on either table.
     */
    private static QueryFunctionList checkTables(QueryFunctionList codeTable, NamedObjectMap nameTable) {
        BaseLog.logObject(nameTable);
        return codeTable;
    }


    /**
     * First pads the list with 32 nulls, for indices 0 through MAX_CODE, because register stores
     * by index with set and each code needs an existing slot; index 0 stays null. MAX_CODE is a
     * constant variable, so its value 31 is available here even though it is declared further
     * down.
     */
    private static NamedObjectMap registerAll(QueryFunctionList codeTable) {
        for (int i = 0; i <= QueryFunction.MAX_CODE; i++)
            codeTable.getStore().add(null);
        NamedObjectMap nameTable = new NamedObjectMap();
        // Each call passes code, name, minimum and maximum arguments; substring accepts 2 or 3,
        // cast and isof accept 1 or 2, and now, mindatetime and maxdatetime accept none.
        QueryFunction.register(codeTable, nameTable, QueryFunction.CONTAINS, "contains", 2, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.ENDS_WITH, "endswith", 2, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.STARTS_WITH, "startswith", 2, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.LENGTH, "length", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.INDEX_OF, "indexof", 2, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.SUBSTRING, "substring", 2, 3);
        QueryFunction.register(codeTable, nameTable, QueryFunction.TO_LOWER, "tolower", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.TO_UPPER, "toupper", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.TRIM, "trim", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.CONCAT, "concat", 2, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.YEAR, "year", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.MONTH, "month", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.DAY, "day", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.HOUR, "hour", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.MINUTE, "minute", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.SECOND, "second", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.FRACTIONAL_SECONDS, "fractionalseconds", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.DATE, "date", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.TIME, "time", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.TOTAL_OFFSET_MINUTES, "totaloffsetminutes", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.NOW, "now", 0, 0);
        QueryFunction.register(codeTable, nameTable, QueryFunction.MINDATETIME, "mindatetime", 0, 0);
        QueryFunction.register(codeTable, nameTable, QueryFunction.MAXDATETIME, "maxdatetime", 0, 0);
        QueryFunction.register(codeTable, nameTable, QueryFunction.ROUND, "round", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.FLOOR, "floor", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.CEILING, "ceiling", 1, 1);
        QueryFunction.register(codeTable, nameTable, QueryFunction.CAST, "cast", 1, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.ISOF, "isof", 1, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.GEO_DISTANCE, "geo.distance", 2, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.GEO_INTERSECTS, "geo.intersects", 2, 2);
        QueryFunction.register(codeTable, nameTable, QueryFunction.GEO_LENGTH, "geo.length", 1, 1);
        return nameTable;
    }


    /**
     * Stores one new instance in both tables, keyed by name in the map and by code in the list, so
     * forName and forCode return the same object for a given function.
     */
    static private void register(QueryFunctionList codeTable, NamedObjectMap nameTable,
                                 int code, String name, int minArgs, int maxArgs) {
        QueryFunction function = QueryFunction.create(maxArgs, code, minArgs, name);
        nameTable.put(function.getName(), function);
        codeTable.set(code, function);
    }


    /**
     * Returns the integer code value.
     *
     * @return  the integer value
     */
    public final int getCode() {
        return this.code;
    }


    /**
     * Returns the maximum number of arguments allowed by this function.
     *
     * @return  the integer limit
     */
    public final int getMaxArgs() {
        return this.maxArgs;
    }


    /**
     * Returns the minimum number of arguments allowed by this function.
     *
     * @return  the integer limit
     */
    public final int getMinArgs() {
        return this.minArgs;
    }


    /**
     * Returns the function name.
     *
     * @return  the name
     */
    public final String getName() {
        return this.name;
    }


    public final void setCode(int code) {
        this.code = code;
    }


    public final void setMaxArgs(int maxArgs) {
        this.maxArgs = maxArgs;
    }


    public final void setMinArgs(int minArgs) {
        this.minArgs = minArgs;
    }


    public final void setName(String name) {
        this.name = name;
    }


    /**
     * Returns a description of this function.
     *
     * @return  a description of this function
     */
    public String toString() {
        // For example, the function named trim prints as: function 'trim'.
        return CharBuffer.concat("function '", this.getName(), "'");
    }


    /** Miscellaneous minimums and maximums. */
    public static final int MIN_CODE = 1;
    /**
     * registerAll sizes the list from this value and forCode rejects any code above it, so a new
     * function code beyond 31 needs this raised together with the registration.
     */
    public static final int MAX_CODE = 31;

    /** Query functions. */
    public static final int CONTAINS    = 1;
    public static final int ENDS_WITH   = 2;
    public static final int STARTS_WITH = 3;
    public static final int LENGTH      = 4;
    public static final int INDEX_OF    = 5;
    public static final int SUBSTRING   = 6;
    public static final int TO_LOWER    = 7;
    public static final int TO_UPPER    = 8;
    public static final int TRIM        = 9;
    public static final int CONCAT      = 10;

    /**
     * Codes 11 to 20 are the date and time functions, each registered with exactly one argument.
     */
    public static final int YEAR                = 11;
    public static final int MONTH               = 12;
    public static final int DAY                 = 13;
    public static final int HOUR                = 14;
    public static final int MINUTE              = 15;
    public static final int SECOND              = 16;
    public static final int FRACTIONAL_SECONDS  = 17;
    public static final int DATE                = 18;
    public static final int TIME                = 19;
    public static final int TOTAL_OFFSET_MINUTES = 20;

    /**
     * These three are registered with zero arguments.
     */
    public static final int NOW                = 21;
    public static final int MINDATETIME        = 22;
    public static final int MAXDATETIME        = 23;

    /**
     * Rounding functions, each taking exactly one argument.
     */
    public static final int ROUND        = 24;
    public static final int FLOOR        = 25;
    public static final int CEILING      = 26;

    /**
     * Both take one or two arguments.
     */
    public static final int CAST         = 27;
    public static final int ISOF         = 28;

    /**
     * Geo functions are registered under dotted names such as geo.length.
     */
    public static final int GEO_DISTANCE      = 29;
    public static final int GEO_INTERSECTS    = 30;
    public static final int GEO_LENGTH        = 31;
}
