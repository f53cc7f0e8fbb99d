/*
 * Creates ProductBulletinPresenter instances on demand from three stored Providers, one for each
 * presenter constructor argument, and queries none of them before get() runs.
 */
package app.presenters;

import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ProductBulletinPresenterFactory<V extends ProductBulletinMvpView>
        implements Provider {

    /**
     * These are held for the factory's lifetime, and each is read once per get() call.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProductBulletinPresenterFactory(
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
    public static <V extends ProductBulletinMvpView> ProductBulletinPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ProductBulletinPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ProductBulletinPresenter<V> get() {
        // Each call builds a new presenter. Whether presenters share the service, scheduler
        // provider or disposable container depends on what the Providers return.
        return new ProductBulletinPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
