/*
 * Keeps pending OData requests as entities in an offline store, so that changes made offline can
 * be queued and sent later. submitRequest turns an HttpExchange into a pending-request entity: it
 * rewrites entity references in the URL and body, may fold the change into an earlier unsent
 * request for the same target, stores the body inline or in a large-body column, and keeps rows in
 * a separate dependency set that tie each request to earlier requests touching the same entities.
 * The other methods read bodies back, compute entity keys, parse stored headers, find requests,
 * and remove requests and the requests that depend on them. All methods share the store, the
 * providers and the property handles held in the fields, reached through the accessors at the end.
 */
package com.sap.cloud.mobile.odata;

import batch.Headers;
import batch.HttpExchange;
import com.sap.cloud.mobile.odata.core.f2_2;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.ByteArrayNullOrEmpty;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.LongUnboxing;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.IntegerParser;
import com.sap.cloud.mobile.odata.core.TextCodec;
import com.sap.cloud.mobile.odata.core.DebugText;
import app.odata.csdl.CsdlContext;
import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.xml.XmlAttribute;
import app.xml.XmlAttributeList;
import app.xml.XmlElement;
import app.xml.XmlElementList;

/**
 * Offline OData request queue
 */
class OfflineRequestQueue {

    private static DefiningQuery defaultFactory = new DefiningQuery();
    /**
     * Column handles for pending-request entities; every read or write in this class goes through
     * the matching accessor rather than the field.
     */
    private Property requestGUIDProperty;
    private Property requestIDProperty;
    private Property requestMethodProperty;
    private Property requestSizeProperty;
    private Property requestURLProperty;
    private Property responseBodyProperty;
    private Property responseTypeProperty;
    private Property statusCodeProperty;
    private Property uploadGroupProperty;
    /**
     * Dependency rows hold two ids: the request that waits and the request it depends on.
     * linkDependency writes one row per edge, and submitRequest reads and deletes these rows.
     */
    private EntitySet requestDependencySet;
    private EntityType requestDependencyType;
    private Property rdRequestIdProperty;
    private Property rdDependsOnProperty;
    /**
     * Returned as is by getCoreContext, without the RequiredField.a call the other accessors make.
     */
    private f2_2 coreContext;
    private ud offlineStore;
    private t4_2 offlineProvider;
    private pb_2 onlineProvider;
    /**
     * New pending-request entities are built from this type and bound to this set in
     * submitRequest.
     */
    private EntitySet pendingRequestSet;
    private EntityType pendingRequestType;
    private Property atomicityGroupProperty;
    private Property customTagProperty;
    private Property dependencyURLProperty;
    private Property entitySetProperty;
    private Property firstSentProperty;
    private Property httpHeadersProperty;
    private Property httpMethodProperty;
    private Property ifMatchProperty;
    private Property isDraftProperty;
    private Property isOversizedProperty;
    private Property largeBodyProperty;
    private Property offlineKeyProperty;
    private Property offlineLinksProperty;
    private Property originalStateProperty;
    private Property pendingStreamsProperty;
    private Property requestBodyProperty;

    /**
     * A lookup only: create is false, so this returns null when nothing matches.
     */
    public EntityValue findRequest(DataQuery query, long entityId) {
        return findOrCreateRequest(query, entityId, false);
    }

    /**
     * Builds a fresh query over the entity set of the given query. For ids of zero or below, it
     * copies query.d0() into the new query through x1 before picking a branch. When create is true
     * and nothing is found, the new entity returned here is not passed to the store; saving it is
     * left to the caller.
     */
    public EntityValue findOrCreateRequest(DataQuery query, long entityId, boolean create) {
        ud store = getOfflineStore();
        EntitySet entitySet = query.e0();
        DataQuery q1 = new DataQuery().y(entitySet);
        if (entityId <= 0) {
            q1.x1(query.d0());
            // Id -6 takes the r() branch and is never passed to y1.
            if (entityId == -6L) {
                q1.r();
            } else if (query.V() != null && LongUnboxing.a(query.V()) > 0L) {
                return null;
            } else {
                q1.y1(entityId);
            }
        } else {
            q1.y1(entityId);
        }
        EntityValue req = store.N(q1).j();
        if (req != null) {
            return req;
        } else if (create) {
            // The new entity gets F2(false), t2(true) and the requested id through W2, so a later
            // lookup with the same id can match it.
            req = EntityValue.g2(entitySet.q()).R1(entitySet);
            req.F2(false);
            req.t2(true);
            req.W2(entityId);
            return req;
        }
        return null;
    }

