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
	public static StringList merge (StringList left, StringList right) {
		// left is copied first, so left itself is not changed by the merge.
		StringList result = new StringList(left.d0() + right.d0());
		result.n0(left);
		result.n0(right);
		return result;
	}
}
