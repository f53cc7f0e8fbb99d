/*
 * Two calls on a subscription: cancel, and request with a long count.
 */
package reactive;

public interface Subscription {

    void cancel();

    void request(long n);
}
