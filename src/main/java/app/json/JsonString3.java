package app.json;

import com.sap.cloud.mobile.odata.core.s_2;

/**
 * Represents a JSON string containing a regular expression literal.
 */
class JsonString3 extends JsonString
{
    // Initialises a new instance.
    private JsonString3()
    {
    }

    // Returns an initialised constant value instance.
    private static JsonString3 create(final String value)
    {
        // The only way to set value; every instance comes from fromString.
        final JsonString3 result = new JsonString3();
        result.value = value;
        return result;
    }

    /**
     * Returns a JSON String representing the specified regular expression
     * literal.
     * @param  value  A regular expression literal.
     * @return A JsonString value.
     */
    public static JsonString3 fromString(final String value)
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
        return s_2.j("/", getValue(), "/");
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
        return s_2.j("\"\\/", value.replace("\\", "\\\\").replace("\"", "\\\""), "\\/\"");
    }

    // The regular expression literal.
    private String value = "";
}
