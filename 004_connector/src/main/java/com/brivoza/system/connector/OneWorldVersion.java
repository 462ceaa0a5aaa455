package com.brivoza.system.connector;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetConnectFailedException;
import com.brivoza.system.net.JdeNetHostException;
import com.brivoza.system.net.JdeNetTimeoutException;
import com.brivoza.system.net.JdeSocket;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * OneWorldVersion provides utility functions that interact with the repository
 * about versioning of OneWorld objects.
 *
 */
public class OneWorldVersion
{
  //==============
  // Fields
  //==============

  /**
   * E1Logger
   */
  private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(OneWorldVersion.class.getName());

  /**
   * BusinessObjectRepository
   */
  protected BusinessObjectRepository mBOR = null;

  //==============
  // Constructors
  //==============

  /**
   * Creates a OneWorldVersion for the default GroupKey
   *
   * @throws reject if problem creating a
   * BusinessObjectRepository to access the version repository.
   */
  public OneWorldVersion()
    throws reject
  {
    // Delegates to the group-key constructor, so construction can fail with the same reject as an
    // explicit key.
    this(Factory.DEFAULT_GROUP_KEY);
  }

  /**
   * Creates a OneWorldVersion for the specified GroupKey
   *
   * @param groupKey GroupKey
   * @throws reject if problem creating a BusinessObjectRepository
   * to access the version repository.
   */
  public OneWorldVersion(GroupKey groupKey)
    throws reject
  {
      // The first resolve is done only for its side effect: a missing JavaBusinessObjectName
      // binding surfaces here as a FactoryException instead of later inside repository calls.
      try {
          // Resolve to propagate any exceptions
          Factory.resolve(groupKey, new ObjectKey(JavaBusinessObjectName.class,
                                                  BusinessObjectName.class));
          // mBOR is assigned only when both resolves succeed; otherwise the constructor throws and
          // no instance exists.
          mBOR = (BusinessObjectRepository)
              Factory.resolve(groupKey, new ObjectKey(BusinessObjectRepository.class));
      } catch (Factory.FactoryException e) {

          StringBuffer errMsg = new StringBuffer(286);

          errMsg.append("EXCEPTION: ");
          errMsg.append(e);
          errMsg.append(".  Couldn't resolve BusinessObjectRepository for GroupKey: ");
          errMsg.append(groupKey);

          sE1Logger.severe(13, errMsg.toString(), null, null, e);

          // FatalException is thrown where reject is declared, so it is taken here to be a reject
          // subtype; callers catch reject.
          throw new FatalException("Couldn't resolve BusinessObjectRepository", e);
      }
  }

    //==========================
    // Methods
    //==========================

  /**
   * Method not yet implemented.
   */
  public String GetObjectRelease(String objectName)
    throws reject
  {
      // Always logs and throws, so no caller can ever get a release string back.
      StringBuffer msgBuf = new StringBuffer(286);

      msgBuf.append("EXCEPTION: Invalid method call.  ");
      msgBuf.append("GetObjectRelease method in OneWorldVersion class of Java Connector ");
      msgBuf.append("not yet implemented.");

      sE1Logger.severe(13, msgBuf.toString(), null, null, null);

      throw new FatalException("Invalid method call: " +
		                       "GetObjectRelease method not yet implemented.");
  }

  /**
   * Find the compatible environments for an object.  Returns an array
   * of compatible environments for the object.
   *
   * @param objName  Name of the object for which to find compatible
   * environments
   * @return An array of compatible environments
   * @throws reject if no compatible environments were found.
   */
  public String[] GetCompatibleEnvList(String objName)
    throws reject
  {
    String retEnvs[];

    // We need a vector to add the environments to (because we don't know
    // how many there are and we don't want to have to go through the list
    // twice.  Once to count it, and then again to add it to the array).
    Vector envs = new Vector();

    // Get the environments from mBOR
    Enumeration e = mBOR.getCompatibleEnvironments(objName);

    // A null enumeration is treated as "no list"; an empty but non-null enumeration yields an
    // empty array without an exception.
    if(e != null)
    {
      // Add the environments to the vector.
      while(e != null && e.hasMoreElements())
      {
        // Elements go into a String array below, so each element must be a String or copyInto
        // throws ArrayStoreException.
        envs.addElement(e.nextElement());
      }

      // Create the String array.
      retEnvs = new String[envs.size()];

      // Copy the vector to the array.
      envs.copyInto(retEnvs);
    }

    // No list was found
    else
    {
      String errStr = "EXCEPTION: No compatible environments for object: " +
                      objName;

      sE1Logger.severe(13, errStr, null, null, null);

      throw new FatalException("No compatible environments for object: " + objName);
    }

    return retEnvs;
  }

