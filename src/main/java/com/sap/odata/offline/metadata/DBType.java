/*
 * Enumerates database column types, each pairing a numeric id, a java.sql.Types code and the SQL
 * type name that toString returns. Several constants share a JDBC code or SQL name, so toString
 * cannot tell them apart, but getId is unique per constant (1 to 37).
 */
package com.sap.odata.offline.metadata;

import java.sql.Types;

public enum  DBType {
    SMALL_INT(1, Types.SMALLINT, "SMALLINT"),
    INTEGER(2, Types.INTEGER, "INTEGER"),
    NUMERIC(3, Types.NUMERIC, "NUMERIC"),
    FLOAT(4, Types.FLOAT, "FLOAT"),
    DOUBLE(5, Types.DOUBLE, "DOUBLE"),
    DATE(6, Types.DATE, "DATE"),

    CHAR(7, Types.CHAR, "CHAR"),
    FIXCHAR(8, Types.CHAR, "FIXCHAR"),
    VARCHAR(9, Types.VARCHAR, "VARCHAR"),
    LONG_VARCHAR(10, Types.LONGVARCHAR, "LONG VARCHAR"),

    BINARY(11, Types.BINARY, "BINARY"),
    LONG_BINARY(12, Types.LONGVARBINARY, "LONG BINARY"),

    TIMESTAMP(13, Types.TIMESTAMP, "TIMESTAMP"),
    TIME(14, Types.TIME, "TIME"),

    /**
     * Stored as long text, with the same JDBC code and SQL name as LONG_VARCHAR.
     */
    ST_GEOMETRY(15, Types.LONGVARCHAR, "LONG VARCHAR"),

    TINY_INT(16, java.sql.Types.TINYINT, "TINYINT"),
    BIGINT(17, java.sql.Types.BIGINT, "BIGINT"),

    /**
     * Unsigned types map to a wider JDBC type so their full range fits. Unsigned 32-bit values can
     * exceed INTEGER, so they use BIGINT, and unsigned 64-bit values can exceed BIGINT, so they
     * use DECIMAL.
     */
    UNSIGNED_INT(18, Types.BIGINT, "UNSIGNED INTEGER"),
    UNSIGNED_SMALL_INT(19, Types.INTEGER, "UNSIGNED SMALLINT"),
    UNSIGNED_BIGINT(20, Types.DECIMAL, "UNSIGNED BIGINT"),

    BIT(21, Types.BIT, "BIT"),

    /**
     * Time-zone timestamps are reported to JDBC as VARCHAR.
     */
    TIMESTAMP_ZONE(22, Types.VARCHAR, "TIMESTAMP WITH TIME ZONE"),

    DECIMAL(23, Types.DECIMAL, "DECIMAL"),

    VARBINARY(24, Types.VARBINARY, "VARBINARY"),

    UUID(25, Types.VARCHAR, "UNIQUEIDENTIFIER"), // Advertised as varchar

    VARBIT(26, Types.LONGVARBINARY, "LONG VARBINARY"),
    LONG_VARBIT(27, Types.LONGVARBINARY, "LONG VARBINARY"),

    XML(28, Types.SQLXML, "XML"),
    NCHAR(29, Types.NCHAR, "NCHAR"),
    NFIXCHAR(30, Types.NCHAR, "NFIXCHAR"),
    NVARCHAR(31, Types.NVARCHAR, "NVARCHAR"),
    LONG_NVARCHAR(32, Types.LONGNVARCHAR, "LONG NVARCHAR"),
    ROWID(33, Types.BIGINT, "ROWID"),

    /**
     * Same JDBC code and SQL name as TIMESTAMP; only the id differs.
     */
    DATETIME(34, Types.TIMESTAMP, "TIMESTAMP"),

    BOOLEAN(35, Types.BOOLEAN, "BOOLEAN"),

    NULL(36, Types.NULL, "NULL"),

    DURATION(37, Types.VARCHAR, "VARCHAR");

    DBType(int id, int jdbcType, String sqlName) {
        this.id = id;
        this.jdbcType = jdbcType;
        this.sqlName  = sqlName;
    }

    public int getId() { return id; }

    public String toString() {
        return sqlName;
    }


    private final int id;
    private final String sqlName;
    private final int    jdbcType;
}
