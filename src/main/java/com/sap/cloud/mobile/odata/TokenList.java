/*
 * Keeps query tokens in the inherited CollectionBase store and offers slicing, joining and
 * searching over them. subList and findArgument produce new TokenList copies of part of the store,
 * and join concatenates token text. The findAll overloads all funnel into findMatches, which
 * compares tokens by type and text. Reads go through QueryTokenCast, so each stored item is cast
 * to Token on access.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * The collection of tokens.
 */
class TokenList extends CollectionBase implements Iterable<Token> {

    public TokenList() {
        this(4);
    }

    public TokenList(int capacity) {
        super(capacity);
    }

    public final TokenList subListFrom(int startIndex) {
        return subList(startIndex, Integer.MAX_VALUE);
    }

    /**
     * Both bounds are clamped by the store before copying. maximumCount is handed to clampEndIndex
     * as an end position, not added to startIndex; subListFrom passes Integer.MAX_VALUE to take
     * everything from startIndex on. The new list is presized to limit - start.
     */
    public final TokenList subList(int startIndex, int maximumCount) {
        ObjectList source = getStore();
        int start = source.clampStartIndex(startIndex);
        int limit = source.clampEndIndex(maximumCount);
        TokenList result = new TokenList(limit - start);
        result.getStore().addRange(source, start, limit);
        return result;
    }

    public List<Token> asList() {
        return new ValueList<Token>(this);
    }

    @Override
    public Iterator<Token> iterator() {
        return asList().iterator();
    }

    public final void addToken(Token value) {
        getStore().add(value);
    }

    public final void addAll(TokenList tokens) {
        getStore().addAll(tokens.getStore());
    }

    public final TokenList append(Token value) {
        addToken(value);
        return this;
    }

    /**
     * Returns the tokens after the first token at bracket depth zero that matches tokenType and
     * tokenText. '(' raises the depth and ')' lowers it, and neither can match. For tokens f ( a ,
     * b ) , c searching for a comma, the comma inside the brackets is skipped at depth 1 and the
     * result holds only c. With no match the shared ROOT list is returned.
     */
    public TokenList findArgument(int tokenType, String tokenText) {
        TokenList result;
        int size = size2();
        int depth = 0;
        for (int index = 0; index < size; index += 1) {
            Token token = getToken(index);
            if (token.isChar('(')) {
                depth += 1;
            } else if (token.isChar(')')) {
                depth -= 1;
            } else if (depth == 0 && token.getType() == tokenType && StringComparisons.isEqual(token.getText(), tokenText)) {
                result = subListFrom(index + 1);
                return result;
            }
        }
        result = ROOT;
        return result;
    }

    public final Token getLast() {
        return QueryTokenCast.cast(getStore().last());
    }

    public final Token getToken(int index) {
        return QueryTokenCast.cast(getStore().get(index));
    }

    public String join() {
        return join("");
    }

    /**
     * The separator goes only between tokens, never before the first or after the last, and each
     * token contributes its toString text.
     */
    public String join(String separator) {
        CharBufferBase builder = new CharBufferBase();
        int tokenCount = size2();
        boolean first = true;
        for (int tokenIndex = 0; tokenIndex < tokenCount; tokenIndex += 1) {
            Token token = getToken(tokenIndex);
            if (first) {
                first = false;
            } else {
                builder.appendString(separator);
            }
            builder.appendString(token.toString());
        }
        return builder.toString();
    }

    public final Token getFirst() {
        return QueryTokenCast.cast(getStore().first());
    }

    public IntegerCollection findAll(Token token) {
        // This passes false as ignoreCase, so findMatches returns every match.
        return findMatches(token, false, null, null);
    }

    public IntegerCollection findAll(Token token, boolean ignoreCase) {
        return findMatches(token, ignoreCase, null, null);
    }

    public IntegerCollection findAll(Token token, boolean ignoreCase, Integer startTokenIndex) {
        return findMatches(token, ignoreCase, startTokenIndex, null);
    }

    /**
     * tokenCount is used as the exclusive end index, not as a count from startTokenIndex: start 2
     * and count 5 scan indexes 2 to 4, and null values mean index 0 and size2. A match needs equal
     * type and text equal by StringComparisons.isEqual. When ignoreCase is true the loop stops at
     * the first match, so the result holds at most one index.
     */
    public IntegerCollection findMatches(Token token, boolean ignoreCase, Integer startTokenIndex, Integer tokenCount) {
        IntegerCollection result = new IntegerCollection();
        int limit = tokenCount == null
            ? size2()
            : IntegerValues.unboxInt(tokenCount);
        int minimumTokenIndex = startTokenIndex == null
            ? 0
            : IntegerValues.unboxInt(startTokenIndex);
        for (int tokenIndex = minimumTokenIndex; tokenIndex < limit; tokenIndex += 1) {
            if (token.getType() == getToken(tokenIndex).getType() && StringComparisons.isEqual(token.getText(), getToken(tokenIndex).getText())) {
                result.add(tokenIndex);
                if (ignoreCase) {
                    break;
                }
            }
        }
        return result;
    }

    public final Token getLastToken() {
        return QueryTokenCast.cast(getStore().last());
    }

    public static final TokenList ROOT = new TokenList(Integer.MIN_VALUE);
}
