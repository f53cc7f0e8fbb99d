package com.melrivik.digiparts;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.di.ApiService;

import com.melrivik.digiparts.activity.login.LoginActivity;

import app.injection.AppComponentImpl;
import app.injection.AppInjector;

import injection.AppModule;

public  class DigipartApp extends Application {


    public static DigipartApp instance;
    private AppInjector applicationComponent;

    ApiService dependencies;

    public AppInjector getApplicationComponent() {
        return applicationComponent;
    }

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is published before the component is built, so code run during
        // injection can already reach it.
        instance = this;

        applicationComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();
        // Fills the package-private dependencies field. getApplicationComponent returns null until
        // this method has run.
        applicationComponent.injectApp(this);
        // The first sync's master data (MasterOfflineData) is held in memory, the offline store
        // that keeps it on a device not loading here: a new start syncs it again at the next login.
        getSharedPreferences(LoginActivity.mypreference, MODE_PRIVATE).edit()
                .remove("isFirstSyncCompleted").remove("isFirstSyncCompletedAL").apply();



    }




}
