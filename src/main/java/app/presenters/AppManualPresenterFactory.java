package app.presenters;

import com.melrivik.digiparts.impl.AppManual.AppManualMvpView;

import app.di.ApiService;
import app.providers.ClientSupplier;
import app.schedulers.SchedulerProvider;
import io.reactivex.disposables.a_2;

/**
 * Builds a new AppManualPresenter on every get(). No instance is cached or shared.
 */
public final class AppManualPresenterFactory<V extends AppManualMvpView>
        implements ClientSupplier {

    private final ClientSupplier<ApiService> dataManagerProvider;
    private final ClientSupplier<SchedulerProvider> schedulerProvider;
    private final ClientSupplier<a_2> compositeDisposableProvider;

    /**
     * Only stores the suppliers. None of them is called until get(), so each presenter takes
     * whatever they yield at that moment.
     */
    public AppManualPresenterFactory(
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
    public static <V extends AppManualMvpView> AppManualPresenterFactory<V> create(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        return new AppManualPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public AppManualPresenter<V> get() {
        return new AppManualPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
