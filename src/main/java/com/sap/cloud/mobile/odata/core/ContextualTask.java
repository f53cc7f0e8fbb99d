package com.sap.cloud.mobile.odata.core;

/**
 * A task object with a backing function.
 */
public abstract class ContextualTask {

	//--- Exported operations ---------------------------------------------

	/**
	 * Returns the function result.
	 */
	public abstract Object execute();

    /**
     * Executes the task.
     */
    public Object executeChecked(CountingIntArray values) {
        // values goes only to NoOpLog.log; execute() itself takes no arguments.
        NoOpLog.logObject(values);
        return execute();
    }

}
