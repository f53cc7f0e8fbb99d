/*
 * Translates between the client data model (entities, complex values, collections and primitive
 * values) and the offline store's instance types, in both directions. Reads enter through
 * convertResponse, which dispatches on the response type. Entity results go through toEntity and
 * fillEntity, which copy values with copyInstanceProperties and nested entities with
 * fillNavigationProperties, and the latter recurses back into toEntity. Entity-set results without
 * media or stream properties instead take a JSON round trip through toJson and JsonValueConverter.
 * Writes enter through toModifiedEntity or buildParameterInstances, which walk a client value
 * through setInstanceProperties and toValue, allocating offline instances from the request's
 * allocator. Store failures arrive in an LODataError held by an ErrorScope and become
 * OfflineODataException or DataServiceException, and most of these conversions log the reason at
 * ERROR.
 */
package app.odata.convert;

import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.StructureBase;
import com.sap.cloud.mobile.odata.bf;
import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.e7_2;
import com.sap.cloud.mobile.odata.ServiceError;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.InternalAccess;
import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.n6_2;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.GuidValue;
import com.sap.cloud.mobile.odata.LocalDate;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.ParameterValue;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.BinaryValue;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.ParameterValueList;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.SByteValue;
import com.sap.cloud.mobile.odata.ze;
import com.sap.smp.client.odata.offline.lodata.Action;
import com.sap.smp.client.odata.offline.lodata.ArenaAllocator;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.CollectionItemKind;
import com.sap.smp.client.odata.offline.lodata.CollectionItemResult;
import com.sap.smp.client.odata.offline.lodata.CollectionItemType;
import com.sap.smp.client.odata.offline.lodata.CollectionTypeInstance;
import com.sap.smp.client.odata.offline.lodata.CollectionTypeProperty;
import com.sap.smp.client.odata.offline.lodata.CollectionTypeResult;
import com.sap.smp.client.odata.offline.lodata.ComplexType;
import com.sap.smp.client.odata.offline.lodata.ComplexTypeInstance;
import com.sap.smp.client.odata.offline.lodata.ComplexTypeProperty;
import com.sap.smp.client.odata.offline.lodata.ComplexTypeResult;
import com.sap.smp.client.odata.offline.lodata.DataMethodType;
import com.sap.smp.client.odata.offline.lodata.EdmType;
import com.sap.smp.client.odata.offline.lodata.EntitySet;
import com.sap.smp.client.odata.offline.lodata.EntitySetResult;
import com.sap.smp.client.odata.offline.lodata.EntityType;
import com.sap.smp.client.odata.offline.lodata.EntityTypeInstance;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.EnumProperty;
import com.sap.smp.client.odata.offline.lodata.EnumType;
import com.sap.smp.client.odata.offline.lodata.EnumValue;
import com.sap.smp.client.odata.offline.lodata.ErrorResult;
import com.sap.smp.client.odata.offline.lodata.InlineEntities;
import com.sap.smp.client.odata.offline.lodata.JSONEncoderFlag;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.ModifiedEntityTypeInstance;
import com.sap.smp.client.odata.offline.lodata.NavigationProperty;
import com.sap.smp.client.odata.offline.lodata.Parameter;
import com.sap.smp.client.odata.offline.lodata.ParameterInstance;
import com.sap.smp.client.odata.offline.lodata.Property;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StreamPropertyMetadata;
import com.sap.smp.client.odata.offline.lodata.StructuralType;
import com.sap.smp.client.odata.offline.lodata.TypeInstance;
import com.sap.smp.client.odata.offline.lodata.Value;
import com.sap.cloud.mobile.odata.offline.OfflineODataErrorName;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;

import app.odata.csdl.CsdlContext;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.json.GeoJson;
import app.json.JsonArray;

import lombok.SneakyThrows;

/** Converters for interfacing with the client in offline mode. */
public final class ODataConverter {

  // mechanics

  /** Serializes a response to JSON. */
  @SneakyThrows
  private static String toJson(Response response) {
    // The error slot comes from a scope that is closed on every exit, including the throw below.
    // generateJSON reports failure through this slot, so it must be checked before the returned
    // string is used.
    try (final ErrorScope scope = ErrorScope.open()) {
      final LODataError error = scope.error();
      // The output is compact JSON with no whitespace. The EnumSet is folded by
      // JSONEncoderFlag.flags into the single flags value that generateJSON takes.
      String json = response.generateJSON(
          JSONEncoderFlag.flags(
              EnumSet.of(JSONEncoderFlag.NO_WHITE_SPACE, JSONEncoderFlag.USED_BY_XSCRIPT)),
          null, null, error);
      // OfflineODataException is thrown here although toJson declares no checked exceptions;
      // @SneakyThrows on the method lets it through, so callers such as toEntitySetValue receive
      // it without a compiler-enforced catch.
      if (!error.isOK()) throw toOfflineExceptionFromError(error);
      return json;
    }
  }

  /** Checks if the type has a stream property. */
  private static boolean hasStreamProperty(StructuralType entityType) {
    // Only the simple properties are scanned, by index. The first STREAM property returns true,
    // and a type with zero properties returns false. toEntitySetValue uses this to choose
    // entity-by-entity conversion over the JSON path.
    int size = entityType.getNumberOfProperties();
    for (int i = 0; i < size; i++) {
      if (entityType.getProperty(i).getType() == EdmType.STREAM) return true;
    }
    return false;
  }

  // converter operations

  /** Copies a flag of each entity's entity set to the entity. */
  public static void normalizeLinks(DataValue value) {
    // Accepts either a single entity or an entity list; any other value, including null, is left
    // untouched. An entity whose n1() is null is skipped, so x() is never called on null.
    if (value instanceof EntityValue) {
      final EntityValue entity = (EntityValue) value;
      if (entity.n1() != null) entity.v2(entity.n1().x());
    }
    else if (value instanceof EntityValueList) {
      for (EntityValue entity : (EntityValueList) value) {
        if (entity.n1() != null) entity.v2(entity.n1().x());
      }
    }
  }

