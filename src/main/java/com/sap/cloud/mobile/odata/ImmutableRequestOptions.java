/*
 * Read-only request options. Every setter, named or one-letter, and both package hooks b and c
 * pass their argument to q0_2 and then throw ImmutableException, and z throws as well. The getters
 * g through y return what ld holds. No override here stores anything, so an instance's state can
 * only come from ld.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ImmutableException;

/**
 * Read-only variant: every setter throws ImmutableException.
 */
class ImmutableRequestOptions extends ld {

  @Override
  public void C(boolean value) {
    // Every setter hands its argument to q0_2 and then throws, so no state ever changes.
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    // The throw follows the q0_2 call unconditionally, so even a value equal to the current one is
    // rejected.
    throw new ImmutableException();
  }

  @Override
  public void D(SyncQueue value) {
    // Reference arguments go to q0_2.a, booleans to q0_2.c and strings to q0_2.j. Each kind ends
    // in the same throw.
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }

  @Override
  public void E(Object value) {
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }

  @Override
  public void F(String value) {
    com.sap.cloud.mobile.odata.core.q0_2.j(value);
    throw new ImmutableException();
  }

  @Override
  public void G(String value) {
    com.sap.cloud.mobile.odata.core.q0_2.j(value);
    throw new ImmutableException();
  }

  @Override
  public void H(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void I(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void J(GlobalDateTime value) {
    // Rejected like every other value, so GlobalDateTime options cannot be changed through this
    // class.
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }

  @Override
  public void K(GuidValue value) {
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }

  @Override
  public void L(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void M(UpdateMode value) {
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }

  @Override
  public void N(String value) {
    com.sap.cloud.mobile.odata.core.q0_2.j(value);
    throw new ImmutableException();
  }

  @Override
  public void O(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  /*package*/ ld b(Object value) {
    // Declared to return ld, but always throws, so callers never get a copy back.
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }

  @Override
  /*package*/ ld c(Object value) {
    // Same as b: declared to return ld but never returns.
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }

  @Override
  public boolean g() {
    // Getters only delegate to ld, so reading works as in the mutable base.
    return super.g();
  }

  @Override
  public SyncQueue h() {
    // D is the only override here taking a SyncQueue, and it throws, so this class never replaces
    // the queue read here.
    return super.h();
  }

  @Override
  public Object l() {
    return super.l();
  }

  @Override
  public String m() {
    return super.m();
  }

  @Override
  public String n() {
    return super.n();
  }

  @Override
  public boolean p() {
    return super.p();
  }

  @Override
  public boolean r() {
    return super.r();
  }

  @Override
  public GlobalDateTime s() {
    // J, the only override taking a GlobalDateTime, throws, so the value read here cannot change
    // through this class.
    return super.s();
  }

  @Override
  public GuidValue t() {
    // K, the only override taking a GuidValue, throws, so this value is fixed as far as this class
    // is concerned.
    return super.t();
  }

  @Override
  public boolean v() {
    return super.v();
  }

  @Override
  public UpdateMode w() {
    // M, the only override taking an UpdateMode, throws, so the mode read here is the one ld
    // holds.
    return super.w();
  }

  @Override
  public String x() {
    return super.x();
  }

  @Override
  public boolean y() {
    return super.y();
  }

  @Override
  /*package*/ ld z() {
    // Unlike the other getters, z always throws here.
    throw new ImmutableException();
  }

  /**
   * The named setters repeat the one-letter pattern, so a caller gets ImmutableException whichever
   * form it uses.
   */
  @Override
  public void setOffline(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setEmptyRoot(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setDeferred(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setCompactJson(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setReturnMinimal(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setForceUpdate(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setForLinks(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setNoCache(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  @Override
  public void setInternalRequest(boolean value) {
    com.sap.cloud.mobile.odata.core.q0_2.c(value);
    throw new ImmutableException();
  }

  /**
   * String setters pass through q0_2.j before throwing, like F, G and N.
   */
  @Override
  public void setCookieValue(String value) {
    com.sap.cloud.mobile.odata.core.q0_2.j(value);
    throw new ImmutableException();
  }

  @Override
  public void setCookieHeader(String value) {
    com.sap.cloud.mobile.odata.core.q0_2.j(value);
    throw new ImmutableException();
  }

  /**
   * The batch.Headers argument is passed to q0_2.a and otherwise neither read nor kept before the
   * throw.
   */
  @Override
  public void setCustomHeaders(batch.Headers value) {
    com.sap.cloud.mobile.odata.core.q0_2.a(value);
    throw new ImmutableException();
  }
}
