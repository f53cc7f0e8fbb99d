package com.melrivik.digiparts;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.di.ApiService;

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



    }




}
