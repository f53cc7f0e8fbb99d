/*
 * Wraps a JDBC Connection with the state one storage session needs: transaction and rollback-only
 * flags, a single remembered batch statement with its count, and a cache of items to close later.
 * Most methods get the SQLDatabaseProvider through getDatabase, use it for logging and for
 * building storage exceptions, and turn each SQLException into such an exception wrapped in
 * RuntimeSQLException. setDatabase has to be called before those methods, and beginTransaction
 * before commit or rollback; commit and rollback each end the transaction and switch the
 * connection back to auto-commit. prepareStatement2 reuses the remembered batch when the same SQL
 * text is prepared again.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.MutableLong;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

class SQLConnectionWrapper extends Object
{
    /**
     * Public and null until it is assigned from outside; isConnected only tests it for null, and
     * disconnect sets it back to null.
     */
    public Connection    connection;

    private SQLDatabaseProvider  database;
    /**
     * When true, commit rolls back and throws instead of committing; beginTransaction and
     * disconnect reset it to false.
     */
    private boolean      rollbackOnly = false;

    //create instance variables
    private boolean      readOnly                    = false;
    private int          maxRows                     = 0;
    private IntegerCollection cache;
    private boolean      closed                      = false;
    private boolean      autoCommitEnabled           = true;
    private boolean      unusedFlag                  = false;
    private boolean      transactionActive           = false;
    private int          updateCount                 = 0;
    /**
     * The statement that repeated prepareStatement2 calls with identical text return; batchCount
     * counts those calls, starting at 1.
     */
    private SqlStatementWrapper batch;
    private int          batchCount                  = 0;

    private MutableLong  registry                    = new MutableLong();
    /**
     * Starts as the shared StatementCache.EMPTY sentinel and is replaced by this wrapper's own
     * cache on the first ensurePendingCloseables call.
     */
    private StatementCache pendingCloseables          = StatementCache.EMPTY;
    private boolean      closing                     = false;

    public final void setAutoCommitEnabled(boolean autoCommitEnabled) {
        this.autoCommitEnabled = autoCommitEnabled;
    }


    public final void setDatabase(SQLDatabaseProvider database) {
        this.database = database;
    }


    public final void setTransactionActive(boolean transactionActive) {
        this.transactionActive = transactionActive;
    }


    /**
     * Logs only when the flag is set to true and the provider reports isStatementCached(); passing
     * false never calls getDatabase, so disconnect can clear the flag even when no provider is
     * set.
     */
    public void setRollbackOnly(boolean rollbackOnly) {
        if (rollbackOnly) {
            SQLDatabaseProvider db = this.getDatabase();
            if (db.isStatementCached()) {
                db.logWithLevel("SQLConnectionWrapper.setRollbackOnly(true) was called.", SQLDatabaseException.logLevel(), true);
            }
        }

        this.rollbackOnly = rollbackOnly;
    }


    public final void setBatch(SqlStatementWrapper batch) {
        this.batch = batch;
    }


    public final void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }


    public final void setPendingCloseables(StatementCache pendingCloseables) {
        this.pendingCloseables = pendingCloseables;
    }


    public final void setClosing(boolean closing) {
        this.closing = closing;
    }


    public final void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    /**
     * Builds a statement wrapper carrying dialect, owner, provider and SQL text; callers then
     * assign its statement field from the JDBC connection.
     */
    static private SqlStatementWrapper createStatement(SqlDialect schema, SQLConnectionWrapper context,
                                            SQLDatabaseProvider db, String sqlText) {
            SqlStatementWrapper result = new SqlStatementWrapper();
            result.setSchema(schema);
            result.setContext(context);
            result.setDatabase(db);
            result.setSqlText(sqlText);
        return result;
    }


    /**
     * Always throws a storage exception naming the data type, so it never returns normally.
     */
    public void rejectDataType(DataType dt) {
        final String message = "unexpected data type: ";
        throw this.getDatabase().newStorageException(null, CharBuffer.concat(message, dt.getTypeName()));
    }


    /**
     * Fails if a transaction is already active. If setAutoCommit(false) throws, the active flag
     * stays false; only after that call succeeds is the transaction marked active and a leftover
     * rollback-only flag cleared.
     */
    public void beginTransaction() {
        SQLDatabaseProvider db = this.getDatabase();
        if (this.isTransactionActive()) {
            throw db.newStorageException(null, "beginTransaction: transaction is already active");
        }

        if (db.isTracing()) {
            db.logStatement("begin transaction");
        }

        try {
            this.connection.setAutoCommit(false);
            db.logConnection(this, "setAutoCommit(false)");
        }
        catch (SQLException ex) {
            throw this.database.newStorageException(new RuntimeSQLException(ex), "beginTransaction");
        }

        this.setTransactionActive(true);
        if (this.isRollbackOnly()) {
            db.logInfo("Resetting the rollback-only flag at start of transaction (the flag was unexpectedly true, presumably due to prior failure).");
            this.setRollbackOnly(false);
        }
    }


    /**
     * Closes each item of a snapshot of the cache, then clears the cache in a finally block, so
     * the cache is emptied even when a close throws; an empty cache returns at once.
     */
    public void closePending() {
        StatementCache ps = this.getPendingCloseables();
        if (ps.isEmpty()) {
            return;
        }
        try {
            CloseableList tmp = ps.snapshot();
            final int emax = tmp.size2();
            for (int i = 0; i < emax; i++) {
                tmp.getItem(i).close();
            }
        }
        finally {
            ps.clear();
        }
    }


    public void commit() {
        // Assigned to autoCommitEnabled when the commit path fails, so after a failed commit
        // isAutoCommitEnabled() reports false.
        final boolean wasAutoCommit = false;

        SQLDatabaseProvider db = this.getDatabase();
        if (!this.isTransactionActive()) {
            throw db.newStorageException(null, "commit: no transaction is currently active");
        }
		// we won't really end the transaction if it is rollback only
		if (this.isRollbackOnly()) {
		    if (db.isStatementCached()) {
				db.logWithLevel("SQLConnectionWrapper.commit() will call SQLConnectionWrapper.rollback() because rollbackOnly flag is true.", SQLDatabaseException.logLevel(), true);
		    }
		    // rollback() clears the active flag and restores auto-commit, and the throw that
		    // follows tells the caller that nothing was committed.
		    this.rollback();
		    // actual commit was  skipped,  and we did rollback, now we need to report it to the app
		    throw db.newStorageException(null, "Transaction was marked as rollback-only, so it was rolled back instead of being committed.");
		}

        // The inner catches turn SQLExceptions from commit or setAutoCommit(true) into storage
        // exceptions; the outer catch then clears the active flag for any failure and rethrows it.
        try {
            if (db.isTracing()) {
                db.logStatement("commit");
            }

            try {
                this.connection.commit();
                try {
                    this.connection.setAutoCommit(true);
                    db.logConnection(this, "post-commit: setAutoCommit(true)");
                }
                catch (SQLException ex) {
                    throw this.database.newStorageException(new RuntimeSQLException(ex), "commit");
                }
            }
            catch (SQLException ex) {
                throw this.database.newStorageException(new RuntimeSQLException(ex), "commit");
            }
        }
        catch (Throwable ex) {
            this.setTransactionActive(false);
            this.setAutoCommitEnabled(wasAutoCommit);
            throw ex;
        }

        // Reached only when commit and setAutoCommit(true) both succeed; the autoCommitEnabled
        // field is left unchanged on this path.
        this.setTransactionActive(false);
    }


    public final int getMaxRows() {
        return this.maxRows;
    }


    public final boolean isReadOnly() {
        return this.readOnly;
    }


    public final IntegerCollection getCache() {
        return this.cache;
    }


    public final boolean isClosed() {
        return this.closed;
    }


    public final boolean isAutoCommitEnabled() {
        return this.autoCommitEnabled;
    }


    public final SQLDatabaseProvider getDatabase() {
        // Passes the field through ValueRequire.requireValue under the name db; the SQLException
        // handlers in this class read the field directly instead.
        return (SQLDatabaseProvider)(ValueRequire.requireValue(this, "db", this.database));
    }


    public final boolean isTransactionActive() {
        return this.transactionActive;
    }


    /**
     * Never adds to the shared EMPTY sentinel: the first call swaps in a new StatementCache, and
     * later calls return that same cache.
     */
    StatementCache ensurePendingCloseables() {
        StatementCache newList;
        StatementCache oldList = this.getPendingCloseables();
        if (oldList == StatementCache.EMPTY) {
            newList = new StatementCache();
            this.setPendingCloseables(newList);
        }
        else {
            newList = oldList;
        }
        return newList;
    }


    public boolean isRollbackOnly() {
        return this.rollbackOnly;
    }


    public final SqlStatementWrapper getBatch() {
        //no NULL check needed
        return this.batch;
    }


    public final int getBatchCount() {
        return this.batchCount;
    }


    public final MutableLong getRegistry() {
        return this.registry;
    }


    public final StatementCache getPendingCloseables() {
        return this.pendingCloseables;
    }


    public final boolean isClosing() {
        return this.closing;
    }


    public final int getUpdateCount() {
        return this.updateCount;
    }


    public boolean isConnected() {
        return (this.connection != null);
    }

    /**
     * Preparing "insert into T values (?)" twice on a writable connection returns the same wrapper
     * with batchCount 2; preparing different text next makes the provider run executeBatch before
     * a new statement is created.
     */
    public SqlStatementWrapper prepareStatement2(String sqlText) {
        SQLDatabaseProvider db = this.getDatabase();

        SqlStatementWrapper batch0 = this.getBatch();
        if (batch0 != null) {
            String sqlText0 = batch0.getSqlText();
            if (StringComparisons.isEqual(sqlText0, sqlText)) {
                if (db.isTracing()) {
                    db.logStatement(CharBuffer.concat("adding to batch: ", sqlText));
                }
                this.setBatchCount(this.getBatchCount() + 1);
                return batch0;
            }
            else {
                db.executeBatch();
            }
        }

        if (db.isDebugLogging()) {
            db.logConnection(this, "prepareStatement(using)");
        }

        if (db.isTracing()) {
            db.logStatement(sqlText);
        }

        SqlStatementWrapper result = SQLConnectionWrapper.createStatement(db.getDialect(),
                                                                this, db,  sqlText);
        try {
            result.statement = this.connection.prepareStatement(sqlText);
        }
        catch (SQLException ex) {
            throw this.database.newStorageException(new RuntimeSQLException(ex), "prepareStatement: " + sqlText);
        }
        // A new statement becomes the batch only on a writable connection and only for text that
        // does not begin with lowercase "select " (with the trailing space); it then starts a
        // count of 1.
        if (!this.isReadOnly() && !StringUtils.startsWith(sqlText, "select ")) {
            //remember this
            this.setBatch(result);
            this.setBatchCount(1);
        }

        return result;
    }

    /**
     * Takes no part in batching. When the dialect reports returnsKeysByName(), the key column is
     * named by keyProperty.getMimeType(); otherwise the driver is asked for RETURN_GENERATED_KEYS.
     */
    public SqlStatementWrapper prepareStatementReturningKey2(String sqlText, Property2 keyProperty) {
        SQLDatabaseProvider db = this.getDatabase();
        SqlDialect dialect = db.getDialect();

        if (db.isDebugLogging()) {
            db.logConnection(this, "prepareStatementReturningKey(using)");
        }

        if (db.isTracing()) {
            db.logStatement(sqlText);
        }

        SqlStatementWrapper result = SQLConnectionWrapper.createStatement(dialect, this, db,  sqlText);
        try {
            result.statement = dialect.returnsKeysByName()
                               ? this.connection.prepareStatement(sqlText, new String[] {keyProperty.getMimeType()} )
                               : this.connection.prepareStatement(sqlText, Statement.RETURN_GENERATED_KEYS);
        }
        catch (SQLException ex) {
            throw this.database.newStorageException(new RuntimeSQLException(ex), "prepareStatementReturningKey: " + sqlText);
        }
        return result;
    }


    /**
     * Drops the reference without closing the JDBC connection here and clears rollback-only; the
     * transaction and batch fields keep their values.
     */
    public void disconnect() {
        this.connection = null;
        this.setRollbackOnly(false);
    }


    /**
     * Follows the same steps as commit: it requires an active transaction, logs when
     * isStatementCached(), rolls back and restores auto-commit, and on any failure clears the
     * active flag, sets autoCommitEnabled to false and rethrows.
     */
    public void rollback() {
        final boolean wasAutoCommit = false;

        SQLDatabaseProvider db = this.getDatabase();
        if (!this.isTransactionActive()) {
            throw db.newStorageException(null, "rollback: no transaction is currently active");
        }

        SQLDatabaseProvider db2 = this.getDatabase();
		if (db2.isStatementCached()) {
		    db2.logWithLevel("SQLConnectionWrapper.rollback() was called.", SQLDatabaseException.logLevel(), true);
		}

        try {
            if (db2.isTracing()) {
                db2.logStatement("rollback");
            }

            try {
                this.connection.rollback();
                try {
                    this.connection.setAutoCommit(true);
                    db.logConnection(this, "post-rollback: setAutoCommit(true)");
                }
                catch (SQLException ex) {
                    throw this.database.newStorageException(new RuntimeSQLException(ex), "rollback");
                }
            }
            catch (SQLException ex) {
                throw this.database.newStorageException(new RuntimeSQLException(ex), "rollback");
            }
        }
        catch (Throwable ex) {
            this.setTransactionActive(false);
            this.setAutoCommitEnabled(wasAutoCommit);
            throw ex;
        }

        this.setTransactionActive(false);
    }


    public final void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }


    public final void setCache(IntegerCollection cache) {
        this.cache = cache;
    }

    public Method connectionMethod;
    /**
     * One shared instance created when the class loads; its provider stays unset until setDatabase
     * is called on it.
     */
    static final SQLConnectionWrapper INSTANCE = new SQLConnectionWrapper();
}
