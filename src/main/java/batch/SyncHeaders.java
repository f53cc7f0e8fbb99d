/*
 * Wraps a Headers and forwards each overridden call while holding this wrapper's monitor, so
 * concurrent callers of one wrapper are serialized. Because the monitor is the wrapper itself,
 * callers can synchronize on it to make several calls, such as containsName then put, act as one
 * step.
 */
package batch;

import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.xe;

class SyncHeaders extends Headers {
    private Headers headers;

    /**
     * Stores the Headers by reference; getHeaders passes it and its name to RequiredField.a.
     */
    SyncHeaders(Headers headers) {
        this.setHeaders(headers);
    }

    private final Headers getHeaders() {
        return (Headers) RequiredField.a(this, "headers", this.headers);
    }

    private final void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void clear() {
        synchronized (this) {
            this.getHeaders().clear();
        }
    }

    /**
     * Returns itself rather than nesting another wrapper.
     */
    public Headers synchronizedView() {
        return this;
    }

    /**
     * Only building the list is locked; reading the returned list later is not.
     */
    public xe.b_2 entries() {
        synchronized (this) {
            return this.getHeaders().entries();
        }
    }

    public String get(String name) {
        synchronized (this) {
            return this.getHeaders().get(name);
        }
    }

    public boolean containsName(String name) {
        synchronized (this) {
            return this.getHeaders().containsName(name);
        }
    }

    public StringList names() {
        synchronized (this) {
            return this.getHeaders().names();
        }
    }

    /**
     * Returns the wrapped remove's result unchanged.
     */
    public boolean remove(String name) {
        synchronized (this) {
            return this.getHeaders().remove(name);
        }
    }

    public void put(String name, String value) {
        synchronized (this) {
            this.getHeaders().put(name, value);
        }
    }

    public int size() {
        synchronized (this) {
            return this.getHeaders().size();
        }
    }

    /**
     * Like entries, the lock is held only while the wrapped call runs.
     */
    public xe.b_2 sortedEntries() {
        synchronized (this) {
            return this.getHeaders().sortedEntries();
        }
    }

    public String toString() {
        synchronized (this) {
            return this.getHeaders().toString();
        }
    }
}
