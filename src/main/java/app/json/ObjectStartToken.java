package app.json;

// Token for the start of a JSON object.
class ObjectStartToken extends JsonToken
{
    /**
     * Private, so INSTANCE is the only ObjectStartToken.
     */
    private ObjectStartToken()
    {
    }

    /**
     * Returns the one class instance.
     */
    public static final JsonToken INSTANCE = new ObjectStartToken();

    /**
     * Returns the token type code.
     */
    @Override
    public int typeCode()
    {
        return 8;
    }

    /**
     * Returns the source text.
     */
    @Override
    public String toString()
    {
        return "{";
    }
}
