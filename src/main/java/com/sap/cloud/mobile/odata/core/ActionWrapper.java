/*
 * Holds a single no-argument callback set at construction and returns it on each read, passing it
 * through ValueRequire.requireValue under the label "_action" first.
 */
package com.sap.cloud.mobile.odata.core;

public class ActionWrapper {
  private VoidCallback action;
  
  public ActionWrapper(VoidCallback action) {
    setAction(action);
  }
  
  private final VoidCallback readAction(){
    VoidCallback obj = this.action;
    obj = (VoidCallback) ValueRequire.requireValue(this, "_action", obj);
    return obj;
  }
  
  private final void setAction(VoidCallback inputValue){
    this.action = inputValue;
  }
  
  public VoidCallback getAction(){
    return readAction();
  }
}
