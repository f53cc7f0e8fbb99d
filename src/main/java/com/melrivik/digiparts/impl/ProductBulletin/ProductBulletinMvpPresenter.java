package com.melrivik.digiparts.impl.ProductBulletin;

import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageRequest;

/**
 * Presenter for the product bulletin screen; V only needs ProductBulletinMvpView, which already
 * extends MvpView.
 */
public interface ProductBulletinMvpPresenter <V extends ProductBulletinMvpView> {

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

    /**
     * The check-package call and the Alfresco CVP data call each take their own request type.
     */
    void getProductBulSessionId(ProductBulCheckPackageRequest mProductBulCheckPackageRequest);

    void getProductBulAlfrescoCvpData(ProductBulAlfrescoCvpRequest request);
}
