package com.melrivik.digiparts;

import a8.a_2;

import app.di.ApiService;

public final class DigipartAppInjector implements a_2<DigipartApp> {

    /**
     * Writes the package-private field directly, which is why this class lives in DigipartApp's
     * package.
     */
    public static void injectDependencies(DigipartApp instance, ApiService dependencies) {
        instance.dependencies = dependencies;
    }
}
