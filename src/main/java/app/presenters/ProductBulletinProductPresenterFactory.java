/*
 * Creates ProductBulletinProductPresenter instances on demand from three stored Providers, one for
 * each presenter constructor argument, with the same view bound as that presenter.
 */
package app.presenters;

import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpView;
import com.melrivik.digiparts.base.MvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * This bound has to match ProductBulletinProductPresenter's own, or creating the presenter with V
 * in get() would not compile.
 */
public final class ProductBulletinProductPresenterFactory<V extends ProductBulletinProductMvpView & MvpView>
        implements Provider {

    /**
     * Each is read once per get() call and never during construction.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProductBulletinProductPresenterFactory(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * A static shortcut for the constructor, where the caller fixes V.
     */
    public static <V extends ProductBulletinProductMvpView & MvpView> ProductBulletinProductPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ProductBulletinProductPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ProductBulletinProductPresenter<V> get() {
        // Every call yields a new presenter. Any sharing of dependencies between presenters comes
        // from the Providers, not from this factory.
        return new ProductBulletinProductPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
