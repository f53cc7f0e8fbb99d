/*
 * Contract for the app manual presenter: a view attaches, the presenter fetches either a session
 * id with a check package request or manual data with an Alfresco CVP request, and the view
 * detaches.
 */
package com.melrivik.digiparts.impl.AppManual;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageRequest;

public interface AppManualMvpPresenter<V extends AppManualMvpView & MvpView> {
    void onAttach(V mvpView);

    void onDetach();

    void setUserAsLoggedOut();

    void getAppManualSessionId(AppManualCheckPackageRequest lDaCheckPackageRequest);

    void getAppManualAlfrescoCvpData(AppManualAlfrescoCvpRequest lAppManualAlfrescoCvpRequest);

}