  /** Fills an offline entity with data from an offline entity type instance. */
  public static void fillEntity(EntityValue entity, EntityTypeInstance entityTypeInstance, EntityType entityType,
                                EntitySet entitySet, CsdlContext context, boolean disableRelations) throws OfflineODataException {
    // Bookkeeping comes first, read from the instance's getters. Each link passes through
    // stripLeadingSlash, so a stored "/Customers(1)" becomes "Customers(1)" on the entity.
    entity.z2(entityTypeInstance.getETag());
    entity.x2(stripLeadingSlash(entityTypeInstance.getEntityID()));
    entity.O2(stripLeadingSlash(entityTypeInstance.getReadLink()));
    entity.M0(entity.E1());
    entity.w2(stripLeadingSlash(entityTypeInstance.getEditLink()));
    entity.B2(entityTypeInstance.isLocal());
    entity.A2(entityTypeInstance.inErrorState());
    entity.t2(entityTypeInstance.isDeleteError());
    entity.N2(entityTypeInstance.hasPendingChanges());
    // The draft value from the instance is applied only when W1() is false; otherwise whatever v2
    // last set on the entity is kept.
    if (!entity.W1()) entity.v2(entityTypeInstance.isLocalDraft());
    // These two values are copied only when the instance marks them as set. An unset value leaves
    // the entity's existing one in place instead of overwriting it with a default.
    if (entityTypeInstance.getHasRelativesWithPendingChangesIsSet())
      entity.Q2(entityTypeInstance.hasRelativesWithPendingChanges());
    if (entityTypeInstance.getHasLocalRelativesIsSet())
      entity.C2(entityTypeInstance.hasLocalRelatives());
    entity.F2(false);
    // When n1() is EntitySet.z0, the entity gets the context's set with the same name as the
    // offline entitySet, unless B() of that set is "CustomHeaders". This step reads
    // entitySet.getName(), so a null entitySet must not reach this case.
    if (entity.n1() == com.sap.cloud.mobile.odata.EntitySet.z0) {
      if (!"CustomHeaders".equals(entity.n1().B()))
        entity.y2(context.getEntitySet(entitySet.getName()));
    }
    // Media data is applied only when p1().X0() is true. The link pair is chosen by stream.m0(),
    // read after u0 receives isMediaStreamOffline(): one branch takes the instance's media links
    // and the other its server media links, both stripped of a leading slash.
    if (entity.p1().X0()) {
      final StreamLink stream = entity.u1();
      stream.q0(entityTypeInstance.getMediaETag());
      stream.t0(entityTypeInstance.getMediaContentType());
      stream.u0((entityTypeInstance.isMediaStreamOffline()));
      if (stream.m0()) {
        stream.o0(stripLeadingSlash(entityTypeInstance.getMediaEditLink()));
        stream.w0(stripLeadingSlash(entityTypeInstance.getMediaReadLink()));
      }
      else {
        stream.o0(stripLeadingSlash(entityTypeInstance.getServerMediaEditLink()));
        stream.w0(stripLeadingSlash(entityTypeInstance.getServerMediaReadLink()));
      }
    }
    // Structural values are copied before navigation properties are filled, and c3() runs last,
    // once every value is in place on the entity.
    copyInstanceProperties(entity, entityTypeInstance, entityType, context);
    fillNavigationProperties(entity, entityTypeInstance, entityType, entitySet,
        context, disableRelations);
    entity.c3();
  }

  /** Sets navigation property values for the local entity that were populated in the offline instance. */
  private static void fillNavigationProperties(EntityValue entity, EntityTypeInstance entityTypeInstance, EntityType entityType,
                                               EntitySet entitySet, CsdlContext context, boolean disableRelations) throws OfflineODataException {
    // values and root are fetched only when relations are enabled. They stay null otherwise, and
    // that is consistent because every use below sits inside a !disableRelations branch.
    bf values = null;
    com.sap.cloud.mobile.odata.core.FlagBits root = null;
    if (!disableRelations) {
      values = InternalAccess.I(entity);
      root = InternalAccess.J(entity);
      // With relations enabled, both handles are required; a missing one aborts the fill with
      // FATAL_INTERNAL_ERROR rather than skipping properties.
      if (values == null || root == null)
        throw newOfflineException(ErrorCode.FATAL_INTERNAL_ERROR);

    }
    // store the navigation properties
    final List<NavigationProperty> navigationProperties = entityType.getNavigationProperties();
    // Each offline navigation property ends in exactly one of these ways: skipped, given a list,
    // given a single entity, cleared through values and root, or passed to entity.S0 at the bottom
    // of the loop.
    for (NavigationProperty navigationProperty : navigationProperties) {
      final InlineEntities inlineEntityList = entityTypeInstance.getInlineEntities(navigationProperty);
      // search the navigation property by name
      final com.sap.cloud.mobile.odata.Property navProperty = entity.p1().W().Y(navigationProperty.getName());
      // Offline navigation properties that the client type doesn't know by name are skipped
      // entirely, with no S0 call.
      if (navProperty == null) continue;
      // Without a source entity set there is no target set to follow, and the property falls
      // through to S0 below.
      final EntitySet nextEntitySet = (entitySet == null) ? null : entitySet.getNextEntitySet(navigationProperty);
      final EntityType nextEntityType = navigationProperty.getType();
      if (nextEntitySet != null && nextEntityType != null) {
        // Nothing was inlined. With relations enabled, a collection gets an empty list typed with
        // the target's client entity type and a single-valued property is left as it is. With
        // relations disabled, both fall through to S0.
        if (inlineEntityList == null) {
          if (!disableRelations) {
            final com.sap.cloud.mobile.odata.EntityType nextCsdlEntityType = context.getEntityType(nextEntityType.getQualifiedName());
            if (!navigationProperty.getIsCollection()) continue;
            final EntityValueList entityList = new EntityValueList(0).Z0(nextCsdlEntityType);
            navProperty.H1(entity, entityList);
            continue;
          }
        }
        else if (inlineEntityList.getIsCollection()) {
          final EntityValueList entityList = new EntityValueList();
          // add any entities found in the entity list
          if (inlineEntityList.getNumberOfEntityTypeInstances() > 0) {
            for (EntityTypeInstance e : inlineEntityList.getEntityTypeInstances()) {
              entityList.n0(toEntity(e, nextEntityType, nextEntitySet, context, disableRelations));
            }
          }
          // set count if found in entity list
          if (inlineEntityList.getHasInlinecount()) {
            entityList.R0(inlineEntityList.getInlinecount());
          }
          // store the entity list
          navProperty.H1(entity, entityList);
          continue;
        }
        else {
          // A present inline entity is converted and stored. A null one is ignored unless
          // navProperty.u1() is true; then, with relations enabled, slot F0() is written with null
          // in values and marked true in root, and with relations disabled it falls through to S0.
          final EntityTypeInstance inlineEntity = inlineEntityList.getEntityTypeInstance();
          if (inlineEntity != null) {
            navProperty.G1(entity, toEntity(inlineEntity, nextEntityType, nextEntitySet, context, disableRelations));
            continue;
          }
          if (!navProperty.u1()) continue;
          if (!disableRelations) {
            values.b(navProperty.F0(), null);
            root.c(navProperty.F0(), true);
            continue;
          }
        }
      }
      // Reached for each case above that did not continue: no target set or type, nothing inlined
      // with relations disabled, or a null single entity with u1() true and relations disabled.
      entity.S0(navProperty);
    }
  }

  /** Adds bindings or deep entities for the entity's navigation properties. */
  private static void bindNavigationProperties(EntityValue entity, boolean disableRelations, ModifiedEntityTypeInstance instance,
                                               Store store, RequestSingle request, CsdlContext context, boolean isChildService) throws OfflineODataException {
    // Returns without binding anything only when relations are enabled, this is not a child
    // service, and L1() is false. If any one of these flips, every navigation property for which
    // w0 holds is processed.
    if (!disableRelations && !isChildService && !entity.L1()) return;
    for (com.sap.cloud.mobile.odata.Property navigationProperty : entity.p1().Q()) {
      // Properties for which w0 is false on the entity are skipped and produce neither a binding
      // nor a deep entity.
      if (!entity.w0(navigationProperty)) continue;
      // Dispatches on the code f() of the property's type. Any other code triggers the assertion,
      // which reports the type's h() value.
      switch (navigationProperty.c().f()) {
        case 51: // collection of entities
          // Items of a collection pass the caller's isChildService value on, as the single-entity
          // case does.
          for (EntityValue entity2 : navigationProperty.D0(entity)) {
            bindNavigationProperty(entity2, navigationProperty, instance, disableRelations, request, store, context, isChildService);
          }
          break;
        case 44: // single entity
          // A null single target is skipped rather than bound, so nothing is added for it.
          final EntityValue entity2 = navigationProperty.O0(entity);
          if (entity2 != null) {
            bindNavigationProperty(entity2, navigationProperty, instance, disableRelations, request, store, context, isChildService);
          }
          break;
        default:
          com.sap.cloud.mobile.odata.core.Assert.a(String.format(ErrorCode.INVALID_DATA_TYPE_FROM_X_SCRIPT.h(), navigationProperty.c().h()));
      }
    }
  }

