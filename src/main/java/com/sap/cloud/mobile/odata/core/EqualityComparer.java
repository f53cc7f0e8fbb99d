package com.sap.cloud.mobile.odata.core;

/**
 * Equality test over objects.
 */
public abstract class EqualityComparer {
	/**
	 * Created once when the class loads and shared by every caller.
	 */
	public static final EqualityComparer DEFAULT = new EqualityComparer() {
		@Override
		public boolean isEqual(Object left, Object right) {
			return ObjectValues.equalValues(left, right);
		}
	};

	/**
	 * Determines whether the left and right given objects are equal.
	 */
	public abstract boolean isEqual(Object left, Object right);

}
