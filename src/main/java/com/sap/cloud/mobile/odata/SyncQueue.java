package com.sap.cloud.mobile.odata;

/**
 * A synchronized queue of pending items.
 */
public class SyncQueue {
	/**
	 * Indicates whether this queue is done.
	 *
	 * @return True if done. Otherwise, false.
	 */
	public boolean isFinished() { return isDone(); }

	private final boolean isDone() { return _done; }

	/**
	 * Adds the given item to this queue unless it is already present.
	 *
	 * @param id The item to be enqueued.
	 */
	public void a(Marker id) {
		// Check and add share one lock, so two threads cannot both add the same item.
		synchronized (this) {
			PropertyList pending = _pending;
			if (!pending.contains(id)) {
				pending.add(id);
			}
		}
	}

	/**
	 * volatile lets isFinished read the flag without taking the lock.
	 */
	private volatile boolean _done = false;
	private PropertyList _pending = new PropertyList();
}
