package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.Base16;
import com.sap.cloud.mobile.odata.core.BigIntegers;
import com.sap.cloud.mobile.odata.core.VoidCallback;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.CharSources;
import com.sap.cloud.mobile.odata.core.DecimalConversions;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LongStrings;
import com.sap.cloud.mobile.odata.core.LongValues;
import com.sap.cloud.mobile.odata.core.MutableLong;
import com.sap.cloud.mobile.odata.core.Mutex;
import com.sap.cloud.mobile.odata.core.NullableInts;
import com.sap.cloud.mobile.odata.core.NullableLongs;
import com.sap.cloud.mobile.odata.core.ObjectIdentities;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.PropertyIndexMap;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.ThreadLocalHolder;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.TypeNames;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.Utf8Codec;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import com.sap.cloud.mobile.odata.core.XsdValues;

import java.net.HttpURLConnection;
import java.sql.Connection;

public class SQLDatabaseProvider implements MetadataProvider {
    private static Logger logger = CharSources.charSource("sap.xs.odata.sql");
    /**
     * Feature switches read by the entity operations: createPrincipals, bindEntities,
     * unbindEntities and generateKeysFlag control the steps createEntity runs before its insert;
     * cascadeDeletes controls deleteEntity; the refreshAfter flags and incrementETags decide when
     * rows are reread; expandEnabled decides whether executeQuery expands its results.
     */
    private boolean unbindEntities;
    private boolean createPrincipals;
    private boolean createDependents;
    private boolean cascadeDeletes;
    private boolean expandEnabled;
    private boolean refreshAfterCreate;
    private boolean refreshAfterUpdate;
    private boolean incrementETags;
    private boolean changeLogging;
    /**
     * When this is 0, create, update and delete close each statement right after use. Any other
     * value returns the statement to the connection's StatementCache under its SQL key so it can
     * be reused.
     */
    private int isolationLevel;
    private boolean preserveKeys;
    private boolean logEnabled;
    /**
     * traceSQL turns on statement tracing through logStatement. verboseTrace and logRollbacks
     * control how much extra detail those traces and rollbacks log.
     */
    private boolean traceSQL;
    private boolean logRollbacks;
    private boolean verboseTrace;
    private boolean autoUpdate;
    private boolean batchEnabled;
    private boolean cachingEnabled;
    /**
     * createEntity holds this lock across an insert and the read of the generated key that follows
     * it. The lock is released only after the connection has been released.
     */
    private Mutex sqlLock = new Mutex();
    private SqlDialect dialect;
    private Logger loggerRef;
    /**
     * Supplies numeric key values in generateKeyProperty when the dialect does not support
     * aliases. When this is null, numeric keys cannot be generated on that path, and the resulting
     * error says that no generator is configured.
     */
    private Counter keyGenerator;
    /**
     * getSessionCache, getPendingErrors and getConnection each fill one of these per-thread
     * holders on first use. As a result, each thread gets its own session cache, its own
     * pending-error list and its own connection wrapper.
     */
    private ThreadLocalHolder sessionCacheHolder = new ThreadLocalHolder();
    private ThreadLocalHolder pendingErrors = new ThreadLocalHolder();
    private ThreadLocalHolder connectionHolder = new ThreadLocalHolder();
    /**
     * setMetadata sets initialized to true. Until then getMetadata throws instead of returning the
     * null context.
     */
    private boolean initialized;
    private Csdl.CsdlContext metadata;
    /**
     * When exclusiveLocking is set, acquireConnection2 takes exclusiveLock and releaseConnection2
     * releases it. This happens once per acquisition, so a nested acquisition locks again.
     */
    private boolean exclusiveLocking;
    private boolean dialectDirty;
    private boolean debugLogging;
    private boolean generateKeysFlag;
    private boolean dialectStale;
    private boolean debug;
    private boolean bindEntities;
    private Mutex exclusiveLock;

    /**
     * Link rows are removed through the full deleteEntity path rather than a bare SQL delete. This
     * means cascadeDeletes and the entity set's ETag and delete-count checks apply to link rows
     * just as they do to any other entity.
     */
    private void deleteLinkEntity(final EntityValue entity) {
        this.deleteEntity(entity);
    }

    /**
     * Answers a navigation expansion without reading any rows. It returns an empty list typed to
     * the query's entity type, whose entity path is the URL the query would have as a request. The
     * query's user context must be the ParserContext of the incoming request, because buildUrl
     * needs it; any other context raises a DataServiceException.
     */
    private AbstractValue expandDeferred(final DataQuery query) {
        final EdmEntityType type = query.requireEntitySet().getEntityType();
        final EntityList2 items = new EntityList2().withType(type);
        final Object base = query.getUserContext();
        if (!(base instanceof ParserContext)) {
            throw DataServiceException.create("Deferred expand with missing request context!");
        }
        final ParserContext context = (ParserContext) base;
        final ItemList2 selectItems = query.getSelectItems();
        // The URL is built from the resolved select items instead of the ones the caller set. The
        // caller's items are restored right afterwards, so the query object is unchanged for the
        // next entity expanded with it.
        query.setSelectItems(query.getResolvedSelect());
        items.setEntityPath(ODataUrlFormatter.buildUrl(query, context));
        query.setSelectItems(selectItems);
        return items;
    }

    /**
     * Filter predicate used by processBindings after binding. An entry stays in the navigation
     * collection when it is a complete entity or is already linked, so the bare key references
     * that were just bound are dropped.
     */
    private static Boolean keepAfterBind(final EntityValue entity) {
        return !entity.isIncomplete() || entity.isLinked();
    }

    /**
     * Counterpart used by deleteBindings. An entry stays when it is complete or not linked, so the
     * incomplete, linked references that were just unbound are dropped from the collection.
     */
    private static Boolean keepAfterUnbind(final EntityValue entity) {
        return !entity.isIncomplete() || !entity.isLinked();
    }

    /**
     * An entity that is only a key reference (incomplete) is read back by key before any of its
     * properties are changed; a complete entity is returned as is. A reference whose row no longer
     * exists yields HTTP 404, with the entity's edit path in the message.
     */
    private EntityValue loadEntityIfNeeded(final EntityValue entity) {
        if (!entity.isIncomplete()) {
            return entity;
        }
        final DataQuery query = new DataQuery().fromEntry(entity);
        final EntityValue loaded = EdmSupport.asValue(query, this.queryEntity(query)).getOptionalEntity();
        if (loaded == null) {
            throw DataServiceException.withStatus(HttpURLConnection.HTTP_NOT_FOUND, CharBufferBase.concat2("Entity Not Found: ", entity.getEditPathText())).d();
        }
        return loaded;
    }

