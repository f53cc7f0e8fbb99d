package app.json;

import com.sap.cloud.mobile.odata.core.RequiredField;

// This class is not intended for public use.
/**
 * Establishes a reference to a JSON element for reference and update.
 */
class JsonElementRef extends JsonStringToken
{
    /**
     * Initialises a new instance with the specified text.
     * @param owner  The element text.
     */
    public JsonElementRef(final String owner)
    {
        super(owner);
        // The element is built from the same text, so a new reference starts out holding a
        // JsonString of its owner text.
        setElement(JsonString.fromText(owner));
    }

    // Returns the JSON element.
    @Override
    JsonValue toElement()
    {
        // Converting this reference yields the held element, which setElement may have replaced
        // since construction.
        return getElement();
    }

    /**
     * Returns the JSON element.
     */
    public final JsonString getElement()
    {
        return (JsonString)RequiredField.a(this, "element", element);
    }

    /**
     * Sets the JSON element.
     * @param  value  A JsonString.
     */
    public final void setElement(final JsonString value)
    {
        element = value;
    }

    private JsonString element;
}
