package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Holds a query filter expression.
 */
public class QueryFilterOption extends Extensible {

	/**
	 * Assigned only in create; the private constructor leaves it unset.
	 */
	private FilterExpression queryFilter;

	private QueryFilterOption() {
	}

	private static QueryFilterOption create(FilterExpression queryFilter) {
		QueryFilterOption x = new QueryFilterOption();
		x.queryFilter = queryFilter;
		return x;
	}

	/**
	 * Creates a query filter option from the given filter expression.
	 * 
	 * @param queryFilter defines the expression of the query filter option.
	 * @return a {@code QueryFilterOption} of the given expression.
	 */
	public static QueryFilterOption of(FilterExpression queryFilter) {
		return create(queryFilter);
	}

	/**
	 * Returns the filter expression.
	 * 
	 * @return the filter expression.
	 */
	public final FilterExpression getQueryFilter() {
		// The field name is passed so that a missing filter can be reported by name.
		return (FilterExpression) ValueRequire.requireValue(this, "queryFilter", queryFilter);
	}
}
