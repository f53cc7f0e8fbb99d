/*
 * Keeps a list of disposables that can be disposed together, plus a disposed flag that, once set,
 * stays set. add, remove and dispose each check the flag without locking and then again inside the
 * object's monitor. dispose detaches the list under the lock and disposes its items after
 * releasing it, collecting failures instead of stopping at the first one. A disposable offered to
 * an already disposed container is disposed at once instead of being stored.
 */
package app.rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that holds onto multiple other disposables in a list.
 */

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add and after dispose.
     */
    List<Disposable> disposables;

    /**
     * Only dispose writes this flag, and it only ever sets it to true; volatile lets the unlocked
     * fast-path checks see that write.
     */
    volatile boolean disposed;

    @Override
    public boolean removeAndDispose(Disposable disposable) {
        // Because remove goes first, a disposable this container does not hold is left undisposed;
        // the dispose call runs outside the lock.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");

        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because dispose may have run between the first
                // check and taking the monitor; in that case control falls through to dispose the
                // argument.
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<Disposable>();
                        disposables = set;
                    }

                    // Duplicates are kept, so a disposable added twice is disposed twice by
                    // dispose.
                    set.add(disposable);

                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // List.remove drops only the first equal entry; a null list means nothing was ever
            // added.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Example: of three items, if two throw, both are disposed attempts anyway and a
     * CompositeException carrying both errors is thrown; if only one throws, that error alone is
     * rethrown via wrapOrThrow. Fatal errors escape immediately through throwIfFatal.
     */
    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The list is swapped out under the lock and disposed afterwards, so the monitor is
            // not held while items run their dispose.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
