package com.melrivik.digiparts.activity.cvp;

import a8.a_2;

/**
 * Sets the activity's package-private presenter field, so this class has to stay in the activity's
 * package.
 */
public final class CVPActivity_MembersInjector implements a_2<CVPActivity> {
  private final l8.a_2<CVPPresenter<CVPMvpView>> mPresenterProvider;

  public CVPActivity_MembersInjector(l8.a_2<CVPPresenter<CVPMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static a_2<CVPActivity> create(
      l8.a_2<CVPPresenter<CVPMvpView>> mPresenterProvider) {
    return new CVPActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CVPActivity instance) {
    // The provider is asked for a presenter on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CVPActivity instance,
      CVPPresenter<CVPMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
