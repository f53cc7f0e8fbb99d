package app.json;

import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassNames;
import com.sap.cloud.mobile.odata.core.DebugText;
import com.sap.cloud.mobile.odata.json.JsonException;

/**
 * Returned by the lexer after scanning one complete token from the input.
 */
public abstract class JsonToken
{
    /**
     * Returns an integer code identifying the type of this token.
     * @return The type code.
     */
    public abstract int typeCode();

    // Converts the token into a JSON value.
    JsonValue toElement()
    {
        // The base form always throws UsageException naming the concrete class; token types that
        // stand for values must override it.
        throw UsageException.e(CharBuffer.i(ClassNames.b(this), ".toElement"));
    }

    // Throws a JSON exception reporting what was expected and which token was found.
    void expect(final String message)
    {
        // Always throws. A one-character expectation is quoted, so expect("]") gives "Expected
        // ']', found " followed by the token's description.
        throw JsonException.l(CharBuffer.i(CharBuffer.k("Expected ",
            (message.length() == 1) ? CharBuffer.j("'", message, "'") : message, ", found ", DebugText.b(this)),
            "."));
    }
}
