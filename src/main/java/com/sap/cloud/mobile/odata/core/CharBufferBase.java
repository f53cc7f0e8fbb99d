/*
 * Provides a growable char array for building strings, plus static concat helpers that size a
 * buffer from the lengths of their inputs before appending them. All methods share three fields:
 * length counts the characters in use, and capacity is the size of buffer. ensureCapacity is the
 * only method that replaces the array, and it also sets length. Methods that take an index, such
 * as charAt, setCharAt and insert, check it against length through checkIndex; substring does not
 * check its bounds.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Growable character buffer.
 */
public class CharBufferBase
{
    // ================================================================================================================
    // Properties

    private char[] buffer;
    /**
     * Size of buffer, kept equal to buffer.length.
     */
    private int capacity;
    /**
     * Number of characters in use; never more than capacity.
     */
    private int length;

    // ================================================================================================================
    // Creation

    public CharBufferBase() {
        // Sixteen characters are reserved before the first growth.
        this(16);
    }

    /**
     * initialSize may be zero, as the concat helpers pass when every input is empty; the first
     * append then grows the array.
     */
    public CharBufferBase(int initialSize) {
        buffer = new char[initialSize];
        capacity = initialSize;
        length = 0;
    }

    // ================================================================================================================
    // Implementation

    private final void checkIndex(int index) {
        // Valid indexes run from 0 to length - 1, so reading past the written characters is
        // reported through Assertions.fail even when capacity would allow it. The message shows
        // both the index and the length.
        if (index < 0 || index >= length())
            Assertions.fail(concat2(concat3(concat2("CharBuffer: index out of bounds (index = ", IntegerFormat.toDecimalString(index)), ", length = ", IntegerFormat.toDecimalString(length())), ")"));
    }

    /**
     * Concatenates 2 strings (also called as concat).
     */
    public final static String concat(String string1, String string2) {
        return concat2(string1, string2);
    }

    /**
     * Concatenates 2 strings.
     */
    public final static String concat2(String string1, String string2)
    {
        // These lengths only size the initial buffer so that the appends need no growth; the
        // default of 4 equals the length of the "null" text that appendString writes for a null
        // argument.
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size = size_string1 + size_string2;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        return buf.toString();
    }

    /**
     * Concatenates 3 strings.
     */
    public final static String concat3(String string1, String string2, String string3) {
        // Same sizing as concat2, applied to three inputs; the higher-arity helpers below repeat
        // it for more inputs.
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size_string3 = StringValues.lengthOrDefault(string3, 4);
        int size = size_string1 + size_string2 + size_string3;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        buf.appendString(string3);
        return buf.toString();
    }

    /**
     * Concatenates 4 strings.
     */
    public final static String concat4(String string1, String string2, String string3, String string4) {
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size_string3 = StringValues.lengthOrDefault(string3, 4);
        int size_string4 = StringValues.lengthOrDefault(string4, 4);
        int size = size_string1 + size_string2 + size_string3 + size_string4;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        buf.appendString(string3);
        buf.appendString(string4);
        return buf.toString();
    }

    /**
     * Concatenates 5 strings.
     */
    public final static String concat5(String string1, String string2, String string3, String string4, String string5) {
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size_string3 = StringValues.lengthOrDefault(string3, 4);
        int size_string4 = StringValues.lengthOrDefault(string4, 4);
        int size_string5 = StringValues.lengthOrDefault(string5, 4);
        int size = size_string1 + size_string2 + size_string3 + size_string4 + size_string5;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        buf.appendString(string3);
        buf.appendString(string4);
        buf.appendString(string5);
        return buf.toString();
    }

    /**
     * Concatenates 6 strings.
     */
    public final static String concat6(String string1, String string2, String string3, String string4, String string5, String string6) {
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size_string3 = StringValues.lengthOrDefault(string3, 4);
        int size_string4 = StringValues.lengthOrDefault(string4, 4);
        int size_string5 = StringValues.lengthOrDefault(string5, 4);
        int size_string6 = StringValues.lengthOrDefault(string6, 4);
        int size = size_string1 + size_string2 + size_string3 + size_string4 + size_string5 + size_string6;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        buf.appendString(string3);
        buf.appendString(string4);
        buf.appendString(string5);
        buf.appendString(string6);
        return buf.toString();
    }

