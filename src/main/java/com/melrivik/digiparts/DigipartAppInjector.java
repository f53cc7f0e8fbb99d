/*
 * Writes the given ApiService into the application's package-private dependencies field.
 */
package com.melrivik.digiparts;

import app.di.ApiService;

public final class DigipartAppInjector {

    public static void injectDependencies(DigipartApp instance, ApiService dependencies) {
        instance.dependencies = dependencies;
    }
}