  /** Sets type instance properties from a structured value.
   * For PATCH requests on entities, only the properties of new entities or
   * changed properties are sent. */
  private static void setInstanceProperties(StructureBase entity, boolean disableRelations, StructuralType entityType,
                                            TypeInstance instance, Store store, RequestSingle request, CsdlContext context) throws OfflineODataException {
    // Walks r0().Z() of the structured value and routes each property by its client type.
    // Depending on that type it goes through toComplexTypeInstance, toComplexCollectionInstance,
    // toCollectionTypeInstance or toValue. Each property is matched by name against the offline
    // type.
    for (com.sap.cloud.mobile.odata.Property property : entity.r0().Z()) {
      if (!entity.w0(property)) continue;
      // For a PATCH on an entity, a property is written only when Y1() or Z1(property) is true.
      // Every other method, and every complex value, writes all properties for which w0 holds.
      if (request.getMethod() == Method.PATCH && entity instanceof EntityValue) {
        final EntityValue entityValue = (EntityValue) entity;
        if (!entityValue.Y1() && !entityValue.Z1(property)) continue;
      }
      if (property.c().p()) {
        final ComplexTypeProperty complexTypeProperty = entityType.getComplexTypeProperty(property.getName());
        // A complex property missing from the offline type throws, reporting the property,
        // namespace and type name, rather than being dropped.
        if (complexTypeProperty == null)
          throw newOfflineException(ErrorCode.PROPERTY_NOT_FOUND_NS_TYPE, property.getName(), entityType.getNamespace().getName(), entityType.getName());
        // Nested complex values recurse through toComplexTypeInstance, which looks the type up in
        // the store by h() of the property type and re-enters this method. A null value becomes an
        // instance flagged null.
        instance.setComplexProperty(complexTypeProperty, toComplexTypeInstance((c5_2) entity.l0(property),
            property.c().h(), disableRelations, store, request, context));
      }
      else if (property.c().q()) {
        final CollectionTypeProperty collectionTypeProperty = entityType.getCollectionTypeProperty(property.getName());
        instance.setCollectionProperty(collectionTypeProperty,
            toComplexCollectionInstance(collectionTypeProperty, (ComplexValueList) entity.l0(property), store, request, context));
      }
      else if (property.c().n()) {
        final CollectionTypeProperty collectionTypeProperty = entityType.getCollectionTypeProperty(property.getName());
        instance.setCollectionProperty(collectionTypeProperty,
            toCollectionTypeInstance(collectionTypeProperty, (DataValueList) entity.l0(property), store, request, context));
      }
      else {
        // The name check runs before the STREAM check, so an unknown name throws even when the
        // value would be skipped.
        final Property p = entityType.getProperty(property.getName());
        if (p == null)
          throw newOfflineException(ErrorCode.PROPERTY_NOT_FOUND_NS_TYPE, property.getName(), entityType.getNamespace().getName(), entityType.getName());
        // Stream properties are never written through setProperty. They are skipped here.
        if (p.getType() == EdmType.STREAM) continue;
        // Simple values are converted by toValue, with the client property's type choosing the
        // conversion and the request's allocator holding the result.
        instance.setProperty(p, toValue(context, entity.l0(property),
            property.c(), request.getAllocator()));
      }
    }
  }

  /** Copies properties from the offline instance. */
  private static void copyInstanceProperties(StructureBase entity, TypeInstance instance, StructuralType entityType, CsdlContext context) {
    // Runs three passes over the offline type: simple properties (stream included) by index, then
    // collection properties, then complex properties. A property with no value in the instance is
    // skipped; outside the stream case, so is one with no client property of the same name.
    // Skipped client values stay as they were.
    for (int i = 0, l = entityType.getNumberOfProperties(); i < l; i++) {
      final Property p = entityType.getProperty(i);
      // stream property needs special handling
      if (p.getType() == EdmType.STREAM) {
        final StreamPropertyMetadata streamProperty = instance.getStreamPropertyMetadata(entityType, p);
        final com.sap.cloud.mobile.odata.Property streamCsdlProperty = entity.r0().W().Y(p.getName());
        if (streamProperty != null) {
          final StreamLink stream;
          // An existing StreamLink on the entity is updated in place; otherwise a new one is
          // created and attached before its fields are set, so the attached object carries the
          // values.
          final DataValue value = entity.n0(streamCsdlProperty);
          if (value == null) {
            stream = new StreamLink();
            entity.J0(streamCsdlProperty, stream);
          }
          else stream = (StreamLink) value;
          stream.o0(streamProperty.getEditLink());
          stream.w0(streamProperty.getReadLink());
          stream.q0(streamProperty.getETag());
          stream.t0(streamProperty.getContentType());
          stream.u0(streamProperty.getStreamIsOffline());
          // if there's no edit or read link, use the server equivalent for the link
          if (stream.b0() == null) stream.o0(streamProperty.getServerEditLink());
          if (stream.i0() == null) stream.w0(streamProperty.getServerReadLink());
        }
        continue;
      }
      final Value propertyValue = instance.getProperty(p);
      if (propertyValue != null) {
        final com.sap.cloud.mobile.odata.Property property = entity.r0().W().Y(p.getName());
        if (property == null) continue;
        final com.sap.cloud.mobile.odata.EnumType valueType;
        // The enum type is passed only when the property's type is a com.sap.cloud.mobile.odata.EnumType. With a non-null type,
        // integer values become enum values in toEdmValue.
        if (property.g1() instanceof com.sap.cloud.mobile.odata.EnumType) valueType = (com.sap.cloud.mobile.odata.EnumType) property.g1();
        else valueType = null;
        // The offline property's type and scale choose the client value class in toEdmValue. For
        // example, a DECIMAL property with scale 0 yields an integer value rather than a decimal.
        entity.J0(property, toPropertyValue(propertyValue, p, valueType));
      }
    }
    for (int i = 0, l = entityType.getNumberOfCollectionTypeProperties(); i < l; i++) {
      CollectionTypeProperty cp = entityType.getCollectionTypeProperty(i);
      CollectionTypeInstance ci = instance.getCollectionProperty(cp);
      if (ci == null) continue;
      com.sap.cloud.mobile.odata.Property property = entity.r0().W().Y(cp.getName());
      if (property == null) continue;
      DataValue value;
      // Decoded collections are converted item by item. Otherwise the instance's raw JSON array is
      // parsed against the client property type, using a context built without an entity set.
      if (ci.isDecoded()) value = toCollectionValue(ci, cp, context);
      else {
        final JsonArray a = JsonValue.toArray(ci.getJsonValue());
        final DataContext pc = buildQuery(context, null);
        value = JsonValueConverter.parseValue(a, property.g1(), pc);
      }
      entity.J0(property, value);
    }
    for (int i = 0, l = entityType.getNumberOfComplexTypeProperties(); i < l; i++) {
      ComplexTypeProperty cp = entityType.getComplexTypeProperty(i);
      ComplexTypeInstance ci = instance.getComplexProperty(cp);
      if (ci == null) continue;
      com.sap.cloud.mobile.odata.Property property = entity.r0().W().Y(cp.getName());
      if (property == null) continue;
      // toComplexValue returns null for a null or null-flagged instance, so in that case J0
      // receives null for the property.
      entity.J0(property, toComplexValue(ci, cp.getComplexType(), context));
    }
  }

