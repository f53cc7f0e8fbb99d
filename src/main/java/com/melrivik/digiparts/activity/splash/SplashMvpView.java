/*
 * View contract letting the splash presenter ask for the login screen.
 */
package com.melrivik.digiparts.activity.splash;

import com.melrivik.digiparts.base.MvpView;

public interface SplashMvpView extends MvpView {

    void openLoginActivity();

}
