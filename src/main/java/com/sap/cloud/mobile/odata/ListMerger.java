package com.sap.cloud.mobile.odata;

/**
 * Provides a method for merging lists.
 */
abstract class ListMerger {

	/**
	 * Returns a copy of the first list with the items of the second list added. 
	 * @param left the first list
	 * @param right the second list
	 * @return result list
	 */
	public static StringCollection merge (StringCollection left, StringCollection right) {
		// left is copied first, so left itself is not changed by the merge.
		StringCollection result = left.copy();
		result.addAll(right);
		return result;
	}
}
