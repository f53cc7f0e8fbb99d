/*
 * Describes one entity set: its names (entity name, label, alias, qualified name, key path, id
 * path), its entity type, navigation targets by property name, selected properties, parameters,
 * and many capability and state flags. setKeyPath is the only setter that writes other fields: it
 * derives the qualified name and the alias from the path, so it overwrites any earlier B0 or
 * setAlias value. Metrics and the annotation map are created on first use under the object's
 * monitor. Many flags are volatile, so a plain read on another thread sees the latest write.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UndefinedException;

import java.util.Iterator;
import java.util.List;

/**
 * Implementation of an entity set in an OData service.
 */
public class EntitySet {

  /**
   * Built through newEntitySet, so setKeyPath("UNKNOWN") also derives its qualified name and
   * alias; its type is EntityType.R.
   */
  public static final EntitySet z0 = newEntitySet("UNKNOWN", "UNKNOWN", EntityType.R, "UNKNOWN");

  static {
    // The placeholder is the set of a result that belongs to no entity set, such as a function's.
    z0.setDefaultSet(true);
  }

  /**
   * False by default; the static block turns it on for z0.
   */
  private boolean defaultSet = false;

  private String description;

  private boolean creatable = false;

  /**
   * Returned as is by i(), so callers change this set's own list.
   */
  private SelectItemList properties = new SelectItemList();

  /**
   * Written only by setKeyPath, which also rewrites qualifiedName and alias.
   */
  private String keyPath = "";

  private String label = "";

  private String entityName = "";

  private String alias = "";

  /**
   * Set by B0 or derived in setKeyPath. getMetrics reads it once, when it first creates the
   * metrics.
   */
  private String qualifiedName = "";

  /**
   * Empty by default; while it is empty or null, N falls back to the entity name.
   */
  private String idPath = "";

  private boolean stream = false;

  private boolean searchable = false;

  private boolean filterable = false;

  private String contentType = "";

  private String mimeType = "";

  private EntityType entityType;

  private boolean nullable = false;

  /**
   * Null means no bound is given. Volatile, so a value set on one thread is seen by getMinimum on
   * another without locking; the same holds for maximum and precision.
   */
  private volatile Double minimum;

  private volatile Double maximum;

  private int ordinal = 0;

  /**
   * Maps navigation property names to target sets; getNavigationProperty looks names up here.
   */
  private EntitySetMap navigations = new EntitySetMap();

  private boolean keyed = false;

  private boolean countable = false;

  /**
   * Replaced whole by setParameters and handed out as is by getParameters.
   */
  private ObjectList parameters = new ObjectList();

  private boolean readable = false;

  private boolean lazyLoaded = false;

  private String sourceName = "";

  private String targetName = "";

  private String mediaType = "";

  private int maxLength = 0;

  private boolean inline = false;

  /**
   * This flag and the capability flags below it, down to insertable, start true, unlike most other
   * flags.
   */
  private boolean updatable = true;

  private boolean patchable = true;

  private boolean mergeable = true;

  private boolean sortable = true;

  private boolean pageable = true;

  private boolean expandable = true;

  private boolean insertable = true;

  private boolean filterEnabled = false;

  private boolean sortEnabled = false;

  private boolean searchEnabled = false;

  /**
   * Defaults to true, so isReadOnly reports true until this field changes.
   */
  private boolean readOnly = true;

  private boolean selectEnabled = false;

  private boolean countEnabled = false;

  private boolean deepInsert = false;

  private boolean expandEnabled = false;

  /**
   * Read and written under this object's monitor; isReorderable also requires that the set is
   * neither a stream nor inline.
   */
  private boolean reorderable = true;

  private boolean resortable = true;

  private volatile String version = null;

  /**
   * Default page size is 100; setPageSize stores any int, including 0 or negative values.
   */
  private volatile int pageSize = 100;

  private volatile boolean paginated = true;

  private volatile boolean cacheable = true;

  private volatile boolean deprecated = false;

  private volatile boolean frozen = false;

  private volatile boolean sealed = false;

  private volatile boolean hidden = false;

  private volatile int majorVersion = 1;

  private volatile int minorVersion = 1;

  private volatile x7_2 kind = x7_2.X;

  private volatile double ratio = 0.0;

  private volatile long sizeBytes = -1L;

  private volatile double scaleFactor = 0.0;

  private volatile boolean verified = false;

  private volatile boolean validated = false;

  private volatile boolean locked = false;

  private volatile Double precision;

  /**
   * Accessed only inside synchronized blocks on this object, not through volatile.
   */
  private boolean finalized = false;

