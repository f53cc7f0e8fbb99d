package com.sap.cloud.mobile.odata.core;

// Package private; exposed through AscendingComparator.DESCENDING.
class DescendingComparator extends ObjectComparator {

	DescendingComparator() {
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Orders by the debug-string forms of the objects, ignoring case, in reverse.
		return StringComparisons.compareIgnoreCase(ObjectValues.toDebugString(rhs), ObjectValues.toDebugString(lhs));
	}

}