    /**
     * Returns the inline body when present; otherwise, for a request flagged oversized, it reads
     * the large-body column. Returns null when there is no inline body and the flag is not set.
     */
    byte[] loadBody(EntityValue req) {
        ud store = getOfflineStore();
        boolean hasLargeBody = getIsOversizedProperty().u0(req);
        byte[] body = getRequestBodyProperty().M0(req);
        // setBody writes only one of the two columns, so an inline null together with the
        // oversized flag means the bytes live in the large-body column. The store's I0 is called
        // for that column before t0 reads it, and S0 follows once the bytes are in hand.
        if (body == null && hasLargeBody) {
            store.I0(getLargeBodyProperty(), req);
            body = getLargeBodyProperty().t0(req);
            req.S0(getLargeBodyProperty());
        }
        return body;
    }

    /**
     * Each entry contributes up to two keys: its own and, when present, that of C1(). Entries
     * whose type is EntityType.R are skipped, and so are those with H1() equal to 0 unless N1() holds.
     */
    StringSet collectRequestKeys(EntityValue... entry) {
        EntityValueList requestEntities = new EntityValueList(entry.length);
        for (EntityValue req : entry) {
            requestEntities.n0(req);
        }
        StringSet keysBuf = new StringSet(requestEntities.d0());
        int i = 0;
        while (i < requestEntities.d0()) {
            EntityValue req = requestEntities.x0(i);
            if (req.p1() != EntityType.R && (req.H1() != 0L || req.N1())) {
                String key = getRequestKey(req);
                keysBuf.W(key);
                // req is reused for the C1() entry, and its key is added without the type and H1
                // checks that were applied to the outer entry.
                req = req.C1();
                if (req != null) {
                    keysBuf.W(getRequestKey(req));
                }
            }
            i += 1;
        }
        return keysBuf;
    }

    /**
     * The same key form is written to the dependency URL column in submitRequest and matched
     * against it in removeRequestWithOptions, so these must keep producing identical strings for
     * one entity.
     */
    String getRequestKey(EntityValue req) {
        return QueryFormatter.e(req, new DataContext(this.getMetadata()));
    }

    String substituteBody(String body, d7_2 substitutions, boolean httpMethodChanged) {
        if (p2_2.j(body, "($")) { // body likely contains substitution
            // The JSON path is taken when p2_2.M matches "{" or "[", and the XML path when it
            // matches "<". Any other body comes back exactly as passed in.
            if (p2_2.M(body, "{") || p2_2.M(body, "[")) {
                JsonValue json = JsonValue.parse(body);
                this.substituteInTree(json, substitutions, httpMethodChanged);
                body = ObjectFunctions.e(json);
            } else if (p2_2.M(body, "<")) {
                XmlElement xml = XmlElement.parse(body);
                this.substituteInNode(xml, substitutions, httpMethodChanged);
                body = DebugText.b(xml);
            }
        }
        return body;
    }

    /**
     * The member count is taken before the loop. put replaces a value under an existing name, so
     * the count stays valid. Object strings are rewritten only when StringEquality.e holds, but array
     * strings are always reset.
     */
    private void substituteInTree(JsonValue json, d7_2 substitutions, boolean httpMethodChanged) {
        if (json instanceof JsonObject) {
            JsonObject container = (JsonObject) json;
            JsonObject.Members members = container.toMemberList();
            int c = members.size();
            for (int i = 0; i < c; ++i) {
                JsonObject.Member member = members.get(i);
                String key = member.getName();
                JsonValue part = member.getValue();
                if (part instanceof JsonString) {
                    String value = ((JsonString) part).getValue();
                    String newValue = substituteReferences(value, substitutions, httpMethodChanged);
                    if (StringEquality.e(newValue, value)) {
                        container.put(key, JsonString.of(newValue));
                    }
                } else {
                    // Nested objects and arrays are walked recursively. Numbers, booleans and null
                    // also reach this call, but they match neither branch, so they stay as they
                    // are.
                    substituteInTree(part, substitutions, httpMethodChanged);
                }
            }
        } else if (json instanceof JsonArray) {
            JsonArray container = (JsonArray) json;
            int c = container.size();
            for (int i = 0; i < c; ++i) {
                JsonValue part = container.getElement(i);
                if (part instanceof JsonString) {
                    String value = ((JsonString) part).getValue();
                    container.set(i, JsonString.of(substituteReferences(value, substitutions, httpMethodChanged)));
                } else {
                    substituteInTree(part, substitutions, httpMethodChanged);
                }
            }
        }
    }

