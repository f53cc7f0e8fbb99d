package com.melrivik.digiparts.impl.Leaflet.LeafletProduct;

/**
 * V only needs to be a LeafletProductMvpView, because that interface already extends MvpView.
 */
public interface LeafletProductMvpPresenter<V extends LeafletProductMvpView> {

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

    void getLeafletProduct();
}
