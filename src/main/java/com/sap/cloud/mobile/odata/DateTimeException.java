/*
 * Package-private ExceptionBase subclass declaring only a no-argument constructor.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ExceptionBase;

class DateTimeException extends ExceptionBase {

	public DateTimeException() {}
}