    /**
     * Only attribute values are passed to substituteReferences; text content inside elements is
     * never rewritten.
     */
    private void substituteInNode(XmlElement container, d7_2 substitutions, boolean httpMethodChanged) {
        XmlAttributeList attributes = container.getAttributes();
        int c = attributes.size();
        for (int i = 0; i < c; ++i) {
            XmlAttribute attribute = attributes.get(i);
            attribute.setValue(substituteReferences(attribute.getValue(), substitutions, httpMethodChanged));
        }
        // c is reused for the child count, and each child element gets the same attribute
        // treatment recursively.
        XmlElementList childs = container.getChildElements();
        c = childs.size();
        for (int i = 0; i < c; ++i) {
            XmlElement child = childs.getElementAt(i);
            substituteInNode(child, substitutions, httpMethodChanged);
        }
    }

    /**
     * Scans value for each "($" marker and the ")" after it. It resolves the set name in front of
     * the marker against the metadata's lookup sets and parses the text between the marker and ")"
     * with IntegerParser.l. Markers with an empty name, an unknown set or an id that does not
     * parse are passed over.
     */
    String substituteReferences(String value, d7_2 substitutions, boolean httpMethodChanged) {
        // Looks for entity references of the form Set($id)
        getOfflineStore();
        CsdlContext mdc = getMetadata();
        int i = 0;
        while ((i = p2_2.p(value, "($", i)) != -1) {
            // The ")" search starts two characters after the marker. A marker with no closing ")"
            // ends the whole scan, because the loop breaks rather than moving on.
            int tail = p2_2.p(value, ")", i + 2);
            if (tail == -1) {
                break;
            }
            // The set name is the text between one past the position p2_2.v reports for "/" and
            // the marker, so only the last path segment in front of "($" is used.
            String setName = p2_2.L(value, p2_2.v(value, "/", i) + 1, i);
            if (setName.length() != 0) {
                String decodedName = p2_2.B(setName);
                EntitySet set = mdc.getLookupSets().e0(decodedName);
                if (set != null) {
                    ((EntitySet) ObjectFunctions.b(set)).q();
                    Long entityIDValue = IntegerParser.l(p2_2.L(value, i + 2, tail));
                    if (entityIDValue != null) {
                        LongUnboxing.a(entityIDValue);
                        throw null;
                    }
                }
            }
            // The next search starts after the ")", so the text of one reference is never scanned
            // twice.
            i = tail + 1;
        }
        return value;
    }

