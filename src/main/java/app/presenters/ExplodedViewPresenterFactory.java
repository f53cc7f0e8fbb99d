/*
 * Creates ExplodedViewPresenter instances on demand from three stored Providers, one for each
 * presenter constructor argument, and queries none of them until get() runs.
 */
package app.presenters;

import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ExplodedViewPresenterFactory<V extends ExplodedViewMvpView>
        implements Provider {

    /**
     * These are held for the factory's lifetime, and each is read once per get() call.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ExplodedViewPresenterFactory(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * A static shortcut for the constructor, where the caller fixes the view type V.
     */
    public static <V extends ExplodedViewMvpView> ExplodedViewPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExplodedViewPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ExplodedViewPresenter<V> get() {
        // Every call returns a new presenter. Whether two presenters share dependencies depends
        // only on what each Provider returns.
        return new ExplodedViewPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