  /**
   * Checks a specific environment for compatibility with an object.
   *
   * @param businessObjectName business object name
   * @param userEnvironment environment name
   * @return <code>true</code>, if environment is in the list of compatible environments.
   * @throws reject if there are problems querying the repository's compatibility list
   * @see  BusinessObjectRepository#isCompatible for more details.
   */
  public boolean isEnvCompatible(String businessObjectName,
                                 String userEnvironment)
    throws reject
  {
    // No wrapping here; whatever the repository throws reaches the caller unchanged.
    return mBOR.isCompatible(businessObjectName, userEnvironment);
  }

  /**
   * When a library has been updated (via direct database manipulation), forces
   * the library module to refresh its contents for a given library.
   *
   * @param libraryPath String
   * @throws reject if problem during attempt to refresh library
   * repository (such as, library doesn't exist in repository).
   */
  public void refreshLibrary(String libraryPath)
    throws reject
  {
      try {
          // Only InvalidRepository is translated; other failures from the repository pass through
          // as thrown.
          mBOR.refreshLibrary(libraryPath);
      } catch (BusinessObjectRepository.InvalidRepository e) {

          StringBuffer errMsg = new StringBuffer(286);

          errMsg.append("EXCEPTION: ");
          errMsg.append(e.getError().toString());
          errMsg.append(".  Invalid repository for library: ");
          errMsg.append(libraryPath);

          sE1Logger.severe(13, errMsg.toString(), null, null, e);

          throw new FatalException(e.getError().toString(), e);
      }
  }

  /**
   * When a library's compatibility information has been updated (via direct
   * database manipulation), forces the library module to refresh its contents
   * for a given library.
   *
   * @param libraryPath String
   * @throws reject if problem during attempt to refresh library
   * repository (such as, library doesn't exist in repository).
   */
  public void refreshCompatibilityList(String libraryPath)
    throws reject
  {
      try {
          // Same translation as refreshLibrary: only InvalidRepository is logged and rethrown as
          // FatalException.
          mBOR.refreshCompatibilityList(libraryPath);
      } catch (BusinessObjectRepository.InvalidRepository e) {

          StringBuffer errMsg = new StringBuffer(286);

          errMsg.append("EXCEPTION: ");
          errMsg.append(e.getError().toString());
          errMsg.append(".  Invalid repository for library: ");
          errMsg.append(libraryPath);

          sE1Logger.severe(13, errMsg.toString(), null, null, e);

          throw new FatalException(e.getError().toString(), e);
      }
  }

