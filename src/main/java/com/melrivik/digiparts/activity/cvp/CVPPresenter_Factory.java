/*
 * Provider that builds a CVPPresenter from three dependency providers. The providers are stored
 * once, at construction or through create, and each get call reads all three and passes them to
 * the presenter constructor. The type parameter only fixes which view type the resulting presenter
 * accepts.
 */
package com.melrivik.digiparts.activity.cvp;

import com.melrivik.digiparts.base.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import app.di.ApiService;
import javax.inject.Provider;

public final class CVPPresenter_Factory<V extends CVPMvpView & MvpView> implements Provider<CVPPresenter<V>> {
  private final Provider<ApiService> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CVPPresenter_Factory(Provider<ApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
                              Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static entry point that matches the constructor, so a caller can keep the view type parameter
   * without naming the class's generic constructor.
   */
  public static <V extends CVPMvpView & MvpView> CVPPresenter_Factory<V> create(
          Provider<ApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CVPPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  @Override
  public CVPPresenter<V> get() {
    // Each call builds a separate presenter. Whether the three dependencies are shared between
    // presenters depends only on what their providers return.
    return new CVPPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
