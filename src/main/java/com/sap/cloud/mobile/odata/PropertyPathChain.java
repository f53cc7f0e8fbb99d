/*
 * Links property paths into a chain that can only be built through the three static factories,
 * because the constructor is private. Each factory sets the property path; ofChain also links the
 * next element, and ofSuffix attaches a filter option, so no factory sets both next and suffix.
 * getNext and getSuffix return null when unset, while getPropertyPath goes through
 * ValueRequire.requireValue.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

public class PropertyPathChain extends Extensible {
  public static PropertyPathChain ofPath(OperationBase path) { return createPath(path); }

  public static PropertyPathChain ofChain(OperationBase path, PropertyPathChain nextPath) {
    return createChain(path, nextPath);
  }

  public static PropertyPathChain ofSuffix(OperationBase path, QueryFilterOption filter) {
    return createSuffix(path, filter);
  }

  public final PropertyPathChain getNext() { return next; }

  public final QueryFilterOption getSuffix() { return suffix; }

  public final OperationBase getPropertyPath() {
    return (OperationBase) ValueRequire.requireValue(this, "propertyPath", propertyPath);
  }

  private PropertyPathChain() { super(); }

  private static PropertyPathChain createPath(OperationBase path) {
    PropertyPathChain chain = new PropertyPathChain();
    chain.propertyPath = path;
    return chain;
  }

  /**
   * Chains are built from the tail, because the next element must exist before its predecessor is
   * created; for example, ofChain(a, ofPath(b)) yields a followed by b.
   */
  private static PropertyPathChain createChain(OperationBase path, PropertyPathChain nextPath) {
    PropertyPathChain chain = new PropertyPathChain();
    chain.propertyPath = path;
    chain.next = nextPath;
    return chain;
  }

  private static PropertyPathChain createSuffix(OperationBase path, QueryFilterOption filter) {
    PropertyPathChain chain = new PropertyPathChain();
    chain.propertyPath = path;
    chain.suffix = filter;
    return chain;
  }

  private OperationBase propertyPath;
  private PropertyPathChain next;
  private QueryFilterOption suffix;
}
