/*
 * Contract for injecting the application and handing out its shared ApiService.
 */
package app.injection;

import app.di.ApiService;

import com.melrivik.digiparts.DigipartApp;

public interface AppInjector {
    void injectApp(DigipartApp app);

    ApiService getAppComponent();
}
