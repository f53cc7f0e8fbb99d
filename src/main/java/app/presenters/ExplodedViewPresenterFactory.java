package app.presenters;

import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpView;

import app.di.ApiService;
import app.providers.ClientSupplier;
import app.schedulers.SchedulerProvider;
import io.reactivex.disposables.a_2;

/**
 * Builds a new ExplodedViewPresenter on every get(). No instance is kept.
 */
public final class ExplodedViewPresenterFactory<V extends ExplodedViewMvpView>
        implements ClientSupplier {

    private final ClientSupplier<ApiService> dataManagerProvider;
    private final ClientSupplier<SchedulerProvider> schedulerProvider;
    private final ClientSupplier<a_2> compositeDisposableProvider;

    /**
     * Only stores the suppliers. None is called until get(), so each presenter takes whatever they
     * yield at that time.
     */
    public ExplodedViewPresenterFactory(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Same as the constructor, but V is inferred from the call site.
     */
    public static <V extends ExplodedViewMvpView> ExplodedViewPresenterFactory<V> create(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        return new ExplodedViewPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ExplodedViewPresenter<V> get() {
        return new ExplodedViewPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
