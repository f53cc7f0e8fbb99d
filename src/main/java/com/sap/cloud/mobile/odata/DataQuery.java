/*
 * Builds and holds an OData query: the target entity set and key, a data method call, a raw URL,
 * select, expand, order, filter, transformations, paging values and several flags, mostly through
 * fluent methods that return this. Before it runs, k() resolves the query once. It snapshots the
 * caller's select and expand lists, turns paths named in transformations into expand items, gives
 * each expand item a nested query resolved the same way, and rewrites the select list so that keys
 * and some flagged properties are included. q() checks that the target still exists in the
 * metadata and is fully given, and w() folds the entity key into the filter.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UsageException;

public class DataQuery {
  private String A;
  private String C;
  private Integer skip;
  private Integer pageSize;
  private Integer top;
  private DataValueMap G;
  private xe customOptions;
  private r5_2 I;
  private r5_2 J;
  private Object K;
  /**
   * Set by A0 and y1 when an entity carries a positive id, in place of or alongside its key or
   * URL.
   */
  private Long sequenceNumber;
  private Object O;
  private SelectItemList Q;
  private ExpandItemList R;
  private String urlPath;
  /**
   * urlPath and urlQuery are always written together by r1 and read back joined by v0.
   */
  private String urlQuery;
  private Integer d;
  private EntityType e;
  private StructureType f;
  private DataMethodCall methodCall;
  private od queryTarget;
  private PropertyPath i;
  private SelectItemList selectItemList;
  private ExpandItemList expandItemList;
  private TransformValueList p;
  private GroupByTransform groupBy;
  private String searchText;
  private QueryFilter filterExpression;
  private SortItemList orderBy;
  private GlobalDateTime z;
  private boolean a = false;
  private boolean j = false;
  private boolean l = false;
  private boolean selectAll = false;
  private boolean selectKeys = false;
  private boolean u = false;
  private boolean inlineCount = false;
  private boolean w = false;
  private boolean x = false;
  private boolean y = false;
  private boolean B = false;
  /**
   * Bit flags read with n0 and changed with l1; for example, bit 2 backs k1/y0 and bit 1 backs
   * C().
   */
  private int L = 0;
  private int M = 0;
  /**
   * Marks that k() has already run, so a second resolution returns at once.
   */
  private boolean P = false;
  private boolean expandAll;
  private boolean hasTransformation;
  private boolean trackChanges;
  private boolean withRelatedDetails;

  public static DataQuery B0(DataQuery query) {
    return DataQueryDefaults.a(query);
  }

  private static DataMethodCall a(DataMethod method, ParameterValueList parameters) {
    DataMethodCall call = new DataMethodCall();
    call.c(method);
    call.d(parameters);
    return call;
  }

  /**
   * Builds one sort entry from a value and an order; h() appends it to orderBy.
   */
  private static pe b(QueryValue value, SortOrder order) {
    pe item = new pe();
    item.e(value);
    item.d(order);
    return item;
  }

  private static od c(EntityKey key) {
    od target = new od();
    target.d(key);
    return target;
  }

  private static od d(EntitySet entitySet) {
    od target = new od();
    target.e(entitySet);
    return target;
  }

  // Returns the expand item for the path, adding a new one if none matches.
  private ExpandItem e(PropertyPath path, boolean expanded) {
    // Matching compares the path text, and the loop has no break, so if several items share the
    // text the last one wins.
    ExpandItemList items = O();
    ExpandItem item = null;
    boolean found = false;
    if (items != null) {
      int count = items.d0();
      for (int index = 0; index < count; index++) {
        ExpandItem candidate = items.o0(index);
        if (com.sap.cloud.mobile.odata.core.StringEquality.c(candidate.b().toString(), path.toString())) {
          found = true;
          item = candidate;
        }
      }
    }
    // A new item takes the expanded flag only on creation; an existing match keeps whatever flag
    // it already had.
    if (!found) {
      item = ExpandItem.e(path);
      ((ExpandItem) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(item)).f(expanded);
      // f() skips items whose property has v1() set, so the item returned here may not end up in
      // the expand list.
      f((ExpandItem) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(item));
    }
    return (ExpandItem) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(item);
  }

  /**
   * Gives each expand item its own nested query so that the nested query can be resolved with the
   * same depth; this runs only for entity-set queries, not for method calls.
   */
  private void i(int depth) {
    EntitySet entitySet = M();
    DataMethodCall call = T();
    if (entitySet != null && call == null) {
      ExpandItemList items = ExpandItemListDefaults.a(O());
      int count = items.d0();
      for (int index = 0; index < count; index++) {
        ExpandItem item = items.o0(index);
        // The nested query is the item's existing query, or one obtained from DataQueryDefaults.a
        // when the item has none; it is stored back on the item so later reads see it.
        DataQuery nested = DataQueryDefaults.a(item.c());
        nested.d1(b0());
        item.h(nested);
        String pathText = item.b().toString();
        // Looks up a target set by the expand path text; it is assigned only when the nested query
        // has no set yet, so an explicitly given set is kept.
        EntitySet target = entitySet.D().e0(pathText);
        if (target != null && nested.M() == null) {
          nested.R0(target);
        }
        // Recursing with the same depth resolves the nested query's own selects and expands; its P
        // flag stops it from being processed twice.
        nested.k(depth);
      }
    }
  }

  /**
   * Rewrites the select list of an entity-set query that has no method call. When there are expand
   * items, keys and properties with o1() are forced in; otherwise keys are forced only when
   * selectKeys is set.
   */
  private void l(int depth) {
    EntitySet entitySet = M();
    DataMethodCall call = T();
    if (entitySet != null && call == null) {
      EntityType entityType = entitySet.q();
      ListBase expandItems = ExpandItemListDefaults.a(O());
      SelectItemList selectItems = SelectItemListDefaults.a(h0());
      boolean noSelect = selectItems.isEmpty();
      boolean selectAll = B();
      boolean selectKeys = S();
      int expandCount = expandItems.d0();
      boolean addKeys;
      boolean addFlaggedProperties;
      if (expandCount != 0) {
        addKeys = true;
        addFlaggedProperties = true;
      } else {
        addKeys = selectKeys;
        addFlaggedProperties = false;
      }
      SelectItemList result = new SelectItemList(selectItems.d0());
      StringSet added = new StringSet();
      // Select-all, or no explicit select and no selectKeys, first fills the result: with the
      // set's default selects when they exist and select-all is off, otherwise with every Z()
      // property.
      if (selectAll || noSelect && !selectKeys) {
        if (!selectAll && !entitySet.i().isEmpty()) {
          SelectItemList defaults = entitySet.i();
          int defaultCount = defaults.d0();
          for (int index = 0; index < defaultCount; index++) {
            SelectItem item = defaults.o0(index);
            String name = item.b().toString();
            if (!added.e0(name)) {
              result.m0(item);
              added.W(name);
            }
          }
        } else {
          fc properties = entityType.Z();
          int propertyCount = properties.d0();
          for (int index = 0; index < propertyCount; index++) {
            Property property = properties.q0(index);
            String name = property.getName();
            if (!added.e0(name)) {
              result.m0(SelectItem.c(property));
              added.W(name);
            }
          }
          // With depth 400, which is what j() passes, this check fails and the Q() properties are
          // not added.
          if (depth < 400) {
            fc moreProperties = entityType.Q();
            int moreCount = moreProperties.d0();
            for (int index = 0; index < moreCount; index++) {
              Property property = moreProperties.q0(index);
              String name = property.getName();
              if (!added.e0(name)) {
                result.m0(SelectItem.c(property));
                added.W(name);
              }
            }
          }
          // After a full property list no forced keys or flagged properties are wanted, though the
          // x1() check below can still switch keys back on.
          addKeys = false;
          addFlaggedProperties = false;
        }
      }
      // Explicit select items are appended after any defaults, and the added set drops duplicates
      // by name.
      int selectCount = selectItems.d0();
      for (int index = 0; index < selectCount; index++) {
        SelectItem item = selectItems.o0(index);
        String name = item.b().toString();
        if (!added.e0(name)) {
          result.m0(item);
          added.W(name);
        }
      }
      // Keys are added whenever no selected property has x1(). For example, with no expand, a
      // select of [Name] and Name without x1(), the result becomes [Name] followed by the key
      // properties, each marked with d(true).
      if (!addKeys) {
        boolean found = false;
        int resultCount = result.d0();
        for (int index = 0; index < resultCount; index++) {
          Property property = result.o0(index).b().I0();
          if (property != null && property.x1()) {
            found = true;
            break;
          }
        }
        addKeys = !found;
      }
      if (addKeys) {
        fc keys = entityType.R0();
        int keyCount = keys.d0();
        for (int index = 0; index < keyCount; index++) {
          Property property = keys.q0(index);
          String name = property.getName();
          if (!added.e0(name)) {
            SelectItem item = SelectItem.c(property);
            item.d(true);
            result.m0(item);
            added.W(name);
          }
        }
      }
      if (addFlaggedProperties) {
        fc properties = entityType.Z();
        int propertyCount = properties.d0();
        for (int index = 0; index < propertyCount; index++) {
          Property property = properties.q0(index);
          if (property.o1()) {
            String name = property.getName();
            if (!added.e0(name)) {
              SelectItem item = SelectItem.c(property);
              item.d(true);
              result.m0(item);
              added.W(name);
            }
          }
        }
      }
      // Replaces the caller's select list; the original remains readable through u0() because k()
      // snapshots it first.
      g1(result);
    }
  }

  /**
   * Sets or clears the mask bits in L. For example, with L = 0, l1(2, true) gives 2, then l1(2,
   * false) gives 0 again; other bits are left unchanged.
   */
  private void l1(int mask, boolean set) {
    m1(set ? mask | o0() : ~mask & o0());
  }

  private void m(StructureType type, DataValue expression) {
    n(type, expression, true);
  }

  /**
   * Collects paths from an expression: a PathExpression is walked directly, and a yc is searched
   * recursively through its arguments; other values and null are ignored.
   */
  private void n(StructureType type, DataValue expression, boolean expanded) {
    if (expression != null) {
      if (expression instanceof PathExpression) {
        t(type, (PathExpression) expression, expanded);
      } else if (expression instanceof yc) {
        DataValueList arguments = ((yc) expression).U();
        int count = arguments.d0();
        for (int index = 0; index < count; index++) {
          n(type, arguments.q0(index), expanded);
        }
      }
    }
  }

  private boolean n0(int mask) {
    return (mask & o0()) != 0;
  }

  /**
   * Turns paths used inside a transformation into expand items of this query, resolved against the
   * entity set's type. It does nothing when no entity set is set. Nested transformations from o0()
   * are processed last.
   */
  private void o(TransformValue option) {
    EntitySet entitySet = M();
    if (entitySet != null) {
      StructureType type = StructureTypeCast.a(entitySet.q());
      if (option instanceof AggregateTransform) {
        AggregateExpressionList items = ((AggregateTransform) option).r0();
        int count = items.d0();
        for (int index = 0; index < count; index++) {
          AggregateExpression item = items.n0(index);
          PathExpression target = item.i();
          if (target != null) {
            t(type, target, false);
            // When an aggregate target names a structured type, or a collection of one, later
            // paths in this item, and in the following items too, resolve against that type,
            // because type is not reset inside the loop.
            a6_2 targetType = type.T(target.o0().toString()).c();
            if (targetType.x()) {
              targetType = targetType.g();
            }
            if (targetType instanceof StructureType) {
              type = (StructureType) targetType;
            }
          }
          m(type, item.j());
          AggregateFromList groups = item.f();
          int groupCount = groups.d0();
          for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            s(type, groups.n0(groupIndex).d());
          }
        }
      } else if (option instanceof GroupByTransform) {
        GroupByTransform grouping = (GroupByTransform) option;
        PropertyPathList paths = grouping.r0();
        int count = paths.d0();
        for (int index = 0; index < count; index++) {
          s(type, paths.n0(index));
        }
        p(grouping.s0());
      } else if (option instanceof AmountTransform) {
        m(type, ((AmountTransform) option).q0());
      } else if (option instanceof FilterTransform) {
        m(type, ((FilterTransform) option).q0());
      } else if (option instanceof ExpandTransform) {
        ExpandTransform segment = (ExpandTransform) option;
        // Joins the chain of expand segments into one path; for example, segments A then B give
        // the text "A/B", which is then walked as a single path that is not expanded.
        String pathText = segment.v0().o0().toString();
        while (segment.t0() != null) {
          segment = (ExpandTransform) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(segment.t0());
          pathText = com.sap.cloud.mobile.odata.core.CharBuffer.j(pathText, "/", segment.v0().o0().toString());
        }
        t(type, PropertyPath.O0(pathText), false);
        // Only the filter on the last segment of the chain is processed.
        FilterTransform suffix = segment.u0();
        if (suffix != null) {
          o(suffix);
        }
      }
      p(option.o0());
    }
  }

  private void p(TransformValueList options) {
    if (options != null) {
      int count = options.d0();
      for (int index = 0; index < count; index++) {
        o(options.o0(index));
      }
    }
  }

  private void s(StructureType type, PathExpression path) {
    t(type, path, true);
  }

  // Walks the path segment by segment and adds expand items for navigation properties.
  private void t(StructureType rootType, PathExpression pathExpression, boolean expanded) {
    a6_2 currentType = rootType;
    PropertyPath path = pathExpression.o0();
    // Each segment is resolved on the type reached so far; a non-structured type before the end of
    // the path throws a DataQueryException naming the path.
    StringList segments = path.G0();
    int count = segments.d0();
    PropertyPath currentPath = null;
    ExpandItem expandItem = null;
    for (int index = 0; index < count; index++) {
      String segment = segments.s0(index);
      a6_2 parentType = (a6_2) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(currentType);
      if (!(parentType instanceof StructureType)) {
        throw DataQueryException.j(com.sap.cloud.mobile.odata.core.CharBuffer.i(com.sap.cloud.mobile.odata.core.CharBuffer.i("The path could not be resolved ",
            com.sap.cloud.mobile.odata.core.DebugText.b(path)), ".")).d();
      }
      Property property = ((StructureType) parentType).T(segment);
      if (currentPath != null) {
        currentPath = ((PropertyPath) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(currentPath)).P0(property);
      } else {
        currentPath = PropertyPath.N0(property);
      }
      // A collection type is replaced by its element type via g(), so a segment after a collection
      // resolves on the element.
      currentType = property.g1().x() ? property.g1().g() : property.g1();
      // For a property with t1(), an expand item is added here or, after an earlier one, inside
      // that item's nested query, which is created on demand. The path then restarts, so nested
      // items hold relative paths; for example, "A/B/C" with t1() on A and B yields expand A
      // containing expand B.
      if (property.t1()) {
        if (expandItem != null) {
          if (((ExpandItem) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(expandItem)).c() == null) {
            ((ExpandItem) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(expandItem)).h(new DataQuery());
          }
          expandItem = ((DataQuery) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(((ExpandItem) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(expandItem))
              .c())).e((PropertyPath) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(currentPath), expanded);
        } else {
          expandItem = e((PropertyPath) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(currentPath), expanded);
        }
        currentPath = null;
      }
    }
  }

  public final DataValueMap A() {
    return G;
  }

  /**
   * Points the query at an entity. Without a key it uses a positive id if present, plus the read
   * link or the edit link as the URL, and throws when both links are null. With a key it uses a
   * positive id instead of the key when there is one.
   */
  public DataQuery A0(EntityValue entity, PathExpression property) {
    boolean hasKey = entity.N1();
    long id = entity.H1();
    if (!hasKey) {
      if (id > 0L) {
        X0(id);
      }
      String url = entity.E1();
      if (url == null) {
        url = entity.k1();
        if (url == null) {
          throw UsageException.e("The entity to be loaded must have a valid entityKey, readLink or editLink!");
        }
      }
      r1(url);
      if (property != null) {
        // Appends the formatted property path after the URL rebuilt by v0(), for example
        // "Orders(1)/Items".
        r1(com.sap.cloud.mobile.odata.core.NullableString.b(v0()) + "/" + QueryFormatter.h(property.o0(), DataContext.g()));
      }
    } else if (id > 0L) {
      X0(id);
    } else {
      Q0(entity.m1());
    }
    EntitySet entitySet = entity.n1();
    // The EntitySet.z0 sentinel is not copied, so any set already on the query is kept.
    if (entitySet != EntitySet.z0) {
      R0(entitySet);
    }
    S0(entity.p1());
    if (property != null) {
      a1(property.o0());
    }
    return this;
  }

  public final boolean B() {
    return selectAll;
  }

  boolean C() {
    return n0(1);
  }

  public DataQuery C0(QueryValue value) {
    return D0(value, SortOrder.ASCENDING);
  }

  public final boolean D() {
    return inlineCount;
  }

  public DataQuery D0(QueryValue value, SortOrder order) {
    h(b(value, order));
    return this;
  }

  public final r5_2 E() {
    return J;
  }

  /**
   * Each path becomes a select item through g(), which can skip some properties, so the select
   * list may grow by fewer than items.length entries.
   */
  public DataQuery E0(PathExpression... items) {
    PropertyPathList list = new PropertyPathList(items.length);
    for (PathExpression item : items) {
      list.m0(item);
    }
    int count = list.d0();
    for (int index = 0; index < count; index++) {
      g(SelectItem.c(list.n0(index)));
    }
    return this;
  }

  public final boolean F() {
    return u;
  }

  public DataQuery F0() {
    J0(true);
    return this;
  }

  public final xe G() {
    return customOptions;
  }

  /**
   * Returns the names of the selected properties. With select-all or selectKeys it also appends
   * the missing entity properties or keys to the select list itself, so calling it changes the
   * query, and e0() throws if no entity set is set.
   */
  public StringSet G0() {
    StringSet names = new StringSet();
    SelectItemList selectItems = h0();
    if (selectItems != null) {
      int count = selectItems.d0();
      for (int index = 0; index < count; index++) {
        Property property = selectItems.o0(index).f();
        if (property != null) {
          names.W(property.getName());
        }
      }
    }
    if (B()) {
      fc properties = e0().q().Z();
      int count = properties.d0();
      for (int index = 0; index < count; index++) {
        Property property = properties.q0(index);
        if (!names.e0(property.getName())) {
          E0(property);
          names.W(property.getName());
        }
      }
    }
    if (S()) {
      fc keys = e0().q().R0();
      int count = keys.d0();
      for (int index = 0; index < count; index++) {
        Property property = keys.q0(index);
        if (!names.e0(property.getName())) {
          E0(property);
          names.W(property.getName());
        }
      }
    }
    return names;
  }

  public final boolean H() {
    return y;
  }

  final void H0(boolean value) {
    P = value;
  }

  public final GlobalDateTime I() {
    return z;
  }

  public final void I0(DataValueMap value) {
    G = value;
  }

  public final StructureType J() {
    return f;
  }

  public final void J0(boolean value) {
    this.selectAll = value;
  }

  public final boolean K() {
    return l;
  }

  public final void K0(boolean value) {
    this.inlineCount = value;
  }

  public EntityKey L() {
    od target = f0();
    if (target != null) {
      return target.b();
    }
    return null;
  }

  public final void L0(boolean value) {
    this.u = value;
  }

  public EntitySet M() {
    od target = f0();
    if (target != null) {
      return target.c();
    }
    return null;
  }

  public final void M0(xe value) {
    customOptions = value;
  }

  public final EntityType N() {
    return e;
  }

  public final void N0(Integer value) {
    this.d = value;
  }

  public final ExpandItemList O() {
    return expandItemList;
  }

  public final void O0(String value) {
    A = value;
  }

  public final boolean P() {
    return j;
  }

  public final void P0(StructureType value) {
    this.f = value;
  }

  public final GroupByTransform Q() {
    return groupBy;
  }

  /**
   * Updates the existing query target in place, or creates one that holds only the key.
   */
  public void Q0(EntityKey key) {
    od target = f0();
    if (target != null) {
      target.d(key);
    } else {
      f1(c(key));
    }
  }

  public final Object R() {
    return K;
  }

  /**
   * Same as Q0 but for the entity set; a target created here holds only the set.
   */
  public void R0(EntitySet entitySet) {
    od target = f0();
    if (target != null) {
      target.e(entitySet);
    } else {
      f1(d(entitySet));
    }
  }

  public final boolean S() {
    return selectKeys;
  }

  public final void S0(EntityType value) {
    this.e = value;
  }

  public final DataMethodCall T() {
    return methodCall;
  }

  public final void T0(ExpandItemList value) {
    this.expandItemList = value;
  }

  final boolean U() {
    return a;
  }

  public final void U0(boolean value) {
    this.j = value;
  }

  final Long V() {
    return sequenceNumber;
  }

  public final void V0(Object value) {
    K = value;
  }

  final int W() {
    return M;
  }

  public final void W0(DataMethodCall value) {
    this.methodCall = value;
  }

  public final Integer X() {
    return pageSize;
  }

  final void X0(Long value) {
    sequenceNumber = value;
  }

  public final PropertyPath Y() {
    return i;
  }

  final void Y0(int value) {
    M = value;
  }

  public final QueryFilter Z() {
    return filterExpression;
  }

  public final void Z0(Integer value) {
    pageSize = value;
  }

  public final String a0() {
    return urlQuery;
  }

  public final void a1(PropertyPath value) {
    this.i = value;
  }

  final Object b0() {
    return O;
  }

  public final void b1(QueryFilter value) {
    this.filterExpression = value;
  }

  public final String c0() {
    return urlPath;
  }

  public final void c1(String value) {
    this.urlQuery = value;
  }

  /**
   * Like L() but throws a DataQueryException when no key is set.
   */
  EntityKey d0() {
    EntityKey key = L();
    if (key == null) {
      throw DataQueryException.j("This query requires an entity key, but none has been provided.").d();
    }
    return key;
  }

  final void d1(Object value) {
    O = value;
  }

  /**
   * Like M() but throws a DataQueryException when no entity set is set.
   */
  EntitySet e0() {
    EntitySet entitySet = M();
    if (entitySet == null) {
      throw DataQueryException.j("This query requires an entity set, but none has been provided.").d();
    }
    return entitySet;
  }

  public final void e1(String value) {
    this.urlPath = value;
  }

  /**
   * Items whose property has v1() set are dropped silently; the list is created on the first
   * accepted item.
   */
  void f(ExpandItem expandItem) {
    Property property = expandItem.i();
    if (property != null && property.v1()) {
      return;
    }
    ExpandItemList items = O();
    if (items == null) {
      T0(new ExpandItemList().n0(expandItem));
    } else {
      items.m0(expandItem);
    }
  }

  public final od f0() {
    return queryTarget;
  }

  public final void f1(od value) {
    this.queryTarget = value;
  }

  /**
   * Same rule as f(): v1() properties are skipped and the list is created lazily.
   */
  void g(SelectItem selectItem) {
    Property property = selectItem.f();
    if (property != null && property.v1()) {
      return;
    }
    SelectItemList items = h0();
    if (items == null) {
      g1(new SelectItemList().n0(selectItem));
    } else {
      items.m0(selectItem);
    }
  }

  public final String g0() {
    return searchText;
  }

  public final void g1(SelectItemList value) {
    this.selectItemList = value;
  }

  /**
   * Same rule for sort entries: v1() properties are skipped and the list is created lazily.
   */
  void h(pe orderItem) {
    Property property = orderItem.f();
    if (property != null && property.v1()) {
      return;
    }
    SortItemList items = k0();
    if (items == null) {
      j1(new SortItemList().n0(orderItem));
    } else {
      items.m0(orderItem);
    }
  }

  public final SelectItemList h0() {
    return selectItemList;
  }

  public final void h1(Integer value) {
    skip = value;
  }

  public final Integer i0() {
    return skip;
  }

  public final void i1(String value) {
    C = value;
  }

  /**
   * Resolves with depth 400, which keeps l() from adding the Q() properties.
   */
  void j() {
    k(400);
  }

  public final String j0() {
    return C;
  }

  public final void j1(SortItemList value) {
    this.orderBy = value;
  }

  // Resolves select and expand items once, before the query runs.
  void k(int depth) {
    // Idempotent: once P is set, repeated calls do nothing, even with a different depth.
    if (w0()) {
      return;
    }
    // The snapshots must be taken before i and l, because l replaces the select list.
    q1(h0());
    p1(O());
    // Transformations run first so that the expand items they add get nested queries in i.
    p(s0());
    // When a property path is set, the select and expand lists are left as given.
    if (Y() == null) {
      i(depth);
      l(depth);
    }
    H0(true);
  }

  public final SortItemList k0() {
    return orderBy;
  }

  void k1(boolean value) {
    l1(2, value);
  }

  public final boolean l0() {
    return w;
  }

  public final boolean m0() {
    return x;
  }

  public final void m1(int value) {
    L = value;
  }

  public final void n1(Integer value) {
    top = value;
  }

  public final int o0() {
    return L;
  }

  public final void o1(TransformValueList value) {
    this.p = value;
  }

  public final r5_2 p0() {
    return I;
  }

  final void p1(ExpandItemList value) {
    R = value;
  }

  /**
   * Validates the target in order: a removed entity set, then a removed method, then the absence
   * of any set, method, URL path or URL query, and then a key given without a set. Each case
   * throws a DataQueryException.
   */
  public void q() {
    EntitySet entitySet = M();
    if (entitySet != null && entitySet.Y()) {
      throw DataQueryException.j("The query specifies an entity set that has been removed from the latest service metadata!")
          .d();
    }
    EntityKey key = L();
    DataMethodCall call = T();
    if (call != null && call.a().F()) {
      throw DataQueryException.j("The query specifies a data method that has been removed from the latest service metadata!")
          .d();
    }
    if (entitySet == null && call == null && c0() == null && a0() == null) {
      throw DataQueryException.j("The query specifies neither entitySet nor methodCall. One of them must be non-null (or the url must be non-null).")
          .d();
    }
    if (key != null && entitySet == null) {
      throw DataQueryException.j("The query specifies an entityKey without specifying an entitySet.").d();
    }
  }

  public final Integer q0() {
    return top;
  }

  final void q1(SelectItemList value) {
    Q = value;
  }

  /**
   * Sets bit 16384 in L and leaves the other bits unchanged.
   */
  public DataQuery r() {
    l1(16384, true);
    return this;
  }

  public final boolean r0() {
    return B;
  }

  // Splits the url into the part before "?" and the query string starting at "?".
  public void r1(String url) {
    // When "?" is found, the early return keeps the query part just set; otherwise urlQuery is
    // cleared and urlPath is the whole URL or null.
    if (url != null) {
      int index = com.sap.cloud.mobile.odata.core.p2_2.o(url, "?");
      if (index != -1) {
        e1(com.sap.cloud.mobile.odata.core.p2_2.L(url, 0, index));
        c1(com.sap.cloud.mobile.odata.core.p2_2.K(url, index));
        return;
      }
      e1(url);
    } else {
      e1(null);
    }
    c1(null);
  }

  public final TransformValueList s0() {
    return p;
  }

  public DataQuery s1(int value) {
    h1(value);
    return this;
  }

  final ExpandItemList t0() {
    return R;
  }

  public DataQuery t1(QueryValue value) {
    return u1(value, SortOrder.ASCENDING);
  }

  @Override
  public String toString() {
    return QueryFormatter.b(this, DataContext.g());
  }

  public DataQuery u(PathExpression path, DataQuery nestedQuery) {
    f(ExpandItem.e(path).k(nestedQuery));
    return this;
  }

  final SelectItemList u0() {
    return Q;
  }

  public DataQuery u1(QueryValue value, SortOrder order) {
    return D0(value, order);
  }

  public DataQuery v(QueryFilter filter) {
    QueryFilter current = Z();
    // A second filter is combined with the first through W rather than replacing it, so repeated
    // calls accumulate.
    b1(current != null ? current.W(filter) : filter);
    return this;
  }

  /**
   * Returns null only when both URL parts are null; otherwise the path is defaulted through
   * StringDefaults.a, adjusted if it matches "/", and followed by the query part when there is
   * one.
   */
  public String v0() {
    String path = c0();
    String queryString = a0();
    if (path == null && queryString == null) {
      return null;
    }
    String result = com.sap.cloud.mobile.odata.core.StringDefaults.a(path);
    if (com.sap.cloud.mobile.odata.core.p2_2.M(result, "/")) {
      result = com.sap.cloud.mobile.odata.core.p2_2.Q(result, 1);
    }
    return queryString != null ? com.sap.cloud.mobile.odata.core.CharBuffer.i(result, queryString) : result;
  }

  public DataQuery v1(int value) {
    n1(value);
    return this;
  }

  /**
   * Builds the effective filter. With a key, each key property adds a condition built by xc.e from
   * the key's value for that name, combined through W; for example, two key properties over an
   * existing filter F give F W k1 W k2. A key without an entity set throws.
   */
  QueryFilter w() {
    QueryFilter filter = Z();
    EntitySet entitySet = M();
    EntityKey key = L();
    if (key != null) {
      if (entitySet == null) {
        throw DataQueryException.j("The 'entitySet' property must be set if the 'entityKey' property is set.")
            .d();
      }
      fc keyProperties = entitySet.q().R0();
      int count = keyProperties.d0();
      for (int index = 0; index < count; index++) {
        Property property = keyProperties.q0(index);
        QueryFilter condition = xc.e(property, key.a().b0(property.getName()));
        if (filter == null) {
          filter = condition;
        } else {
          filter = ((QueryFilter) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(filter)).W(condition);
        }
      }
      return filter;
    }
    return filter;
  }

  final boolean w0() {
    return P;
  }

  public DataQuery w1(QueryFilter filter) {
    return v(filter);
  }

  /**
   * Collects the property names used by the current filter, or none when it is null.
   */
  public StringSet x() {
    StringSet names = new StringSet();
    FilterPropertyNames.k(names, null, null, Z());
    return names;
  }

  /**
   * The method's c() set becomes the target only when none is set, so an explicitly chosen set is
   * kept.
   */
  public DataQuery x0(DataMethod method, ParameterValueList parameters) {
    W0(a(method, parameters));
    if (M() == null) {
      R0(method.c());
    }
    return this;
  }

  public DataQuery x1(EntityKey key) {
    Q0(key);
    return this;
  }

  public DataQuery y(EntitySet entitySet) {
    R0(entitySet);
    return this;
  }

  boolean y0() {
    return n0(2);
  }

  DataQuery y1(long id) {
    X0(id);
    return this;
  }

  /**
   * Unlike y(), this only fills in a missing entity set and never replaces one.
   */
  public DataQuery z(EntitySet entitySet) {
    if (M() == null) {
      R0(entitySet);
    }
    return this;
  }

  /**
   * Loads the entity itself, with no property path appended.
   */
  public DataQuery z0(EntityValue entity) {
    return A0(entity, null);
  }

  public DataQuery z1(String url) {
    r1(url);
    return this;
  }

  /**
   * The query reads every entity of its set (no key), even where the set itself is keyed.
   */
  public boolean isExpandAll() {
    return expandAll;
  }

  public void setExpandAll(boolean value) {
    expandAll = value;
  }

  /**
   * The result is read from the response stream as it arrives rather than from the whole text.
   */
  public boolean isHasTransformation() {
    return hasTransformation;
  }

  public void setHasTransformation(boolean value) {
    hasTransformation = value;
  }

  /**
   * The query asks the server to track changes (odata.track-changes), so later queries get deltas.
   */
  public boolean isTrackChanges() {
    return trackChanges;
  }

  public void setTrackChanges(boolean value) {
    trackChanges = value;
  }

  /**
   * With isTrackChanges, the query reads a delta (changes since the last tracked query).
   */
  public boolean isWithRelatedDetails() {
    return withRelatedDetails;
  }

  public void setWithRelatedDetails(boolean value) {
    withRelatedDetails = value;
  }
}