    /**
     * Returns the request id under which the change is queued. This is either a newly saved
     * request, an existing request found through srcEntity.q1(), or an earlier unsent request the
     * body was folded into. Callers pass a type string such as createEntity, updateEntity,
     * deleteEntity, createLink, updateLink, deleteLink, createMedia, uploadMedia, uploadStream or
     * deleteStream, and that string selects the branches below.
     */
    public long submitRequest(HttpExchange request, ld options, String type, boolean hasRefMutations, EntityValue srcEntity, EntityValue targetEntity, StringSet targetURLs) {
        EntitySet targetSet = null;
        if (srcEntity != null) {
            targetSet = ((EntityValue) ObjectFunctions.b(srcEntity)).n1();
        }
        if (targetSet != null) {
            targetSet.A0(true);
        }
        pb_2 online = getOnlineProvider();
        ud store = getOfflineStore();
        String prefix = online.T();
        String method = request.getMethod();
        // urlA is built by p2_2.E from the request URL and the online provider's T() value, so the
        // queued URL is tied to that provider.
        String urlA = p2_2.E(request.getUrl(), prefix);
        d7_2 subst = new d7_2();
        // One substitution map is shared by the URL and the string body, so both are handled with
        // the same entries.
        String urlB = substituteReferences(urlA, subst, true);
        String headerAsString = request.getRequestHeaders().toString();
        byte[] headers = TextCodec.c(headerAsString);
        long reqID = 0;
        // With neither a byte body nor a string body, the request is queued with an empty body.
        byte[] body = new byte[0];
        byte[] bodyA = request.getRequestBytes();
        String bodyB = request.getRequestString();
        // A byte body is stored as given. Only string bodies go through substituteBody before
        // being encoded with TextCodec.c.
        if (bodyA != null) {
            body = bodyA;
        } else if (bodyB != null) {
            bodyB = substituteBody(bodyB, subst, true);
            body = TextCodec.c(bodyB);
        }
        // The size counts URL characters, method characters, header bytes and body bytes, plus 5.
        // Example: URL Customers(1) (12), method PATCH (5), 20 header bytes and a 30-byte body
        // give 12 + 5 + 20 + 30 + 5 = 72.
        int requestSize = urlB.length() + method.length() + headers.length + body.length + 5;

        EntityValue existing = null;
        Long entryId = null;
        if (srcEntity != null) {
            entryId = ((EntityValue) ObjectFunctions.b(srcEntity)).q1();
        }
        // When srcEntity carries an id through q1(), the pending request with that request ID is
        // reused instead of creating a new one.
        if (entryId != null) {
            existing = store.N(new DataQuery().y(this.getPendingRequestSet()).v(this.getRequestIDProperty().b0(LongUnboxing.a(entryId)))).j();
        }
        EntityValue req;
        // For a reused request, the first-sent and GUID columns are given null, and its method,
        // type, URL and body columns set earlier are kept unless later steps overwrite them.
        if (existing != null) {
            // update existing request entity
            this.getFirstSentProperty().t2(existing, null);
            this.getRequestGUIDProperty().t2(existing, null);
            req = existing;
        } else {
            // create new request entity
            req = EntityValue.g2(getPendingRequestType()).R1(getPendingRequestSet());
            req.E0();
        }
        req = (EntityValue) ObjectFunctions.b(req);
        boolean bodyMergeHandled = false;

        // The request type, the If-Match header and empty dependency URL and offline key values
        // are set only on newly created requests.
        if (existing == null) {
            this.getRequestMethodProperty().q2(req, type);
            this.getDependencyURLProperty().d2(req, null);
            this.getOfflineKeyProperty().c2(req, null);
            this.getIfMatchProperty().d2(req, request.getRequestHeader("If-Match"));
        }
        if (srcEntity != null) {
            // The dependency URL is the source entity's key. Later merges, dependency scans and
            // cascaded removals all match pending requests on this value.
            String targetURL = this.getRequestKey(srcEntity);
            this.getDependencyURLProperty().q2(req, targetURL);

            if (StringEquality.c(type, "createEntity") || StringEquality.c(type, "updateEntity")) {
                this.getIsDraftProperty().z1(req, srcEntity.W1());
            }
            if (StringEquality.c(type, "createEntity") || StringEquality.c(type, "createMedia")) {
                this.getOfflineKeyProperty().V1(req, srcEntity.H1());
            }
            if (StringEquality.c(type, "updateEntity") || StringEquality.c(type, "deleteEntity") || StringEquality.c(type, "createLink") || StringEquality.c(type, "updateLink") || StringEquality.c(type, "deleteLink")) {
                // For updates, deletes and link changes, the offline key is recorded only for a
                // positive H1(), while creates always record it.
                if (srcEntity.H1() > 0L) {
                    this.getOfflineKeyProperty().V1(req, srcEntity.H1());
                }
            }
            if (StringEquality.c(type, "updateEntity")) {
                // A change counts as a merge update for PATCH, or for POST whose X-HTTP-Method
                // header is PATCH or MERGE.
                boolean isMergeUpdate = StringEquality.c(method, "PATCH");
                if (!isMergeUpdate && StringEquality.c(method, "POST")) {
                    String hmov = request.getRequestHeader("X-HTTP-Method");
                    isMergeUpdate = NullableString.c(hmov, "PATCH") || NullableString.c(hmov, "MERGE");
                }
                // Folding needs a new request, options.g() to hold, and a non-empty body whose
                // first byte is '{', because mergeBody parses both bodies as JSON objects.
                if (isMergeUpdate && existing == null && options.g() && body.length > 0 && (char) (body[0] & 0xFF) == '{') {
                    // Candidates are pending createEntity or updateEntity requests with the same
                    // dependency URL; the K0() entry of the result is the one examined.
                    EntityValueList qr = store.N(new DataQuery().y(getPendingRequestSet()).v(this.getDependencyURLProperty().e0(targetURL).W(this.getRequestMethodProperty().e0("createEntity").e0(this.getRequestMethodProperty().e0("updateEntity")))).C0(this.getRequestIDProperty())).h();
                    if (!qr.isEmpty()) {
                        EntityValue pendingRequest = qr.K0();
                        // The new body is folded in only when u_2.a on the candidate's first-sent
                        // value gives null. Otherwise a separate request is queued as usual.
                        if (u_2.a(this.getFirstSentProperty().h1(pendingRequest)) == null) {
                            this.mergeBody(pendingRequest, body, srcEntity);
                            reqID = this.getRequestIDProperty().K0(pendingRequest);
                            bodyMergeHandled = true;
                        }
                    }
                }
                // The target entity's state is written as JSON into the original-state column, and
                // only when the request was created here, so a reused request keeps its earlier
                // snapshot.
                if (existing == null) {
                    // original state of the entity
                    byte[] state = TextCodec.c(ObjectFunctions.e(JsonValueConverter.writeEntityObject((EntityValue) ObjectFunctions.b(targetEntity), new DataContext(this.getMetadata()))));
                    this.getOriginalStateProperty().y1(req, state);
                }
            } else if (StringEquality.c(type, "uploadMedia")) {
                // For media and stream uploads the earlier unsent request's body is replaced
                // wholesale through setBody, with no JSON merge.
                if (options.g()) {
                    EntityValueList qr = store.N(new DataQuery().y(getPendingRequestSet()).v(this.getDependencyURLProperty().e0(targetURL).W(this.getRequestMethodProperty().e0("createMedia").e0(this.getRequestMethodProperty().e0("uploadMedia")))).C0(this.getRequestIDProperty())).h();
                    if (!qr.isEmpty()) {
                        EntityValue pendingRequest = qr.K0();
                        if (u_2.a(this.getFirstSentProperty().h1(pendingRequest)) == null) {
                            this.setBody(pendingRequest, body);
                            reqID = this.getRequestIDProperty().K0(pendingRequest);
                            bodyMergeHandled = true;
                        }
                    }
                }
            } else if (StringEquality.c(type, "uploadStream")) {
                if (options.g()) {
                    EntityValueList qr = store.N(new DataQuery().y(getPendingRequestSet()).v(this.getDependencyURLProperty().e0(targetURL).W(this.getRequestMethodProperty().e0("uploadStream"))).C0(this.getRequestIDProperty())).h();
                    if (!qr.isEmpty()) {
                        EntityValue pendingRequest = qr.K0();
                        if (u_2.a(this.getFirstSentProperty().h1(pendingRequest)) == null) {
                            this.setBody(pendingRequest, body);
                            reqID = this.getRequestIDProperty().K0(pendingRequest);
                            bodyMergeHandled = true;
                        }
                    }
                }
            }
        }
        // Method, URL, headers, entity set and the link and stream flags are written only for a
        // request that is both new and not folded into another.
        if (!bodyMergeHandled && existing == null) {
            this.getEntitySetProperty().d2(req, targetSet == null ? null : ((EntitySet) ObjectFunctions.b(targetSet)).F());
            this.getHttpMethodProperty().q2(req, method);

            this.getRequestURLProperty().q2(req, urlB);
            this.getHttpHeadersProperty().y1(req, headers);
            this.getOfflineLinksProperty().z1(req, hasRefMutations);
            // Set for createMedia, uploadMedia, uploadStream and deleteStream; every other type
            // stores false.
            boolean pendingStreams = StringEquality.c(type, "createMedia") || StringEquality.c(type, "uploadMedia") || StringEquality.c(type, "uploadStream") || StringEquality.c(type, "deleteStream");
            this.getPendingStreamsProperty().z1(req, pendingStreams);
        }
        // A reused request takes the headers of the new exchange.
        if (existing != null) {
            this.getHttpHeadersProperty().y1(req, headers);
        }
        // Each option is written only when present, so a null option leaves any value already on a
        // reused request in place.
        if (options.m() != null) {
            this.getAtomicityGroupProperty().d2(req, options.m());
        }
        if (options.n() != null) {
            this.getCustomTagProperty().d2(req, options.n());
        }
        if (options.x() != null) {
            this.getUploadGroupProperty().d2(req, options.x());
        }
        // When the change was folded, the earlier request was already saved by mergeBody or
        // changed by setBody, and reqID already names it, so this save step is skipped.
        if (!bodyMergeHandled) {
            this.setBody(req, body);
            this.getRequestSizeProperty().P1(req, requestSize);
            // Entities for which Y1() holds are passed to store.x, others to store.g1.
            if (req.Y1()) {
                store.x(req);
            } else {
                store.g1(req);
            }
            reqID = this.getRequestIDProperty().K0(req);
        }
        ta_2 newDependencies = new ta_2();
        // Only a folded or reused request can already have dependency rows, so only then are their
        // depends-on ids gathered into newDependencies.
        if (bodyMergeHandled || existing != null) {
            EntityValueList qr = store.N(new DataQuery().y(this.getRequestDependencySet()).v(this.getRdRequestIdProperty().b0(reqID))).h();
            for (int k = 0; k < qr.d0(); ++k) {
                EntityValue dependency = qr.x0(k);
                long targetReqId = this.getRdDependsOnProperty().K0(dependency);
                newDependencies.W(targetReqId);
            }
        }
        ta_2 itemsFound = new ta_2();
        StringList dependencyURLs = targetURLs.g0();
        int j = 0;
        while (j < dependencyURLs.d0()) {
            String url = dependencyURLs.s0(j);
            // For each target URL, pending requests with that dependency URL are taken, filtered
            // by reqID through i0, so the request does not link to itself.
            EntityValueList qr = store.N(new DataQuery().E0(getRequestIDProperty()).y(getPendingRequestSet()).v(this.getDependencyURLProperty().e0(url).W(this.getRequestIDProperty().i0(reqID)))).h();
            for (int k = 0; k < qr.d0(); ++k) {
                EntityValue pendingMutation = qr.x0(k);
                long targetReqId = this.getRequestIDProperty().K0(pendingMutation);
                // An edge is written only when neither the earlier rows nor this scan already
                // reported the id through b0, so one pair never gets two rows.
                if (!newDependencies.b0(targetReqId) && !itemsFound.b0(targetReqId)) {
                    this.linkDependency(reqID, targetReqId);
                }
                itemsFound.W(targetReqId);
            }
            j += 1;
        }
        // Earlier edges the scan did not find again are deleted. Example: old edges {3, 5} and
        // found ids {3, 7} give a new row for 7, keep 3, and delete 5.
        sa_2 depIndx = newDependencies.d0();
        j = 0;
        while (j < depIndx.d0()) {
            long dependencyRequestId = depIndx.o0(j);
            if (!itemsFound.b0(dependencyRequestId)) {
                // cleanup no longer valid dependency
                store.F(new DataQuery().y(getRequestDependencySet()).v(this.getRdRequestIdProperty().b0(reqID).W(this.getRdDependsOnProperty().b0(dependencyRequestId))));
            }
            j += 1;
        }
        return reqID;
    }

