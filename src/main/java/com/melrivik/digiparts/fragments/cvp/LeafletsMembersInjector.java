/*
 * Injects a Leaflets fragment's presenter by writing its package-visible mvpPresenter field, so
 * that field must stay reachable from this package.
 */
package com.melrivik.digiparts.fragments.cvp;

import com.melrivik.digiparts.impl.Leaflet.LeafletMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;

public final class LeafletsMembersInjector {
  public static void injectMvpPresenter(Leaflets instance, LeafletMvpPresenter<LeafletMvpView> mvpPresenter) {
    instance.mvpPresenter = mvpPresenter;
  }
}
