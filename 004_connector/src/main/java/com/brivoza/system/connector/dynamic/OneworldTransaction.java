package com.brivoza.system.connector.dynamic;

/**
 * OneworldTransaction:	This interface is the JDE Connector Transaction interface
 * 
 *
 */
public interface OneworldTransaction {
	
	/**
	 * 
	 * begin the transaction
	 * @throws ServerFailureException  thrown by runtime
	 *
	 */
	public void begin() throws ServerFailureException;
	
	/**
	 * commit the transaction which is initialized by the 
	 * @see #begin()
	 * @throws ServerFailureException  thrown by runtime
	 */
	public void commit() throws ServerFailureException;
	
	/**
	 * rollback the transaction which is initialized by the 
	 * @see #begin()
	 * @throws ServerFailureException  thrown by runtime
	 */	
	public void rollback() throws ServerFailureException;
	
	/**
	 * is begin method not yet called
	 * @return boolean
	 */
	public boolean notBegun();
	
	/**
	 * is begin method has been called without a following commit or rollback
	 * @return boolean
	 */
    public boolean transactionHasBegun();
    
    /**
     * get Oneworld User Session ID
     * @return int OW seesion ID
     */
    public int getSessionID();
    
    /**
     * set Oneworld User Session ID
     */
    public void setSessionID(int sID);

}
