package app.presenters;

import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpView;

import app.di.ApiService;
import app.providers.ClientSupplier;
import app.schedulers.SchedulerProvider;
import io.reactivex.disposables.a_2;

/**
 * Builds a new ProductBulletinPresenter on every get(). No instance is cached or reused.
 */
public final class ProductBulletinPresenterFactory<V extends ProductBulletinMvpView>
        implements ClientSupplier {

    private final ClientSupplier<ApiService> dataManagerProvider;
    private final ClientSupplier<SchedulerProvider> schedulerProvider;
    private final ClientSupplier<a_2> compositeDisposableProvider;

    /**
     * Only stores the suppliers. None is called until get(), so each presenter takes whatever they
     * yield at that time.
     */
    public ProductBulletinPresenterFactory(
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
    public static <V extends ProductBulletinMvpView> ProductBulletinPresenterFactory<V> create(
            ClientSupplier<ApiService> dataManagerProvider,
            ClientSupplier<SchedulerProvider> schedulerProvider,
            ClientSupplier<a_2> compositeDisposableProvider) {
        return new ProductBulletinPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ProductBulletinPresenter<V> get() {
        return new ProductBulletinPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