    /**
     * Concatenates 7 strings.
     */
    public final static String concat7(String string1, String string2, String string3, String string4, String string5, String string6, String string7) {
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size_string3 = StringValues.lengthOrDefault(string3, 4);
        int size_string4 = StringValues.lengthOrDefault(string4, 4);
        int size_string5 = StringValues.lengthOrDefault(string5, 4);
        int size_string6 = StringValues.lengthOrDefault(string6, 4);
        int size_string7 = StringValues.lengthOrDefault(string7, 4);
        int size = size_string1 + size_string2 + size_string3 + size_string4 + size_string5 + size_string6 + size_string7;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        buf.appendString(string3);
        buf.appendString(string4);
        buf.appendString(string5);
        buf.appendString(string6);
        buf.appendString(string7);
        return buf.toString();
    }

    /**
     * Concatenates 8 strings.
     */
    public final static String concat8(String string1, String string2, String string3, String string4, String string5, String string6, String string7, String string8) {
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size_string3 = StringValues.lengthOrDefault(string3, 4);
        int size_string4 = StringValues.lengthOrDefault(string4, 4);
        int size_string5 = StringValues.lengthOrDefault(string5, 4);
        int size_string6 = StringValues.lengthOrDefault(string6, 4);
        int size_string7 = StringValues.lengthOrDefault(string7, 4);
        int size_string8 = StringValues.lengthOrDefault(string8, 4);
        int size = size_string1 + size_string2 + size_string3 + size_string4 + size_string5 + size_string6 + size_string7 + size_string8;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        buf.appendString(string3);
        buf.appendString(string4);
        buf.appendString(string5);
        buf.appendString(string6);
        buf.appendString(string7);
        buf.appendString(string8);
        return buf.toString();
    }

    /**
     * Concatenates 9 strings.
     */
    public final static String concat9(String string1, String string2,
        String string3, String string4, String string5, String string6,
        String string7, String string8, String string9) {
        int size_string1 = StringValues.lengthOrDefault(string1, 4);
        int size_string2 = StringValues.lengthOrDefault(string2, 4);
        int size_string3 = StringValues.lengthOrDefault(string3, 4);
        int size_string4 = StringValues.lengthOrDefault(string4, 4);
        int size_string5 = StringValues.lengthOrDefault(string5, 4);
        int size_string6 = StringValues.lengthOrDefault(string6, 4);
        int size_string7 = StringValues.lengthOrDefault(string7, 4);
        int size_string8 = StringValues.lengthOrDefault(string8, 4);
        int size_string9 = StringValues.lengthOrDefault(string9, 4);
        int size = size_string1 + size_string2 + size_string3 + size_string4 + size_string5 + size_string6 + size_string7 + size_string8 + size_string9;
        CharBufferBase buf = new CharBufferBase(size);
        buf.appendString(string1);
        buf.appendString(string2);
        buf.appendString(string3);
        buf.appendString(string4);
        buf.appendString(string5);
        buf.appendString(string6);
        buf.appendString(string7);
        buf.appendString(string8);
        buf.appendString(string9);
        return buf.toString();
    }

    // ================================================================================================================
    // Public functions

    /**
     * Appends a character to the buffer.
     */
    public final void append(char character) {
        int index = length;
        // When the buffer is full, ensureCapacity grows the storage and sets length itself;
        // otherwise only length needs raising. For example, capacity 16 and length 16 call
        // ensureCapacity(17), which leaves capacity 34 and length 17.
        if (index >= capacity)
            ensureCapacity(index + 1);
        else
            length = index + 1;
        // The write comes after length is updated, so the slot at index lies inside the array in
        // both branches.
        buffer[index] = character;
    }

