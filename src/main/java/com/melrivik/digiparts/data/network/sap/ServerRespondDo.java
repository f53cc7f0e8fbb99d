package com.melrivik.digiparts.data.network.sap;

/**
 * The outcome of a sync with the server.
 */
public class ServerRespondDo {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
