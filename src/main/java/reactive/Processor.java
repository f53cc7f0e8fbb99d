/*
 * Combines Subscriber of T and Publisher of R in one type.
 */
package reactive;

public interface Processor<T,R> extends Subscriber<T>, Publisher<R> {}
