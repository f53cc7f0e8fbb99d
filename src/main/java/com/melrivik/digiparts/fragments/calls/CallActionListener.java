/*
 * Callback interface that reports a chosen option string or an edited entity with its name and
 * number.
 */
package com.melrivik.digiparts.fragments.calls;

import app.belrara.model.BelraRaEntity;

public interface CallActionListener {

    void onCallOption(String flag);

    void onEditBelraRa(BelraRaEntity belraRa, String name, String mobileNo);
}
