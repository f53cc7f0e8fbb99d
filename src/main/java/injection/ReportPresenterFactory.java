/*
 * Supplies the report presenter as its interface type by chaining its supplier into
 * ActivityModule.provideReportPresenter, which returns its argument unchanged.
 */
package injection;

import com.melrivik.digiparts.activity.reports.ReportMvpPresenter;
import com.melrivik.digiparts.activity.reports.ReportMvpView;
import com.melrivik.digiparts.activity.reports.ReportPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportPresenterFactory implements Provider<ReportMvpPresenter<ReportMvpView>> {
  private final ActivityModule module;

  private final Provider<ReportPresenter<ReportMvpView>> provider;

  public ReportPresenterFactory(ActivityModule module,
      Provider<ReportPresenter<ReportMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReportMvpPresenter<ReportMvpView> get() {
    // Each get asks the supplier again, so sharing follows it; a null result throws a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideReportPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportPresenterFactory create(ActivityModule module,
      Provider<ReportPresenter<ReportMvpView>> provider) {
    return new ReportPresenterFactory(module, provider);
  }
}
