/*
 * Screen contract for the leaflet product list: shared hooks for errors, messages, loading,
 * network checks and keyboard, plus a success callback with the product response and a failure
 * callback with error text.
 */
package com.melrivik.digiparts.impl.Leaflet.LeafletProduct;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.LeafletProductResponse;

public interface LeafletProductMvpView extends MvpView {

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

    void onLeafletProductIcon(LeafletProductResponse response);

    void onLeafletProductError(String error);
}
