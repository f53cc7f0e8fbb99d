/*
 * Orders objects by comparing their debug-string forms, and holds shared ascending and descending
 * comparator instances for reuse.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Internal.
 */
public class AscendingComparator extends ObjectComparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		return StringComparisons.compare(ObjectValues.toDebugString(lhs), ObjectValues.toDebugString(rhs));
	}

	public static final ObjectComparator ASCENDING = new AscendingComparator();

	public static final ObjectComparator DESCENDING = new DescendingComparator();
}
