/*
 * Holds one e2_2, created with the object and returned by a().
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.e2_2;

public class xa_2
{
	private e2_2 a = new e2_2();

	public e2_2 a()
	{
		return a;
	}
}
