package scheduler;

import io.reactivex.Scheduler;

/**
 * The schedulers presenters run their work on.
 */
public interface SchedulerProvider {

    Scheduler ui();

    Scheduler io();
}