    /**
     * Writes one row meaning requestId waits for dependencyId. It does not check for duplicates;
     * submitRequest filters those before calling.
     */
    private void linkDependency(long requestId, long dependencyId) {
        ud store = getOfflineStore();
        EntityValue dependency = EntityValue.g2(getRequestDependencyType()).R1(getRequestDependencySet());
        this.getRdRequestIdProperty().V1(dependency, requestId);
        this.getRdDependsOnProperty().V1(dependency, dependencyId);
        store.x(dependency);
    }

    /**
     * Every pending-request property except large body, original state and response body, in the
     * type's own order.
     */
    public SelectItemList getSerializableProperties() {
        fc allProps = getPendingRequestType().Z();
        int c = allProps.d0();
        SelectItemList ret = new SelectItemList(c - 2);
        for (int i = 0; i < c; ++i) {
            Property prop = allProps.q0(i);
            if (prop != getLargeBodyProperty() && prop != getOriginalStateProperty() && prop != getResponseBodyProperty()) {
                ret.m0(SelectItem.c(prop));
            }
        }
        return ret;
    }

    /**
     * Walks the single-valued navigation paths of src. A related entity for which S1() holds ends
     * the path, and its key is added when N1() holds or H1() is positive. Any other related entity
     * is walked in turn.
     */
    void collectKeysRecursive(StringSet keysBuf, EntityValue src) {
        // follow all m..1 paths
        fc properties = src.p1().Q();
        int count = properties.d0();
        for (int i = 0; i < count; ++i) {
            final Property p2 = properties.q0(i);
            // Properties for which m1() holds are skipped, and so are those for which src.w0 does
            // not hold.
            if (!p2.m1() && src.w0(p2)) {
                final EntityValue value = app.certs.O0(src);
                if (value != null) {
                    if (value.S1()) { // end of path: capture key
                        if (value.N1() || value.H1() > 0L) {
                            keysBuf.W(getRequestKey(value));
                        }
                    } else { // follow path
                        collectKeysRecursive(keysBuf, value);
                    }
                }
            }
        }
    }

