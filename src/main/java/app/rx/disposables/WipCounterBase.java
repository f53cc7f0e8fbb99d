/*
 * Supplies the wip counter that subclass drain loops use to admit one drainer.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicInteger;

/* default */class WipCounterBase extends QueueDrainBase {

    final AtomicInteger wip = new AtomicInteger();
}
