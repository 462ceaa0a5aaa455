package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetInputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 *<p>Keeps the kernel recycle information retrieved from the Enterprise Server.</p>
 */
public class KernelRecycleManager
{
  /**
   *<p>Enable Logging through E1Logger
   */
  private static E1Logger sE1Logger = JdeLog.getE1Logger(KernelRecycleManager.class);

  /**
   *<p>Stores the current instances of Kernel Recycle Info.
   */
  private static ArrayList mKernelRecycleInfos = new ArrayList();
  
  /**
   *<p>Recycling has been disabled at the Enterprise Server if 
   *the recycle value is 0
   */
  private static final long RECYCLING_DISABLED = 0;

  /**
   *<p>Adds a KernelRecycleInfo object for use at the appropriate time.
   *@param krInfo    KernelRecycleInfo we are working with
   *@see KernelRecycleInfo
   */
  public static void addKernelRecycleInfo(KernelRecycleInfo krInfo)
  {
    // The list is static and not synchronized, so all callers in the process share it.
    mKernelRecycleInfos.add(krInfo);
  }

  /**
   *<p>Clears the ArrayList of all KernelRecycleInfo objects.
   */
  public static void clearKernelRecycleInfos()
  {
    mKernelRecycleInfos.clear();
  }

  /**
   *<p>Remove a KernelRecycleInfo from the ArrayList if we no longer
   *have the kernel associated with it.
   *@param krInfo    KernelRecycleInfo object to eliminate from ArrayList
   *@see KernelRecycleInfo
   */
  public static void removeKernelRecycleInfo(KernelRecycleInfo krInfo)
  {
    mKernelRecycleInfos.remove(krInfo);
  }

  /**
   *<p>Get a list of all the stored KernelRecycleInfo objects.
   *@return An ArrayList of KernelRecycleInfo objects
   *@see KernelRecycleInfo
   */
  public static ArrayList getKernelRecycleInfos()
  {
    // Returns the live list, not a copy; changes by the caller change the stored state.
    return mKernelRecycleInfos;
  }

  /**
   *<p>Searches through the available KernelRecycleInfo objects and tries to
   *find a match.
   *@param host    The host to match
   *@param port    The port to match
   *@param pid     The pid to match
   *@return True if we found a KernelrecycleInfo object that matches the 
   *parameters.
   *@see KernelRecycleInfo
   */
  public static boolean doesKernelRecycleInfoExist(String host, int port, long pid )
  {
    KernelRecycleInfo krInfo;
    boolean retVal = false;
    
    int num = mKernelRecycleInfos.size() - 1;

    // Scans newest first and stops at the first match.
    for( int i = num; i >= 0; --i )
    {
      krInfo = (KernelRecycleInfo)mKernelRecycleInfos.get(i);

      // The host comparison calls equals on the stored host, so a stored null host would throw
      // here.
      if ( krInfo.getHost().equals(host) &&
           krInfo.getPort()  == port &&  
           krInfo.getPID()   == pid )
      {
        retVal = true;
        break;
      }
    }  
    return retVal;
  }
  
  /**
   *<p>Retrieves the KernelRecycleInfo information from the environment and keeps it in memory for use when 
   *calling the Enterprise Server.</p>
   *@param env  Environment we are working with
   *@see KernelRecycleInfo
   */
  public static void storeKernelRecycleInfo(RemoteEnv env)
  {
    String host = env.getHost();
    int port = env.getPort();
    
    // Nothing is fetched when the current kernel already has an entry, so each kernel is asked at
    // most once while its entry remains.
    if ( KernelRecycleManager.doesKernelRecycleInfoExist(host, port, env.getMsg().getKernelPID()) )
    {
      return;
    }
    
    JdeMsg msg = new JdeMsg(env.getMsg(), 0x0000039f, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
    
    try
    {
      // Retrieve the Kernel Recycle Information from the Enterprise Server.
      long poBuf[] = new long[2];
      // The reply is written back into msg, which is why its packets are read below.
      MsgHandler.executeCallObject( env, msg, 5000 );
      
      // Recycling Counter.
      long recyclingCounter = 0;
      
      JdeDataPacket packet = (JdeDataPacket)msg.getPacket(0);
      JdeNetInputStream in = new JdeNetInputStream(packet.getData());
        
      // The first value will tell us the server's byte order.
      int byteOrder = 0;
      // Reading starts in byte order 0; if the first word does not read as 1, the server uses the
      // other order, and every later stream is set to match.
      in.setByteOrder( byteOrder );
      try
      {
        if ( in.readUnsignedInt() != 0x00000001)
        {
          byteOrder = 1;
          in.setByteOrder( byteOrder );
        }
          
        // The first word is only the order marker, so poBuf holds the two words after it and only
        // the first is used, as the number of kernels.
        for ( int i = 0; i < poBuf.length; i++ )
        {
          poBuf[i] = in.readUnsignedInt();
        }
        
        recyclingCounter = poBuf[0];
        
        // Next extract the PID information for each kernel on the machine.
        packet = (JdeDataPacket)msg.getPacket(1);
        JdeNetInputStream pidsIn = new JdeNetInputStream(packet.getData());
        pidsIn.setByteOrder( byteOrder );

        packet = (JdeDataPacket)msg.getPacket(2);
        JdeNetInputStream karIn = new JdeNetInputStream(packet.getData());
        karIn.setByteOrder( byteOrder );
        
        packet = (JdeDataPacket)msg.getPacket(3);
        JdeNetInputStream crIn = new JdeNetInputStream(packet.getData());
        crIn.setByteOrder( byteOrder );
        
        long j;
        long k;
        long l;
        
        // Packets 1, 2 and 3 are parallel arrays with one unsigned int per kernel, so all three
        // streams are advanced together even when an entry is skipped.
        for ( long i = recyclingCounter - 1; i >= 0; --i )
        {
          j = pidsIn.readUnsignedInt();
          k = karIn.readUnsignedInt();
          l = crIn.readUnsignedInt();
          
          // Kernels whose recycle value is 0 are never stored, and a PID already known for this
          // host and port is not added twice.
          if ( k != RECYCLING_DISABLED && !KernelRecycleManager.doesKernelRecycleInfoExist(host, port, j) )
          {
            KernelRecycleManager.addKernelRecycleInfo(new KernelRecycleInfo(host, port, j, k, l));
          }
        }
      }//try to parse the data in the packet.
      catch ( IOException ioe )
      {
        sE1Logger.severe(7, "KernelRecycleManager.storeKernelRecycleInfo(): An error parsing results form the Enterprise Server. Host: " + host + " Port: " + port, null, null, ioe);
      }
    }
    catch ( CallObjectSystemException
            coe ) 
    {
      // Error code 1016 is left out of the log; every other system error is logged, and none is
      // rethrown.
      if (coe.errorCode != 1016)
      {
        sE1Logger.severe(7, "KernelRecycleManager.storeKernelRecycleInfo(): An error occurred retrieving " + "Kernel Recycle Information from the Enterprise Server. Host: " + host + " Port: " + port, null, null, coe);
      }
    }
  }
}//KernelRecycleManager
