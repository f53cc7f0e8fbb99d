/*
 * Keeps one Object per thread; get returns null on a thread that has never called set.
 */
package com.sap.cloud.mobile.odata.core;

public class ThreadLocalHolder {
    private final ThreadLocal<Object> threadValue = new ThreadLocal<>();

    public Object get() {
        return threadValue.get();
    }

    public void set(Object value) {
        threadValue.set(value);
    }
}
