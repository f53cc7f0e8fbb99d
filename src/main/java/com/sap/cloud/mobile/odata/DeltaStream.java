package com.sap.cloud.mobile.odata;

/**
 * Delta Stream.
 *
 * @extends AbstractValue
 */
public abstract class DeltaStream extends AbstractValue
{

// Methods
// -------

	/**
	 * Sets the next-link.
	 *
	 * @param value	The next-link.
	 */
	public final void setNextLink(String value)
	{
		nextLink = value;
	}

	/**
	 * Sets the delta-link.
	 *
	 * @param value	The delta-link.
	 */
	public final void setDeltaLink(String value)
	{
		deltaLink = value;
	}

	/**
	 * Sets the skip-token.
	 *
	 * @param value	The skip-token.
	 */
	public final void setSkipToken(String value)
	{
		skipToken = value;
	}

// Properties
// ----------

	/**
	 * Gets the data type of this delta stream.
	 *
	 * @return	The data type of this delta stream.
	 */
	@Override
	public DataType getType()
	{
		// Every delta stream reports the same type, whatever its links.
		return StreamTypes.DELTA_STREAM;
	}

	@Override
	public String toString()
	{
		// The text is fixed and never shows the links or the skip token.
		return "{\"@type\",\"DeltaStream\"}";
	}

// Variables
// ---------

	private String nextLink /* optional, singular */;
	private String deltaLink /* optional, singular */;
	private String skipToken /* optional, singular */;
	/**
	 * complete starts false, and nothing in this class sets it.
	 */
	private boolean complete /* optional, singular */ = false;

}
