package com.sap.smp.client.odata.offline.lodata;

/** This class contains the current state of a long-running offline operation */
public class OperationProgressStatus {
  private int currentStepNumber;
  private String defaultMessage;
  private String[] parameters;
  private int step;
  private int totalNumberOfSteps;

  public OperationProgressStatus(int currentStepNumber, int totalNumberOfSteps, int step, String defaultMessage,
      String[] parameters) {
    // The arguments come as current, total, step, which differs from the field order. Swapping
    // step and total still compiles but mixes the two up.
    this.currentStepNumber = currentStepNumber;
    this.totalNumberOfSteps = totalNumberOfSteps;
    this.step = step;
    this.defaultMessage = defaultMessage;
    this.parameters = parameters;
  }

  public int getCurrentStepNumber() {
    return currentStepNumber;
  }

  /** Get a default human-readable status message */
  public String getDefaultMessage() {
    return defaultMessage;
  }

  /** Get the parameters for message localization */
  public String[] getParameters() {
    // The array is returned as stored, without copying, so callers share it with this object.
    return parameters;
  }

  public int getStep() {
    return step;
  }

  public int getTotalNumberOfSteps() {
    return totalNumberOfSteps;
  }
}
