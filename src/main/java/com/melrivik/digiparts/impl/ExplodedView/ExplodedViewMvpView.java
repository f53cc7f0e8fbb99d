/*
 * Screen contract for the exploded view: shared hooks for errors, messages, loading, network
 * checks and keyboard, plus two success and failure callback pairs, one for the check-package icon
 * response and one for the Alfresco CVP data response, each failure carrying only a message
 * string.
 */
package com.melrivik.digiparts.impl.ExplodedView;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageResponse;

public interface ExplodedViewMvpView extends MvpView {

    void onError(int resId);

    void onError(String message);

    @Override
    void openActivityOnTokenExpire();

    void showMessage(int resId);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    boolean isNetworkConnected();

    void hideKeyboard();

    void onExplodedViewIcon(ExplodedViewCheckPackageResponse baseIconResponse);

    void onExplodedViewIconError(String errorMessage);

    void onExplodedViewAlfrescoCvpData(ExplodedViewAlfrescoCvpResponse response);

    void onExplodedViewAlfrescoCvpDataError(String errorMessage);
}
