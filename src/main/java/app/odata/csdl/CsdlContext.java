/*
 * Holds the state of one CSDL metadata load: namespace and container names, mode flags, and maps
 * of schemas, types, sets, operations, terms and annotations. The getters return the stored
 * references themselves, so callers change this context through them. validate runs InternalAccess
 * and b2_2 checks over the collections and their elements. processEntity handles an entity graph
 * in two passes: resolveEntity assigns missing entity sets and walks navigation properties depth
 * first, then unlinkEntity walks the same properties to clear the S2 flag the first pass set.
 * Named lookups such as getEntitySet throw UndefinedException instead of returning null.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.ComplexTypeList;
import com.sap.cloud.mobile.odata.EnumTypeMap;
import com.sap.cloud.mobile.odata.ComplexTypeMap;
import com.sap.cloud.mobile.odata.AnnotationTermMap;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.DiagnosticConsole;
import com.sap.cloud.mobile.odata.core.b2_2;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.DebugText;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.AnnotationMap;
import com.sap.cloud.mobile.odata.InternalAccess;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.EntityContainerMap;
import com.sap.cloud.mobile.odata.AnnotationDefinitionMap;
import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.SimpleTypeMap;
import com.sap.cloud.mobile.odata.DataMethodMap;
import com.sap.cloud.mobile.odata.EntitySetList;
import com.sap.cloud.mobile.odata.EntitySetMap;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeList;
import com.sap.cloud.mobile.odata.FunctionImportMap;
import com.sap.cloud.mobile.odata.EntityTypeMap;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.w5_2;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.SchemaMap;
import com.sap.cloud.mobile.odata.xe;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.z7_2;

public class CsdlContext {
    /**
     * Static and shared by every context; the static initializer below fills it once at class
     * load.
     */
    public static final xe VOCABULARY_ALIASES;
    /**
     * Null until getDerivedSets first runs; from then on it holds the map built from entitySets.
     */
    private EntitySetMap derivedSets;
    private String namespace;
    private String containerName;
    private String schemaName;
    private v5_2 entityContainer;
    private EntityContainer serviceModel;
    private String currentName;
    private boolean initialized = false;
    private boolean validated = false;
    private boolean draftEnabled = false;
    private boolean batchMode = false;
    private boolean needsRefresh = false;
    private boolean readOnly = false;
    private boolean fromCache = false;
    private int depth = 0;
    /**
     * Starts as an empty string rather than null.
     */
    private String keyPrefix = "";
    private xe annotations = new xe();
    private CsdlReferenceList annotationGroups = new CsdlReferenceList();
    private w5_2 functions = new w5_2();
    private SchemaMap schemaTypes = new SchemaMap();
    private DataMethodMap operations = new DataMethodMap();
    private AnnotationTermMap terms = new AnnotationTermMap();
    private SimpleTypeMap typeDefinitions = new SimpleTypeMap();
    private EnumTypeMap enumTypes = new EnumTypeMap();
    private ComplexTypeMap complexTypes = new ComplexTypeMap();
    private EntityTypeMap entityTypes = new EntityTypeMap();
    private EntitySetMap entitySets = new EntitySetMap();
    private EntitySetMap draftEntitySets = new EntitySetMap();
    private AnnotationDefinitionMap annotationDefs = new AnnotationDefinitionMap();
    private FunctionImportMap functionImports = new FunctionImportMap();
    private EntityContainerMap navigationProps = new EntityContainerMap();
    private xe aliases = new xe();
    private DataMethodMap actionSets = new DataMethodMap();
    /**
     * Secondary index of entity sets. resolveEntity looks up keys here built from type.X(), with a
     * "draft:" prefix when W1() holds, and getEntitySet falls back to it.
     */
    private EntitySetMap lookupSets = new EntitySetMap();
    private EntitySetMap containerSets = new EntitySetMap();
    private LegacyAssociationMap typeCache = new LegacyAssociationMap();
    private LegacyAssociationSetMap valueCache = new LegacyAssociationSetMap();
    /**
     * Values wrapped in ValueHolder. addToChain and removeFromChain change it only while holding
     * this context's lock.
     */
    private CsdlItemList chain = new CsdlItemList();

    /**
     * Runs InternalAccess.u on the map itself, then b2_2.a on b() of each element of its h0()
     * list. The loop bound is read once, before the loop starts.
     */
    private void checkAnnotationNames(AnnotationMap annotated) {
        InternalAccess.u(annotated);
        com.sap.cloud.mobile.odata.AnnotationList items = annotated.h0();
        int count = items.d0();

        for (int index = 0; index < count; ++index) {
            b2_2.a(items.m0(index).b());
        }

    }

    private void checkEnumMember(EnumType enumType) {
        InternalAccess.t(enumType.Q());
        InternalAccess.u(enumType.R());
    }

    /**
     * Applies InternalAccess.t to V() and b2_2.a to nine other members of the type. validate sends
     * both complex and entity types through here.
     */
    private void checkStructuralType(StructureType type) {
        InternalAccess.t(type.V());
        b2_2.a(type.U());
        b2_2.a(type.W());
        b2_2.a(type.Y());
        b2_2.a(type.M());
        b2_2.a(type.L());
        b2_2.a(type.S());
        b2_2.a(type.Z());
        b2_2.a(type.Q());
        b2_2.a(type.N());
    }

    // Standard vocabulary namespaces mapped to their default aliases.
    static {
        // The 32 pairs chained here match the 32 passed to the constructor; each i0 call returns a
        // map, so the next call can follow on it.
        VOCABULARY_ALIASES = (new xe(32)).i0("Org.OData.Aggregation.V1", "Aggregation").i0("Org.OData.Authorization.V1", "Authorization").i0("Org.OData.Capabilities.V1", "Capabilities").i0("Org.OData.Core.V1", "Core").i0("Org.OData.JSON.V1", "JSON").i0("Org.OData.Measures.V1", "Measures").i0("Org.OData.Repeatability.V1", "Repeatability").i0("Org.OData.Temporal.V1", "Temporal").i0("Org.OData.Validation.V1", "Validation").i0("com.sap.cloud.server.odata.cache.v1", "Cache").i0("com.sap.cloud.server.odata.cds.v1", "CDS").i0("com.sap.cloud.server.odata.http.v1", "HTTP").i0("com.sap.cloud.server.odata.jco.v1", "JCO").i0("com.sap.cloud.server.odata.openapi.v1", "OpenAPI").i0("com.sap.cloud.server.odata.proxy.v1", "Proxy").i0("com.sap.cloud.server.odata.security.v1", "Security").i0("com.sap.cloud.server.odata.sql.v1", "SQL").i0("com.sap.vocabularies.Analytics.v1", "Analytics").i0("com.sap.vocabularies.CodeList.v1", "CodeList").i0("com.sap.vocabularies.Common.v1", "Common").i0("com.sap.vocabularies.Communication.v1", "Communication").i0("com.sap.vocabularies.DataIntegration.v1", "DataIntegration").i0("com.sap.vocabularies.DirectEdit.v1", "DirectEdit").i0("com.sap.vocabularies.Graph.v1", "Graph").i0("com.sap.vocabularies.HTML5.v1", "HTML5").i0("com.sap.vocabularies.Hierarchy.v1", "Hierarchy").i0("com.sap.vocabularies.ODM.v1", "ODM").i0("com.sap.vocabularies.Offline.v1", "Offline").i0("com.sap.vocabularies.PDF.v1", "PDF").i0("com.sap.vocabularies.PersonalData.v1", "PersonalData").i0("com.sap.vocabularies.Session.v1", "Session").i0("com.sap.vocabularies.UI.v1", "UI");
    }

    private static ValueHolder newHolder(Object value) {
        // A new holder is made for each call; addToChain calls this only after finding no equal
        // value, so equal values never get two holders.
        ValueHolder holder = new ValueHolder();
        holder.setValue(value);
        return holder;
    }

    public final v5_2 getEntityContainer() {
        return this.entityContainer;
    }

    public final String getContainerName() {
        return this.containerName;
    }

    public final FunctionImportMap getFunctionImports() {
        return this.functionImports;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final SimpleTypeMap getTypeDefinitions() {
        return this.typeDefinitions;
    }

    public final EntitySetMap getDraftEntitySets() {
        return this.draftEntitySets;
    }

    public final xe getAnnotations() {
        return this.annotations;
    }

    public final CsdlReferenceList getAnnotationGroups() {
        return this.annotationGroups;
    }

    public final w5_2 getFunctions() {
        return this.functions;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final String getKeyPrefix() {
        return this.keyPrefix;
    }

    public final xe getAliases() {
        return this.aliases;
    }

    public final boolean isDraftEnabled() {
        return this.draftEnabled;
    }

    public final boolean isBatchMode() {
        return this.batchMode;
    }

    // Runs the library checks over every collection and every nested element.
    public CsdlContext validate() {
        // Collection-level checks come first: if any of these calls throws, none of the element
        // loops below run.
        InternalAccess.u(this.getAnnotations());
        InternalAccess.t(this.getAnnotationGroups());
        InternalAccess.t(this.getFunctions());
        InternalAccess.u(this.getSchemaTypes());
        InternalAccess.u(this.getOperations());
        InternalAccess.u(this.getTerms());
        InternalAccess.u(this.getTypeDefinitions());
        InternalAccess.u(this.getEnumTypes());
        InternalAccess.u(this.getComplexTypes());
        InternalAccess.u(this.getEntityTypes());
        InternalAccess.u(this.getEntitySets());
        InternalAccess.u(this.getDraftEntitySets());
        InternalAccess.u(this.getAnnotationDefs());
        InternalAccess.u(this.getFunctionImports());
        InternalAccess.u(this.getNavigationProps());
        InternalAccess.u(this.getAliases());
        InternalAccess.u(this.getActionSets());
        InternalAccess.u(this.getLookupSets());
        InternalAccess.u(this.getContainerSets());
        // Each schema gets the same nine InternalAccess.u checks. The loop then goes on to methods, complex
        // types, entity types, enum types, entity sets and draft entity sets, in that order.
        w5_2 schemas = this.getSchemaTypes().e0();
        int count = schemas.d0();

        int index;
        v5_2 schema;
        for (index = 0; index < count; ++index) {
            schema = schemas.o0(index);
            InternalAccess.u(schema.e());
            InternalAccess.u(schema.n());
            InternalAccess.u(schema.i());
            InternalAccess.u(schema.d());
            InternalAccess.u(schema.h());
            InternalAccess.u(schema.g());
            InternalAccess.u(schema.o());
            InternalAccess.u(schema.b());
            InternalAccess.u(schema.f());
        }

        // For each data method: annotation names via checkAnnotationNames on a(), then
        // InternalAccess.t on l().
        DataMethodList methods = this.getOperations().j0();
        count = methods.d0();

        DataMethod method;
        for (index = 0; index < count; ++index) {
            method = methods.p0(index);
            this.checkAnnotationNames(method.a());
            InternalAccess.t(method.l());
        }

        ComplexTypeList complexList = this.getComplexTypes().e0();
        count = complexList.d0();

        // Shared by the complex type and entity type loops, since both lists yield StructureType
        // elements that get the same two checks.
        StructureType structuralType;
        for (index = 0; index < count; ++index) {
            structuralType = complexList.o0(index);
            this.checkAnnotationNames(structuralType.J());
            this.checkStructuralType(structuralType);
        }

        EntityTypeList entityList = this.getEntityTypes().f0();
        count = entityList.d0();

        for (index = 0; index < count; ++index) {
            structuralType = entityList.o0(index);
            this.checkAnnotationNames(structuralType.J());
            this.checkStructuralType(structuralType);
        }

        z7_2 enumList = this.getEnumTypes().e0();
        count = enumList.d0();

        EnumType enumType;
        for (index = 0; index < count; ++index) {
            // Enum types get annotation checks on L(), then checkEnumMember.
            enumType = enumList.n0(index);
            this.checkAnnotationNames(enumType.L());
            this.checkEnumMember(enumType);
        }

        // Entity sets and then draft entity sets get only annotation-name checks, on c() of each
        // set; setList is reused for both lists.
        EntitySetList setList = this.getEntitySets().l0();
        count = setList.d0();

        for (index = 0; index < count; ++index) {
            this.checkAnnotationNames(setList.n0(index).c());
        }

        setList = this.getDraftEntitySets().l0();
        count = setList.d0();

        for (index = 0; index < count; ++index) {
            this.checkAnnotationNames(setList.n0(index).c());
        }

        // Returning the context lets a caller chain further calls onto validate().
        return this;
    }

    /**
     * Depth-first resolution of one entity and everything reachable through navigation properties
     * whose name also appears in the set's D() map. The two guard checks throw
     * DataServiceException before any flag on the value changes. On success the value ends with T2
     * false and S2 true, and processEntity then runs unlinkEntity, which sets S2 false again
     * across the same graph.
     */
    public void resolveEntity(EntityValue value) {
        if (value.b2()) {
            // Both messages show m1() only when N1() holds, and otherwise the literal "missing
            // key".
            throw DataServiceException.m(CharBuffer.l("Entity with key ", value.N1() ? value.m1().toString() : "\"missing key\"", " in entity set ", value.n1().E(), " is contained in the entity chain multiple times. The entity can't be created multiple times. Once the entity gets created, it can be bound to other entities by using EntityValue's bindEntity method."));
        } else if (value.c2()) {
            throw DataServiceException.m(CharBuffer.l("Entity contains circular dependency. Parent and child entities are set mutually. The parent entity should not be set as child for entity with key ", value.N1() ? value.m1().toString() : "\"missing key\"", " in entity set ", value.n1().E(), "."));
        } else {
            // T2 stays true while the children below are resolved and is reset only after the
            // whole subtree is done; if a child throws, this value is left with T2 true.
            value.T2(true);
            StructureType type = value.p1();
            EntitySet entitySet = value.n1();
            // EntitySet.z0 marks a value with no set yet; it is compared by identity, not equals.
            EntitySet unknownSet = EntitySet.z0;
            int index;
            int count;
            if (entitySet == unknownSet) {
                // Lookup order is the "draft:" key (only when W1() holds), then the plain key. For
                // example, if X() gives "Orders", a draft value tries "draft:Orders" and then
                // "Orders".
                if (value.W1()) {
                    entitySet = this.getLookupSets().e0(CharBuffer.i("draft:", type.X()));
                } else {
                    entitySet = null;
                }

                if (entitySet == null) {
                    entitySet = this.getLookupSets().e0(type.X());
                }

                if (entitySet == null) {
                    // The fallback scan only counts sets whose q() is the identical type object;
                    // it never picks one of them.
                    EntitySetList setList = this.getEntitySets().l0();
                    count = setList.d0();
                    int matches = 0;

                    for(index = 0; index < count; ++index) {
                        if (setList.n0(index).q() == type) {
                            ++matches;
                        }
                    }

                    // The diagnostic dump of entitySets and lookupSets is written before either
                    // exception is thrown.
                    DiagnosticConsole.d(CharBuffer.j(CharBuffer.k("Cannot resolve entity set for entity of type ", type.X(), "\nentitySets = ", DebugText.b(this.getEntitySets().j0())), "\nlookupSets = ", DebugText.b(this.getLookupSets().j0())));
                    String typeName = type.X();
                    // This branch always throws; the match count only chooses the message, with
                    // zero giving the no-entity-set text.
                    if (matches == 0) {
                        throw DataServiceException.m(CharBuffer.j("Entity of type ", typeName, " has no associated entity set. Thus it cannot be created."));
                    }

                    throw DataServiceException.m(CharBuffer.j("Entity of type ", typeName, " has multiple assoicated entity sets. Specify the entity set which you would like to create the entity in. You can specify the entity set by calling .inSet(...) on the entity."));
                }

                // R1 is called only when the set came from a lookup; a value that already had a
                // set keeps it, and entitySet is non-null from here on.
                value.R1(entitySet);
            }

            // Only properties where value.w0 holds and whose name maps to a set in entitySet.D()
            // are followed; the others are skipped and their values are not resolved.
            fc properties = type.Q();
            count = properties.d0();

            for(index = 0; index < count; ++index) {
                Property property = properties.q0(index);
                if (value.w0(property)) {
                    // The child's target set comes from the parent's set, looked up by the
                    // property's name.
                    EntitySet targetSet = entitySet.D().e0(property.getName());
                    if (targetSet != null) {
                        // g1().x() chooses the list branch, which takes every element from D0,
                        // over the single-value branch, which takes O0 and skips null.
                        if (property.g1().x()) {
                            EntityValueList children = property.D0(value);
                            int childCount = children.d0();

                            for(int childIndex = 0; childIndex < childCount; ++childIndex) {
                                EntityValue child = children.x0(childIndex);
                                // A child that already has a set is not reassigned; only a child
                                // still at z0 takes the target set.
                                if (child.n1() == EntitySet.z0) {
                                    child.y2(targetSet);
                                }

                                // Each child is fully resolved before the next sibling is
                                // handled. Unlinking happens once the whole graph is resolved.
                                this.resolveEntity(child);
                            }
                        } else if (value.w0(property)) {
                            // Same handling as one list element: the set is assigned if missing,
                            // then the child is resolved fully.
                            EntityValue child = property.O0(value);
                            if (child != null) {
                                if (child.n1() == EntitySet.z0) {
                                    child.y2(targetSet);
                                }

                                this.resolveEntity(child);
                            }
                        }
                    }
                }
            }

            // Reached only when no check anywhere in the subtree threw.
            value.T2(false);
            value.S2(true);
        }
    }

    /**
     * Removes only the first item whose value equals the argument, using ObjectFunctions.c. position always
     * equals index. A value that is not present is ignored.
     */
    public void removeFromChain(Object value) {
        // Uses the same lock as addToChain, so a scan and a change made by these two methods never
        // interleave.
        synchronized(this) {
            CsdlItemList items = this.chain;
            int count = items.d0();
            int position = 0;

            for(int index = 0; index < count; ++index) {
                if (ObjectFunctions.c(items.get(index).getValue(), value)) {
                    // Removal goes through chain.Y().removeAt at the tracked position, and the
                    // break right after it means no later index is read against the changed list.
                    this.chain.Y().removeAt(position);
                    break;
                }

                ++position;
            }

        }
    }

    public void processEntity(EntityValue value) {
        // If resolveEntity throws, unlinkEntity does not run, and children that had finished keep
        // S2 true.
        this.resolveEntity(value);
        this.unlinkEntity(value);
    }

    public final void setServiceModel(EntityContainer state) {
        this.serviceModel = state;
    }

    public final void setDraftEnabled(boolean state) {
        this.draftEnabled = state;
    }

    public final void setNeedsRefresh(boolean state) {
        this.needsRefresh = state;
    }

    public final void setEntityContainer(v5_2 container) {
        this.entityContainer = container;
    }

    /**
     * True when the metadata was read from the local cache file rather than from the service.
     */
    public final boolean isFromCache() {
        return this.fromCache;
    }

    public final void setFromCache(boolean state) {
        this.fromCache = state;
    }

    public final void setReadOnly(boolean state) {
        this.readOnly = state;
    }

    public final void setBatchMode(boolean state) {
        this.batchMode = state;
    }

    /**
     * This is a linear scan. A value that ObjectFunctions.c finds equal to one already held is dropped, so
     * the chain holds each value once.
     */
    public void addToChain(Object value) {
        // The duplicate check and the append run under one lock, so two threads adding equal
        // values cannot both append.
        synchronized(this) {
            CsdlItemList items = this.chain;
            int count = items.d0();

            for(int index = 0; index < count; ++index) {
                if (ObjectFunctions.c(items.get(index).getValue(), value)) {
                    return;
                }
            }

            this.chain.add(newHolder(value));
        }
    }

    public final void setContainerName(String name) {
        this.containerName = name;
    }

    /**
     * Follows the same property filter and list/single split as resolveEntity, but assigns no sets
     * and runs no guard checks. It only calls S2(false) on each value it reaches.
     */
    void unlinkEntity(EntityValue value) {
        // Cleared before the children are visited, so this value is reset even if a child throws.
        value.S2(false);
        StructureType type = value.p1();
        // The filter uses value.n1(), which is the set the value holds at the time of unlinking.
        EntitySet entitySet = value.n1();
        fc properties = type.Q();
        int count = properties.d0();

        for(int index = 0; index < count; ++index) {
            Property property = properties.q0(index);
            if (value.w0(property) && entitySet.D().e0(property.getName()) != null) {
                if (property.g1().x()) {
                    EntityValueList children = property.D0(value);
                    int childCount = children.d0();

                    for(int childIndex = 0; childIndex < childCount; ++childIndex) {
                        EntityValue child = children.x0(childIndex);
                        this.unlinkEntity(child);
                    }
                } else if (value.w0(property)) {
                    EntityValue child = property.O0(value);
                    if (child != null) {
                        this.unlinkEntity(child);
                    }
                }
            }
        }

    }

    public final void setNamespace(String ns) {
        this.namespace = ns;
    }

    public final AnnotationTermMap getTerms() {
        return this.terms;
    }

    public final AnnotationDefinitionMap getAnnotationDefs() {
        return this.annotationDefs;
    }

    public final LegacyAssociationSetMap getValueCache() {
        return this.valueCache;
    }

    public final void setSchemaName(String name) {
        this.schemaName = name;
    }

    public final LegacyAssociationMap getTypeCache() {
        return this.typeCache;
    }

    public final void setCurrentName(String name) {
        this.currentName = name;
    }

    public final void setDepth(int count) {
        this.depth = count;
    }

    public final void setKeyPrefix(String prefix) {
        this.keyPrefix = prefix;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final boolean isValidated() {
        return this.validated;
    }

    /**
     * Strict lookup: a missing name throws UndefinedException with the name in the message. To
     * allow a miss, call getComplexTypes().W(name) and test the result for null.
     */
    public ComplexType getComplexType(String name) {
        ComplexType type = this.getComplexTypes().W(name);
        if (type == null) {
            throw UndefinedException.e(CharBuffer.j("Undefined complex type: ", name, "."));
        } else {
            return type;
        }
    }

    public final ComplexTypeMap getComplexTypes() {
        return this.complexTypes;
    }

    /**
     * Looks in actionSets, not operations, so a method held only in operations is reported as
     * undefined.
     */
    public DataMethod getDataMethod(String name) {
        DataMethod method = this.getActionSets().b0(name);
        if (method == null) {
            throw UndefinedException.e(CharBuffer.j("Undefined data method: ", name, "."));
        } else {
            return method;
        }
    }

    public final DataMethodMap getOperations() {
        return this.operations;
    }

    public final SchemaMap getSchemaTypes() {
        return this.schemaTypes;
    }

    /**
     * Lazy: DerivedSetFactory.create runs only on the first call, with entitySets as it is at that
     * moment, and later calls reuse the stored map. There is no locking here.
     */
    public EntitySetMap getDerivedSets() {
        EntitySetMap collection = this.derivedSets;
        if (collection == null) {
            collection = DerivedSetFactory.create(this.getEntitySets());
            this.derivedSets = collection;
        }

        // The result of ObjectFunctions.b is cast back to EntitySetMap; any other type would throw
        // ClassCastException.
        return (EntitySetMap)ObjectFunctions.b(collection);
    }

    public final EntityContainer getServiceModel() {
        return this.serviceModel;
    }

    public final EntityContainerMap getNavigationProps() {
        return this.navigationProps;
    }

    /**
     * entitySets wins over lookupSets for a name present in both. The name is used as given, with
     * no "draft:" prefix added.
     */
    public EntitySet getEntitySet(String name) {
        EntitySet entitySet = this.getEntitySets().e0(name);
        if (entitySet == null) {
            entitySet = this.getLookupSets().e0(name);
        }

        if (entitySet == null) {
            throw UndefinedException.e(CharBuffer.j("Undefined entity set: ", name, "."));
        } else {
            return entitySet;
        }
    }

    public final EntitySetMap getEntitySets() {
        return this.entitySets;
    }

    /**
     * Same strict pattern as getComplexType, over entityTypes through Y().
     */
    public EntityType getEntityType(String name) {
        EntityType type = this.getEntityTypes().Y(name);
        if (type == null) {
            throw UndefinedException.e(CharBuffer.j("Undefined entity type: ", name, "."));
        } else {
            return type;
        }
    }

    public final EntityTypeMap getEntityTypes() {
        return this.entityTypes;
    }

    /**
     * Same strict pattern, over enumTypes through W().
     */
    public EnumType getEnumType(String name) {
        EnumType type = this.getEnumTypes().W(name);
        if (type == null) {
            throw UndefinedException.e(CharBuffer.j("Undefined enum type: ", name, "."));
        } else {
            return type;
        }
    }

    public final EnumTypeMap getEnumTypes() {
        return this.enumTypes;
    }

    public final DataMethodMap getActionSets() {
        return this.actionSets;
    }

    public final EntitySetMap getLookupSets() {
        return this.lookupSets;
    }

    public final EntitySetMap getContainerSets() {
        return this.containerSets;
    }
}
