/*
 * Holds one annotation: its term, an optional qualifier, an optional explicit value and a lazily
 * created ReturnProps cache. Whenever a value is read for logic or output, getEffectiveValue
 * supplies the explicit value if one was set and otherwise the term's default, so isTrueLiteral
 * and toString both see the term default for an annotation without its own value.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

public class Annotation2 {
    private boolean flag = false;
    private int limit = 0;
    private AbstractValue value;
    private String name;
    private String alias;
    private String qualifier;
    private AnnotationTerm term;
    private ReturnProps cache;

    private final synchronized ReturnProps getCache() {
        return cache;
    }

    private final synchronized void setCache(ReturnProps value) {
        cache = value;
    }

    /**
     * Creates the ReturnProps on first call and returns that same instance afterwards; the check
     * and the store run under one lock, so concurrent first callers cannot each install their own.
     */
    public synchronized ReturnProps obtainCache() {
        ReturnProps value = getCache();
        if (value == null) {
            value = new ReturnProps();
            setCache(value);
        }
        return value;
    }

    public final AbstractValue getValue() {
        return value;
    }

    public final String getQualifier() {
        return qualifier;
    }

    public final AnnotationTerm getTerm() {
        return (AnnotationTerm) ValueRequire.requireValue(this, "term", term);
    }

    public final void setFlag(boolean value) {
        flag = value;
    }

    public final void setValue(AbstractValue value) {
        this.value = value;
    }

    public final void setAlias(String value) {
        alias = value;
    }

    public final void setQualifier(String value) {
        qualifier = value;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setLimit(int value) {
        limit = value;
    }

    public final void setTerm(AnnotationTerm value) {
        term = value;
    }

    /**
     * True only when the effective value is a DataBoolean holding true; any other value type,
     * including a null effective value, gives false.
     */
    public boolean isTrueLiteral() {
        AbstractValue value = getEffectiveValue();
        return (value instanceof DataBoolean) && ((DataBoolean) value).getBooleanValue();
    }

    @Override
    public String toString() {
        JsonObjectValue object = new JsonObjectValue();
        object.put("@type", StringValue2.of("Annotation"));
        object.put("term", getTerm());
        if (getQualifier() != null) {
            object.put("qualifier", StringValue2.ofNullable(getQualifier()));
        }
        object.put("value", getEffectiveValue());
        return object.toString();
    }

    public AbstractValue getEffectiveValue() {
        AbstractValue result = getValue();
        return result != null ? result : getTerm().getDefaultValue();
    }
}
