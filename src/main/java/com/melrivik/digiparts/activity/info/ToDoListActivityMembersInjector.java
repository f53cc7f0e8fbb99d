package com.melrivik.digiparts.activity.info;

public final class ToDoListActivityMembersInjector {
  public static void injectMInformationPresenter(ToDoListActivity instance,
      InformationPresenter<InformationMvpView> mInformationPresenter) {
    instance.mInformationPresenter = mInformationPresenter;
  }
}
