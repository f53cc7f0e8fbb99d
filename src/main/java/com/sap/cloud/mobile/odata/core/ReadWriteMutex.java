package com.sap.cloud.mobile.odata.core;

public class ReadWriteMutex {

  private int readerCount = 0;
  private Mutex guard = new Mutex();
  private SimpleSemaphore rwLock = new SimpleSemaphore("ReadWriteMutex");

  public void lockRead() {
    Mutex guardLoc = guard;
    LeaveSave rwLockLoc = rwLock;
    guardLoc.lock();
    ++readerCount;

    // the first reader takes the shared lock
    if(readerCount == 1){
      rwLockLoc.acquire();
    }
    guardLoc.unlock();
  }

  public void unlockRead() {
    Mutex guardLoc = guard;
    LeaveSave rwLockLoc = rwLock;
    guardLoc.lock();
    --readerCount; 
    // the last reader releases the shared lock
    if(readerCount == 0){
      rwLockLoc.release();
    }
    guardLoc.unlock();
  }
}
