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
 * Instances of this class provide methods that enable a Java application
 * determine the runtime version of a OneWorld package.
 */
public class OneWorldVersion {
    ////////////////////////////////////////////////////////////
    // Private and Protected Members
    //
    private static final E1Logger sE1Logger =
            JdeLog.getE1Logger(OneWorldVersion.class.getName());

    /**
     * Set once by the constructor and never reassigned, so every method after construction
     * delegates to the same repository.
     */
    protected BusinessObjectRepository mBOR = null;

    /**
     * Instantiates an object of type OneWorldVersion.
     * @exception reject With one of these messages:
     *             <ul>
     *                <li> "Couldn't resolve BusinessObjectRepository"
     *          </ul>
     */
    public OneWorldVersion() throws reject {
        this(Factory.DEFAULT_GROUP_KEY);
    }

    /**
     * Construction either ends with mBOR set or throws; callers never get an instance with a null
     * repository.
     */
    public OneWorldVersion(GroupKey gk) throws reject {

        // The business object name must be resolved before the repository so the repository can be
        // built for the same group key.
        try {
            // Resolve the business object name.
            Factory.resolve(gk,
                    new ObjectKey(JavaBusinessObjectName.class,
                            BusinessObjectName.class));

            // Resolve the business object repository.
            mBOR = (BusinessObjectRepository) Factory.resolve(gk,
                    new ObjectKey(BusinessObjectRepository.class));

        } catch (Factory.FactoryException fe) {
            // The group key goes into the log only; the thrown message stays generic.
            String msg = "EXCEPTION: " + fe + ".  Couldn't resolve " +
            "BusinessObjectRepository for GroupKey: " + gk;

            // Log the exception:
            sE1Logger.severe(13, msg, null, null, fe);

            // Throw a reject exception.
            throw new FatalException("Couldn't resolve " +
                    "BusinessObjectRepository", fe);

        }
    }

    /**
     * Not implemented; always logs an error and throws a reject exception.
     */
    public String GetObjectRelease(String objKey) throws reject {
        String msg = "EXCEPTION: Invalid method call.  " +
        "GetObjectRelease method in OneWorldVersion class of Java Connector " +
        "not yet implemented.";

        // Log the error :
        sE1Logger.severe(13, msg, null, null, null);

        // Throw a reject exception.
        throw new FatalException("Invalid method call: GetObjectRelease" +
            " method not yet implemented.");
    }


    /**
     * Returns a String array, where each element in the array is an
     * environment that the object, specified as a parameter to the call,
     * is compatible with.
     */
    public String[] GetCompatibleEnvList(String objKey) throws reject {

        // Collects the enumeration first because its size is unknown until it has been walked.
        Vector list = new Vector();

        // Retrieve a list of compatible environments
        Enumeration e = mBOR.getCompatibleEnvironments(objKey);

        // create the ouput list of string
        if (e != null) {
            // An empty enumeration is not an error and yields a zero-length array; only a null
            // enumeration throws.
            while (e != null && e.hasMoreElements()) {
                list.addElement(e.nextElement());
            }
            // copyInto needs a destination at least list.size() long, so the array is sized
            // exactly; three environments give a String[3].
            String[] ret = new String[list.size()];
            list.copyInto(ret);
            return ret;

        } else {
            // A null result from the repository means no compatibility data for objKey, reported
            // as a reject instead of an empty array.
            String msg = "EXCEPTION: No compatible environments for object: " +
                objKey;

            // Log the exception:
            sE1Logger.severe(13, msg, null, null,
                    null);

            // Throw a reject exception.
            throw new FatalException(
                    "No compatible environments for object: " + objKey);
        }
    }


    /**
     * Has no local error handling; anything the repository throws goes straight to the caller.
     */
    public boolean isEnvCompatible(String objKey, String envKey)
            throws reject {

        return mBOR.isCompatible(objKey, envKey);
    }


    /**
     * Only InvalidRepository is turned into a logged FatalException; the repository's own error
     * text becomes the reject message.
     */
    public void refreshLibrary(String lib) throws reject {
        try {
            mBOR.refreshLibrary(lib);

        } catch (BusinessObjectRepository.InvalidRepository ir) {
            String msg = "EXCEPTION: " + ir.getError().toString() +
                ".  Invalid repository for library: " + lib;

            // Log the exception:
            sE1Logger.severe(13, msg, null, null, ir);

            // Throw a reject exception.
            throw new FatalException(
                    ir.getError().toString(),
                    ir);
        }
    }


    /**
     * Same error mapping as refreshLibrary, applied to the compatibility list for one library.
     */
    public void refreshCompatibilityList(String lib) throws reject {

        try {
            mBOR.refreshCompatibilityList(lib);

        } catch (BusinessObjectRepository.InvalidRepository ir) {
            String msg = "EXCEPTION: " + ir.getError().toString() +
                ".  Invalid repository for library: " + lib;

            // Log the exception:
            sE1Logger.severe(13, msg, null, null, ir);

            // Throw a reject exception.
            throw new FatalException(
                    ir.getError().toString(),
                    ir);
        }
   }

