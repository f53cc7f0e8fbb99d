package com.melrivik.digiparts.fragments.calls;

import app.belrara.model.BelraRa2;

/**
 * Callback used to report a call option choice or a beat plan edit.
 */
public interface CallActionListener {

    void onCallOption(String flag);

    void onEditBelraRa(BelraRa2 belraRa, String name, String mobileNo);
}
