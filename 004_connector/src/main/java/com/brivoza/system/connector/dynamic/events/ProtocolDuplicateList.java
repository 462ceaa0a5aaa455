/*
 * Keeps, for each server name, a ProtocolSequence recording which message sequence numbers have
 * arrived, so the reliable delivery protocol can detect duplicates, compute acknowledgement values
 * and track sessions. A sequence number is a pair of ints held as a LargeInteger. A server's
 * sequence is created either by establishSession or by that server's first number 0.0. For an
 * unknown server, most other methods do nothing or return 0 or false. All public methods
 * synchronize on the list. The table survives serialization, and servers inactive longer than the
 * expiration time are dropped when it is read back.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class ProtocolDuplicateList implements java.io.Serializable
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza." +
                                                               "system."        +
                                                               "connector");

  /**
   * Maps each server name (a String) to its ProtocolSequence.
   */
  private Hashtable duplicateTable = null;
  private int sequenceExpirationTime = 0;
  
  public ProtocolDuplicateList() 
  {
    duplicateTable = new Hashtable();
    // The expiration value is read as seconds, since readObject compares it with
    // secondsSinceActive; a non-numeric property value makes parseInt throw from the constructor.
    sequenceExpirationTime = Integer.parseInt(JdeProperty.getProperty("RELIABLEDELIVERY", "ServerInactivityTimeout", "2592000"));
  }

  public synchronized boolean addMessageSequenceNumbers(
    String  sysName,
    int     highValue,
    int     lowValue
  ) 
  {
    ProtocolSequence currentSequence = null;
    LargeInteger newNumber = new LargeInteger(highValue, lowValue);
    
    // A known server accepts any number. An unknown server starts a new sequence only for 0.0;
    // e.g. 0.3 from an unseen server returns false and creates nothing.
    if (    duplicateTable.containsKey(sysName) == true ) 
    { 
    	currentSequence = (ProtocolSequence)duplicateTable.get(sysName);
    } 
    else 
    {
      if (    highValue != 0 
           || lowValue  != 0 ) 
      {
        if (sE1Logger.isDebug()) 
        {
          sE1Logger.debug(13, "Sequence is empty, message is not 0.0", null, null, null);
        }
        return false;
      }
      currentSequence = new ProtocolSequence();
      currentSequence.setCreationTime(new java.util.Date());
      duplicateTable.put(sysName, currentSequence);
    }
    currentSequence.enterNewNumber(newNumber);
    return true;
  }
  
  private void readObject(java.io.ObjectInputStream in)
    throws IOException
  {
    try 
    {
    	// The constructor does not run during deserialization, so sequenceExpirationTime comes
    	// back here through defaultReadObject; the table is then replaced by the copy writeObject
    	// wrote after the default fields.
    	in.defaultReadObject();
    	duplicateTable = (Hashtable)in.readObject();
    	
    } catch (java.lang.ClassNotFoundException e) 
    {
      if (sE1Logger.isDebug()) 
      {
        sE1Logger.debug(13, "Not able to reload config", null, null, e);
      }      
      // On a missing class the method returns before the expiry pass, and the table keeps whatever
      // defaultReadObject restored.
      return;
    }
    
    Enumeration enumKey = duplicateTable.keys();
    String tempString;

    while (enumKey.hasMoreElements()) 
    {
      tempString = (String)enumKey.nextElement();
      // A server whose sequence has been inactive longer than the expiration time is dropped, so
      // it must start again with 0.0 or through establishSession.
      if (     ((ProtocolSequence)duplicateTable.get(tempString)).secondsSinceActive() 
            >   sequenceExpirationTime  ) 
      {
        duplicateTable.remove(tempString);
        tempString = "Server to old, removing server" + tempString;
        if (sE1Logger.isDebug()) 
        {
          sE1Logger.debug(13, tempString, null, null, null);
        }      
      }
    }
  }
  
  private void writeObject(java.io.ObjectOutputStream out)
    throws IOException
  {
  	try 
  	{
      // The default fields are written to the stream before the table; readObject reads default fields
      // and then the table, so both sides must keep this order.
      out.defaultWriteObject();
      out.writeObject(duplicateTable); 
    } catch(IOException e) 
    {
      // Write failures are only logged and are not passed to the caller.
      if (sE1Logger.isDebug()) 
      {
        sE1Logger.debug(13, "Not able to write protocol duplicate list", null, null, e);
      }      
    } 
  }

	public synchronized boolean isMessageAlreadyReceived(
    String  serverName,
    int     highValue,
    int     lowValue
  ) 
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(13, "Checking is message already received", null, null, null);
			sE1Logger.debug(13, "High value " + highValue, null, null, null);
			sE1Logger.debug(13, "Low value " + lowValue, null, null, null);			
		}
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    
    if (currentSequence == null)
    {
    	if(sE1Logger.isDebug())
    	{
    		sE1Logger.debug(13, "Message checked for 0.0", null, null, null);
    	}
    	// With no sequence, 0.0 counts as new, since it is what starts a sequence. Numbers 0.1 and
    	// up count as already received. Any nonzero high value counts as new.
    	return ((highValue == 0) && (lowValue >= 1));
    }
    
    return currentSequence.hasNumber(new LargeInteger(highValue, lowValue));
  }
  
  public synchronized int getHighAcknowledgeValue(String serverName) 
  {
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);

    if (currentSequence == null)
    {
    	// An unknown server gets 0 for both halves of the acknowledgement value.
    	return 0;
    }
    
    return currentSequence.getAcknowledgeValue().getHighValue();
  }
  
  public synchronized int getLowAcknowledgeValue(String serverName) 
  {
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    if (currentSequence == null){
    	return 0;
    }
    
    return currentSequence.getAcknowledgeValue().getLowValue();
  }
  
  public synchronized void newMessageReceived(String  serverName) 
  {
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    if (currentSequence == null){
    	return;
    }
    
    currentSequence.newMessageReceived();
  }
  
  public synchronized int getNumMessagesReceived(String  serverName)
  {
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    
    if (currentSequence == null)
    {
      if (sE1Logger.isDebug()) 
      {
        sE1Logger.debug(13, "Num messages received: key not found for value " + serverName, null, null, null);
      }      
    	// Unknown servers report zero received messages rather than failing.
    	return 0;
    }
    if (sE1Logger.isDebug()) 
    {
      sE1Logger.debug(13, "Num messages received is " + currentSequence.getNumMessageReceived(), null, null, null);
    }      
    
    return currentSequence.getNumMessageReceived();    
  }
  
  public synchronized void resetNumReceived(String  serverName)
  {
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    if (currentSequence == null){
    	return;
    }
    
    currentSequence.resetNumReceived();    
  }
  
  
  public synchronized void setWindowStart(String serverName, int highValue, int lowValue)
  {
  	if (sE1Logger.isDebug()) 
    {
      sE1Logger.debug(13, "Setting window start for host " + serverName, null, null, null);
    }      
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    if (currentSequence == null)
    {
    	return;
    }
    
    if (sE1Logger.isDebug())
		{
			sE1Logger.debug(13, "High value " + highValue, null, null, null);
			sE1Logger.debug(13, "Low value " + lowValue, null, null, null);
		}
    // An unknown server is ignored; no sequence is created just to hold a window start.
    currentSequence.setWindowStart(new LargeInteger(highValue, lowValue));
  }
	
	public synchronized boolean isPositiveAcknowledge(String serverName)
	{
		ProtocolSequence currentSequence = null;
		currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
		if (currentSequence == null)
    {
    	if (sE1Logger.isDebug())
			{
				sE1Logger.debug(13, "Acknowledge would be negative for " + serverName, null, null, null);
			}
      
      return false; // no message is received from given server
    }
    
		return currentSequence.isPositiveAcknowledge();
	}

  public synchronized void establishSession(String serverName) 
  {
    ProtocolSequence currentSequence = null;
    if (duplicateTable.containsKey(serverName) == true) 
    { 
    	currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    } 
    else 
    {
      // A new session creates its sequence without the 0.0 check that addMessageSequenceNumbers
      // applies, and clears its received count before the session is established.
      currentSequence = new ProtocolSequence();
      currentSequence.setCreationTime(new java.util.Date());
      duplicateTable.put(serverName, currentSequence);
      currentSequence.resetNumReceived();
    }
    
    if (currentSequence == null) 
    { 
      if (sE1Logger.isDebug()) 
      {
        sE1Logger.debug(13, "Could not find value for " + serverName, null, null, null);
      }      
    } 
    else 
    {
      currentSequence.establishSession();
    }
  }    

  public synchronized boolean isSessionEstablished(String serverName) 
  {
    ProtocolSequence currentSequence = null;
    currentSequence = (ProtocolSequence)duplicateTable.get(serverName);
    if (currentSequence == null)
    {
      if (sE1Logger.isDebug()) 
      {
        sE1Logger.debug(13, "Did not found session for the " + serverName, null, null, null);
      }      
      
      return false;
    }
    
    // Unknown servers report no session; otherwise the sequence's own flag decides.
    return currentSequence.isSessionEstablished();

  }

}
