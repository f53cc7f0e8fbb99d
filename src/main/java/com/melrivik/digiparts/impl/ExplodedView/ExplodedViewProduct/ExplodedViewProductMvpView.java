/*
 * Screen contract for the exploded view product list: shared hooks for errors, messages, loading,
 * network checks and keyboard, plus a success callback with the product response and a failure
 * callback with error text.
 */
package com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.CVP.ExplodedViewProductResponse;

public interface ExplodedViewProductMvpView extends MvpView {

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

    void onExplodedViewProductIcon(ExplodedViewProductResponse response);

    void onExplodedViewProductError(String error);
}
