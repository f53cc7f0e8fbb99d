package com.sap.cloud.mobile.odata.http;

import batch.Headers;

/**
 * The parameters of an HTTP request made by the online provider: its headers, whether it goes
 * online, and the credentials of an authenticating request.
 */
public class RequestParameters {
  public final void setHeaders(Headers value) {
    headers = value;
  }

  public final void setOnline(boolean value) {
    online = value;
  }

  public final void setAuthenticate(boolean value) {
    authenticate = value;
  }

  public final void setUserName(String value) {
    userName = value;
  }

  public final void setPassword(String value) {
    password = value;
  }

  private Headers headers;
  private boolean online;
  private boolean authenticate;
  private String userName;
  private String password;
}
