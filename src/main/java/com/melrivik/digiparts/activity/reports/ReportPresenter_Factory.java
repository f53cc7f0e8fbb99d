/*
 * Supplies the report presenter for injection from three held providers: the API service, the
 * scheduler provider and the disposable container.
 */
package com.melrivik.digiparts.activity.reports;

import app.di.ApiService;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import scheduler.SchedulerProvider;

/**
 * Builds a fresh presenter on every get() call and caches nothing.
 */
public final class ReportPresenter_Factory implements Provider<ReportPresenter<ReportMvpView>> {
  private final Provider<ApiService> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReportPresenter_Factory(Provider<ApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
                                 Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static creation point that has the same effect as calling the constructor with the same three
   * providers.
   */
  public static ReportPresenter_Factory create(Provider<ApiService> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReportPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  @Override
  public ReportPresenter<ReportMvpView> get() {
    // Each provider is called once per get, in argument order, so the presenter receives whatever
    // each provider returns for that particular call.
    return new ReportPresenter<ReportMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