  /**
   * Removes exactly one leading slash and returns null, empty and unslashed values unchanged.
   * "/A(1)" becomes "A(1)", and "//x" becomes "/x".
   */
  private static String stripLeadingSlash(String value) {
    return value == null || value.isEmpty() || !value.startsWith("/") ? value : value.substring(1);
  }

  /** Gets the edit link of an entity, or builds a URL for it when it has none. */
  public static String resolveEntityUrl(EntityValue entity, CsdlContext context, Store store) {
    // The entity's own k1() value is returned as it is; a URL is built only when it is null.
    String url = entity.k1();
    if (url == null) {
      // When the set equals com.sap.cloud.mobile.odata.EntitySet.z0, it is first resolved from the store's entity set name for the
      // type.
      if (entity.n1().equals(com.sap.cloud.mobile.odata.EntitySet.z0)) {
        final String name = getEntitySetName(store, entity.p1().h());
        // The looked-up set is written into the entity through y2, so resolving a URL can change
        // the entity as a side effect.
        entity.y2(context.getEntitySet(name));
      }
      // QueryFormatter.e formats the URL from the entity and a context bound to the entity's n1()
      // set, with the context's depth applied.
      url = QueryFormatter.e(entity, buildQuery(context, entity.n1()));
    }
    com.sap.cloud.mobile.odata.core.Assert.c(url == null, ErrorCode.UNABLE_TO_DETERMINE_URL.h());
    return url;
  }

  /** Adds an entity binding to the binder, using knowledge about the state of the entity being bound. */
  private static void bindEntity(EntityValue entity, ModifiedEntityTypeInstance binder, NavigationProperty navigationProperty,
                                 CsdlContext context, Store store) {
    // A binding is added only when S1() is true or a2() is false. Otherwise nothing is added for
    // this navigation property, and no URL is resolved.
    if (entity.S1() || !entity.a2())
      binder.addEntityBinding(navigationProperty, resolveEntityUrl(entity, context, store));
  }

  /** Adds the related entity either as a deep entity or as an entity binding. */
  private static void bindNavigationProperty(EntityValue entity, com.sap.cloud.mobile.odata.Property property, ModifiedEntityTypeInstance instance,
                                             boolean disableRelations, RequestSingle request, Store store, CsdlContext context, boolean isChildService) throws OfflineODataException {
    // find the navigation property by name
    final NavigationProperty p = instance.getEntityType().getNavigationProperty(property.getName());
    // The offline entity type must know the navigation property by name; otherwise the write
    // fails, reporting the property, namespace and type name.
    if (p == null)
      throw newOfflineException(ErrorCode.PROPERTY_NOT_FOUND_NS_TYPE, property.getName(), instance.getEntityType().getNamespace().getName(), instance.getEntityType().getName());
    // A deep entity is embedded only when relations are disabled or this is a child service, and
    // Y1() is true. Deep entities recurse through toModifiedEntity with the same flags. In every
    // other case bindEntity is called, and it may still add nothing.
    if ((disableRelations || isChildService) && entity.Y1()) {
      instance.addDeepEntity(p, toModifiedEntity(entity, disableRelations, request, store, context, isChildService));
    }
    else bindEntity(entity, instance, p, context, store);
  }

  /** Throws an OfflineODataException if an LODataError is not OK. */
  @SneakyThrows
  public static void checkError(LODataError error) {
    // Used after store lookups that report through an LODataError. The exception is built and
    // logged by toOfflineExceptionFromError and thrown unchecked under @SneakyThrows.
    if (!error.isOK()) throw toOfflineExceptionFromError(error);
  }

  /** Builds parameter instances for an action invocation. */
  public static ParameterInstance[] buildParameterInstances(Action action, ParameterValueList input, Store store, RequestSingle request, CsdlContext context) throws OfflineODataException {
    try (final ErrorScope scope = ErrorScope.open()) {
      final LODataError error = scope.error();
      // The array is sized by input.d0(), but only converted arguments fill a slot, in input
      // order. A skipped binding parameter leaves the last slot null.
      final ParameterInstance[] parameterInstances = new ParameterInstance[input.d0()];
      int i = 0;
      // The action's parameter list serves as a worklist: each matched parameter is removed, so
      // whatever remains after the loop was not supplied by the caller.
      final List<Parameter> parameters = action.getParameters();
      // for each request parameter
      final Iterator<ParameterValue> iterator = input.iterator();
      while (iterator.hasNext()) {
        final ParameterValue parameter = iterator.next();
        final String name = parameter.e();
        // the binding parameter isn't in this list
        if (action.getType() == DataMethodType.DATA_METHOD_TYPE_ACTION.getValue() &&
            action.getIsBound() && action.getBindingParameter().getName().equals(parameter.e())) continue;
        // search for and remove the paramater from the list of parameters for validation
        boolean removed = false;
        // Matching stops at the first name match, and the break right after remove keeps the
        // for-each from advancing over a changed list. A name supplied twice fails the second time
        // as UNRECOGNIZED_PARAMETER, because it was already removed.
        for (Parameter p : parameters) {
          // if the name matches the parameter exists
          if (p.getName().equals(name)) {
            // remove the parameter and break
            parameters.remove(p);
            removed = true;
            break;
          }
        }
        if (!removed) throw newOfflineException(ErrorCode.UNRECOGNIZED_PARAMETER, parameter.e(), action.getName());
        final Parameter actionParameter = action.getParameter(name);
        // A null argument becomes an explicitly null instance shaped by the declared parameter: a
        // null simple value, a null entity or a null complex value. A null collection argument is
        // rejected.
        if (parameter.i() == null) {
          // a null value needs a nullable parameter
          if (!actionParameter.getIsNullable()) {
            throw newOfflineException(ErrorCode.NULLIFYING_NON_NULL_PARAMETER, actionParameter.getName(), action.getName());
          }
          final ParameterInstance param = ParameterInstance.initNew(request.getAllocator(), actionParameter);
          if (actionParameter.getIsSimple()) {
            final Value nullValue = Value.nullValue(request.getAllocator());
            param.setSimpleValue(nullValue);
          }
          else if (actionParameter.getIsEntity()) param.setEntityValue((ModifiedEntityTypeInstance) null);
          else if (actionParameter.getIsComplex()) param.setComplexValue(null);
          else if (actionParameter.getIsCollection()) {
            throw newOfflineException(ErrorCode.UNRECOGNIZED_DATA_TYPE, parameter.e(), action.getName());
          }
          parameterInstances[i++] = param;
        }
        else {
          // Non-null arguments are dispatched on their own value type c(): entity, then complex,
          // then simple. Anything else is rejected as UNRECOGNIZED_DATA_TYPE.
          if (parameter.i().c().s()) {
            final EntityValue entityInput = (EntityValue) parameter.i();
            final ParameterInstance param = ParameterInstance.initNew(request.getAllocator(), actionParameter);
            // Entity arguments are converted with relations disabled and not as a child service.
            // Their navigation properties therefore become deep entities when Y1() holds on the
            // related entity, and bindings otherwise.
            param.setEntityValue(toModifiedEntity(entityInput, true, request, store, context, false));
            parameterInstances[i++] = param;
          }
          else if (parameter.i().c().p()) {
            final c5_2 complexInput = (c5_2) parameter.i();
            // Complex arguments take their offline type name from W0().h() of the value itself,
            // not from the declared parameter.
            final ComplexTypeInstance complexTypeInstance = toComplexTypeInstance(complexInput, complexInput.W0().h(), true, store, request, context);
            final ParameterInstance param = ParameterInstance.initNew(request.getAllocator(), actionParameter);
            param.setComplexValue(complexTypeInstance);
            parameterInstances[i++] = param;
            store.getComplexTypeByName(complexInput.W0().h(), error);
          }
          else if (parameter.i().c().m()) {
            final ParameterInstance param = ParameterInstance.initNew(request.getAllocator(), actionParameter);
            param.setSimpleValue(toValue(context, parameter.i(),
                parameter.i().c(), request.getAllocator()));
            parameterInstances[i++] = param;
          }
          else throw newOfflineException(ErrorCode.UNRECOGNIZED_DATA_TYPE, parameter.e(), action.getName());
        }
      }
      // parameters that were not given must be nullable
      for (Parameter p : parameters) {
        if (!p.getIsNullable())
          throw newOfflineException(ErrorCode.NULLIFYING_NON_NULL_PARAMETER, p.getName(), action.getName());
      }
      return parameterInstances;
    }
  }

