/*
 * Sends one request message to a host and port and returns the reply packets as strings. execute
 * packs each input string into a Unicode packet and borrows a socket from the shared connection
 * manager. It runs the exchange under the configured timeout. Depending on how the exchange ended,
 * it hands the socket back as good or bad. It then reads the reply from the same message object,
 * packet by packet.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetConnectionClosedException;
import com.brivoza.system.net.JdeNetTimeoutException;
import com.brivoza.system.net.JdePacket;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * This class is a wrapper class used to throw request 
 * to e1 system and return back. 
 */

public class NetRequest
{
  // logger
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(
      "com.brivoza.system.connector");

  // instance variables
  String m_host;
  int m_port;
  /**
   * The timeout is used twice: when checking out the socket and as the socket's own timeout for
   * the exchange.
   */
  int m_timeout;

  /**
    * Constructor
    * @param host host to connect
    * @param port port to connect
    * @param timeout timeout to use
    */
  public NetRequest(
      String    host,
      int       port,
      int       timeout
    )
  {
    m_host = host;
    m_port = port;
    m_timeout = timeout;
  }

  /**
    * Method to send the request to e1 system
    * @param msgID message ID for the e1 message
    * @param data data that we need to send to e1 server
    */
  public String[] execute(
      int       msgID,
      String[]  data
    ) throws IOException
  {
    JdeSocket t_socket = null;
    boolean needCheckin = true;
    // The message starts with no packets, so a null data array sends a request with no data
    // packets.
    JdeMsg req = new JdeMsg(msgID, 0, 0);
    if (null != data)
    {
        for (int i = 0; i < data.length; i++)
        {
          req.addUnicodeData(data[i]);
        }
    }

    try
    {
      t_socket =
          JdeConnectionManager.getManager().checkout(m_host, m_port, m_timeout);
      t_socket.setTimeout(m_timeout);
      req.execute(t_socket);
    }
    catch (JdeNetConnectionClosedException ecc)
    {
      sE1Logger.severe(13, ecc  + " thrown " +
          "in execute method of NetRequest class inside "            +
          "Java Connector.", null, null, ecc);
      // A closed connection or any other I/O failure clears needCheckin, so the finally block
      // hands the socket back with checkinBad instead of checkin.
      needCheckin = false;
      throw new IOException(ecc.toString());
    }
    catch (JdeNetTimeoutException toe)
    {
      // A timeout leaves needCheckin true, so the socket goes back through checkin while the
      // caller still gets an IOException.
      throw new IOException(toe.toString());
    }
    catch (IOException ioe)
    {
      sE1Logger.severe(13, ioe  + " thrown " +
          "in execute method of NetRequest class inside "            +
          "Java Connector.", null, null, ioe);
      needCheckin = false;
      throw ioe;
    }
    finally
    {
      // Runs after success and failure alike; a null socket means checkout itself failed and there
      // is nothing to hand back.
      if (null != t_socket)
      {
        if (needCheckin)
        {
          JdeConnectionManager.getManager().checkin(t_socket);
        }
        else
        {
          JdeConnectionManager.getManager().checkinBad(t_socket);
        }
      }
    }

    // Packets are read from req after execute, so the array has one entry for each packet the
    // exchange left in the message.
    int    numPackets = req.getNumPackets();
    String values[] = new String[numPackets];

    // Packets that are neither Unicode nor data, and data packets whose UTF-8 decoding fails,
    // leave their entry null.
    for (int count = 0; count < numPackets; count++)
    {
      JdePacket pkt = req.getPacket((short)count);
      if (pkt instanceof JdeUnicodePacket)
      {
        values[count] = new String(((JdeUnicodePacket)pkt).getString());
      }
      else if (pkt instanceof JdeDataPacket)
      {
        try
        {
          values[count] = new String(((JdeDataPacket)pkt).getData(), "UTF8");
        }
        catch (UnsupportedEncodingException uee)
        {
          sE1Logger.severe(13, uee + " Internal Error. "   +
              "UTF8 string creation failure.", null, null, uee);
        }
      }
    }
    return(values);
  }

}
