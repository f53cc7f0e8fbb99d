/*
 * Typed list of SqlStatementWrapper items kept in the CollectionBase store. getItem casts each
 * stored object through SqlStatementCast, and iteration goes through a ValueList view that
 * getItems builds on each call.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * A list of {@link SqlStatementWrapper} items.
 */
class SqlStatementList extends CollectionBase implements Iterable<SqlStatementWrapper>
{
    public static final SqlStatementList EMPTY = new SqlStatementList(Integer.MIN_VALUE);

    public SqlStatementList( int size)
        { super( size); }

    @Override public Iterator<SqlStatementWrapper> iterator()
        { return getItems().iterator(); }

    public final SqlStatementWrapper getItem(int i) { return SqlStatementCast.toSqlStatement(getStore().get(i)); }
 
    public List<SqlStatementWrapper> getItems() { return new com.sap.cloud.mobile.odata.core.ValueList<SqlStatementWrapper>(this); }
}
