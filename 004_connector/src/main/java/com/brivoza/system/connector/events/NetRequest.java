package com.brivoza.system.connector.events;

import java.io.IOException;

/** A request sent over the network.
*/
public class NetRequest
{
	/** The adapted dynamic events request.*/
	private com.brivoza.system.connector.dynamic.events.NetRequest adaptee;

    /**
     * Constructor.
     * @param host the host to connect to
     * @param port the port of the host to connect to
     * @param packetType The packet type.
     */
    public NetRequest(String host , int port, int packetType)
    {
    	// Only stores the parameters in the adaptee; any connection happens when execute is
    	// called.
    	adaptee = new com.brivoza.system.connector.dynamic.events.NetRequest(host, port, packetType);
    }

    /**
     * Send a string of data to the host.
     *
     * @param queueNumber the queue number for the message.
     * @param dataStrings string data package to be sent to the server.
     * @return an array of strings that are reply from the server
     * @exception IOException if an I/O error occurs.
     */
    public String[] execute(int queueNumber, String[] dataStrings)
        throws IOException {
        	// I/O failures from the adaptee propagate to the caller unchanged.
        	return adaptee.execute(queueNumber, dataStrings);
       }
}