  /** Converts a collection item result to a value. */
  private static DataValue toCollectionItem(CollectionItemResult coHelper, CsdlContext context) {
    // Dispatches on the declared item kind. Enum items become client enum values with the
    // context's enum type, primitive items go through toEdmValue with scale 1, and any other kind
    // is treated as complex.
    final CollectionItemType itemRef = coHelper.getCollectionTypeProperty().getItemType();
    final CollectionItemKind kind = itemRef.getItemKind();
    if (kind == CollectionItemKind.ENUM) {
      final com.sap.cloud.mobile.odata.EnumType type = context.getEnumType(itemRef.getItemEnumType().getQualifiedName());
      final EnumValue value = coHelper.getEnumValue();
      return new com.sap.cloud.mobile.odata.EnumValue(value.getUnderlyingValue(), value.getName(), type);
    }
    // Scale 1 means a DECIMAL item becomes a DecimalValue, never an IntegerValue.
    if (kind == CollectionItemKind.PRIMITIVE) return toEdmValue(coHelper.getValue(), itemRef.getItemEdmType(), null, 1);
    final ComplexType complexType = itemRef.getItemComplexType();
    return toComplexValue(coHelper.getComplexTypeInstance(), complexType, context);
  }

  /**
   * Fills the offline collection only for PRIMITIVE and ENUM item kinds; for any other kind the
   * instance is returned with no items added.
   */
  private static CollectionTypeInstance
  toCollectionTypeInstance(CollectionTypeProperty property,
                           DataValueList expressionCollection, Store store,
                           RequestSingle request, CsdlContext context) throws OfflineODataException {
    final CollectionTypeInstance instance = new CollectionTypeInstance(property, request.getAllocator());
    // Each primitive item is converted by toValue with the item's own type c(), not with the
    // declared item type.
    if (property.getItemKind() == CollectionItemKind.PRIMITIVE)
      for (DataValue value : expressionCollection)
        instance.addSimpleValue(toValue(context, value, value.c(), request.getAllocator()));
    else if (property.getItemKind() == CollectionItemKind.ENUM) {
      final EnumType itemType = property.getItemType().getItemEnumType();
      // Enum items are matched by name against the offline enum type, so the underlying number of
      // the client value is not used here.
      for (DataValue value : expressionCollection)
        instance.addEnumValue(itemType.getEnumValueByName(((com.sap.cloud.mobile.odata.EnumValue) value).getName()));
    }
    return instance;
  }

  private static CollectionTypeInstance
  toComplexCollectionInstance(CollectionTypeProperty property, ComplexValueList valueCollection, Store store, RequestSingle request, CsdlContext context) throws OfflineODataException {
    final CollectionTypeInstance instance = new CollectionTypeInstance(property,  request.getAllocator());
    // Each item is converted with relations disabled (true is passed) whatever the caller's flag,
    // using the qualified name of the declared item complex type.
    for (final c5_2 value : valueCollection) {
      instance.addComplexInstance(toComplexTypeInstance(value, property.getItemType().getItemComplexType().getQualifiedName(), true, store, request, context));
    }
    return instance;
  }

  /**
   * Enum and primitive items go into an DataValueList and complex items into a ComplexValueList. These are the same
   * classes setInstanceProperties casts to.
   */
  private static ListBase toCollectionValue(CollectionTypeInstance typeInstance, CollectionTypeProperty property,
                                        CsdlContext context) {
    final CollectionItemType itemType = property.getItemType();
    final CollectionItemKind kind = itemType.getItemKind();
    // Enum items keep both underlying value and name, typed with the context's enum type of the
    // same qualified name.
    if (kind == CollectionItemKind.ENUM) {
      final DataValueList collection = new DataValueList();
      final com.sap.cloud.mobile.odata.EnumType type = context.getEnumType(itemType.getItemEnumType().getQualifiedName());
      for (EnumValue ev : typeInstance.getEnumValueList()) {
        collection.m0(new com.sap.cloud.mobile.odata.EnumValue(ev.getUnderlyingValue(), ev.getName(), type));
      }
      return collection;
    }
    else if (kind == CollectionItemKind.PRIMITIVE) {
      // Primitive items use scale 1, as in toCollectionItem, so DECIMAL items stay decimals.
      final DataValueList collection = new DataValueList();
      final List<Value> values = typeInstance.getSimpleValueList();
      final EdmType edm = itemType.getItemEdmType();
      for (Value v : values) {
        collection.m0(toEdmValue(v, edm, null, 1));
      }
      return collection;
    }
    // Any kind other than ENUM or PRIMITIVE lands in the complex branch. Null or null-flagged
    // items come back null from toComplexValue and are added as null entries.
    final ComplexValueList collection = new ComplexValueList();
    final List<ComplexTypeInstance> instances = typeInstance.getComplexTypeInstanceList();
    final ComplexType complexType = itemType.getItemComplexType();
    for (ComplexTypeInstance instance : instances) {
      collection.m0(toComplexValue(instance, complexType, context));
    }
    return collection;
  }

  /**
   * Looks up the offline complex type in the store by name and fails through checkError if the
   * lookup reports an error. A null client value yields an instance flagged null rather than a
   * null reference.
   */
  private static ComplexTypeInstance toComplexTypeInstance(c5_2 value, String name, boolean disableRelations, Store store, RequestSingle request, CsdlContext context) throws OfflineODataException {
    try (final ErrorScope scope = ErrorScope.open()) {
      final LODataError error = scope.error();
      ComplexType complexType = store.getComplexTypeByName(name, error);
      ODataConverter.checkError(error);
      ComplexTypeInstance instance = new ComplexTypeInstance(complexType, request.getAllocator());
      if (value == null) instance.setNull(true);
      else setInstanceProperties(value, disableRelations, complexType, instance, store, request, context);
      return instance;
    }
  }