    /**
     * Always clears the oversized flag and both body columns first, so a request never keeps stale
     * bytes in the column it is not using this time. A null body after ByteArrayNullOrEmpty.c
     * leaves both columns null.
     */
    void setBody(EntityValue req, byte[] body) {
        body = ByteArrayNullOrEmpty.c(body);
        this.getIsOversizedProperty().z1(req, false);
        this.getRequestBodyProperty().a2(req, null);
        this.getLargeBodyProperty().a2(req, null);
        if (body != null) {
            Property bodyProp;
            // The limit comes from L0() on the inline-body property. Example: with a limit of
            // 4000, a 4000-byte body stays inline, while a 4001-byte body sets the oversized flag
            // and goes to the large-body column.
            if (body.length <= this.getRequestBodyProperty().L0()) {
                bodyProp = this.getRequestBodyProperty();
            } else {
                this.getIsOversizedProperty().z1(req, true);
                bodyProp = this.getLargeBodyProperty();
            }
            bodyProp.y1(req, body);
        }
    }

    /**
     * Merges a new JSON object body into the body of an earlier request, rewrites that request's
     * size and draft flag, and passes it to store.g1. Both bodies must parse as JSON objects.
     */
    void mergeBody(EntityValue requestEntity, byte[] bodyBytes, EntityValue targetEntity) {
        JsonObject json2 = JsonValue.parseObject(TextCodec.d(bodyBytes));
        int requestSize = this.getRequestSizeProperty().G0(requestEntity);
        // ByteArrayNullOrEmpty.a turns a missing old body into bytes that can be parsed and
        // measured below.
        byte[] oldBodyBytes = ByteArrayNullOrEmpty.a(this.loadBody(requestEntity));
        JsonObject json1 = JsonValue.parseObject(TextCodec.d(oldBodyBytes));
        // json1 is written out after this call, so its contents after JsonObjectMerger.a become
        // the stored body; json2 is not serialized.
        JsonObjectMerger.a(json1, json2);
        byte[] newBodyBytes = TextCodec.c(json1.toString());
        this.setBody(requestEntity, newBodyBytes);
        // Only the body share of the size changes. Example: stored size 120, old body 40 bytes,
        // merged body 55 bytes give 120 - 40 + 55 = 135.
        requestSize = requestSize - oldBodyBytes.length + newBodyBytes.length;
        this.getRequestSizeProperty().P1(requestEntity, requestSize);
        // The draft flag follows the latest target entity, so a merge can change it.
        this.getIsDraftProperty().z1(requestEntity, targetEntity.W1());
        ud store = getOfflineStore();
        store.g1(requestEntity);
    }

