/*
 * Five block kinds as constants, none carrying a code or field.
 */
package com.sap.cloud.mobile.foundation.networking;

public enum BlockedUserInterceptor$BlockType {
	UNDEFINED_BLOCK,
	REGISTRATION_BLOCKED,
	TRAFFIC_BLOCKED,
	TRAFFIC_AND_REGISTRATION_BLOCKED,
	REGISTRATION_WIPED
}