  /** Converts a complex type instance to a complex value. */
  private static c5_2 toComplexValue(ComplexTypeInstance complexTypeInstance, ComplexType complexType, CsdlContext context) {
    // Null and null-flagged instances both map to null. Otherwise a client complex value of the
    // matching context type is created through c5_2.Y0 and filled by copyInstanceProperties, which
    // recurses into nested complex and collection properties.
    if (complexTypeInstance == null || complexTypeInstance.isNull()) return null;
    final c5_2 result = c5_2.Y0(context.getComplexType(complexType.getQualifiedName()));
    copyInstanceProperties(result, complexTypeInstance, complexType, context);
    return result;
  }

  /** Converts an offline exception to a data service exception. */
  public static DataServiceException toDataServiceException(OfflineODataException exception) {
    // The message is used for both the exception and its ServiceError. The numeric code a() is
    // stored as a string on the ServiceError, and the ErrorCode found for it through d() supplies
    // the value passed to l().
    final DataServiceException domainException = DataServiceException.m(exception.getMessage());
    domainException.l(ErrorCode.d(exception.a()).g());
    final ServiceError server = new ServiceError();
    server.g(Integer.toString(exception.a()));
    server.l(exception.getMessage());
    domainException.k(server);
    return domainException;
  }

  /** Converts an LODataError to a data service exception. */
  public static DataServiceException toDataServiceExceptionFromError(LODataError lodataError) {
    // Same mapping as toDataServiceException, but taken from an LODataError. The finally block
    // logs the reason at ERROR even when building the exception throws.
    final DataServiceException domainException;
    try {
      domainException = DataServiceException.m(lodataError.getReason());
      domainException.l(ErrorCode.d(lodataError.getErrorCode()).g());
      final ServiceError server = new ServiceError();
      server.g(Integer.toString(lodataError.getErrorCode()));
      server.l(lodataError.getReason());
      domainException.k(server);
    }
    finally {
      ClientLogger.log(ClientLogLevel.ERROR, lodataError.getReason());
    }
    return domainException;
  }

  /** Converts an offline runtime generated response to a client response. */
  public static DataValue convertResponse(Response response, CsdlContext context, DataQuery request) throws OfflineODataException {
    // For property results, the client enum type is passed only for an EnumProperty, so integer
    // values of enum properties come back as enum values.
    switch (response.getResponseType()) {
      case COMPLEX_TYPE_PROPERTY:
      case ENTITY_TYPE_PROPERTY: {
        Property property = response.getPropertyResult().getProperty();
        com.sap.cloud.mobile.odata.EnumType enumType = null;
        if (property instanceof EnumProperty) {
          enumType = context.getEnumType(((EnumProperty) property).getEnumType().getQualifiedName());
        }
        return toPropertyValue(response.getPropertyResult().getValue(), property, enumType);
      }
      case COUNT:
        return LongValue.d0(response.getCount());
      case MEDIA_STREAM:
        // Media streams are not converted; the response itself is wrapped.
        return new MediaStreamValue(response);
      case ENTITY_TYPE: {
        final EntityTypeResult result = response.getEntityTypeResult();
        return toEntity(result.getEntityTypeInstance(), result.getEntityType(), result.getEntitySet(), context, false);
      }
      case ENTITY_SET: {
        // Only entity-set values get normalizeLinks applied; a single ENTITY_TYPE result is
        // returned without it.
        DataValue value = toEntitySetValue(response, context, request);
        normalizeLinks(value);
        return value;
      }
      case COMPLEX_TYPE: {
        final ComplexTypeResult result = response.getComplexTypeResult();
        return toComplexValue(result.getComplexTypeInstance(), result.getComplexType(), context);
      }
      case NOT_SET:
        return null;
      case COLLECTION_TYPE: {
        final CollectionTypeResult result = response.getCollectionTypeResult();
        return toCollectionValue(result.getCollectionTypeInstance(), result.getCollectionTypeProperty(), context);
      }
      case COLLECTION_ITEM:
        return toCollectionItem(response.getCollectionItemResult(), context);
    }
    // Reached only for a response type with no case above. The assertion reports its name, and
    // null is returned if the assertion returns.
    com.sap.cloud.mobile.odata.core.Assert.a(String.format(ErrorCode.INVALID_RESPONSE_TYPE_TO_X_SCRIPT.h(), response.getResponseType().name()));
    return null;
  }

  /** Converts an offline value of the given EDM type to a client value. */
  private static DataValue toEdmValue(final Value value, final EdmType edm, final com.sap.cloud.mobile.odata.EnumType type, int scale) {
    // Null and null-valued inputs map to null for every type. For the integer types, a non-null
    // enum type turns the number into an enum value instead of a plain integer value.
    if (value == null || value.isNull()) return null;
    switch(edm) {
      case BINARY: return BinaryValue.d0(value.getBinary());
      case BOOLEAN: return BooleanValue.d0(value.getBoolean());
      case BYTE: {
        short byteValue = value.getByte();
        if (type != null) return type.q0(byteValue);
        else return UnsignedByte.d0(byteValue);
      }
      case DATETIME: return LocalDateTime.r0(value.getString());
      case DATETIME_OFFSET: return GlobalDateTime.x0(value.getString());
      case DECIMAL: {
        // Scale picks the class. With scale 0 the string is parsed as a BigInteger, so "42" gives
        // an IntegerValue, and a fractional string such as "4.2" fails in the BigInteger
        // constructor. Any other scale gives a DecimalValue from BigDecimal.
        if (scale == 0) return IntegerValue.d0(new BigInteger(value.getString()));
        else return DecimalValue.d0(new BigDecimal(value.getString()));
      }
      case DOUBLE: return e7_2.d0(value.getDouble());
      case GUID: return GuidValue.e0(value.getGuid());
      case INT16: {
        short shortValue = value.getInt16();
        if (type != null) return type.q0(shortValue);
        else return ke.d0(shortValue);
      }
      case INT32: {
        int intValue = value.getInt32();
        if (type != null) return type.m0(intValue);
        else return Int32Value.d0(intValue);
      }
      case INT64: {
        long longValue = value.getInt64();
        if (type != null) return type.n0(longValue);
        else return LongValue.d0(longValue);
      }
      case SINGLE: return FloatValue.d0(value.getFloat());
      case SBYTE: {
        byte byteValue = value.getInt8();
        if (type != null) return type.l0(byteValue);
        else return SByteValue.d0(byteValue);
      }
      case STRING: return ze.d0(value.getString());
      case TIME: {
        // The time string is parsed with n6_2.m0, and the result must not be null. Its e0, f0, h0
        // and g0 fields are then passed in that order to LocalTime.j0.
        n6_2 result = n6_2.m0(value.getString());
        com.sap.cloud.mobile.odata.core.Assert.d(result != null,
            String.format(ErrorCode.INVALID_RESPONSE_TYPE_TO_X_SCRIPT.h(), edm.name() + " - " + value.getString()));
        return LocalTime.j0(result.e0(), result.f0(), result.h0(), result.g0());
      }
      case DURATION: {
        // Worked cases: "" becomes "PT", "90" becomes "PT90S", and "-1.5" becomes "-PT1.5S".
        if (value.getString().length() == 0) return n6_2.m0("PT");
        else if (value.getString().startsWith("-"))
          // a leading minus sign goes before the PT prefix
          return n6_2.m0(String.format("-PT%sS", value.getString().substring(1)));
        else return n6_2.m0(String.format("PT%sS", value.getString()));
      }
      case TIME_OF_DAY: return LocalTime.k0(value.getString());
      case DATE: return LocalDate.j0(value.getString());
      // Each spatial case parses the string as GeoJSON, passing a6_2.c with the number shown on
      // that line.
      case GEOGRAPHY: return GeoJson.parse(value.getString(), a6_2.c(24));
      case GEOGRAPHY_POINT: return GeoJson.parse(value.getString(), a6_2.c(25));
      case GEOGRAPHY_LINE_STRING: return GeoJson.parse(value.getString(), a6_2.c(27));
      case GEOGRAPHY_POLYGON: return GeoJson.parse(value.getString(), a6_2.c(29));
      case GEOGRAPHY_MULTI_POINT: return GeoJson.parse(value.getString(), a6_2.c(26));
      case GEOGRAPHY_MULTI_LINE_STRING: return GeoJson.parse(value.getString(), a6_2.c(28));
      case GEOGRAPHY_MULTI_POLYGON: return GeoJson.parse(value.getString(), a6_2.c(30));
      case GEOGRAPHY_COLLECTION: return GeoJson.parse(value.getString(), a6_2.c(31));
      case GEOMETRY: return GeoJson.parse(value.getString(), a6_2.c(32));
      case GEOMETRY_POINT: return GeoJson.parse(value.getString(), a6_2.c(33));
      case GEOMETRY_LINE_STRING: return GeoJson.parse(value.getString(), a6_2.c(35));
      case GEOMETRY_POLYGON: return GeoJson.parse(value.getString(), a6_2.c(37));
      case GEOMETRY_MULTI_POINT: return GeoJson.parse(value.getString(), a6_2.c(34));
      case GEOMETRY_MULTI_LINE_STRING: return GeoJson.parse(value.getString(), a6_2.c(36));
      case GEOMETRY_MULTI_POLYGON: return GeoJson.parse(value.getString(), a6_2.c(38));
      case GEOMETRY_COLLECTION: return GeoJson.parse(value.getString(), a6_2.c(39));
    }
    // Reached only for an EdmType with no case above; the assertion reports its name, and null is
    // returned if it returns.
    com.sap.cloud.mobile.odata.core.Assert.a(String.format(ErrorCode.INVALID_EDM_TYPE_TO_X_SCRIPT.h(), edm.name()));
    return null;
  }

