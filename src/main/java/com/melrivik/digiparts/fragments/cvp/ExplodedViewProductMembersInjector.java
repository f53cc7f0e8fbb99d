/*
 * Sets the presenter field of an ExplodedViewProduct directly; that field must be reachable from
 * this package for the assignment to compile.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpView;

public final class ExplodedViewProductMembersInjector {
  public static void injectMvpPresenter(ExplodedViewProduct instance, ExplodedViewProductMvpPresenter<ExplodedViewProductMvpView> mvpPresenter) {
    instance.mvpPresenter = mvpPresenter;
  }
}
