/*
 * Recursive-descent JSON parser over a JsonTokenStream: parseValue takes one token and returns a
 * scalar element, or loops over an array's or object's contents, calling itself for each nested
 * value. The index field is the current nesting depth, and two integer arrays keep, per depth, the
 * size of the last array or object finished there, used as the starting capacity of the next one
 * at that depth. The expect and read helpers each consume one token so callers can walk the stream
 * themselves.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.IntegerArray;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.IntMinMax;
import com.sap.cloud.mobile.odata.CharStream;

/** Reads JSON values from a token stream. */
public class JsonParser {

    private static JsonParser create(JsonTokenStream tokenStream, boolean ordered) {
        JsonParser aParser = new JsonParser();
        aParser.setTokenStream(tokenStream);
        aParser.ordered = ordered;
        return aParser;
    }

    /** Copies the values into a larger array that can hold the given index. */
    private IntegerArray grow(IntegerArray values, int index) {
        int length = values.b();
        // Size starts at twice the length but at least 4 and doubles until it exceeds index; e.g.
        // length 4 and index 9 give max(4, 8) = 8, then 16.
        int size = IntMinMax.b(4, length * 2);
        while (index >= size) {
            size *= 2;
        }
        IntegerArray grown = new IntegerArray(size);
        for (int i = 0; i < length; i++) {
            grown.c(i, values.a(i));
        }
        return grown;
    }

    private boolean shouldContinue() {
        return true;
    }

    public static JsonParser fromInput(CharStream input, boolean ordered) {
        return create(JsonTokenStream.newParser(input), ordered);
    }

    public static JsonParser fromTokenStream(JsonTokenStream tokenStream, boolean ordered) {
        return create(tokenStream, ordered);
    }

    private JsonTokenStream tokenStream;
    /**
     * Current nesting depth; -1 while no array or object is open.
     */
    private int index = -1;
    // Capacity hints per nesting depth, taken from the last container parsed at that depth.
    private IntegerArray arrayCache = IntegerArray.b;
    private IntegerArray objectCache = IntegerArray.b;
    private boolean ordered = false;

    private JsonParser() {
    }

    private final JsonTokenStream getTokenStream() {
        return (JsonTokenStream) RequiredField.a(this, "tokenStream", this.tokenStream);
    }

    private final void setTokenStream(JsonTokenStream value) {
        this.tokenStream = value;
    }

    /**
     * Consumes one token and requires '[' (code 6); otherwise token.expect gets the expected text
     * and, if it returns, an UndefinedException is thrown.
     */
    public void expectBeginArray() {
        JsonToken token = getTokenStream().nextToken();
        if (token.typeCode() != 6) {
            token.expect("[");
            throw new UndefinedException();
        }
    }

    public void expectBeginObject() {
        JsonToken token = getTokenStream().nextToken();
        if (token.typeCode() != 8) {
            token.expect("{");
            throw new UndefinedException();
        }
    }

    public void expectColon() {
        JsonToken token = getTokenStream().nextToken();
        if (token.typeCode() != 4) {
            token.expect(":");
        }
    }

    public void expectComma() {
        JsonToken token = getTokenStream().nextToken();
        if (token.typeCode() != 5) {
            token.expect(",");
        }
    }

    public JsonStringToken readString() {
        JsonToken token = getTokenStream().nextToken();
        if (token.typeCode() != 3) {
            token.expect("string");
        }
        return JsonStringTokenCast.cast(token);
    }

    public boolean isNextToken(int type) {
        return getTokenStream().peek().typeCode() == type;
    }

    public JsonValue parseValue() {
        JsonTokenStream tokens = getTokenStream();
        JsonToken token = tokens.nextToken();
        int type = token.typeCode();
        switch (type) {
            // A JSON null yields a Java null rather than a JsonValue, so callers must handle a
            // null result.
            case 0: // null
                return null;
            case 1:
                return token.toElement();
            case 2: // number
                return token.toElement();
            case 3: // string
                return token.toElement();
            case 6: { // '['
                // Depth rises by one here and is set back at the matching ']', so the outermost
                // container sits at depth 0.
                int aIndex = this.index + 1;
                this.index = aIndex;
                IntegerArray capacities = this.arrayCache;
                int capacity;
                // A depth already reached reuses the size of the last array finished there; a new
                // depth grows the cache and starts at ARRAY_DEFAULT (4). The array and object
                // caches are separate but indexed by the same depth, so in [{[]}] the inner array
                // uses slot 2.
                if (aIndex < capacities.b()) {
                    capacity = capacities.a(aIndex);
                } else {
                    capacities = grow(capacities, aIndex);
                    this.arrayCache = capacities;
                    capacity = JsonParser.CacheLimit.ARRAY_DEFAULT;
                }
                JsonArray result = new JsonArray(capacity);
                // shouldContinue always returns true, so the loop is left only by the return at
                // the closing bracket or by an exception.
                while (shouldContinue()) {
                    if (tokens.isArrayEnd()) {
                        // Stores this array's final size as the hint for the next array at this
                        // depth; an empty array stores 0.
                        capacities.c(aIndex, result.size());
                        this.index = aIndex - 1;
                        return result;
                    }
                    JsonValue value = parseValue();
                    result.add(value);
                    // A comma is required after each element unless ']' (code 7) follows.
                    if (!isNextToken(7)) { // ']'
                        expectComma();
                    }
                }
                throw new UndefinedException();
            }
            case 8: { // '{'
                int aIndex = this.index + 1;
                this.index = aIndex;
                IntegerArray capacities = this.objectCache;
                int capacity;
                if (aIndex < capacities.b()) {
                    capacity = capacities.a(aIndex);
                } else {
                    capacities = grow(capacities, aIndex);
                    this.objectCache = capacities;
                    capacity = JsonParser.CacheLimit.OBJECT_DEFAULT;
                }
                // Both choices share the cached capacity; the ordered one is cast back to
                // JsonObject.
                JsonObject result = ordered ? JsonObjectCast.cast(new OrderedJsonObject(capacity)) : new JsonObject(capacity);
                while (shouldContinue()) {
                    if (tokens.isObjectEnd()) {
                        capacities.c(aIndex, result.size());
                        this.index = aIndex - 1;
                        return result;
                    }
                    // Each member is a string name, a ':' and a value; a repeated name goes to
                    // result.put like any other.
                    String name = readString().getValue();
                    expectColon();
                    JsonValue value = parseValue();
                    result.put(name, value);
                    if (!isNextToken(9)) { // '}'
                        expectComma();
                    }
                }
                throw new UndefinedException();
            }
            // Any other token, such as ':', ',', a closing bracket or end of stream, is reported
            // as not being an element.
            default:
                token.expect("element");
                throw new UndefinedException();
        }
    }

    public String parseToString() {
        return JsonValueConverter.readString(parseValue());
    }

    static final class CacheLimit {
        static final int ARRAY_DEFAULT = 4;
        static final int OBJECT_DEFAULT = 16;

        private CacheLimit() {
        }
    }
}