  /** Converts a property result to a property value. */
  private static DataValue toPropertyValue(Value value, Property property, com.sap.cloud.mobile.odata.EnumType enumType) {
    // The offline property's scale is what selects integer or decimal for DECIMAL values in
    // toEdmValue.
    return toEdmValue(value, property.getType(), enumType, property.getScale());
  }

  /** Converts an offline entity type instance to an entity. */
  private static EntityValue toEntity(EntityTypeInstance instance, EntityType metadata, EntitySet entitySet, CsdlContext context, boolean disableRelations) throws OfflineODataException {
    // A null instance yields null before any context lookup.
    if (instance == null) return null;
    final EntityValue entity = EntityValue.g2(context.getEntityType(metadata.getQualifiedName()));
    // The flag returned by InternalAccess.v is passed back to InternalAccess.x after filling. The fill must stay
    // between the two calls.
    boolean flag = InternalAccess.v(entity);
    fillEntity(entity, instance, metadata, entitySet, context, disableRelations);
    InternalAccess.x(entity, flag);
    return entity;
  }

  /** Converts an entity to an instance that can be added to the offline runtime. */
  public static ModifiedEntityTypeInstance toModifiedEntity(EntityValue entity, boolean disableRelations, RequestSingle request, Store store, CsdlContext context, boolean isChildService) throws OfflineODataException {
    try (final ErrorScope scope = ErrorScope.open()) {
      final LODataError error = scope.error();
      // instances of the offline system entity types cannot be created
      final String entityTypeName = entity.p1().X();
      if (entityTypeName.equals("OfflineOData.Error") || entityTypeName.equals("OfflineOData.Event") ||
          entityTypeName.equals("OfflineOData.CustomHeader") || entityTypeName.equals("OfflineOData.Request")) {
        throw newOfflineException(ErrorCode.CREATE_READONLY_ENTITY_INSTANCE, entityTypeName);
      }
      final EntityType metadata = store.getEntityTypeByName(entityTypeName, error);
      checkError(error);
      // The edit link and ETag are set first, structural values next, and navigation bindings
      // last, once setInstanceProperties has filled the instance.
      final ModifiedEntityTypeInstance instance = new ModifiedEntityTypeInstance(metadata, request.getAllocator());
      instance.setEditLink(entity.k1());
      instance.setETag(entity.o1());
      setInstanceProperties(entity, disableRelations, metadata, instance, store, request, context);
      bindNavigationProperties(entity, disableRelations, instance, store, request, context, isChildService);
      return instance;
    }
  }

  /** Wraps an exception in an offline exception with the given code. */
  public static OfflineODataException toOfflineExceptionWithCode(int code, Exception cause) {
    try {
      // An OfflineODataException is returned unchanged and the code is ignored; any other
      // exception is wrapped with its message and the given code. In both cases the cause is
      // logged in finally.
      if (cause instanceof OfflineODataException) return (OfflineODataException) cause;
      return OfflineExceptionFactory.create(code, cause.getMessage());
    } finally {
      ClientLogger.logException(cause);
    }
  }

  public static OfflineODataException newOfflineException(ErrorCode code, Object... args) {
    // The ErrorCode's h() is the format string filled with args, and e() supplies the numeric
    // code. The formatted message is logged at ERROR after the exception object is built.
    final String message = String.format(code.h(), args);
    try {
      return OfflineExceptionFactory.create(code.e(), message);
    } finally {
      ClientLogger.log(ClientLogLevel.ERROR, message);
    }
  }

  /**
   * The result's code and reason go into the exception unchanged, and the reason is logged at
   * ERROR.
   */
  public static OfflineODataException toOfflineExceptionFromResult(ErrorResult errorResult) {
    try {
      return OfflineExceptionFactory.create(errorResult.getErrorCode(), errorResult.getReason());
    } finally {
      ClientLogger.log(ClientLogLevel.ERROR, errorResult.getReason());
    }
  }

  /**
   * Used by toJson and checkError. The error's code and reason go into the exception, and the
   * reason is logged at ERROR.
   */
  public static OfflineODataException toOfflineExceptionFromError(LODataError error) {
    try {
      return OfflineExceptionFactory.create(error.getErrorCode(), error.getReason());
    } finally {
      ClientLogger.log(ClientLogLevel.ERROR, error.getReason());
    }
  }

  /** Shorthand to wrap an external exception. */
  public static OfflineODataException wrapExternalException(Exception cause) {
    // The cause keeps its own message and takes the ExternalException code, unless it is already
    // an OfflineODataException.
    return toOfflineExceptionWithCode(OfflineODataErrorName.ExternalException.b(), cause);
  }

