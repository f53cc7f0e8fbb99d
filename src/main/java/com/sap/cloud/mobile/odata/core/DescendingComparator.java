package com.sap.cloud.mobile.odata.core;

// Package private; exposed through AscendingComparator.DESCENDING.
class DescendingComparator extends ObjectComparator {

	DescendingComparator() {
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Orders by the debug-string forms of the objects, ignoring case.
		return StringComparisons.compareIgnoreCase(ObjectValues.toDebugString(lhs), ObjectValues.toDebugString(rhs));
	}

}
