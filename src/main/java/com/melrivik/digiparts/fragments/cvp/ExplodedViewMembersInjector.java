/*
 * Sets the presenter field of an ExplodedView directly, so that field must keep package access.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpView;

public final class ExplodedViewMembersInjector {
  public static void injectMvpViewExplodedViewMvpPresenter(ExplodedView instance, ExplodedViewMvpPresenter<ExplodedViewMvpView> mvpPresenter) {
    instance.mvpPresenter = mvpPresenter;
  }
}
