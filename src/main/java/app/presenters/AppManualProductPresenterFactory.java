package app.presenters;

import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpView;
import com.melrivik.digiparts.base.MvpView;

import app.di.ApiService;
import app.providers.ClientSupplier;
import app.schedulers.SchedulerProvider;
import io.reactivex.disposables.a_2;

/**
 * Builds a new AppManualProductPresenter on every get(). Nothing is cached between calls.
 */
public final class AppManualProductPresenterFactory<V extends AppManualProductMvpView & MvpView>
        implements ClientSupplier {

    private final ClientSupplier<ApiService> dataManagerProvider;
    private final ClientSupplier<SchedulerProvider> schedulerProvider;
    private final ClientSupplier<a_2> compositeDisposableProvider;

    /**
     * Keeps the suppliers unresolved. Each get() calls all three again, so every presenter takes
     * their current values.
     */
    public AppManualProductPresenterFactory(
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
    public static <V extends AppManualProductMvpView & MvpView> AppManualProductPresenterFactory<V> create(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        return new AppManualProductPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public AppManualProductPresenter<V> get() {
        return new AppManualProductPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
