package com.sap.cloud.mobile.odata;

public class g8_2 {
  private boolean a = false;
  private boolean d = false;
  private t5_2 path;
  private u5_2 query;

  private static g8_2 a(t5_2 path) {
    g8_2 expandItem = new g8_2();
    expandItem.g(path);
    return expandItem;
  }

  /**
   * Uses only parseTree.o0(); the query stays null until d() or h() sets one.
   */
  public static g8_2 e(hc parseTree) {
    return a(parseTree.o0());
  }

  public final t5_2 b() {
    return (t5_2) com.sap.cloud.mobile.odata.core.u_2.a(this, "path", this.path);
  }

  public final u5_2 c() {
    return query;
  }

  /**
   * Creates and stores an empty query on first use, so later c() calls return that same instance.
   */
  public u5_2 d() {
    u5_2 query = c();
    if (query == null) {
      query = new u5_2();
      h(query);
    }
    return query;
  }

  public final void f(boolean value) {
    d = value;
  }

  public final void g(t5_2 value) {
    this.path = value;
  }

  public final void h(u5_2 value) {
    query = value;
  }

  /**
   * Returns y0() only when F0() is null, otherwise null.
   */
  public dc i() {
    t5_2 path = b();
    if (path.F0() == null) {
      return path.y0();
    } else {
      return null;
    }
  }

  /**
   * Same as i() but throws DataQueryException instead of returning null.
   */
  public dc j() {
    dc property = i();
    if (property == null) {
      throw DataQueryException.j(com.sap.cloud.mobile.odata.core.s_2.i("Expand item does not reference a simple property path: ", com.sap.cloud.mobile.odata.core.z1_2.b(this)));
    }
    return property;
  }

  /**
   * Sets the query and returns this, so calls can be chained.
   */
  public g8_2 k(u5_2 value) {
    h(value);
    return this;
  }

  @Override
  public String toString() {
    o_2 json = new o_2();
    json.W("@type", ze.d0("ExpandItem"));
    {
      t5_2 value = b();
      // The path is always written; the query only when present.
      json.W("path", ze.d0(value.toString()));
    }
    {
      u5_2 value = c();
      if (value != null) {
        json.W("query", ze.d0(value.toString()));
      }
    }
    return json.toString();
  }
}
