package com.sap.smp.client.odata.offline.lodata;

/** This class contains information about the transfer progress of a batch operation */
public class ProgressStatus {
  private long bytesRecv;
  private long bytesSent;
  private long fileSize;
  private ProgressState progressState;

  public ProgressStatus(ProgressState progressState, long bytesSent, long bytesRecv, long fileSize) {
    this.progressState = progressState;
    // bytesSent comes before bytesRecv. Both are longs, so swapped arguments still compile.
    this.bytesSent = bytesSent;
    this.bytesRecv = bytesRecv;
    this.fileSize = fileSize;
  }

  public long getBytesRecv() {
    return bytesRecv;
  }

  public long getBytesSent() {
    return bytesSent;
  }

  /** Get the file size associated with the transfer operation */
  public long getFileSize() {
    return fileSize;
  }

  /** Get the state of the progress */
  public ProgressState getProgressState() {
    return progressState;
  }
}
