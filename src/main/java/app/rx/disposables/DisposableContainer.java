package app.rx.disposables;

import io.reactivex.disposables.Disposable;

/**
 * Once the container is disposed, it disposes anything added, and both removal methods report
 * false.
 */
public interface DisposableContainer {

    /**
     * Add a Disposable to this container or dispose it if the container has been disposed.
     * @param d the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable d);

    /**
     * Removes (but does not dispose) the given Disposable if contained by this container.
     * @param d the disposable to remove, not null
     * @return true if successful, false if this container did not contain the disposable or has been disposed
     */
    boolean remove(Disposable d);

    /**
     * Removes and disposes the given Disposable if contained by this container.
     * @param d the disposable to remove and dispose, not null
     * @return true if successful, false if this container did not contain the disposable or has been disposed
     */
    boolean removeAndDispose(Disposable d);

}
