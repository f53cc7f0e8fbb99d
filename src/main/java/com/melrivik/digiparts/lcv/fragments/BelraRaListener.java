/*
 * Callback that lets a fragment hand off editing an entry or calling a customer number.
 */
package com.melrivik.digiparts.lcv.fragments;

import app.belrara.model.BelraRaEntity;

public interface BelraRaListener {
  void onEditBelraRa(BelraRaEntity belraRa, String date, String hour);

  void onCallOption(String customerNumber);
}
