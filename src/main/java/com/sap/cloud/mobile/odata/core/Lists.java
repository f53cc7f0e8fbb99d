package com.sap.cloud.mobile.odata.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides operations on List objects.
 */
public abstract class Lists {

	/**
	 * Returns an ArrayList with the contents of a List.
	 */
	public static <T, U> ArrayList<U> toArrayList(List<T> p) {
		if (p instanceof ArrayList<?>) {
			// An existing ArrayList is returned itself, not copied, so changes show through both
			// references.
			return (ArrayList<U>)p;
		}
		else {
			ArrayList<U> result = new ArrayList<U>(p.size());
			for (T e : p) {
				// Unchecked cast: a wrong element type fails only later, where the element is used
				// as U.
				result.add((U)e);
			}
			return result;
		}
	}

}
