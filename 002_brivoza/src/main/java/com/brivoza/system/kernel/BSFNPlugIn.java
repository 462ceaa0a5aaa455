package com.brivoza.system.kernel;

/**
 * A Java class registered with CallObject.registerPlugIn that runs a business function in place
 * of the enterprise server.
 */
public interface BSFNPlugIn {

	public void initialize(CallObject callObject, DSInterface data) throws CallObjectException;

	/**
	 * The run's errors are returned. A failure that stops the run is thrown instead.
	 */
	public CallObjectErrorList execute() throws CallObjectException;
}
