/*
 * Creates AppManualPresenter instances on demand from three stored Providers, one for each
 * presenter constructor argument, and resolves nothing until get() is called.
 */
package app.presenters;

import com.melrivik.digiparts.impl.AppManual.AppManualMvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class AppManualPresenterFactory<V extends AppManualMvpView>
        implements Provider {

    /**
     * These are kept for the factory's lifetime, and each is read once per get() call in
     * constructor-argument order.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AppManualPresenterFactory(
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
    public static <V extends AppManualMvpView> AppManualPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AppManualPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public AppManualPresenter<V> get() {
        // Each call builds a new presenter. Whether presenters share a service, scheduler provider
        // or disposable container depends on what each Provider returns.
        return new AppManualPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