    /**
     * Appends a string to the buffer.
     */
    public final void appendString(String str) {
        // A null string is written as the four characters "null".
        if (str == null) {
            appendString("null");
            return;
        }
        int index = length;
        int stringLength = str.length();
        // ensureCapacity reserves the slots and sets length to the new end before the copy, so the
        // loop fills them straight through the array without checkIndex.
        ensureCapacity(index + stringLength);
        char[] buf = buffer;
        for (int i = 0; i < stringLength; ++i)
            buf[index + i] = str.charAt(i);
    }

    /**
     * Removes all characters in the buffer.
     */
    public final void clear() {
        // Only length is reset; the array and its capacity are kept for reuse, and old characters
        // stay until they are overwritten.
        length = 0;
    }

    /**
     * Returns a character at a given position in the buffer.
     */
    public final char charAt(int index) {
        checkIndex(index);
        return buffer[index];
    }

    /**
     * Returns the current length of the buffer.
     */
    public final int length() {
        return length;
    }

    /**
     * Returns a substring of the strings in the buffer.
     */
    public final String substring(int beginIndex, int endIndex) {
        // Bounds are not checked here, so callers must keep 0 <= beginIndex <= endIndex <= length,
        // because indexes between length and capacity would read leftover characters.
        if (beginIndex == endIndex)
            return "";
        // A one-character result reuses the string at that character code in
        // CharStrings.LATIN1_STRINGS for codes up to 255 instead of allocating; other characters
        // fall through to new String.
        if (beginIndex + 1 == endIndex) {
            char ch = buffer[beginIndex];
            if (ch <= 255)
                return CharStrings.LATIN1_STRINGS[ch];
        }
        return new String(buffer, beginIndex, endIndex - beginIndex);
    }

    /**
     * Inserts a character in the buffer at a given position.
     */
    public final void insert(int index, char character) {
        // An index equal to length is allowed and acts as an append; any other index must pass
        // checkIndex.
        int endIndex = length();
        if (index != endIndex)
            checkIndex(index);
        // Appending a placeholder first raises length by one, so the shifted characters stay
        // within checkIndex's range. For example, insert(1, 'b') on "ac" makes "ac\0", the loop
        // copies 'c' into slot 2, and slot 1 then gets 'b', giving "abc".
        append('\0');
        for (int i = endIndex; i > index; --i) {
            setCharAt(i, charAt(i - 1));
        }
        setCharAt(index, character);
    }

    /**
     * Reverses the order of the characters in the buffer.
     */
    public final void reverse() {
        int len = length();
        // Swaps pairs from both ends toward the middle; with an odd length the middle character
        // stays in place, and lengths 0 and 1 change nothing.
        int half = len / 2;
        int other;
        char c1, c2;
        for (int index = 0; index < half; index++) {
            other = len - index - 1;
            c1 = charAt(index);
            c2 = charAt(other);
            setCharAt(index, c2);
            setCharAt(other, c1);
        }
    }

    /**
     * Changes the character at a specific position in the buffer.
     */
    public final void setCharAt(int index, char character) {
        // Only slots below length can be changed; append or ensureCapacity must extend the content
        // first.
        checkIndex(index);
        buffer[index] = character;
    }

    /**
     * Sets the length of the buffer to the specified value, growing the
     * storage when it is not large enough.
     */
    public final void ensureCapacity(int minimumCapacity) {
        // Growth starts once minimumCapacity reaches capacity, even when the two are equal, and
        // allocates twice the request, so 17 gives 34. Only the first length characters are copied
        // into the new array.
        if (minimumCapacity >= capacity) {
            int newCapacity = minimumCapacity * 2;
            char[] newBuffer = new char[newCapacity];
            System.arraycopy(buffer, 0, newBuffer, 0, length);
            buffer = newBuffer;
            capacity = newCapacity;
        }
        // Setting length here, not only growing the array, is what append and appendString rely on
        // to mark the new characters as in use; a value smaller than length shortens the content.
        length = minimumCapacity;
    }

    // ================================================================================================================
    // Object functions

    /**
     * Returns the characters in the buffer as a string.
     */
    @Override
    public final String toString() {
        // A one-character buffer returns the shared cached string through substring.
        return substring(0, length);
    }

}
