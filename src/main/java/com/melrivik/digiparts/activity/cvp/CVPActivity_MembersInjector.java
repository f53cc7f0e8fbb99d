/*
 * Puts a presenter into a CVPActivity's package-private mPresenter field, taking the value from a
 * Provider each time injectMembers runs.
 */
package com.melrivik.digiparts.activity.cvp;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CVPActivity_MembersInjector implements MembersInjector<CVPActivity> {
  private final Provider<CVPPresenter<CVPMvpView>> mPresenterProvider;

  public CVPActivity_MembersInjector(Provider<CVPPresenter<CVPMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CVPActivity> create(
      Provider<CVPPresenter<CVPMvpView>> mPresenterProvider) {
    return new CVPActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CVPActivity instance) {
    // Pulls a value from the provider on every injection, so a new instance per call depends only
    // on how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CVPActivity instance,
      CVPPresenter<CVPMvpView> mPresenter) {
    // Plain field assignment, which works because the injector sits in the same package as the
    // activity.
    instance.mPresenter = mPresenter;
  }
}
