package com.sap.cloud.mobile.odata;

/**
 * Reads the text of a value of the named type, one part at a time; a part that is not there
 * throws DataQueryException naming the type.
 */
class ValueTextScanner {
    private final String typeName;
    private final String text;
    private int next = 0;

    private ValueTextScanner(String typeName, String text) {
        this.typeName = typeName;
        this.text = text;
    }

    static ValueTextScanner f(String typeName, String text) {
        return new ValueTextScanner(typeName, text);
    }

    private DataQueryException invalid() {
        return DataQueryException.cannotParse(text, typeName);
    }

    /**
     * Takes the character if it comes next.
     */
    final boolean i(char c) {
        if (next < text.length() && text.charAt(next) == c) {
            next++;
            return true;
        }
        return false;
    }

    final void c(char c) {
        if (!i(c)) {
            throw invalid();
        }
    }

    /**
     * Reads an unsigned decimal number.
     */
    final int l() {
        int start = next;
        while (next < text.length() && Character.isDigit(text.charAt(next))) {
            next++;
        }
        if (next == start) {
            throw invalid();
        }
        return Integer.parseInt(text.substring(start, next));
    }

    final boolean h() {
        return next < text.length();
    }

    /**
     * Requires the end of the text.
     */
    final void b() {
        if (h()) {
            throw invalid();
        }
    }
}
