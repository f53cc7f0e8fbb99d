package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Strings;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import java.sql.Types;

/**
 * SqlDialect adapts the SQL language and supporting data types to database
 * middleware. The API presents a standard set of settings that encapsulate
 * the essential behaviors of each middleware product.
 */
class SqlDialect {
  /**
   * Address of database provider implementation.
   */
  private SQLDatabaseProvider database;

  /**
   * Implementation property for supports boolean bit.
   */
  private boolean supportsBooleanBit = false;

  /**
   * Implementation property for uses dummy select.
   */
  private boolean usesDummySelect = false;

  /**
   * Implementation property for uses sysdummy.
   */
  private boolean usesSysdummy = false;

  /**
   * Implementation property for uses dummy table.
   */
  private boolean usesDummyTable = false;

  /**
   * Implementation property for uses dummy.
   */
  private boolean usesDummy = false;

  /**
   * Implementation property for uses dummy from.
   */
  private boolean usesDummyFrom = false;

  /**
   * Implementation property for uses dual table.
   */
  private boolean usesDualTable = false;

  /**
   * Implementation property for supports limit.
   */
  private boolean supportsLimit = false;

  /**
   * Implementation property for supports bit type.
   */
  private boolean supportsBitType = false;

  /**
   * Implementation property for supports offset fetch.
   */
  private boolean supportsOffsetFetch = false;

  /**
   * Implementation property for supports top.
   */
  private boolean supportsTop = false;

  /**
   * Implementation property for supports rownum.
   */
  private boolean supportsRownum = false;

  /**
   * Empty by default. No code in this class sets it.
   */
  private String catalogName = "";

  private String schemaName = "";

  /**
   * Implementation property for supports unicode.
   */
  private boolean supportsUnicode = false;

  /**
   * Implementation property for supports quoted Ids.
   */
  private boolean supportsQuotedIds = false;

  /**
   * Implementation property for supports alias.
   */
  private boolean supportsAlias = false;

  /**
   * Implementation property for supports search.
   */
  private boolean supportsSearch = false;

  /**
   * Implementation property for supports cast.
   */
  private boolean supportsCast = false;

  /**
   * Implementation property for supports case.
   */
  private boolean supportsCase = false;

  /**
   * Implementation property for identifier quote.
   */
  private String identifierQuote = "\"";

  /**
   * Implementation property for Sql builder.
   */
  private ArrayHolder sqlBuilder = new ArrayHolder();

  /**
   * Implementation property for open.
   */
  private boolean open = false;

  /**
   * Implementation property for last Sql.
   */
  private String lastSql = "";

  /** Parameter-marker properties, one per type. */
  private static Property2 intMarker = createMarker("?", PrimitiveTypes.INT);
  private static Property2 longMarker = createMarker("?", PrimitiveTypes.LONG);
  private static Property2 shortMarker = createMarker("?", PrimitiveTypes.SHORT);

  /**
   * Builds a property named "?" with the given type, used as a typed parameter marker.
   */
  private static Property2 createMarker(String name, DataType type) {
    Property2 result = new Property2();
    result.setName(name);
    result.setEdmType(type);
    return result;
  }

  /**
   * Initializes <code>SqlDialect</code> object.
   */
  SqlDialect(SQLDatabaseProvider database) {
    setDatabase(database);
    database.getDefaultQuery();
    throw null;
  }

  private final SQLDatabaseProvider getDatabase() {return (SQLDatabaseProvider)ValueRequire.requireValue(this, "database", database);}

  private final boolean isOpen() {
    // Reads the open flag under the instance lock.
    synchronized (this) {
      return this.open;
    }
  }

  private final void checkOpen() {
    if (!isOpen()) {
      getDatabase().getDefaultQuery();
      throw null;
    }
  }

  private final void setDatabase(SQLDatabaseProvider value) {
    this.database = value;
  }

  /**
   * Returns true if <b>AS</b> may introduce an alias in the SQL language.
   */
  public final boolean isSupportsAlias() {return this.supportsAlias;}

  /**
   * Fails unless the dialect is currently open.
   */
  final SqlDialect requireOpen() {
    checkOpen();
    return this;
  }

  /**
   * Returns true if <b>SEARCH</b> may build complex conditions about search
   * terms in the SQL language.
   */
  public final boolean isSupportsSearch() {return this.supportsSearch;}

  /**
   * Returns true if <b>CAST</b> may appear in the select list of the SQL
   * language.
   */
  public final boolean isSupportsCast() {return this.supportsCast;}

  /**
   * Returns true if the <b>CASE</b> may appear in expressions of the SQL
   * language.
   */
  public final boolean isSupportsCase() {return this.supportsCase;}

