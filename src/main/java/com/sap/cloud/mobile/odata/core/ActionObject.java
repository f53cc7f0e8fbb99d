package com.sap.cloud.mobile.odata.core;

/** An action object (ActionObject): ActionWrapper under its short name. */
public class ActionObject extends ActionWrapper {

    public ActionObject(VoidCallback action) {
        super(action);
    }
}