  private Boolean defaultValue = null;

  private Boolean overridden = null;

  private Boolean inherited = null;

  private volatile boolean derived = false;

  private volatile boolean mutable = false;

  private volatile boolean valid = true;

  /**
   * Null until c() first creates the map; accessed under this object's monitor.
   */
  private AnnotationMap cache;

  private String namespace;

  /**
   * Holds the EntitySetMetrics; null until getMetrics first runs or setMetrics stores one.
   */
  private EntitySetMetrics annotations;

  /**
   * Times and sizes of the online requests on this set, made on first use.
   */
  public final synchronized EntitySetMetrics getMetrics() {
    // The metrics are built with the qualified name h() has at this first call. A later B0 or
    // setKeyPath leaves metrics that already exist unchanged.
    if (this.annotations == null) {
      this.annotations = new EntitySetMetrics(h());
    }
    return this.annotations;
  }

  /**
   * Hands the set the metrics of the set it replaces (a metadata refresh keeps the counts).
   */
  public final synchronized void setMetrics(EntitySetMetrics value) {
    // Storing null makes the next getMetrics call create new metrics.
    this.annotations = value;
  }

  private final void setCache(final AnnotationMap map) {
    synchronized (this) {
      this.cache = map;
    }
  }

  private final AnnotationMap getCache() {
    synchronized (this) {
      return this.cache;
    }
  }

  /**
   * Volatile, so the new value is seen by other threads without a lock.
   */
  final void setLocked(boolean isLocked) {
    this.locked = isLocked;
  }

  public String getDisplayName() {
    // Returns the entity name, not the label.
    return p();
  }

  /**
   * Creates an empty AnnotationMap on first use and stores it; later calls return the stored map.
   */
  public synchronized AnnotationMap c() {
    // c() already holds this object's monitor, so the synchronized blocks in getCache and setCache
    // re-enter it. The check and the store act as one step, so threads calling c() at the same
    // time get the same map.
    AnnotationMap map = getCache();
    if (map == null) {
      map = new AnnotationMap();
      setCache(map);
    }
    return map;
  }

  public EntitySet getNavigationProperty(final String propertyName) {
    final EntitySet target = D().e0(propertyName);

    // A null from D().e0 means the name is not bound. CharBuffer.l then builds the message from
    // the property name and the entity name p().
    if (target == null) {
      throw UndefinedException.e(com.sap.cloud.mobile.odata.core.CharBuffer.l(
        "Navigation property '", propertyName, "' is not bound in entity set '", p(), "'."));
    } else {
      return target;
    }
  }

  public final EntitySetMap D() {
    return this.navigations;
  }

  public final SelectItemList i() {
    return this.properties;
  }

  /**
   * The id path set here is what N returns when it is non-empty.
   */
  public final void L0(final String path) {
    this.idPath = path;
  }

  public final String getIdPath() {
    return this.idPath;
  }

  /**
   * The namespace stays null until this is called.
   */
  public final void setNamespace(final String prefix) {
    this.namespace = prefix;
  }

  public final String getNamespace() {
    return this.namespace;
  }

  public final void B0(final String path) {
    this.qualifiedName = path;
  }

  public final String h() {
    return this.qualifiedName;
  }

  public final void setAlias(final String name) {
    this.alias = name;
  }

  public final String getAlias() {
    return this.alias;
  }

  public final void setLabel(final String name) {
    this.label = name;
  }

  public final String getLabel() {
    return this.label;
  }

  public final void setMinimum(final Double target) {
    this.minimum = target;
  }

  public final Double getMinimum() {
    return this.minimum;
  }

  public final void setMaximum(final Double target) {
    this.maximum = target;
  }

  public final Double getMaximum() {
    return this.maximum;
  }

  public final String getDescription() {
    return this.description;
  }

  public final void setPrecision(final Double target) {
    this.precision = target;
  }

  public final Double getPrecision() {
    return this.precision;
  }

  public final void setNullable(final boolean isNullable) {
    this.nullable = isNullable;
  }

  public final boolean isNullable() {
    return this.nullable;
  }

  final void setSourceName(String value) {
    sourceName = value;
  }

  final void setTargetName(String value) {
    targetName = value;
  }

  final void setMediaType(String value) {
    mediaType = value;
  }

  final String getSourceName() {
    return sourceName;
  }

  final String getTargetName() {
    return targetName;
  }

  final String getMediaType() {
    return mediaType;
  }

  /**
   * Sets the entity name that p(), getDisplayName, getName and N (when there is no id path)
   * return.
   */
  public final void x0(String name) {
    entityName = name;
  }