  /** Converts a client value to an offline value. */
  private static Value toValue(CsdlContext context, DataValue data, a6_2 type, ArenaAllocator allocator) throws OfflineODataException {
    // A null client value becomes an explicit null Value regardless of type. Integer and decimal
    // values are sent as strings; a BigDecimal 1E+3 goes through toPlainString as "1000", not
    // "1E+3".
    if (data == null) return Value.nullValue(allocator);
    // switch on the data type code
    switch (type.f()) {
      case 1: return Value.stringValue(allocator, ze.g0(data));
      case 2: return Value.binaryValue(allocator, BinaryValue.g0(data));
      case 3: return Value.boolValue(allocator, BooleanValue.g0(data));
      case 5: return Value.int8Value(allocator, SByteValue.f0(data));
      case 6: return Value.int16Value(allocator, ke.f0(data));
      case 7: return Value.int32Value(allocator, Int32Value.g0(data));
      case 8: return Value.int64Value(allocator, LongValue.g0(data));
      case 9: return Value.stringValue(allocator, IntegerValue.f0(data).toString());
      case 10: return Value.stringValue(allocator, DecimalValue.f0(data).toPlainString());
      case 11: return Value.floatValue(allocator, FloatValue.g0(data));
      case 12: return Value.doubleValue(allocator, e7_2.h0(data));
      case 13: return Value.byteValue(allocator, UnsignedByte.g0(data));
      case 17: return Value.guidValue(allocator, data.toString());
      case 18:
        return Value.stringValue(allocator, ((LocalDate) data).toString());
      case 19: {
        final LocalTime ts = (LocalTime) data;
        // context.getDepth() selects the format. When it is 200, the LocalTime fields go into
        // n6_2.k0 after two leading zeros; any other depth uses the LocalTime's own string.
        int version = context.getDepth();
        // version 200 takes the time as a duration built from its fields
        if (version == 200)
          return Value.stringValue(allocator, n6_2.k0(0, 0, ts.e0(), ts.f0(), ts.h0(), ts.g0()).toString());
        return Value.stringValue(allocator, ts.toString());
      }
      case 20: return Value.stringValue(allocator, data.toString());
      case 21: return Value.stringValue(allocator, data.toString());
      case 22:
        return Value.stringValue(allocator, ((n6_2) data).toString());
      // These are the same numbers that toEdmValue passes to a6_2.c for its spatial cases, and all
      // of them are serialized through GeoJson.format.
      case 24: case 25: case 26: case 27:
      case 28: case 29: case 30: case 31:
      case 32: case 33: case 34: case 35:
      case 36: case 37: case 38: case 39:
        return Value.stringValue(allocator, GeoJson.format(data));
      case 45: {
        // enum values are sent by their underlying type
        final com.sap.cloud.mobile.odata.EnumValue typedNamedValue = (com.sap.cloud.mobile.odata.EnumValue) data;
        // The underlying type e0().e() picks the integer width, and k0() supplies the number. An
        // enum with any other underlying type is rejected.
        final a6_2 actualType = typedNamedValue.e0();
        switch (actualType.e().f()) {
          case 13:
            return Value.byteValue(allocator, typedNamedValue.k0());
          case 6:
            return Value.int16Value(allocator, typedNamedValue.k0());
          case 7:
            return Value.int32Value(allocator, typedNamedValue.k0());
          case 8:
            return Value.int64Value(allocator, typedNamedValue.k0());
          case 5:
            return Value.int8Value(allocator, typedNamedValue.k0());
          default:
            throw newOfflineException(ErrorCode.DATA_TYPE_NOT_SUPPORTED_SCP, actualType.e().h());
        }
      }
    }
    // Any type code without a case above ends here, reported with type.h().
    throw newOfflineException(ErrorCode.DATA_TYPE_NOT_SUPPORTED_SCP, type.h());
  }

  // query builders

  /** Creates a context, bound to the entity set if one is given. */
  public static DataContext buildQuery(CsdlContext context, com.sap.cloud.mobile.odata.EntitySet set) {
    // Both paths apply the context's depth through Y; only a non-null set is also bound through W.
    // Callers pass null when parsing JSON without an entity set.
    final DataContext result = new DataContext(context);
    if (set != null) {
      return result.W(set).Y(context.getDepth());
    }
    return result.Y(context.getDepth());
  }

  // query logic


  /** Converts an entity set response to a value. */
  private static DataValue toEntitySetValue(Response offlineResponse, CsdlContext context, DataQuery querySettings) throws OfflineODataException {
    // Media entity types and types with a stream property are converted entity by entity through
    // toEntity, which fills media and stream links. All other types are serialized to JSON and
    // read back through JsonValueConverter.
    if (offlineResponse.getEntitySetResult().getEntityType().isMediaEntity() || hasStreamProperty(offlineResponse.getEntitySetResult().getEntityType())) {
      final EntitySetResult value = offlineResponse.getEntitySetResult();
      final List<EntityTypeInstance> instances = value.getEntityTypeInstances();
      final EntityValueList result = new EntityValueList(instances.size());
      // The next link is always copied. The inline count is set only when the result has one.
      result.O0(value.getNextLink());
      for (EntityTypeInstance i : instances) {
        result.n0(toEntity(i, value.getEntityType(),
            value.getEntitySet(), context, false));
      }
      // Each step of the Y().y0() chain is checked for null, so a query without it leaves a1
      // unset.
      if (querySettings != null && querySettings.Y() != null && querySettings.Y().y0() != null) {
        result.a1(querySettings.Y().y0().g1());
      }
      if (value.hasInlinecount()) result.R0(value.getInlinecount());
      return result;
    } else {
      final String entitySetName = offlineResponse.getEntitySetResult().getEntitySet().getName();
      final com.sap.cloud.mobile.odata.EntitySet entitySet;
      final com.sap.cloud.mobile.odata.EntityType entityType;
      // RequestQueue and CustomHeaders use fixed types from l_2 and no client entity set. Any
      // other set is looked up in the context by name and its q() type is used, so an unknown name
      // would fail on q().
      if ("RequestQueue".equals(entitySetName)) {
        entitySet = null;
        entityType = com.sap.cloud.mobile.odata.offline.l_2.c;
      }
      else if ("CustomHeaders".equals(entitySetName)) {
        entitySet = null;
        entityType = com.sap.cloud.mobile.odata.offline.l_2.d;
      }
      else {
        entitySet = context.getEntitySet(offlineResponse.getEntitySetResult().getEntitySet().getName());
        entityType = entitySet.q();
      }
      final DataContext dx = buildQuery(context, entitySet);
      dx.O(2048);
      // The whole response goes through toJson, is parsed, and is then read as a value of the
      // chosen entity type. A store-side encoding error surfaces from toJson as an
      // OfflineODataException.
      return JsonValueConverter.readValue(JsonValue.parse(toJson(offlineResponse)), a6_2.C(entityType), dx);
    }
  }

  // helpers

  public static String getEntitySetName(Store store, String entityType) {
    // A store error is thrown as a DataServiceException built and logged by
    // toDataServiceExceptionFromError. It is thrown without a throws clause, which the language
    // allows only for unchecked exceptions.
    try (final ErrorScope scope = ErrorScope.open()) {
      final LODataError error = scope.error();
      final String result = store.getEntitySetNameFromEntityType(entityType, error);
      if (!error.isOK()) throw toDataServiceExceptionFromError(error);
      return result;
    }
  }
}
