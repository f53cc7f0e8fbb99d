package com.sap.smp.client.odata.offline.lodata;

/**
 * Class that holds SendStore progress
 * information.
 */

public class SendStoreProgressStatus {


    //<member description="Number of bytes sent for the current file">
    private long currentFileBytesSent;
    /**
     * Values are fixed at construction; this class has no setters, so each instance is a single
     * progress snapshot.
     */
    public long getCurrentFileBytesSent() {
        return currentFileBytesSent;
    }
    //</member>
    //<member description="Size of the current file">
    private long currentFileSize;
    public long getCurrentFileSize() {
        return currentFileSize;
    }
    //</member>
    //<member description="Index of the current file being sent">
    private int currentFileIndex;
    public int getCurrentFileIndex() {
        return currentFileIndex;
    }
    //</member>
    //<member description="Name of the current file being sent">
    private String currentFileName;
    public String getCurrentFileName() {
        return currentFileName;
    }
    //</member>
    //<member description="Total number of files">
    private int totalNumberOfFiles;
    public int getTotalNumberOfFiles() {
        return totalNumberOfFiles;
    }
    //</member>
    //<member description="Total size of all files">
    private long totalSize;
    public long getTotalSize() {
        return totalSize;
    }
    //</member>
    //<member description="Total number of bytes sent">
    private long totalBytesSent;
    public long getTotalBytesSent() {
        return totalBytesSent;
    }
    //</member>
    //<constructor description="Constructs a SendStoreProgressStatus">
    public SendStoreProgressStatus(long currentFileBytesSent, long currentFileSize, int currentFileIndex,
                                   String currentFileName, int totalNumberOfFiles, long totalSize,
                                   long totalBytesSent) {
        // Values are stored as given, with no checks. Nothing ties currentFileBytesSent to
        // currentFileSize, currentFileIndex to totalNumberOfFiles, or totalBytesSent to totalSize.
        this.currentFileBytesSent = currentFileBytesSent;
        this.currentFileSize = currentFileSize;
        this.currentFileIndex = currentFileIndex;
        this.currentFileName = currentFileName;
        this.totalNumberOfFiles = totalNumberOfFiles;
        this.totalSize = totalSize;
        this.totalBytesSent = totalBytesSent;
    }
    //</constructor>
}
