package com.sap.cloud.mobile.odata;

import batch.Registry;

public class RequestOptions {
  public final boolean isFlagF() { return flagF; }

  public final boolean isFlagB() { return flagB; }

  public final boolean isFlagC() { return flagC; }

  public final boolean isStreaming() { return streaming; }

  public final Registry getHandler() { return handler; }

  public final boolean isFlagD() { return flagD; }

  public final boolean isFlagE() { return flagE; }

  public final StringList getHeaders() { return headers; }

  public final String getMethodHeader() { return methodHeader; }

  public final void setStreaming(boolean value) { streaming = value; }

  public final void setHandler(Registry value) { handler = value; }

  private boolean flagB = true;
  private boolean flagC = true;
  private boolean flagD = true;
  private boolean flagE = true;
  private boolean flagF = false;
  /**
   * getHeaders returns this list itself, so changes made by callers alter these options.
   */
  private StringList headers = new StringList();
  private Registry handler;
  private String methodHeader = "X-HTTP-Method";
  /**
   * Only streaming is volatile, so a setStreaming call is seen by reads on other threads.
   */
  private volatile boolean streaming = false;
}
