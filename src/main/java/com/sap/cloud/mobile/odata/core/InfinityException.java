/*
 * Fatal exception type with no members beyond the implicit constructor.
 */
package com.sap.cloud.mobile.odata.core;

public class InfinityException extends FatalException {
}