    /**
     * Builds Headers from a JSON object text. A null text gives an empty Headers, and a text that
     * is not a JSON object fails in parseObject.
     */
    public Headers parseHeaders(String headerStr) {
        Headers headers = new Headers();
        if (headerStr != null) {
            JsonObject container = JsonValue.parseObject(headerStr);
            JsonObject.Members members = container.toMemberList();
            int c = members.size();
            for (int i = 0; i < c; ++i) {
                JsonObject.Member member = members.get(i);
                String key = member.getName();
                JsonValue value = member.getValue();
                // Non-string members such as numbers or arrays are dropped without notice.
                if (value instanceof JsonString) {
                    headers.put(key, ((JsonString) value).getValue());
                }
            }
        }
        return headers;
    }

    /**
     * Removal with cascade on, so dependent requests are removed as well.
     */
    public void removeRequest(EntityValue entity) {
        removeRequestWithOptions(entity, true);
    }

    /**
     * Removes a queued request. For a negative H1() it also re-adds a link or stream request of
     * the entity with id 0. With cascade, it calls d() on each pending request whose dependency
     * URL is this entity's key.
     */
    public void removeRequestWithOptions(EntityValue entity, boolean cascade) {
        long sequenceNumber = entity.H1();
        // An H1() of zero means nothing is queued under this entity, so there is nothing to
        // remove.
        if (sequenceNumber == 0) {
            return;
        }
        // Requires X1() on the entity through Assert.d, before any store call.
        Assert.d(entity.X1(), "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/offline/OfflineRequestQueue.xs:409:9");

        t4_2 provider = this.getOfflineProvider();
        ud store = this.getOfflineStore();
        store.J(entity);
        // Negative ids -4 and -3 select the link request and the stream request of the same entity
        // through findRequest.
        if (sequenceNumber < 0) {
            // requeue a pending link or stream request of this entity
            DataQuery query = new DataQuery().z0(entity);
            EntityValue linkRequest = findRequest(query, -4L);
            if (linkRequest != null) {
                store.J(linkRequest);
            }
            EntityValue streamRequest = findRequest(query, -3L);
            if (streamRequest != null) {
                store.J(streamRequest);
            }

            // The found request is given the offline provider's f0 value for the entity and id 0
            // through W2, then passed to store.x again. Only one of the two is re-added this way,
            // and the link request is chosen first.
            if (linkRequest != null) {
                linkRequest.z2(getOfflineProvider().f0(entity));
                linkRequest.W2(0L);
                store.x(linkRequest);
            } else if (streamRequest != null) {
                streamRequest.z2(getOfflineProvider().f0(entity));
                streamRequest.W2(0L);
                store.x(streamRequest);
            }
        }
        if (cascade) {
            CsdlContext schema = this.getMetadata();
            String entityKey = QueryFormatter.e(entity, new DataContext(schema));
            // The key uses the same QueryFormatter.e form that submitRequest writes as dependency
            // URL, so the match finds requests recorded against this entity.
            yb_2 qr = provider.O(new DataQuery().y(this.getPendingRequestSet()).v(this.getDependencyURLProperty().e0(entityKey)));
            int c = qr.d0();
            int i = 0;
            // The result count is read once before the loop, and d() is called on each entry in
            // order.
            while (i < c) {
                qr.n0(i).d();
                i += 1;
            }
        }
    }

