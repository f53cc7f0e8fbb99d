package app.json;

import com.sap.cloud.mobile.odata.core.CharBuffer;

/**
 * Represents a JSON string containing a regular expression literal.
 */
class JsonRegexString extends JsonString
{
    // Initialises a new instance.
    private JsonRegexString()
    {
    }

    // Returns an initialised constant value instance.
    private static JsonRegexString create(final String value)
    {
        // The only way to set value; every instance comes from fromString.
        final JsonRegexString result = new JsonRegexString();
        result.value = value;
        return result;
    }

    /**
     * Returns a JSON String representing the specified regular expression
     * literal.
     * @param  value  A regular expression literal.
     * @return A JsonString value.
     */
    public static JsonRegexString fromString(final String value)
    {
        return create(value);
    }

    /**
     * Returns the text value.
     * @return A string value.
     */
    @Override public String getValue()
    {
        return value;
    }

    /**
     * Returns a value indicating whether the value is a string.
     * @return Always true.
     */
    @Override
    boolean isString()
    {
        return true;
    }

    /**
     * Returns a regular expression literal representing this constant.
     * @return A literal string.
     */
    @Override
    String toRegexLiteral()
    {
        // Example: a value of a+b gives /a+b/.
        return CharBuffer.j("/", getValue(), "/");
    }

    /**
     * Returns the JSON display text.
     * @return A compact string representation of the regular expression literal.
     */
    @Override
    public String toString()
    {
        // The value is wrapped in escaped slashes inside quotes: a+b gives "\/a+b\/". Backslashes and
        // double quotes in the value are escaped.
        return CharBuffer.j("\"\\/", value.replace("\\", "\\\\").replace("\"", "\\\""), "\\/\"");
    }

    // The regular expression literal.
    private String value = "";
}
