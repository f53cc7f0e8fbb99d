package com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct;

/**
 * Presenter for the product bulletin product screen; V only needs ProductBulletinProductMvpView,
 * which already extends MvpView.
 */
public interface ProductBulletinProductMvpPresenter<V extends ProductBulletinProductMvpView> {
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

    void getProductBulletinProduct();
}
