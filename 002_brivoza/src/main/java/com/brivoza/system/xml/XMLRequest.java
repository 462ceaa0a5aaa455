package com.brivoza.system.xml;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetConnectionClosedException;
import com.brivoza.system.net.JdeNetTimeoutException;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.xml.beans.JdeRequest;
import com.brivoza.system.xml.beans.JdeResponse;
import com.brivoza.system.xml.beans.XMLBeans;
import com.brivoza.system.xml.beans.XMLBeansException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * JDENet Services over XML Request. The request is initialized with a byte
 * array containing the JDE request XML and when executed checks out a socket
 * over JdeNet to the server and sends the request, returning when the server
 * responds. The decoded response is returned to the caller.
 * 
 */
public class XMLRequest {
    
    private static E1Logger sE1Logger = JdeLog.getE1Logger(XMLRequest.class);
    
    /**
     * Instances are not thread safe; execute writes the timeout, reply and timing fields.
     */
    private String mHost;
    private int mPort;
    private byte[] mRequestAsXmlBytes;
    private String mReplyAsXml;
    private long mTimeout;

    private long mStartExecuteTime;
    private long mEndExecuteTime;
    
    public XMLRequest(String host, int port, byte[] requestAsXml) {
        mHost = host;
        mPort = port;
        mRequestAsXmlBytes = requestAsXml;
    }
    
    public XMLRequest(String host, int port, String requestAsXml)
    	throws UnsupportedEncodingException
    {
        // The XML is always sent as UTF-8; the reply is decoded the same way.
        this(host, port, requestAsXml.getBytes("UTF8"));
    }
    
    public XMLRequest(String host, int port, JdeRequest requestAsBean)
    	throws UnsupportedEncodingException, XMLBeansException
    {
        this(host, port, XMLBeans.marshal(requestAsBean));
    }

    public long getTimeout() {
        return mTimeout;
    }
    
    public void setTimeout(long timeout) {
        mTimeout = timeout;
    }
    
    public String execute() throws IOException {
        // -1 means keep the timeout already set through setTimeout, which defaults to 0.
        return execute(-1);
    }

    public String execute(long timeout) throws IOException {

        JdeSocket socket = null;
        boolean goodSocketFlag = true;

        // A real timeout passed here also replaces the stored value for later calls.
        if (timeout != -1) {
            mTimeout = timeout;
        }

        if (sE1Logger.isDebug()) {
            StringBuffer b = new StringBuffer(286);
            b.append("execute on host:"); //$NON-NLS-1$
            b.append(mHost);
            b.append(":"); //$NON-NLS-1$
            b.append(mPort);
            sE1Logger.debug(23, b.toString(), null, null, null);
        }

        // Now do a JDENetJavaCall on the socket
        JdeMsg msg = null;
        // The request goes as a single data packet of raw XML bytes; the reply is read from packet
        // 0.
        msg = new JdeMsg(13513, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
        msg.addData(mRequestAsXmlBytes);

        /*
         * Connection Manager Performance Monitoring Start Time
         */
        mStartExecuteTime = System.currentTimeMillis();

        try {
            // The same timeout bounds both the checkout and the socket I/O.
            socket = JdeConnectionManager.getManager().checkout(mHost, mPort, mTimeout);
            socket.setTimeout(mTimeout);
            msg.execute(socket);
        } catch (JdeNetConnectionClosedException cce) {
            goodSocketFlag = false;
            sE1Logger.severe(23, "XMLRequest.execute(): " + cce.getMessage(), null, null, cce);
            throw cce;
        } catch (JdeNetTimeoutException toe) {
            // Release the socket - good or bad.
            throw toe;
        } catch (IOException e) {
            goodSocketFlag = false;
            sE1Logger.severe(23, "XMLRequest.execute(): " + e.getMessage(), null, null, e); 
            throw e;
        } finally {
            // A failed checkout leaves socket null; nothing is returned to the pool, but the end
            // time is still recorded.
            if (socket != null) {
                if (goodSocketFlag) {
                    JdeConnectionManager.getManager().checkin(socket);
                } else {
                    JdeConnectionManager.getManager().checkinBad(socket);
                }
            }
            /*
             * Connection Manager Performance Monitoring End Time
             */
            mEndExecuteTime = System.currentTimeMillis();
        }

        JdeDataPacket packet = (JdeDataPacket)msg.getPacket(0); 
        try {
            mReplyAsXml = new String(packet.getData(), "UTF8"); //$NON-NLS-1$
        } catch( Exception e ) {
            sE1Logger.severe(23, "UTF8 Encodeing not supported:" + e.toString(), null, null, e); //$NON-NLS-1$
            // A decoding failure returns null instead of throwing, so executeAsBean hands null to
            // unmarshal.
            return null;
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "complete", null, null, null); //$NON-NLS-1$
        }
        
        // We currently get back the xml string with a trailing character that
        // needs to be removed to make an accurate xml string.
         return mReplyAsXml.substring(0, mReplyAsXml.length()-1);
    }

    /**
     * Call to execute the request and return the response decoded to a 
     * JdeResponse bean. This is a convenience method which takes care of
     * converting the XML string returned by execute.
     * 
     * @see #execute()
     */
    public JdeResponse executeAsBean() throws IOException, XMLBeansException {
        return executeAsBean(-1);
    }
    

    /**
     * Call to execute the request and return the response decoded to a JdeResponse bean.
     * This is a convenience method which takes care of
     * converting the XML string returned by execute.
     * 
     * @see #execute(long)
     */
    public JdeResponse executeAsBean(long timeout) throws IOException, XMLBeansException {
        return (JdeResponse) XMLBeans.unmarshal(execute(timeout));
    }
    
    /**
     * @return Returns the startExecuteTime.
     */
	public long getStartExecuteTime() {
		
		return mStartExecuteTime;
	}

    /**
     * @return Returns the endExecuteTime.
     */
	public long getEndExecuteTime() {
		
		return mEndExecuteTime;
	}
	
    /**
     * @return Returns the executeTime.
     */
	public long getExecuteTime() {
		
		// The end time is 0 only before any execute has run, so -1 means no measurement yet. After
		// a failed call the value still spans the attempt.
		if (mEndExecuteTime == 0) {
			
			return -1;
		}
		else {
			
			return (mEndExecuteTime - mStartExecuteTime);  
		}
	}
}
