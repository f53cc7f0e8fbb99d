package com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct;

import com.melrivik.digiparts.base.MvpView;

/**
 * Presenter for the exploded view product screen; its view must implement both
 * ExplodedViewProductMvpView and MvpView.
 */
public interface ExplodedViewProductMvpPresenter<V extends ExplodedViewProductMvpView & MvpView> {
    /**
     * After view attach function call and this MVP pattern presenter holds all the view data
     * and logic.
     * @param mvpView
     */
    void onAttach(V mvpView);
    void setUserAsLoggedOut();
    /**
     * To detach the view from this presenter.
     */
    void onDetach();
    void getExplodedViewProduct();
}
