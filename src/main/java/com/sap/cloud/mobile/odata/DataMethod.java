package com.sap.cloud.mobile.odata;

/**
 * Data method (function or action) of the service.
 */
public class DataMethod {
    private String name = "";
    private String httpMethod = "GET";
    private boolean bound = false;
    private boolean removed = false;
    private EntitySet entitySet;
    private AnnotationMap annotations = AnnotationMap.X;
    private final gc parameters = new gc();
    private a6_2 returnType = a6_2.e;
    private boolean composable = false;
    private OnlineMetrics metrics;

    public final AnnotationMap a() {
        return annotations;
    }

    /**
     * Parameter types by name.
     */
    public final gc l() {
        return parameters;
    }

    public final EntitySet c() {
        return entitySet;
    }

    public final String d() {
        return httpMethod;
    }

    public final boolean F() {
        return removed;
    }

    public final String o() {
        return name;
    }

    public final boolean y() {
        return bound;
    }

    /**
     * Type of the method's result; a6_2.e (undefined) for none.
     */
    public final a6_2 getReturnType() {
        return returnType;
    }

    public final void setReturnType(a6_2 value) {
        returnType = value;
    }

    /**
     * True when further query options can follow the call in its URL.
     */
    public final boolean isComposable() {
        return composable;
    }

    public final void setComposable(boolean value) {
        composable = value;
    }

    /**
     * Times and sizes of this method's online calls, created on first use.
     */
    public final synchronized OnlineMetrics getMetrics() {
        if (metrics == null) {
            metrics = new OnlineMetrics();
            metrics.setOnlineExecuteMethodTime(Metric.microseconds(name + "/onlineExecuteMethodTime"));
            metrics.setOnlineMethodResultBytes(Metric.create(name + "/onlineMethodResultBytes"));
            metrics.setOnlineMethodResultBytesGzip(Metric.create(name + "/onlineMethodResultBytes_gzip"));
        }
        return metrics;
    }

    /**
     * True for a method that changes data (anything but GET): only these go in a change set.
     */
    public final boolean isAction() {
        return !"GET".equals(httpMethod);
    }

    private boolean added = false;
    private boolean removable = false;
    private boolean overloaded = false;
    private boolean returnNullable = false;

    /**
     * An addition: the metadata it was compared with has no method of this name.
     * Set by MetadataComparer; a matched element keeps the flag of the one it replaces.
     */
    public final boolean isAdded() {
        return added;
    }

    public final void setAdded(boolean value) {
        added = value;
    }

    /**
     * Its removal from the service metadata is approved beforehand (MetadataComparer reads it).
     */
    public final boolean isRemovable() {
        return removable;
    }

    public final void setRemoved(boolean value) {
        removed = value;
    }

    /**
     * More than one method has this name.
     */
    public final boolean isOverloaded() {
        return overloaded;
    }

    public final boolean isReturnNullable() {
        return returnNullable;
    }
}
