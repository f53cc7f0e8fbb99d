/*
 * Creates LeafletProductPresenter instances on demand from three stored Providers, one for each
 * presenter constructor argument, using the same view bound as that presenter.
 */
package app.presenters;

import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpView;
import com.melrivik.digiparts.base.MvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The bound has to match LeafletProductPresenter's, or constructing it with V in get() would not
 * compile.
 */
public final class LeafletProductPresenterFactory<V extends LeafletProductMvpView & MvpView>
        implements Provider {

    /**
     * Each is read once per get() call and never touched during construction.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public LeafletProductPresenterFactory(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * A static shortcut for the constructor, where V is fixed by the caller.
     */
    public static <V extends LeafletProductMvpView & MvpView> LeafletProductPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LeafletProductPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public LeafletProductPresenter<V> get() {
        // Each call makes a new presenter. Shared dependencies, if any, come from the Providers.
        return new LeafletProductPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
