package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.ClassNames;
import com.sap.cloud.mobile.odata.core.StringFunctions;

public class RequestOptions2
{
	public static final RequestOptions2 DEFAULT = new ImmutableWrapper();

	public static RequestOptions2 copyOf(RequestOptions2 options)
	{
		return NullableDefaults.withDefault(options);
	}

	/**
	 * Argument order must match the call in copy. cacheKey, cacheSuffix, flagR and flagS are not
	 * passed in and keep their defaults in the result.
	 */
	private static RequestOptions2 create(Object body, boolean flagF, String textE, SyncQueue handler, Object headersCapture, GuidValue guidValue, boolean flagB, String textD, boolean flagJ, boolean flagM, UpdateMode updateMode, boolean flagQ, DateTimeOffsetLiteral dateTimeValue, String textL, boolean defaultFlag, boolean flagG, boolean bodyFlag)
	{
		RequestOptions2 result = new RequestOptions2();

		result.body = body;
		result.setFlagF(flagF);
		result.setTextE(textE);
		result.setHandler(handler);
		// This goes through the setter, so the HttpHeaders type check runs again on the copied
		// value.
		result.setHeadersCapture(headersCapture);
		result.setGuidValue(guidValue);
		result.setFlagB(flagB);
		result.setTextD(textD);
		result.setFlagJ(flagJ);
		result.setFlagM(flagM);
		result.setUpdateMode(updateMode);
		result.flagQ = flagQ;
		result.setDateTimeValue(dateTimeValue);
		result.setTextL(textL);
		result.defaultFlag = defaultFlag;
		result.setFlagG(flagG);
		result.bodyFlag = bodyFlag;

		return result;
	}

	private String cacheKey;
	private String cacheSuffix;

	public RequestOptions2()
	{
	}

	boolean isFlagQ()
	{
		return this.flagQ;
	}

	public void setFlagB(boolean value)
	{
		this.flagB = value;
	}

	public void setHandler(SyncQueue handler)
	{
		this.handler = handler;
	}

	/**
	 * null is accepted and clears the capture. Any other value must have a class name ending in
	 * HttpHeaders; the check runs before the field is assigned.
	 */
	public void setHeadersCapture(Object value)
	{
		if (value != null)
		{
			String type = ClassNames.of(value);

			if (!StringFunctions.endsWith(type, "HttpHeaders"))
				Assertions.fail(CharBuffer2.concat5("Cannot capture response headers into an object of type: ", type, " (expected an instance of ", "HttpHeaders", ")!"));
		}

		this.headersCapture = value;
	}

	public void setTextD(String value)
	{
		this.textD = value;
	}

	public void setTextE(String value)
	{
		this.textE = value;
	}

	public void setFlagF(boolean value)
	{
		this.flagF = value;
	}

	public void setFlagG(boolean value)
	{
		this.flagG = value;
	}

	public void setDateTimeValue(DateTimeOffsetLiteral value)
	{
		this.dateTimeValue = value;
	}

	public void setGuidValue(GuidValue value)
	{
		this.guidValue = value;
	}

	public void setFlagJ(boolean value)
	{
		this.flagJ = value;
	}

	public void setUpdateMode(UpdateMode mode)
	{
		this.updateMode = mode;
	}

	public void setTextL(String value)
	{
		this.textL = value;
	}

	public void setFlagM(boolean value)
	{
		this.flagM = value;
	}

	/**
	 * Sets flagJ as well as bodyFlag. A null value still counts as a body, because hasBody reads
	 * the flags, not the value.
	 */
	RequestOptions2 withBody(Object value)
	{
		this.bodyFlag = true;
		this.body = value;
		this.flagJ = true;

		return this;
	}

	/**
	 * Leaves flagJ unchanged. Both this and withBody write the same body field, so the later call
	 * decides the body.
	 */
	RequestOptions2 withDefault(Object value)
	{
		this.defaultFlag = true;
		this.body = value;

		return this;
	}

	public RequestOptions2 copy()
	{
		return create(this.getBody(), this.isFlagF(), this.getTextE(), this.getHandler(), this.getHeadersCapture(), this.getGuidValue(), this.isFlagB(), this.getTextD(), this.isFlagJ(), this.isFlagM(), this.getUpdateMode(), this.isFlagQ(), this.getDateTimeValue(), this.getTextL(), this.hasDefaultFlag(), this.isFlagG(), this.hasBodyFlag());
	}

	final String getCacheKey()
	{
		return this.cacheKey;
	}

	final String getCacheSuffix()
	{
		return this.cacheSuffix;
	}

	public boolean isFlagB()
	{
		return this.flagB;
	}

	public SyncQueue getHandler()
	{
		return this.handler;
	}

	/**
	 * True after either withBody or withDefault, even if the value passed was null.
	 */
	boolean hasBody()
	{
		return this.defaultFlag || this.bodyFlag;
	}

	boolean hasBodyFlag()
	{
		return this.bodyFlag;
	}

	boolean hasDefaultFlag()
	{
		return this.defaultFlag;
	}

	public Object getHeadersCapture()
	{
		return this.headersCapture;
	}

	public String getTextD()
	{
		return this.textD;
	}

	public String getTextE()
	{
		return this.textE;
	}

	Object getBody()
	{
		return this.body;
	}

	public boolean isFlagF()
	{
		return this.flagF;
	}

	final boolean isFlagR()
	{
		return this.flagR;
	}

	public boolean isFlagG()
	{
		return this.flagG;
	}

	public DateTimeOffsetLiteral getDateTimeValue()
	{
		return this.dateTimeValue;
	}

	public GuidValue getGuidValue()
	{
		return this.guidValue;
	}

	final boolean isFlagS()
	{
		return this.flagS;
	}

	public boolean isFlagJ()
	{
		return this.flagJ;
	}

	public UpdateMode getUpdateMode()
	{
		return this.updateMode;
	}

	public String getTextL()
	{
		return this.textL;
	}

	public boolean isFlagM()
	{
		return this.flagM;
	}

	RequestOptions2 markFlagQ()
	{
		this.flagQ = true;

		return this;
	}

	/**
	 * flagB and flagF default to true and updateMode to MERGE; copy keeps these values from the
	 * source.
	 */
	private boolean flagB = true;
	private Object body;
	private boolean bodyFlag;
	private boolean defaultFlag;
	private SyncQueue handler = null;
	private Object headersCapture = null;
	private String textD = null;
	private String textE = null;
	private boolean flagF = true;
	private boolean flagG = false;
	private DateTimeOffsetLiteral dateTimeValue = null;
	private GuidValue guidValue = null;
	private boolean flagJ = false;
	private UpdateMode updateMode = UpdateMode.MERGE;
	private String textL = null;
	private boolean flagM = false;
	private boolean flagQ;
	private boolean flagR;
	private boolean flagS;
}
