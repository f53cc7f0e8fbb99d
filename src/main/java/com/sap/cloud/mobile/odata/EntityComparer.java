/*
 * Orders two entities by the data query's sort items, comparing each item's property path value on
 * both sides until one differs. setQuery must be called before compare, because getQuery requires
 * a non-null query.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Compares entity values using the sort order of a data query.
 */
class EntityComparer extends ObjectComparator {

	@Override
	public int compare(Object left, Object right) {
		// Null sorts before any entity, and two nulls compare equal.
		if (left == null || right == null) {
			int lt = left == null ? 0 : 1;
			int rt = right == null ? 0 : 1;
			return lt - rt;
		}
		
		ObjectComparator ordering = DataComparer.INSTANCE;
        EntityValue a = EntityValueCaster.cast(left);
        EntityValue b = EntityValueCaster.cast(right);
        // The query's order-by items are fetched again on every compare call.
        ItemList6 orderBy = GeographyDefaults.orDefaultGeography(getQuery().getOrderByItems());
        final int n = orderBy.size();
        for (int i = 0; i < n; ++i) {
            SortItem order = orderBy.get(i);
            final PropertyPath path = order.toOrderByItem();
            AbstractValue av = null;
            AbstractValue bv = null;
            try {
                av = ExpressionEvaluator.resolvePath(path, a);
            } catch(RuntimeException e) {
                // Evaluation failures are logged with the side that failed and then rethrown
                // unchanged.
                TraceLogger.logError("Error in EntityComparer: left operand evaluation", e);
                throw e;
            }
            try {
                bv = ExpressionEvaluator.resolvePath(path, b);
            } catch(RuntimeException e) {
                TraceLogger.logError("Error in EntityComparer: right operand evaluation", e);
                throw e;
            }
            // Values are compared with DataComparer, and a descending item flips the sign, so the
            // first nonzero result decides the order and all-equal paths give 0.
            int delta = ordering.compare(av, bv);
            if (order.getOrder() == SortOrder.DESCENDING) {
                delta = -delta;
            }
            if (delta != 0) {
                return delta;
            }
        }
        return 0;
	}
	
    /**
     * Get the value of the query property.
     * @return the property value
     */
    public final DataQuery getQuery() {
        return (DataQuery) ValueRequire.requireValue(this, "query", this.query);
    }

    /**
     * Set the value of the query property.
     * @param query the new  property value; may be null
     */
    public final void setQuery(DataQuery query) {
        this.query = query;
    }

	private DataQuery query;
}
