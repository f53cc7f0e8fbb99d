/*
 * Injects a LeafletsProduct screen's presenter by writing its mvpPresenter field directly, so the
 * field must stay visible to this package for this to compile.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpView;

public final class LeafletsProductMembersInjector {
  public static void injectMvpPresenter(LeafletsProduct instance, LeafletProductMvpPresenter<LeafletProductMvpView> mvpPresenter) {
    instance.mvpPresenter = mvpPresenter;
  }
}
