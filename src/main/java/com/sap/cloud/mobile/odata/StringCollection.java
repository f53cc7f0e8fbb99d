package com.sap.cloud.mobile.odata;

/**
 * A collection of strings.
 */
public class StringCollection extends SizedCollection {
    /**
     * Shared instance created with the Integer.MIN_VALUE capacity marker.
     */
    public static final StringCollection EMPTY = new StringCollection(Integer.MIN_VALUE);

    /**
     * Create an empty collection
     */
    public StringCollection() {
        this(16);
    }

    /**
     * Create an empty collection, with initial storage for the given number of items
     *
     * @param initialCapacity  the size of storage to allocate in this collection
     */
    public StringCollection(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Appends a value to the collection
     *
     * @param item the value to append
     */
    public void add(String item) {
        // Strings are stored wrapped in StringValue2, so contains wraps its argument the same way
        // before comparing.
        this.getContents().add(StringValue2.of(item));
    }

    /**
     * Add all items from a source collection to this one.
     *
     * @param source the collection of strings to be added
     */
    public void addAll(StringCollection source) {
        StringList array = source.toArray();
        int i = 0;
        int n = array.size2();
        while(i < n) {
            // Items are appended one at a time through add, so each is wrapped again.
            this.add(array.get(i));
            i += 1;
        }
    }


    /**
     * Appends a value to the collection
     *
     * @param item the value to append
     * @return me
     */
    public StringCollection with(String item) {
        // Returns this for chaining, e.g. new StringCollection().with("a").with("b").
        this.add(item);
        return this;
    }


    /**
     * Returns a copy of the collection
     *
     * @return A new collection with the same content
     */
    public StringCollection copy() {
        // Presized to the current size, then filled through addAll.
        StringCollection result = new StringCollection(this.size());
        result.addAll(this);
        return result;
    }

    /**
     * Determines if value is present
     *
     * @param value value to check for
     * @return <code>true</code> when value is present
     */
    public boolean contains(String value) {
        return this.getContents().contains(StringValue2.of(value));
    }



    /**
     * Returns the strings as a trimmed list
     *
     * @return a trimmed copy of the strings
     */
    public StringList asList() {
        // The same strings as toArray, copied through copyTrimmed.
        return this.toArray().copyTrimmed();
    }

    /**
     * Convert to an array of strings
     *
     * @return the stringArray
     */
    public StringList toArray() {
        // Presized to size() before the contents are transferred.
        StringList result = new StringList(this.size());
        this.getContents().copyTo(result.getStore());
        return result;
    }
}
