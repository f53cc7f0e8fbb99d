package app.presenters;

import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpView;
import com.melrivik.digiparts.base.MvpView;

import app.di.ApiService;
import app.providers.ClientSupplier;
import app.schedulers.SchedulerProvider;
import io.reactivex.disposables.a_2;

/**
 * Builds a new LeafletProductPresenter on every get(). Nothing is cached between calls.
 */
public final class LeafletProductPresenterFactory<V extends LeafletProductMvpView & MvpView>
        implements ClientSupplier {

    private final ClientSupplier<ApiService> dataManagerProvider;
    private final ClientSupplier<SchedulerProvider> schedulerProvider;
    private final ClientSupplier<a_2> compositeDisposableProvider;

    /**
     * Keeps the suppliers unresolved. Each get() calls all three again, so every presenter takes
     * their current values.
     */
    public LeafletProductPresenterFactory(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Same as the constructor, but V is inferred from the caller, which must satisfy both view
     * bounds.
     */
    public static <V extends LeafletProductMvpView & MvpView> LeafletProductPresenterFactory<V> create(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        return new LeafletProductPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public LeafletProductPresenter<V> get() {
        return new LeafletProductPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
