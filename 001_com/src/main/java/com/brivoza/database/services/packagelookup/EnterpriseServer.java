/*
 * Immutable, serializable value holding one enterprise server's host name and port, compared by
 * both fields so it can serve as a map or set key.
 */
package com.brivoza.database.services.packagelookup;

import java.io.Serializable;

/**
 * The host and JdeNet port of an enterprise server.
 */
public class EnterpriseServer implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mHostname;
   private final int mPort;

   public EnterpriseServer(String hostname, int port)
   {
      mHostname = hostname;
      mPort = port;
   }

   public String getHostname()
   {
      return mHostname;
   }

   public int getPort()
   {
      return mPort;
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof EnterpriseServer))
      {
         return false;
      }
      EnterpriseServer other = (EnterpriseServer)obj;
      // Servers are equal only when their ports match and their host names are equal, with two
      // null host names counting as equal.
      return mPort == other.mPort && (mHostname == null ? other.mHostname == null : mHostname.equals(other.mHostname));
   }

   public int hashCode()
   {
      // Hashes the same fields that equals compares, and a null host counts as 0, so host null
      // with port 5 hashes to 5.
      return (mHostname == null ? 0 : mHostname.hashCode()) * 31 + mPort;
   }

   public String toString()
   {
      return mHostname + ":" + mPort;
   }
}
