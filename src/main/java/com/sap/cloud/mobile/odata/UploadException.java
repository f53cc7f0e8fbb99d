/*
 * DataException holding uploaded, total and retry counts, all starting at zero.
 */
package com.sap.cloud.mobile.odata;

public class UploadException extends DataException {

	private int _uploaded = 0;
	private int _total = 0;
	private int _retries = 0;
}
