/*
 * Exception type directly under ExceptionBase, with only the implicit constructor.
 */
package com.sap.cloud.mobile.odata.core;

public class GzipException extends ExceptionBase {
}
