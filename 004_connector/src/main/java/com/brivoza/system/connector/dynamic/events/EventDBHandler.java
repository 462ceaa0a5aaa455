package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.datatypes.SqlDate;

/**
 * This is an interface which is used to read the contract, update and delete
 * the message for the database.
 * 
 */
public interface EventDBHandler
{

	/**
	 * String constant used to indicate that it is called from the receiver.
	 */
	public static final String RECEIVER_STATE = "S";
	/**
	 * String constant used to indicate that it is called from the sender.
	 */
	public static final String SENDER_STATE = "F";

	/**
	 * Integer constant used to indicate that the message is locked.
	 */
	public static final Integer FIELD_LOCKED = new Integer(1);
	/**
	 * Integer constant used to indicate that the message is not locked.
	 */
	public static final Integer FIELD_NOT_LOCKED = new Integer(0);


	/**
	 * Reads the content from the table.
	 * 
	 * @param strHeader
	 *            the key in the 'contract' table
	 * 
	 * @return the content
	 * @exception EventException
	 *                if there is an error
	 */
	public String retrieveContract(String strHeader) throws EventException;

	/**
	 * Searches for the record with specific parameters in the database and
	 * update it with the location state.
	 * 
	 * @param intPort
	 *            specific parameter
	 * @param intCounter
	 *            specific parameter
	 * @param strHeader
	 *            specific parameter
	 * @param intLock
	 *            lock state
	 * 
	 * @return true if update has been successful, false otherwise
	 * @exception EventException
	 *                if there is an error
	 */
	public boolean updateProtocolToDatabase(
		int intPort,
		String intCounter,
		String strHeader,
		int intLock)
		throws EventException;

	/**
	 * Reads the unprocessed message from the database.
	 * 
	 * @param intPort
	 *            the specific parameter
	 * @param intCounter
	 *            the specific parameter
	 * @param strHeader
	 *            the message header
	 * @param intLock
	 *            the specific parameter : "locking state"
	 * @param sqDate
	 *            the specific parameter :dateUpdated
	 * @param contractTries
	 *            the specific parameter
	 * @param polledTries
	 *            the specific parameter
	 * @param strReceiver
	 *            the caller state. 'F' means that the Sender is calling,
	 *            'S' - the receiver is calling
	 * @param isHeaderOK
	 *            if true, then a small amount of data stored in the database
	 *            is returned, otherwise the full content is returned.
	 * 
	 * @return the message data
	 * @exception EventException
	 *                if there is an error
	 */
	public String readProtocolFromDatabase(
		int intPort,
		String intCounter,
		String strHeader,
		Integer intLock,
		SqlDate sqDate,
		Integer contractTries,
		Integer polledTries,
		String strReceiver,
		boolean isHeaderOK)
		throws EventException;

	/**
	 * Deletes the message from the database.
	 * 
	 * @param strHeader
	 *            the MESSAGEHEADER parameter
	 * 
	 * @return true if the record has been deleted successfully, false
	 *         otherwise
	 * @exception EventException
	 *                if there is an error
	 */
	public boolean deleteKeyFromTables(String strHeader)
		throws EventException;
}
