/*
 * Decodes a call object response message into a list of Action objects. Packet 2 starts with the
 * number of actions. Each packet after it holds one action: a version, a key, a parameter count,
 * and then typed values that buildAction reads in order. An exception stops the decoding and is
 * only logged, so the list keeps whatever actions were added before the failure.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetInputStream;

import java.util.ArrayList;

public class JdeNetCallObjectActionList extends CallObjectActionList
{
  private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetCallObjectActionList.class.getName());

  public JdeNetCallObjectActionList( JdeMsg msg )
    throws CallObjectTimeoutException,
           CallObjectSystemException,
           CallObjectException
  {
    super();
    try
    {
      String charset = "UTF-16LE"; // always Unicode
      // Only packets from index 2 onward are read here.
      byte[] data = ( (JdeDataPacket)msg.getPacket(2) ).getData();
      JdeNetInputStream jdeIS = new JdeNetInputStream( data, charset );
      int numOfElement = jdeIS.readInt();

      if (sE1Logger.isDebug())
        sE1Logger.debug(3,"numOfElement = " + numOfElement, null, null, null);

      if ( numOfElement > 0 )
      {
        if (sE1Logger.isDebug())
          sE1Logger.debug(3,"number of actions = " + numOfElement, null, null, null);
        // Actions start at packet 3, so a count of 2 reads packets 3 and 4. A count of zero or
        // less adds nothing.
        for ( int i = 3; i < (3 + numOfElement); i++ )
        {
          addItem( buildAction( (JdeDataPacket)msg.getPacket(i) ) );
        }
      }
    }
    catch (Exception e)
    {
      sE1Logger.severe(3,"Exception in CallObjectActionList.java", null, e.getMessage(), e);
    }
  }

  private Action buildAction( JdeDataPacket packet )
  {
    int ver = 0;
    Long szKey = null;
    ArrayList returnData = new ArrayList();
    byte bd[] = packet.getData();
    JdeNetInputStream jdeIS = new JdeNetInputStream( bd, "UTF-16LE" );
    jdeIS.setByteOrder(0);
    try
    {
      ver = jdeIS.readInt();
      // The key is read as a 4-byte int and widened to a Long.
      szKey = new Long(jdeIS.readInt());
      int noOfParamsToExpect = jdeIS.readInt();

      if (sE1Logger.isDebug())
        sE1Logger.debug(3,"Constructing action with no of params = " + noOfParamsToExpect, null, null, null);

      for(int index = 0; index<noOfParamsToExpect; index++)
      {
        int type = jdeIS.readInt();
        // Only the string types use len. The other cases read fixed-size values and ignore it.
        int len = jdeIS.readInt();

        switch(type)
        {
        case 2:
        case 17:
        case 20:
        case 21:
        case 54:

          String stringVal = jdeIS.readString(len);

          if (sE1Logger.isDebug())
              sE1Logger.debug(3,"Read a string "+stringVal, null, null, null);

          returnData.add(stringVal);
          break;
        case 3:
        case 4:
        case 7:
        case 8:
        case 15:
          Integer intVal = new Integer(jdeIS.readInt()); ;
          if (sE1Logger.isDebug())
            sE1Logger.debug(3,"Read a Integer "+intVal, null, null, null);
          returnData.add(intVal);
          break;
        case 1:
        case 13:
          Byte byteVal = new Byte(jdeIS.readByte());
          if (sE1Logger.isDebug())
            sE1Logger.debug(3,"Read a byte "+byteVal, null, null, null);
          returnData.add(byteVal);
          break;
        // Types 5 and 6 also read a 4-byte int, widened to a Long.
        case 5:
        case 6:
          Long longVal = new Long(jdeIS.readInt());
          if (sE1Logger.isDebug())
            sE1Logger.debug(3,"Read a long "+longVal, null, null, null);
          returnData.add(longVal);
          break;
        case 14:
          int intBool = jdeIS.readInt();
          Boolean boolVal = null;
          // Only the value 1 becomes true. Any other value, such as 0 or 2, becomes false.
          if(intBool == 1)
            boolVal = new Boolean(true);
          else
            boolVal = new Boolean(false);

          if (sE1Logger.isDebug())
              sE1Logger.debug(3,"Read a boolean "+boolVal, null, null, null);

          returnData.add(boolVal);
          break;
        case 9:
          returnData.add(jdeIS.readMathNumeric());
          break;
        case 11:
          returnData.add(jdeIS.readDate());
          break;
        case 55:
          returnData.add(jdeIS.readUTime());
          break;
        // An unknown type adds no entry for this parameter, and its value is not read from the
        // stream.
        default:
          sE1Logger.severe(3, "Unknown type received for actions", null, null, null);
          break;
        }
      }
    }
    catch(Exception exc)
    {
      // An Action is still returned after a failure. It carries the values read so far, and if the
      // failure came before the header was read, it has version 0 and a null key.
      sE1Logger.severe(3, "Exception in Action.java", null, exc.getMessage(), exc);
    }
    return new Action(ver, szKey, returnData);
  }
}
