/*
 * Wraps an AbstractValue so it can act as the left operand of query filters: eq, ne, ge, any and
 * all each hand this wrapper and the argument to the matching QueryOperator method. The long, int
 * and String overloads first turn the literal into an Int64Value, Int32Value or StringValue2. The
 * type and string form come from the wrapped value, and ofValue and unwrap move between wrapped
 * and plain values without nesting one wrapper inside another.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

public class ValueWrapper extends AbstractValue {
    private AbstractValue value;

    /**
     * Private: outside code builds wrappers through ofValue, which avoids wrapping a value twice.
     */
    private static ValueWrapper wrap(AbstractValue value) {
        ValueWrapper result = new ValueWrapper();
        result.setValue(value);
        return result;
    }

    /**
     * Reads the wrapped value through ValueRequire.requireValue under the name "_value".
     */
    private final AbstractValue getValue() {
        return (AbstractValue) ValueRequire.requireValue(this, "_value", value);
    }

    private final void setValue(AbstractValue value) {
        this.value = value;
    }

    /**
     * Returns the inner value of a wrapper and any other value unchanged.
     */
    static AbstractValue unwrap(AbstractValue argument1) {
        return (argument1 instanceof ValueWrapper) ? ((ValueWrapper) argument1).getWrappedValue() : argument1;
    }

    /**
     * An existing wrapper is returned as is, so ofValue(ofValue(v)) is a single wrapper around v.
     */
    public static ValueWrapper ofValue(AbstractValue argument1) {
        return (argument1 instanceof ValueWrapper) ? ((ValueWrapper) argument1) : wrap(argument1);
    }

    public FilterExpression all(DataPath path, FilterExpression expression) {
        return QueryOperator.all(this, path, expression);
    }

    public FilterExpression any(DataPath path, FilterExpression expression) {
        return QueryOperator.any(this, path, expression);
    }

    public FilterExpression eq(long argument1) {
        return eq(Int64Value.fromLong(argument1));
    }

    public FilterExpression eq(AbstractValue argument1) {
        return QueryOperator.eq(this, argument1);
    }

    public FilterExpression eq(String argument1) {
        return eq(StringValue2.of(argument1));
    }

    public FilterExpression ge(int argument1) {
        return ge(Int32Value.of(argument1));
    }

    public FilterExpression ge(AbstractValue argument1) {
        return QueryOperator.ge(this, argument1);
    }

    public FilterExpression ne(long argument1) {
        return ne(Int64Value.fromLong(argument1));
    }

    public FilterExpression ne(AbstractValue argument1) {
        return QueryOperator.ne(this, argument1);
    }

    public DataType getType() {
        return getValue().getType();
    }

    public AbstractValue getWrappedValue() {
        return getValue();
    }

    public String toString() {
        return getValue().toString();
    }
}
