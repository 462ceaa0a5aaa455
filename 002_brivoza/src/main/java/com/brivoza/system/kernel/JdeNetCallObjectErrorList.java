package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetUtil;

import java.io.UnsupportedEncodingException;

/**
 *<p>Stores errors found when retrieving the results of a call to an
 *application using JdeNet.</p>
 */
public class JdeNetCallObjectErrorList extends CallObjectErrorList
{
  private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetCallObjectErrorList.class.getName());

  /**
   *<p> Parse data from a JdeMsg received from the Enterprise Server.
   *@param   numFixedInputs          Number of input parameters passed to the object
   *                                 we are calling.
   *@param   msg                     The jdeMsg that was returned from the Enterprise Server
   *@param   env                     The RemoteEnv associated with the JdeMsg
   *@exception  CallObjectTimeoutException
   *              If a timeout occured
   *@exception  CallObjectSystemException
   *              Encountered a problem interacting with the Enterprise Server
   *@exception  CallObjectException  Other errors
   *@see JdeMsg
   */
    public JdeNetCallObjectErrorList( int numFixedInputs, JdeMsg msg, RemoteEnv env ) throws CallObjectTimeoutException, CallObjectSystemException, CallObjectException
    {
      int errorPacketCnt = msg.getNumPackets();
      int msgPacketCnt   = errorPacketCnt;
      
      // The reply must hold the fixed inputs, then two more packets, then three packets per error;
      // any other count is rejected. Example: 4 inputs and 12 packets give (12-4-2)/3 = 2 errors.
      if( (errorPacketCnt - numFixedInputs - 2) % 3 != 0 )
      {
        String s = "Bad BSFN Error packets";
        sE1Logger.severe(3,s,null,null,null);
        throw new CallObjectSystemException(1012,s);
      }
      
      int numErrs = (errorPacketCnt - numFixedInputs - 2) / 3;
      
      if( numErrs > 0 )
      {
        // Error triples start right after the fixed inputs and the two following packets, so with
        // 4 inputs the first error is packet 6.
        int p = numFixedInputs + 2;
        while( p < msgPacketCnt )
        {
          // The three reads run left to right, so p, p+1 and p+2 are passed in that order; the
          // loop stops at the packet count, which the check above makes a multiple of three past
          // the start.
          addError( buildErrorItem((JdeDataPacket)msg.getPacket(p++), (JdeDataPacket)msg.getPacket(p++), (JdeDataPacket)msg.getPacket(p++)) );
        }
        
        // Runs after every error item is added, since it works over the whole list.
        retrieveAlphaDescriptionAndGlossaryText(env);
        
        if( sE1Logger.isDebug() )
        {
          StringBuffer s = new StringBuffer(286);
          s.append("BSFN has ");
          s.append(numErrs);
          s.append(" application errors");
          sE1Logger.debug(3, s.toString(), null, null, null);
        
          // Items are read back by position, so this assumes the list held no items before this
          // constructor ran.
          for( int i=0; i < numErrs; i++ )
          {
            CallObjectErrorItem coItem = getItem(i);
          
            s = new StringBuffer(1024);
            s.append("Error #");
            s.append( i+1 );
            s.append(" DDItem:");
            s.append(coItem.getDDItem());
            s.append(" ErrLevel:");
            s.append(coItem.getErrorLevel());
            s.append(" errorID:");
            s.append(coItem.getErrorID());
            s.append(" File:");
            s.append(coItem.getFileName());
            s.append(" line:");
            s.append(coItem.getLineNumber());
            s.append("\nAlpha Description: ").append(coItem.getAlphaDescription());
            s.append("\nGlossary Text: ").append(coItem.getGlossaryText());
          
            sE1Logger.debug(3, s.toString(), null, null, null);
          }
        }
      }
    }
  
    /**
     *<p>Build an object of type CallObjectErrorItem from the three packets that 
     *contain information about each error.</p>
     *@param p1    The packet that contains the DDItem and Error Level
     *@param p2    The packet that contains the File and Line number
     *@param p3    The packet that contains the err code
     *@return A CallObjectErrorItem object
     *@see CallObjectErrorItem
     *@see JdeDataPacket
     */
    private CallObjectErrorItem buildErrorItem(JdeDataPacket p1, JdeDataPacket p2, JdeDataPacket p3) 
    {
      CallObjectErrorItem item = null;
      
      try
      {
        // Each of the first two packets holds a 4-byte integer, then UTF-16LE text; the last 2
        // bytes are left out, so a packet of 10 bytes yields 4 bytes of text, two characters.
        byte[] b = p1.getData();
        int i =  JdeNetUtil.getInt(b);
        String ddItem = new String( b, 4, (b.length-6), "UTF-16LE");
        
        b = p2.getData();
        int lineNumber =  JdeNetUtil.getInt(b);
        String fileName = new String( b, 4, (b.length-6), "UTF-16LE");
        
        b = p3.getData();
        // The whole third packet is decoded as text, with no leading integer and nothing trimmed.
        String subText = new String( b, "UTF-16LE" );
        
        item = new CallObjectErrorItem( i, ddItem, lineNumber, fileName, subText );
      }
      catch( UnsupportedEncodingException ee )
      {
        // On failure the item stays null and null is returned, so the caller adds a null entry to
        // the list.
        sE1Logger.severe(3, "CallObjectErrorItem Failed:" + ee.toString(), null, null, ee);
      }
      
      return item;
    }
}
