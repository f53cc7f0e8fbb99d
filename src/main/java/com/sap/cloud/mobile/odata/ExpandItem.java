/*
 * Pairs a property path with an optional nested DataQuery for one expand entry. Instances are
 * built from a parse tree through e, which takes the path from o0. d creates and stores a query on
 * first use. i and j resolve the path to a single property, and toString writes the fields as
 * JSON.
 */
package com.sap.cloud.mobile.odata;

public class ExpandItem {
  private boolean a = false;
  private boolean d = false;
  private PropertyPath path;
  private DataQuery query;

  private static ExpandItem a(PropertyPath path) {
    ExpandItem expandItem = new ExpandItem();
    expandItem.g(path);
    return expandItem;
  }

  public static ExpandItem e(PathExpression parseTree) {
    return a(parseTree.o0());
  }

  public final PropertyPath b() {
    return (PropertyPath) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "path", this.path);
  }

  public final DataQuery c() {
    return query;
  }

  public DataQuery d() {
    DataQuery query = c();
    if (query == null) {
      query = new DataQuery();
      h(query);
    }
    return query;
  }

  public final void f(boolean value) {
    d = value;
  }

  public final void g(PropertyPath value) {
    this.path = value;
  }

  public final void h(DataQuery value) {
    query = value;
  }

  public Property i() {
    PropertyPath path = b();
    // The path counts as simple only when F0 is null; i then returns y0, otherwise null, which j
    // reports as a DataQueryException.
    if (path.F0() == null) {
      return path.y0();
    } else {
      return null;
    }
  }

  public Property j() {
    Property property = i();
    if (property == null) {
      throw DataQueryException.j(com.sap.cloud.mobile.odata.core.CharBuffer.i("Expand item does not reference a simple property path: ", com.sap.cloud.mobile.odata.core.DebugText.b(this)));
    }
    return property;
  }

  public ExpandItem k(DataQuery value) {
    h(value);
    return this;
  }

  @Override
  public String toString() {
    JsonTextBuilder json = new JsonTextBuilder();
    json.W("@type", ze.d0("ExpandItem"));
    {
      PropertyPath value = b();
      json.W("path", ze.d0(value.toString()));
    }
    {
      DataQuery value = c();
      // The query key is left out when no query is set; the path is always written.
      if (value != null) {
        json.W("query", ze.d0(value.toString()));
      }
    }
    return json.toString();
  }
}
