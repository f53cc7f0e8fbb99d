/*
 * Holds one token from a parser: an integer kind code and its text, with predicates that test the
 * kind and, for words and single characters, the exact text. The keywords true, false and null are
 * word tokens with that text rather than kinds of their own. toString rebuilds the source form of
 * string literals through the URL formatter.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.StringComparisons;

class Token {
    
    /**
     * Shared by all tokens and used only by toString to format string literals.
     */
    private static ParserContext formatter = ParserContext.createDefault();

    // token kind code
    private int type;
    private String text = "";

    final public String getText() {
         return text;
        
    }

    final public int getType() {
        return type;
        
    }

    final public void setText(String text) {
         this.text = text;
        
    }

    final public void setType(int type) {
         this.type = type;
        
    }

 // <editor-fold     desc="members">

    public boolean matchesWord(String wordLiteral) {
        return (getType() == 1) && StringComparisons.isEqual(getText(), wordLiteral);
    }
    
    /**
     * Matches only when the token has the character kind and its text is exactly that one
     * character, so a longer text never matches even if it starts with value.
     */
    public boolean isChar(char value) {
        String text_ = (getText());
        return (getType() == 5) && (text_.length() == 1) && (text_.charAt(0) == value);
    }

    public boolean isBoolean() {
        // True only for the words "true" and "false"; a string literal with the same text has a
        // different kind and gives false.
        return isTrue() || isFalse();
    }

    public boolean isFalse() {
        return matchesWord("false");
    }

    public boolean isDecimal() {
        return getType() == 7;
    }

    public boolean isEnd() {
        return getType() == 8;
    }

    public boolean isWord() {
        return getType() == 1;
    }

    public boolean isNull() {
        return matchesWord("null");
    }

    public boolean isOpenBracket() {
        return getType() == 2;
    }

    public boolean isCloseBracket() {
        return getType() == 3;
    }

    public boolean isComma() {
        return getType() == 6;
    }

    public boolean isStringLiteral() {
        return getType() == 4;
    }

    public boolean isTrue() {
        return matchesWord("true");
    }

    @Override
    public String toString() {
        String json = "";
        if (this.isStringLiteral()) {
            // A string literal's text is stored unquoted, so it is wrapped in a string value and
            // formatted back into literal form; all other kinds return their text as is.
            json = ODataUrlFormatter.formatValue(StringValue2.of(this.getText()), formatter);
        } else {
            json = this.getText();
        }
        return json;
    }
    // </editor-fold>
}