  public final String p() {
    return entityName;
  }

  public final boolean isDefaultSet() {
    return this.defaultSet;
  }

  public final void setDefaultSet(boolean value) {
    this.defaultSet = value;
  }

  public final boolean isCreatable() {
    return this.creatable;
  }

  public final void setCreatable(boolean value) {
    this.creatable = value;
  }

  public final String getContentType() {
    return this.contentType;
  }

  public final void setContentType(String type) {
    this.contentType = type;
  }

  public final String getMimeType() {
    return this.mimeType;
  }

  public final void setMimeType(String type) {
    this.mimeType = type;
  }

  public final void setFilterable(final boolean value) {
    this.filterable = value;
  }

  public final boolean isFilterable() {
    return this.filterable;
  }

  public final void setSearchable(final boolean value) {
    this.searchable = value;
  }

  /**
   * Stored as given, even null; q() reads it through RequiredField.a.
   */
  public final void p0(final EntityType value) {
    this.entityType = value;
  }

  public final EntityType q() {
    // The value goes through RequiredField.a together with this object and the field name, rather than being
    // returned directly.
    return (EntityType) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "entityType", this.entityType);
  }

  public final boolean isInline() {
    return this.inline;
  }

  public final boolean isUpdatable() {
    return updatable;
  }

  public final boolean isSortable() {
    return sortable;
  }

  public final boolean isPageable() {
    return pageable;
  }

  public final boolean isExpandable() {
    return expandable;
  }

  public final boolean isInsertable() {
    return insertable;
  }

  public final boolean isFilterEnabled() {
    return filterEnabled;
  }

  public final boolean isSortEnabled() {
    return sortEnabled;
  }

  public final boolean isSearchEnabled() {
    return searchEnabled;
  }

  final boolean isCountEnabled() {
    return countEnabled;
  }

  final boolean isExpandEnabled() {
    return expandEnabled;
  }

  public final void setReadable(final boolean value) {
    this.readable = value;
  }

  public final boolean isReadable() {
    return this.readable;
  }

  public final void setDeprecated(boolean deprecated) {
    this.deprecated = deprecated;
  }

  public final boolean isDeprecated() {
    return deprecated;
  }

  public final void setFrozen(boolean frozen) {
    this.frozen = frozen;
  }

  public final boolean isFrozen() {
    return frozen;
  }

  final void setFinalized(final boolean finished) {
    synchronized (this) {
      this.finalized = finished;
    }
  }

  final boolean isFinalized() {
    synchronized (this) {
      return this.finalized;
    }
  }

  public final void setPaginated(boolean paginated) {
    this.paginated = paginated;
  }

  public final boolean isPaginated() {
    return paginated;
  }

  public final void setCacheable(boolean cacheable) {
    this.cacheable = cacheable;
  }

  public final boolean isCacheable() {
    return cacheable;
  }

  public final void setCountable(boolean countable) {
    this.countable = countable;
  }

  public final boolean isCountable() {
    return this.countable;
  }

  public final void setKeyed(boolean keyed) {
    this.keyed = keyed;
  }

  public final boolean isKeyed() {
    return this.keyed;
  }

  public final int getPageSize() {
    return pageSize;
  }

  public final void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  /**
   * Returns the held list itself, not a copy made here.
   */
  public final ObjectList getParameters() {
    return parameters;
  }

  public final void setParameters(ObjectList parameters) {
    this.parameters = parameters;
  }

  public final boolean isReadOnly() {
    return readOnly;
  }

  private static EntitySet newEntitySet(
      final String name, final String setName, final EntityType type, final String keyPath) {

    // setKeyPath runs last and derives the qualified name and alias from keyPath; for z0 every
    // string is "UNKNOWN".
    final EntitySet result = new EntitySet();
    result.setLabel(name);
    result.x0(setName);
    result.p0(type);
    result.setKeyPath(keyPath);
    return result;
  }

  public static EntitySet resolveEntitySet(final EntitySet target) {
    // Resolution is delegated entirely to EntitySetDefaults.orDefault.
    return app.odata.EntitySetDefaults.orDefault(target);
  }

  /**
   * Setter for ordinal.
   *
   * @param inputOrdinal the ordinal to be set
   */
  public final void setOrdinal(int inputOrdinal) {
    this.ordinal = inputOrdinal;
  }

  @Override
  public String toString() {
    // Only the @type and name entries are written, each through ze.d0; the other fields are left
    // out.
    final JsonObjectValue json = new JsonObjectValue();
    json.put("@type", ze.d0("EntitySet"));
    json.put("name", ze.d0(this.p()));
    return json.toString();
  }

  /**
   * Setter for setKeyPath. Also sets the qualified name and alias derived from the path.
   */
  public void setKeyPath(String path) {
    this.keyPath = path;

    // Trace: setKeyPath(p) stores p, then B0 and setAlias both receive p2_2.C(p). An alias or
    // qualified name set before this call is lost.
    final String derived = com.sap.cloud.mobile.odata.core.p2_2.C(path);
    B0(derived);
    setAlias(derived);
  }

  /**
   * Getter for getKeyPath.
   */
  public String getKeyPath() {
    return this.keyPath;
  }

  /**
   * Setter for setStream.
   *
   * @param isStream setStream flag
   */
  public final void setStream(boolean isStream) {
    // While this is true, isReorderable and isResortable both return false.
    this.stream = isStream;
  }

  /**
   * Getter for isStream.
   *
   * @return the stream flag
   */
  public final boolean isStream() {
    return this.stream;
  }

  public final void setVersion(final String value) {
    this.version = value;
  }

  public final String getVersion() {
    return this.version;
  }

  public void setReorderable(final boolean value) {
    synchronized (this) {
      this.reorderable = value;
    }
  }

  public boolean isReorderable() {
    synchronized (this) {
      // Example: with reorderable true and stream true the result is false. All three flags are
      // read while the monitor is held.
      return reorderable && !isStream() && !isInline();
    }
  }

  public void setResortable(final boolean value) {
    synchronized (this) {
      this.resortable = value;
    }
  }

  public boolean isResortable() {
    synchronized (this) {
      // Same rule as isReorderable: the resortable flag counts only when the set is neither a
      // stream nor inline.
      return resortable && !isStream() && !isInline();
    }
  }

  /**
   * Leaves every field at its default; entityType stays null until p0 is called.
   */
  public EntitySet() {
  }

  /**
   * A set of the metadata: its name is also its key path, from which the qualified name comes.
   */
  public EntitySet(String name, EntityType type) {
    // The name serves as both the entity name and the key path; setKeyPath then derives the
    // qualified name and alias from it.
    x0(name);
    p0(type);
    setKeyPath(name);
  }

  // The entity name and qualified name under the other names their callers use.
  public final String getName() {
    return p();
  }

  public final String E() {
    return p();
  }

  public final String B() {
    return p();
  }

  public final String F() {
    return p();
  }

  public final String z() {
    return h();
  }

  public final void D0(String value) {
    x0(value);
  }

  /**
   * The path "container/set" (set by L0), by which the set's container is found; else the name.
   */
  public final String N() {
    final String path = getIdPath();
    // Example: an id path of "" with entity name "Orders" gives "Orders", while an id path
    // "C/Orders" gives "C/Orders". A null id path also falls back to the name.
    return path != null && path.length() != 0 ? path : p();
  }

  /**
   * These state flags all start false.
   */
  private boolean removed = false;
  private boolean generated = false;
  private boolean singleton = false;
  private boolean added = false;
  private boolean removable = false;

  /**
   * Removed from the service metadata (MetadataComparer sets it).
   */
  public final boolean Y() {
    return removed;
  }

  public final void a0(boolean value) {
    removed = value;
  }

  /**
   * A set added for a navigation target that the metadata gives no set for.
   */
  public final boolean V() {
    return generated;
  }

  public final void J0(boolean value) {
    generated = value;
  }

  public final boolean Z() {
    return singleton;
  }

  /**
   * An addition: the metadata it was compared with has no entity set of this name.
   * Set by MetadataComparer; a matched element keeps the flag of the one it replaces.
   */
  public final boolean isAdded() {
    return added;
  }

  public final void setAdded(boolean value) {
    added = value;
  }

  /**
   * Its removal from the service metadata is approved beforehand (MetadataComparer reads it).
   */
  public final boolean isRemovable() {
    return removable;
  }

  /**
   * An untyped list of parameter objects with default capacity 4. SENTINEL uses Integer.MIN_VALUE
   * capacity, and iteration goes through a DataListView over the list itself.
   */
  public static class ObjectList extends ListBase implements Iterable<Object> {

    public static final ObjectList SENTINEL = new ObjectList(Integer.MIN_VALUE);

    public ObjectList() {
      this(4);
    }

    public ObjectList(int capacity) {
      super(capacity);
    }

    @Override
    public Iterator<Object> iterator() {
      return asList().iterator();
    }

    public List<Object> asList() {
      return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
    }
  }
}
