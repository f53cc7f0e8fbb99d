package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Holds one query's target, options and flags. The public builder methods return this so calls can
 * be chained; the package-private steps k and q resolve and validate the query before it runs.
 */
public class u5_2 {
  private String A;
  private String C;
  private Integer skip;
  private Integer pageSize;
  private Integer top;
  private h6_2 G;
  private xe customOptions;
  private r5_2 I;
  private r5_2 J;
  private Object K;
  private Long sequenceNumber;
  private Object O;
  private ge Q;
  private h8_2 R;
  private String urlPath;
  private String urlQuery;
  private Integer d;
  private s7_2 e;
  private cf f;
  private n5_2 methodCall;
  private od queryTarget;
  private t5_2 i;
  private ge selectItemList;
  private h8_2 expandItemList;
  private hf p;
  private o9_2 groupBy;
  private String searchText;
  private pc filterExpression;
  private qe orderBy;
  private n9_2 z;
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
  private int L = 0;
  private int M = 0;
  private boolean P = false;
  private boolean expandAll;
  private boolean hasTransformation;
  private boolean trackChanges;
  private boolean withRelatedDetails;

  public static u5_2 B0(u5_2 query) {
    return w6_2.a(query);
  }

  private static n5_2 a(m5_2 method, rb_2 parameters) {
    n5_2 call = new n5_2();
    call.c(method);
    call.d(parameters);
    return call;
  }

  private static pe b(id value, SortOrder order) {
    pe item = new pe();
    item.e(value);
    item.d(order);
    return item;
  }

  private static od c(n7_2 key) {
    od target = new od();
    target.d(key);
    return target;
  }

  private static od d(o7_2 entitySet) {
    od target = new od();
    target.e(entitySet);
    return target;
  }

  // Returns the expand item for the path, adding a new one if none matches.
  private g8_2 e(t5_2 path, boolean expanded) {
    h8_2 items = O();
    g8_2 item = null;
    boolean found = false;
    if (items != null) {
      int count = items.d0();
      for (int index = 0; index < count; index++) {
        g8_2 candidate = items.o0(index);
        // Items are matched by the string form of their path. The loop does not stop at the first
        // hit, so with duplicates the last matching item is the one used.
        if (com.sap.cloud.mobile.odata.core.q2_2.c(candidate.b().toString(), path.toString())) {
          found = true;
          item = candidate;
        }
      }
    }
    // Only a newly created item takes the expanded flag; an existing match keeps its own setting.
    if (!found) {
      item = g8_2.e(path);
      ((g8_2) com.sap.cloud.mobile.odata.core.t1_2.b(item)).f(expanded);
      // f may refuse the item when its property has v1(), but the item is still returned so the
      // caller can keep nesting under it.
      f((g8_2) com.sap.cloud.mobile.odata.core.t1_2.b(item));
    }
    return (g8_2) com.sap.cloud.mobile.odata.core.t1_2.b(item);
  }

  /**
   * Resolves nested queries for expand items, but only for entity-set queries without a method
   * call. Each nested query gets this query's b0() value, and an entity set looked up by the
   * item's path when it has none. It is then resolved at the same depth; its w0 guard ends
   * repeated work.
   */
  private void i(int depth) {
    o7_2 entitySet = M();
    n5_2 call = T();
    if (entitySet != null && call == null) {
      h8_2 items = r6_2.a(O());
      int count = items.d0();
      for (int index = 0; index < count; index++) {
        g8_2 item = items.o0(index);
        u5_2 nested = w6_2.a(item.c());
        nested.d1(b0());
        item.h(nested);
        String pathText = item.b().toString();
        o7_2 target = entitySet.D().e0(pathText);
        if (target != null && nested.M() == null) {
          nested.R0(target);
        }
        nested.k(depth);
      }
    }
  }

