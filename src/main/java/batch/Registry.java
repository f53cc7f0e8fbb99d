/*
 * Abstract contract to register and unregister HttpExchange objects and report size and emptiness.
 */
package batch;

public abstract class Registry {
    public abstract void register(HttpExchange exchange);

    public abstract int size();

    public abstract boolean isEmpty();

    public abstract void unregister(HttpExchange exchange);
}