    /**
     * Each accessor below passes its field and the field's name to RequiredField.a and returns the
     * result cast to the field's type.
     */
    public final Property getAtomicityGroupProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "atomicityGroupProperty", this.atomicityGroupProperty);
    }

    public final Property getCustomTagProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "customTagProperty", this.customTagProperty);
    }

    public final Property getDependencyURLProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "dependencyURLProperty", this.dependencyURLProperty);
    }

    public final Property getEntitySetProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "entitySetProperty", this.entitySetProperty);
    }

    public final Property getFirstSentProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "firstSentProperty", this.firstSentProperty);
    }

    public final Property getHttpHeadersProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "httpHeadersProperty", this.httpHeadersProperty);
    }

    public final Property getHttpMethodProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "httpMethodProperty", this.httpMethodProperty);
    }

    public final Property getIfMatchProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "ifMatchProperty", this.ifMatchProperty);
    }

    public final Property getIsDraftProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "isDraftProperty", this.isDraftProperty);
    }

    public final Property getIsOversizedProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "isOversizedProperty", this.isOversizedProperty);
    }

    public final Property getLargeBodyProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "largeBodyProperty", this.largeBodyProperty);
    }

    /**
     * Metadata is not cached. It comes from the offline provider's c() on each call, and each
     * request key built here uses it.
     */
    public CsdlContext getMetadata(){
        return this.getOfflineProvider().c();
    }

    public final f2_2 getCoreContext(){
        return this.coreContext;
    }

    public final Property getOfflineKeyProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "offlineKeyProperty", this.offlineKeyProperty);
    }

    public final Property getOfflineLinksProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "offlineLinksProperty", this.offlineLinksProperty);
    }

    public final t4_2 getOfflineProvider(){
        return (t4_2) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "offlineProvider", this.offlineProvider);
    }

    public final ud getOfflineStore(){
        return (ud) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "offlineStore", this.offlineStore);
    }

    public final pb_2 getOnlineProvider(){
        return (pb_2) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "onlineProvider", this.onlineProvider);
    }

    public final Property getOriginalStateProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "originalStateProperty", this.originalStateProperty);
    }

    public final Property getPendingStreamsProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "pendingStreamsProperty", this.pendingStreamsProperty);
    }

    public final EntitySet getPendingRequestSet(){
        return (EntitySet) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "pendingRequestSet", this.pendingRequestSet);
    }

    public final EntityType getPendingRequestType(){
        return (EntityType) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "pendingRequestType", this.pendingRequestType);
    }

    public final Property getRequestBodyProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestBodyProperty", this.requestBodyProperty);
    }

    public final Property getRequestGUIDProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestGUIDProperty", this.requestGUIDProperty);
    }

    public final Property getRequestIDProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestIDProperty", this.requestIDProperty);
    }

    public final Property getRequestMethodProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestMethodProperty", this.requestMethodProperty);
    }

    public final Property getRequestSizeProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestSizeProperty", this.requestSizeProperty);
    }

    public final Property getRequestURLProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestURLProperty", this.requestURLProperty);
    }

    /**
     * The four dependency-set accessors are package-private, unlike the public column accessors,
     * and pass RD_-prefixed names to RequiredField.a.
     */
    final EntitySet getRequestDependencySet() {
        return (EntitySet) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestDependencySet", requestDependencySet);
    }

    final EntityType getRequestDependencyType() {
        return (EntityType) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "requestDependencyType", requestDependencyType);
    }

    final Property getRdRequestIdProperty() {
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "RD_requestIDProperty", rdRequestIdProperty);
    }

    final Property getRdDependsOnProperty() {
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "RD_dependsOnProperty", rdDependsOnProperty);
    }

    public final Property getResponseBodyProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "responseBodyProperty", this.responseBodyProperty);
    }

    public final Property getResponseTypeProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "responseTypeProperty", this.responseTypeProperty);
    }

    public final Property getStatusCodeProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "statusCodeProperty", this.statusCodeProperty);
    }

    public final Property getUploadGroupProperty(){
        return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "uploadGroupProperty", this.uploadGroupProperty);
    }
}