  /**
   * Rebuilds the select list. If there are expand items, key properties and properties with o1()
   * are always added. With select-all, or with no select items and no key flag, every Z() property
   * is listed, and the Q() properties are added when depth is below 400. The j entry point passes
   * exactly 400, so it never adds them.
   */
  private void l(int depth) {
    o7_2 entitySet = M();
    n5_2 call = T();
    if (entitySet != null && call == null) {
      s7_2 entityType = entitySet.q();
      ca_2 expandItems = r6_2.a(O());
      ge selectItems = t6_2.a(h0());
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
      ge result = new ge(selectItems.d0());
      ye added = new ye();
      // Reads as selectAll || (noSelect && !selectKeys).
      if (selectAll || noSelect && !selectKeys) {
        // The entity set's default select items replace the full property list unless select-all
        // was asked for.
        if (!selectAll && !entitySet.i().isEmpty()) {
          ge defaults = entitySet.i();
          int defaultCount = defaults.d0();
          for (int index = 0; index < defaultCount; index++) {
            fe item = defaults.o0(index);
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
            dc property = properties.q0(index);
            String name = property.getName();
            if (!added.e0(name)) {
              result.m0(fe.c(property));
              added.W(name);
            }
          }
          if (depth < 400) {
            fc moreProperties = entityType.Q();
            int moreCount = moreProperties.d0();
            for (int index = 0; index < moreCount; index++) {
              dc property = moreProperties.q0(index);
              String name = property.getName();
              if (!added.e0(name)) {
                result.m0(fe.c(property));
                added.W(name);
              }
            }
          }
          // Cleared here, but the check below still adds the keys if no listed property is a key.
          addKeys = false;
          addFlaggedProperties = false;
        }
      }
      int selectCount = selectItems.d0();
      for (int index = 0; index < selectCount; index++) {
        fe item = selectItems.o0(index);
        String name = item.b().toString();
        if (!added.e0(name)) {
          result.m0(item);
          added.W(name);
        }
      }
      // Makes sure the result holds a key. For example, a select of only "Name", with no key flag
      // and no expands, finds no x1() property, so all key properties are added.
      if (!addKeys) {
        boolean found = false;
        int resultCount = result.d0();
        for (int index = 0; index < resultCount; index++) {
          dc property = result.o0(index).b().I0();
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
          dc property = keys.q0(index);
          String name = property.getName();
          if (!added.e0(name)) {
            fe item = fe.c(property);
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
          dc property = properties.q0(index);
          if (property.o1()) {
            String name = property.getName();
            if (!added.e0(name)) {
              fe item = fe.c(property);
              item.d(true);
              result.m0(item);
              added.W(name);
            }
          }
        }
      }
      // Replaces the select list; k has already saved the caller's list through q1.
      g1(result);
    }
  }

  /**
   * Sets or clears the mask bits in L. For example, with L = 2, l1(16384, true) gives 16386, and
   * l1(2, false) then gives 16384.
   */
  private void l1(int mask, boolean set) {
    m1(set ? mask | o0() : ~mask & o0());
  }

  private void m(cf type, e6_2 expression) {
    n(type, expression, true);
  }

  /**
   * Null expressions and types other than hc and yc add nothing. For yc, each argument is visited
   * recursively.
   */
  private void n(cf type, e6_2 expression, boolean expanded) {
    if (expression != null) {
      if (expression instanceof hc) {
        t(type, (hc) expression, expanded);
      } else if (expression instanceof yc) {
        f6_2 arguments = ((yc) expression).U();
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
   * Turns option paths into expand items against the entity set's type. Nested options are visited
   * after the option itself.
   */
  private void o(gf option) {
    o7_2 entitySet = M();
    if (entitySet != null) {
      cf type = f3_2.a(entitySet.q());
      if (option instanceof g_2) {
        c_2 items = ((g_2) option).r0();
        int count = items.d0();
        for (int index = 0; index < count; index++) {
          b_2 item = items.n0(index);
          hc target = item.i();
          if (target != null) {
            t(type, target, false);
            // Later items of this option are resolved against the target's type, unwrapped through
            // g() when x() holds, the same step t uses.
            a6_2 targetType = type.T(target.o0().toString()).c();
            if (targetType.x()) {
              targetType = targetType.g();
            }
            if (targetType instanceof cf) {
              type = (cf) targetType;
            }
          }
          m(type, item.j());
          e_2 groups = item.f();
          int groupCount = groups.d0();
          for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            s(type, groups.n0(groupIndex).d());
          }
        }
      } else if (option instanceof o9_2) {
        o9_2 grouping = (o9_2) option;
        ic paths = grouping.r0();
        int count = paths.d0();
        for (int index = 0; index < count; index++) {
          s(type, paths.n0(index));
        }
        p(grouping.s0());
      } else if (option instanceof h_2) {
        m(type, ((h_2) option).q0());
      } else if (option instanceof l8_2) {
        m(type, ((l8_2) option).q0());
      } else if (option instanceof i8_2) {
        i8_2 segment = (i8_2) option;
        String pathText = segment.v0().o0().toString();
        // Joins the t0() chain into one path, for example segments "A" then "B" become "A/B". The
        // last segment's u0() suffix is visited next.
        while (segment.t0() != null) {
          segment = (i8_2) com.sap.cloud.mobile.odata.core.t1_2.b(segment.t0());
          pathText = com.sap.cloud.mobile.odata.core.s_2.j(pathText, "/", segment.v0().o0().toString());
        }
        t(type, t5_2.O0(pathText), false);
        l8_2 suffix = segment.u0();
        if (suffix != null) {
          o(suffix);
        }
      }
      p(option.o0());
    }
  }

  private void p(hf options) {
    if (options != null) {
      int count = options.d0();
      for (int index = 0; index < count; index++) {
        o(options.o0(index));
      }
    }
  }

  private void s(cf type, hc path) {
    t(type, path, true);
  }

  // Walks the path segment by segment and adds expand items for navigation properties.
  private void t(cf rootType, hc pathExpression, boolean expanded) {
    a6_2 currentType = rootType;
    t5_2 path = pathExpression.o0();
    we segments = path.G0();
    int count = segments.d0();
    t5_2 currentPath = null;
    g8_2 expandItem = null;
    for (int index = 0; index < count; index++) {
      String segment = segments.s0(index);
      a6_2 parentType = (a6_2) com.sap.cloud.mobile.odata.core.t1_2.b(currentType);
      if (!(parentType instanceof cf)) {
        throw DataQueryException.j(com.sap.cloud.mobile.odata.core.s_2.i(com.sap.cloud.mobile.odata.core.s_2.i("The path could not be resolved ",
            com.sap.cloud.mobile.odata.core.z1_2.b(path)), ".")).d();
      }
      dc property = ((cf) parentType).T(segment);
      if (currentPath != null) {
        currentPath = ((t5_2) com.sap.cloud.mobile.odata.core.t1_2.b(currentPath)).P0(property);
      } else {
        currentPath = t5_2.N0(property);
      }
      currentType = property.g1().x() ? property.g1().g() : property.g1();
      if (property.t1()) {
        if (expandItem != null) {
          if (((g8_2) com.sap.cloud.mobile.odata.core.t1_2.b(expandItem)).c() == null) {
            ((g8_2) com.sap.cloud.mobile.odata.core.t1_2.b(expandItem)).h(new u5_2());
          }
          expandItem = ((u5_2) com.sap.cloud.mobile.odata.core.t1_2.b(((g8_2) com.sap.cloud.mobile.odata.core.t1_2.b(expandItem))
              .c())).e((t5_2) com.sap.cloud.mobile.odata.core.t1_2.b(currentPath), expanded);
        } else {
          expandItem = e((t5_2) com.sap.cloud.mobile.odata.core.t1_2.b(currentPath), expanded);
        }
        currentPath = null;
      }
    }
  }

  public final h6_2 A() {
    return G;
  }

  /**
   * Without a key, a positive H1 id is kept and the url comes from E1, or else k1; if both are
   * null this throws. With a key, a positive id takes the place of the key.
   */
  public u5_2 A0(v7_2 entity, hc property) {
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
        // Appends "/" and the property path to the url just stored.
        r1(com.sap.cloud.mobile.odata.core.v1_2.b(v0()) + "/" + qc.h(property.o0(), j5_2.g()));
      }
    } else if (id > 0L) {
      X0(id);
    } else {
      Q0(entity.m1());
    }
    o7_2 entitySet = entity.n1();
    // z0 is compared by reference; the entity set is taken only when it differs.
    if (entitySet != o7_2.z0) {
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

  public u5_2 C0(id value) {
    return D0(value, SortOrder.ASCENDING);
  }

  public final boolean D() {
    return inlineCount;
  }

  public u5_2 D0(id value, SortOrder order) {
    h(b(value, order));
    return this;
  }

  public final r5_2 E() {
    return J;
  }

  public u5_2 E0(hc... items) {
    ic list = new ic(items.length);
    for (hc item : items) {
      list.m0(item);
    }
    int count = list.d0();
    for (int index = 0; index < count; index++) {
      g(fe.c(list.n0(index)));
    }
    return this;
  }

  public final boolean F() {
    return u;
  }

  public u5_2 F0() {
    J0(true);
    return this;
  }

  public final xe G() {
    return customOptions;
  }

  /**
   * Returns the names of the selected properties. With B or S set, this also adds missing
   * properties or keys to the select list, and e0 throws if there is no entity set.
   */
  public ye G0() {
    ye names = new ye();
    ge selectItems = h0();
    if (selectItems != null) {
      int count = selectItems.d0();
      for (int index = 0; index < count; index++) {
        dc property = selectItems.o0(index).f();
        if (property != null) {
          names.W(property.getName());
        }
      }
    }
    if (B()) {
      fc properties = e0().q().Z();
      int count = properties.d0();
      for (int index = 0; index < count; index++) {
        dc property = properties.q0(index);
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
        dc property = keys.q0(index);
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

  public final n9_2 I() {
    return z;
  }

  public final void I0(h6_2 value) {
    G = value;
  }

  public final cf J() {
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

  public n7_2 L() {
    od target = f0();
    if (target != null) {
      return target.b();
    }
    return null;
  }

  public final void L0(boolean value) {
    this.u = value;
  }

  public o7_2 M() {
    od target = f0();
    if (target != null) {
      return target.c();
    }
    return null;
  }

  public final void M0(xe value) {
    customOptions = value;
  }

  public final s7_2 N() {
    return e;
  }

  public final void N0(Integer value) {
    this.d = value;
  }

  public final h8_2 O() {
    return expandItemList;
  }

  public final void O0(String value) {
    A = value;
  }

  public final boolean P() {
    return j;
  }

  public final void P0(cf value) {
    this.f = value;
  }

  public final o9_2 Q() {
    return groupBy;
  }

  public void Q0(n7_2 key) {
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

  public void R0(o7_2 entitySet) {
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

  public final void S0(s7_2 value) {
    this.e = value;
  }

  public final n5_2 T() {
    return methodCall;
  }

  public final void T0(h8_2 value) {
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

  public final void W0(n5_2 value) {
    this.methodCall = value;
  }

  public final Integer X() {
    return pageSize;
  }

  final void X0(Long value) {
    sequenceNumber = value;
  }

  public final t5_2 Y() {
    return i;
  }

  final void Y0(int value) {
    M = value;
  }

  public final pc Z() {
    return filterExpression;
  }

  public final void Z0(Integer value) {
    pageSize = value;
  }

  public final String a0() {
    return urlQuery;
  }

  public final void a1(t5_2 value) {
    this.i = value;
  }

  final Object b0() {
    return O;
  }

  public final void b1(pc value) {
    this.filterExpression = value;
  }

  public final String c0() {
    return urlPath;
  }

  public final void c1(String value) {
    this.urlQuery = value;
  }

  n7_2 d0() {
    n7_2 key = L();
    if (key == null) {
      throw DataQueryException.j("This query requires an entity key, but none has been provided.").d();
    }
    return key;
  }

  final void d1(Object value) {
    O = value;
  }

  o7_2 e0() {
    o7_2 entitySet = M();
    if (entitySet == null) {
      throw DataQueryException.j("This query requires an entity set, but none has been provided.").d();
    }
    return entitySet;
  }

  public final void e1(String value) {
    this.urlPath = value;
  }

  /**
   * Items whose property has v1() are dropped without notice. The list is created when the first
   * item is added; g and h follow the same rule.
   */
  void f(g8_2 expandItem) {
    dc property = expandItem.i();
    if (property != null && property.v1()) {
      return;
    }
    h8_2 items = O();
    if (items == null) {
      T0(new h8_2().n0(expandItem));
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

  void g(fe selectItem) {
    dc property = selectItem.f();
    if (property != null && property.v1()) {
      return;
    }
    ge items = h0();
    if (items == null) {
      g1(new ge().n0(selectItem));
    } else {
      items.m0(selectItem);
    }
  }

  public final String g0() {
    return searchText;
  }

  public final void g1(ge value) {
    this.selectItemList = value;
  }

  void h(pe orderItem) {
    dc property = orderItem.f();
    if (property != null && property.v1()) {
      return;
    }
    qe items = k0();
    if (items == null) {
      j1(new qe().n0(orderItem));
    } else {
      items.m0(orderItem);
    }
  }

  public final ge h0() {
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

  void j() {
    k(400);
  }

  public final String j0() {
    return C;
  }

  public final void j1(qe value) {
    this.orderBy = value;
  }

  // Resolves select and expand items once, before the query runs.
  void k(int depth) {
    // This guard makes k run only once per query and stops recursion through nested queries that
    // were already resolved.
    if (w0()) {
      return;
    }
    // Saves the caller's select and expand lists before l replaces the select list.
    q1(h0());
    p1(O());
    // Option-derived expand items must exist before i and l read O().
    p(s0());
    // When a property path is set, select and expand resolution is skipped.
    if (Y() == null) {
      i(depth);
      l(depth);
    }
    H0(true);
  }

  public final qe k0() {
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

  public final void o1(hf value) {
    this.p = value;
  }

  public final r5_2 p0() {
    return I;
  }

  final void p1(h8_2 value) {
    R = value;
  }

  /**
   * Rejects targets removed from the service metadata. It also rejects a query with no entity set,
   * no method call and no url parts, and a key given without an entity set.
   */
  public void q() {
    o7_2 entitySet = M();
    if (entitySet != null && entitySet.Y()) {
      throw DataQueryException.j("The query specifies an entity set that has been removed from the latest service metadata!")
          .d();
    }
    n7_2 key = L();
    n5_2 call = T();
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

  final void q1(ge value) {
    Q = value;
  }

  public u5_2 r() {
    l1(16384, true);
    return this;
  }

  public final boolean r0() {
    return B;
  }

  // Splits the url into the part before "?" and the query string starting at "?".
  public void r1(String url) {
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

  public final hf s0() {
    return p;
  }

  public u5_2 s1(int value) {
    h1(value);
    return this;
  }

  final h8_2 t0() {
    return R;
  }

  public u5_2 t1(id value) {
    return u1(value, SortOrder.ASCENDING);
  }

  @Override
  public String toString() {
    return qc.b(this, j5_2.g());
  }

  public u5_2 u(hc path, u5_2 nestedQuery) {
    f(g8_2.e(path).k(nestedQuery));
    return this;
  }

  final ge u0() {
    return Q;
  }

  public u5_2 u1(id value, SortOrder order) {
    return D0(value, order);
  }

  public u5_2 v(pc filter) {
    pc current = Z();
    b1(current != null ? current.W(filter) : filter);
    return this;
  }

  /**
   * Drops one leading "/" before adding the query string back. For example, "/People" and
   * "?$top=1" give "People?$top=1".
   */
  public String v0() {
    String path = c0();
    String queryString = a0();
    if (path == null && queryString == null) {
      return null;
    }
    String result = com.sap.cloud.mobile.odata.core.o2_2.a(path);
    if (com.sap.cloud.mobile.odata.core.p2_2.M(result, "/")) {
      result = com.sap.cloud.mobile.odata.core.p2_2.Q(result, 1);
    }
    return queryString != null ? com.sap.cloud.mobile.odata.core.s_2.i(result, queryString) : result;
  }

  public u5_2 v1(int value) {
    n1(value);
    return this;
  }

  /**
   * Adds a condition for each key property to the filter through W. With two key properties, the
   * result is filter.W(c1).W(c2), or c1.W(c2) if there was no filter.
   */
  pc w() {
    pc filter = Z();
    o7_2 entitySet = M();
    n7_2 key = L();
    if (key != null) {
      if (entitySet == null) {
        throw DataQueryException.j("The 'entitySet' property must be set if the 'entityKey' property is set.")
            .d();
      }
      fc keyProperties = entitySet.q().R0();
      int count = keyProperties.d0();
      for (int index = 0; index < count; index++) {
        dc property = keyProperties.q0(index);
        pc condition = xc.e(property, key.a().b0(property.getName()));
        if (filter == null) {
          filter = condition;
        } else {
          filter = ((pc) com.sap.cloud.mobile.odata.core.t1_2.b(filter)).W(condition);
        }
      }
      return filter;
    }
    return filter;
  }

  final boolean w0() {
    return P;
  }

  public u5_2 w1(pc filter) {
    return v(filter);
  }

  public ye x() {
    ye names = new ye();
    vc.k(names, null, null, Z());
    return names;
  }

  public u5_2 x0(m5_2 method, rb_2 parameters) {
    W0(a(method, parameters));
    // The method's own entity set is used only when none is set yet.
    if (M() == null) {
      R0(method.c());
    }
    return this;
  }

  public u5_2 x1(n7_2 key) {
    Q0(key);
    return this;
  }

  public u5_2 y(o7_2 entitySet) {
    R0(entitySet);
    return this;
  }

  boolean y0() {
    return n0(2);
  }

  u5_2 y1(long id) {
    X0(id);
    return this;
  }

  /**
   * Unlike y, an entity set that is already set is kept.
   */
  public u5_2 z(o7_2 entitySet) {
    if (M() == null) {
      R0(entitySet);
    }
    return this;
  }

  public u5_2 z0(v7_2 entity) {
    return A0(entity, null);
  }

  public u5_2 z1(String url) {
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