    /**
     * Maintains a relationship stored as rows of a separate link entity set, for navigation
     * properties without foreign keys. With delete set, it removes the one link row between source
     * and target after nullability checks. Otherwise it inserts a link row if none exists, first
     * deleting rows that would give a single-valued side a second partner. The four branches below
     * cover the four combinations of property and partner being collections. The context string
     * only labels error messages.
     */
    private void updateNavigationLink(final EntityValue source, final EntityValue target, final NavigationMetadata link, final String context, final boolean delete) {
        final boolean hasKeys = target.hasAllKeys();
        EntityValue related;
        // A target without all its key values cannot identify a link row. For a collection
        // property, each entity currently related to the source is relinked one at a time through
        // linkEntities. For a single-valued property, the first related entity takes the target's
        // place.
        if (!hasKeys) {
            if (link.getProperty().isCollection()) {
                final EntityList2 items = this.queryRelatedEntities(source, link);
                final int count = items.size2();
                for (int index = 0; index < count; index++) {
                    final EntityValue current = items.getEntityAt(index);
                    this.linkEntities(source, link.getProperty(), current, context, delete);
                }
                return;
            }
            related = this.queryRelatedEntities(source, link).getFirst();
        } else {
            related = target;
        }
        // The link row's key combines the source's key values and the related entity's key values.
        // Each value is stored under the link-type property name that the matching referential
        // constraint maps to it.
        final EntityKeyValue keys = this.buildLinkKeys(source, related, link);
        final EntityValue linked = this.loadLinkedEntity(keys, link);
        // One-to-one case: each side may hold at most one partner.
        if (!link.getProperty().isCollection() && !link.getPartner().isCollection()) {
            // Deleting the link empties both single-valued sides, so the delete is refused with
            // HTTP 400 when either navigation property is non-nullable. When no link row exists
            // there is nothing to delete, and the call returns quietly.
            if (delete) {
                if (linked != null) {
                    if (!link.getProperty().isNullable()) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getProperty().getPath(), "' is non-nullable!")).d();
                    }
                    if (!link.getPartner().isNullable()) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getPartner().getPath(), "' is non-nullable!")).d();
                    }
                    this.deleteLinkEntity(linked);
                }
                return;
            }
            // Before the new row is added, any row linking the source to another entity and any
            // row linking the related entity to another entity are deleted, which keeps both sides
            // single-valued. If a link row with exactly these keys already exists, nothing
            // changes.
            if (linked == null) {
                final EntityList2 others = this.queryLinkedKeys(source, link);
                for (int index = 0; index < others.size2(); index++) {
                    this.deleteLinkEntity(others.getEntityAt(index));
                }
                final EntityList2 others2 = this.queryPartnerKeys(related, link);
                for (int index = 0; index < others2.size2(); index++) {
                    this.deleteLinkEntity(others2.getEntityAt(index));
                }
                // The edge row is inserted with only its key values. linkEntities then fills in
                // its references to the source and the related entity through the link set's own
                // constraints.
                final EntityValue edge = EntityValue.create(link.getLinkType()).setProperties(keys);
                this.insert((EntityValue) ObjectValues.requireNonNull(edge));
                // If attaching either end of the edge fails, the newly inserted edge row is
                // deleted again before the error propagates, so no half-linked row is left behind.
                try {
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getSourceLink(), source, "updateLink", false);
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getTargetLink(), related, "updateLink", false);
                } catch (RuntimeException error) {
                    this.deleteEntity((EntityValue) ObjectValues.requireNonNull(edge));
                    throw error;
                }
            }
        } else if (link.getProperty().isCollection() && !link.getPartner().isCollection()) {
            if (delete) {
                if (linked != null) {
                    final CollectionBase others = this.queryLinkedKeys(source, link);
                    // A non-nullable collection may not become empty, so removal is refused only
                    // when the source has exactly one link row left. The single-valued partner
                    // side is emptied by this delete, so it must be nullable.
                    if (!link.getProperty().isNullable() && others.size2() == 1) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getProperty().getPath(), "' is non-nullable!")).d();
                    }
                    if (!link.getPartner().isNullable()) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getPartner().getPath(), "' is non-nullable!")).d();
                    }
                    this.deleteLinkEntity(linked);
                }
                return;
            }
            // Only the related entity's existing link rows are removed, because it may have just
            // one source. The source keeps its other targets.
            if (linked == null) {
                final EntityList2 others = this.queryPartnerKeys(related, link);
                for (int index = 0; index < others.size2(); index++) {
                    this.deleteLinkEntity(others.getEntityAt(index));
                }
                final EntityValue edge = EntityValue.create(link.getLinkType()).setProperties(keys);
                this.insert((EntityValue) ObjectValues.requireNonNull(edge));
                try {
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getSourceLink(), source, "updateLink", false);
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getTargetLink(), related, "updateLink", false);
                } catch (RuntimeException error) {
                    this.deleteEntity((EntityValue) ObjectValues.requireNonNull(edge));
                    throw error;
                }
            }
        } else if (!link.getProperty().isCollection() && link.getPartner().isCollection()) {
            if (delete) {
                if (linked != null) {
                    if (!link.getProperty().isNullable()) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getProperty().getPath(), "' is non-nullable!")).d();
                    }
                    // The partner collection is checked from the related entity's side. The delete
                    // is refused only when that entity has exactly one link row left and its
                    // navigation property is non-nullable.
                    final CollectionBase others = this.queryPartnerKeys(related, link);
                    if (!link.getPartner().isNullable() && others.size2() == 1) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getPartner().getPath(), "' is non-nullable!")).d();
                    }
                    this.deleteLinkEntity(linked);
                }
                return;
            }
            if (linked == null) {
                // The edge value is built before the source's old link rows are deleted, but it is
                // inserted only after those deletes.
                final EntityValue edge = EntityValue.create(link.getLinkType()).setProperties(keys);
                final EntityList2 others = this.queryLinkedKeys(source, link);
                for (int index = 0; index < others.size2(); index++) {
                    this.deleteLinkEntity(others.getEntityAt(index));
                }
                this.insert((EntityValue) ObjectValues.requireNonNull(edge));
                try {
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getSourceLink(), source, "updateLink", false);
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getTargetLink(), related, "updateLink", false);
                } catch (RuntimeException error) {
                    this.deleteEntity((EntityValue) ObjectValues.requireNonNull(edge));
                    throw error;
                }
            }
        } else {
            if (delete) {
                if (linked != null) {
                    final CollectionBase others = this.queryLinkedKeys(source, link);
                    if (!link.getProperty().isNullable() && others.size2() == 1) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getProperty().getPath(), "' is non-nullable!")).d();
                    }
                    final CollectionBase others2 = this.queryPartnerKeys(related, link);
                    if (!link.getPartner().isNullable() && others2.size2() == 1) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": navigation property '", link.getPartner().getPath(), "' is non-nullable!")).d();
                    }
                    this.deleteLinkEntity(linked);
                }
                return;
            }
            if (linked == null) {
                final EntityValue edge = EntityValue.create(link.getLinkType()).setProperties(keys);
                this.insert((EntityValue) ObjectValues.requireNonNull(edge));
                try {
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getSourceLink(), source, "updateLink", false);
                    this.linkEntities((EntityValue) ObjectValues.requireNonNull(edge), link.getTargetLink(), related, "updateLink", false);
                } catch (RuntimeException error) {
                    this.deleteEntity((EntityValue) ObjectValues.requireNonNull(edge));
                    throw error;
                }
            }
        }
    }

    /**
     * Prepares a collection query for keyset paging. It first makes the ordering total by
     * appending an ascending sort on each key property that is not already sorted ascending. If a
     * skip token is present, it then turns the token into a filter that selects only rows after
     * the last row of the previous page, and it shortens $top by the rows already delivered.
     * Queries by entity key and queries without an entity set are left untouched.
     */
    private void applySkipToken(final DataQuery query) {
        if (query.getEntityKey() != null) {
            return;
        }
        final EntitySet2 entitySet = query.getEntitySet();
        if (entitySet == null) {
            return;
        }
        final EdmEntityType type = entitySet.getEntityType();
        // buildNextLink makes the same call, so both methods read the sort list the same way.
        final ItemList6 sorts = GeographyDefaults.orDefaultGeography(query.getOrderByItems());
        final StringCollection sortNames = new StringCollection();
        final int sortCount = sorts.size2();
        for (int index = 0; index < sortCount; index++) {
            final SortItem sort = sorts.get(index);
            final Property2 prop = sort.asDataValue();
            if (prop != null && sort.getOrder() == SortOrder.ASCENDING) {
                sortNames.add(prop.getName());
            }
        }
        // Appending the keys breaks ties on the caller's sort columns, which the comparison filter
        // built below depends on. For example, $orderby=Name over an entity keyed by ID becomes
        // Name asc, ID asc.
        final PropertyCollection keys = type.getKeyProperties();
        final int keyCount = keys.size2();
        for (int index = 0; index < keyCount; index++) {
            final Property2 key = keys.get(index);
            if (!sortNames.contains(key.getName())) {
                query.orderByAscending(key);
            }
        }
        // The sort list is read again because the loop above may have added key orderings. The
        // token values are paired with these sort items by position.
        final ItemList6 allSorts = GeographyDefaults.orDefaultGeography(query.getOrderByItems());
        final String token = query.getSkipToken();
        if (token == null) {
            return;
        }
        // A token is hex text of UTF-8 bytes. It holds space-separated items: one formatted value
        // per sort item, in sort order, followed by the page depth as a decimal integer.
        // buildNextLink produces exactly this layout.
        final StringList items = StringList.split(Utf8Codec.decode(Base16.decodeBase16(token)), " ");
        final int itemCount = allSorts.size2();
        // The token must have exactly one more item than there are sort items, the extra one being
        // the depth. Any other count raises a DataQueryException that gives both numbers.
        if (items.size2() - 1 != itemCount) {
            throw DataQueryException.create(CharBufferBase.concat2(CharBufferBase.concat3(CharBufferBase.concat2("Mismatched skip token and sort items (# token items = ",
                    IntegerFormat.toDecimalString(items.size2())), ", # sort items = ",
                    IntegerFormat.toDecimalString(itemCount)), ")")).d();
        }
        query.setDepth(XsdValues.parseInt(items.get(items.size2() - 1)));
        final ParserContext context = new ParserContext(this.getMetadata()).withVersion(400);
        final StringList clauses = new StringList();
        // Builds one clause per prefix of the sort list and ANDs the clauses together. Clause i
        // ORs a strict comparison (gt for ascending, lt for descending) on each of the first i-1
        // values with an inclusive one (ge or le) on value i; the last clause is strict on every
        // value. For example, sorts Name asc, ID asc with token values 'Bob' and 7 give (Name ge
        // 'Bob') and (Name gt 'Bob' or ID gt 7).
        for (int i = 1; i <= itemCount; i++) {
            final StringList terms = new StringList();
            for (int j = 1; j <= i; j++) {
                final int position = j - 1;
                final SortItem sort = allSorts.get(position);
                final String value = ODataUrlFormatter.formatValue(sort.getValue(), context);
                final String tokenValue = items.get(position);
                final boolean ascending = sort.getOrder() == SortOrder.ASCENDING;
                final boolean orEqual = j == i && j < itemCount;
                final String operator = ascending ? orEqual ? "ge" : "gt" : orEqual ? "le" : "lt";
                final String term;
                // A sort value recorded as null cannot be compared with an operator. The inclusive
                // term is left out, and a strict term becomes a test that the column is not null.
                // A clause whose only term was left out is dropped entirely.
                if (StringComparisons.isEqual(tokenValue, "null")) {
                    if (orEqual) {
                        continue;
                    }
                    term = CharBufferBase.concat3("(", value, ")%20ne%20null");
                } else {
                    // Terms are written in URL form, with %20 for each space, because they are
                    // parsed below as the $filter option of a request URL.
                    term = CharBufferBase.concat6("(", value, ")%20", operator, "%20", tokenValue);
                }
                terms.add(term);
            }
            if (!terms.isEmpty()) {
                clauses.add(CharBufferBase.concat3("(", terms.join("%20or%20"), ")"));
            }
        }
        // Each earlier page delivered pageSize rows, so the remaining $top shrinks by pageSize
        // times depth. For example, $top=100 with page size 20 at depth 2 leaves 60.
        final Integer top = query.getTop();
        final Integer pageSize = query.getPageSize();
        if (top != null && pageSize != null) {
            query.setTop(IntegerValues.unboxInt(top) - IntegerValues.unboxInt(pageSize) * query.getDepth());
        }
        // The clauses are parsed against the entity set as a $filter expression and ANDed onto any
        // filter the query already has. If the query has no filter, the parsed filter is used on
        // its own.
        if (!clauses.isEmpty()) {
            final String path = entitySet.getEntitySetName();
            final String filterText = CharBufferBase.concat2("$filter=", clauses.join("%20and%20"));
            final DataQuery subquery = new QueryParser(context).parsePathAndQuery(path, filterText);
            final FilterExpression filter = query.getFilter();
            final FilterExpression itemFilter = subquery.getFilter();
            query.setFilter(filter != null ? filter.and((FilterExpression) ObjectValues.requireNonNull(itemFilter)) : itemFilter);
        }
    }

    /**
     * Gives a counted, non-empty page of results a next link that carries a skip token; any other
     * result gets no link. The token holds the last entity's value for each sort item, then the
     * query depth plus one, joined by spaces, UTF-8 encoded and written as hex. applySkipToken
     * decodes this layout on the next request.
     */
    private void buildNextLink(final DataQuery query, final EntityList2 result) {
        if (result.isEmpty() || !result.isCounted()) {
            return;
        }
        final EntityValue last = result.getLast();
        final ParserContext context = new ParserContext(this.getMetadata()).withVersion(400);
        final StringList tokens = new StringList();
        // When the result carries its own list of values (getOwnerRef), the token takes those
        // values by sort position instead of evaluating the sort expressions on the last entity.
        final ExpressionCollection keys = result.getOwnerRef();
        final ItemList6 sorts = GeographyDefaults.orDefaultGeography(query.getOrderByItems());
        final int sortCount = sorts.size2();
        int index = 0;
        for (int position = 0; position < sortCount; position++) {
            final SortItem sort = sorts.get(position);
            tokens.add(ODataUrlFormatter.formatValue(keys != null ? ((ExpressionCollection) ObjectValues.requireNonNull(keys)).get(index)
                    : ValueLookup.lookup(sort.getValue(), last), context));
            index++;
        }
        // Depth counts the pages already served, so a first page at depth 0 produces a token with
        // depth 1.
        tokens.add(IntegerFormat.toDecimalString(query.getDepth() + 1));
        final String skipToken = CharBufferBase.concat2("$skiptoken=",
                Base16.encodeBase16(Utf8Codec.encode(tokens.join(" "))));
        // The link reuses the request's own query string when there is one. Otherwise a URL is
        // rebuilt from the query using the request's ParserContext, or a fresh one, and options is
        // set to "?", so the token is then appended with "&".
        String options = StringUtils.nullToEmpty(query.getQueryOptionsText());
        String url = query.getQueryString();
        final String separator = "?";
        if (url == null) {
            final ParserContext requestContext = DataContextCast.cast(query.getUserContext());
            url = ODataUrlFormatter.buildUrl(query, (ParserContext) ObjectValues.requireNonNull(requestContext != null ? requestContext : context));
            options = "?";
        }
        final String base = StringValues.requireNonNull(url);
        // An existing $skiptoken= is replaced by cutting the URL at its position, so later pages
        // do not accumulate tokens. For example, "Orders?$top=50&$skiptoken=AB" becomes
        // "Orders?$top=50&$skiptoken=" followed by the new token. Without an existing token, the
        // new one is appended with "&" when there are query options, and with "?" otherwise.
        final int position = StringFunctions.lastIndexOf(base, "$skiptoken=");
        result.setEntityPath(position != -1 ? CharBufferBase.concat2(StringFunctions.sliceRange(base, 0, position), skipToken)
                : CharBufferBase.concat3(base, options.length() != 0 ? "&" : separator, skipToken));
    }

    private void applyRowLimit(final DataQuery query, final Long rowLimit) {
        Ignore.object(query);
        Ignore.nullableLong(rowLimit);
    }

    /**
     * Stores a key value that the database generated. An entity set with generated ids keeps the
     * value as the entity's sequence number. Otherwise the value goes into the first key property
     * that is fixed or numeric, converted according to the key's EDM type code 5 to 10 (setByte
     * through setDecimal); any other code is a storage error. Only one key property receives the
     * value.
     */
    private void setGeneratedKey(final long value, final EntityValue entity) {
        if (entity.getUpdateMode().hasGeneratedIds()) {
            entity.setSequenceNumber(value);
            return;
        }
        final PropertyCollection keys = entity.getEntityType().getKeyProperties();
        final int count = keys.size2();
        for (int index = 0; index < count; index++) {
            final Property2 key = keys.get(index);
            if (!key.isFixed() && !key.getEdmType().isNumeric()) {
                continue;
            }
            switch (key.getEdmType().getTypeCode()) {
                // The narrowing casts follow Java rules, so the value must fit the key's type. For
                // example, 300 written through setByte is stored as 44.
                case 5:
                    key.setByte(entity, (byte) (int) value);
                    break;
                case 6:
                    key.setShort(entity, (short) (int) value);
                    break;
                case 7:
                    key.setInt(entity, (int) value);
                    break;
                case 8:
                    key.setLong(entity, value);
                    break;
                case 9:
                    key.setBigInteger(entity, BigIntegers.longToBigInteger(value));
                    break;
                case 10:
                    key.setDecimal(entity, DecimalConversions.fromLong(value));
                    break;
                default:
                    throw this.newStorageException(null, CharBufferBase.concat3(CharBufferBase.concat2("Unsupported key type (",
                            ErrorMessages.describe(key.getEdmType())), ") for generated numeric key property: ", key.getName()));
            }
            return;
        }
    }

    // Assigns short statement cache keys to entity sets that have none yet.
    private void generateKeyValues() {
        // Numbering counts every entity set in container order, including sets that already have a
        // source name. A set's prefix is therefore its 1-based position written in base 36: the
        // 10th set gets "a" and the 37th gets "11". The same prefix, preceded by "-" or "+",
        // becomes the target name and the media type.
        final PointList values = this.getMetadata().getContainer().getEntitySets();
        final int count = values.size2();
        int index = 1;
        for (int position = 0; position < count; position++) {
            final EntitySet2 set = values.getItem(position);
            if (set.getSourceName().length() == 0) {
                final String prefix = IntegerFormat.toRadixString(index, 36);
                set.setSourceName(prefix);
                set.setTargetName(CharBufferBase.concat2("-", prefix));
                set.setMediaType(CharBufferBase.concat2("+", prefix));
            }
            index++;
        }
    }

    /**
     * Builds the per-thread wrapper that getConnection creates on first use. The wrapper starts
     * unconnected and refers back to this provider.
     */
    private static SQLConnectionWrapper newConnection(final SQLDatabaseProvider database) {
        final SQLConnectionWrapper connection = new SQLConnectionWrapper();
        connection.setDatabase(database);
        return connection;
    }

    /**
     * Returns the current thread's list of queued errors, which throwPendingError consumes. Each
     * thread gets an empty list on first use.
     */
    private final ElementList getPendingErrors() {
        Object box = this.pendingErrors.get();
        if (box == null) {
            box = new ElementList();
            this.pendingErrors.set(box);
        }
        return (ElementList) ObjectValues.requireNonNull(box);
    }

    /**
     * Widens the select list with columns the query needs even though the caller did not select
     * them. These are the first segment of each search property path ("Address/City" gives
     * "Address") and every key property, unless collectProperties already names it. Returns true
     * when anything was added, which makes executeQuery build its SQL again.
     */
    private boolean excludeUnselected(final DataQuery query, final EdmEntityType type) {
        final StringCollection selected = query.getSearchProperties();
        final StringCollection excluded = query.collectProperties();
        final StringList names = selected.toArray();
        final int nameCount = names.size2();
        boolean result = false;
        for (int index = 0; index < nameCount; index++) {
            final String baseName = StringFunctions.substringBefore(names.get(index), "/");
            if (!excluded.contains(baseName)) {
                query.addSelect(type.getProperty(baseName));
                result = true;
            }
        }
        final PropertyCollection keys = type.getKeyProperties();
        final int keyCount = keys.size2();
        for (int index = 0; index < keyCount; index++) {
            final Property2 key = keys.get(index);
            if (!excluded.contains(key.getName())) {
                query.addSelect(key);
                result = true;
            }
        }
        return result;
    }

    /**
     * Looks up the single link row whose key equals the combined key from buildLinkKeys. Returns
     * null when source and target are not linked.
     */
    private EntityValue loadLinkedEntity(final EntityKeyValue keys, final NavigationMetadata link) {
        final DataQuery subquery = new DataQuery().withEntitySet(link.getLinkSet()).withEntityKey(keys);
        return EdmSupport.asValue(subquery, this.queryEntity(subquery)).getOptionalEntity();
    }

    /**
     * Guards generation of GUID-based keys for type codes 1 and 17. A non-zero maxLength below 36
     * is rejected with a storage error, while 0 counts as no limit. For example, maxLength 32
     * fails, and 36 or 0 passes.
     */
    private void checkKeyLength(final Property2 key) {
        final int typeCode = key.getEdmType().getTypeCode();
        if (typeCode == 1 || typeCode == 17) {
            final int maxLength = key.getMaxLength();
            if (maxLength != 0 && maxLength < 36) {
                throw this.newStorageException(null, CharBufferBase.concat3("Cannot generate key for property ", key.getPath(),
                        " as maxLength facet is less than 36."));
            }
        }
    }

    /**
     * Reads all link rows that point at the given source entity. For each source key property, it
     * finds the link-type property whose source-link constraint refers to that key and adds an
     * equality filter on it with the entity's key value. A key with no such constraint is HTTP
     * 500. For example, source key ID=7 with constraint OrderID->ID filters the link set on
     * OrderID eq 7.
     */
    private EntityList2 queryLinkedKeys(final EntityValue entity, final NavigationMetadata link) {
        DataQuery subquery = new DataQuery().withEntitySet(link.getLinkSet());
        final PropertyCollection keys = link.getSourceType().getKeyProperties();
        final int keyCount = keys.size2();
        for (int index = 0; index < keyCount; index++) {
            final Property2 key = keys.get(index);
            final StringMap.EntryList entries = link.getSourceLink().getVisibility().toEntries();
            final int entryCount = entries.size2();
            int position = 0;
            String linkName;
            while (true) {
                if (position >= entryCount) {
                    linkName = null;
                    break;
                }
                final StringMap.Entry entry = entries.getEntry(position);
                linkName = entry.getName();
                final String keyName = entry.getValue();
                if (StringComparisons.isEqual(key.getName(), keyName)) {
                    break;
                }
                position++;
            }
            if (linkName == null) {
                throw DataServiceException.withStatus(HttpURLConnection.HTTP_INTERNAL_ERROR, CharBufferBase.concat7("The property '", key.getName(), "' of the entity type '",
                        link.getSourceType().getTypeName(), "' cannot be found between it's (server-only) partner navigation property '",
                        link.getSourceLink().getName(), "' referential constraint(s). ")).d();
            }
            subquery = subquery.addFilter(QueryOperator.eq(link.getLinkType().getProperty(linkName), entity.getOptionalValue(key)));
        }
        return EdmSupport.asValue(subquery, this.queryEntity(subquery)).getEntityList();
    }

    /**
     * Performs the same lookup as queryLinkedKeys, but from the target side. It returns the link
     * rows whose target-link constraint columns equal the given entity's target key values, which
     * shows which sources already point at that target.
     */
    private EntityList2 queryPartnerKeys(final EntityValue entity, final NavigationMetadata link) {
        DataQuery subquery = new DataQuery().withEntitySet(link.getLinkSet());
        final PropertyCollection keys = link.getTargetType().getKeyProperties();
        final int keyCount = keys.size2();
        for (int index = 0; index < keyCount; index++) {
            final Property2 key = keys.get(index);
            final StringMap.EntryList entries = link.getTargetLink().getVisibility().toEntries();
            final int entryCount = entries.size2();
            int position = 0;
            String linkName;
            while (true) {
                if (position >= entryCount) {
                    linkName = null;
                    break;
                }
                final StringMap.Entry entry = entries.getEntry(position);
                linkName = entry.getName();
                final String keyName = entry.getValue();
                if (StringComparisons.isEqual(key.getName(), keyName)) {
                    break;
                }
                position++;
            }
            if (linkName == null) {
                throw DataServiceException.withStatus(HttpURLConnection.HTTP_INTERNAL_ERROR, CharBufferBase.concat7("The property '", key.getName(), "' of the entity type '",
                        link.getTargetType().getTypeName(), "' cannot be found between it's (server-only) partner navigation property '",
                        link.getTargetLink().getName(), "' referential constraint(s). ")).d();
            }
            subquery = subquery.addFilter(QueryOperator.eq(link.getLinkType().getProperty(linkName), entity.getOptionalValue(key)));
        }
        return EdmSupport.asValue(subquery, this.queryEntity(subquery)).getEntityList();
    }

    /**
     * Builds, without throwing, the HTTP 501 error for a navigation property that has neither
     * referential constraints nor link metadata. Callers throw the returned value themselves.
     */
    private DataException bindingNotSupported(final Property2 property) {
        return DataServiceException.withStatus(501, CharBufferBase.concat3("Cannot bind entity to property ", property.getPath(),
                " because there are no applicable referential constraints.")).d();
    }

    private DataException unbindingNotSupported(final Property2 property) {
        return DataServiceException.withStatus(501, CharBufferBase.concat3("Cannot unbind entity from property ", property.getPath(),
                " because there are no applicable referential constraints.")).d();
    }

    /**
     * Writes or clears one relationship between entity and result. If the property has its own
     * constraints, entity holds the foreign keys. Failing that, if the partner property has
     * constraints, result holds them. Failing both, the relationship lives in a link set and
     * updateNavigationLink takes over. Only the first applicable strategy runs, and HTTP 501 is
     * raised when none applies.
     */
    private void linkEntities(final EntityValue entity, final Property2 property, final EntityValue result, final String context, final boolean delete) {
        EntityValue other = result;
        final StructuralType2 entityType = entity.getEntityType();
        final StructuralType2 resultType = result.getEntityType();
        StringMap constraints = property.getVisibility2();
        if (constraints.size() != 0) {
            // When the entity is only a key reference, its foreign keys are set on a copy read
            // with a for-update query, so saveEntity writes a complete row. Each constraint entry
            // maps a local foreign-key property (the name) to the referenced property of result
            // (the value). With delete set, a non-nullable foreign key is refused with HTTP 400; a
            // nullable one becomes null.
            final EntityValue local = entity.isIncomplete() ? this.loadEntityForUpdate(entity) : entity;
            final StringMap.EntryList entries = constraints.toEntries();
            final int entryCount = entries.size2();
            for (int index = 0; index < entryCount; index++) {
                final StringMap.Entry entry = entries.getEntry(index);
                final String source = entry.getName();
                final String target = entry.getValue();
                final Property2 key = entityType.getProperty(source);
                if (delete) {
                    if (!key.isNullable()) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": foreign key '", key.getPath(),
                                "' is non-nullable!")).d();
                    }
                    local.setProperty(key, null);
                } else {
                    local.setProperty(key, result.getOptionalValue(resultType.getProperty(target)));
                }
            }
            this.saveEntity(local);
            return;
        }
        // getSourceName names the partner navigation property on the result's type. Its
        // constraints are read in the same local-to-referenced direction, but with result as the
        // holder of the foreign keys.
        final String partnerName = property.getSourceName();
        if (partnerName != null) {
            constraints = resultType.getProperty(partnerName).getVisibility2();
        }
        if (constraints.size() != 0) {
            if (result.isIncomplete()) {
                other = this.loadEntityForUpdate(result);
            }
            final StringMap.EntryList entries = constraints.toEntries();
            final int entryCount = entries.size2();
            for (int index = 0; index < entryCount; index++) {
                final StringMap.Entry entry = entries.getEntry(index);
                final String source = entry.getName();
                final String target = entry.getValue();
                final Property2 key = resultType.getProperty(source);
                if (delete) {
                    if (!key.isNullable()) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_BAD_REQUEST, CharBufferBase.concat4(context, ": foreign key '", key.getPath(),
                                "' is non-nullable!")).d();
                    }
                    other.setProperty(key, null);
                } else {
                    other.setProperty(key, entity.getOptionalValue(entityType.getProperty(target)));
                }
            }
            this.saveEntity(other);
            return;
        }
        // With no foreign keys on either side, the relationship can only be stored through link
        // metadata.
        final NavigationMetadata link = NavigationPropertyCast.asNavigationProperty(property).getNavigationMetadata();
        if (link == null) {
            throw DataServiceException.withStatus(501, CharBufferBase.concat7("No foreign keys are available for the default implementation of ",
                    context, " (", entity.getUpdateMode().getEntitySetName(), "/", property.getName(), ").")).d();
        }
        this.updateNavigationLink(entity, result, link, context, delete);
    }

    /**
     * Aborts an operation with an error queued for it on the current thread. The first pending
     * entry whose name equals the operation name is removed and its error is thrown; if there is
     * no such entry, the call just returns. Callers run this after binding parameters and before
     * executing, so a queued error stops the operation before any SQL reaches the database.
     */
    private void throwPendingError(final String name) {
        final ElementList errors = this.getPendingErrors();
        final int count = errors.size2();
        int index = 0;
        for (int position = 0; position < count; position++) {
            final ErrorDetails element = errors.getElement(position);
            if (StringComparisons.isEqual(element.getName(), name)) {
                final DataException error = element.getError();
                errors.removeAt(index);
                throw error;
            }
            index++;
        }
    }

    /**
     * Starting from a link row, finds the target entities it points at. Each link key is paired
     * through the target-link constraints with a target property and compared with the link row's
     * value. Link keys that belong to the source side have no target-link entry and are skipped,
     * without raising an error.
     */
    private EntityList2 queryReverseKeys(final EntityValue entity, final NavigationMetadata link) {
        DataQuery subquery = new DataQuery().withEntitySet(link.getTargetSet());
        final PropertyCollection properties = link.getLinkType().getKeyProperties();
        final int propertyCount = properties.size2();
        for (int index = 0; index < propertyCount; index++) {
            final Property2 key = properties.get(index);
            final StringMap.EntryList entries = link.getTargetLink().getVisibility().toEntries();
            final int entryCount = entries.size2();
            int position = 0;
            String targetName;
            while (true) {
                if (position >= entryCount) {
                    targetName = null;
                    break;
                }
                final StringMap.Entry entry = entries.getEntry(position);
                final String linkName = entry.getName();
                targetName = entry.getValue();
                if (StringComparisons.isEqual(key.getName(), linkName)) {
                    break;
                }
                position++;
            }
            if (targetName != null) {
                subquery = subquery.addFilter(QueryOperator.eq(link.getTargetType().getProperty(targetName), entity.getOptionalValue(key)));
            }
        }
        return EdmSupport.asValue(subquery, this.queryEntity(subquery)).getEntityList();
    }

    /**
     * Resolves related entities in two steps through the link set: first the source's link rows,
     * then the targets of each link row, appended in link-row order. A source with no link rows
     * yields an empty list typed to the target type.
     */
    private EntityList2 queryRelatedEntities(final EntityValue entity, final NavigationMetadata link) {
        final EntityList2 items = new EntityList2().setDataType(link.getTargetType());
        final EntityList2 keys = this.queryLinkedKeys(entity, link);
        final int count = keys.size2();
        for (int index = 0; index < count; index++) {
            items.addAll(this.queryReverseKeys(keys.getEntityAt(index), link));
        }
        return items;
    }

    /**
     * Builds the key of the link row that joins source and target. Each source key value is stored
     * under the link property that the source-link constraint maps to it, and each target key
     * value under the property given by the target-link constraint. Keys without a constraint
     * entry are left out rather than rejected. For example, source ID=7 with OrderID->ID and
     * target ID=3 with ProductID->ID give {OrderID: 7, ProductID: 3}.
     */
    private EntityKeyValue buildLinkKeys(final EntityValue source, final EntityValue target, final NavigationMetadata link) {
        final EntityKeyValue keys = new EntityKeyValue();
        final PropertyCollection sourceKeys = link.getSourceType().getKeyProperties();
        final int sourceCount = sourceKeys.size2();
        for (int index = 0; index < sourceCount; index++) {
            String linkName = null;
            final Property2 key = sourceKeys.get(index);
            final StringMap.EntryList entries = link.getSourceLink().getVisibility().toEntries();
            final int entryCount = entries.size2();
            for (int position = 0; position < entryCount; position++) {
                final StringMap.Entry entry = entries.getEntry(position);
                final String name = entry.getName();
                final String keyName = entry.getValue();
                if (StringComparisons.isEqual(key.getName(), keyName)) {
                    linkName = name;
                    break;
                }
            }
            if (linkName != null) {
                keys.getProperties().setValue(linkName, source.getOptionalValue(key));
            }
        }
        final PropertyCollection targetKeys = link.getTargetType().getKeyProperties();
        final int targetCount = targetKeys.size2();
        for (int index = 0; index < targetCount; index++) {
            final Property2 key = targetKeys.get(index);
            final StringMap.EntryList entries = link.getTargetLink().getVisibility().toEntries();
            final int entryCount = entries.size2();
            int position = 0;
            String linkName;
            while (true) {
                if (position >= entryCount) {
                    linkName = null;
                    break;
                }
                final StringMap.Entry entry = entries.getEntry(position);
                linkName = entry.getName();
                final String keyName = entry.getValue();
                if (StringComparisons.isEqual(key.getName(), keyName)) {
                    break;
                }
                position++;
            }
            if (linkName != null) {
                keys.getProperties().setValue(linkName, target.getOptionalValue(key));
            }
        }
        return keys;
    }

    /**
     * Inserts principals before the entity that references them. It checks every navigation
     * property whose getDefaultLength() is 1, or only the given property. Each complete related
     * entity still flagged as a pending link gets the navigation target set if it has none, is
     * detached and inserted. The values its keys then hold, including generated ones, are copied
     * into this entity's local foreign-key properties. createEntity calls this before its own
     * insert when createPrincipals is set.
     */
    public void unlinkReferencesFor(final EntityValue entity, final Property2 property) {
        final StructuralType2 entityType = entity.getEntityType();
        final PropertyCollection navigations = entityType.getNavigationProperties();
        final int count = navigations.size2();
        for (int index = 0; index < count; index++) {
            final Property2 partner = navigations.get(index);
            if ((property == null || ObjectValues.isSameReference(property, partner)) && partner.getDefaultLength() == 1 && entity.hasValue(partner)) {
                final EntitySet2 target = entity.getUpdateMode().getNavigationProperty(partner.getName());
                final StructuralType2 targetType = target.getEntityType();
                final StringMap keys = partner.getVisibility2();
                final EntityList2 others = partner.readEntityCollection(entity);
                final int otherCount = others.size2();
                for (int position = 0; position < otherCount; position++) {
                    final EntityValue element = others.getEntityAt(position);
                    if (!element.isIncomplete() && element.isPendingLink()) {
                        element.setPendingLink(false);
                        if (element.getUpdateMode() == EntitySet2.UNKNOWN_SET) {
                            element.withUpdateMode(target);
                        }
                        element.setLinkedEntity(null);
                        this.insert(element);
                        final StringMap.EntryList entries = keys.toEntries();
                        final int entryCount = entries.size2();
                        for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                            final StringMap.Entry entry = entries.getEntry(entryIndex);
                            final String localName = entry.getName();
                            final String remoteName = entry.getValue();
                            entity.setProperty(entityType.getProperty(localName), element.getOptionalValue(targetType.getProperty(remoteName)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Flag getters like this one read under the object's monitor. The plain getters such as
     * isPreserveKeys read their fields without locking.
     */
    final boolean isBatchEnabled() {
        synchronized (this) {
            return this.batchEnabled;
        }
    }

    void logMessage(final String message) {
        this.getSQLDatabaseProviderLoggerValue().debug(message);
    }

    public final boolean isPreserveKeys() {
        return this.preserveKeys;
    }

    /**
     * Integer.MIN_VALUE tells logConnectionDetails to leave out the usage level.
     */
    void logConnection(final SQLConnectionWrapper connection, final String message) {
        this.logConnectionDetails(connection, message, Integer.MIN_VALUE);
    }

    final boolean isCachingEnabled() {
        synchronized (this) {
            return this.cachingEnabled;
        }
    }

    /**
     * Writes one debug line describing the wrapper and its JDBC connection, and only when debug
     * logging is on. The line has the form "<message>: <info> (<options>)<level>". Info names the
     * wrapper and the connection with identity tags, options lists auto-commit and the isolation
     * level, and level reads ": level = n" unless the sentinel Integer.MIN_VALUE was passed.
     */
    void logConnectionDetails(final SQLConnectionWrapper wrapper, final String message, final int usageCount) {
        if (!this.isDebugLogging()) {
            return;
        }
        String info = CharBufferBase.concat2(TypeNames.nameOf(wrapper), ObjectIdentities.identityTag(wrapper));
        final StringList options = new StringList();
        final Connection connection = wrapper.connection;
        if (connection != null) {
            info = info + "::" + TypeNames.nameOf(connection) + ObjectIdentities.identityTag(connection);
            try {
                if (connection.getAutoCommit()) {
                    options.add("auto-commit");
                }
                // Any failure while reading or naming the isolation level, including a value
                // outside the five known constants, is caught here and recorded as "isolation: "
                // plus the exception text; logging then continues. Only a failing getAutoCommit
                // escapes, wrapped in RuntimeSQLException.
                try {
                    final int isolation = connection.getTransactionIsolation();
                    final String status;
                    // The cases are the JDBC Connection constants TRANSACTION_NONE,
                    // TRANSACTION_READ_UNCOMMITTED, TRANSACTION_READ_COMMITTED,
                    // TRANSACTION_REPEATABLE_READ and TRANSACTION_SERIALIZABLE.
                    switch (isolation) {
                        case 0: {
                            status = "isolation: none";
                            break;
                        }
                        case 1: {
                            status = "isolation: read uncommitted";
                            break;
                        }
                        case 2: {
                            status = "isolation: read committed";
                            break;
                        }
                        case 4: {
                            status = "isolation: repeatable read";
                            break;
                        }
                        case 8: {
                            status = "isolation: serializable";
                            break;
                        }
                        default: {
                            throw UndefinedException
                                    .of("Unexpected transaction isolation: " + isolation);
                        }
                    }
                    options.add(status);
                } catch (final Exception exception) {
                    options.add("isolation: "
                            + exception.toString());
                }
            } catch (final Exception exception) {
                throw new RuntimeSQLException(exception);
            }
        }
        final String levelText = (usageCount != Integer.MIN_VALUE) ? CharBufferBase.concat2(": level = ", IntegerFormat.toDecimalString(usageCount)) : "";
        final String optionText = (!options.isEmpty()) ? CharBufferBase.concat3(" (", options.join(", "), ")") : "";
        this.getSQLDatabaseProviderLoggerValue().debug(CharBufferBase.concat5(message, ": ", info, optionText, levelText));
        // With debug on, a stack trace shows which call site acquired or released the connection.
        if (this.isDebug()) {
            TraceLogger.logStack("Stack trace for connection usage");
        }
    }

    /**
     * Goes through acquire and release, so the question is answered on the calling thread's own
     * connection and the usage count ends where it started.
     */
    public boolean isTransactionActive() {
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final boolean result = connection.isTransactionActive();
        this.releaseConnection2(connection);
        return result;
    }

    public void deleteWhere(final DataQuery query) {
        this.deleteByQuery(query, Http.Headers2.EMPTY, RequestOptions2.DEFAULT);
    }

    /**
     * Deletes every row matching the query with a single SQL statement instead of loading
     * entities, so no cascade, binding or ETag processing happens. It reuses the FROM and WHERE
     * text of the SELECT that SqlStatementBuilder builds for the query, with the same parameters.
     * The statement is prepared for this call and closed afterwards.
     */
    public void deleteByQuery(final DataQuery query, final Http.Headers2 headers, final RequestOptions2 options) {
        Ignore.object(headers);
        Ignore.object(options);
        final SqlDialect dialect = this.getDialect();
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final EntitySet2 entitySet = query.requireEntitySet();
        final long start = ElapsedTimer.elapsedMicros();
        try {
            final SqlStatementBuilder builder = new SqlStatementBuilder(this);
            builder.buildSelect(query, false);
            // Takes everything after the first "\nfrom " of the select: the table, any joins and
            // the WHERE clause.
            String fromClause = StringFunctions.substringAfter(builder.getSql(), "\nfrom ");
            final String sql;
            // A dialect that supports neither boolean bits nor TOP gets a plain "delete from <from
            // clause>". Every other dialect gets the two-FROM form "delete from <table> from <from
            // clause>", which names the table whose rows are removed.
            if (!dialect.isSupportsBooleanBit() && !dialect.isSupportsTop()) {
                if (dialect.isSupportsBitType()) {
                    // Remove qualifiers of the main table, which cannot be used here.
                    final StringList tokens = SqlFormatter.formatWithBrackets(fromClause);
                    // The second token is treated as the main table's qualifier. Every occurrence
                    // of it is dropped, together with a "." that directly follows it. For example,
                    // the tokens [Orders, t, where, t, ., Amount, >, ?] become [Orders, where,
                    // Amount, >, ?].
                    if (tokens.size2() >= 2) {
                        final String storeName = tokens.get(1);
                        final StringList filtered = new StringList();
                        final int count = tokens.size2();
                        for (int index = 0; index < count; index++) {
                            final String token = tokens.get(index);
                            if (StringComparisons.isEqual(token, storeName)) {
                                final int next = index + 1;
                                if (next < count && StringComparisons.isEqual(tokens.get(next), ".")) {
                                    index = next;
                                }
                            } else {
                                filtered.add(token);
                            }
                        }
                        fromClause = SqlFormatter.format(filtered.join(" ")).join("");
                    }
                }
                sql = CharBufferBase.concat2("delete from ", fromClause);
            } else {
                sql = CharBufferBase.concat4("delete from ", entitySet.getTableName(), " from ", fromClause);
            }
            SqlStatementWrapper statement = null;
            try {
                statement = connection.prepareStatement2(sql);
                final SqlStatementWrapper delete = (SqlStatementWrapper) ObjectValues.requireNonNull(statement);
                final ParameterList params = builder.getParams();
                final int count = params.size2();
                // JDBC parameters are numbered from 1 while the builder's list is indexed from 0,
                // hence index - 1. Every statement this class runs uses the same binding loop.
                for (int index = 1; index <= count; index++) {
                    final Parameter2 param = params.get(index - 1);
                    delete.setValueWithFlags(index, param.getName(), param.getType(), param.getDeclaredType(), param.getIndex());
                }
                this.throwPendingError("deleteByQuery");
                Ignore.integer(delete.executeDelete());
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        } finally {
            // Timing is recorded under the entity set's delete statistic even when the delete
            // fails. The connection acquired above is released on every path.
            final long elapsed = ElapsedTimer.elapsedMicros() - start;
            entitySet.getStatistics().getDeleteEntityTime().record(elapsed);
            this.releaseConnection2(connection);
        }
    }

    public void deleteAllDependents(final EntityValue entity) {
        this.deleteDependents(entity, null);
    }

    /**
     * Applies each navigation property's cascade action before an entity is deleted, for every
     * property or only the given one. Dependents are first expanded onto the entity. Then, for
     * each dependent, action 1 deletes it, 2 refuses with HTTP 409, 3 resets its foreign keys to
     * their defaults and 4 sets them to null. Action 0 means no cascade, and any other value
     * raises an UndefinedException.
     */
    public void deleteDependents(final EntityValue entity, final Property2 property) {
        final PropertyCollection navigations = entity.getEntityType().getNavigationProperties();
        final int count = navigations.size2();
        for (int index = 0; index < count; index++) {
            final Property2 partner = navigations.get(index);
            final int action = partner.getCascadeAction();
            if ((property == null || ObjectValues.isSameReference(property, partner)) && action != 0) {
                // localKeys are the constraints of the partner property on the dependent's type,
                // that is, the dependent's own foreign keys pointing back at this entity. Actions
                // 3 and 4 overwrite these keys.
                final StructuralType2 targetType = entity.getUpdateMode().getNavigationProperty(partner.getName()).getEntityType();
                StringMap localKeys = StringMap.EMPTY;
                final String partnerName = partner.getSourceName();
                if (partnerName != null) {
                    localKeys = targetType.getProperty(partnerName).getVisibility2();
                }
                final ExpandItem localExpand = ExpandItem.fromParseTree(partner);
                // For the refuse action, two dependents are enough to choose between "a related
                // entity" and "multiple related entities" in the message, so the expansion is
                // capped with top(2).
                if (action == 2) {
                    localExpand.setQuery(new DataQuery().top(2));
                }
                this.expandItem(entity, localExpand);
                final EntityList2 dependents = partner.readEntityCollection(entity);
                final int dependentCount = dependents.size2();
                for (int position = 0; position < dependentCount; position++) {
                    final EntityValue dependent = dependents.getEntityAt(position);
                    switch (action) {
                        case 1: {
                            this.deleteEntity(dependent);
                            break;
                        }
                        // The exception is thrown at the first dependent, before any dependent of
                        // this property is changed.
                        case 2: {
                            final int size = dependents.size2();
                            throw DataServiceException.withStatus(HttpURLConnection.HTTP_CONFLICT, CharBufferBase.concat7("Cannot delete ", entity.getEditPathText(),
                                    " because it has ", size == 1 ? "a related entity" : "multiple related entities",
                                    " via navigation property '", partner.getName(), "'."));
                        }
                        // The dependent is saved after each key change, so a dependent with
                        // several foreign keys is written once per key.
                        case 3: {
                            final StringList names = localKeys.toAscendingMap();
                            final int nameCount = names.size2();
                            for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
                                final Property2 key = targetType.getProperty(names.get(nameIndex));
                                dependent.setProperty(key, dependent.getDefaultValue(key));
                                this.saveEntity(dependent);
                            }
                            break;
                        }
                        case 4: {
                            final StringList names = localKeys.toAscendingMap();
                            final int nameCount = names.size2();
                            for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
                                dependent.setProperty(targetType.getProperty(names.get(nameIndex)), null);
                                this.saveEntity(dependent);
                            }
                            break;
                        }
                        default: {
                            throw new UndefinedException();
                        }
                    }
                }
            }
        }
    }

    public void loadNavigation(final Property2 property, final EntityValue entity) {
        this.loadNavigation(property, entity, null);
    }

    public void deleteEntity(final EntityValue entity) {
        this.deleteEntity(entity, Http.Headers2.EMPTY, RequestOptions2.DEFAULT);
    }

    /**
     * Reads one property of an entity from the store and sets it on the entity. For a simple
     * property, the path is cleared so the query runs as a plain select of just that column from
     * the entity's row. For any other property the path is kept, so executeQuery passes the query
     * to findWithPath.
     */
    public void loadNavigation(final Property2 property, final EntityValue entity, final DataQuery query) {
        this.getMetadata().processEntity(entity);
        final DataQuery localQuery = OptionsDefaults.orDefault(query).initFromEntry(entity, property);
        final AbstractValue result;
        if (property.isSimple()) {
            localQuery.setPath(null);
            localQuery.addSelect(property);
            result = this.executeQuery(localQuery, Http.Headers2.EMPTY, RequestOptions2.DEFAULT).getRequiredEntity().getOptionalValue(property);
        } else {
            result = this.executeQuery(localQuery, Http.Headers2.EMPTY, RequestOptions2.DEFAULT).getValue();
        }
        entity.setPropertyOrUnset(property, result);
    }

    /**
     * Deletes one entity row. Unless the entity is shallow, cascade actions run first, before the
     * connection is acquired. The delete statement is looked up in the StatementCache under the
     * entity set's precomputed delete key. When that lookup misses and builder.isEnabled() is
     * false, the builder's own SQL becomes the key for a second lookup. A statement is prepared
     * only if both lookups miss.
     */
    public void deleteEntity(final EntityValue entity, final Http.Headers2 headers, final RequestOptions2 options) {
        this.getMetadata().processEntity(entity);
        if (!entity.isShallow() && this.isCascadeDeletes()) {
            this.deleteAllDependents(entity);
        }
        Ignore.object(headers);
        Ignore.object(options);
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final EntitySet2 entitySet = entity.getUpdateMode();
        String sql = entitySet.getDeleteKey();
        Assertions.failUnless(sql.length() != 0,
                "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLDatabaseProvider_entityFunctions.xs:440:5");
        final StatementCache cache = connection.ensurePendingCloseables();
        final long start = ElapsedTimer.elapsedMicros();
        // With isolation level 0, statements are closed after a single use. Otherwise they return
        // to the cache under the key in sql, ready for the next delete on this entity set.
        final boolean releaseDirectly = this.getIsolationLevel() == 0;
        SqlStatementWrapper statement = null;
        try {
            statement = cache.takeStatement(sql, connection);
            final SqlStatementBuilder builder = new SqlStatementBuilder(this);
            builder.deleteFrom(entity, statement != null);
            if (statement == null && !builder.isEnabled()) {
                sql = builder.getSql();
                statement = cache.takeStatement(sql, connection);
            }
            if (statement != null) {
                if (this.isTraceSQL()) {
                    this.logStatement(CharBufferBase.concat2("using cached statement: ", statement.getSqlText()));
                }
            } else {
                statement = connection.prepareStatement2(builder.getSql());
            }
            final SqlStatementWrapper delete = (SqlStatementWrapper) ObjectValues.requireNonNull(statement);
            final ParameterList params = builder.getParams();
            final int count = params.size2();
            for (int index = 1; index <= count; index++) {
                final Parameter2 param = params.get(index - 1);
                delete.setValueWithFlags(index, param.getName(), param.getType(), param.getDeclaredType(), param.getIndex());
            }
            this.throwPendingError("deleteEntity");
            int updateCount = delete.executeDelete();
            // A delete that matched no row on an ETag-checked set is investigated. An entity
            // already marked concurrency-checked counts as deleted. Otherwise the row is reread,
            // and a different stored ETag gives HTTP 412, whose message says "missing ETag." when
            // the request carried none. If the row is gone or the ETags agree, the count stays 0
            // and the delete-count check below decides.
            if (updateCount == 0 && entitySet.usesETags()) {
                if (entity.isConcurrencyChecked()) {
                    entity.setConcurrencyChecked(true);
                    updateCount = 1;
                } else {
                    final EntityValue current = this.queryEntity(new DataQuery().fromEntry(entity)).getOptionalEntity();
                    if (current != null && StringValues.differs(current.getEtag(), entity.getEtag())) {
                        throw DataServiceException.withStatus(HttpURLConnection.HTTP_PRECON_FAILED, CharBufferBase.concat2("Delete failed due to ",
                                entity.getEtag() == null ? "missing ETag." : "ETag mismatch.")).d();
                    }
                }
            }
            // Entity sets that check delete counts require exactly one affected row; 0 rows and 2
            // rows both raise a storage error.
            if (updateCount != 1 && entitySet.checksDeleteCount()) {
                throw this.newStorageException(null, CharBufferBase.concat2("SQL delete failed: ", entitySet.getTableName()));
            }
        } finally {
            if (statement != null) {
                if (releaseDirectly) {
                    statement.close();
                } else {
                    cache.addStatement(sql, statement);
                }
                // Statements that are still collecting a batch are left out of the delete timing.
                if (!statement.isBatching()) {
                    final long elapsed = ElapsedTimer.elapsedMicros() - start;
                    entitySet.getStatistics().getDeleteEntityTime().record(elapsed);
                }
            }
            this.releaseConnection2(connection);
        }
    }

    /**
     * Logs only when logging is enabled. detail replaces the generic "Database error" text, and
     * the error is attached to the log entry.
     */
    void logError(final RuntimeException error, final String detail) {
        if (this.isLogEnabled()) {
            if (detail != null) {
                this.getSQLDatabaseProviderLoggerValue().logInfo(detail, error, true);
            } else {
                this.getSQLDatabaseProviderLoggerValue().logInfo("Database error", error, true);
            }
        }
    }

    public void validateConnection() {
        if (!this.getConnection().isConnected()) {
            throw null;
        }
    }

    /**
     * Runs the batched statement that the calling thread's connection has collected, if there is
     * one. The batch and its count are detached from the connection before executing, so a failing
     * batch is not run again by a later call and the next statement starts a new batch. The
     * execution time in microseconds is added to the connection's registry counter. The statement
     * is closed whether or not execution succeeds.
     */
    public void executeBatch() {
        final SQLConnectionWrapper connection = this.acquireConnection2();
        try {
            final SqlStatementWrapper statement = connection.getBatch();
            if (statement != null) {
                final int count = connection.getBatchCount();
                final MutableLong executionTime = connection.getRegistry();
                connection.setBatch(null);
                connection.setBatchCount(0);
                try {
                    if (this.isTraceSQL()) {
                        this.logStatement(CharBufferBase.concat3(CharBufferBase.concat2("executing statement batch (count = ",
                                IntegerFormat.toDecimalString(count)), "): ", statement.getSqlText()));
                    }
                    final long start = ElapsedTimer.elapsedMicros();
                    // The statement must report batching before it executes and must no longer
                    // report it afterwards.
                    Assertions.failUnless(statement.isBatching(), "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLDatabaseProvider_entityFunctions.xs:659:17");
                    Ignore.integer(statement.executeBatch());
                    Assertions.failIf(statement.isBatching(), "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLDatabaseProvider_entityFunctions.xs:661:17");
                    final long end = ElapsedTimer.elapsedMicros();
                    executionTime.setValue(executionTime.getValue() + (end - start));
                } finally {
                    statement.close();
                }
            }
        } finally {
            this.releaseConnection2(connection);
        }
    }

    /**
     * Reads the version number from a weak ETag written by formatEtag: the text between the first
     * pair of double quotes, parsed as a long. W/"41" gives 41. Text without a parsable number
     * gives -1, so an increment then produces 0.
     */
    long parseETagVersion(final String etag) {
        return NullableLongs.unboxOrDefault(XsdValues.tryParseLong(StringFunctions.substringBefore(
                StringFunctions.substringAfter(StringUtils.nullToEmpty(etag), "\""), "\"")), -1L);
    }

    public QueryResultWrapper queryEntity(final DataQuery query) {
        return this.executeQuery(query, Http.Headers2.EMPTY, RequestOptions2.DEFAULT);
    }

    /**
     * Loads the related entities for one expand item and stores them on the entity's navigation
     * property. Entities persisted with a positive sequence number are skipped, and so are
     * geometry-typed properties. Related rows are found through foreign keys: first the property's
     * own constraints (the entity holds the keys), then the partner's (the related rows hold
     * them). If neither exists and the entity set has no custom expand, HTTP 501 is raised.
     */
    public void expandItem(final EntityValue entity, final ExpandItem item) {
        if (entity.isPersisted() && entity.getSequenceNumber() > 0L) {
            return;
        }
        final EntitySet2 entitySet = entity.getUpdateMode();
        final StructuralType2 entityType = entitySet.getEntityType();
        final Property2 link = item.getSimpleProperty();
        if (link != null) {
            if (link.getEdmType().isGeometry()) {
                return;
            }
            final EntitySet2 target = entitySet.getNavigationProperty(link.getName());
            final EdmEntityType targetType = target.getEntityType();
            final DataQuery localQuery = OptionsDefaults.orDefault(item.getQuery());
            // Option flag 0x400 makes the expansion deferred. Instead of running the query,
            // expandDeferred returns an empty list that carries the query's URL.
            final boolean deferred = (localQuery.getOptionFlags() & 0x400) != 0;
            localQuery.withEntitySet(target);
            StringMap keys = link.getVisibility2();
            // Here the entity holds the foreign keys, so for each constraint the related rows must
            // have a remote value equal to the entity's local value. A null local key means there
            // is no related row. In that case the property is set to an empty collection or to
            // null without querying, and the item's filter is restored before returning.
            if (keys.size() != 0) {
                final FilterExpression filter = localQuery.getFilter();
                final StringMap.EntryList entries = keys.toEntries();
                final int entryCount = entries.size2();
                for (int index = 0; index < entryCount; index++) {
                    final StringMap.Entry entry = entries.getEntry(index);
                    final String localName = entry.getName();
                    final String remoteName = entry.getValue();
                    final Property2 localKey = entityType.getProperty(localName);
                    final IdentifierValue remoteKey = targetType.getProperty(remoteName);
                    final AbstractValue value = entity.getOptionalValue(localKey);
                    if (value == null) {
                        if (link.isCollection()) {
                            link.setEntityList(entity, new EntityList2().setDataType(link.getEdmType()));
                        } else {
                            link.setEntityValue(entity, null);
                        }
                        localQuery.setFilter(filter);
                        return;
                    }
                    Ignore.object(localQuery.withFilter(remoteKey.equalTo(value)));
                }
                // The item's query is shared by every entity expanded with this item, since
                // expandResult calls this method once per entity. Its select, expand and order-by
                // items are therefore saved here, like the filter, and restored after the query
                // has changed them.
                final ItemList2 select = localQuery.getSelectItems();
                final ExpandItemList expand = localQuery.getExpandItems();
                final ItemList6 orderBy = localQuery.getOrderByItems();
                // Paged collection expansions go through the skip-token logic and receive a next
                // link, so a large related collection is delivered one page at a time.
                if (link.isCollection() && localQuery.getPageSize() != null) {
                    this.applySkipToken(localQuery);
                }
                final QueryResultWrapper result = EdmSupport.asValue(localQuery, deferred ? this.expandDeferred(localQuery) : this.queryEntity(localQuery));
                if (link.isCollection()) {
                    final EntityList2 items = result.getEntityList();
                    if (localQuery.getPageSize() != null) {
                        localQuery.setSelectItems(localQuery.getResolvedSelect());
                        localQuery.setExpandItems(localQuery.getResolvedExpandItems());
                        this.buildNextLink(localQuery, items);
                    }
                    link.setEntityList(entity, items);
                } else {
                    final EntityValue related = result.getOptionalEntity();
                    // A non-nullable single-valued navigation with no matching row gets a
                    // placeholder entity instead of null. The placeholder has default values, with
                    // its referenced properties filled from the entity's foreign keys.
                    if (related == null && !link.isNullable()) {
                        final EntityValue placeholder = EntityValue.create(targetType);
                        placeholder.setDefaultValues();
                        final StringMap.EntryList entries2 = keys.toEntries();
                        final int entryCount2 = entries2.size2();
                        for (int index = 0; index < entryCount2; index++) {
                            final StringMap.Entry entry = entries2.getEntry(index);
                            final String localName = entry.getName();
                            final String remoteName = entry.getValue();
                            final Property2 localKey = entityType.getProperty(localName);
                            final Property2 remoteKey = targetType.getProperty(remoteName);
                            final AbstractValue value = entity.getOptionalValue(localKey);
                            if (value != null) {
                                placeholder.setProperty(remoteKey, value);
                            }
                        }
                        link.setEntity(entity, placeholder);
                    } else {
                        link.setEntityValue(entity, related);
                    }
                }
                localQuery.setFilter(filter);
                localQuery.setSelectItems(select);
                localQuery.setExpandItems(expand);
                localQuery.setOrderByItems(orderBy);
                return;
            }
            // Here the related rows hold the foreign keys. The partner property's constraints map
            // remote (the name) to local (the value), the reverse orientation of the branch above.
            final String partnerName = link.getSourceName();
            if (partnerName != null) {
                keys = targetType.getProperty(partnerName).getVisibility2();
            }
            if (keys.size() != 0) {
                final FilterExpression filter = localQuery.getFilter();
                final StringMap.EntryList entries = keys.toEntries();
                final int entryCount = entries.size2();
                for (int index = 0; index < entryCount; index++) {
                    final StringMap.Entry entry = entries.getEntry(index);
                    final String remoteName = entry.getName();
                    final String localName = entry.getValue();
                    final IdentifierValue remoteKey = targetType.getProperty(remoteName);
                    final AbstractValue value = entity.getOptionalValue(entityType.getProperty(localName));
                    if (value == null) {
                        if (link.isCollection()) {
                            link.setEntityList(entity, new EntityList2().setDataType(link.getEdmType()));
                        } else {
                            link.setEntityValue(entity, null);
                        }
                        localQuery.setFilter(filter);
                        return;
                    }
                    Ignore.object(localQuery.withFilter(remoteKey.equalTo(value)));
                }
                // A key given in the expand path narrows the related rows further, down to that
                // single entity.
                final EntityKeyValue pathKey = item.getPath().getKey();
                if (pathKey != null) {
                    final StringList names = pathKey.getProperties().getNames();
                    final int nameCount = names.size2();
                    for (int index = 0; index < nameCount; index++) {
                        final String name = names.get(index);
                        Ignore.object(localQuery.withFilter(targetType.getProperty(name).equalTo(pathKey.getProperties().getValue(name))));
                    }
                }
                final ItemList2 select = localQuery.getSelectItems();
                final ExpandItemList expand = localQuery.getExpandItems();
                final ItemList6 orderBy = localQuery.getOrderByItems();
                if (link.isCollection() && localQuery.getPageSize() != null) {
                    this.applySkipToken(localQuery);
                }
                final QueryResultWrapper result = EdmSupport.asValue(localQuery, deferred ? this.expandDeferred(localQuery) : this.queryEntity(localQuery));
                if (link.isCollection()) {
                    final EntityList2 items = result.getEntityList();
                    if (localQuery.getPageSize() != null) {
                        localQuery.setSelectItems(localQuery.getResolvedSelect());
                        localQuery.setExpandItems(localQuery.getResolvedExpandItems());
                        this.buildNextLink(localQuery, items);
                    }
                    link.setEntityList(entity, items);
                } else {
                    final EntityValue related = result.getOptionalEntity();
                    if (related == null && !link.isNullable()) {
                        final EntityValue placeholder = EntityValue.create(targetType);
                        placeholder.setDefaultValues();
                        final StringMap.EntryList entries2 = keys.toEntries();
                        final int entryCount2 = entries2.size2();
                        for (int index = 0; index < entryCount2; index++) {
                            final StringMap.Entry entry = entries2.getEntry(index);
                            final String remoteName = entry.getName();
                            final String localName = entry.getValue();
                            final Property2 remoteKey = targetType.getProperty(remoteName);
                            final AbstractValue value = entity.getOptionalValue(entityType.getProperty(localName));
                            if (value != null) {
                                placeholder.setProperty(remoteKey, value);
                            }
                        }
                        link.setEntity(entity, placeholder);
                    } else {
                        link.setEntityValue(entity, related);
                    }
                }
                localQuery.setFilter(filter);
                localQuery.setSelectItems(select);
                localQuery.setExpandItems(expand);
                localQuery.setOrderByItems(orderBy);
                return;
            }
        }
        // Reached when no constraint applies or when the expand item is not a single property.
        // Entity sets with a custom expand are passed over without an error.
        if (!entitySet.hasCustomExpand()) {
            throw DataServiceException.withStatus(501, CharBufferBase.concat2(CharBufferBase.concat4("No foreign keys are available for the default implementation of expandItem (",
                    entity.getUpdateMode().getEntitySetName(), "/", ErrorMessages.describe(item.getPath())), ").")).d();
        }
    }

    /**
     * Applies every expand item of the query to a result that is a single entity, an entity list,
     * or a collection holding entities; other collection elements are ignored, and a null result
     * is not expanded. With option flag 0x80000, the current CloudSyncProvider, if one exists, is
     * also asked to expand changed links for the query.
     */
    public void expandResult(final DataQuery query, final AbstractValue result) {
        if (result != null) {
            final ExpandItemList items = query.getExpandItems();
            if (items != null) {
                final int itemCount = items.size2();
                for (int index = 0; index < itemCount; index++) {
                    final ExpandItem item = items.getItem(index);
                    if (result instanceof EntityValue) {
                        this.expandItem((EntityValue) result, item);
                    } else if (result instanceof EntityList2) {
                        final EntityList2 entities = (EntityList2) result;
                        final int entityCount = entities.size2();
                        for (int position = 0; position < entityCount; position++) {
                            this.expandItem(entities.getEntityAt(position), item);
                        }
                    } else if (result instanceof CollectionBase) {
                        final ObjectList values = ((CollectionBase) result).getStore();
                        final int valueCount = values.size();
                        for (int position = 0; position < valueCount; position++) {
                            final Object value = values.get(position);
                            if (value instanceof EntityValue) {
                                this.expandItem((EntityValue) value, item);
                            }
                        }
                    }
                }
            }
        }
        if ((query.getOptionFlags() & 0x80000) != 0) {
            final CloudSyncProvider sync = CloudSyncProvider.getCurrent();
            if (sync != null) {
                sync.expandChangedLinksFor(query, result);
            }
        }
    }

    /**
     * Answers a query addressed by one entity and one property, such as Orders(1)/Items. The
     * entity comes either from the query's entity id, as a read-only stub with that sequence
     * number and prepared keys, or from a lookup by key; a lookup that finds nothing gives a
     * result with a null value. The property is then loaded by expanding it with the original
     * query as the nested query, so the query's own options apply to the related rows.
     */
    QueryResultWrapper findWithPath(final DataQuery query) {
        final Path path = query.getPath();
        Assertions.failUnless(path != null,
                "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/service/ServiceProvider_findWithPath.xs:8:5");
        final Path propertyPath = (Path) ObjectValues.requireNonNull(path);
        // Paths with a parent segment or without a property are rejected, so only single-segment
        // property paths get past this check.
        if (propertyPath.getParent() != null || propertyPath.getProperty() == null) {
            throw DataQueryException.create(CharBufferBase.concat2("Unsupported property path for query: ",
                    ErrorMessages.describe(propertyPath)));
        }
        final Property2 property = (Property2) ObjectValues.requireNonNull(propertyPath.getProperty());
        final EntitySet2 entitySet0 = query.getEntitySet();
        if (entitySet0 == null) {
            throw DataQueryException.create("Missing entity set in query with property path.").d();
        }
        final EntitySet2 entitySet = (EntitySet2) ObjectValues.requireNonNull(entitySet0);
        final EntityKeyValue key = query.getEntityKey();
        final Long entityId = query.getEntityId();
        EntityValue candidate;
        if (entityId != null) {
            final long id = LongValues.unboxLong(entityId);
            candidate = EntityValue.create(entitySet.getEntityType()).withUpdateMode(entitySet);
            candidate.setPendingLink(false);
            candidate.setReadOnlyMode(true);
            candidate.setSequenceNumber(id);
            EdmSupport.prepareKeys(candidate);
        } else {
            if (key == null) {
                throw DataQueryException.create("Missing entity key in query with property path.").d();
            }
            candidate = this.queryEntity(new DataQuery().withEntitySet(entitySet).withEntityKey(key)).getOptionalEntity();
            if (candidate == null) {
                return new QueryResultWrapper(query, null);
            }
        }
        final StructureBase entity = (EntityValue) ObjectValues.requireNonNull(candidate);
        try {
            // Path, entity set and key are cleared while the query serves as the nested expand
            // query, because the related rows belong to another set. The finally block restores
            // them even when the expansion fails.
            query.setPath(null);
            query.setEntitySet(null);
            query.setEntityKey(null);
            final DataQuery subquery = new DataQuery().addExpand(property, query);
            // Flag 0x80000 is copied to the wrapping query because expandResult checks the flag on
            // the query it receives.
            if ((query.getOptionFlags() & 0x80000) != 0) {
                subquery.setOptionFlags(subquery.getOptionFlags() | 0x80000);
            }
            this.expandResult(subquery, entity);
            final AbstractValue value = entity.getOptionalValue(property);
            return new QueryResultWrapper(query, value);
        } finally {
            query.setPath(propertyPath);
            query.setEntitySet(entitySet);
            query.setEntityKey(key);
        }
    }

    boolean reloadEntityOrFalse(final EntityValue entity) {
        return this.reloadEntity(entity, false);
    }

    /**
     * Formats a version number as a weak ETag: 42 gives W/"42", which parseETagVersion reads back
     * as 42.
     */
    String formatEtag(final long etag) {
        return CharBufferBase.concat2(CharBufferBase.concat2("W/\"",
                LongStrings.toDecimalString(etag)), "\"");
    }

    /**
     * Rereads the entity's row by key. With keep set, the stored state becomes the entity's old
     * values and the current values stay. Otherwise every property and the ETag are overwritten
     * with the stored ones. A missing row clears the ETag and returns false, which callers treat
     * as a failed write.
     */
    boolean reloadEntity(final EntityValue entity, final boolean keep) {
        final EntityValue element = this.queryEntity(new DataQuery().fromEntry(entity)).getOptionalEntity();
        if (element != null) {
            if (keep) {
                entity.setOldValues(element);
            } else {
                final PropertyCollection properties = entity.getEntityType().getAllProperties();
                final int count = properties.size2();
                for (int index = 0; index < count; index++) {
                    final Property2 property = properties.get(index);
                    entity.setProperty(property, element.getOptionalValue(property));
                }
                entity.setEtag(element.getEtag());
            }
            return true;
        }
        entity.setEtag(null);
        return false;
    }

    void generateKeys(final EntityValue entity) {
        this.generateKeyProperty(entity, null);
    }

    /**
     * Gives back one use of the thread's connection; each acquireConnection2 needs exactly one
     * matching call. The usage count is kept in the wrapper's maxRows field and must be positive.
     * On the last use, an active transaction makes the release fail. Otherwise, for a non-poolable
     * connection, pending closeables and the JDBC connection are closed and the wrapper is
     * disconnected; a failure to close is only logged.
     */
    void releaseConnection2(final SQLConnectionWrapper connection) {
        final int usageCount = connection.getMaxRows();
        Assertions.failUnless(usageCount > 0, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLDatabaseProvider_connection.xs:167:5");
        try {
            if (usageCount == 1) {
                if (connection.isConnected()) {
                    if (connection.isTransactionActive()) {
                        throw this.newStorageException(null, "Cannot release connection while transaction is active.");
                    }
                    connection.setCache(null);
                    if (connection.isPoolable()) {
                        this.logConnectionDetails(connection, "releaseConnection(pooled)", usageCount);
                        throw null;
                    }
                    this.logConnectionDetails(connection, "releaseConnection(closed)", usageCount);
                    connection.closePending();
                    try {
                        connection.connection.close();
                    } catch (Exception error) {
                        this.logError(new RuntimeSQLException(error), "Cannot close SQL connection!");
                    }
                } else {
                    this.logConnectionDetails(connection, "releaseConnection(unconnected)", usageCount);
                }
                connection.disconnect();
            } else {
                this.logConnectionDetails(connection, "releaseConnection(active)", usageCount);
            }
        } finally {
            // The count is decremented and the session cache released in the finally block, so
            // both stay in step with acquireConnection2 even when the release throws.
            connection.setMaxRows(usageCount - 1);
            this.getSessionCache().release();
        }
        if (this.exclusiveLocking) {
            if (this.isDebugLogging()) {
                this.getSQLDatabaseProviderLoggerValue().debug("releasing exclusive lock");
            }
            this.exclusiveLock.unlock();
        }
    }

    /**
     * Fills in generated keys before an insert; with a null key, every key property of the type is
     * handled in order. Only fixed key properties are touched. Type codes 1, 2 and 17 get a fresh
     * random GUID as a string, as bytes or as a GUID value. Numeric codes 7 to 10 are left to the
     * database when the dialect supports aliases; otherwise they take the next keyGenerator value.
     * Any other code is a storage error.
     */
    void generateKeyProperty(final EntityValue entity, final Property2 key) {
        final SqlDialect dialect = this.getDialect();
        if (key != null) {
            if (key.isFixed()) {
                // A value supplied for a generated key is normally discarded. With preserveKeys, a
                // value whose debug text is neither empty nor "0" is kept and the entity is marked
                // skipped. For example, 15 is kept, while 0 is replaced.
                if (this.isGenerateKeys() && entity.getUpdateMode().isKeyGenerated() && entity.hasValue(key)) {
                    if (this.isPreserveKeys()) {
                        final String value = ObjectValues.toDebugString(entity.getOptionalValue(key));
                        if (value.length() != 0 && StringComparisons.differs(value, "0")) {
                            entity.setSkipped(true);
                            return;
                        }
                    }
                    entity.unsetProperty(key);
                }
                this.checkKeyLength(key);
                final int typeCode = key.getEdmType().getTypeCode();
                switch (typeCode) {
                    case 1: {
                        key.setString(entity, GuidValue.randomGuid().toString());
                        return;
                    }
                    case 2: {
                        key.setBinary(entity, GuidValue.randomGuid().getBytes());
                        return;
                    }
                    case 17: {
                        key.setGuid(entity, GuidValue.randomGuid());
                        return;
                    }
                    default: {
                        if (dialect.isSupportsAlias()) {
                            return;
                        }
                        final Counter generator = this.getKeyGenerator();
                        switch (typeCode) {
                            case 7: {
                                if (generator != null) {
                                    key.setInt(entity, generator.getCount());
                                    return;
                                }
                                break;
                            }
                            case 8: {
                                if (generator != null) {
                                    key.setLong(entity, generator.getLongCount());
                                    return;
                                }
                                break;
                            }
                            case 9: {
                                if (generator != null) {
                                    key.setBigInteger(entity, BigIntegers.longToBigInteger(generator.getLongCount()));
                                    return;
                                }
                                break;
                            }
                            case 10: {
                                if (generator != null) {
                                    key.setDecimal(entity, DecimalConversions.fromLong(generator.getLongCount()));
                                    return;
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        // The error names the key and its type, and adds a hint when no key
                        // generator is configured.
                        final String extra = (generator == null) ? " No key generator is configured." : "";
                        throw this.newStorageException(null, CharBufferBase.concat3(CharBufferBase.concat4("Cannot generate value for key property '",
                                key.getPath(), "' of type '", ErrorMessages.describe(key.getEdmType())), "'.", extra));
                    }
                }
            }
        } else {
            final PropertyCollection keys = entity.getEntityType().getKeyProperties();
            final int count = keys.size2();
            for (int index = 0; index < count; index++) {
                this.generateKeyProperty(entity, keys.get(index));
            }
        }
    }

    /**
     * Ends one nesting level. At the outermost level the JDBC transaction is rolled back; at a
     * nested level the connection is only marked rollback-only and the depth is lowered. With
     * logRollbacks on, the log entry carries a fresh SQLDatabaseException and reports the level
     * before the decrement, so after two beginTransaction calls the message says level 2.
     */
    public void rollbackTransaction() {
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final int newDepth = connection.getUpdateCount() - 1;
        try {
            connection.setUpdateCount(newDepth);
            if (newDepth == 0) {
                if (this.isLogRollbacks()) {
                    this.logWithLevel("SQLDatabaseProvider.rollback() was called.", SQLDatabaseException.create(), true);
                }
                connection.rollback();
            } else {
                if (this.isLogRollbacks()) {
                    this.logWithLevel(CharBufferBase.concat2(CharBufferBase.concat2("SQLDatabaseProvider.rollback() was called at level ",
                            IntegerFormat.toDecimalString(newDepth + 1)),
                            "; will mark the current transaction for rollback."), SQLDatabaseException.create(), true);
                }
                connection.setRollbackOnly(true);
            }
        } finally {
            // Releases both this call's connection use and the one held since beginTransaction.
            this.releaseConnection2(connection);
            this.releaseConnection2(connection);
        }
    }

    public final boolean isBindEntities() {
        return this.bindEntities;
    }

    void logInfo(final String message) {
        this.logWithLevel(message, null, false);
    }

    public final boolean isCreateDependents() {
        return this.createDependents;
    }

    /**
     * Sends messages to logError while SQL tracing is on and to logFatal otherwise.
     */
    void logWithLevel(final String message, final RuntimeException error, final boolean include) {
        if (this.isTraceSQL()) {
            this.getSQLDatabaseProviderLoggerValue().logError(message, error, include);
        } else {
            this.getSQLDatabaseProviderLoggerValue().logFatal(message, error, include);
        }
    }

    public final boolean isCreatePrincipals() {
        return this.createPrincipals;
    }

    /**
     * Creates the dialect on first use, under the object monitor. Before that, generateKeyValues
     * gives every entity set without a source name its prefixes. Later calls return the same
     * dialect instance.
     */
    SqlDialect getDialect() {
        synchronized (this) {
            final SqlDialect dialectValue = this.dialect;
            if (dialectValue == null) {
                this.generateKeyValues();
                return this.dialect = new SqlDialect(this).requireOpen();
            }
            if (!this.dialectDirty && !this.dialectStale) {
                return dialectValue;
            }
            return dialectValue;
        }
    }

    public final boolean isCascadeDeletes() {
        return this.cascadeDeletes;
    }

    /**
     * Reads the current row with a for-update query so its foreign keys can be changed; a missing
     * row is HTTP 404. linkEntities uses this for entities that are only key references.
     */
    public EntityValue loadEntityForUpdate(final EntityValue entity) {
        final EntityValue loaded = this.executeQuery(new DataQuery().fromEntry(entity).forUpdate(), Http.Headers2.EMPTY, RequestOptions2.DEFAULT).getOptionalEntity();
        if (loaded == null) {
            throw DataServiceException.withStatus(HttpURLConnection.HTTP_NOT_FOUND, CharBufferBase.concat2("Entity Not Found: ", entity.getEditPathText())).d();
        }
        return loaded;
    }

    public final boolean isExpandEnabled() {
        return this.expandEnabled;
    }

    public final boolean isGenerateKeys() {
        return this.generateKeysFlag;
    }

    public final boolean isUnbindEntities() {
        return this.unbindEntities;
    }

    void logStatement(final String statement) {
        this.logStatementMessage(statement, null, false);
    }

    /**
     * Returns the per-thread session cache, created on first use. acquireConnection2 and
     * releaseConnection2 call its acquire and release in step with the connection usage count.
     */
    final SessionCache getSessionCache() {
        Object box = this.sessionCacheHolder.get();
        if (box == null) {
            box = new SessionCache();
            this.sessionCacheHolder.set(box);
        }
        return (SessionCache) ObjectValues.requireNonNull(box);
    }

    /**
     * A non-verbose message with include false goes to debug level. Verbose tracing, or include
     * set, sends the message to logError together with the error.
     */
    void logStatementMessage(final String statement, final RuntimeException error, final boolean include) {
        if (!this.isVerboseTrace() && !include) {
            this.logMessage(statement);
        } else {
            this.getSQLDatabaseProviderLoggerValue().logError(statement, error, include);
        }
    }

    /**
     * Throws an UndefinedException until setMetadata has stored a context. Reads and writes both
     * happen under the object monitor, so the flag and the context are always seen together.
     */
    @Override
    public Csdl.CsdlContext getMetadata() {
        synchronized (this) {
            if (!this.initialized) {
                throw UndefinedException.of("SQLDatabaseProvider.metadata (please set the metadata before using the provider)");
            }
            return this.metadata;
        }
    }

    final boolean isAutoUpdate() {
        synchronized (this) {
            return this.autoUpdate;
        }
    }

    void logIndented(final String message) {
        this.logStatement(CharBufferBase.concat2("    ", message));
    }

    /**
     * Inserts one entity. Unless the entity is shallow, it first inserts pending principals, turns
     * key references into foreign keys, removes unbound references and generates keys. After the
     * insert it creates bindings and pending dependents, which need the entity's final key values,
     * and then marks the entity saved. The statement comes from the StatementCache under the
     * entity set's insert key, with the builder's SQL as a second key, as in deleteEntity.
     */
    @Override
    public void createEntity(final EntityValue entity, final Http.Headers2 headers, final RequestOptions2 options) {
        this.getMetadata().processEntity(entity);
        if (!entity.isShallow()) {
            if (this.isCreatePrincipals()) {
                this.unlinkAllReferences(entity);
            }
            if (this.isBindEntities()) {
                this.resolveBindings(entity);
            }
            if (this.isUnbindEntities()) {
                this.deleteAllBindings(entity);
            }
            if (this.isGenerateKeys() && entity.getUpdateMode().isKeyGenerated()) {
                this.generateKeys(entity);
            }
        }
        Ignore.object(headers);
        Ignore.object(options);
        final SqlDialect dialect = this.getDialect();
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final EntitySet2 entitySet = entity.getUpdateMode();
        final EdmEntityType entityType = entitySet.getEntityType();
        String sql = entitySet.getInsertKey();
        Assertions.failUnless(sql.length() != 0,
                "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLDatabaseProvider_entityFunctions.xs:31:5");
        final StatementCache cache = connection.ensurePendingCloseables();
        final long start = ElapsedTimer.elapsedMicros();
        final boolean releaseDirectly = this.getIsolationLevel() == 0;
        // Inserts whose generated key is read back afterwards must not interleave.
        final boolean lockInsert = dialect.isSupportsBitType()
                || (dialect.hasCurrentValueFor() && this.isGenerateKeys() && entitySet.isKeyGenerated() && dialect.isSupportsAlias());
        if (lockInsert) {
            this.sqlLock.lock();
        }
        // A deferred entity turns off error logging on the connection for the duration of the
        // insert. The previous setting is saved here and restored in the finally block.
        final boolean quietErrors = connection.isQuietErrors();
        if (entity.isDeferred()) {
            connection.setQuietErrors(true);
        }
        SqlStatementWrapper statement = null;
        try {
            if (entity.isPendingLink()) {
                entity.setPendingLink(false);
            }
            // The database assigns the key when the set's key is generated through an identity
            // column, the entity has no explicit key and the dialect supports aliases. With
            // keyColumns, the statement is also prepared to return the key columns by name.
            final boolean databaseKey = entitySet.isKeyGenerated() && entitySet.usesIdentityColumn() && !entity.hasExplicitKey() && dialect.isSupportsAlias();
            final boolean keyColumns = databaseKey && dialect.prepareWithKeyColumns();
            statement = cache.takeStatement(sql, connection);
            final SqlStatementBuilder builder = new SqlStatementBuilder(this);
            builder.buildInsert(entity, statement != null);
            if (statement == null && !builder.isEnabled()) {
                sql = builder.getSql();
                statement = cache.takeStatement(sql, connection);
            }
            if (statement != null) {
                if (this.isTraceSQL()) {
                    this.logStatement(CharBufferBase.concat2("using cached statement: ", statement.getSqlText()));
                }
            } else if (keyColumns) {
                statement = connection.prepareStatementWithKeys(builder.getSql(), entityType.getKeyProperties().getNames());
            } else {
                statement = connection.prepareStatement2(builder.getSql());
            }
            final SqlStatementWrapper insert = (SqlStatementWrapper) ObjectValues.requireNonNull(statement);
            final ParameterList params = builder.getParams();
            final int count = params.size2();
            for (int index = 1; index <= count; index++) {
                final Parameter2 param = params.get(index - 1);
                insert.setValueWithFlags(index, param.getName(), param.getType(), param.getDeclaredType(), param.getIndex());
            }
            this.throwPendingError("createEntity");
            // Dialects that read generated keys take the key from the insert itself, either
            // through the key columns or as a result set. Other dialects run a follow-up select on
            // the same connection: @@identity, the entity set's sequence ("current value for S" or
            // "S.currval"), or last_insert_rowid(). An empty key result is a storage error.
            if (databaseKey) {
                if (dialect.readsGeneratedKeys()) {
                    final SqlResultSet keys = keyColumns ? insert.executeGetKeys() : insert.executeQuery();
                    if (!keys.next()) {
                        throw this.newStorageException(null, "Missing generated key value after insert.");
                    }
                    this.setGeneratedKey(LongValue.unwrap(keys.getValue(1, "generatedKey", ColumnTypes.LONG)), entity);
                    keys.close();
                } else if (dialect.selectsGeneratedKey()) {
                    final CharBufferBase keyQuery = new CharBufferBase();
                    if (dialect.hasIdentityVariable()) {
                        keyQuery.append(dialect.selectExpression("@@identity"));
                    } else if (!dialect.isSupportsBitType()) {
                        final String sequence = entitySet.getSequenceName();
                        if (sequence == null) {
                            throw this.newStorageException(null, "Key generator name is not available.");
                        }
                        final String currentValue;
                        if (dialect.hasCurrentValueFor() && !dialect.hasCurrval()) {
                            currentValue = dialect.selectExpression(CharBufferBase.concat2("current value for ", sequence));
                        } else {
                            currentValue = dialect.selectExpression(CharBufferBase.concat2(sequence, ".currval"));
                        }
                        keyQuery.append(currentValue);
                    } else {
                        keyQuery.append(dialect.selectExpression("last_insert_rowid()"));
                    }
                    insert.executeInsert();
                    final SqlStatementWrapper keyStatement = connection.prepareStatement2(keyQuery.toString());
                    final SqlResultSet keys = keyStatement.executeQuery();
                    if (!keys.next()) {
                        throw this.newStorageException(null, "Missing generated key value after insert.");
                    }
                    this.setGeneratedKey(LongValue.unwrap(keys.getValue(1, "generatedKey", ColumnTypes.LONG)), entity);
                    keys.close();
                    keyStatement.close();
                } else {
                    throw this.newStorageException(null, "Don't know how to obtain key after insert.");
                }
            } else if (!entity.isConcurrencyChecked()) {
                insert.executeInsert();
            } else {
                try {
                    insert.executeInsert();
                } catch (RuntimeException error) {
                    if (!this.reloadEntity(entity, true)) {
                        throw error;
                    }
                    entity.setConcurrencyChecked(true);
                    Ignore.exception(error);
                }
            }
            final boolean stored;
            // The row is reread after the insert when refresh-after-create applies to this set, or
            // when the set uses ETags that this provider does not increment itself, so the stored
            // ETag reaches the entity. A failed reread is reported as a failed insert.
            if ((this.isRefreshAfterCreate() && entitySet.reloadsAfterCreate()) || (entitySet.usesETags() && !this.isIncrementETags())) {
                stored = this.reloadEntityOrFalse(entity);
            } else {
                stored = true;
            }
            if (!stored) {
                throw this.newStorageException(null, CharBufferBase.concat2("SQL insert failed: ", entitySet.getTableName()));
            }
            entity.setNew(false);
        } finally {
            // Cleanup runs in reverse order of setup: the statement is cached or closed, timing is
            // recorded unless the insert is batched, the quiet-errors setting is restored, the
            // connection is released, and only then is the insert lock released.
            if (statement != null) {
                if (releaseDirectly) {
                    statement.close();
                } else {
                    cache.addStatement(sql, statement);
                }
                if (!statement.isBatching() && !entity.isInBatch()) {
                    final long elapsed = ElapsedTimer.elapsedMicros() - start;
                    entitySet.getStatistics().getCreateEntityTime().record(elapsed);
                }
            }
            if (entity.isDeferred()) {
                connection.setQuietErrors(quietErrors);
            }
            this.releaseConnection2(connection);
            if (lockInsert) {
                this.sqlLock.unlock();
            }
        }
        if (!entity.isShallow()) {
            if (this.isBindEntities()) {
                this.createAllBindings(entity);
            }
            if (this.isCreateDependents()) {
                this.createAllPendingDependents(entity);
            }
        }
        entity.markSaved();
    }

    public boolean isDebugLogging() {
        return this.debugLogging;
    }

    /**
     * Runs the handler inside one transaction level. A RuntimeException rolls that level back and
     * is rethrown; a normal return commits it. Calls can be nested, because beginTransaction opens
     * a JDBC transaction only at depth 1.
     */
    public void runInTransaction(final VoidCallback handler) {
        this.beginTransaction();
        try {
            handler.call();
        } catch (RuntimeException error) {
            this.rollbackTransaction();
            throw error;
        }
        this.commitTransaction();
    }

    /**
     * Uses the current thread's connection settings, so a connection in quiet-errors mode builds
     * the exception without logging it.
     */
    DataStorageException newStorageException(final RuntimeException error, final String message) {
        return this.newStorageException(this.getConnection(), error, message);
    }

    public void deleteAllBindings(final EntityValue entity) {
        this.deleteBindings(entity, null);
    }

    /**
     * Runs a query and returns its entities. Property-path queries go to findWithPath. For other
     * queries, it decides how to obtain any requested count, reuses or builds the SELECT, binds
     * the parameters, executes, and finally expands the result when expansion is enabled. A count
     * is obtained either by a recursive unpaged call or by a separate count(*) statement derived
     * from the SELECT text.
     */
    @Override
    public QueryResultWrapper executeQuery(final DataQuery query, final Http.Headers2 headers, final RequestOptions2 options) {
        Ignore.object(headers);
        Ignore.object(options);
        this.getDefaultQuery();
        final boolean traceSQL = this.isTraceSQL();
        query.validate();
        if (query.getPath() != null) {
            return this.findWithPath(query);
        }
        final SQLConnectionWrapper connection = this.acquireConnection2();
        // An absent $top, $skip or page size reads as 0.
        int top = NullableInts.unboxOrZero(query.getTop());
        int skip = NullableInts.unboxOrZero(query.getSkip());
        final int pageSize = NullableInts.unboxOrZero(query.getPageSize());
        final EntitySet2 entitySet = query.requireEntitySet();
        query.normalize();
        final StatementCache cache = connection.ensurePendingCloseables();
        final long start = ElapsedTimer.elapsedMicros();
        final boolean syncQuery = query.isSyncQuery();
        final boolean deltaQuery = query.getDeltaTime() != null;
        final PropertyIndexMap layout = ValueLookup.layoutOf(query);
        final EntityList2 emptyList = EntityList2.EMPTY;
        final boolean sequenced = entitySet.hasGeneratedIds();
        if (sequenced) {
            throw null;
        }
        final ItemList2 selectItems = query.getSelectItems();
        Long count;
        // When paging options are present, the total cannot come from the paged rows. The paging
        // options are therefore cleared and inline count forced on for a recursive call. That call
        // cannot recurse again, because it has no paging options. The saved options are restored
        // in the finally block.
        if (query.isCountOnly() && !query.isInlineCount()
                || query.isInlineCount() && (query.getPageSize() != null || query.getSkip() != null || query.getSkipToken() != null || query.getTop() != null)) {
            // Obtain the total count with a separate unpaged query.
            final boolean inlineCount = query.isInlineCount();
            final Integer savedPageSize = query.getPageSize();
            final Integer savedSkip = query.getSkip();
            final String savedSkipToken = query.getSkipToken();
            final Integer savedTop = query.getTop();
            query.setInlineCount(true);
            query.setPageSize(null);
            query.setSkip(null);
            query.setSkipToken(null);
            query.setTop(null);
            final QueryResultWrapper countResult;
            final boolean countOnly;
            try {
                countResult = this.executeQuery(query, headers, options);
                count = countResult.getEntityList().getTotalCount();
                Assertions.failUnless(count != null,
                        "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLDatabaseProvider_queryFunctions.xs:78:13");
                this.applyRowLimit(query, count);
                countOnly = query.isCountOnly();
                // A count-only query returns the recursive result directly. The connection
                // acquired above is released here because this return happens before the try block
                // whose finally would otherwise release it.
                if (countOnly) {
                    this.releaseConnection2(connection);
                }
            } finally {
                query.setInlineCount(inlineCount);
                query.setPageSize(savedPageSize);
                query.setSkip(savedSkip);
                query.setSkipToken(savedSkipToken);
                query.setTop(savedTop);
            }
            if (countOnly) {
                return countResult;
            }
        } else {
            count = null;
        }
        SqlStatementWrapper statement = null;
        SqlResultSet rows = null;
        final EntityList2 entities;
        try {
            final EdmEntityType entityType = entitySet.getEntityType();
            String sql;
            // A reusable query keeps its prepared statement between executions. The first run
            // registers the statement in the StatementCache and marks the query prepared; later
            // runs reuse it and tell the builder that a statement already exists.
            if (query.isReusable() && query.isPrepared()) {
                statement = SqlStatementCast.cast(query.getPreparedStatement());
                sql = ((SqlStatementWrapper) ObjectValues.requireNonNull(statement)).getSqlText();
                if (traceSQL) {
                    this.logStatement(CharBufferBase.concat2("using cached statement: ", sql));
                }
            } else {
                sql = "";
                statement = null;
            }
            SqlStatementBuilder builder = new SqlStatementBuilder(this);
            builder.buildSelect(query, statement != null);
            // When the builder cannot express the filter in SQL, the unselected columns the query
            // still needs are added and the SELECT is built again.
            if (!builder.isFilterInSQL() && statement == null && this.excludeUnselected(query, entityType)) {
                builder = new SqlStatementBuilder(this);
                builder.buildSelect(query, false);
            }
            if (statement == null) {
                sql = builder.getSql();
                statement = connection.prepareStatement2(sql);
                if (query.isReusable() && !query.isPrepared()) {
                    cache.registerStatement(sql, (SqlStatementWrapper) ObjectValues.requireNonNull(statement));
                    query.setPrepared(true);
                    query.setPreparedStatement(statement);
                }
            }
            final SqlStatementWrapper select = (SqlStatementWrapper) ObjectValues.requireNonNull(statement);
            final boolean filterInSQL = builder.isFilterInSQL();
            // Skip and top that the SQL already applies are set to 0, so the trace lines below
            // report only what the SQL does not cover.
            if (builder.isSkipInSQL()) {
                skip = 0;
            }
            if (builder.isTopInSQL()) {
                top = 0;
            }
            entities = new EntityList2().withType(entityType);
            final ParameterList params = builder.getParams();
            final int paramCount = params.size2();
            // With the filter in SQL, the count comes from "select count(*) from" followed by the
            // SELECT text between "\nfrom " and "\norder", or the end of the text. "\nfrom " is 6
            // characters long, hence fromIndex += 6. For example, "select a\nfrom T\nwhere x =
            // ?\norder by a" gives "select count(*) from T\nwhere x = ?".
            if (filterInSQL && (query.isInlineCount() || query.isCountOnly())) {
                if (traceSQL) {
                    this.logStatement(query.isCountOnly() ? "only count is required" : "inline count is required");
                }
                int fromIndex = StringFunctions.indexOf(sql, "\nfrom ");
                if (fromIndex == -1) {
                    throw DataServiceException.create(CharBufferBase.concat2("Cannot obtain $count for SQL: ",
                            sql));
                }
                final int length = sql.length();
                final int orderIndex = StringFunctions.indexOf(sql, "\norder");
                fromIndex += 6;
                final SqlStatementWrapper countStatement = connection.prepareStatement2(CharBufferBase.concat2("select count(*) from ",
                        StringFunctions.sliceRange(sql, fromIndex, orderIndex == -1 ? length : orderIndex)));
                // Parameters up to getCountParameterOffset are not bound to the count statement.
                // The rest are bound and renumbered from 1: with offset 2 and five parameters,
                // parameters 3 to 5 are bound as 1 to 3.
                final int offset = builder.getCountParameterOffset();
                for (int index = offset + 1; index <= paramCount; index++) {
                    final Parameter2 param = params.get(index - 1);
                    if (traceSQL) {
                        param.setLabel(CharBufferBase.concat2("?",
                                IntegerFormat.toDecimalString(index - offset)));
                    }
                    countStatement.setValueWithFlags(index - offset, param.getName(), param.getType(), param.getDeclaredType(), param.getIndex());
                }
                final SqlResultSet countRows = countStatement.executeQuery();
                if (countRows.next()) {
                    count = LongValue.unwrap(countRows.getValue(1, "count", ColumnTypes.LONG));
                }
                countRows.close();
                countStatement.close();
                this.applyRowLimit(query, count);
                // A count-only query needs no rows, so a list carrying just the total is returned.
                // The finally block still releases the connection.
                if (query.isCountOnly()) {
                    select.close();
                    entities.setTotalCount(count);
                    return new QueryResultWrapper(query, entities);
                }
                if (traceSQL) {
                    this.logStatement(CharBufferBase.concat2("now executing: ", sql));
                }
                // The trace labels were renumbered for the count statement, so they are set back
                // to ?1 through ?n for the main statement.
                if (traceSQL) {
                    for (int index = 1; index <= paramCount; index++) {
                        params.get(index - 1)
                                .setLabel(CharBufferBase.concat2("?",
                                IntegerFormat.toDecimalString(index)));
                    }
                }
            }
            for (int index = 1; index <= paramCount; index++) {
                final Parameter2 param = params.get(index - 1);
                select.setValueWithFlags(index, param.getName(), param.getType(), param.getDeclaredType(), param.getIndex());
            }
            if (!filterInSQL && traceSQL) {
                final ParserContext context = new ParserContext(this.getMetadata());
                this.logStatement(CharBufferBase.concat2("    $filter = ",
                        StringFunctions.urlDecode(ODataUrlFormatter.formatValue(query.getWhere(), context))));
            }
            if (pageSize != 0 && traceSQL) {
                this.logStatement(CharBufferBase.concat2("    $page = ",
                        IntegerFormat.toDecimalString(pageSize)));
            }
            if (skip != 0 && traceSQL) {
                this.logStatement(CharBufferBase.concat2("    $skip = ",
                        IntegerFormat.toDecimalString(skip)));
            }
            if (top != 0 && traceSQL) {
                this.logStatement(CharBufferBase.concat2("    $top = ",
                        IntegerFormat.toDecimalString(top)));
            }
            // The resolved select list must not be empty at this point.
            final ItemList2 resolvedSelect = SelectDefaults.orEmpty(query.getSelectItems());
            Assertions.failUnless(resolvedSelect.size2() != 0,
                    "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLDatabaseProvider_queryFunctions.xs:242:9");
            EdmSupport.checkSelectItems(resolvedSelect);
            this.throwPendingError("executeQuery");
            rows = select.executeQuery();
            final SqlResultSet results = (SqlResultSet) ObjectValues.requireNonNull(rows);
            if (results.next()) {
                final EntityValue entity = EntityValue.createWithLayout(entityType, layout);
                EdmSupport.prepareEntity(entity);
                entity.setUpdateMode(entitySet);
                int column;
                if (!deltaQuery) {
                    column = 1;
                } else {
                    entity.setDeleted(BooleanValue.unwrap(results.getValue(1, "isDeleted", ColumnTypes.BOOLEAN)));
                    column = 2;
                }
                if (deltaQuery) {
                    entity.setLastModified(DateTimeValues.fromValue(results.getValue(column, "lastModified", ColumnTypes.DATETIME)));
                    column++;
                }
                if (sequenced) {
                    entity.setSequenceNumber(LongValue.unwrap(results.getValue(column, "", ColumnTypes.LONG)));
                }
                if (entitySet.isTracked()) {
                    throw null;
                }
                throw null;
            }
            // An inline count reports the count obtained above, or 0 when no count was obtained.
            if (query.isInlineCount()) {
                entities.setTotalCount(count != null ? Long.valueOf(LongValues.unboxLong(count) - 0)
                        : Long.valueOf(0L));
            }
            if (0 + 0 > 0 && traceSQL) {
                final int rowCount = results.getRowCount() - 0 - 0;
                this.logStatement(CharBufferBase.concat4(CharBufferBase.concat2("--- ",
                        IntegerFormat.toDecimalString(rowCount)), " row", rowCount == 1 ? "" : "s",
                        " returned"));
            }
            (query.getFetchTimeStatistic() != null ? (TimeStatistic) ObjectValues.requireNonNull(query.getFetchTimeStatistic())
                    : syncQuery ? deltaQuery ? entitySet.getStatistics().getDeltaFetchTime() : entitySet.getStatistics().getDownloadFetchTime()
                    : entitySet.getStatistics().getFetchTime()).record(0L);
        } finally {
            if (rows != null) {
                rows.close();
            }
            if (statement != null) {
                // A prepared, reusable statement is kept for the next execution and only has its
                // results closed. Any other statement is closed.
                if (query.isPrepared()) {
                    statement.closeResults();
                } else {
                    statement.close();
                }
            }
            // Select items changed by excludeUnselected are restored here.
            query.setSelectItems(selectItems);
            final long elapsed = ElapsedTimer.elapsedMicros() - start;
            final TimeStatistic timer;
            // Elapsed time goes to the query's own statistic when one is set. Otherwise it goes to
            // the entity set's delta or download statistic for sync queries, or to its key-query
            // or query statistic.
            if (query.getQueryTimeStatistic() != null) {
                timer = (TimeStatistic) ObjectValues.requireNonNull(query.getQueryTimeStatistic());
            } else if (syncQuery) {
                final SqlStatistics statistics = entitySet.getStatistics();
                timer = deltaQuery ? statistics.getDeltaQueryTime() : statistics.getDownloadQueryTime();
            } else {
                timer = query.getEntityKey() != null ? entitySet.getStatistics().getKeyQueryTime() : entitySet.getStatistics().getQueryTime();
            }
            timer.record(elapsed);
            this.releaseConnection2(connection);
        }
        // Expansion runs after this method's connection use has been released, and each expand may
        // run further queries of its own.
        if (this.isExpandEnabled()) {
            this.expandResult(query, entities);
        }
        return new QueryResultWrapper(query, entities);
    }

    /**
     * Wraps error and message in an SQLDatabaseException and logs it, unless the connection is in
     * quiet-errors mode.
     */
    DataStorageException newStorageException(final SQLConnectionWrapper connection, final RuntimeException error, final String message) {
        final SQLDatabaseException exception = SQLDatabaseException.wrap(error, message);
        if (!connection.isQuietErrors()) {
            this.logError(exception, null);
        }
        return exception;
    }

    /**
     * Removes relationships to key references that are already linked, before the entity is
     * written. A collection needs a partner constraint: each referenced row is loaded, its foreign
     * keys set to null (or to the default when non-nullable), and saved. A single value clears the
     * entity's own foreign keys, the related row's foreign keys, or the link row. Without any of
     * these, HTTP 501 is raised. References handled this way are removed from the navigation
     * value.
     */
    public void deleteBindings(final EntityValue entity, final Property2 property) {
        final StructuralType2 entityType = entity.getEntityType();
        final PropertyCollection navigations = entityType.getNavigationProperties();
        final int count = navigations.size2();
        for (int index = 0; index < count; index++) {
            final Property2 partner = navigations.get(index);
            if ((property == null || ObjectValues.isSameReference(property, partner)) && entity.hasValue(partner)) {
                final StructuralType2 targetType = entity.getUpdateMode().getNavigationProperty(partner.getName()).getEntityType();
                final StringMap localKeys = partner.getVisibility2();
                StringMap remoteKeys = StringMap.EMPTY;
                final String partnerName = partner.getSourceName();
                if (partnerName != null) {
                    remoteKeys = ((Property2) ObjectValues.requireNonNull(targetType.getProperty(partnerName))).getVisibility2();
                }
                if (partner.isCollection()) {
                    final EntityList2 others = partner.readEntityCollection(entity);
                    final int otherCount = others.size2();
                    for (int position = 0; position < otherCount; position++) {
                        final EntityValue other = others.getEntityAt(position);
                        if (other.isIncomplete() && other.isLinked()) {
                            if (remoteKeys.size() == 0) {
                                throw this.unbindingNotSupported(partner);
                            }
                            final EntityValue loaded = this.loadEntityIfNeeded(other);
                            final StringList names = remoteKeys.toAscendingMap();
                            final int nameCount = names.size2();
                            for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
                                final Property2 key = targetType.getProperty(names.get(nameIndex));
                                // Non-nullable foreign keys cannot become null, so they receive
                                // the default value instead.
                                loaded.setProperty(key, key.isNullable() ? null : entity.getDefaultValue(key));
                            }
                            this.saveEntity(loaded);
                            // The collection is rebuilt after each unbound entry, keeping complete
                            // and unlinked entries. When nothing remains, the property is unset.
                            final CollectionBase remaining = EntityFilters.where(others, item -> keepAfterUnbind(item)).setDataType(partner.getEdmType());
                            if (remaining.size2() != 0) {
                                entity.setProperty(partner, remaining);
                            } else {
                                entity.unsetProperty(partner);
                            }
                        }
                    }
                } else {
                    final EntityValue single = partner.getOptionalEntity(entity);
                    if (single != null) {
                        final EntityValue other = (EntityValue) ObjectValues.requireNonNull(single);
                        if (other.isIncomplete() && other.isLinked()) {
                            // The entity's own foreign keys are changed only in memory here. They
                            // reach the database with the insert or update that called this
                            // method.
                            if (localKeys.size() != 0) {
                                final StringList names = localKeys.toAscendingMap();
                                final int nameCount = names.size2();
                                for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
                                    final Property2 key = entityType.getProperty(names.get(nameIndex));
                                    entity.setProperty(key, key.isNullable() ? null : entity.getDefaultValue(key));
                                }
                            } else if (remoteKeys.size() != 0) {
                                final EntityValue loaded = this.loadEntityIfNeeded(other);
                                final StringList names = remoteKeys.toAscendingMap();
                                final int nameCount = names.size2();
                                for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
                                    final Property2 key = targetType.getProperty(names.get(nameIndex));
                                    if (key.isNullable()) {
                                        loaded.setProperty(key, null);
                                    } else {
                                        loaded.setProperty(key, entity.getDefaultValue(key));
                                    }
                                }
                                this.saveEntity(loaded);
                            } else {
                                if (NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata() == null) {
                                    throw this.unbindingNotSupported(partner);
                                }
                                final NavigationMetadata link = (NavigationMetadata) ObjectValues.requireNonNull(NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata());
                                // Through the link set, only the link row of the first related
                                // entity is deleted.
                                final EntityList2 related = this.queryRelatedEntities(entity, link);
                                if (related.size2() != 0) {
                                    this.updateNavigationLink(entity, related.getFirst(), link, "deleteBinding", true);
                                }
                            }
                            entity.unsetProperty(partner);
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes one use of the calling thread's connection. The usage count, kept in the wrapper's
     * maxRows field, rises by one on an open connection (for example, 2 becomes 3) and starts at 1
     * when the wrapper was not connected. With exclusiveLocking set, the exclusive lock is taken
     * first, once per call. The session cache is acquired in step with the count.
     */
    SQLConnectionWrapper acquireConnection2() {
        final SQLConnectionWrapper connection = this.getConnection();
        if (this.exclusiveLocking) {
            if (this.isDebugLogging()) {
                this.getSQLDatabaseProviderLoggerValue().debug("acquiring exclusive lock");
            }
            this.exclusiveLock.lock();
        }
        final int usageCount = connection.getMaxRows();
        int newUsageCount = 1;
        final int nextUsageCount = usageCount + 1;
        if (!connection.isConnected()) {
            this.logConnectionDetails(connection, "acquireConnection(open)", 1);
            this.validateConnection();
            this.logConnectionDetails(connection, connection.isPooled() ? "acquireConnection(pooled)" : "acquireConnection(opened)", 1);
        } else {
            this.logConnectionDetails(connection, "acquireConnection(active)", nextUsageCount);
            newUsageCount = nextUsageCount;
        }
        this.getSessionCache().acquire();
        connection.setMaxRows(newUsageCount);
        return connection;
    }

    public final boolean isChangeLogging() {
        return this.changeLogging;
    }

    /**
     * Saving goes through updateEntity, so binding handling and ETag checks apply. This is used
     * for rows whose foreign keys were changed by this class.
     */
    public void saveEntity(final EntityValue entity) {
        this.updateEntity(entity, Http.Headers2.EMPTY, RequestOptions2.DEFAULT);
    }

    /**
     * Stores the context and marks the provider initialized, both under the monitor, after which
     * getMetadata stops throwing.
     */
    @Override
    public void setMetadata(final Csdl.CsdlContext metadata) {
        synchronized (this) {
            this.metadata = metadata;
            this.initialized = true;
        }
    }

    /**
     * Writes the changed properties of one entity. Unless the entity is shallow, key references
     * are resolved and linked references removed first. If the builder finds no changes, the SQL
     * is skipped and only bindings are updated. Otherwise the UPDATE is taken from the
     * StatementCache under its own SQL text, or prepared, then executed and checked.
     */
    public void updateEntity(final EntityValue entity, final Http.Headers2 headers, final RequestOptions2 options) {
        this.getMetadata().processEntity(entity);
        Ignore.object(headers);
        Ignore.object(options);
        if (!entity.isShallow()) {
            if (this.isBindEntities()) {
                this.resolveBindings(entity);
            }
            if (this.isUnbindEntities()) {
                this.deleteAllBindings(entity);
            }
        }
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final EntitySet2 entitySet = entity.getUpdateMode();
        final boolean deferred = entity.isDeferred();
        String sql = "";
        final StatementCache cache = connection.ensurePendingCloseables();
        final long start = ElapsedTimer.elapsedMicros();
        final boolean releaseDirectly = this.getIsolationLevel() == 0;
        SqlStatementWrapper statement = null;
        boolean unchanged = false;
        try {
            final SqlStatementBuilder builder = new SqlStatementBuilder(this);
            builder.buildUpdate(entity);
            entity.setUnchanged(builder.hasNoChanges());
            // An unchanged entity returns before markSaved. Its bindings are updated here while
            // the connection is still held, and the later updateAllBindings call is skipped.
            if (builder.hasNoChanges()) {
                unchanged = true;
                statement = null;
                if (this.isTraceSQL()) {
                    this.logStatement(CharBufferBase.concat2("skipped update (no changes) for ", entitySet.getTableName()));
                    if (this.isVerboseTrace()) {
                        final PropertyCollection keys = entitySet.getEntityType().getKeyProperties();
                        final int keyCount = keys.size2();
                        for (int index = 0; index < keyCount; index++) {
                            final Property2 key = keys.get(index);
                            this.logStatement(CharBufferBase.concat4("    ", key.getName(), " = ",
                                    ObjectValues.toDebugString(entity.getOptionalValue(key))));
                        }
                    }
                }
                if (this.isBindEntities()) {
                    this.updateAllBindings(entity);
                }
            } else {
                sql = builder.getSql();
                statement = cache.takeStatement(sql, connection);
                if (statement != null) {
                    if (this.isTraceSQL()) {
                        this.logStatement(CharBufferBase.concat2("using cached statement: ", statement.getSqlText()));
                    }
                } else {
                    statement = connection.prepareStatement2(builder.getSql());
                }
                final SqlStatementWrapper update = (SqlStatementWrapper) ObjectValues.requireNonNull(statement);
                final ParameterList params = builder.getParams();
                final int count = params.size2();
                for (int index = 1; index <= count; index++) {
                    final Parameter2 param = params.get(index - 1);
                    update.setValueWithFlags(index, param.getName(), param.getType(), param.getDeclaredType(), param.getIndex());
                }
                this.throwPendingError("updateEntity");
                int updateCount = update.executeUpdate();
                // Zero rows on an ETag-checked, non-deferred update are investigated. An entity
                // already marked concurrency-checked counts as updated. Otherwise the row is
                // reread, and a different stored ETag gives HTTP 412.
                if (updateCount == 0 && entitySet.usesETags() && !deferred) {
                    if (entity.isConcurrencyChecked()) {
                        entity.setConcurrencyChecked(true);
                        updateCount = 1;
                    } else {
                        final EntityValue current = this.queryEntity(new DataQuery().fromEntry(entity)).getOptionalEntity();
                        if (current != null && StringValues.differs(current.getEtag(), entity.getEtag())) {
                            throw DataServiceException.withStatus(HttpURLConnection.HTTP_PRECON_FAILED, CharBufferBase.concat2("Update failed due to ",
                                    entity.getEtag() == null ? "missing ETag." : "ETag mismatch.")).d();
                        }
                    }
                }
                if (updateCount == 1) {
                    // When this provider maintains ETags, a successful update bumps the version,
                    // so W/"4" becomes W/"5".
                    if (this.isIncrementETags() && entitySet.usesETags()) {
                        entity.setEtag(this.formatEtag(this.parseETagVersion(entity.getEtag()) + 1L));
                    }
                    // The row is reread when refresh-after-update applies, when ETags come from
                    // the database, or when a deferred entity is not yet resolved. If the reread
                    // finds no row, the update counts as failed.
                    if ((this.isRefreshAfterUpdate() && entitySet.reloadsAfterUpdate() || entitySet.usesETags() && !this.isIncrementETags()
                            || entity.isDeferred() && !entity.isResolved()) && !this.reloadEntityOrFalse(entity)) {
                        updateCount = 0;
                    }
                    if (updateCount == 1 && entity.isDeferred()) {
                        entity.setUpdated(true);
                    }
                }
                // A deferred entity never raises an error for a wrong update count. Other entities
                // do, when their set checks update counts.
                if (updateCount != 1 && entitySet.checksUpdateCount() && !deferred) {
                    throw this.newStorageException(null, CharBufferBase.concat2("SQL update failed: ", entitySet.getTableName()));
                }
            }
        } finally {
            if (statement != null) {
                if (releaseDirectly) {
                    statement.close();
                } else {
                    cache.addStatement(sql, statement);
                }
                if (!statement.isBatching()) {
                    final long elapsed = ElapsedTimer.elapsedMicros() - start;
                    entitySet.getStatistics().getUpdateEntityTime().record(elapsed);
                }
            }
            this.releaseConnection2(connection);
        }
        if (unchanged) {
            return;
        }
        if (!entity.isShallow() && this.isBindEntities()) {
            this.updateAllBindings(entity);
        }
        entity.markSaved();
    }

    /**
     * Opens one transaction level and keeps the connection use it acquires; commitTransaction or
     * rollbackTransaction releases that use. Only the first level starts a JDBC transaction, so
     * two calls leave depth 2 with a single JDBC transaction.
     */
    public void beginTransaction() {
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final int newDepth = connection.getUpdateCount() + 1;
        if (newDepth == 1) {
            connection.begin();
        }
        connection.setUpdateCount(newDepth);
    }

    void logRaw(final String message) {
        this.getSQLDatabaseProviderLoggerValue().fatal(message);
    }

    public void resolveBindings(final EntityValue entity) {
        this.processBindings(entity, null, false, false);
    }

    /**
     * Handles key references (incomplete entries that are not yet linked) in navigation values.
     * With create and update both false, it only prepares: single-valued references with local
     * constraints are loaded and their referenced values copied into the entity's foreign keys, so
     * those keys are written with the entity. With create or update set, after the entity is
     * stored, references are attached through the related row's foreign keys or the link set and
     * then removed from the navigation value.
     */
    public void processBindings(final EntityValue entity, final Property2 property, final boolean create, final boolean update) {
        final boolean bind = create || update;
        final boolean prepare = !bind;
        final StructuralType2 entityType = entity.getEntityType();
        final PropertyCollection navigations = entityType.getNavigationProperties();
        final int count = navigations.size2();
        for (int index = 0; index < count; index++) {
            final Property2 partner = navigations.get(index);
            if ((property == null || ObjectValues.isSameReference(property, partner)) && entity.hasValue(partner)) {
                final StructuralType2 targetType = entity.getUpdateMode().getNavigationProperty(partner.getName()).getEntityType();
                final StringMap localKeys = partner.getVisibility2();
                StringMap remoteKeys = StringMap.EMPTY;
                final String partnerName = partner.getSourceName();
                if (partnerName != null) {
                    remoteKeys = ((Property2) ObjectValues.requireNonNull(targetType.getProperty(partnerName))).getVisibility2();
                }
                if (partner.isCollection()) {
                    final EntityList2 others = partner.readEntityCollection(entity);
                    final int otherCount = others.size2();
                    for (int position = 0; position < otherCount; position++) {
                        final EntityValue other = others.getEntityAt(position);
                        if (other.isIncomplete() && !other.isLinked()) {
                            if (remoteKeys.size() != 0) {
                                if (bind) {
                                    final EntityValue loaded = this.loadEntityIfNeeded(other);
                                    final StringMap.EntryList entries = remoteKeys.toEntries();
                                    final int entryCount = entries.size2();
                                    for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                                        final StringMap.Entry entry = entries.getEntry(entryIndex);
                                        final String remoteName = entry.getName();
                                        final String localName = entry.getValue();
                                        loaded.setProperty(targetType.getProperty(remoteName), entity.getOptionalValue(entityType.getProperty(localName)));
                                    }
                                    this.saveEntity(loaded);
                                }
                            } else {
                                // Without any constraint, the link set is the only way to store
                                // the relationship. If it is absent, HTTP 501 is raised even in
                                // prepare mode.
                                if (NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata() == null) {
                                    throw this.bindingNotSupported(partner);
                                }
                                if (bind) {
                                    final NavigationMetadata link = (NavigationMetadata) ObjectValues.requireNonNull(NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata());
                                    final EntityValue loaded = this.loadEntityIfNeeded(other);
                                    final String context;
                                    if (create) {
                                        context = "createBinding";
                                    } else {
                                        context = "updateBinding";
                                    }
                                    // A link-set binding moves straight on to the next entry
                                    // without rebuilding the collection.
                                    this.updateNavigationLink(entity, loaded, link, context, false);
                                    continue;
                                }
                            }
                            if (bind) {
                                // The collection is rebuilt keeping complete or linked entries,
                                // and the property is unset when none remain.
                                final CollectionBase remaining = EntityFilters.where(others, item -> keepAfterBind(item)).setDataType(partner.getEdmType());
                                if (remaining.size2() != 0) {
                                    entity.setProperty(partner, remaining);
                                } else {
                                    entity.unsetProperty(partner);
                                }
                            }
                        }
                    }
                } else {
                    final EntityValue single = partner.getOptionalEntity(entity);
                    if (single != null) {
                        final EntityValue other = (EntityValue) ObjectValues.requireNonNull(single);
                        if (other.isIncomplete() && !other.isLinked()) {
                            // Local foreign keys are filled only in prepare mode. In bind mode
                            // they have already been written, so the property is just unset below.
                            if (localKeys.size() != 0) {
                                if (prepare) {
                                    final StructureBase loaded = this.loadEntityIfNeeded(other);
                                    final StringMap.EntryList entries = localKeys.toEntries();
                                    final int entryCount = entries.size2();
                                    for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                                        final StringMap.Entry entry = entries.getEntry(entryIndex);
                                        final String localName = entry.getName();
                                        final String remoteName = entry.getValue();
                                        entity.setProperty(entityType.getProperty(localName), loaded.getOptionalValue(targetType.getProperty(remoteName)));
                                    }
                                }
                            } else if (remoteKeys.size() != 0) {
                                if (bind) {
                                    final EntityValue loaded = this.loadEntityIfNeeded(other);
                                    final StringMap.EntryList entries = remoteKeys.toEntries();
                                    final int entryCount = entries.size2();
                                    for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                                        final StringMap.Entry entry = entries.getEntry(entryIndex);
                                        final String remoteName = entry.getName();
                                        final String localName = entry.getValue();
                                        loaded.setProperty(targetType.getProperty(remoteName), entity.getOptionalValue(entityType.getProperty(localName)));
                                    }
                                    this.saveEntity(loaded);
                                }
                            } else {
                                if (NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata() == null) {
                                    throw this.bindingNotSupported(partner);
                                }
                                if (bind) {
                                    final NavigationMetadata link = (NavigationMetadata) ObjectValues.requireNonNull(NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata());
                                    this.updateNavigationLink(entity, this.loadEntityIfNeeded(other), link, create ? "createBinding" : "updateBinding", false);
                                    continue;
                                }
                            }
                            if (bind) {
                                entity.unsetProperty(partner);
                            }
                        }
                    }
                }
            }
        }
    }

    public final Counter getKeyGenerator() {
        return this.keyGenerator;
    }

    public void createAllBindings(final EntityValue entity) {
        this.createBindings(entity, null);
    }

    public final boolean isLogEnabled() {
        synchronized (this) {
            return this.logEnabled;
        }
    }

    /**
     * Create mode, which labels link errors "createBinding". createEntity calls this after the row
     * exists.
     */
    public void createBindings(final EntityValue entity, final Property2 property) {
        this.processBindings(entity, property, true, false);
    }

    final Logger getSQLDatabaseProviderLoggerValue() {
        return (Logger) ValueRequire.requireValue(this, "logger", this.loggerRef);
    }

    public void updateAllBindings(final EntityValue entity) {
        this.updateBindings(entity, null);
    }

    public final boolean isIncrementETags() {
        return this.incrementETags;
    }

    /**
     * Update mode, which labels link errors "updateBinding". updateEntity calls this after the row
     * has been written.
     */
    public void updateBindings(final EntityValue entity, final Property2 property) {
        this.processBindings(entity, property, false, true);
    }

    /**
     * Returns the calling thread's wrapper, creating it on first use, without counting a use.
     * Callers that access the database go through acquireConnection2.
     */
    final SQLConnectionWrapper getConnection() {
        Object box = this.connectionHolder.get();
        if (box == null) {
            box = newConnection(this);
            this.connectionHolder.set(box);
        }
        return (SQLConnectionWrapper) ObjectValues.requireNonNull(box);
    }

    public final boolean isRefreshAfterCreate() {
        return this.refreshAfterCreate;
    }

    public final boolean isRefreshAfterUpdate() {
        return this.refreshAfterUpdate;
    }

    public final int getIsolationLevel() {
        return this.isolationLevel;
    }

    public final EmptyMarker getDefaultQuery() {
        return null;
    }

    /**
     * Ends one transaction level. The JDBC transaction is committed only when the depth returns to
     * 0.
     */
    public void commitTransaction() {
        final SQLConnectionWrapper connection = this.acquireConnection2();
        final int newDepth = connection.getUpdateCount() - 1;
        try {
            connection.setUpdateCount(newDepth);
            if (newDepth == 0) {
                connection.commit();
            }
        } finally {
            // Releases both this call's connection use and the one held since beginTransaction.
            this.releaseConnection2(connection);
            this.releaseConnection2(connection);
        }
    }

    public void createAllPendingDependents(final EntityValue entity) {
        this.createPendingDependents(entity, null);
    }

    /**
     * Inserts dependents after their principal. It checks navigation properties whose
     * getDefaultLength() is not 1. Each complete related entity still pending a link gets the
     * target set if it has none, is detached, receives the principal's key values through the
     * partner constraints, and is inserted. Without partner constraints but with link metadata,
     * the link row is created after the dependent's insert, once both keys exist.
     */
    public void createPendingDependents(final EntityValue entity, final Property2 property) {
        final StructuralType2 entityType = entity.getEntityType();
        final PropertyCollection navigations = entityType.getNavigationProperties();
        final int count = navigations.size2();
        for (int index = 0; index < count; index++) {
            final Property2 partner = navigations.get(index);
            if ((property == null || ObjectValues.isSameReference(property, partner)) && partner.getDefaultLength() != 1 && entity.hasValue(partner)) {
                final EntitySet2 target = entity.getUpdateMode().getNavigationProperty(partner.getName());
                final StructuralType2 targetType = target.getEntityType();
                StringMap remoteKeys = StringMap.EMPTY;
                final String partnerName = partner.getSourceName();
                if (partnerName != null) {
                    remoteKeys = targetType.getProperty(partnerName).getVisibility2();
                }
                final EntityList2 others = partner.readEntityCollection(entity);
                final int otherCount = others.size2();
                for (int position = 0; position < otherCount; position++) {
                    final EntityValue other = others.getEntityAt(position);
                    if (!other.isIncomplete() && other.isPendingLink()) {
                        other.setPendingLink(false);
                        if (other.getUpdateMode() == EntitySet2.UNKNOWN_SET) {
                            other.withUpdateMode(target);
                        }
                        other.setLinkedEntity(null);
                        if (!remoteKeys.isEmpty()) {
                            final StringMap.EntryList entries = remoteKeys.toEntries();
                            final int entryCount = entries.size2();
                            for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                                final StringMap.Entry entry = entries.getEntry(entryIndex);
                                final String remoteName = entry.getName();
                                final String localName = entry.getValue();
                                other.setProperty(targetType.getProperty(remoteName), entity.getOptionalValue(entityType.getProperty(localName)));
                            }
                        }
                        this.insert(other);
                        if (remoteKeys.isEmpty() && NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata() != null) {
                            this.updateNavigationLink(entity, other, (NavigationMetadata) ObjectValues.requireNonNull(NavigationPropertyCast.asNavigationProperty(partner).getNavigationMetadata()),
                                    "createBinding", false);
                        }
                    }
                }
            }
        }
    }

    public boolean isDebug() {
        return this.debug;
    }

    /**
     * Inserts with default headers and options through the full createEntity path, including
     * principals, bindings and dependents.
     */
    public void insert(final EntityValue entity) {
        this.createEntity(entity, Http.Headers2.EMPTY, RequestOptions2.DEFAULT);
    }

    public final boolean isTraceSQL() {
        synchronized (this) {
            return this.traceSQL;
        }
    }

    public final boolean isLogRollbacks() {
        synchronized (this) {
            return this.logRollbacks;
        }
    }

    public void unlinkAllReferences(final EntityValue entity) {
        this.unlinkReferencesFor(entity, null);
    }

    public final boolean isVerboseTrace() {
        synchronized (this) {
            return this.verboseTrace;
        }
    }
}