  /**
   * This method returns a string representation of the enterprise server
   * version information.
   *
   * @return String
   * @throws reject problem connecting to server.
   */
  public String GetEnterpriseServerVersion(int reqPort)
    throws reject
  {
    // reqPort is not used; server and port always come from the INTEROP settings below.
    JdeMsg msg = new JdeMsg(2042, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
    // The request carries a single data item "1".
    msg.addData("1");

    JdeConnectionManager mgr = JdeConnectionManager.getManager();
    JdeSocket socket = null;

    try
    {
      String server = JdeProperty.getProperty("INTEROP", "enterpriseServer", null);
      // A missing port setting parses as 0; a non-numeric value throws NumberFormatException,
      // which none of the catches below handle.
      int port = Integer.parseInt(JdeProperty.getProperty("INTEROP", "port", "0"));
      // Timeout defaults to 600000 ms, i.e. 10 minutes, when JDENET/enterpriseServerTimeout is
      // unset.
      long timeout = JdeProperty.getProperty("JDENET", "enterpriseServerTimeout", 600000);
      socket = mgr.checkout(server, port, timeout);
      // The checkout timeout is applied again to the socket so the message exchange uses the same
      // limit.
      socket.setTimeout(timeout);
    }
    catch(JdeNetTimeoutException e)
    {
      StringBuffer errMsg = new StringBuffer(286);

      errMsg.append("EXCEPTION: ");
      errMsg.append(e);
      errMsg.append(".  JDE Socket Data: ");
      // socket is still null in every checkout failure path, so the log shows "null".
      errMsg.append(socket);

      sE1Logger.severe(13, errMsg.toString(), null, null, e);

      throw new FatalException("JDENET timeout: unable to checkout socket.", e);
    }
    catch(JdeNetConnectFailedException e)
    {
      StringBuffer errMsg = new StringBuffer(286);

      errMsg.append("EXCEPTION: ");
      errMsg.append(e);
      errMsg.append(".  JDE Socket Data: ");
      errMsg.append(socket);

      sE1Logger.severe(13, errMsg.toString(), null, null, e);

      throw new FatalException("Unable to connect to OneWorld server.", e);
    }
    catch(JdeNetHostException e)
    {
      StringBuffer errMsg = new StringBuffer(286);

      errMsg.append("EXCEPTION: ");
      errMsg.append(e);
      errMsg.append(".  JDE Socket Data: ");
      errMsg.append(socket);

      sE1Logger.severe(13, errMsg.toString(), null, null, e);

      throw new FatalException("JDENET host exception.", e);
    }

    try
    {
      // Exchange the data and obtain the return JdeDataPacket
      msg.execute(socket);
    }
    catch(IOException e)
    {
      StringBuffer errMsg = new StringBuffer(286);

      errMsg.append("EXCEPTION: ");
      errMsg.append(e);
      errMsg.append(".  JDE Message Data: ");
      errMsg.append(msg.toString());
      errMsg.append(".  JDE Socket Data: ");
      errMsg.append(socket.toString());

      sE1Logger.severe(13, errMsg.toString(), null, null, e);

      // On I/O failure the socket goes back to the pool as bad.
      mgr.checkinBad(socket);
      throw new FatalException(e.toString(), e);
    }


    // The reply carries the version in four packets
    if ((msg.getNumPackets() >= 4))
    {
      String ver1;
      String ver2;
      String ver3;
      String ver4;

      byte[] tempBuffer = ((JdeDataPacket)msg.getPacket(0)).getData();
      // Packet bytes use the platform default charset; trim drops padding around each part.
      ver1 = new String(tempBuffer).trim();

      tempBuffer = ((JdeDataPacket)msg.getPacket(1)).getData();
      ver2 = new String(tempBuffer).trim();

      tempBuffer = ((JdeDataPacket)msg.getPacket(2)).getData();
      ver3 = new String(tempBuffer).trim();

      tempBuffer = ((JdeDataPacket)msg.getPacket(3)).getData();
      ver4 = new String(tempBuffer).trim();

      // The socket goes back to the pool after all four packets have been read.
      mgr.checkin(socket);

      // Joins the parts with underscores, e.g. "9", "2", "0", "1" gives "9_2_0_1".
      return ((ver1 + "_") + ver2 + "_") + ver3 + "_" + ver4;
    }

    mgr.checkin(socket);
    return "";
  }

  /**
   * Method not yet implemented.
   *
   * @throws reject always, since the method is not implemented.
   */
  public String GetInteropServerVersion()
    throws reject
  {
    // Always logs and throws, like GetObjectRelease.
    StringBuffer errMsg = new StringBuffer(286);

    errMsg.append("EXCEPTION: Invalid method call.  ");
    errMsg.append("GetInteropServerVersion method in OneWorldVersion class");
    errMsg.append(" not yet implemented.");

    sE1Logger.severe(13, errMsg.toString(), null, null, null);

    throw new FatalException("Invalid method call: " +
	                         "GetInteropServerVersion method not yet implemented.");
  }
}
