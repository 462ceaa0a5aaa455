/*
 * Sends an XML system function request to the workflow kernel over a pooled JDENet socket and
 * reads back the XML reply. Each request carries the user's security token, environment and role
 * as Unicode packets ahead of the XML. These values are taken from the user environment of the
 * state given at construction. jdeNetXMLRemoteProcedureCall returns the executed message, and
 * getXMLReply pulls the reply text from its second packet.
 */
package com.brivoza.system.er;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeIntArrayPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdePacket;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityToken;

import java.util.Vector;

public class WorkflowUtil {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(WorkflowUtil.class.getName());
	
	
	private Vector params = null;
	private IERStateBase state = null;
	private int row = 0;
	
	public WorkflowUtil(Vector params, IERStateBase state, int row) 
	{
		this.params = params;	
		this.state = state;
		this.row = row;	
	}
	
	/**
	 * Sends the XML system function request to the workflow kernel over JDENet
	 * and returns the reply message, or null when the call could not be made.
	 */
	public JdeMsg jdeNetXMLRemoteProcedureCall(String xml)
	{
		sE1Logger.severe(5, xml, null, null, null);
		JdeMsg msg = new JdeMsg(4008, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
	    addHeaderData(msg); 	        
		msg.addData(xml);
		
        
        // Host and port are resolved from the user environment on every call.
        HAP hap = WFJDENET.getWfKernelHostAndPort(this.state.getUserEnv());
        
        String host = hap.getHost();
        int port = hap.getPort();

        long timeout = JdeUtil.getDefaultTimeout();
        JdeConnectionManager conMgr = JdeConnectionManager.getManager();
        JdeSocket socket = null;
        try {
            // If checkout fails, no socket is held and the method returns null.
            socket = conMgr.checkout(host, port, timeout);
            socket.setTimeout(timeout);
        } catch (Exception e) {
            sE1Logger.severe(5, "Unable to checkout a socket.",
                    null, null, e);
            return null;
        }

        try {
            msg.execute(socket);

            // A socket that worked goes back to the pool through checkin; after a failed execution
            // it is returned through checkinBad instead.
            conMgr.checkin(socket);
            socket = null;
        } catch (Exception e) {
            conMgr.checkinBad(socket);
            sE1Logger.severe(5, "Unable to execute system function.",
                    null, null, e);
            return null;
        }

        // The first packet holds an int array whose first value is the status. A non-zero status
        // is only logged, and the message is still returned to the caller.
        int status = ((JdeIntArrayPacket)msg.getPacket(0)).getIntArray()[0];
        if (status != 0) {
        	StringBuffer buf = new StringBuffer(286);
			buf.append("Error during system function execution,");
			buf.append(" JDENet returned an error.  XML System Function: \n");
			buf.append(xml);
			
           	sE1Logger.severe(5, buf.toString(), null, null, null);
        }
        
        return msg;
	}
	
	/**
	 * Adds the header data to the JdeMsg.
	 * 
	 */
	public void addHeaderData(JdeMsg msg) 
	{
		msg.addUnicodeData(getToken());
		msg.addUnicodeData(getEnvironment());
		msg.addUnicodeData(getRole());
	}
	
	private String getToken()
	{
		SecurityToken securityToken = this.state.getUserEnv().getToken();

		// A missing token yields null rather than a string.
		return (securityToken == null ? null : securityToken.toString());
	}
	
	private String getEnvironment()
	{
		return this.state.getUserEnv().getEnvironmentName();
	}
	
	private String getRole()
	{
		return this.state.getUserEnv().getUserRole();
	}
	
	/**
	 * Gets the XML response of the JdeMessage.
	 * 
	 * @param msg_ JdeMsg
	 */
	public String getXMLReply(JdeMsg msg_) {
		String xmlResp = null;
		if(msg_.getNumPackets() > 1) {
			JdePacket p = msg_.getPacket(1);
			if(p.getType() == JdePacket.UNICODE) {
				JdeUnicodePacket sPacket = (JdeUnicodePacket)p;
				xmlResp = sPacket.getString();
			}
		}
		return xmlResp;
	}
}
