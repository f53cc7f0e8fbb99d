/*
 * Accumulates samples into count, total, min and max under the object's lock, so concurrent record
 * calls do not lose updates. The factories differ only in the name they give: each suffix factory
 * appends a slash and the measure, so createLinkTime of "People" names "People/createLinkTime",
 * while create and microseconds keep the name as given.
 */
package com.sap.cloud.mobile.odata;

/**
 * A named measure the online provider records into: times in microseconds, sizes in bytes, row
 * counts. It keeps the number of records, their total and their smallest and largest value.
 */
public class Metric {
    private final String name;
    private long count;
    private long total;
    /**
     * min and max start at the opposite extremes so the first record sets both; before any record
     * they still hold these values.
     */
    private long min = Long.MAX_VALUE;
    private long max = Long.MIN_VALUE;

    private Metric(String name) {
        this.name = name;
    }

    public static Metric create(String name) {
        return new Metric(name);
    }

    public static Metric microseconds(String name) {
        return new Metric(name);
    }

    public static Metric createLinkTime(String name) {
        return new Metric(name + "/createLinkTime");
    }

    public static Metric updateLinkTime(String name) {
        return new Metric(name + "/updateLinkTime");
    }

    public static Metric deleteLinkTime(String name) {
        return new Metric(name + "/deleteLinkTime");
    }

    public static Metric deleteStreamTime(String name) {
        return new Metric(name + "/deleteStreamTime");
    }

    public static Metric pingServerTime(String name) {
        return new Metric(name + "/pingServerTime");
    }

    public static Metric loadMetadataTime(String name) {
        return new Metric(name + "/loadMetadataTime");
    }

    public static Metric fetchMetadataTime(String name) {
        return new Metric(name + "/fetchMetadataTime");
    }

    public static Metric fetchMetadataSize(String name) {
        return new Metric(name + "/fetchMetadataSize");
    }

    public static Metric fetchMetadataSizeGzip(String name) {
        return new Metric(name + "/fetchMetadataSizeGzip");
    }

    public static Metric parseMetadataTime(String name) {
        return new Metric(name + "/parseMetadataTime");
    }

    public synchronized void record(long value) {
        count++;
        // Java long addition wraps on overflow rather than throwing.
        total += value;
        min = Math.min(min, value);
        max = Math.max(max, value);
    }

    public void recordElapsed(long micros) {
        // No unit conversion happens; the value is recorded exactly as passed.
        record(micros);
    }
}
