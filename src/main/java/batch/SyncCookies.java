/*
 * Wraps a Cookies and forwards each overridden call while holding this wrapper's monitor, so
 * threads sharing one wrapper take turns. Calls made directly on the wrapped instance bypass the
 * lock.
 */
package batch;

import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.xe;

class SyncCookies extends Cookies {
    private Cookies cookies;

    /**
     * The wrapped Cookies is stored by reference; the wrapper's own inherited store is not used by
     * the overridden methods.
     */
    SyncCookies(Cookies cookies) {
        this.setCookies(cookies);
    }

    private final Cookies getCookies() {
        return (Cookies) RequiredField.a(this, "cookies", this.cookies);
    }

    private final void setCookies(Cookies cookies) {
        this.cookies = cookies;
    }

    /**
     * Already synchronized, so it returns itself instead of wrapping again.
     */
    public Cookies synchronizedView() {
        return this;
    }

    /**
     * The lock covers only building the list; the caller uses the returned list without it.
     */
    public xe.b_2 entries() {
        synchronized (this) {
            return this.getCookies().entries();
        }
    }

    public String getValue(String name) {
        synchronized (this) {
            return this.getCookies().getValue(name);
        }
    }

    public StringList getRaw() {
        synchronized (this) {
            return this.getCookies().getRaw();
        }
    }

    /**
     * Code that synchronizes on this same wrapper can group a getValue and a put into one step,
     * since both lock this object.
     */
    public void put(String name, String value) {
        synchronized (this) {
            this.getCookies().put(name, value);
        }
    }

    public int size() {
        synchronized (this) {
            return this.getCookies().size();
        }
    }

    public String toString() {
        synchronized (this) {
            return this.getCookies().toString();
        }
    }
}
