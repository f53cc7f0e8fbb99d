package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataSchemaException;
import com.sap.cloud.mobile.odata.core.CharBufferBase;

import app.xml.XmlElement;

/**
 * Exception thrown by CSDL data schema.
 */
public class CsdlException extends DataSchemaException {

	/**
	 * The source of the problem in CSDL.
	 */
	private XmlElement source;

    /**
     * Constructor.
     */
    public CsdlException() {
    }

	/**
	 * Constructor.
	 */
	protected CsdlException(String message, Throwable cause) {
		super(message, cause);
	}

	//--- Constructors ---------------------------------------------

	/**
	 * Wraps a cause.
	 */
	private static CsdlException wrapCause(RuntimeException cause, String message) {
		// Message and cause go both to the constructor and through setCause and setMessage.
		CsdlException e = new CsdlException(message, cause);
		e.setCause(cause);
		e.setMessage(message);
		return e;
	}

	/**
	 * Creates a new exception with the specified message and source.
	 */
	private static CsdlException createWithSource(String message, XmlElement source) {
		// There is no cause; the source element is attached after construction.
		CsdlException e = new CsdlException(message, null);
		e.setMessage(message);
		e.setSource(source);
		return e;
	}

	/**
	 * Creates a new exception with the specified message.
	 */
	private static CsdlException createWithMessage(String message) {
		CsdlException e = new CsdlException(message, null);
		e.setMessage(message);
		return e;
	}

	//--- Exported operations ---------------------------------------------

	/**
	 * Creates a new exception for the specified unknown schema.
	 */
	public static CsdlException unknownSchema(String name) {
		// Example: name "Orders" gives "Unknown schema: Orders".
		return fromMessage(CharBufferBase.concat2("Unknown schema: ", name));
	}

	/**
	 * Creates a new exception from a cause.
	 */
	public static CsdlException fromCause(RuntimeException cause, String message) {
		return wrapCause(cause, message);
	}

	/**
	 * Creates a new CSDL exception from a source.
	 */
	public static CsdlException fromSource(XmlElement source, String message) {
		// The public factory takes the source first and the private one takes the message first,
		// so the arguments swap here.
		return createWithSource(message, source);
	}

	/**
	 * Creates a new exception from a message.
	 */
	public static CsdlException fromMessage(String message) {
		return createWithMessage(message);
	}

	/**
	 * Sets the source of this exception.
	 */
	public final void setSource(XmlElement value) {
		// Public and final: the source can be replaced after creation, but subclasses cannot
		// override this.
		source = value;
	}

	/** fromMessage under its short name. */
	public static CsdlException m(String message) {
		return fromMessage(message);
	}
}
