package com.melrivik.digiparts.impl.Leaflet;

import com.melrivik.digiparts.activity.main.CvpRequestModel;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpRequest;

/**
 * V only needs to be a LeafletMvpView, because that interface already extends MvpView.
 */
public interface LeafletMvpPresenter<V extends LeafletMvpView> {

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
     * Takes the main-activity CvpRequestModel, unlike getAlfrescoCvpData, which takes an
     * AlfrescoCvpRequest.
     */
    void getSessionId(CvpRequestModel cvpRequestModel);

    /**
     * for get cvp Data
     * @param alfrescoCvpRequest
     */
    void getAlfrescoCvpData(AlfrescoCvpRequest alfrescoCvpRequest);
}
