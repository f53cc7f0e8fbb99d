/*
 * Describes a named type through a name, a string, boolean flags and integer settings, each with
 * its own setter and getter. The static v field is built once by J, which returns an EnumType
 * rather than a SimpleType. The annotation map k is created lazily, and every access to it is
 * locked on the instance. toString writes JSON holding only the type tag and the name.
 */
package com.sap.cloud.mobile.odata;

public class SimpleType extends a6_2 {
  /**
   * Undefined type.
   */
  public static final EnumType v = SimpleType.J("undefined", EnumValueMap.X, EnumValueList.X, false, "undefined", a6_2.e);

  /**
   * Builds a new EnumType and fills each property through its setter before returning it; v calls
   * this once when the class loads, with a6_2.e as the base type.
   */
  private static EnumType J(String namespace, EnumValueMap memberMap, EnumValueList memberList, boolean extensible,
      String name, a6_2 baseType) {
    EnumType fixed = new EnumType();
    fixed.d0(namespace);
    fixed.f0(memberMap);
    fixed.e0(memberList);
    fixed.b0(extensible);
    fixed.g0(name);
    fixed.Z(baseType);
    return fixed;
  }

  private AnnotationMap k;

  /**
   * Reads k while holding the instance lock, the same monitor K and h0 use.
   */
  private final AnnotationMap Q() {
    synchronized (this) {
      return this.k;
    }
  }

  private final void h0(AnnotationMap newValue) {
    synchronized (this) {
      this.k = newValue;
    }
  }

  /**
   * Gets the AnnotationMap instance, creating it on first use.
   */
  public synchronized AnnotationMap K() {
    // K and its helpers lock the same object, and Java locks are reentrant, so two threads cannot
    // both see null and create separate maps: the first call stores a new map and later calls
    // return it.
    AnnotationMap value = Q();
    if (value == null) {
      value = new AnnotationMap();
      h0(value);
    }
    return value;
  }

  public final boolean L() {
    return this.f;
  }

  private boolean f = false;

  public final String M() {
    return this.h;
  }

  private String h = "";

  /**
   * Gets the name of the type.
   */
  public final String N() {
    return this.name;
  }

  private String name = "";

  public final int O() {
    return this.t;
  }

  public final if_ P() {
    return this.m;
  }

  public final boolean R() {
    return this.j;
  }

  private boolean j = false;

  public final boolean S() {
    return this.n;
  }

  public final void T(boolean value) {
    this.j = value;
  }

  /**
   * Stores nothing in this class; the value is passed on to the inherited F.
   */
  public void U(a6_2 value) {
    F(value);
  }

  public final void V(boolean value) {
    this.n = value;
  }

  public final void W(String value) {
    this.h = value;
  }

  public final void X(int value) {
    this.r = value;
  }

  public final void Y(int value) {
    this.q = value;
  }

  public final void Z(int value) {
    this.s = value;
  }

  /**
   * Sets the name of the type.
   */
  public final void a0(String value) {
    this.name = value;
  }

  public final void b0(boolean value) {
    this.g = value;
  }

  public final void c0(int value) {
    this.t = value;
  }

  public final void d0(int value) {
    this.l = value;
  }

  public final void e0(int value) {
    this.u = value;
  }

  @Override
  public int f() {
    // Delegates to whatever e() returns.
    return e().f();
  }

  public final void f0(if_ value) {
    this.m = value;
  }

  public final void g0(boolean value) {
    this.p = value;
  }

  private if_ m;

  private int l = 0;

  private boolean n = false;

  private boolean o = false;

  private boolean g = false;

  /**
   * Starts true, unlike the other flags, until g0 sets it.
   */
  private boolean p = true;

  private int q = 0;

  private int r = 0;

  private int s = 0;

  private int t = 0;

  private int u = 0;

  @Override
  public String h() {
    // Returns the same name that N gives.
    return N();
  }

  @Override
  public boolean r() {
    return true;
  }

  @Override
  public String toString() {
    JsonTextBuilder json = new JsonTextBuilder();
    // Only the type tag and the name go into the JSON; the flags and integer settings are left
    // out.
    json.W("@type", ze.d0("SimpleType"));
    json.W("name", ze.d0(N()));
    return json.toString();
  }
}
