package app.json;

// Token for the start of a JSON array.
class ArrayStartToken extends JsonToken
{
    /**
     * Private, so INSTANCE is the only ArrayStartToken.
     */
    private ArrayStartToken()
    {
    }

    // Returns the one class instance.
    public static final JsonToken INSTANCE = new ArrayStartToken();

    // Returns the token type code.
    @Override
    public int typeCode()
    {
        return 6;
    }

    // Returns the source text.
    @Override
    public String toString()
    {
        return "[";
    }
}
