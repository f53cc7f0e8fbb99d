package com.sap.cloud.mobile.odata.core;

/** An action object (ActionObject): ActionWrapper under its short name. */
public class d_2 extends ActionWrapper {

    public d_2(Callback2 action) {
        super(action);
    }
}
