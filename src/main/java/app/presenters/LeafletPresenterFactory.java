package app.presenters;

import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;

import app.di.ApiService;
import app.providers.ClientSupplier;
import app.schedulers.SchedulerProvider;
import io.reactivex.disposables.a_2;

/**
 * Builds a new LeafletPresenter on every get(). No instance is cached.
 */
public final class LeafletPresenterFactory<V extends LeafletMvpView>
        implements ClientSupplier {

    private final ClientSupplier<ApiService> dataManagerProvider;
    private final ClientSupplier<SchedulerProvider> schedulerProvider;
    private final ClientSupplier<a_2> compositeDisposableProvider;

    /**
     * Only stores the suppliers. None is called until get(), so each presenter takes whatever they
     * yield at that time.
     */
    public LeafletPresenterFactory(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Same as the constructor, but V is inferred from the caller's context.
     */
    public static <V extends LeafletMvpView> LeafletPresenterFactory<V> create(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        return new LeafletPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public LeafletPresenter<V> get() {
        return new LeafletPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
