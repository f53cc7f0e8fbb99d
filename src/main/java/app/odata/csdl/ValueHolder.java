/*
 * Mutable one-slot box for any object; the value starts as null.
 */
package app.odata.csdl;

class ValueHolder {
    private Object value;

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
