/*
 * Creates AppManualProductPresenter instances on demand from three stored Providers, one for each
 * presenter constructor argument. It repeats that presenter's view bound so the generic types line
 * up.
 */
package app.presenters;

import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpView;
import com.melrivik.digiparts.base.MvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * V carries the same intersection bound as AppManualProductPresenter. A looser bound here would
 * not compile against the presenter's type parameter.
 */
public final class AppManualProductPresenterFactory<V extends AppManualProductMvpView & MvpView>
        implements Provider {

    /**
     * Each is read once per get() call, and nothing is resolved at construction.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AppManualProductPresenterFactory(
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
    public static <V extends AppManualProductMvpView & MvpView> AppManualProductPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AppManualProductPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public AppManualProductPresenter<V> get() {
        // Each call builds a new presenter. Any sharing of dependencies between presenters depends
        // entirely on what the Providers return.
        return new AppManualProductPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