    /**
     * This method returns the runtime version of the package on the
     * OneWorld server, built from the first four packets of the reply
     * joined with "_". Returns an empty string if fewer packets arrive.
     */
    public String GetEnterpriseServerVersion(int pathCodeIndex) throws reject {

        // Build the version request message.

        JdeMsg message = new JdeMsg(2042, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

        // pathCodeIndex is never placed in the request, so every call sends the same message.
        message.addData("1");

        JdeConnectionManager mgr = JdeConnectionManager.getManager();

        JdeSocket sock = null;
        int port;
        String host;
        long tmo;

        try
        {
           // A missing enterpriseServer entry passes a null host to checkout.
           host = JdeProperty.getProperty("INTEROP",
                                          "enterpriseServer",
                                          null);
           // A non-numeric port entry throws NumberFormatException, which none of the catches
           // below handle.
           port = Integer.parseInt(JdeProperty.getProperty("INTEROP",
                                                           "port",
                                                           "0"));
           // The value is in milliseconds: 600000 ms is 10 minutes, and it limits both checkout
           // and reads on the socket.
           tmo = JdeProperty.getProperty("JDENET",
                                         "enterpriseServerTimeout",
                                         600000);        // Default = 10 MIN
         
           // Each catch below runs while sock is still null, so the logged socket data shows null.
           sock = mgr.checkout(host, port, tmo);
           sock.setTimeout(tmo);
        }
        catch (JdeNetTimeoutException e)
        {
           String msg = "EXCEPTION: " + e + ".  JDE Socket Data: " + sock;

           // Log the exception:
           sE1Logger.severe(13, msg, null, null, e);

           // Throw a reject exception.
           throw new FatalException("JDENET timeout: unable to checkout socket.", e);
        }
        catch (JdeNetConnectFailedException e)
        {
           String msg = "EXCEPTION: " + e + ".  JDE Socket Data: " + sock;

           // Log the exception:
           sE1Logger.severe(13, msg, null, null, e);

           // Throw a reject exception.
           throw new FatalException("Unable to connect to OneWorld server.", e);
        }
        catch (JdeNetHostException e)
        {
           String msg = "EXCEPTION: " + e + ".  JDE Socket Data: " + sock;

           // Log the exception:
           sE1Logger.severe(13, msg, null, null, e);

           // Throw a reject exception.
           throw new FatalException("JDENET host exception.", e);
        }

        // Past this point sock is known to be non-null, because any checkout failure has already
        // thrown.
        try
        {
            message.execute(sock);
        }
        catch(IOException ex)
        {
            // Log the exception:
            String msg = "EXCEPTION: " + ex + ".  JDE Message Data: " +
                message.toString() + ".  JDE Socket Data: " + sock.toString();
            sE1Logger.severe(13, msg, null, null, ex);

            // Return the failed socket to the manager as bad, then throw a reject exception.
            mgr.checkinBad(sock);
            throw new FatalException(ex.toString(), ex);
        }

        // Returning early checks the socket back in first, as does the IOException path above, so
        // the socket always goes back to the manager.
        if (message.getNumPackets() < 4 ) {
            mgr.checkin(sock);
            return("");
        }

        // First packet
        JdeDataPacket packet = (JdeDataPacket) message.getPacket(0);
        // new String(byte[]) decodes with the platform default charset; trim drops padding around
        // each field.
        byte[] data = packet.getData();

        // Create a string which will hold the version
        String rtnString = new String(data).trim();

        // Second packet
        packet = (JdeDataPacket) message.getPacket(1);
        data = packet.getData();
        // Fields are joined with "_", so packets "A", "B", "C", "D" give "A_B_C_D"; packets past
        // the fourth are ignored.
        rtnString = rtnString + "_" + new String(data).trim();

        // Third packet
        packet = (JdeDataPacket) message.getPacket(2);
        data = packet.getData();
        rtnString = rtnString + "_" + new String(data).trim();

        // Fourth packet
        packet = (JdeDataPacket) message.getPacket(3);
        data = packet.getData();
        rtnString = rtnString + "_" + new String(data).trim();

        // We're done.  Check the socket back in to the manager,
        // and return the version of this package.
        mgr.checkin(sock);
        return(rtnString);

    }

    /**
     * Not implemented; always logs an error and throws a reject exception.
     */
    public String GetInteropServerVersion() throws reject {

        String msg = "EXCEPTION: Invalid method call.  " +
        "GetInteropServerVersion method in OneWorldVersion class" +
        " not yet implemented.";

        // Log the error :
        sE1Logger.severe(13, msg, null, null, null);

        // Throw a reject exception.
        throw new FatalException("Invalid method call: GetInteropServerVersion" +
            " method not yet implemented.");

    }
}
