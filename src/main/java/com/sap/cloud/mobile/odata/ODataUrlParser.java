/*
 * Turns OData request URLs into DataQuery objects. parseUrl splits the URL into path and query.
 * parseResourcePath then resolves the entity set, key predicate, function call and navigation
 * segments. parseQueryString may pull out custom options, and parseSystemQueryOptions extracts and
 * removes each system option from one shared token list and dispatches it. Every expression goes
 * through parseExpressionRange, which reads literals and paths, or splits the token range at its
 * loosest top-level operator and recurses. Property names resolve against the entity set on top of
 * the context's stack, so nested parts push and pop scopes. $select must be parsed before $expand,
 * because it feeds expandable items into instance state.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.Base16;
import com.sap.cloud.mobile.odata.core.Base64Codec;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharClasses;
import com.sap.cloud.mobile.odata.core.DoubleConstants;
import com.sap.cloud.mobile.odata.core.DoubleValues;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.FloatValues;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.LongValues;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.NullCast;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.UnboxedDefault;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import com.sap.cloud.mobile.odata.core.XsdValues;
import java.math.BigDecimal;

public class ODataUrlParser {
    /**
     * Operator words that removeUnsupported keeps space tokens around: a space is kept when one of
     * these follows it or precedes it. parseExpressionRange only accepts a binary operator word
     * with a space token on each side, so a word missing here would lose its spaces and never be
     * split as an operator. Lowercase and uppercase logical words are both listed, as are with, as
     * and from, whose spaces parseAggregate counts on when it steps two tokens past them.
     */
    private static StringCollection binaryOperators = new StringCollection(21).with("eq").with("ne").with("lt").with("le").with("gt").with("ge").with("in").with("has").with("and").with("or").with("OR").with("AND").with("add").with("sub").with("mul").with("div").with("divby").with("mod").with("as").with("with").with("from");
    /**
     * A space right after one of these words survives removeUnsupported, so the text not X keeps
     * its separating space token.
     */
    private static StringCollection unaryOperators = new StringCollection(2).with("not").with("NOT");
    /**
     * A space directly before asc or desc survives removeUnsupported; parseOrderBy relies on
     * finding that space two tokens before the end of each item.
     */
    private static StringCollection sortDirections = new StringCollection(2).with("asc").with("desc");
    /**
     * Supplies the model, protocol version, flags and the stack of entity sets that scope property
     * names; every access goes through getContext, which rejects a null value.
     */
    private ParserContext context;
    /**
     * Declared type of the function parameter whose value is being parsed; parseFunctionParameters
     * sets it before parsing one value, and parseJsonValue reads it. While it is null, JSON can
     * only be read as an array whose item type is guessed.
     */
    private DataType expectedType;
    private TokenListList implicitSelectItems = TokenListList.EMPTY;
    /**
     * True only in the child parser that parseExpand creates for options in parentheses, where ';'
     * separates options as well as '&'; findQueryOptionRange and extractQueryOption both honour
     * it.
     */
    private boolean semicolonSeparated = false;
    /**
     * Lambda variable names in scope, each mapped to the DataPath parseLambda created for it;
     * parseExpressionRange checks this map before the entity type when reading the first segment
     * of a path. Starts as the shared EMPTY map and is replaced before the first put.
     */
    private ValueMap lambdaVariables = ValueMap.EMPTY;

    public ODataUrlParser(ParserContext context_) {
        this.setContext(context_);
    }

    /**
     * Parses the tokens inside aggregate(...). Each comma-separated item is either expr with func
     * as alias, optionally wrapped as Nav(expr with func as alias) to aggregate over a navigation
     * collection, or $count as alias. Keywords are found by search and the token two places
     * further on is read, skipping the space between. Example: Amount, space, with, space, sum,
     * space, as, space, Total has with at 2 and as at 6, so the expression is token 0, the
     * function token 4 and the alias token 8.
     */
    private AggregateTransform parseAggregate(TokenList tokens) {
        if (tokens == null) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Aggregate query is invalid, no paranthesis for aggregate ", this.tokensToString((TokenList) NullCast.notNull(tokens)))).d();
        } else {
            // Items are separated at ',' symbol tokens, which have type 5.
            TokenListList aggregates = TokenListList.split(tokens, 5, ",");
            AggregateItemList items = new AggregateItemList();
            int aggregateCount = aggregates.size();

            for(int aggregateIndex = 0; aggregateIndex < aggregateCount; ++aggregateIndex) {
                TokenList aggregateTokens = aggregates.get(aggregateIndex);
                // A '(' in second position marks the navigation form.
                boolean navigation = StringComparisons.isEqual(aggregateTokens.getToken(1).getText(), "(");
                QueryValue expression = null;
                Property navigationProperty = null;
                if (navigation) {
                    Token pathToken = aggregateTokens.getToken(0);
                    // The navigation name must be a word token (type 1) or a path token (type 3).
                    if (pathToken.getType() != 3 && pathToken.getType() != 1) {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Aggregate query is invalid, invalid navigation path: ", this.tokensToString(tokens))).d();
                    }

                    // Resolved on the entity type of the set on top of the context stack; it must
                    // be a navigation property whose type is a list of entity types.
                    navigationProperty = this.getContext().getLastItem().getEntitySet().getEntityType().getProperty(pathToken.getText());
                    if (!navigationProperty.isNavigation() || !navigationProperty.getType().isList() || !(navigationProperty.getType().getItemType() instanceof EntityType)) {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Aggregate query is invalid, navigation path cannot be resolved to a navigation property with a type of a list of entity types: ", this.tokensToString(tokens))).d();
                    }
                }

                IntList withIndexes = aggregateTokens.findAll(newToken("with", 1));
                // Placeholder function; only items with a with keyword build an expression, and
                // without one the item must be the $count form checked below.
                AggregateFunction aggregateFunction = AggregateFunction.of("");
                if (withIndexes.size() > 0) {
                    if (navigationProperty != null) {
                        EntitySet currentEntitySet = this.getContext().getLastItem().getEntitySet();
                        // The navigation target set is pushed so names in the aggregated
                        // expression resolve on the related entity type; it is popped as soon as
                        // the expression and function have been read.
                        EntitySet currentNavigationSet = currentEntitySet.getNavigationTarget(currentEntitySet.getEntityType().getProperty(navigationProperty.getDeclaredType().toString()).getName());
                        this.getContext().pushItem(currentNavigationSet);
                    }

                    // The expression starts at 0, or at 2 to skip the navigation name and '(', and
                    // stops before the space token that precedes with.
                    expression = this.parseExpression(aggregateTokens.subList(navigationProperty == null ? 0 : 2, withIndexes.get(0) - 1));
                    aggregateFunction = AggregateFunction.of(aggregateTokens.getToken(withIndexes.get(0) + 2).getText());
                    if (navigationProperty != null) {
                        this.getContext().popItem();
                    }
                }

                // Every item needs an alias; an item without as fails here.
                IntList asIndexes = aggregateTokens.findAll(newToken("as", 1));
                if (asIndexes.size() <= 0) {
                    throw DataQueryException.withMessage(CharBuffer.concat2("Aggregate query is invalid, alias must be declared: ", this.tokensToString(tokens))).d();
                }

                String name = aggregateTokens.getToken(asIndexes.get(0) + 2).getText();
                AggregateItem item;
                if (expression != null) {
                    item = AggregateItem.ofExpression(expression, aggregateFunction, name, navigationProperty);
                } else {
                    // Without with, the tokens before the space in front of as must be exactly the
                    // single word $count.
                    TokenList countTokens = aggregateTokens.subList(0, asIndexes.get(0) - 1);
                    if (countTokens.size() != 1 || countTokens.getToken(0).getType() != 1 || !StringComparisons.isEqual(countTokens.getToken(0).getText(), "$count")) {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Aggregate query is invalid: ", this.tokensToString(tokens))).d();
                    }

                    item = AggregateItem.countAs(StringValues.requireNonNull(name));
                }

                // The tokens from as onward are passed on, so any from clauses written after the
                // alias are attached to this item.
                this.addAggregateFrom((AggregateItem) NullCast.notNull(item), aggregateTokens.subListFrom(asIndexes.size() == 0 ? (withIndexes.size() == 0 ? 0 : withIndexes.get(0)) : asIndexes.get(0)));
                items.add((AggregateItem) NullCast.notNull(item));
            }

            return AggregateTransform.of(items);
        }
    }

    /**
     * Attaches each from Path [with func] clause in tokens to the aggregate. The path must be the
     * single token two places after from and must parse to a PropertyPath. Example: as, space,
     * Total, space, from, space, Region, space, with, space, average has from at 4, so token 6 is
     * the path, and the word two places after the following with is the function; when no word
     * sits there the function is null.
     */
    private void addAggregateFrom(AggregateItem aggregate, TokenList tokens) {
        IntList fromIndexes = tokens.findAll(newToken("from", 1), false);
        int fromCount = fromIndexes.size();

        for(int i = 0; i < fromCount; ++i) {
            int fromIndex = fromIndexes.get(i);
            QueryValue expression = this.parseExpression(tokens.subList(fromIndex + 2, fromIndex + 3));
            // The with search is given this from position so that the function read belongs to the
            // clause being handled.
            IntList withIndexes = tokens.findAll(newToken("with", 1), true, fromIndex);
            Token aggregateToken;
            AggregateFunction aggregateFunction;
            if (withIndexes.size() != 0 && (aggregateToken = tokens.getToken(withIndexes.get(0) + 2)).getType() == 1) {
                aggregateFunction = AggregateFunction.of(aggregateToken.getText());
            } else {
                aggregateFunction = null;
            }

            // Checked after parsing, so a literal or function call after from is rejected with the
            // tokens in the message.
            if (!(expression instanceof PropertyPath)) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Aggregate from value could not be resolved as property path ", this.tokensToString(tokens))).d();
            }

            // The return value of addFrom is not needed and is handed to the no-op logger.
            NoOpLog.logObject(aggregate.addFrom((PropertyPath) expression, aggregateFunction));
        }
    }

    /**
     * Builds a top or bottom count, sum or percent transform from the two arguments inside the
     * parentheses: the amount as a numeric literal, then the expression it applies to. Count
     * variants read the amount with asInt, sum and percent variants with asDouble. Example:
     * topcount(5,Amount) parses 5 to a small integral value, asInt returns 5 and
     * TopTransform.topCount receives 5 and the path Amount.
     */
    private AmountTransform parseAmountTransform(TokenList tokens, String methodName) {
        TokenListList transformParameters = TokenListList.split(tokens, 5, ",");
        if (transformParameters.size() != 2) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, amount transform expects 2 parameters: ", this.tokensToString(tokens))).d();
        } else {
            QueryValue valueExpression = this.parseExpression(transformParameters.get(0));
            QueryValue amountExpression = this.parseExpression(transformParameters.get(1));
            // parseExpression returns null for a bare null literal, so both arguments are checked
            // before use.
            if (amountExpression == null) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, amount transform's second argument could not be parsed: ", this.tokensToString(tokens))).d();
            } else if (valueExpression == null) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, amount transform's first argument could not be parsed: ", this.tokensToString(tokens))).d();
            } else if (StringComparisons.isEqual(methodName, "topcount")) {
                return TopTransform.topCount(this.asInt((QueryValue) NullCast.notNull(valueExpression), tokens), (QueryValue) NullCast.notNull(amountExpression));
            } else if (StringComparisons.isEqual(methodName, "topsum")) {
                return TopTransform.topSum(this.asDouble((QueryValue) NullCast.notNull(valueExpression), tokens), (QueryValue) NullCast.notNull(amountExpression));
            } else if (StringComparisons.isEqual(methodName, "toppercent")) {
                return TopTransform.topPercent(this.asDouble((QueryValue) NullCast.notNull(valueExpression), tokens), (QueryValue) NullCast.notNull(amountExpression));
            } else if (StringComparisons.isEqual(methodName, "bottomcount")) {
                return BottomTransform.bottomCount(this.asInt((QueryValue) NullCast.notNull(valueExpression), tokens), (QueryValue) NullCast.notNull(amountExpression));
            } else if (StringComparisons.isEqual(methodName, "bottomsum")) {
                return BottomTransform.bottomSum(this.asDouble((QueryValue) NullCast.notNull(valueExpression), tokens), (QueryValue) NullCast.notNull(amountExpression));
            } else if (StringComparisons.isEqual(methodName, "bottompercent")) {
                return BottomTransform.bottomPercent(this.asDouble((QueryValue) NullCast.notNull(valueExpression), tokens), (QueryValue) NullCast.notNull(amountExpression));
            } else {
                throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, unknown amount transform: ", this.tokensToString(tokens))).d();
            }
        }
    }

    /**
     * Splits the tokens between the '(' at start and the ')' at end into argument expressions.
     * Commas split only at depth 0, so nested calls stay whole, and one space token is trimmed
     * from each end of an argument. Example: for concat(Name,'x') with '(' at 1 and ')' at 5, the
     * comma at 3 gives the ranges 2 to 3 and 4 to 5.
     */
    private ExpressionCollection parseFunctionArguments(TokenList tokens, int start, int end) {
        ExpressionCollection list = new ExpressionCollection();
        int index = start + 1;
        int depth = 0;
        int next = index;

        for(; index < end; ++index) {
            Token token = tokens.getToken(index);
            if (token.getType() == 5) {
                if (token.isChar('(')) {
                    ++depth;
                } else if (token.isChar(')')) {
                    --depth;
                    // A ')' with no matching '(' inside the argument list is rejected.
                    if (depth < 0) {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Unexpected left parenthesis in argument list: ", this.tokensToString(tokens.subList(start, end)))).d();
                    }
                } else if (depth <= 0 && token.isChar(',')) {
                    if (next < index && tokens.getToken(next).isSpace()) {
                        ++next;
                    }

                    list.add(this.parseExpressionRange(tokens, next, next < index && tokens.getToken(index - 1).isSpace() ? index - 1 : index));
                    next = index + 1;
                }
            }
        }

        // Reads the last argument; when nothing follows the opening parenthesis, as in f(), next
        // equals end and the list stays empty.
        if (next < end) {
            if (next < index && tokens.getToken(next).isSpace()) {
                ++next;
            }

            list.add(this.parseExpressionRange(tokens, next, next < index && tokens.getToken(index - 1).isSpace() ? index - 1 : index));
        }

        // An argument that opens more '(' than it closes is rejected.
        if (depth > 0) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Unexpected right parenthesis in argument list: ", this.tokensToString(tokens.subList(start, end)))).d();
        } else {
            return list;
        }
    }

    /**
     * Builds a keyed EntityValue from a canonical entity URL, or returns null when the URL does
     * not address one entity. With context flag 4194304 set, a slash form such as Set/k1/k2 after
     * the entity set name is tried first, pairing key parts with the key properties in order.
     * Otherwise the URL is made relative and parsed with parsePathAndQuery, and the entity set
     * with its key, or a singleton, becomes the result. Any RuntimeException, including the
     * parser's own errors, is logged and turned into null.
     */
    public static EntityValue parseCanonicalUrl(String url, ParserContext context) {
        try {
            String cleanUrl = url;
            // The odata:entry: prefix is 12 characters long.
            if (StringFunctions.startsWith(url, "odata:entry:")) {
                cleanUrl = StringFunctions.sliceFrom(url, 12);
            }

            if (context.hasFlag(4194304)) {
                EntitySet entitySet = context.getLastItem().getEntitySet();
                String entitySetName = entitySet.getQualifiedName();
                // The qualified name of the set on top of the context stack may appear anywhere in
                // the URL; the text after it must start with '/' for the slash key form.
                int pos = StringFunctions.indexOf(cleanUrl, entitySetName);
                if (pos >= 0) {
                    String keyPredicateUrl = StringFunctions.sliceFrom(cleanUrl, pos + entitySetName.length());
                    if (StringFunctions.startsWith(keyPredicateUrl, "/")) {
                        EntityType entityType = entitySet.getEntityType();
                        PropertyList properties = entityType.getKeyProperties();
                        StringList keys = StringList.split(StringFunctions.sliceFrom(keyPredicateUrl, 1), "/");
                        int size = properties.size();
                        // A part count that differs from the key property count falls through to
                        // the general route below instead of failing.
                        if (keys.size() == size) {
                            EntityValue entity = EntityValue.create(entityType).inEntitySet(entitySet);
                            ODataUrlParser parser = new ODataUrlParser(context);

                            for(int i = 0; i < size; ++i) {
                                Property property = properties.get(i);
                                String key = keys.get(i);
                                // Each key part is tokenized and parsed on its own and stored as
                                // parsed, without coercion to the property's type.
                                TokenList tokens = parser.tokenize(key, 0);
                                QueryValue value = parser.parseExpressionFrom(tokens, 0);
                                entity.setProperty(property, value);
                            }

                            return entity;
                        }
                    }
                }
            }

            // A null result means the URL cannot be made relative to the context; the exception
            // raised here is caught below and null returned.
            String relativeUrl = context.toRelativeUrl(cleanUrl);
            if (relativeUrl == null) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Cannot convert to relative URL: ", cleanUrl)).d();
            } else if (StringFunctions.containsChar(relativeUrl, '(')) {
                ODataUrlParser parser = new ODataUrlParser(context);
                DataQuery query = parser.parsePathAndQuery(relativeUrl, (String)null);
                // A navigation path after the key means the URL addresses something other than the
                // keyed entity, so null is returned.
                if (query.getPath() != null) {
                    return null;
                } else {
                    EntitySet entitySet = query.getEntitySet();
                    EntityKey key = query.getEntityKey();
                    if (entitySet != null) {
                        EntityValue entity = EntityValue.create(entitySet.getEntityType()).inEntitySet(entitySet);
                        entity.setPartial(false);
                        if (key != null) {
                            return entity.withKey(key);
                        } else if (entitySet.isSingleton()) {
                            return entity;
                        } else if (!StringFunctions.contains(cleanUrl, "(lodata_sys_eid=")) {
                            throw DataQueryException.withMessage(CharBuffer.concat2("Cannot find key predicate after entity set name in resource path: ", cleanUrl)).d();
                        } else {
                            return null;
                        }
                    } else {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Cannot find entity set or singleton name in resource path: ", cleanUrl)).d();
                    }
                }
            } else {
                throw DataQueryException.withMessage(CharBuffer.concat2("Cannot find entity set or singleton name in resource path: ", cleanUrl)).d();
            }
        } catch (RuntimeException e) {
            TraceLogger.logFailure(CharBuffer.concat2("Cannot parse canonical URL: ", url), e, true);
            return null;
        }
    }

    /**
     * Moves custom options out of a decoded query string into the query's custom option map and
     * returns the string without them. An option counts as custom when its decoded name has no '@'
     * or '$' and its decoded value has no '='. Example: $top=5&foo=bar stores foo as bar and
     * returns $top=5. With no custom options the original text is returned and the map is set to
     * null. A name such as !deltatoken also lands here, and parseSystemQueryOptions reads it back
     * for versions below 400.
     */
    private String extractCustomQueryOptions(DataQuery query, String text) {
        StringList list = StringList.split(text, "&");
        StringList filtered = new StringList(list.size());
        int size = list.size();
        StringMap customOptions = null;

        for(int index = 0; index < size; ++index) {
            String option = list.get(index);
            int equalPos = StringFunctions.indexOf(option, "=");
            // Options without '=' stay in the returned text.
            if (equalPos != -1) {
                String name = StringFunctions.urlDecode(StringFunctions.sliceRange(option, 0, equalPos));
                if (StringFunctions.indexOf(name, "@") == -1 && StringFunctions.indexOf(name, "$") == -1) {
                    // A leading '?' left from the query separator is not part of the name.
                    if (StringFunctions.startsWith(name, "?")) {
                        name = StringFunctions.sliceFrom(name, 1);
                    }

                    String value = StringFunctions.urlDecode(StringFunctions.sliceFrom(option, equalPos + 1));
                    if (StringFunctions.indexOf(value, "=") == -1) {
                        if (customOptions == null) {
                            customOptions = new StringMap();
                        }

                        ((StringMap) NullCast.notNull(customOptions)).put(name, value);
                        continue;
                    }
                }
            }

            filtered.add(option);
        }

        query.setCustomOptions(customOptions);
        if (customOptions == null) {
            return text;
        } else {
            return filtered.join("&");
        }
    }

    private ExpandItemList parseExpand(DataQuery query, TokenList tokens) {
        ParserContext parserContext = this.getContext();
        // True below version 400; the XOR with true negates the comparison.
        boolean flatExtents = parserContext.getVersion() >= 400 ^ true;
        ExpandItemList resultExpands = new ExpandItemList();
        ExpandItemList droppedExpands = new ExpandItemList();
        TokenListList expandPathTokens = TokenListList.split(tokens, 5, ",");
        TokenListList additionalExpandPathTokens = this.implicitSelectItems;
        if (!additionalExpandPathTokens.isEmpty()) {
            // With only implicit items, $expand is the empty TokenList, which splits into one
            // empty list; it is cleared so that it does not count as an empty path.
            if (expandPathTokens.size() == 1 && expandPathTokens.getFirst().isEmpty()) {
                expandPathTokens.clear();
            }

            expandPathTokens.addAll(additionalExpandPathTokens);
        }

        StringCollection expandPaths = new StringCollection();
        // Duplicates are detected by text and the first occurrence wins: A,B,A keeps A and B in
        // that order.
        TokenListList expandPathTokenList = expandPathTokens.copy();
        expandPathTokens = new TokenListList(expandPathTokens.size());
        int count = expandPathTokenList.size();

        for(int index = 0; index < count; ++index) {
            TokenList tl = expandPathTokenList.get(index);
            String candidate = tl.toString();
            if (!expandPaths.contains(candidate)) {
                expandPathTokens.add(tl);
                expandPaths.add(candidate);
            }
        }

        // Version 2 expands need every intermediate navigation path listed explicitly.
        if (flatExtents) {
            boolean complete;
            // Repeats until a pass adds nothing. Each single path token A/B/C whose prefix A/B is
            // not listed gets one added; the count is fixed at the start of a pass, so new
            // prefixes are examined on the next pass, which then adds A.
            do {
                count = expandPathTokens.size();
                complete = true;

                for(int index = 0; index < count; ++index) {
                    TokenList tl = expandPathTokens.get(index);
                    if (tl.size() == 1) {
                        Token token = tl.getLastToken();
                        if (token.isPath()) {
                            int slash = StringFunctions.lastIndexOfChar(token.getText(), '/');
                            if (slash != -1) {
                                String prefix = StringFunctions.sliceRange(token.getText(), 0, slash);
                                boolean found = false;
                                int innerCount = expandPathTokens.size();

                                for(int innerIndex = 0; innerIndex < innerCount; ++innerIndex) {
                                    TokenList inner = expandPathTokens.get(innerIndex);
                                    if (inner != tl && inner.size() == 1 && StringComparisons.isEqual(inner.getLastToken().getText(), prefix)) {
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found) {
                                    Token pathToken = newToken(prefix, 3);
                                    expandPathTokens.add((new TokenList()).append(pathToken));
                                    complete = false;
                                }
                            }
                        }
                    }
                }
            } while(!complete);
        }

        // An empty path list cannot produce any expand item and is reported as invalid.
        boolean error = expandPathTokens.size() == 0;
        if (!error) {
            // The version-2 nesting below only finds parents among items already processed, so a
            // parent path must come before its children in this order.
            expandPathTokens.sort();
            count = expandPathTokens.size();

            for(int i = 0; i < count; ++i) {
                TokenList tl = expandPathTokens.get(i);
                int contentLength = tl.size();
                if (contentLength == 0) {
                    error = true;
                    break;
                }

                boolean hasCountProperty = false;
                if (tl.size() == 1) {
                    Token pathToken = tl.getToken(0);
                    // $value expands the media property and requires a media entity type; it goes
                    // straight to the returned list and takes part in no further steps.
                    if (pathToken.hasText("$value")) {
                        EntityType entityType = query.requireEntitySet().getEntityType();
                        if (!entityType.isMedia()) {
                            throw DataQueryException.withMessage("Cannot expand $value for non-media entity type.").d();
                        }

                        droppedExpands.add(ExpandItem.of(entityType.getMediaProperty()));
                        continue;
                    }

                    // The /$count suffix is 7 characters, so Items/$count becomes Items, and the
                    // item is marked count-only after it is built.
                    if (StringFunctions.endsWith(pathToken.getText(), "/$count")) {
                        pathToken.setText(StringFunctions.sliceRange(pathToken.getText(), 0, -7));
                        hasCountProperty = true;
                    }
                }

                int optionalLeft = -1;
                int optionalRight = -1;

                // Options are the tokens between the first '(' after position 0 and a ')' that is
                // the last token. Example: Items, '(', $top, '=', 2, ')' gives optionalLeft 1 and
                // optionalRight 5.
                for(int j = 0; j < contentLength; ++j) {
                    Token token = tl.getToken(j);
                    if (token.isChar('(') && j > 0 && optionalLeft == -1) {
                        optionalLeft = j;
                    } else if (token.isChar(')') && j == contentLength - 1) {
                        optionalRight = j;
                    }
                }

                boolean hasOptions = optionalLeft != -1 && optionalRight != -1;
                // Only the part before the options is the path, and it must parse to a DataPath.
                QueryValue parsedValue = this.parseExpression(tl.subList(0, hasOptions ? optionalLeft : contentLength));
                if (!(parsedValue instanceof DataPath)) {
                    error = true;
                    break;
                }

                ExpandItem item = newExpandItem((DataPath) parsedValue);
                if (hasOptions) {
                    TokenList expandOptionTokens = tl.subList(optionalLeft + 1, optionalRight);
                    // The child parser shares the context but has its own state;
                    // semicolonSeparated lets it split $top=2;$skip=1. Its query starts from the
                    // navigation target of the item's property.
                    ODataUrlParser parser = new ODataUrlParser(this.getContext());
                    parser.semicolonSeparated = true;
                    EntitySet relatedEntitySet = query.requireEntitySet().getNavigationTarget(item.getProperty().getName());
                    DataQuery relatedQuery = newQueryOptions(parserContext).from(relatedEntitySet);
                    parser.parseSystemQueryOptions(relatedQuery, expandOptionTokens);
                    item.setQuery(relatedQuery);
                }

                boolean isNested = false;
                // Version-2 nesting: an item whose path has a parent is attached to the query of
                // an earlier item whose path has one segment fewer and is its prefix followed by
                // '/'. Example: A/B is added under A. Nested items stay in resultExpands but are
                // not returned at top level.
                if (flatExtents && item.getPath().getParent() != null) {
                    String itemPath = item.getPath().toString();
                    int segmentCount = item.getPath().getDepth();
                    Property itemProperty = item.getPath().getProperty();
                    int foundCount = resultExpands.size();

                    for(int index = 0; index < foundCount; ++index) {
                        ExpandItem expandItem = resultExpands.getItem(index);
                        int nestedSegmentCount = expandItem.getPath().getDepth();
                        Property nestedProperty = expandItem.getPath().getProperty();
                        if (segmentCount == nestedSegmentCount + 1 && itemProperty != null && nestedProperty != null && StringFunctions.startsWith(itemPath, CharBuffer.concat2(expandItem.getPath().toString(), "/"))) {
                            expandItem.getOrCreateQuery().addExpandItem(item);
                            isNested = true;
                            break;
                        }
                    }
                }

                resultExpands.add(item);
                if (!isNested) {
                    droppedExpands.add(item);
                }

                if (hasCountProperty) {
                    // orNew keeps any options already parsed from parentheses and creates a query
                    // only when none exists.
                    DataQuery expandQuery = DataQueryDefaults.orNew(item.getQuery());
                    expandQuery.setCountOnly(true);
                    item.setQuery(expandQuery);
                }
            }

            // After nesting, every path loses its parent link, so nested items keep only their
            // last segment.
            if (flatExtents) {
                count = resultExpands.size();

                for(int index = 0; index < count; ++index) {
                    resultExpands.getItem(index).getPath().clearParent();
                }
            }
        }

        if (error) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Invalid $expand tokens: ", this.tokensToString(tokens))).d();
        } else {
            // Below version 400 a select item with a parent path, such as A/Name, belongs to the
            // expand for A: Name is added to that expand's select list, creating the query and
            // list when missing, and it leaves the top-level list. An item whose parent has no
            // expand is an error.
            if (flatExtents) {
                SelectItemList selectItems = SelectItemListDefaults.orEmpty(query.getSelectItems());
                SelectItemList finalSelects = new SelectItemList(selectItems.size());
                int selectCount = selectItems.size();

                for(int i = 0; i < selectCount; ++i) {
                    SelectItem selectItem = selectItems.getItem(i);
                    DataPath path = selectItem.getPath();
                    DataPath parent = path.getParent();
                    Property property = path.getProperty();
                    if (parent != null && property != null) {
                        // Searched recursively through the returned items and their nested expands
                        // by path text.
                        ExpandItem expandItem = this.findExpandItem(parent.toString(), "", droppedExpands);
                        if (expandItem == null) {
                            throw DataQueryException.withMessage(CharBuffer.concat2("No provided expand item supports select item: ", ErrorMessages.describe(path))).d();
                        }

                        DataQuery expandQuery = DataQueryDefaults.orNew(expandItem.getQuery());
                        expandItem.setQuery(expandQuery);
                        SelectItemList expandSelects = SelectItemListFactory.orNew(expandQuery.getSelectItems());
                        expandQuery.setSelectItems(expandSelects);
                        expandSelects.add(SelectItem.fromProperty(property));
                    } else {
                        finalSelects.add(selectItem);
                    }
                }

                query.setSelectItems(finalSelects);
            }

            return droppedExpands;
        }
    }

    /**
     * Builds an apply expand(Nav[, filter(...) or expand(...)]) transform. The first parameter
     * must be a path to an entity-list navigation property; its target set is pushed on the
     * context stack so the optional nested transform resolves names on the related type, and it is
     * popped before each successful return. The nested transform is parsed by parseApplyTransforms
     * and must yield exactly one expand or filter transform.
     */
    private ExpandTransform parseExpandTransform(TokenList tokens) {
        TokenListList expandParameters = TokenListList.split(tokens, 5, ",");
        if (expandParameters.size() != 1 && expandParameters.size() != 2) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, expand transform expects 1 or 2 parameters: ", this.tokensToString(tokens))).d();
        } else {
            QueryValue pathExpression = this.parseExpression(expandParameters.get(0));
            if (pathExpression == null) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, expand transform expects a navigation property as its first parameter ", this.tokensToString(tokens))).d();
            } else if (!(pathExpression instanceof PropertyPath)) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, expand transform expects a navigation property as its first parameter ", this.tokensToString(tokens))).d();
            } else {
                PropertyPath propertyPath = (PropertyPath) pathExpression;
                EntitySet entitySet = this.getContext().getLastItem().getEntitySet();
                // The navigation property is looked up on the entity type of the current scope and
                // must be a navigation whose type is an entity list.
                Property navigationProperty = entitySet.getEntityType().getProperty(((PropertyPath) NullCast.notNull(propertyPath)).getResultType().toString());
                if (navigationProperty.isNavigation() && navigationProperty.getType().isEntityList()) {
                    EntitySet navigatedEntitySet = entitySet.getNavigationTarget(navigationProperty.getName());
                    this.getContext().pushItem(navigatedEntitySet);
                    if (expandParameters.size() == 2) {
                        TokenList transformTokens = expandParameters.get(1);
                        String transformName = transformTokens.getToken(0).getText();
                        // Only the first token's name is checked here; the full nested transform
                        // is parsed below.
                        if (!StringComparisons.isEqual(transformName, "filter") && !StringComparisons.isEqual(transformName, "expand")) {
                            throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, expand transform expects 1 expand or filter transform as its second parameter ", this.tokensToString(tokens))).d();
                        } else {
                            TransformList transforms = this.parseApplyTransforms(transformTokens);
                            if (transforms.size() != 1) {
                                throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, expand transform expects 1 expand or filter transform as its second parameter ", this.tokensToString(tokens))).d();
                            } else {
                                Transform transform = transforms.get(0);
                                if (transform instanceof ExpandTransform) {
                                    ExpandTransform nestedExpand = (ExpandTransform) transform;
                                    this.getContext().popItem();
                                    return ExpandTransform.withExpand((PropertyPath) NullCast.notNull(propertyPath), nestedExpand);
                                } else if (!(transform instanceof FilterTransform)) {
                                    throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, expand transform expects 1 expand or filter transform as its second parameter ", this.tokensToString(tokens))).d();
                                } else {
                                    FilterTransform filterTransform = (FilterTransform) transform;
                                    this.getContext().popItem();
                                    return ExpandTransform.withFilter((PropertyPath) NullCast.notNull(propertyPath), filterTransform);
                                }
                            }
                        }
                    } else {
                        this.getContext().popItem();
                        return ExpandTransform.of((PropertyPath) NullCast.notNull(propertyPath));
                    }
                } else {
                    throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, expand transform could not resolve to an entity list typed navigation property ", this.tokensToString(tokens))).d();
                }
            }
        }
    }

    /**
     * A bare null filter parses to null and is rejected, so the result always wraps a non-null
     * value.
     */
    private FilterExpression parseFilter(TokenList tokens) {
        QueryValue filterValue = this.parseExpression(tokens);
        if (filterValue == null) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Invalid $filter tokens: ", this.tokensToString(tokens))).d();
        } else {
            return FilterExpression.from((QueryValue) NullCast.notNull(filterValue));
        }
    }

    /**
     * Reads $format from the lowercased joined tokens. Full metadata in an application/ type sets
     * context flag 32, and ieee754compatible=true sets flag 16384, both added with OR so earlier
     * flags stay. The result code is 1 for atom, 2 for json and 3 for html, tested in that order;
     * anything else is an error. Example: application/json;odata.metadata=full sets flag 32 and
     * returns 2.
     */
    private int parseFormat(TokenList tokens) {
        String formatToken = StringFunctions.lowerCase(tokens.join());
        if (StringFunctions.contains(formatToken, "application/") && (StringFunctions.contains(formatToken, ";odata.metadata=full") || StringFunctions.contains(formatToken, ";metadata=full"))) {
            this.getContext().setFlags(this.getContext().getFlags() | 32);
        }

        if (StringFunctions.contains(formatToken, "ieee754compatible=true")) {
            this.getContext().setFlags(this.getContext().getFlags() | 16384);
        }

        if (StringFunctions.contains(formatToken, "atom")) {
            return 1;
        } else if (StringFunctions.contains(formatToken, "json")) {
            return 2;
        } else if (StringFunctions.contains(formatToken, "html")) {
            return 3;
        } else {
            throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported result format: ", this.tokensToString(tokens))).d();
        }
    }

    private void parseFunctionParameters(DataQuery query, TokenList tokens) {
        MethodCall methodCall = (MethodCall) NullCast.notNull(query.getMethodCall());
        FunctionDefinition function = methodCall.getMethod();
        ParameterList parameters = function.getParameterList();
        ParameterList arguments = methodCall.getParameters();
        TokenListList parameterTokenList = TokenListList.split(tokens, 5, ",");
        ValueMap parameterValues = new ValueMap();
        // An empty list is an error only when the function declares parameters; f() for a function
        // without parameters passes.
        boolean parseError = (parameterTokenList.isEmpty() || parameterTokenList.size() == 1 && parameterTokenList.get(0).isEmpty()) && parameters.size() != 0;
        if (!parseError && parameters.size() != 0) {
            int parameterCount = parameterTokenList.size();

            for(int parameterIndex = 0; parameterIndex < parameterCount; ++parameterIndex) {
                TokenList tl = parameterTokenList.get(parameterIndex);
                // Each pair needs at least a word, '=' and one value token.
                if (tl.size() < 3 || !tl.getToken(0).isWord() || !tl.getToken(1).isChar('=')) {
                    parseError = true;
                    break;
                }

                String key = tl.getToken(0).getText();
                TokenList value = tl.subList(2, tl.size());
                int typeCount = parameters.size();

                // The declared type lets JSON arguments be parsed.
                for(int typeIndex = 0; typeIndex < typeCount; ++typeIndex) {
                    Parameter parameter = parameters.get(typeIndex);
                    if (StringComparisons.isEqual(parameter.getName(), key)) {
                        this.expectedType = parameter.getType();
                        break;
                    }
                }

                parameterValues.putValue(key, this.parseValue(value));
                // Cleared after each value so that later literals are not read with this
                // parameter's type.
                this.expectedType = null;
            }
        }

        if (parseError) {
            throw DataQueryException.withMessage(CharBuffer.concat5("Unsupported function call: ", function.getQualifiedName(), "(", this.tokensToString(tokens), ")")).d();
        } else {
            int parameterCount = parameters.size();

            for(int parameterIndex = 0; parameterIndex < parameterCount; ++parameterIndex) {
                Parameter parameter = parameters.get(parameterIndex);
                // The first parameter of a bound function is its binding parameter and is not
                // given in the URL.
                if (parameterIndex != 0 || !function.isBoundFunction()) {
                    String name = parameter.getName();
                    if (!parameterValues.hasKey(name)) {
                        throw DataQueryException.withMessage(CharBuffer.concat7("Missing parameter: ", name, " in ", function.getQualifiedName(), "(", this.tokensToString(tokens), ")")).d();
                    }

                    QueryValue parameterValue = this.coerceToType(parameterValues.getValue(name), parameter.getType(), parameter.getName(), "parameter");
                    arguments.add(newParameter(parameter.isKey(), name, parameter.getType(), parameterValue));
                }
            }

        }
    }

    /**
     * Version-2 form, where function parameters are ordinary query options, name=value joined by
     * '&'. parseSystemQueryOptions calls it with the tokens left after all system options were
     * extracted. All declared parameters must be present and are coerced and appended in
     * declaration order; unlike the parenthesized form, no binding parameter is skipped and no
     * expected type is set for the values.
     */
    private void parseFunctionQueryParameters(DataQuery query, TokenList tokens) {
        MethodCall methodCall = (MethodCall) NullCast.notNull(query.getMethodCall());
        FunctionDefinition function = methodCall.getMethod();
        ParameterList arguments = methodCall.getParameters();
        TokenListList parameterTokenList = TokenListList.split(tokens, 5, "&");
        ValueMap parameterValues = new ValueMap();
        // Tokens that split into no option at all are reported as an unsupported call.
        boolean parseError = parameterTokenList.size() == 0;
        if (!parseError) {
            int parameterCount = parameterTokenList.size();

            for(int parameterIndex = 0; parameterIndex < parameterCount; ++parameterIndex) {
                TokenList tl = parameterTokenList.get(parameterIndex);
                if (tl.size() < 3 || !tl.getToken(0).isWord() || !tl.getToken(1).isChar('=')) {
                    parseError = true;
                    break;
                }

                String key = tl.getToken(0).getText();
                TokenList value = tl.subList(2, tl.size());
                QueryValue parameterValue = this.parseValue(value);
                parameterValues.putValue(key, parameterValue);
            }
        }

        if (parseError) {
            throw DataQueryException.withMessage(CharBuffer.concat4("Unsupported function call: ", function.getQualifiedName(), "?", this.tokensToString(tokens))).d();
        } else {
            ParameterList parameterList = function.getParameterList();
            int parameterCount = parameterList.size();

            for(int index = 0; index < parameterCount; ++index) {
                Parameter parameter = parameterList.get(index);
                String name = parameter.getName();
                if (!parameterValues.hasKey(name)) {
                    throw DataQueryException.withMessage(CharBuffer.concat6("Missing parameter: ", name, " in ", function.getQualifiedName(), "?", this.tokensToString(tokens))).d();
                }

                QueryValue parameterValue = this.coerceToType(parameterValues.getValue(name), parameter.getType(), parameter.getName(), "parameter");
                arguments.add(newParameter(parameter.isKey(), name, parameter.getType(), parameterValue));
            }

        }
    }

    /**
     * Parses the tokens inside groupby(...), such as '(', A, ',', B, ')', ',', aggregate(...). The
     * first parenthesized group lists the grouping paths; each word or path token in it that
     * parses to a PropertyPath is added, and other tokens such as commas are skipped. Tokens after
     * the group, its two parentheses and the comma after it are parsed as nested transforms: here
     * the group has 3 tokens, so parsing resumes at index 6, the word aggregate.
     */
    private GroupByTransform parseGroupBy(TokenList tokens) {
        if (tokens == null) {
            throw DataQueryException.withMessage(CharBuffer.concat2("GroupBy query is invalid, no matching paranthesis: ", this.tokensToString((TokenList) NullCast.notNull(tokens)))).d();
        } else {
            TokenList groupTokens = this.findParenthesizedGroup(tokens);
            if (groupTokens == null) {
                throw DataQueryException.withMessage(CharBuffer.concat2("GroupBy query does not contain grouping properies: ", this.tokensToString(tokens))).d();
            } else {
                int tokenCount = groupTokens.size();
                GroupByTransform group = null;

                for(int tokenIndex = 0; tokenIndex < tokenCount; ++tokenIndex) {
                    Token token = groupTokens.getToken(tokenIndex);
                    if (token.getType() == 1 || token.getType() == 3) {
                        TokenList pathTokens = new TokenList();
                        pathTokens.addToken(token);
                        QueryValue expression = this.parseExpression(pathTokens);
                        if (expression instanceof PropertyPath) {
                            PropertyPath pathExpression = (PropertyPath) expression;
                            if (group == null) {
                                group = GroupByTransform.of(pathExpression);
                            } else {
                                group.getGroupingPaths().add(pathExpression);
                            }
                        }
                    }
                }

                // At least one grouping path must resolve.
                if (group == null) {
                    throw DataQueryException.withMessage(CharBuffer.concat2("No grouping path could be resolved: ", this.tokensToString(tokens))).d();
                } else {
                    if (tokens.size() > ((TokenList) NullCast.notNull(groupTokens)).size() + 3) {
                        group.setTransforms(this.parseApplyTransforms(tokens.subListFrom(((TokenList) NullCast.notNull(groupTokens)).size() + 3)));
                    }

                    return group;
                }
            }
        }
    }

    /**
     * Parses a JSON literal from the URL into a value of expectedType. Without an expected type
     * only an array can be read, and its item type is guessed from the first character after '[':
     * a quote or 'n' gives strings, '-' or a digit gives doubles, 'f' or 't' gives booleans.
     * Example: [1,2] becomes a collection of doubles, and [] the empty expression collection. Any
     * failure, including a missing type, is rethrown as a DataQueryException wrapping the cause.
     */
    private QueryValue parseJsonValue(String text) {
        try {
            ParserContext jsonContext = this.getContext();
            String jsonText = StringFunctions.urlDecode(text);
            DataType jsonType = this.expectedType;
            if (jsonType == null && StringFunctions.startsWith(jsonText, "[") && StringFunctions.endsWith(jsonText, "]")) {
                if (jsonText.length() == 2) {
                    return ExpressionCollection.EMPTY;
                }

                // Guess the item type of a list from its first character.
                char elementChar = jsonText.charAt(1);
                DataType elementType;
                // The switch covers quote, minus and the two boolean letters; digits and 'n' are
                // handled after it. Any other first character, such as a nested '[' or '{', leaves
                // the type null and ends in the error below.
                switch(elementChar) {
                    case '"':
                        elementType = BasicType.STRING;
                        jsonType = DataType.createCollection(elementType);
                        break;
                    case '-':
                        elementType = BasicType.DOUBLE;
                        jsonType = DataType.createCollection(elementType);
                        break;
                    case 'f':
                    case 't':
                        elementType = BasicType.BOOLEAN;
                        jsonType = DataType.createCollection(elementType);
                }

                if (CharClasses.isDigit(elementChar)) {
                    elementType = BasicType.DOUBLE;
                    jsonType = DataType.createCollection(elementType);
                } else if (elementChar == 'n') {
                    elementType = BasicType.STRING;
                    jsonType = DataType.createCollection(elementType);
                }
            }

            if (jsonType == null) {
                throw DataQueryException.withMessage("Cannot parse JSON in URL without knowing the expected type!").d();
            } else {
                DataType resultType = (DataType) NullCast.notNull(jsonType);
                return app.json.JsonValueConverter.parseValue(app.json.JsonValue.ofText(jsonText), resultType, jsonContext);
            }
        } catch (RuntimeException e) {
            throw DataQueryException.withCause(e);
        }
    }

    /**
     * Parses a key predicate, the tokens inside the parentheses after an entity set or navigation
     * segment. A single-key type accepts a bare value or name=value; a compound key requires
     * name=value for every part. Each name must resolve to a key property, searching all
     * properties first and then the key properties, and each value is coerced to that property's
     * EDM type. The number of names must equal the key property count. Example:
     * (OrderID=1,ItemID=2) on a two-key type gives two coerced entries, while (1) on that type
     * fails.
     */
    private EntityKey parseKeyPredicate(EntityType entityType, TokenList tokens) {
        ValueMap parameterValues = new ValueMap();
        TokenListList parameterTokenList = TokenListList.split(tokens, 5, ",");
        PropertyList keyProperties = entityType.getKeyProperties();
        int keyCount = keyProperties.size();
        boolean compoundKey = keyCount > 1;
        boolean parseError = parameterTokenList.size() == 0;
        if (!parseError) {
            int parameterCount = parameterTokenList.size();

            for(int parameterIndex = 0; parameterIndex < parameterCount; ++parameterIndex) {
                TokenList tl = parameterTokenList.get(parameterIndex);
                // A compound part needs name, '=' and value, so at least 3 tokens; a single key
                // needs only a value.
                int minimumTokenCount = compoundKey ? 3 : 1;
                if (tl.size() < minimumTokenCount) {
                    parseError = true;
                    break;
                }

                String key;
                TokenList value;
                if (tl.size() >= 3 && tl.getToken(0).isWord() && tl.getToken(1).isChar('=')) {
                    key = tl.getToken(0).getText();
                    value = tl.subList(2, tl.size());
                } else {
                    // A bare value is only allowed for a single-key type and is then stored under
                    // that key property's name.
                    if (keyCount > 1) {
                        throw DataQueryException.withMessage(CharBuffer.concat4("Entity type '", entityType.getTypeName(), "' requires a compound key predicate, but found: ", this.tokensToString(tl))).d();
                    }

                    key = keyProperties.get(0).getName();
                    value = tl;
                }

                // parseValue also accepts an @alias, which parsePathAndQuery replaces later.
                QueryValue parameterValue = this.parseValue(value);
                parameterValues.putValue(key, parameterValue);
            }
        }

        if (parseError) {
            throw DataQueryException.withMessage(CharBuffer.concat5("Unsupported key predicate: ", entityType.getTypeName(), "(", this.tokensToString(tokens), ")")).d();
        } else {
            EntityKey key = new EntityKey();
            ValueMap.EntryList parameterList = parameterValues.toEntryList();
            int parameterCount = parameterList.size();

            for(int parameterIndex = 0; parameterIndex < parameterCount; ++parameterIndex) {
                ValueMap.Entry parameter = parameterList.getEntry(parameterIndex);
                String name = parameter.getKey();
                QueryValue parameterValue = parameter.getValue();
                Property property = entityType.getProperties().findProperty(name);
                // Fallback search among the key properties by name.
                if (property == null) {
                    PropertyList propertyList = entityType.getKeyProperties();
                    int propertyCount = propertyList.size();

                    for(int propertyIndex = 0; propertyIndex < propertyCount; ++propertyIndex) {
                        Property currentProperty = propertyList.get(propertyIndex);
                        if (StringComparisons.isEqual(currentProperty.getName(), name)) {
                            property = currentProperty;
                            break;
                        }
                    }
                }

                if (property == null) {
                    throw DataQueryException.withMessage(CharBuffer.concat3("Key predicate: property '", name, "' does not exist!")).d();
                }

                if (!property.isKey()) {
                    throw DataQueryException.withMessage(CharBuffer.concat3("Key predicate: property '", name, "' is not a key property!")).d();
                }

                NoOpLog.logObject(key.setProperty(property, this.coerceToType(parameterValue, property.getEdmType(), property.getName(), "property")));
            }

            // Catches predicates that name fewer key properties than the type declares.
            if (parameterValues.size() != keyCount) {
                throw DataQueryException.withMessage(CharBuffer.concat5("Key predicate (", this.tokensToString(tokens), ") is not valid for entity type '", entityType.getTypeName(), "'.")).d();
            } else {
                return key;
            }
        }
    }

    /**
     * Parses Path/any(v:predicate) or Path/all(v:predicate). The 4-character /any or /all suffix
     * is cut from the function token's text in place, and the rest is parsed as the source path.
     * The variable is bound to DataPath.ofKey(v) while the predicate is parsed, so paths starting
     * with v resolve through it; afterwards the binding is removed and any outer binding of the
     * same name is restored, which lets nested lambdas reuse a name. Example: Items/any(i:i/Qty gt
     * 5) yields anyMatch on Items.
     */
    private FilterExpression parseLambda(TokenList tokens) {
        int tokenCount = tokens.size();
        Token functionToken = tokens.getFirst();
        Token openToken = tokens.getToken(1);
        Token endToken = tokens.getLast();
        Assertions.failUnless(functionToken.isPath(), "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3302:9");
        Assertions.failUnless(openToken.isChar('('), "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3303:9");
        Assertions.failUnless(endToken.isChar(')'), "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3304:9");
        TokenList lambdaTokens = tokens.subList(2, tokenCount - 1);
        // The lambda body needs a variable word, ':' and at least one predicate token.
        if (lambdaTokens.size() < 3 || !lambdaTokens.getFirst().isWord() || !lambdaTokens.getToken(1).isChar(':')) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Invalid lambda expression: ", this.tokensToString(tokens))).d();
        } else {
            String pathExpression = functionToken.getText();
            boolean isAny = StringFunctions.endsWith(pathExpression, "/any");
            boolean isAll = !isAny && StringFunctions.endsWith(pathExpression, "/all");
            Assertions.failUnless(isAny || isAll, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3315:9");
            functionToken.setText(StringFunctions.sliceRange(pathExpression, 0, -4));
            ValueWrapper sourceProperty = ValueWrapperCast.cast(this.parseExpression((new TokenList()).append(functionToken)));
            String variableName = lambdaTokens.getFirst().getText();
            DataPath path = DataPath.ofKey(variableName);
            TokenList predicateTokens = lambdaTokens.subListFrom(2);
            QueryValue existingVariable = this.lambdaVariables.getValue(variableName);
            // The shared EMPTY map is never written; the first lambda replaces it with a map of
            // its own.
            if (this.lambdaVariables == ValueMap.EMPTY) {
                this.lambdaVariables = new ValueMap();
            }

            this.lambdaVariables.putValue(variableName, path);
            QueryValue predicate = this.parseExpression(predicateTokens);
            if (predicate == null) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Invalid lambda expression (non-null filter is required): ", this.tokensToString(tokens))).d();
            } else {
                FilterExpression filter = FilterExpression.from((QueryValue) NullCast.notNull(predicate));
                FilterExpression lambdaExpression;
                if (isAny) {
                    lambdaExpression = sourceProperty.anyMatch(path, filter);
                } else {
                    lambdaExpression = sourceProperty.allMatch(path, filter);
                }

                NoOpLog.logBoolean(this.lambdaVariables.removeKey(variableName));
                if (existingVariable != null) {
                    this.lambdaVariables.putValue(variableName, existingVariable);
                }

                return lambdaExpression;
            }
        }
    }

    /**
     * Parses $orderby items separated by commas, each an expression optionally followed by a space
     * and asc or desc; ascending is the default. Example: Name, space, desc has desc last and a
     * space at index 1, so the path is token 0 and the order is descending. Any failure stops the
     * loop and raises one error with the whole option text.
     */
    private QueryOrderByClause parseOrderBy(TokenList tokens) {
        QueryOrderByClause result = new QueryOrderByClause();
        TokenListList orderParameterList = TokenListList.split(tokens, 5, ",");
        boolean parseError = orderParameterList.size() == 0;
        if (!parseError) {
            int parameterCount = orderParameterList.size();

            for(int parameterIndex = 0; parameterIndex < parameterCount; ++parameterIndex) {
                TokenList tl = orderParameterList.get(parameterIndex);
                if (tl.size() == 0) {
                    parseError = true;
                    break;
                }

                SortOrder order = SortOrder.ASCENDING;
                int endPosition = tl.size();
                Token modifierToken = tl.getToken(endPosition - 1);
                if (modifierToken.hasText("asc")) {
                    // The modifier needs an expression and a space in front of it, so a lone word
                    // asc or desc fails here rather than being read as a property.
                    if (endPosition < 3) {
                        parseError = true;
                        break;
                    }

                    endPosition -= 2;
                    if (!tl.getToken(endPosition).isSpace()) {
                        parseError = true;
                        break;
                    }
                } else if (modifierToken.hasText("desc")) {
                    order = SortOrder.DESCENDING;
                    if (endPosition < 3) {
                        parseError = true;
                        break;
                    }

                    endPosition -= 2;
                    if (!tl.getToken(endPosition).isSpace()) {
                        parseError = true;
                        break;
                    }
                }

                TokenList pathTokens = tl.subList(0, endPosition);
                QueryValue pathValue = this.parseExpression(pathTokens);
                ValueWrapper path;
                // A null literal is not a valid sort expression.
                if (pathValue == null) {
                    path = null;
                    parseError = true;
                } else {
                    path = ValueWrapper.ofValue(pathValue);
                }

                if (!parseError) {
                    result.add(newOrderByItem((ValueWrapper) NullCast.notNull(path), order));
                }
            }
        }

        if (parseError) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Invalid $orderby tokens: ", this.tokensToString(tokens))).d();
        } else {
            return result;
        }
    }

    /**
     * Resolves the path segments after an entity set and key into the query's DataPath. A first
     * segment containing '.' must name an entity type; it becomes the derived type and is removed,
     * and if nothing is left no path is set. The next segment is resolved against the entity set's
     * own entity type, and each following one against the previous property's complex or entity
     * type, so Items(1)/Name walks Items with key 1, then Name on the item type.
     */
    private void parseNavigationSegments(DataQuery query, StringList segments) {
        ParserContext parserContext = this.getContext();
        EntityType entityType = query.requireEntitySet().getEntityType();
        String currentSegment = segments.get(0);
        if (StringFunctions.containsChar(currentSegment, '.')) {
            EntityType targetEntityType = parserContext.getModel().getEntityTypes().findEntityType(currentSegment);
            if (targetEntityType == null) {
                throw DataQueryException.withMessage(CharBuffer.concat3("Unknown derived entity type (", currentSegment, ") in resource path.")).d();
            }

            query.setDerivedType(targetEntityType);
            segments.removeAt(0);
            if (segments.size() == 0) {
                return;
            }
        }

        DataPath currentPath = this.parsePropertyPath(currentSegment, entityType);
        segments.removeAt(0);
        int segmentCount = segments.size();

        for(int segmentIndex = 0; segmentIndex < segmentCount; ++segmentIndex) {
            String segment = segments.get(segmentIndex);
            Property currentProperty = currentPath.getProperty();
            // Only complex or entity typed properties provide a type to look into; otherwise null
            // is passed and the segment becomes a child by name.
            currentPath = this.parsePathSegment(segment, currentProperty != null && (currentProperty.getEdmType().isComplex() || currentProperty.getEdmType().isEntity()) ? StructureTypeCast.cast(currentProperty.getEdmType()) : null, currentPath);
        }

        query.setPath(currentPath);
    }

    private DataPath parsePropertyPath(String segment, StructureType structureType) {
        return this.parsePathSegment(segment, structureType, null);
    }

    /**
     * Resolves one segment, Name or Name(key), against structureType and appends it to
     * parentPropertyPath when given. The key predicate is the text between the first '(' and the
     * first ')', must not be empty, and is allowed only on entity-list properties, where it is
     * parsed for the list's item type. A name the type lacks, or no type at all, gives a
     * name-based path built from the whole segment text, key included.
     */
    private DataPath parsePathSegment(String segment, StructureType structureType, DataPath parentPropertyPath) {
        int openPos = StringFunctions.indexOf(segment, "(");
        int closePos = StringFunctions.indexOf(segment, ")");
        String keyPredicate = null;
        if (openPos != -1) {
            // Rejects an empty key such as Items() and a ')' that comes before the '('.
            if (closePos <= openPos + 1) {
                throw DataQueryException.withMessage(CharBuffer.concat2("Invalid property path segment ", segment)).d();
            }

            keyPredicate = StringFunctions.sliceRange(segment, openPos + 1, closePos);
        }

        String segmentName = openPos == -1 ? segment : StringFunctions.sliceRange(segment, 0, openPos);
        DataPath propertyPath;
        if (structureType != null && ((StructureType) NullCast.notNull(structureType)).getProperties().containsProperty(segmentName)) {
            Property property = structureType.getProperty(segmentName);
            if (parentPropertyPath == null) {
                propertyPath = DataPath.ofProperty(property);
            } else {
                propertyPath = ((DataPath) NullCast.notNull(parentPropertyPath)).withProperty(property);
            }

            if (keyPredicate != null) {
                DataType projectionType = property.getType();
                if (!projectionType.isEntityList()) {
                    throw DataQueryException.withMessage(CharBuffer.concat3("Invalid property path segment ", segment, ". Path should have an entity list type.")).d();
                }

                propertyPath = propertyPath.withKey(this.parseKeyPredicate(EntityTypeCast.cast(projectionType.getItemType()), this.tokenize(keyPredicate, 0)));
            }
        } else if (parentPropertyPath == null) {
            propertyPath = DataPath.ofName(segment);
        } else {
            propertyPath = ((DataPath) NullCast.notNull(parentPropertyPath)).child(segment);
        }

        return propertyPath;
    }

    /**
     * Stores the raw query string, then decodes it. Custom options are extracted except for a
     * function call below version 400, whose parameters arrive as plain query options and are read
     * later by parseFunctionQueryParameters. A leading '?' is skipped before tokenizing.
     */
    private void parseQueryString(DataQuery query, String queryString) {
        int version = this.getContext().getVersion();
        query.setQueryString(queryString);
        String query_ = StringFunctions.urlDecodeSafe(queryString);
        if (query.getMethodCall() == null || version >= 400) {
            query_ = this.extractCustomQueryOptions(query, query_);
        }

        int startPos = StringFunctions.startsWith(query_, "?") ? 1 : 0;
        TokenList options = this.tokenize(query_, startPos);
        this.parseSystemQueryOptions(query, options);
    }

    private void parseSystemQueryOptions(DataQuery query, TokenList options) {
        int version = this.getContext().getVersion();
        boolean v4 = version >= 400;
        boolean v2 = v4 ^ true;
        TokenList formatOption = this.extractQueryOption("$format", options);
        TokenList selectOption = this.extractQueryOption("$select", options);
        TokenList expandOption = this.extractQueryOption("$expand", options);
        TokenList filterOption = this.extractQueryOption("$filter", options);
        TokenList orderOption = this.extractQueryOption("$orderby", options);
        // The count option is named $count from version 400 and $inlinecount below.
        TokenList countOption = this.extractQueryOption(v4 ? "$count" : "$inlinecount", options);
        TokenList pagesizeOption = this.extractQueryOption("$pagesize", options);
        TokenList deltaTokenOption = this.extractQueryOption("$deltatoken", options);
        // !deltatoken is accepted when $deltatoken is absent.
        if (deltaTokenOption == null) {
            deltaTokenOption = this.extractQueryOption("!deltatoken", options);
        }

        TokenList skipTokenOption = this.extractQueryOption("$skiptoken", options);
        TokenList skipOption = this.extractQueryOption("$skip", options);
        TokenList topOption = this.extractQueryOption("$top", options);
        TokenList applyOption = this.extractQueryOption("$apply", options);
        if (formatOption != null) {
            query.setFormat(this.parseFormat(formatOption));
        }

        // Scope for names in the options below; it is popped once $apply is done.
        this.getContext().pushItem(EntitySet.resolveEntitySet(query.getEntitySet()));
        DataPath currentPath = query.getPath();
        if (currentPath != null) {
            DataPath rootPath = currentPath.getRoot();
            Property navigationProperty = rootPath.getProperty();
            // When the query path starts at a navigation property with no parent, the scope
            // becomes that property's target set, so for Orders(1)/Items a filter on Qty resolves
            // on the item type. Only the root segment is examined.
            if (navigationProperty != null && rootPath.getParent() == null && navigationProperty.isNavigation()) {
                EntitySet navigationTarget = this.getContext().getLastItem().getEntitySet().getNavigationTarget(navigationProperty.getName());
                this.getContext().popItem();
                this.getContext().pushItem(navigationTarget);
            }
        }

        if (selectOption != null) {
            query.setSelectItems(this.parseSelect(query, selectOption));
        }

        if (expandOption == null && !this.implicitSelectItems.isEmpty()) {
            expandOption = TokenList.EMPTY;
        }

        if (expandOption != null) {
            query.setExpandItems(this.parseExpand(query, expandOption));
        }

        if (filterOption != null) {
            query.setFilter(this.parseFilter(filterOption));
        }

        if (orderOption != null) {
            query.setOrderByItems(this.parseOrderBy(orderOption));
        }

        if (applyOption != null) {
            query.setTransformations(this.parseApplyTransforms(applyOption));
        }

        this.getContext().popItem();
        if (countOption != null) {
            // Every check uses require, which throws; the catch turns any failure into one message
            // quoting the option value. The options below follow the same pattern.
            try {
                this.require(countOption.size() == 1);
                Token countValue = countOption.getToken(0);
                this.require(countValue.isWord());
                // From version 400 true asks for a count, below 400 allpages does; false is
                // accepted in both and clears it. Example: $inlinecount=allpages below 400 sets
                // inline count to true, and any other word fails.
                boolean countPaginated = v4 && StringComparisons.isEqual(countValue.getText(), "true") || v2 && StringComparisons.isEqual(countValue.getText(), "allpages");
                boolean countEntityOnly = StringComparisons.isEqual(countValue.getText(), "false");
                this.require(countPaginated || countEntityOnly);
                query.setInlineCount(countPaginated);
            } catch (RuntimeException e) {
                NoOpLog.logException(e);
                throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported $count value: ", this.tokensToString(countOption))).d();
            }
        }

        if (pagesizeOption != null) {
            try {
                this.require(pagesizeOption.size() == 1);
                Token paginationToken = pagesizeOption.getToken(0);
                this.require(paginationToken.isNumeric());
                // A number that does not parse to an int gives null and fails the check.
                Integer paginationNumber = NumberParser.parseInt(paginationToken.getText());
                this.require(paginationNumber != null);
                query.setPageSize(IntegerValues.unboxInt(paginationNumber));
            } catch (RuntimeException e) {
                NoOpLog.logException(e);
                throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported $pagesize value: ", this.tokensToString(pagesizeOption))).d();
            }
        }

        if (deltaTokenOption != null) {
            query.setDeltaToken(this.tokensToString(deltaTokenOption));
        } else if (v2) {
            // Below version 400 the delta token may have been moved into custom options by
            // extractCustomQueryOptions, since its name has no '$'. It is moved back, and the
            // custom map is dropped once it is empty.
            StringMap customOptions = query.getCustomOptions();
            if (customOptions != null) {
                String deltaToken = customOptions.getValue("!deltatoken");
                if (deltaToken != null) {
                    query.setDeltaToken(deltaToken);
                    NoOpLog.logBoolean(customOptions.remove("!deltatoken"));
                    if (customOptions.size() == 0) {
                        query.setCustomOptions((StringMap)null);
                    }
                }
            }
        }

        if (skipTokenOption != null) {
            try {
                query.setSkipToken(skipTokenOption.join());
            } catch (RuntimeException e) {
                NoOpLog.logException(e);
                throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported $skiptoken value: ", this.tokensToString(skipTokenOption))).d();
            }
        }

        if (skipOption != null) {
            try {
                this.require(skipOption.size() == 1);
                Token skipValue = skipOption.getToken(0);
                this.require(skipValue.isNumeric());
                // A value that does not parse as an int defaults to -1 and fails the non-negative
                // check; $top below follows the same rule.
                int skip = UnboxedDefault.unboxOrDefault(XsdValues.tryParseInt(skipValue.getText()), -1);
                this.require(skip >= 0);
                query.setSkip(skip);
            } catch (RuntimeException e) {
                NoOpLog.logException(e);
                throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported $skip value: ", this.tokensToString(skipOption))).d();
            }
        }

        if (topOption != null) {
            try {
                this.require(topOption.size() == 1);
                Token topValue = topOption.getToken(0);
                this.require(topValue.isNumeric());
                int top = UnboxedDefault.unboxOrDefault(XsdValues.tryParseInt(topValue.getText()), -1);
                this.require(top >= 0);
                query.setTop(top);
            } catch (RuntimeException e) {
                NoOpLog.logException(e);
                throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported $top value: ", this.tokensToString(topOption))).d();
            }
        }

        // Below version 400 the leftover tokens are the function's parameters; they are consumed
        // and cleared, so the alias loop and the leftover check see nothing.
        if (query.getMethodCall() != null && v2) {
            this.parseFunctionQueryParameters(query, options);
            options.clear();
        }

        // Remaining options of the form @name=value are parameter aliases.
        while(true) {
            int firstParameterIndex = 0;
            // An '&' left at the front after an earlier option was extracted is skipped.
            if (options.size() > 0 && options.getToken(0).isChar('&')) {
                firstParameterIndex = 1;
            }

            if (options.size() + firstParameterIndex < 4) {
                break;
            }

            Token at = options.getToken(firstParameterIndex);
            Token nameToken = options.getToken(firstParameterIndex + 1);
            Token equals = options.getToken(firstParameterIndex + 2);
            if (!at.isChar('@') || !nameToken.isWord() || !equals.isChar('=')) {
                break;
            }

            // Removing '@' leaves name=value where extractQueryOption can find it as an option,
            // and extraction then removes the name, '=' and value. Example: @p=5 stores alias p
            // with the value parsed from 5.
            options.removeAt(firstParameterIndex);
            String aliasName = nameToken.getText();
            QueryValue value = this.parseExpression((TokenList) NullCast.notNull(this.extractQueryOption(aliasName, options)));
            ValueMap aliases = query.getParameterAliases();
            if (aliases == null) {
                aliases = new ValueMap();
                query.setParameterAliases(aliases);
            }

            ((ValueMap) NullCast.notNull(aliases)).putValue(aliasName, value);
        }

        query.setVersion(version);
        // Unknown options remain in the list and are reported here.
        if (options.size() != 0) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Unexpected query tokens: ", this.tokensToString(options))).d();
        }
    }

    /**
     * Records the resource path and resolves it. A trailing /$count marks the query count-only and
     * is cut, a leading '/' is dropped, and the rest is decoded. A prefix odata:N.N/ sets the
     * context version from the three characters N.N, so odata:4.0/Orders sets the version from 4.0
     * and continues with Orders; a prefix with nothing after it leaves the query without an entity
     * set.
     */
    private void parseResourcePath(DataQuery query, String resourcePath) {
        query.setResourcePath(resourcePath);
        String path = resourcePath;
        if (StringFunctions.endsWith(resourcePath, "/$count")) {
            query.setCountOnly(true);
            path = StringFunctions.sliceRange(resourcePath, 0, -7);
        }

        path = StringFunctions.urlDecodeSafe(StringFunctions.startsWith(path, "/") ? StringFunctions.sliceFrom(path, 1) : path);
        // A leading "odata:N.N/" selects the protocol version.
        if (path.length() >= 10 && StringFunctions.startsWith(path, "odata:") && CharClasses.isDigit(path.charAt(6)) && path.charAt(7) == '.' && CharClasses.isDigit(path.charAt(8)) && path.charAt(9) == '/') {
            this.getContext().setVersionItem(ServiceVersion.fromSegment(StringFunctions.sliceRange(path, 6, 9)));
            path = StringFunctions.sliceFrom(path, 10);
            if (path.length() == 0) {
                return;
            }
        }

        TokenList tokens = this.tokenize(path, 0);
        this.parseResourceTokens(query, tokens);
    }

    /**
     * Reads the tokenized resource path. The first token must name a function import, with
     * optional parenthesized parameters, or an entity set, optionally followed by a key predicate,
     * a content ID such as ($3), or a system key. When there are at least six tokens starting with
     * a word and '(', a tail after '/' is either a bound method, optionally with parameters, or
     * navigation segments. A first path token Set/TypeName whose second part is an entity type is
     * split into set and derived type. Anything else is an unsupported request path.
     */
    private void parseResourceTokens(DataQuery query, TokenList tokens) {
        ParserContext parserContext = this.getContext();
        boolean v4 = parserContext.getVersion() >= 400;
        TokenList boundParameterTokens = TokenList.EMPTY;
        StringList pathSegments = StringList.EMPTY;
        int tokenCount = tokens.size();
        // A lone $-word is a Content-ID reference, which this parser does not resolve, so it is
        // reported as an error.
        if (tokenCount == 1) {
            Token singleToken = tokens.getToken(0);
            if ((singleToken.isWord() || singleToken.isPath()) && StringFunctions.startsWith(singleToken.getText(), "$")) {
                String referenceName = StringFunctions.sliceFrom(singleToken.getText(), 1);
                int referenceIndex = StringFunctions.indexOf(referenceName, "/");
                if (referenceIndex != -1) {
                    StringList.split(StringFunctions.sliceFrom(referenceName, referenceIndex + 1), "/");
                    StringFunctions.sliceRange(referenceName, 0, referenceIndex);
                }

                throw DataQueryException.withMessage(CharBuffer.concat2("Invalid Content-ID reference: ", singleToken.getText())).d();
            }
        }

        String boundMethodName = null;
        if (tokenCount >= 6) {
            Token firstToken = tokens.getToken(0);
            Token secondToken = tokens.getToken(1);
            if (firstToken.isWord() && secondToken.isChar('(')) {
                // Example: Orders(1)/Items tokenizes to six tokens, Orders, '(', 1, ')', '/',
                // Items; when the tail returned is the single token Items, tailStart is 6 - 1 - 1
                // = 4, so the '/' and the tail are cut from tokens below.
                TokenList tailTokens = tokens.findArgument(5, "/");
                int tailLength = tailTokens.size();
                if (tailLength > 0) {
                    Token tailToken = tailTokens.getToken(0);
                    if (tailToken.isWord() || tailToken.isPath()) {
                        int tailStart = tokenCount - tailLength - 1;
                        String tailName = tailTokens.getToken(0).getText();
                        if (tailToken.isWord()) {
                            boolean containsDot = StringFunctions.contains(tailName, ".");
                            // The tail names a bound method when it is a qualified name the
                            // context does not know, or a plain word that is not a property of the
                            // keyed entity set's type.
                            if (containsDot && !parserContext.hasName(tailName) || !containsDot && query.getEntitySet() != null && query.getEntityKey() != null && !((EntitySet) NullCast.notNull(query.getEntitySet())).getEntityType().getProperties().containsProperty(tailName)) {
                                // Tail(args): the tokens between its parentheses become the bound
                                // method's parameters.
                                if (tailLength >= 4 && tailTokens.getToken(1).isChar('(') && tailTokens.getToken(tailLength - 1).isChar(')')) {
                                    boundParameterTokens = tailTokens.subList(2, -1);
                                    boundMethodName = tailName;
                                } else {
                                    boundMethodName = tailName;
                                }
                            }
                        }

                        if (boundMethodName == null) {
                            // A tail that is not a method is split at '/' into navigation
                            // segments.
                            pathSegments = StringList.split(tailTokens.join(), "/");
                        }

                        tokens.removeRange(tailStart, tokenCount);
                        tokenCount = tokens.size();
                    }
                }
            }
        }

        if (tokenCount > 0) {
            Token firstToken = tokens.getToken(0);
            // Only when there are no tail segments: a path A/B whose B is an entity type name
            // becomes the word A with B as a derived-type segment.
            if (firstToken.isPath() && pathSegments.size() == 0) {
                String prefix = StringFunctions.substringBefore(firstToken.getText(), "/");
                String name = StringFunctions.substringAfter(firstToken.getText(), "/");
                if (parserContext.getModel().getEntityTypes().containsType(name)) {
                    firstToken.setType(1);
                    firstToken.setText(prefix);
                    pathSegments = (new StringList()).append(name);
                }
            }

            if (firstToken.isWord()) {
                // A function import gets a method call with an empty argument list. With
                // parentheses the arguments are parsed; from version 400 a function that is not an
                // action and has no parentheses is unsupported and falls through to the final
                // error.
                if (parserContext.getModel().getFunctions().containsFunction(firstToken.getText())) {
                    FunctionDefinition function = parserContext.findFunction(firstToken.getText());
                    query.setMethodCall(createMethodCall(function, new ParameterList()));
                    boolean unsupported;
                    if (tokenCount >= 1) {
                        if (tokenCount > 1 && tokens.getToken(1).isChar('(') && tokens.getToken(tokenCount - 1).isChar(')')) {
                            this.parseFunctionParameters(query, tokens.subList(2, -1));
                            unsupported = false;
                        } else if (v4 && !function.isAction()) {
                            unsupported = true;
                        } else {
                            unsupported = false;
                        }
                    } else {
                        unsupported = false;
                    }

                    if (!unsupported) {
                        return;
                    }
                } else if (parserContext.getModel().getEntitySets().containsSet(firstToken.getText())) {
                    // An entity set followed by more tokens needs '(' second and ')' last. Inside,
                    // ($n) with a number sets a content ID, seven tokens with lodata_sys_eid third
                    // are a system key that sets no key, and anything else is a key predicate.
                    // Example: Orders($3) sets content ID 3.
                    EntitySet entitySet = parserContext.findEntitySet(firstToken.getText());
                    StructureType entityType = entitySet.getEntityType();
                    query.setEntitySet(entitySet);
                    boolean unsupported;
                    if (tokenCount > 1) {
                        if (!tokens.getToken(1).isChar('(') || !tokens.getToken(tokenCount - 1).isChar(')')) {
                            unsupported = true;
                        } else {
                            EntitySet keyEntitySet = (EntitySet) NullCast.notNull(query.getEntitySet());
                            boolean contentReference;
                            String referenceText;
                            if (tokenCount == 4 && tokens.getToken(2).isWord() && StringFunctions.startsWith(referenceText = tokens.getToken(2).getText(), "$")) {
                                // $3 is one word token because '$' may start an identifier; the
                                // text after '$' is parsed as a long, and when that fails the
                                // tokens are read as a key predicate instead.
                                Long contentId = NumberParser.parseLong(StringFunctions.sliceFrom(referenceText, 1));
                                if (contentId != null) {
                                    query.setContentId(LongValues.unboxLong(contentId));
                                    contentReference = true;
                                } else {
                                    contentReference = false;
                                }
                            } else {
                                contentReference = false;
                            }

                            boolean systemKey = tokenCount == 7 && tokens.getToken(2).isWord() && StringComparisons.isEqual(tokens.getToken(2).getText(), "lodata_sys_eid");
                            if (!systemKey && !contentReference) {
                                query.setEntityKey(this.parseKeyPredicate(keyEntitySet.getEntityType(), tokens.subList(2, -1)));
                            }

                            unsupported = false;
                        }
                    } else {
                        unsupported = false;
                    }

                    if (!unsupported) {
                        if (boundMethodName != null) {
                            // Bound methods are named by the entity type's qualified name, '/',
                            // and the method name.
                            String qualifiedName = CharBuffer.concat3(entityType.getQualifiedName(), "/", boundMethodName);
                            FunctionDefinition boundMethod = parserContext.getModel().getFunctions().getFunction(qualifiedName);
                            if (boundMethod == null) {
                                throw DataQueryException.withMessage(CharBuffer.concat2("Undefined bound method: ", qualifiedName));
                            }

                            FunctionDefinition method = (FunctionDefinition) NullCast.notNull(boundMethod);
                            query.setMethodCall(createMethodCall(method, new ParameterList()));
                            if (boundParameterTokens.size() != 0) {
                                // Only functions take parameters in the path; an action given
                                // parameters there is rejected.
                                if (!method.isFunction()) {
                                    throw DataQueryException.withMessage("Bound action parameters must appear in request content, not in request path.").d();
                                }

                                this.parseFunctionParameters(query, boundParameterTokens);
                            }
                        }

                        // A first tail segment containing '.' that names an entity type is a type
                        // cast and is removed before navigation.
                        if (pathSegments.size() != 0) {
                            String firstSegment = pathSegments.getFirst();
                            if (StringFunctions.contains(firstSegment, ".")) {
                                EntityType derivedType = parserContext.getModel().getEntityTypes().findEntityType(firstSegment);
                                if (derivedType != null) {
                                    query.setDerivedType(derivedType);
                                    pathSegments.removeAt(0);
                                }
                            }
                        }

                        if (pathSegments.size() != 0) {
                            this.parseNavigationSegments(query, pathSegments);
                        }

                        return;
                    }
                }
            }
        }

        throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported request path: ", this.tokensToString(tokens))).d();
    }

    private SelectItemList parseSelect(DataQuery query, TokenList tokens) {
        ParserContext parserContext = this.getContext();
        int version = parserContext.getVersion();
        boolean v2 = version >= 400 ^ true;
        SelectItemList result = new SelectItemList();
        TokenListList selectItemList = TokenListList.split(tokens, 5, ",");
        boolean failed = selectItemList.size() == 0;
        if (!failed) {
            selectItemList.sort();
            int selectCount = selectItemList.size();

            for(int selectIndex = 0; selectIndex < selectCount; ++selectIndex) {
                TokenList selectItemTokens = selectItemList.get(selectIndex);
                if (selectItemTokens.size() == 0) {
                    failed = true;
                    break;
                }

                if (selectItemTokens.size() == 1) {
                    Token token = selectItemTokens.getToken(0);
                    if (token.isChar('*')) {
                        query.selectAll();
                        continue;
                    }

                    // "Nav/*" in version 2 is an implicit expand of Nav.
                    if (v2 && token.isPath() && StringFunctions.endsWith(token.getText(), "/*")) {
                        TokenListList implicitItems = this.implicitSelectItems;
                        if (implicitItems.isEmpty()) {
                            implicitItems = new TokenListList();
                            this.implicitSelectItems = implicitItems;
                        }

                        token.setText(StringFunctions.sliceRange(token.getText(), 0, -2));
                        implicitItems.add(selectItemTokens);
                        continue;
                    }
                }

                QueryValue selectItemValue = this.parseExpression(selectItemTokens);
                if (!(selectItemValue instanceof DataPath)) {
                    failed = true;
                    break;
                }

                SelectItem currentSelectItem = newSelectItem((DataPath) selectItemValue);
                result.add(currentSelectItem);
            }
        }

        if (failed) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Invalid $select tokens: ", this.tokensToString(tokens))).d();
        } else {
            return result;
        }
    }

    /**
     * Parses the $apply chain, such as filter(A eq 1)/aggregate(...). Each step is a transform
     * name with its parenthesized group; after parsing, index advances past the name, '(', the
     * group and ')', and the loop increment lands on the '/' separator, which the next iteration
     * skips. Example: filter, '(', A, space, eq, space, 1, ')', '/', aggregate has a 5-token
     * group, so index becomes 7, the loop moves to the '/' at 8 and then to aggregate at 9.
     */
    private TransformList parseApplyTransforms(TokenList tokens) {
        int tokenCount = tokens.size();
        TransformList result = new TransformList();

        for(int index = 0; index < tokenCount; ++index) {
            String methodName = tokens.getToken(index).getText();
            int argsCount;
            TokenList groups;
            Transform transform;
            if (StringComparisons.isEqual(methodName, "aggregate")) {
                Token openParanthesis = tokens.getToken(index + 1);
                if (!openParanthesis.isChar('(')) {
                    throw DataQueryException.withMessage(CharBuffer.concat2("Aggregate query is invalid, no open paranthesis: ", this.tokensToString(tokens))).d();
                }

                groups = this.findParenthesizedGroup(tokens.subListFrom(index));
                // A group without balanced parentheses is skipped and the scan moves on by one
                // token.
                if (groups == null) {
                    continue;
                }

                transform = this.parseAggregate(groups);
                result.add(transform);
                argsCount = groups.size();
            } else if (StringComparisons.isEqual(methodName, "groupby")) {
                Token openParanthesis = tokens.getToken(index + 1);
                if (!openParanthesis.isChar('(')) {
                    throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, no paranthesis: ", this.tokensToString(tokens))).d();
                }

                groups = this.findParenthesizedGroup(tokens.subListFrom(index));
                if (groups == null) {
                    continue;
                }

                transform = this.parseGroupBy(groups);
                result.add(transform);
                argsCount = groups.size();
            } else if (StringComparisons.isEqual(methodName, "topcount") || StringComparisons.isEqual(methodName, "topsum") || StringComparisons.isEqual(methodName, "toppercent") || StringComparisons.isEqual(methodName, "bottomcount") || StringComparisons.isEqual(methodName, "bottomsum") || StringComparisons.isEqual(methodName, "bottompercent")) {
                Token openParanthesis = tokens.getToken(index + 1);
                if (!openParanthesis.isChar('(')) {
                    throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, no paranthesis: ", this.tokensToString(tokens))).d();
                }

                TokenList amountGroups = this.findParenthesizedGroup(tokens.subListFrom(index));
                if (amountGroups == null) {
                    continue;
                }

                result.add(this.parseAmountTransform(amountGroups, methodName));
                argsCount = amountGroups.size();
            } else {
                if (StringComparisons.isEqual(methodName, "filter")) {
                    Token openParanthesis = tokens.getToken(index + 1);
                    if (!openParanthesis.isChar('(')) {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, no paranthesis: ", this.tokensToString(tokens))).d();
                    }

                    groups = this.findParenthesizedGroup(tokens.subListFrom(index));
                    if (groups == null) {
                        continue;
                    }

                    transform = FilterTransform.of(this.parseFilter(groups));
                } else {
                    if (!StringComparisons.isEqual(methodName, "expand")) {
                        // Separators between transforms are skipped; any other unknown name is an
                        // error.
                        if (StringComparisons.differs(methodName, "/")) {
                            throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, unknown transform: ", this.tokensToString(tokens))).d();
                        }

                        continue;
                    }

                    Token openParanthesis = tokens.getToken(index + 1);
                    if (!openParanthesis.isChar('(')) {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, no paranthesis: ", this.tokensToString(tokens))).d();
                    }

                    groups = this.findParenthesizedGroup(tokens.subListFrom(index));
                    if (groups == null) {
                        continue;
                    }

                    transform = this.parseExpandTransform(groups);
                }

                result.add(transform);
                argsCount = groups.size();
            }

            index = index + argsCount + 2;
        }

        return result;
    }

    /**
     * Creates an empty DataQuery bound to the given context.
     */
    private static DataQuery newQueryOptions(Object context) {
        DataQuery instance = new DataQuery();
        instance.setContext(context);
        return instance;
    }

    /**
     * Builds a standalone token; used for search patterns such as the word with and for synthetic
     * path tokens.
     */
    private static Token newToken(String text, int type) {
        Token instance = new Token();
        instance.setText(text);
        instance.setType(type);
        return instance;
    }

    /**
     * The end is clamped to the list size inside parseExpressionRange.
     */
    private QueryValue parseExpression(TokenList tokens) {
        return this.parseExpressionRange(tokens, 0, Integer.MAX_VALUE);
    }

    private static ExpandItem newExpandItem(DataPath path) {
        ExpandItem instance = new ExpandItem();
        instance.setPath(path);
        return instance;
    }

    private QueryValue parseExpressionFrom(TokenList tokens, int startPos) {
        return this.parseExpressionRange(tokens, startPos, Integer.MAX_VALUE);
    }

    private static Parameter newParameter(boolean key, String name, DataType type, QueryValue value) {
        Parameter instance = new Parameter();
        instance.setKey(key);
        instance.setName(name);
        instance.setType(type);
        instance.setValue(value);
        return instance;
    }

    /**
     * Parses tokens from start to end, end excluded and clamped to the list size, into a query
     * value. Checks run in order: a single token is a literal or path; two tokens can be a number
     * with a type suffix or a type name with a quoted literal; a range wrapped in one pair of
     * parentheses is unwrapped; token patterns form unquoted dates and times; then the loosest
     * top-level operator splits the range and both sides recurse; finally word(args) is a function
     * call and Path/any(...) or Path/all(...) a lambda. An empty range is an error.
     */
    private QueryValue parseExpressionRange(TokenList tokens, int start, int end) {
        int maximum = IntMath.min(end, tokens.size());
        int version = this.getContext().getVersion();
        int count = maximum - start;
        if (count == 0) {
            throw DataQueryException.withMessage(CharBuffer.concat2("Missing query expression after: ", this.tokensToString(tokens.subList(0, start)))).d();
        }

        Token token = tokens.getToken(start);
        DataPath path = null;
        if (count == 1) {
            // The null literal yields Java null, so callers that need a value must check for it.
            if (token.isNull()) {
                return null;
            }

            if (token.isBoolean()) {
                return BooleanValue.of(token.isTrue());
            }

            // An 'e' makes a double and a '.' a decimal, so 1e3 is a double and 1.5 a decimal.
            // Otherwise the first of the byte, short, int and long checks that accepts the text
            // decides the kind, and text none accepts becomes a decimal. Byte, short and int come
            // from the double parse; long is parsed from the text because a double holds integers
            // exactly only up to 2^53.
            if (token.isNumeric()) {
                String numericText = StringFunctions.lowerCase(token.getText());
                double parsedNumber = XsdValues.parseDouble(token.getText());
                if (StringFunctions.indexOf(numericText, "e") != -1) {
                    return DoubleValue.of(parsedNumber);
                }

                if (StringFunctions.indexOf(numericText, ".") != -1) {
                    return DecimalValue.of(XsdValues.parseDecimal(numericText));
                }

                if (NumberParser.isByte(numericText)) {
                    return ByteValue.of((byte)((int)parsedNumber));
                }

                if (NumberParser.isShort(numericText)) {
                    return ShortValue.of((short)((int)parsedNumber));
                }

                if (NumberParser.isInt(numericText)) {
                    return IntValue.of((int)parsedNumber);
                }

                if (NumberParser.isLong(numericText)) {
                    return LongValue.of(XsdValues.parseLong(numericText));
                }

                return DecimalValue.of(XsdValues.parseDecimal(numericText));
            }

            if (token.isStringLiteral()) {
                return StringValue.of(token.getText());
            }

            // Neither path nor word: GUID and JSON tokens are values, and any other single token,
            // such as a symbol, is an error.
            if (!token.isPath() && !token.isWord()) {
                if (token.isGuid()) {
                    return GuidValue.parse(token.getText());
                }

                if (!token.isJson()) {
                    throw DataQueryException.withMessage(CharBuffer.concat2("Unexpected value token: ", ErrorMessages.describe(token))).d();
                }

                return this.parseJsonValue(token.getText());
            }

            String word = token.getText();
            // NaN and INF arrive as words and become double constants.
            if (StringComparisons.isEqual(word, "NaN")) {
                return DoubleValue.of(DoubleConstants.nan());
            }

            if (StringComparisons.isEqual(word, "INF")) {
                return DoubleValue.of(DoubleConstants.positiveInfinity());
            }

            // Names resolve on the entity set on top of the context stack; EntitySet.NONE there
            // means there is no scope.
            EntitySet entitySet = this.getContext().getLastItem().getEntitySet();
            if (entitySet == EntitySet.NONE) {
                throw DataQueryException.withMessage(CharBuffer.concat3("There is no entity set context for evaluation of path '", token.getText(), "'")).d();
            }

            StructureType structureType = entitySet.getEntityType();
            StringList nameList = StringList.split(word, "/");
            int nameCount = nameList.size();

            // The first segment is a lambda variable, a property of the scope type, or, for an
            // open type, a dynamic name; anything else is an error. Each later segment is looked
            // up on the entity type, or list item type, of the previous property and becomes a
            // named child when not found, which also covers complex properties. Example:
            // Customer/Name with Customer an entity navigation resolves Name as a property.
            for(int nameIndex = 0; nameIndex < nameCount; ++nameIndex) {
                String name = nameList.get(nameIndex);
                if (path == null) {
                    QueryValue alias = this.lambdaVariables.getValue(name);
                    if (alias != null) {
                        path = DataPathCast.cast(alias);
                    } else {
                        Property property = structureType.getProperties().findProperty(name);
                        if (property != null) {
                            path = DataPath.ofProperty(property);
                        } else {
                            if (!structureType.isOpenType()) {
                                throw DataQueryException.withMessage(CharBuffer.concat5("Entity type '", structureType.getTypeName(), "' does not have a property named '", token.getText(), "'")).d();
                            }

                            path = DataPath.ofName(name);
                        }
                    }
                } else {
                    DataPath parentPath = (DataPath) NullCast.notNull(path);
                    Property parentProperty = parentPath.getProperty();
                    if (parentProperty != null) {
                        DataType propertyType = parentProperty.getEdmType();
                        if (propertyType.isEntity() || propertyType.isEntityList()) {
                            if (propertyType.isList()) {
                                propertyType = propertyType.getItemType();
                            }

                            Property property = EntityTypeCast.cast(propertyType).getProperties().findProperty(name);
                            if (property != null) {
                                path = parentPath.withProperty(property);
                                continue;
                            }
                        }
                    }

                    path = parentPath.child(name);
                }
            }

            return path;
        }

        // Number plus suffix word: f or F float, d or D double, l or L long, m or M decimal. The
        // tokenizer stops a number at such letters, so 5L arrives as 5 and L. The number text is
        // parsed again in the suffix's type.
        int pairEnd = start + 2;
        if (pairEnd == maximum && token.isNumeric()) {
            int suffixIndex = start + 1;
            if (tokens.getToken(suffixIndex).isWord()) {
                String tokenText = token.getText();
                Token suffix = tokens.getToken(suffixIndex);
                if (suffix.hasText("f") || suffix.hasText("F")) {
                    Float floatValue = XsdValues.tryParseFloat(tokenText);
                    if (floatValue == null) {
                        throw DataQueryException.cannotParse(tokenText, "float");
                    }

                    return FloatValue.of(FloatValues.unboxFloat(floatValue));
                }

                if (suffix.hasText("d") || suffix.hasText("D")) {
                    Double doubleValue = XsdValues.tryParseDouble(tokenText);
                    if (doubleValue == null) {
                        throw DataQueryException.cannotParse(tokenText, "double");
                    }

                    return DoubleValue.of(DoubleValues.unboxDouble(doubleValue));
                }

                if (suffix.hasText("l") || suffix.hasText("L")) {
                    Long longValue = XsdValues.tryParseLong(tokenText);
                    if (longValue == null) {
                        throw DataQueryException.cannotParse(tokenText, "long");
                    }

                    return LongValue.of(LongValues.unboxLong(longValue));
                }

                if (suffix.hasText("m") || suffix.hasText("M")) {
                    BigDecimal decimalValue = XsdValues.tryParseDecimal(tokenText);
                    if (decimalValue == null) {
                        throw DataQueryException.cannotParse(tokenText, "decimal");
                    }

                    return DecimalValue.of(decimalValue);
                }
            }
        }

        // Type name plus quoted literal. Up to version 300 the names X (hex), date, timeofday,
        // datetime, datetimeoffset, time (an xs:duration turned into a time) and guid are known;
        // from 400, binary (base64) and duration; geography and geometry in any version. Between
        // 300 and 400 neither version group applies. Any other word must name an enum type, and
        // the literal is looked up as its member, as in Ns.Color'Red'.
        if (pairEnd == maximum && token.isWord()) {
            int literalIndex = start + 1;
            if (tokens.getToken(literalIndex).isStringLiteral()) {
                String literalText = tokens.getToken(literalIndex).getText();
                if (version <= 300) {
                    if (token.hasText("X")) {
                        byte[] decodedByteArray = Base16.tryDecodeBase16(literalText);
                        if (decodedByteArray == null) {
                            throw DataQueryException.cannotParse(literalText, "base16Binary");
                        }

                        return BinaryValue.of(decodedByteArray);
                    }

                    if (token.hasText("date")) {
                        LocalDateValue localDate = LocalDateValue.parse(literalText);
                        if (localDate == null) {
                            throw DataQueryException.cannotParse(literalText, "LocalDate");
                        }

                        return localDate;
                    }

                    if (token.hasText("timeofday")) {
                        LocalTimeValue localTime = LocalTimeValue.parse(literalText);
                        if (localTime == null) {
                            throw DataQueryException.cannotParse(literalText, "LocalTime");
                        }

                        return localTime;
                    }

                    if (token.hasText("datetime")) {
                        LocalDateTimeValue localDateTime = LocalDateTimeValue.parse(literalText);
                        if (localDateTime == null) {
                            throw DataQueryException.cannotParse(literalText, "LocalDateTime");
                        }

                        return localDateTime;
                    }

                    if (token.hasText("datetimeoffset")) {
                        GlobalDateTimeValue dateTimeOffset = GlobalDateTimeValue.parse(literalText);
                        if (dateTimeOffset == null) {
                            throw DataQueryException.cannotParse(literalText, "GlobalDateTime");
                        }

                        return dateTimeOffset;
                    }

                    if (token.hasText("time")) {
                        app.xml.XmlDuration xmlDuration = app.xml.XmlDuration.parse(literalText);
                        if (xmlDuration != null) {
                            LocalTimeValue localTime = xmlDuration.toTime();
                            if (localTime != null) {
                                return localTime;
                            }
                        }

                        throw DataQueryException.cannotParse(literalText, "LocalTime(xs:duration)");
                    }

                    if (token.hasText("guid")) {
                        GuidValue guidValue = GuidValue.parse(literalText);
                        if (guidValue == null) {
                            throw DataQueryException.cannotParse(literalText, "GuidValue");
                        }

                        return guidValue;
                    }
                }

                if (version >= 400) {
                    if (token.hasText("binary")) {
                        byte[] decodedByteArray = Base64Codec.decodeBase64(literalText);
                        if (decodedByteArray == null) {
                            throw DataQueryException.cannotParse(literalText, "base64Binary");
                        }

                        return BinaryValue.of(decodedByteArray);
                    }

                    if (token.hasText("duration")) {
                        DayTimeDuration dayTimeDuration = DayTimeDuration.parse(literalText);
                        if (dayTimeDuration == null) {
                            throw DataQueryException.cannotParse(literalText, "DayTimeDuration");
                        }

                        return dayTimeDuration;
                    }
                }

                if (token.hasText("geography")) {
                    try {
                        return Geography.fromWellKnownText(literalText, true);
                    } catch (RuntimeException e) {
                        throw DataQueryException.withCause(e);
                    }
                }

                if (token.hasText("geometry")) {
                    try {
                        return Geometry.parse(literalText, true);
                    } catch (RuntimeException e) {
                        throw DataQueryException.withCause(e);
                    }
                }

                DataType type = this.getContext().findTypeByName(token.getText());
                if (type == null) {
                    throw DataQueryException.withMessage(CharBuffer.concat5("Unknown type '", token.getText(), "' cannot be used to qualify literal '", literalText, "'")).d();
                }

                if (!(type instanceof EnumType)) {
                    throw DataQueryException.withMessage(CharBuffer.concat5("Data type '", type.getTypeName(), "' cannot be used to qualify literal '", literalText, "'")).d();
                }

                return ((EnumType) type).getMember(literalText);
            }
        }

        // Unwraps only when the '(' at start closes at the last token: (A eq 1) is unwrapped,
        // while (A eq 1) and (B eq 2) is not, and goes on to the operator split.
        if (token.isChar('(') && this.findClosingParenthesis(tokens, start, maximum) + 1 == maximum) {
            return this.parseExpressionRange(tokens, start + 1, maximum - 1);
        }

        // Unquoted date, date-time and time literals.
        if (token.isNumeric()) {
            // These literals arrive split by the tokenizer, since '-', ':' and letters end a
            // number. N-N-N is 5 tokens and a date; adding a word starting with T, then ':' N ':'
            // N, gives 10 tokens and a local date-time, 11 when a final word Z follows, and 14
            // when a sign, N, ':' and N follow, the last two parsed with offset. N:N:N at the
            // start is parsed, with everything after it, as a time of day.
            if (start + 4 < maximum && tokens.getToken(start + 1).isChar('-') && tokens.getToken(pairEnd).isNumeric() && tokens.getToken(start + 3).isChar('-') && tokens.getToken(start + 4).isNumeric()) {
                if (start + 9 < maximum && tokens.getToken(start + 5).isWord() && StringFunctions.startsWith(tokens.getToken(start + 5).getText(), "T") && tokens.getToken(start + 6).isChar(':') && tokens.getToken(start + 7).isNumeric() && tokens.getToken(start + 8).isChar(':') && tokens.getToken(start + 9).isNumeric()) {
                    boolean explicitTimeZone = false;
                    if (start + 13 < maximum) {
                        Token zoneSign = tokens.getToken(start + 10);
                        explicitTimeZone = (zoneSign.isChar('+') || zoneSign.isChar('-')) && tokens.getToken(start + 11).isNumeric() && tokens.getToken(start + 12).isChar(':') && tokens.getToken(start + 13).isNumeric() && start + 14 == maximum;
                    }

                    if (explicitTimeZone) {
                        String text = tokens.subList(start, maximum).join();
                        GlobalDateTimeValue dateTimeOffsetValue = GlobalDateTimeValue.parse(text);
                        if (dateTimeOffsetValue == null) {
                            throw DataQueryException.cannotParse(text, "GlobalDateTime");
                        }

                        return dateTimeOffsetValue;
                    }

                    if (start + 11 == maximum && tokens.getToken(start + 10).hasText("Z")) {
                        String text = tokens.subList(start, maximum).join();
                        GlobalDateTimeValue dateTimeOffsetValue = GlobalDateTimeValue.parse(text);
                        if (dateTimeOffsetValue == null) {
                            throw DataQueryException.cannotParse(text, "GlobalDateTime");
                        }

                        return dateTimeOffsetValue;
                    }

                    if (start + 10 == maximum) {
                        String text = tokens.subList(start, maximum).join();
                        LocalDateTimeValue localDateTime = LocalDateTimeValue.parse(text);
                        if (localDateTime == null) {
                            throw DataQueryException.cannotParse(text, "LocalDateTime");
                        }

                        return localDateTime;
                    }
                } else if (start + 5 == maximum) {
                    String literal = tokens.subList(start, maximum).join();
                    LocalDateValue localDate = LocalDateValue.parse(literal);
                    if (localDate == null) {
                        throw DataQueryException.cannotParse(literal, "LocalDate");
                    }

                    return localDate;
                }
            } else if (start + 4 < maximum && tokens.getToken(start + 1).isChar(':') && tokens.getToken(pairEnd).isNumeric() && tokens.getToken(start + 3).isChar(':') && tokens.getToken(start + 4).isNumeric()) {
                String literal = tokens.subList(start, maximum).join();
                LocalTimeValue localTime = LocalTimeValue.parse(literal);
                if (localTime == null) {
                    throw DataQueryException.cannotParse(literal, "LocalTime");
                }

                return localTime;
            }
        }

        // Find the top-level operator that binds loosest.
        int parenScope = 0;
        QueryOperator operator = null;
        int operatorPosition = -1;

        // A candidate is '-' at the very start with an operand after it, or a word outside
        // parentheses with space tokens on both sides, at least two positions past start and not
        // at the end, found in QueryOperator's name table. A later candidate replaces the chosen
        // one unless its precedence value is lower, so ties go to the rightmost: in A sub B sub C
        // the split is at the second sub, grouping as (A sub B) sub C.
        for(int index = start; index < maximum; ++index) {
            Token current = tokens.getToken(index);
            if (current.isChar('(')) {
                ++parenScope;
            } else if (current.isChar(')')) {
                --parenScope;
            } else if (parenScope <= 0) {
                QueryOperator nextOperation;
                if (current.isChar('-')) {
                    if (index != start) {
                        continue;
                    }

                    if (index + 1 >= maximum || tokens.getToken(index + 1).isSpace() && index + 2 >= maximum) {
                        continue;
                    }

                    nextOperation = QueryOperator.nameTable.byName(current.getText());
                    if (nextOperation == null || operator != null && nextOperation.getPrecedence() < ((QueryOperator) NullCast.notNull(operator)).getPrecedence()) {
                        continue;
                    }
                } else {
                    if (!current.isWord() || index - 2 < start || !tokens.getToken(index - 1).isSpace() || index + 2 >= maximum || !tokens.getToken(index + 1).isSpace()) {
                        continue;
                    }

                    nextOperation = QueryOperator.nameTable.byName(current.getText());
                    if (nextOperation == null || operator != null && nextOperation.getPrecedence() < ((QueryOperator) NullCast.notNull(operator)).getPrecedence()) {
                        continue;
                    }
                }

                operatorPosition = index;
                operator = nextOperation;
            }
        }

        if (operator != null) {
            // Unary operator: the operand starts after an optional space and runs to the end of
            // the range.
            if (operator.getArity() == 1) {
                int operandIndex = operatorPosition + 1;
                Assertions.failUnless(operandIndex < maximum, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3132:17");
                if (tokens.getToken(operandIndex).isSpace()) {
                    ++operandIndex;
                    Assertions.failUnless(operandIndex < maximum, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3136:21");
                }

                int suffixIndex = operandIndex + 1;
                // -2147483648 is returned directly as the smallest int, because 2147483648 alone
                // does not fit an int and would otherwise take a wider kind before negation.
                if (suffixIndex == maximum) {
                    Token numberToken = tokens.getToken(operandIndex);
                    if (numberToken.getType() == 2 && StringComparisons.isEqual(numberToken.getText(), "2147483648")) {
                        return IntValue.of(Integer.MIN_VALUE);
                    }
                }

                // Likewise -9223372036854775808L becomes the smallest long, since the positive
                // value lies outside the long range.
                if (operandIndex + 2 == maximum) {
                    Token numberToken = tokens.getToken(operandIndex);
                    Token longSuffixToken = tokens.getToken(suffixIndex);
                    if ((longSuffixToken.hasText("l") || longSuffixToken.hasText("L")) && numberToken.getType() == 2 && StringComparisons.isEqual(numberToken.getText(), "9223372036854775808")) {
                        return LongValue.of(Long.MIN_VALUE);
                    }
                }

                QueryValue operand = this.parseExpressionRange(tokens, operandIndex, maximum);
                // For operator code 10 a numeric operand is negated into a constant instead of
                // being wrapped in an operator call.
                if (operator.getCode() == 10 && operand != null && operand.getType().isNumeric()) {
                    return NumberConversions.negate(operand);
                }

                return new QueryOperatorCall(operator, (new ExpressionCollection()).add(operand));
            }

            // Binary operator: the left operand ends before the space in front of the operator and
            // the right starts after the space behind it. Example: A, space, eq, space, 1 splits
            // at 2 into ranges 0 to 1 and 4 to 5.
            Assertions.failUnless(operatorPosition - 2 >= start, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3180:17");
            int leftEnd = operatorPosition - 1;
            Assertions.failUnless(tokens.getToken(leftEnd).isSpace(), "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3181:17");
            Assertions.failUnless(tokens.getToken(operatorPosition + 1).isSpace(), "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3182:17");
            int rightStart = operatorPosition + 2;
            Assertions.failUnless(rightStart < maximum, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query/QueryParser.xs:3183:17");
            QueryValue firstOperand = this.parseExpressionRange(tokens, start, leftEnd);
            QueryValue secondOperand = this.parseExpressionRange(tokens, rightStart, maximum);
            return new QueryOperatorCall(operator, (new ExpressionCollection()).add(firstOperand).add(secondOperand));
        }

        // word(...) with ')' last is a function call looked up by name; substringof is mapped to
        // function code 1 and its arguments normalized.
        if (token.isWord()) {
            int openIndex = start + 1;
            if (openIndex < maximum && tokens.getToken(openIndex).isChar('(')) {
                int closeIndex = maximum - 1;
                if (tokens.getToken(closeIndex).isChar(')')) {
                    if (StringComparisons.isEqual(token.getText(), "substringof")) {
                        QueryFunction function = QueryFunction.forCode(1);
                        ExpressionCollection functionArguments = this.parseFunctionArguments(tokens, openIndex, closeIndex);
                        functionArguments.normalizeArguments();
                        return new QueryFunctionCall(function, functionArguments);
                    }

                    QueryFunction function = QueryFunction.forName(token.getText());
                    ExpressionCollection functionArguments = this.parseFunctionArguments(tokens, openIndex, closeIndex);
                    return new QueryFunctionCall(function, functionArguments);
                }
            }
        }

        // A path ending in /any or /all followed by a parenthesized body is a lambda.
        if (token.isPath()) {
            int openIndex = start + 1;
            if (openIndex < maximum && tokens.getToken(openIndex).isChar('(') && tokens.getToken(maximum - 1).isChar(')')) {
                String anyAllPropertyPath = token.getText();
                if (StringFunctions.endsWith(anyAllPropertyPath, "/any") || StringFunctions.endsWith(anyAllPropertyPath, "/all")) {
                    return this.parseLambda(tokens.subList(start, maximum));
                }
            }
        }

        throw DataQueryException.withMessage(CharBuffer.concat2("Unsupported value tokens: ", this.tokensToString(tokens.subList(start, maximum)))).d();
    }

    private static OrderByItem newOrderByItem(ValueWrapper value, SortOrder order) {
        OrderByItem instance = new OrderByItem();
        instance.setValue(value);
        instance.setOrder(order);
        return instance;
    }

    private QueryValue parseValue(TokenList tokens) {
        return this.parseExpressionOrAlias(tokens, 0, Integer.MAX_VALUE);
    }

    private static MethodCall createMethodCall(FunctionDefinition function, ParameterList parameters) {
        MethodCall instance = new MethodCall();
        instance.setMethod(function);
        instance.setParameters(parameters);
        return instance;
    }

    private QueryValue parseExpressionOrAlias(TokenList tokens, int start, int end) {
        // Only the first two tokens of the list are checked; parseValue passes start 0, so they
        // are the value's first tokens.
        if (tokens.size() >= 2 && tokens.getToken(0).isChar('@') && tokens.getToken(1).isWord()) {
            return newParameterAlias(tokens.getToken(1).getText());
        } else {
            return this.parseExpressionRange(tokens, start, end);
        }
    }

    private static SelectItem newSelectItem(DataPath path) {
        SelectItem instance = new SelectItem();
        instance.setPath(path);
        return instance;
    }

    /**
     * Finds name= at parenthesis depth 0 at an option boundary: the list start, after '&', or
     * after ';' in semicolon mode. The range runs from the name to the next boundary at depth 0,
     * or to the end, exclusive. Example: $top, '=', 5, '&', $skip, '=', 2 gives 0 to 3 for $top
     * and 4 to 7 for $skip. Returns null when the option is absent.
     */
    private QueryOptionRange findQueryOptionRange(String name, TokenList options) {
        int tokenCount = options.size();
        int openBraceCount = 0;

        for(int index = 0; index < tokenCount; ++index) {
            Token token = options.getToken(index);
            if (token.isChar('(')) {
                ++openBraceCount;
            } else if (token.isChar(')')) {
                --openBraceCount;
            } else if (openBraceCount == 0 && token.hasText(name)) {
                int equalIndex = index + 1;
                if (equalIndex < tokenCount && options.getToken(equalIndex).isChar('=')) {
                    // A matching word that does not start an option, such as a property of the
                    // same name inside another option's value, is passed over.
                    if (index != 0 && !options.getToken(index - 1).isChar('&') && (!this.semicolonSeparated || !options.getToken(index - 1).isChar(';'))) {
                        continue;
                    }

                    for(int valueIndex = equalIndex; valueIndex < tokenCount; ++valueIndex) {
                        Token innerToken = options.getToken(valueIndex);
                        if (innerToken.isChar('(')) {
                            ++openBraceCount;
                        } else if (innerToken.isChar(')')) {
                            --openBraceCount;
                        } else {
                            if (openBraceCount == 0 && innerToken.isChar('&')) {
                                return QueryOptionRange.of(index, valueIndex);
                            }

                            if (openBraceCount == 0 && this.semicolonSeparated && innerToken.isChar(';')) {
                                return QueryOptionRange.of(index, valueIndex);
                            }
                        }
                    }

                    return QueryOptionRange.of(index, tokenCount);
                }
            }
        }

        return null;
    }

    private static ParameterAlias newParameterAlias(String name) {
        ParameterAlias instance = new ParameterAlias();
        instance.setName(name);
        return instance;
    }

    private final void setContext(ParserContext context) {
        this.context = context;
    }

    /**
     * Reads a numeric literal as a double for sum and percent transforms. Byte, short, int and
     * double values are accepted; a literal such as 50.5 parses as a decimal and is refused, while
     * 50.5d or 5.05e1 gives a double.
     */
    private double asDouble(QueryValue value, TokenList tokens) {
        if (value instanceof ByteValue) {
            return ByteValue.getValue((ByteValue) value);
        } else if (value instanceof ShortValue) {
            return ShortValue.getValue((ShortValue) value);
        } else if (value instanceof IntValue) {
            return IntValue.getValue((IntValue) value);
        } else if (value instanceof DoubleValue) {
            return DoubleValue.getValue((DoubleValue) value);
        } else {
            throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, amount transform expects a numeric value as the first parameter: ", this.tokensToString(tokens))).d();
        }
    }

    /**
     * Returns the tokens after name and '=' and removes the whole option, together with a
     * separator in front of it, from options, so each option is consumed once. Example: from
     * $top=5&$skip=2, extracting $skip returns 2 and removes '&' through the end, leaving $top=5.
     * An option with an empty value returns an empty list; an absent option returns null.
     */
    private TokenList extractQueryOption(String name, TokenList options) {
        QueryOptionRange optionsRange = this.findQueryOptionRange(name, options);
        if (optionsRange != null) {
            TokenList value = new TokenList();
            value.addAll(options.subList(optionsRange.start() + 2, optionsRange.end()));
            int removeStart = optionsRange.start();
            if (removeStart > 0) {
                Token beforeStartToken = options.getToken(optionsRange.start() - 1);
                if (beforeStartToken.isChar('&') || this.semicolonSeparated && beforeStartToken.isChar(';')) {
                    --removeStart;
                }
            }

            options.removeRange(removeStart, optionsRange.end());
            return value;
        } else {
            return null;
        }
    }

    /**
     * Reads a count for topcount and bottomcount; only byte, short and int literals are accepted,
     * so 5 works and 5.0 does not.
     */
    private int asInt(QueryValue value, TokenList tokens) {
        if (value instanceof ByteValue) {
            return ByteValue.getValue((ByteValue) value);
        } else if (value instanceof ShortValue) {
            return ShortValue.getValue((ShortValue) value);
        } else if (value instanceof IntValue) {
            return IntValue.getValue((IntValue) value);
        } else {
            throw DataQueryException.withMessage(CharBuffer.concat2("Apply query is invalid, amount transform expects a numeric value as the first parameter: ", this.tokensToString(tokens))).d();
        }
    }

    /**
     * Returns the tokens strictly inside the first '(' and its matching ')', or null when there is
     * none. Example: aggregate, '(', A, ')' gives the list holding A.
     */
    private TokenList findParenthesizedGroup(TokenList tokens) {
        int tokenCount = tokens.size();
        int openParenthesis = 0;

        for(int index = 0; index < tokenCount; ++index) {
            if (tokens.getToken(index).isChar('(')) {
                ++openParenthesis;
                int groupStart = index + 1;

                for(int next = groupStart; next < tokenCount; ++next) {
                    Token token = tokens.getToken(next);
                    if (token.isChar('(')) {
                        ++openParenthesis;
                    } else if (token.isChar(')')) {
                        --openParenthesis;
                    }

                    if (openParenthesis == 0) {
                        return tokens.subList(groupStart, next);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Joins the tokens back to text for error messages and string values.
     */
    private String tokensToString(TokenList tokens) {
        return tokens.join();
    }

    /**
     * Splits URL text from start into tokens, reading raw characters and their percent-escaped
     * forms alike. Types: 1 word, 2 number, 3 path containing '/', 4 unquoted string literal, 5
     * symbol, 6 one space for each run of blanks, 7 GUID, 8 escaped JSON array or object. The
     * result then goes through removeUnsupported, which drops spaces that are not next to operator
     * words.
     */
    private TokenList tokenize(String source, int start) {
        TokenList result = new TokenList();
        int sourceLength = source.length();

        for(int sourceIndex = start; sourceIndex < sourceLength; ++sourceIndex) {
            char currentChar = source.charAt(sourceIndex);
            // Blanks are ' ', tab, %20 and %09; escapeWidth adds 2 for each escape, so a%20%20b
            // gives a, space, b.
            if (currentChar == ' ' || StringFunctions.startsWithAt(source, "%20", sourceIndex) || currentChar == '\t' || StringFunctions.startsWithAt(source, "%09", sourceIndex)) {
                // A run of blanks becomes a single space token.
                int next;
                char nextChar;
                for(next = sourceIndex + this.escapeWidth(currentChar) + 1; next < sourceLength; next = next + this.escapeWidth(nextChar) + 1) {
                    nextChar = source.charAt(next);
                    if (nextChar != ' ' && !StringFunctions.startsWithAt(source, "%20", next) && nextChar != '\t' && !StringFunctions.startsWithAt(source, "%09", next)) {
                        break;
                    }
                }

                result.addToken(newToken(" ", 6));
                // next is the first non-blank index, and the loop's increment lands on it.
                sourceIndex = next - 1;
            } else if (currentChar == '-' || currentChar == '&' || currentChar == '=') {
                result.addToken(newToken(CharClasses.charToString(currentChar), 5));
            } else {
                String symbol;
                if (currentChar == '@' || StringFunctions.startsWithAt(source, "%40", sourceIndex)) {
                    symbol = "@";
                } else if (currentChar == ':' || StringFunctions.startsWithAt(source, "%3A", sourceIndex)) {
                    symbol = ":";
                } else if (currentChar == ',' || StringFunctions.startsWithAt(source, "%2C", sourceIndex)) {
                    symbol = ",";
                } else if (currentChar == '+' || StringFunctions.startsWithAt(source, "%2B", sourceIndex)) {
                    symbol = "+";
                } else if (currentChar == ';' || StringFunctions.startsWithAt(source, "%3B", sourceIndex)) {
                    symbol = ";";
                } else if (currentChar == '*' || StringFunctions.startsWithAt(source, "%2A", sourceIndex)) {
                    symbol = "*";
                } else if (currentChar == '(' || StringFunctions.startsWithAt(source, "%28", sourceIndex)) {
                    symbol = "(";
                } else if (currentChar == ')' || StringFunctions.startsWithAt(source, "%29", sourceIndex)) {
                    symbol = ")";
                } else if (currentChar == '/' || StringFunctions.startsWithAt(source, "%2F", sourceIndex)) {
                    symbol = "/";
                } else if (currentChar == '\'' || StringFunctions.startsWithAt(source, "%27", sourceIndex)) {
                    // Quoted string; a doubled quote stands for one quote.
                    int quoteIndex = sourceIndex + this.escapeWidth(currentChar);
                    CharBuffer lex = new CharBuffer();
                    int endIndex = sourceLength - 1;

                    while(true) {
                        ++quoteIndex;
                        // An unterminated string runs to the end of the source and ends
                        // tokenizing.
                        if (quoteIndex >= sourceLength) {
                            sourceIndex = endIndex;
                            break;
                        }

                        char ch = source.charAt(quoteIndex);
                        if (ch != '\'' && !StringFunctions.startsWithAt(source, "%27", quoteIndex)) {
                            lex.append(ch);
                            continue;
                        }

                        sourceIndex = quoteIndex + this.escapeWidth(ch);
                        int nextIndex = sourceIndex + 1;
                        // A quote followed by another quote, raw or escaped, is an escaped quote:
                        // one quote is added and reading continues after the pair. Example:
                        // 'it''s' yields it's.
                        if (nextIndex >= sourceLength || source.charAt(nextIndex) != '\'' && !StringFunctions.startsWithAt(source, "%27", nextIndex)) {
                            break;
                        }

                        quoteIndex = sourceIndex + this.escapeWidth(source.charAt(nextIndex)) + 1;
                        lex.append('\'');
                    }

                    // Contents are decoded after unquoting, so escapes inside the literal become
                    // characters.
                    result.addToken(newToken(StringFunctions.urlDecode(lex.toString()), 4));
                    continue;
                } else if (CharClasses.isHexDigit(currentChar) && this.isGuidAt(source, sourceIndex)) {
                    result.addToken(newToken(StringFunctions.sliceRange(source, sourceIndex, sourceIndex + 36), 7));
                    sourceIndex += 35;
                    continue;
                } else if (CharClasses.isDigit(currentChar)) {
                    CharBuffer lex = new CharBuffer();
                    int lastIndex = sourceIndex;
                    boolean exponent = false;

                    for(; sourceIndex < sourceLength; sourceIndex = lastIndex + 1) {
                        char ch = source.charAt(sourceIndex);
                        if (!CharClasses.isDigit(ch) && ch != '.' && ch != 'e' && ch != 'E' && (ch != '+' && !StringFunctions.startsWithAt(source, "%2B", sourceIndex) || !exponent) && (ch != '-' || sourceIndex != lastIndex && !exponent)) {
                            break;
                        }

                        lastIndex = this.escapeWidth(ch) + sourceIndex;
                        lex.append(ch == '%' ? '+' : ch);
                        exponent = exponent || ch == 'e' || ch == 'E';
                    }

                    String numericText = lex.toString();
                    if (XsdValues.tryParseDouble(numericText) == null) {
                        throw DataQueryException.withMessage(CharBuffer.concat2("Invalid numeric literal: ", numericText)).d();
                    }

                    result.addToken(newToken(numericText, 2));
                    sourceIndex = lastIndex;
                    continue;
                } else if (this.isIdentifierStart(sourceIndex, source)) {
                    CharBuffer buffer = new CharBuffer();
                    buffer.append(currentChar);
                    int partStart;
                    if (currentChar == '%') {
                        buffer.append(source.charAt(sourceIndex + 1));
                        partStart = sourceIndex + 2;
                        buffer.append(source.charAt(partStart));
                    } else {
                        partStart = sourceIndex;
                    }

                    boolean isPath = false;

                    for(int partIndex = partStart + 1; partIndex < sourceLength; ++partIndex) {
                        char ch = source.charAt(partIndex);
                        boolean slash;
                        if (ch != '/') {
                            if (ch == '%') {
                                int hexEnd = partIndex + 2;
                                slash = hexEnd < sourceLength && source.charAt(partIndex + 1) == '2' && CharClasses.toUpperChar(source.charAt(hexEnd)) == 'F';
                            } else {
                                slash = false;
                            }
                        } else {
                            slash = true;
                        }

                        isPath = isPath || slash;
                        if (!this.isIdentifierPartAt(partIndex, source) && !slash) {
                            break;
                        }

                        buffer.append(ch);
                        if (ch == '%') {
                            buffer.append(source.charAt(partIndex + 1));
                            partIndex += 2;
                            buffer.append(source.charAt(partIndex));
                        }
                    }

                    // The buffer holds the raw characters, escapes included, so its length is the
                    // number of source characters consumed.
                    sourceIndex += buffer.length() - 1;
                    int afterIndex = sourceIndex + 1;
                    if (afterIndex < sourceLength && buffer.charAt(buffer.length() - 1) == '/') {
                        char ch = source.charAt(afterIndex);
                        if (ch == '*' || StringFunctions.startsWithAt(source, "%2A", afterIndex)) {
                            buffer.append('*');
                            sourceIndex = sourceIndex + this.escapeWidth(ch) + 1;
                        }
                    }

                    String word = StringFunctions.urlDecode(buffer.toString());
                    Token token;
                    if (isPath) {
                        // Every path piece must be non-empty, so A//B is rejected.
                        StringList wordChunkList = StringList.split(word, "/");
                        int wordChunkCount = wordChunkList.size();

                        for(int i = 0; i < wordChunkCount; ++i) {
                            if (wordChunkList.get(i).length() == 0) {
                                throw DataQueryException.withMessage(CharBuffer.concat2("Invalid path expression: ", word)).d();
                            }
                        }

                        token = newToken(word, 3);
                    } else {
                        token = newToken(word, 1);
                    }

                    result.addToken((Token) NullCast.notNull(token));
                    continue;
                } else {
                    // Escaped JSON array or object.
                    String open = "%5B";
                    String close;
                    if (StringFunctions.startsWithAt(source, "%5B", sourceIndex)) {
                        close = "%5D";
                    } else {
                        open = "%7B";
                        if (!StringFunctions.startsWithAt(source, "%7B", sourceIndex)) {
                            // Only escaped %5B or %7B starts JSON; any other unmatched character
                            // is rejected.
                            throw DataQueryException.withMessage(CharBuffer.concat2("Unexpected query character: ", CharClasses.describeChar(currentChar))).d();
                        }

                        close = "%7D";
                    }

                    // The raw escaped text is kept in the token; parseJsonValue decodes it.
                    String bracketed = this.readBracketed(sourceIndex, source, open, close);
                    result.addToken(newToken(bracketed, 8));
                    sourceIndex += bracketed.length() - 1;
                    continue;
                }

                // Symbols consume one character or a three-character escape.
                result.addToken(newToken(symbol, 5));
                sourceIndex += this.escapeWidth(currentChar);
            }
        }

        return this.removeUnsupported(result);
    }

    /**
     * Converts value to type for a parameter or key property. Null passes, a value whose type is
     * that same type object is returned, numeric type codes 5 to 13 convert with
     * NumberConversions, and otherwise an alias passes for later resolution and a complex or
     * entity value passes when its type is a subtype of the target. Example: key text 5 parses as
     * a small integral value, and for a key whose type code is 8 it becomes LongValue 5. Anything
     * else is an error naming category and name.
     */
    private QueryValue coerceToType(QueryValue value, DataType type, String name, String category) {
        if (value == null) {
            return null;
        } else if (value.getType() == type) {
            return value;
        } else {
            switch(type.getCode()) {
                case 5:
                    return ByteValue.of(NumberConversions.toByte(value));
                case 6:
                    return ShortValue.of(NumberConversions.toShort(value));
                case 7:
                    return IntValue.of(NumberConversions.toInt(value));
                case 8:
                    return LongValue.of(NumberConversions.toLong(value));
                case 9:
                    return IntegerValue.of(NumberConversions.toBigInteger(value));
                case 10:
                    return DecimalValue.of(NumberConversions.toBigDecimal(value));
                case 11:
                    return FloatValue.of(NumberConversions.toFloat(value));
                case 12:
                    return DoubleValue.of(NumberConversions.toDouble(value));
                case 13:
                    return UnsignedByteValue.of(NumberConversions.toInt(value));
                default:
                    if (value instanceof ParameterAlias) {
                        return (ParameterAlias) value;
                    } else {
                        DataType declaredType = value.getType();
                        if (declaredType instanceof ComplexType && type instanceof ComplexType && ((ComplexType) declaredType).isSubtypeOf((ComplexType) type)) {
                            return value;
                        } else if (declaredType instanceof EntityType && type instanceof EntityType && ((EntityType) declaredType).isSubtypeOf((EntityType) type)) {
                            return value;
                        } else {
                            throw DataQueryException.withMessage(CharBuffer.concat8("Expected value of type ", type.getTypeName(), " for ", category, " ", name, ", found value of type ", value.getType().getTypeName())).d();
                        }
                    }
            }
        }
    }

    /**
     * Cleans the token list in two ways. A word ending in search keeps the rest of its option, up
     * to the next '&' or the last token, with its spaces except those just after '(' or '=' or
     * just before ')'; the '&' or last token is then left for the main loop. Elsewhere a space is
     * dropped unless a binary operator or sort direction follows it, or a binary or unary operator
     * precedes it. The input list is returned as is when nothing was dropped.
     */
    private TokenList removeUnsupported(TokenList tokens) {
        int tokenCount = tokens.size();
        TokenList result = new TokenList();
        boolean modified = false;

        for(int index = 0; index < tokenCount; ++index) {
            Token token = tokens.getToken(index);
            if (token.isWord() && StringFunctions.endsWith(token.getText(), "search")) {
                result.addToken(token);
                ++index;

                for(int searchIndex = index; searchIndex < tokenCount; ++searchIndex) {
                    Token searchToken = tokens.getToken(searchIndex);
                    if (searchToken.isChar('&') || searchIndex == tokenCount - 1) {
                        index = searchIndex;
                        break;
                    }

                    if (searchToken.isSpace()) {
                        int nextIndex = searchIndex + 1;
                        if (nextIndex < tokenCount && tokens.getToken(nextIndex).isChar(')')) {
                            modified = true;
                            continue;
                        }

                        int previousIndex = searchIndex - 1;
                        if (previousIndex >= 0 && (tokens.getToken(previousIndex).isChar('(') || tokens.getToken(previousIndex).isChar('='))) {
                            modified = true;
                            continue;
                        }
                    }

                    result.addToken(searchToken);
                }

                --index;
            } else if (token.isSpace() && (index + 1 >= tokenCount || !tokens.getToken(index + 1).isWord() || !binaryOperators.contains(tokens.getToken(index + 1).getText()) && !sortDirections.contains(tokens.getToken(index + 1).getText())) && (index - 1 < 0 || !tokens.getToken(index - 1).isWord() || !binaryOperators.contains(tokens.getToken(index - 1).getText()) && !unaryOperators.contains(tokens.getToken(index - 1).getText()))) {
                modified = true;
            } else {
                result.addToken(token);
            }
        }

        if (!modified) {
            return tokens;
        } else {
            return result;
        }
    }

    /**
     * Returns the index of the ')' matching the first '(' at or after start; a range that never
     * returns to depth 0 is an error.
     */
    private int findClosingParenthesis(TokenList tokens, int start, int end) {
        int openParenthesis = 0;

        for(int index = start; index < end; ++index) {
            Token token = tokens.getToken(index);
            if (token.isChar('(')) {
                ++openParenthesis;
            } else if (token.isChar(')')) {
                --openParenthesis;
                if (openParenthesis == 0) {
                    return index;
                }
            }
        }

        throw DataQueryException.withMessage(CharBuffer.concat2("Missing closing parentheses: ", this.tokensToString(tokens.subList(start, end)))).d();
    }

    /**
     * Finds the expand item whose path text, prefixed by its parents' text and '/', equals path,
     * searching nested expand queries depth first. Example: A/B is found as B inside A's query,
     * where version-2 nesting put it.
     */
    private ExpandItem findExpandItem(String path, String currentPath, ExpandItemList expandItemList) {
        if (expandItemList != null) {
            int itemCount = expandItemList.size();

            for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
                ExpandItem item = expandItemList.getItem(itemIndex);
                DataPath itemPath = item.getPath();
                String itemPathText = CharBuffer.concat2(currentPath.length() == 0 ? "" : CharBuffer.concat2(currentPath, "/"), ErrorMessages.describe(itemPath));
                if (StringComparisons.isEqual(itemPathText, path)) {
                    return item;
                }

                DataQuery itemOptions = item.getQuery();
                if (itemOptions != null) {
                    ExpandItem foundExpandItem = this.findExpandItem(path, itemPathText, itemOptions.getExpandItems());
                    if (foundExpandItem != null) {
                        return foundExpandItem;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Fails when no context was set.
     */
    private final ParserContext getContext() {
        return (ParserContext) ValueRequire.requireValue(this, "context", this.context);
    }

    /**
     * Extra characters of a percent escape: '%' starts a three-character escape, so callers skip 2
     * more; any other character counts 0.
     */
    private int escapeWidth(char charValue) {
        return charValue == '%' ? 2 : 0;
    }

    /**
     * Finds the entity set or singleton a URL refers to, such as a context URL fragment. The text
     * after '#' is used, and a trailing /$delta, /$entity, /$link or deleted marker is cut. The
     * first token must be a word naming a set or singleton; it is returned when alone, or for a
     * non-singleton when followed by one parenthesized part. Example: $metadata#Orders/$entity
     * gives Orders. Errors are logged as warnings and null is returned.
     */
    public static EntitySet inferEntitySet(String url, ParserContext context) {
        try {
            ODataUrlParser parser = new ODataUrlParser(context);
            int fragmentPos = StringFunctions.indexOf(url, "#");
            String actualUrl = fragmentPos != -1 ? StringFunctions.sliceFrom(url, fragmentPos + 1) : url;
            int suffixPos = StringFunctions.lastIndexOf(actualUrl, "/$");
            boolean fnCall = false;
            String strippedUrl = suffixPos != -1 && (StringFunctions.endsWith(actualUrl, "/$delta") || StringFunctions.endsWith(actualUrl, "/$entity") || StringFunctions.endsWith(actualUrl, "/$link") || StringFunctions.endsWith(actualUrl, "/$deletedEntity") || StringFunctions.endsWith(actualUrl, "/$deleted-entry") || StringFunctions.endsWith(actualUrl, "/$deletedLink") || StringFunctions.endsWith(actualUrl, "/$deleted-link")) ? StringFunctions.sliceRange(actualUrl, 0, suffixPos) : actualUrl;
            TokenList tokens = parser.tokenize(strippedUrl, 0);
            int tokenCount = tokens.size();
            if (tokenCount >= 1) {
                Token nameToken = tokens.getToken(0);
                if (nameToken.isWord()) {
                    EntitySet es = context.findSetOrSingleton(nameToken.getText());
                    if (es != null) {
                        if (tokenCount == 1) {
                            return es;
                        }

                        // A ')' before the final one, as in F(a)(b), sets fnCall, and null is
                        // returned.
                        if (tokenCount >= 3 && tokens.getToken(1).isChar('(') && tokens.getToken(tokenCount - 1).isChar(')') && !es.isSingleton()) {
                            for(int index = 2; index < tokenCount - 1; ++index) {
                                if (tokens.getToken(index).isChar(')')) {
                                    fnCall = true;
                                }
                            }

                            if (!fnCall) {
                                return es;
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            TraceLogger.logWarn(CharBuffer.concat2("Error occurred while inferring entity set for URL: ", url), e);
        }

        return null;
    }

    /**
     * 36 characters must be available. A '-' is required at indices 8, 13, 18 and 23 and allowed
     * nowhere else, and every other position must be a hex digit.
     */
    private boolean isGuidAt(String source, int startPos) {
        int sourceLength = source.length();
        int available = sourceLength - startPos;
        if (available < 36) {
            return false;
        } else {
            for(int index = 0; index < 36; ++index) {
                char ch = source.charAt(startPos + index);
                if (ch == '-') {
                    if (index != 8 && index != 13 && index != 18 && index != 23) {
                        return false;
                    }
                } else if (index == 8 || index == 13 || index == 18 || index == 23 || !CharClasses.isHexDigit(ch)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Digits and '.' may continue an identifier, so qualified names such as Ns.Type stay one word.
     */
    private boolean isIdentifierPartChar(char charValue) {
        if (charValue >= '0' && charValue <= '9') {
            return true;
        } else {
            return this.isIdentifierChar(charValue) ? true : charValue == '.';
        }
    }

    /**
     * An escape %XX is judged by the character it encodes, its two hex digits combined as high and
     * low nibble; with fewer than two characters left, '%' itself is tested and is not accepted.
     */
    private boolean isIdentifierPartAt(int pos, String source) {
        char ch = source.charAt(pos);
        if (ch == '%') {
            int sourceLength = source.length();
            int realPos = pos + 2;
            if (realPos < sourceLength) {
                ch = (char) (Base16.hexDigitValue(source.charAt(pos + 1)) * 16 + Base16.hexDigitValue(source.charAt(realPos)) & 0xffff);
            }
        }

        return this.isIdentifierPartChar(ch);
    }

    /**
     * Letters, '_', '$' and every character from 128 up; '$' lets $count, $value and similar names
     * read as words.
     */
    private boolean isIdentifierChar(char charValue) {
        if (charValue >= 'a' && charValue <= 'z') {
            return true;
        } else if (charValue >= 'A' && charValue <= 'Z') {
            return true;
        } else if (charValue == '_') {
            return true;
        } else {
            return charValue >= 128 ? true : charValue == '$';
        }
    }

    /**
     * Same escape handling as isIdentifierPartAt, but digits and '.' cannot start an identifier.
     */
    private boolean isIdentifierStart(int pos, String source) {
        char ch = source.charAt(pos);
        if (ch == '%') {
            int sourceLength = source.length();
            int realPos = pos + 2;
            if (realPos < sourceLength) {
                ch = (char) (Base16.hexDigitValue(source.charAt(pos + 1)) * 16 + Base16.hexDigitValue(source.charAt(realPos)) & 0xffff);
            }
        }

        return this.isIdentifierChar(ch);
    }

    /**
     * Returns the source slice from start through the close pattern that matches the open pattern
     * there, counting nesting only outside JSON strings delimited by %22. Example: %5B1,%5B2%5D%5D
     * nests to depth 2, and the slice ends after the second %5D. Without a match the slice runs to
     * the end of the source.
     */
    private String readBracketed(int start, String source, String openPattern, String closePattern) {
        int sourceLength = source.length();
        boolean inString = false;
        int scope = 0;

        int sourceIndex;
        for(sourceIndex = start; sourceIndex < sourceLength; ++sourceIndex) {
            int patternLength;
            if (StringFunctions.startsWithAt(source, openPattern, sourceIndex) && !inString) {
                ++scope;
                patternLength = openPattern.length();
            } else {
                if (!StringFunctions.startsWithAt(source, closePattern, sourceIndex) || inString) {
                    // Skip an escaped character inside a JSON string.
                    if (inString && StringFunctions.startsWithAt(source, "%5C", sourceIndex)) {
                        sourceIndex += 3;
                        // Skips %5C and the escape after it, such as %22, so an escaped quote does
                        // not end the string; a plain character after %5C is skipped by the loop's
                        // increment.
                        if (StringFunctions.startsWithAt(source, "%", sourceIndex)) {
                            sourceIndex += 2;
                        }
                        continue;
                    }

                    if (StringFunctions.startsWithAt(source, "%22", sourceIndex)) {
                        inString = inString ^ true;
                    }
                    continue;
                }

                --scope;
                if (scope == 0) {
                    // Moves past the final close pattern so that the slice includes it.
                    sourceIndex += closePattern.length();
                    break;
                }

                patternLength = closePattern.length();
            }

            // Together with the loop's increment this steps over the whole pattern.
            sourceIndex += patternLength - 1;
        }

        return StringFunctions.sliceRange(source, start, IntMath.min(sourceIndex, sourceLength));
    }

    /**
     * Throws a generic message; callers catch it and report the option text instead.
     */
    private void require(boolean cond) {
        if (!cond) {
            throw DataQueryException.withMessage("Condition is not true");
        }
    }

    public DataQuery parseUrl(String url) {
        try {
            batch.Url parsedUrl = batch.Url.parse(batch.Url.isRelativeUrl(url) ? CharBuffer.concat2("http://host/", url) : url);
            return this.parsePathAndQuery(parsedUrl.getPath(), parsedUrl.getQuery()).withUrl(url);
        } catch (RuntimeException e) {
            if (e instanceof DataQueryException) {
                throw (DataQueryException) e;
            } else {
                throw DataQueryException.withCause(e);
            }
        }
    }

    /**
     * Builds a query bound to the context from a resource path and a query string, either of which
     * may be null or empty. The path is parsed first because query parsing depends on what it
     * sets: the method call decides custom-option handling and the parameter form, and the entity
     * set and path give the scope of names. Finally parameter aliases in key values and method
     * arguments are replaced by their values, coerced to the property or parameter type; an alias
     * with no value becomes null.
     */
    public DataQuery parsePathAndQuery(String path, String query) {
        DataQuery options = newQueryOptions(this.getContext());
        if (path != null && path.length() != 0) {
            this.parseResourcePath(options, path);
        }

        if (query != null && query.length() != 0) {
            this.parseQueryString(options, query);
        }

        // Replace parameter aliases in the key predicate and the method arguments.
        EntityKey entityKey = options.getEntityKey();
        if (entityKey != null) {
            ValueMap aliases = options.getParameterAliases();
            EntitySet entitySet = options.getEntitySet();
            ValueMap keyValues = entityKey.getValues();
            ValueMap.EntryList entries = keyValues.toEntryList();
            int entryCount = entries.size();

            for(int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                ValueMap.Entry entry = entries.getEntry(entryIndex);
                String propertyName = entry.getKey();
                QueryValue keyValue = entry.getValue();
                if (keyValue instanceof ParameterAlias) {
                    ParameterAlias alias = (ParameterAlias) keyValue;
                    QueryValue value;
                    // Without any aliases or without an entity set the key value cannot be
                    // resolved and becomes null.
                    if (aliases != null && entitySet != null) {
                        Property property = entitySet.getEntityType().getProperty(propertyName);
                        value = this.coerceToType(aliases.getValue(alias.getName()), property.getEdmType(), property.getName(), "property");
                    } else {
                        value = null;
                    }

                    keyValues.putValue(propertyName, value);
                }
            }
        }

        MethodCall methodCall = options.getMethodCall();
        if (methodCall != null) {
            ValueMap aliases = options.getParameterAliases();
            ParameterList parameterList = methodCall.getParameters();
            int parameterCount = parameterList.size();

            for(int index = 0; index < parameterCount; ++index) {
                Parameter parameter = parameterList.get(index);
                QueryValue value = parameter.getValue();
                if (value instanceof ParameterAlias) {
                    ParameterAlias alias = (ParameterAlias) value;
                    // Same rule for method arguments: without an alias map the argument becomes
                    // null.
                    parameter.setValue(aliases != null ? this.coerceToType(aliases.getValue(alias.getName()), parameter.getType(), parameter.getName(), "parameter") : null);
                }
            }
        }

        return options;
    }
}
