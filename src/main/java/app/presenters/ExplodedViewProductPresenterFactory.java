/*
 * Creates ExplodedViewProductPresenter instances on demand from three stored Providers, one for
 * each presenter constructor argument, with the same view bound as that presenter.
 */
package app.presenters;

import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpView;
import com.melrivik.digiparts.base.MvpView;

import app.di.ApiService;
import javax.inject.Provider;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The intersection bound must match the presenter's own, or new ExplodedViewProductPresenter<V> in
 * get() would not compile.
 */
public final class ExplodedViewProductPresenterFactory<V extends ExplodedViewProductMvpView & MvpView>
        implements Provider {

    /**
     * Each Provider is read once per get() call and never during construction.
     */
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ExplodedViewProductPresenterFactory(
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
    public static <V extends ExplodedViewProductMvpView & MvpView> ExplodedViewProductPresenterFactory<V> create(
            Provider<ApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExplodedViewProductPresenterFactory<V>(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ExplodedViewProductPresenter<V> get() {
        // Each call makes a fresh presenter. Any sharing of dependencies comes from the Providers,
        // not from this factory.
        return new ExplodedViewProductPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
