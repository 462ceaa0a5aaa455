package oracle.e1.bssvfoundation.impl.connection;

import java.util.LinkedList;
import java.util.List;

/**
 * SBFConnectionPoolList is a class that holds a list of SBFConnections
 * and a count variable that will be used if there is a need to clean up
 * the connection pool for any particular service request.
 */
class SBFConnectionPoolList
{

   /** The List of SBFConnections Object. */
    private List mSBFConnections;

    /** How many Connection Objects have been produced. */
    private int mConnectionsProduced;

    /**
     * The Constructor initializes the SBFConnections stack and
     * sets the mConnectionsProduced count to 0.
     */
    SBFConnectionPoolList()
    {
        mConnectionsProduced = 0;
        // The list is expected to hold the request's default connection at index 0 and explicit
        // connections after it.
        mSBFConnections = new LinkedList();
    }      // end of SBFConnectionPoolList().

    /**
     * Returns the list of connections for the particular requestID.
     *
     * @return the list of connections for the particular requestID.
     */
    List getConnections( )
    {
        return mSBFConnections;
    }      // end of getConnections().

    /**
     * The method which returns the number of connections produced
     * associated with the particular requestID.
     *
     * @return the number of connections produced.
     */
    int countOfConnectionsProduced( )
    {
        // This counter tracks increments and decrements and may differ from size().
        return mConnectionsProduced;
    }      // end of countOfConnectionsProduced().

    /**
     * The method which increments the count of the connections produced.
     */
    void incrementConnectionsProduced( )
    {
        ++mConnectionsProduced;
    }      // end of incrementConnectionsProduced().

    /**
     * The method which decrements the count of the connections produced.
     */
    void decrementConnectionsProduced( )
    {
        --mConnectionsProduced;
    }      // end of decrementConnectionsProduced().

	/**
	 * Returns the number of connections in the connection list
	 *
	 * @return the number of connections in the connection list
	 */
	int size()
	{
		return mSBFConnections.size();
	}
}
