/*
 * Holds a name and two AbstractValues, amount and compareValue, all set by the package-private
 * constructor that subclasses call. The public getters forward to final package accessors. amount
 * and compareValue are read through ValueRequire.requireValue with a field label, while name is
 * returned exactly as stored.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

public abstract class IssueProps extends Extensible {
  /**
   * Gets the name.
   */
  public String getName() { return name(); }

  /**
   * Gets the amount.
   */
  public AbstractValue getAmount() { return amount(); }

  /**
   * Gets the compare value.
   */
  public AbstractValue getCompareValue() { return compareValue(); }

  IssueProps(String name, AbstractValue amount, AbstractValue compareValue) {
    setName(name);
    setAmount(amount);
    setCompareValue(compareValue);
  }

  final AbstractValue amount() { return (AbstractValue) ValueRequire.requireValue(this, "_amount", amount); }

  final AbstractValue compareValue() { return (AbstractValue) ValueRequire.requireValue(this, "_compareValue", compareValue); }

  final String name() { return name; }

  final void setAmount(AbstractValue amount) { this.amount = amount; }

  final void setCompareValue(AbstractValue compareValue) { this.compareValue = compareValue; }

  final void setName(String name) { this.name = name; }

  private AbstractValue amount;
  private AbstractValue compareValue;
  /**
   * This initializer runs before the constructor body, and the constructor's setName then
   * overwrites it, so a null name passed in is stored as null.
   */
  private String name = "";
}
