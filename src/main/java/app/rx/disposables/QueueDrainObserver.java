/*
 * Merges signals from several senders into one downstream Observer. Each signal is queued as a
 * pair: the sender's disposable as a key, then a NotificationLite value. The thread that raises
 * wip from zero drains the queue, and other threads only bump the counter. Only pairs whose key is
 * the current otherUpstream are acted on. setOther replaces that key through the same queue, so a
 * replacement is ordered with values. An error or completion clears the queue, disposes upstream
 * and ends the stream through the cancelled flag.
 */
package app.rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

public final class QueueDrainObserver<T>  extends DrainBase
        implements Disposable {

    final Observer<? super T> downstream;
    final SpscLinkedArrayQueue<Object> queue;

    Disposable upstream;
    /**
     * Starts as EmptyDisposable.INSTANCE; only drain replaces it, so the key a sender must match
     * changes in queue order.
     */
    volatile Disposable otherUpstream;

    volatile boolean cancelled;

    public QueueDrainObserver(Observer<? super T> actual, Disposable first, int capacityHint) {
        this.downstream = actual;
        this.upstream = first;
        this.queue = new SpscLinkedArrayQueue<Object>(capacityHint);
        this.otherUpstream = EmptyDisposable.INSTANCE;
    }

    void disposeUpstream() {
        Disposable upstream = this.upstream;
        this.upstream = null;
        if (upstream != null) {
            upstream.dispose();
        }
    }

    void drain() {
        // Any call that finds wip already nonzero only records its work; the thread that saw zero
        // owns the loop.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        final SpscLinkedArrayQueue<Object> q = queue;
        final Observer<? super T> a = downstream;

        // Example: while one pass runs, two more signals arrive and wip goes 1 to 3; addAndGet(-1)
        // leaves 2, forcing another pass, then addAndGet(-2) reaches 0 and the loop exits.
        int missed = 1;

        for (;;) {

            for (;;) {
                Object o = q.poll();

                if (o == null) {
                    break;
                }

                // Entries come two at a time from offer(key, value), so the second poll is the
                // partner of the first; a pair whose key is not the current otherUpstream is
                // dropped.
                Object v = q.poll();
                if (o == otherUpstream) {
                    if (NotificationLite.isDisposable(v)) {
                        Disposable u = NotificationLite.getDisposable(v);

                        // The previous other disposable is disposed before the new one is
                        // installed; if cancelled, the new one is disposed instead of kept.
                        otherUpstream.dispose();

                        if (cancelled) {
                            u.dispose();
                        } else {
                            otherUpstream = u;
                        }
                    } else if (NotificationLite.isError(v)) {
                        // After the clear, the next poll returns null, so continue ends the inner
                        // loop; a second terminal signal goes to RxJavaPlugins.
                        q.clear();
                        disposeUpstream();
                        final Throwable error = NotificationLite.getError(v);
                        if (!cancelled) {
                            cancelled = true;
                            a.onError(error);
                        } else {
                            RxJavaPlugins.onError(error);
                        }
                        continue;
                    } else if (NotificationLite.isComplete(v)) {
                        q.clear();
                        disposeUpstream();

                        if (!cancelled) {
                            cancelled = true;
                            a.onComplete();
                        }
                        continue;
                    } else {
                        a.onNext(NotificationLite.getValue(v));
                    }
                }
            }

            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    public void onComplete(Disposable d) {
        // Completion goes through the queue as well, so it is ordered with the other signals.
        queue.offer(d, NotificationLite.complete());
        // This is queued even after cancellation; drain then skips onComplete because cancelled is
        // already set.
        drain();

    }

    public void onError(Throwable e, Disposable sender) {
        if (cancelled) {
            RxJavaPlugins.onError(e);
            return;
        }
        queue.offer(sender, NotificationLite.error(e));
        drain();
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            disposeUpstream();
        }
    }

    public boolean onNext(T value, Disposable sender) {
        if (cancelled) {
            return false;
        }

        // The value reaches downstream only if sender still equals otherUpstream when the pair is
        // drained.
        queue.offer(sender, NotificationLite.next(value));
        drain();
        return true;
    }

    public boolean setOther(Disposable s) {
        if (cancelled) {
            return false;
        }

        // Keyed with the otherUpstream current at offer time; if an earlier queued setOther is
        // drained first, this pair no longer matches and is dropped without disposing s.
        queue.offer(otherUpstream, NotificationLite.disposable(s));
        drain();
        return true;
    }

    @Override
    public boolean isDisposed() {
        Disposable d = upstream;
        // disposeUpstream nulls upstream, so after termination or dispose this falls back to the
        // cancelled flag.
        return d != null ? d.isDisposed() : cancelled;
    }
}
