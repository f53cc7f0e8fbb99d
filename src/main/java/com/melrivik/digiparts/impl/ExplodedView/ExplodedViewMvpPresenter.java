package com.melrivik.digiparts.impl.ExplodedView;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageRequest;

/**
 * Presenter for the exploded view screen; its view must implement both ExplodedViewMvpView and
 * MvpView.
 */
public interface ExplodedViewMvpPresenter <V extends ExplodedViewMvpView & MvpView> {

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
     * Two separate calls, each with its own request type: a check-package call and an Alfresco CVP
     * data call.
     */
    void getExplodedViewSessionId(ExplodedViewCheckPackageRequest cvpRequestModel);

    void getExplodedViewAlfrescoCvpData(ExplodedViewAlfrescoCvpRequest request);
}
