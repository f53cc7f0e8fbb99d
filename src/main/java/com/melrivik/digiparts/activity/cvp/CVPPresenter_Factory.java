package com.melrivik.digiparts.activity.cvp;

import com.melrivik.digiparts.base.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import app.di.ApiService;

/**
 * Builds a fresh presenter on every get() call and caches nothing.
 */
public final class CVPPresenter_Factory<V extends CVPMvpView & MvpView> implements l8.a_2<CVPPresenter<V>> {
  private final l8.a_2<ApiService> dataManagerProvider;

  private final l8.a_2<SchedulerProvider> schedulerProvider;

  private final l8.a_2<CompositeDisposable> compositeDisposableProvider;

  public CVPPresenter_Factory(l8.a_2<ApiService> dataManagerProvider, l8.a_2<SchedulerProvider> schedulerProvider,
                              l8.a_2<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The view type is inferred from the caller, so one static entry point serves any view bound.
   */
  public static <V extends CVPMvpView & MvpView> CVPPresenter_Factory<V> create(
          l8.a_2<ApiService> dataManagerProvider, l8.a_2<SchedulerProvider> schedulerProvider,
          l8.a_2<CompositeDisposable> compositeDisposableProvider) {
    return new CVPPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  @Override
  public CVPPresenter<V> get() {
    // Dependencies are pulled from their providers at each call, not when the factory is built.
    // Whether they are shared therefore depends on those providers.
    return new CVPPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
