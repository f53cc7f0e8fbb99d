/*
 * Turns the schema metadata held in an ODataMetadataCache into SQL DDL strings for an offline
 * store. createStatements drives the work: it walks the configured schemas that match the cache's
 * store version, emitting a CREATE TABLE per schema, and at the same time builds a CREATE
 * PUBLICATION text that lists the fixed system tables plus every generated table. A second pass
 * adds foreign-key ALTER statements and CREATE INDEX statements for the same schemas. The
 * guard-table DDL is appended next, and the publication last, only when the cache's ignoreStore
 * flag is set. Every identifier goes through appendQuoted.
 */
package data.offline.sql;

import com.sap.odata.offline.metadata.DBType;
import com.sap.odata.offline.metadata.ODataVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.metadata.index.Column;
import app.metadata.index.ForeignKey;
import app.metadata.index.ODataMetadataCache;
import app.metadata.index.OrderedGroup;
import app.metadata.index.SchemaType;

public class SchemaSqlGenerator {
    /**
     * Platform line separator, so the generated SQL uses the host OS line endings ("\n" or
     * "\r\n").
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String SYNC_CLAUSE_END = LINE_SEPARATOR + ")";
    private static final String PRIMARY_KEY_END = " )," + LINE_SEPARATOR;
    private static final String COLUMN_SEPARATOR = "," + LINE_SEPARATOR;
    private static final String PUBLICATION_HEADER = "CREATE PUBLICATION LODATA_DATA_PUBLICATION" + LINE_SEPARATOR + "(" + LINE_SEPARATOR;
    private static final String PUBLICATION_FOOTER = LINE_SEPARATOR + ")";

    /**
     * Writes the system table entries of the publication body; the first entry has no leading
     * separator, so each later entry, here or in the caller, starts with COLUMN_SEPARATOR.
     * cache.version must be non-null because equals is called on it.
     */
    private static void appendSystemTableNames(StringBuilder sb, ODataMetadataCache cache) {
        sb.append("    ").append("TABLE ").append("LODATA_SYS_PROPERTIES");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_REQUESTS");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_METADATA_DOC");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_COMMAND");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_TABLES");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_COLUMNS");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_ENTITY_TYPE_MAPPING");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_NAMESPACES");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_ENTITY_CONTAINERS");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_TYPES");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_ENTITY_SETS");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_SIMPLE_PROPERTIES");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_COMPLEX_PROPERTIES");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_NAVIGATION_PROPERTIES");
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_DELETE_LINKS");
        boolean v2Mode = cache.version.equals(ODataVersion.V2);
        // The "TABLE " prefix is written before the branch, so each branch's first append supplies
        // only a table name. V2 adds the two association tables; any other version adds the
        // stream, relationship and enum tables.
        sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ");
        if (v2Mode) {
            sb.append("LODATA_SYS_ASSOCIATIONS");
            sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_ASSOCIATION_SETS");
        } else {
            sb.append("LODATA_SYS_REQUESTS_STREAM_INFO");
            sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_RELATIONSHIPS");
            sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING");
            sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_ENUM_TYPES");
            sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_ENUM_MEMBERS");
            sb.append(COLUMN_SEPARATOR).append("    ").append("TABLE ").append("LODATA_SYS_ENUM_PROPERTIES");
        }
    }

    /**
     * Emits one column line such as "CODE"<tab>VARCHAR(40) NULL: a VARCHAR with length 40 that is
     * nullable. Types outside the two case groups get no size suffix.
     */
    private static void appendColumnDefinition(final Column property, final StringBuilder sql) {
        final DBType type = property.getType();
        appendQuoted(sql, property.getName());
        sql.append("\t").append(type.toString());
        Integer width = null;
        switch (type) {
            case VARCHAR:
            case VARBINARY:
            case VARBIT:
            case BINARY:
            case CHAR:
            case NCHAR:
            case FIXCHAR:
            case NFIXCHAR:
            case NVARCHAR:
            case DURATION:
                width = property.getLength();
                // A null length leaves the type bare, e.g. plain NVARCHAR.
                if (null != width) sql.append("(").append(width.toString()).append(")");
                break;
            case DECIMAL:
            case NUMERIC:
                Integer scale = null;
                width = property.getPrecision();
                // Precision drives the parentheses: precision 10 and scale 2 give DECIMAL(10, 2),
                // precision 10 with null scale gives DECIMAL(10). A null precision emits no
                // parentheses even when a scale is set.
                if (null != width) {
                    sql.append("(").append(width.toString());
                    scale = property.getScale();
                    if (null != scale) sql.append(", ").append(scale.toString()).append(")");
                    else sql.append(")");
                }
                break;

        }
        sql.append(property.isNullable()?" NULL":" NOT NULL");
    }

    /**
     * Builds one ALTER TABLE ... ADD FOREIGN KEY per navigation of the table. For example, source
     * columns A and B referencing table T keyed on X and Y give: ALTER TABLE "S" ADD FOREIGN KEY
     * "N" ( "A", "B" ) REFERENCES "T" ( "X", "Y" ).
     */
    public static List<String> foreignKeyStatements(SchemaType table) {
        String tableName = table.getName();
        StringBuilder sql = new StringBuilder();
        List<String> alterStatements = new ArrayList<>();
        Iterator<ForeignKey> navigations = table.iterateNavigations();
        while (navigations.hasNext()) {
            ForeignKey navigation = navigations.next();
            // The builder is reused across navigations, so it is cleared before each statement.
            sql.setLength(0);
            sql.append("ALTER TABLE ");
            appendQuoted(sql, tableName);
            sql.append(" ADD FOREIGN KEY ");
            appendQuoted(sql, navigation.getName());
            sql.append(" ( ");
            Iterator<String> columns = navigation.getColumnNames();
            boolean first = true;
            while (columns.hasNext()) {
                if (first) {
                    first = false;
                } else {
                    sql.append(", ");
                }
                appendQuoted(sql, columns.next());
            }
            sql.append(" )");
            sql.append(" REFERENCES ");
            appendQuoted(sql, navigation.getTarget().getName());
            sql.append(" ( ");
            first = true;
            // Referenced columns are the target's key properties in their iteration order; they
            // pair with the source columns by position only.
            Iterator<Column> columnMappings = navigation.getTarget().iterateKeyProperties();
            while (columnMappings.hasNext()) {
                if (first) {
                    first = false;
                } else {
                    sql.append(", ");
                }
                appendQuoted(sql, columnMappings.next().getName());
            }
            sql.append(" )");

            String alterStatement = sql.toString();
            alterStatements.add(alterStatement);
        }
        return alterStatements;
    }

    /**
     * Builds one CREATE INDEX IF NOT EXISTS per group that iterateFunctions yields, listing each
     * entry's target column name in group order.
     */
    private static List<String> indexStatements(SchemaType entityType) {
        String tableName = entityType.getName();
        StringBuilder sql = new StringBuilder();
        List<String> indexes = new ArrayList<>();
        Iterator<OrderedGroup> indexIterator = entityType.iterateFunctions();
        while (indexIterator.hasNext()) {
            OrderedGroup index = indexIterator.next();
            sql.setLength(0);
            sql.append("CREATE");
            // A group whose isAscending() is true is written as a UNIQUE index.
            if(index.isAscending())
                sql.append(" UNIQUE");
            sql.append(" INDEX ");
            sql.append(" IF NOT EXISTS ");
            appendQuoted(sql, index.getName());
            sql.append(" ON ");
            appendQuoted(sql, tableName);

            sql.append(" ( ");
            boolean first = true;
            Iterator<OrderedGroup.Entry> fieldIterator = index.iterator();
            while (fieldIterator.hasNext()) {
                OrderedGroup.Entry field = fieldIterator.next();
                if (first) {
                    first = false;
                } else {
                    sql.append(", ");
                }
                appendQuoted(sql, field.getTarget().getName());
                // An entry that is not flagged gets DESC; flagged entries keep the database's
                // default order.
                if (!field.isFlagged()) {
                    sql.append(" DESC");
                }
            }
            sql.append(" )");

            String statement = sql.toString();
            indexes.add(statement);
        }

        return indexes;
    }

    /**
     * Returns statements in a fixed order: all CREATE TABLEs, then foreign keys and indexes, then
     * the guard table, and the publication last when it is included.
     */
    public static List<String> createStatements(final ODataMetadataCache cache) {
        StringBuilder publicationDDL = new StringBuilder();
        List<String> statements = new ArrayList<>();
        // Store version used as a filter on schemas here and on columns in createTableStatement.
        final long flag = cache.getStoreVersion();

        //create publication
        publicationDDL.append(PUBLICATION_HEADER);
        appendSystemTableNames(publicationDDL, cache);

        //create tables, add table to publications
        Iterator<SchemaType> tables = cache.configuration.iterateSchemas();
        while (tables.hasNext()) {
            SchemaType schema = tables.next();
            if(schema.matchesFlags(flag)) {
                String statement = createTableStatement(schema, flag);
                statements.add(statement);
                // Each included table is also listed in the publication, after the system tables.
                publicationDDL.append(COLUMN_SEPARATOR)
                        .append("    ")
                        .append("TABLE ");
                appendQuoted(publicationDDL, schema.getName());
            }
        }

        //end publication
        publicationDDL.append(PUBLICATION_FOOTER);

        // A second pass, so every table already exists before any foreign key references it.
        tables = cache.configuration.iterateSchemas();
        while (tables.hasNext()) {
            SchemaType schema = tables.next();
            if(schema.matchesFlags(flag)) {
                statements.addAll(foreignKeyStatements(schema));
                statements.addAll(indexStatements(schema));
            }
        }

        statements.add(MetadataSqlGenerator.CLIENT_ONLY_GUARD_TABLE_DDL);

        // The publication DDL is built in all cases but returned only when ignoreStore is true.
        if(cache.ignoreStore) {
            statements.add(publicationDDL.toString());
        }

        return statements;
    }

    /**
     * Produces CREATE TABLE if not exists "NAME", followed by one line per column available for
     * the flag and then the PRIMARY KEY and SYNCHRONIZE clauses.
     */
    public static String createTableStatement(final SchemaType schema, final long flag) {
        StringBuilder sql = new StringBuilder();
        sql.setLength(0);
        sql.append("CREATE TABLE ");
        sql.append("if not exists ");
        appendQuoted(sql, schema.getName());
        sql.append(LINE_SEPARATOR)
                .append("(")
                .append(LINE_SEPARATOR);
        Iterator<Column> columns = schema.iterateProperties();
        while (columns.hasNext()) {
            Column column = columns.next();
            // Columns not available for this store version are left out; key columns are listed
            // below without this check.
            if (!column.isAvailableFor(flag)) {
                continue;
            }
            sql.append("    ");
            appendColumnDefinition(column, sql);
            // The trailing comma is valid because the PRIMARY KEY clause always follows.
            sql.append(", ").append(LINE_SEPARATOR);
        }

        sql.append("    ").append("PRIMARY KEY( ");
        boolean first = true;
        Iterator<Column> pKeys = schema.iterateKeyProperties();
        while (pKeys.hasNext()) {
            if(first) {
                first = false;
            } else {
                sql.append(", ");
            }
            appendQuoted(sql, pKeys.next().getName());
        }

        sql.append(PRIMARY_KEY_END);
        // Only the table named LODATA_SYS_STREAMS gets SYNCHRONIZE DOWNLOAD; every other table
        // gets SYNCHRONIZE OFF.
        sql.append(("LODATA_SYS_STREAMS".equals(schema.getName())) ? "    SYNCHRONIZE DOWNLOAD" : "    SYNCHRONIZE OFF");

        sql.append(SYNC_CLAUSE_END);

        final String statement = sql.toString();
        return statement;
    }

    /**
     * Wraps the name in double quotes as an SQL quoted identifier; the name itself is appended
     * unchanged.
     */
    private static void appendQuoted(StringBuilder sql, String name) {
        sql.append('\"').append(name).append('\"');
    }
}
