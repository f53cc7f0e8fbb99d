/*
 * Creates LeafletPresenter instances on demand from three stored Providers, one for each presenter
 * constructor argument, and resolves nothing until get() is called.
 */
package app.presenters;

import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class LeafletPresenterFactory<V extends LeafletMvpView>
        implements Provider {

    /**
     * Each is read once per get() call, in the presenter's constructor-argument order.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public LeafletPresenterFactory(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * A static shortcut for the constructor, where the caller picks V.
     */
    public static <V extends LeafletMvpView> LeafletPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LeafletPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public LeafletPresenter<V> get() {
        // Each call yields a new presenter. Whether presenters share dependencies is decided by
        // what the Providers return.
        return new LeafletPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
