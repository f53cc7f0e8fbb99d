/*
 * Accepts a subscriber whose element type is T or a supertype.
 */
package reactive;

public interface Publisher<T> {

    void subscribe(Subscriber<? super T> subscriber);
}
