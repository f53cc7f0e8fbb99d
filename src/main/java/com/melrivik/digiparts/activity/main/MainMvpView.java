package com.melrivik.digiparts.activity.main;

import com.melrivik.digiparts.activity.info.InformationMvpView;

/**
 * The home screen takes its banners from the information board.
 */
public interface MainMvpView extends InformationMvpView {
}
