package com.melrivik.digiparts.models.CVP;

/**
 * The exploded-view content request: session id, security key and app name.
 */
public class ExplodedViewAlfrescoCvpRequest extends AppManualAlfrescoCvpRequest {

    public ExplodedViewAlfrescoCvpRequest(String sessionId, String securitykey, String appname) {
        super(sessionId, securitykey, appname);
    }
}
