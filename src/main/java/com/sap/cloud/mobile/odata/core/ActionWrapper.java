package com.sap.cloud.mobile.odata.core;

public class ActionWrapper {
  private Callback2 action;
  
  public ActionWrapper(Callback2 action) {
    setAction(action);
  }
  
  private final Callback2 readAction(){
    Callback2 obj = this.action;
    obj = (Callback2) ValueRequire.requireValue(this, "_action", obj);
    return obj;
  }
  
  private final void setAction(Callback2 inputValue){
    this.action = inputValue;
  }
  
  public Callback2 getAction(){
    return readAction();
  }
}
