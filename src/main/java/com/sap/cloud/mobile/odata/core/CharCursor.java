package com.sap.cloud.mobile.odata.core;

/**
 * A character cursor supports iterating through Unicode characters in a string.
 */
public class CharCursor {

    private String text;
    private int length = 0;
    private int position;

    /**
     * text must be non-null; its length is read once, here.
     */
    private CharCursor(String text) {
        this.text = text;
        this.position = 0;
        this.length = text.length();
    }

    /**
     * Creates a character cursor that reads the characters in the text.
     */
    public static CharCursor of(String text) {
        return new CharCursor(text);
    }

    /**
     * Returns whether there are more characters.
     */
    public boolean hasNext() {
        return position < length;
    }

    /**
     * Returns the next available Unicode code point.
     * <p>
     * Supplementary units are combined if available. If the next value is an
     * unpaired high surrogate, it is returned. If the next value is an unpaired
     * low surrogate, it is returned.
     */
    public int next() {
        // Throws UndefinedException when no characters are left, so callers check hasNext first.
        int n = length;
        int i = position;
        String text = this.text;
        if (i >= n) {
            throw new UndefinedException();
        }

        char ch = text.charAt(i);

        i += 1;
        if (SurrogateChars.isHighSurrogate(ch) && (i < n)) {
            char cl = text.charAt(i);
            if (SurrogateChars.isLowSurrogate(cl)) {
                this.position = i + 1;
                return SurrogateChars.toCodePoint(ch, cl);
            }
        }

        this.position = i;
        return ch;
    }
}
