/*
 * Base view contract: one callback presenters use when the token expires.
 */
package com.melrivik.digiparts.base;

public interface MvpView {
    void openActivityOnTokenExpire();

}
