package com.melrivik.digiparts.lcv.fragments;

import app.belrara.model.BelraRa2;

/**
 * Host callbacks from beat plan views: editing a plan, or calling a customer.
 */
public interface BelraRaListener {
  void onEditBelraRa(BelraRa2 belraRa, String date, String hour);

  void onCallOption(String customerNumber);
}
