/*
 * Thin lock/unlock wrapper over a ReentrantLock: the owning thread may lock again and must unlock
 * once per lock.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.concurrent.locks.ReentrantLock;

public class Mutex {
  final ReentrantLock lock = new ReentrantLock();

  public void lock() {
    lock.lock();
  }

  public void unlock() {
    lock.unlock();
  }
}
