/*
 * Keeps prepared SQL statement wrappers keyed by their SQL text. addStatement resets a wrapper and
 * stores it under the shared SQLConnectionWrapper.INSTANCE context, and takeStatement hands a
 * cached wrapper to a given connection. The map field follows the same Integer.MIN_VALUE
 * convention as the other collections, so EMPTY uses the shared StringMap.EMPTY.
 */
package com.sap.cloud.mobile.odata;

/**
 * Cache of prepared statements.
 *
 * @extends CollectionValue
 */
class StatementCache extends CollectionValue
{

// Constants
// ---------

	public static final StatementCache EMPTY = new StatementCache(Integer.MIN_VALUE);

// Constructors
// ------------

	public StatementCache()
	{
		this(16);
	}

	public StatementCache(int capacity)
	{
		if (capacity != Integer.MIN_VALUE)
		{
			map = new com.sap.cloud.mobile.odata.core.StringMap(capacity);
		}
	}

// Methods
// -------

	public void addStatement(String sql, SqlStatementWrapper value)
	{
		// State is cleared before the batching check, so a batching wrapper is reset but never
		// stored.
		value.clearState();
		if (value.isBatching())
		{
			return;
		}
		else
		{
			com.sap.cloud.mobile.odata.core.Assertions.failUnless(sql.length() != 0, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLStatementWrapper.xs:1447:9");
		}
		value.setContext(SQLConnectionWrapper.INSTANCE);
		put(sql, value);
		value.setReturnsKeys(true);
	}

	public SqlStatementWrapper getStatement(String sql)
	{
		Object object_ = map.getOrNull(sql);
		return object_ != null ? SqlStatementCast.toSqlStatement(object_) : null;
	}

	public SqlStatementWrapper takeStatement(String sql, SQLConnectionWrapper con)
	{
		// The loop body runs at most once because every path inside it returns, and a read-only
		// connection gets null without any lookup.
		while (!con.isReadOnly())
		{
			SqlStatementWrapper result = getStatement(sql);
			if (result == null)
			{
				return null;
			}
			else
			{
				// contains delegates to map.remove, so the entry for sql is taken out of the map
				// here and the result is only logged.
				com.sap.cloud.mobile.odata.core.NoOpLog.logBoolean(contains(sql));
				result.setContext(con);
				result.setReturnsKeys(false);
				com.sap.cloud.mobile.odata.core.Assertions.failIf(result.statement == null, "Cached prepared statement was previously closed!");
				return result;
			}
		}
		return null;
	}

	public boolean contains(String sql)
	{
		return map.remove(sql);
	}

	public void put(String sql, SqlStatementWrapper value)
	{
		map.put(sql, value);
	}

	public ValueList snapshot()
	{
		ValueList result = new ValueList(size());
		map.addValuesTo(result.getStore());
		return result;
	}

// Properties
// ----------

	@Override
	public com.sap.cloud.mobile.odata.core.AbstractEntryMap getDelegate()
	{
		return map;
	}

// Variables
// ---------

	private com.sap.cloud.mobile.odata.core.StringMap map = com.sap.cloud.mobile.odata.core.StringMap.EMPTY;

}