  /**
   * Returns true if Boolean values map to a small integer JDBC type rather
   * than to <b>BOOLEAN</b>.
   */
  public final boolean isSupportsBooleanBit() {return this.supportsBooleanBit;}

  /**
   * Returns true if <b>wrapSelect</b> appends FROM <b>sysibm.sysdummy1</b> to the result.
   */
  public final boolean isUsesDummySelect() {return this.usesDummySelect;}

  /**
   * Returns true if <b>wrapSelect</b> appends FROM <b>sysibm.sysdummy1</b> to the result.
   */
  public final boolean isUsesSysdummy() {return this.usesSysdummy;}

  /**
   * Returns the uses-dummy-table setting.
   */
  public final boolean isUsesDummyTable() {return this.usesDummyTable;}

  /**
   * Returns the uses-dummy setting.
   */
  public final boolean isUsesDummy() {return this.usesDummy;}

  /**
   * Returns true if <b>wrapSelect</b> appends FROM <b>dummy</b> to the result.
   */
  public final boolean isUsesDummyFrom() {return this.usesDummyFrom;}

  /**
   * Returns true if <b>wrapSelect</b> appends FROM <b>dual</b> to the result.
   */
  public final boolean isUsesDualTable() {return this.usesDualTable;}

  /**
   * Returns true if LIMIT [OFFSET n] may appear at the end of a SELECT command.
   * Otherwise the dialect may support another syntax for paging.
   */
  public final boolean isSupportsLimit() {return this.supportsLimit;}

  /**
   * Returns true if the bit type is recognized in DDL.
   */
  public final boolean isSupportsBitType() {return this.supportsBitType;}

  /**
   * Returns true if OFFSET and FETCH may appear at the end of a SELECT command.
   * Otherwise the dialect may support another syntax for paging.
   */
  public final boolean isSupportsOffsetFetch() {return this.supportsOffsetFetch;}

  /**
   * Returns true if <b>TOP(n)</b> may appear at the beginning of a SELECT
   * command to request a count limit on the result. Otherwise the dialect may
   * support another syntax for paging.
   */
  public final boolean isSupportsTop() {return this.supportsTop;}

  /**
   * Returns the JdbcType corresponding to an OData data type.
   */
  final int jdbcTypeOf(DataType type) {
    // Every case below assigns result, and anything unlisted throws, so this initial value is
    // never returned.
    int result = 0;
    switch (type.getTypeCode()) {
      case 1:
        result = Types.VARCHAR;
        break;

      case 2:
        result = Types.VARBINARY;
        break;

      case 3:
        // When supportsBooleanBit is set, Boolean values travel as TINYINT; otherwise they use the
        // JDBC BOOLEAN type.
        result = (isSupportsBooleanBit() ? Types.TINYINT : Types.BOOLEAN);
        break;

      case 4:
        result = Types.VARCHAR;
        break;

      case 5:
        result = Types.SMALLINT;
        break;

      case 6:
        result = Types.SMALLINT;
        break;

      case 7:
        result = Types.INTEGER;
        break;

      case 8:
        result = Types.BIGINT;
        break;

      case 9:
        result = Types.DECIMAL;
        break;

      case 10:
        result = Types.DECIMAL;
        break;

      case 11:
        result = Types.REAL;
        break;

      case 12:
        result = Types.DOUBLE;
        break;

      case 13:
        result = Types.SMALLINT;
        break;

      case 14:
        result = Types.INTEGER;
        break;

      case 18:
        result = Types.DATE;
        break;

      case 20:
        result = Types.TIMESTAMP;
        break;

      case 19:
        result = Types.TIME;
        break;

      case 22:
        result = Types.VARCHAR;
        break;

      case 23:
        result = Types.VARCHAR;
        break;

      case 21:
        result = Types.TIMESTAMP;
        break;

      default:
        // A type code with no JDBC mapping fails with a storage exception that names the type.
        throw getDatabase().newStorageException(null, "jdbcType: unexpected data type: " + type.getTypeName());
    }
    return result;
  }

  /**
   * Appends a FROM clause needed by the provider to complete a query with
   * constant columns.
   */
  final String wrapSelect(String sql) {
    String result;
    // The flags are checked in this order, so if several are set the first match wins. For
    // example, wrapSelect("1") with only usesDualTable set gives "select 1 from dual". With no
    // flag set it gives "select 1".
    if (isUsesDummySelect() || isUsesSysdummy()) result = Strings.concat("select ", sql, " from sysibm.sysdummy1");
    else if (isUsesDummyFrom()) result = Strings.concat("select ", sql, " from dummy");
    else if (isUsesDualTable()) result = Strings.concat("select ", sql, " from dual");
    else result = Strings.concat("select ", sql);
    return result;
  }

  final String failUnsupported(String sql) {
    getDatabase().getDefaultQuery();
    throw null;
  }
}
