package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.StringMap;

/**
 * A map of string keys to metric values.
 */
public class DataRecord extends CollectionValue
{
    private StringMap map = StringMap.EMPTY;

    /**
     * Integer.MIN_VALUE is a sentinel telling the constructor to keep the shared StringMap.EMPTY
     * instead of allocating a map.
     */
    public static final DataRecord UNSIZED = new DataRecord(Integer.MIN_VALUE);

    /**
     * Create an empty {@link DataRecord} that can take 16 {@link Metric}s.
     */
    public DataRecord() {
        this(16);
    }


    /**
     * Create a {@link DataRecord} with map extent specified.
     *
     * @param maxSize the size of the map
     */
    public DataRecord(int maxSize) {
        // Any other size, including zero, allocates a private map.
        if (maxSize != Integer.MIN_VALUE) {
            this.map = new StringMap(maxSize);
        }
    }


    public AbstractEntryMap getDelegate() {
        return this.map;
    }


    /**
     * Return the {@link Metric} for a particular key.
     *
     * @param key object to be returned
     * @return    the {@link Metric} to which the specified key is mapped, or null
     */
    public Metric getValue(String key) {
        Object value = this.map.getOrNull(key);
        // An absent key yields null without attempting the cast.
        return (value != null) ? DataMetricCast.asDataMetric(value) : (Metric)null;
    }


    /**
     * Associate the specified {@link Metric} value with the key specified in this map.
     *
     * @param key object to put
     * @param value {@link Metric} to be associated with the specified key
     */
    public void putValue(String key, Metric value) {
        this.map.put(key, value);
    }


}
