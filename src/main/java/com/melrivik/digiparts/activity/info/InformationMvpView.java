/*
 * Callbacks a screen implements to receive information-board rows, a titled error, or a plain
 * failure message.
 */
package com.melrivik.digiparts.activity.info;

import com.melrivik.digiparts.base.MvpView;

import app.model.OutputDetails;

import java.util.List;

public interface InformationMvpView extends MvpView {

    void onFailure(String message);

    void onErrorResponse(String title, String errorMessage);

    void onOTDetailsList(List<OutputDetails> outputDetailsList);
}
