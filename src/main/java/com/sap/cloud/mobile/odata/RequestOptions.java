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

  /**
   * Method sent for a partial update; null sends PATCH through POST with the method header.
   */
  public final String getPatchMethod() { return patchMethod; }

  public final void setPatchMethod(String value) { patchMethod = value; }

  /**
   * True when updates already travel in a batch, so a tunnelled update needs no batch of its own.
   */
  public final boolean isUpdateInBatch() { return updateInBatch; }

  public final void setUpdateInBatch(boolean value) { updateInBatch = value; }

  /**
   * True when the method override header must not be used (a tunnelled link or upload is then
   * sent as it is).
   */
  public final boolean isOverrideDisabled() { return overrideDisabled; }

  public final void setOverrideDisabled(boolean value) { overrideDisabled = value; }

  /**
   * True while the requests are written into a change set.
   */
  public final boolean isInChangeSet() { return inChangeSet; }

  public final void setInChangeSet(boolean value) { inChangeSet = value; }

  public final boolean isLogBody() { return logBody; }

  public final void setLogBody(boolean value) { logBody = value; }

  public final boolean isRequestStreaming() { return requestStreaming; }

  public final void setRequestStreaming(boolean value) { requestStreaming = value; }

  public final boolean isResponseStreaming() { return responseStreaming; }

  public final void setResponseStreaming(boolean value) { responseStreaming = value; }

  /**
   * With isStreaming (the server takes gzip), request bodies are compressed.
   */
  public final boolean isCompressionEnabled() { return compressionEnabled; }

  public final void setCompressionEnabled(boolean value) { compressionEnabled = value; }

  public final boolean isFollowRedirects() { return followRedirects; }

  public final void setFollowRedirects(boolean value) { followRedirects = value; }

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
  private String patchMethod = "PATCH";
  private boolean updateInBatch;
  private boolean overrideDisabled;
  private boolean inChangeSet;
  private boolean logBody;
  private boolean requestStreaming;
  private boolean responseStreaming;
  private boolean compressionEnabled = true;
  private boolean followRedirects = true;
  /**
   * Only streaming is volatile, so a setStreaming call is seen by reads on other threads.
   */
  private volatile boolean streaming = false;
}
