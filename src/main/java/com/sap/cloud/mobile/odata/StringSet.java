/*
 * Keeps a set of strings in a LinkedHashSet, so iteration and toString follow first-insertion
 * order and a repeated add changes nothing.
 */
package com.sap.cloud.mobile.odata;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set of names, in the order they were added.
 */
public class StringSet {
    public static final StringSet X = new StringSet();

    private final Set<String> names;

    public StringSet() {
        this(16);
    }

    public StringSet(int initialCapacity) {
        // Math.max keeps the capacity at least 1, since a negative value would make LinkedHashSet
        // throw IllegalArgumentException.
        names = new LinkedHashSet<>(Math.max(initialCapacity, 1));
    }

    public final void W(String name) {
        names.add(name);
    }

    public final boolean e0(String name) {
        return names.contains(name);
    }

    public final boolean isEmpty() {
        return names.isEmpty();
    }

    public final int d0() {
        return names.size();
    }

    @Override
    public String toString() {
        return names.toString();
    }
}
