/*
 * Presenter contract for the CVP screen: attach and detach a view, and log the user out.
 */
package com.melrivik.digiparts.activity.cvp;

public interface CVPMvpPresenter<V extends CVPMvpView> {

    void setUserAsLoggedOut();

    void onAttach(V mvpView);

    void onDetach();
}
