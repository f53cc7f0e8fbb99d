/*
 * Shows the splash layout and, two seconds after setUp, asks the presenter to navigateToLogin if
 * the view is still attached. openLoginActivity starts the login screen and finishes this
 * activity, so Back does not return to the splash.
 */
package com.melrivik.digiparts.activity.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.melrivik.digiparts.base.BaseActivity;

/**
 * The launcher: shows the splash layout for a moment, then hands over to the login screen.
 */
public class SplashActivity extends BaseActivity implements SplashMvpView {

    /**
     * Delay before navigation, in milliseconds.
     */
    private static final long SPLASH_TIME = 2000;

    SplashPresenter<SplashMvpView> mSplashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getActivityComponent().injectSplash(this);
        mSplashPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // This check runs when the delay ends, which can be after onDestroy has already
            // detached the presenter.
            if (mSplashPresenter.isViewAttached()) {
                mSplashPresenter.navigateToLogin();
            }
        }, SPLASH_TIME);
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.getStartIntent(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching comes before super.onDestroy so the presenter lets go of this view while the
        // activity is still being torn down.
        mSplashPresenter.onDetach();
        super.onDestroy();
    }
}
