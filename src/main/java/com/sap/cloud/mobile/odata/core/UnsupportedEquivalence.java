package com.sap.cloud.mobile.odata.core;

/**
 * Equivalence for data objects that do not support equivalence.
 */
class UnsupportedEquivalence extends EqualityComparer {
	
	//--- equivalence -----------------------------------------
	
	@Override
	public boolean isEqual(Object p1, Object p2) {
        NoOpLog.logObject(p1);
        NoOpLog.logObject(p2);
		// Always throws, even when both arguments are the same object.
		throw new UndefinedException();
	}	

}
