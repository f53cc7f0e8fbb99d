package com.melrivik.digiparts.impl.AppManual.AppManualProduct;

import com.melrivik.digiparts.base.MvpView;

/**
 * Presenter for the app manual product screen; its view must implement both
 * AppManualProductMvpView and MvpView.
 */
public interface AppManualProductMvpPresenter<V extends AppManualProductMvpView & MvpView> {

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

    void getAppManualProduct();
}
