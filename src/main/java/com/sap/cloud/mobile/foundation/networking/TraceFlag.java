package com.sap.cloud.mobile.foundation.networking;

/**
 * TraceFlag ID
 */
@SuppressWarnings("WeakerAccess")
public enum TraceFlag {
	/**
	 * Statistics only
	 */
	STATISTICSONLY(0x0),

	/**
	 * SAP Trace Level SQL
	 */
	SAPTRACELEVEL_SQL(0x1),

	/**
	 * SAP Trace Level Buffer
	 */
	SAPTRACELEVEL_BUFFER(0x2),

	/**
	 * SAP Trace Level Enqueue
	 */
	SAPTRACELEVEL_ENQUEU(0x4),

	/**
	 * SAP Trace Level RFC
	 */
	SAPTRACELEVEL_RFC(0x8),

	/**
	 * SAP Trace Level Permission
	 */
	SAPTRACELEVEL_PERMISSION(0x10),

	/**
	 * SAP Trace Level Free
	 */
	SAPTRACELEVEL_FREE(0x20),

	/**
	 * SAPTraceLevel C Function Calls
	 */
	SAPTRACELEVEL_CFUNCTION(0x40),

	/**
	 * SAP Trace Level ABAP
	 */
	DSR_ABAP_TRACE_FLAG(0x80),

	/**
	 * SAP Trace Level ABAP CONDENSED0
	 */
	SAPTRACELEVEL_ABAPCONDENS0(0x100),

	/**
	 * SAP Trace Level ABAP CONDENSED1
	 */
	SAPTRACELEVEL_ABAPCONDENS1(0x200),

	/**
	 * SAP Trace Level SAT
	 */
	DSR_SAT_TRACE_FLAG(0x400),

	/**
	 * SAP Trace Level ESP
	 */
	ESP_WEBSERVICE_FLAG(0x800),

	/**
	 * SAP Trace Level HTTP
	 */
	HTTP(0x1000),

	/**
	 * Trace level "None"
	 */
	TRCLVL_NONE(0xFFFF8000),

	/**
	 * Trace level "Low"
	 */
	TRCLVL_LOW(0),

	/**
	 * Trace level "Medium"
	 */
	TRCLVL_MEDIUM(0xA89),

	/**
	 * Trace level "High"
	 */
	TRCLVL_HIGH(0xD9F);

	/**
	 * Constructor.
	 *
	 * @param code the given code value
	 */
	TraceFlag(final int code) {
		this.code = code;
	}

	/**
	 * The integer code.
	 *
	 * @return This TraceFlag's integer value.
	 */
	public int getCode() {
		return this.code;
	}

	/**
	 * Single-bit values can be OR-ed together, and the TRCLVL_ levels are such combinations. For
	 * example, MEDIUM 0xA89 is SQL|RFC|ABAP|ABAPCONDENS1|ESP. NONE is the negative int -32768, and
	 * LOW shares 0 with STATISTICSONLY.
	 */
	private final int code;
}
