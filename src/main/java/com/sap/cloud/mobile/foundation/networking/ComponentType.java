package com.sap.cloud.mobile.foundation.networking;

/**
 * Component ID
 */
public enum ComponentType {
	/**
	 * Unknown
	 */
	UNDEFINED(0),

	/**
	 * Web AS
	 */
	WEBAS(1),

	/**
	 * J2EE
	 */
	J2EE(2),

	/**
	 * TREX
	 */
	TREX(3),

	/**
	 * ICM
	 */
	ICM(4),

	/**
	 * Gateway
	 */
	GATEWAY(5),

	/**
	 * CPIC
	 */
	CPIC(6),

	/**
	 * Browser
	 */
	BROWSER(7),

	/**
	 * TraceLib
	 */
	TRACELIB(8),

	/**
	 * DotNet
	 */
	DOTNET(9),

	/**
	 * Eclipse
	 */
	ECLIPSE(10),

	/**
	 * PI for SAP Sender
	 */
	PI_FOR_SAP_SENDER(21),

	/**
	 * SCP for non-SAP Sender
	 */
	SCP_FOR_NONSAP_SENDER(22),

	/**
	 * PI for non-SAP Sender
	 */
	PI_FOR_NONSAP_SENDER(23),

	/**
	 * SAP Partner
	 */
	SAP_PARTNER(24),

	/**
	 * SCP request or determination later in processing
	 */
	SCP_REQUEST_OR_DETERMINATION_LATER_IN_PROCESSING(25),

	/**
	 * S4
	 */
	S4(30),

	/**
	 * SFSF
	 */
	SFSF(31),

	/**
	 * Ariba
	 */
	ARIBA(32),

	/**
	 * Concur
	 */
	CONCUR(33),

	/**
	 * Fieldglass
	 */
	FIELDGLASS(34),

	/**
	 * Callidus
	 */
	CALLIDUS(35),

	/**
	 * ByDesign
	 */
	BYD(36),

	/**
	 * IBP
	 */
	IBP(38),

	/**
	 * Hybris
	 */
	HYBRIS(39),

	/**
	 * SMB
	 */
	SMB_B1(40),

	/**
	 * Industry Cloud
	 */
	INDUSTRY_CLOUD(41),

	/**
	 * Leonardo
	 */
	LEONARDO(42),

	/**
	 * Customer Checkout
	 */
	CUSTOMER_CHECKOUT(43),

	/**
	 * Copilot
	 */
	COPILOT(44);

	/**
	 * Codes are not contiguous: 11 to 20, 26 to 29 and 37 are unused. A code is therefore not the
	 * ordinal, and lookups must compare getCode.
	 */
	ComponentType(int code) {
		this.code = code;
	}

	/**
	 * The integer code.
	 *
	 * @return This ComponentType's integer value.
	 */
	public int getCode() {
		return this.code;
	}

	private final int code;
}
