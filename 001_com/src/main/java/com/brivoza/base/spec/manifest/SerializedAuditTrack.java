package com.brivoza.base.spec.manifest;

import java.io.Serializable;
import java.util.Date;

/**
 * Who brought the serialized specs in step with a package, from where and when: the date, the
 * host and port of the enterprise server the package was found on, and the user.
 */
public class SerializedAuditTrack implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * May be null; the manifest then uses the time it was made as its update time.
    */
   private final Date mDate;
   private final String mHost;
   private final int mPort;
   private final String mUser;

   public SerializedAuditTrack(Date date, String host, int port, String user)
   {
      mDate = date;
      mHost = host;
      mPort = port;
      mUser = user;
   }

   public Date getDate()
   {
      return mDate;
   }

   public String toString()
   {
      return "SerializedAuditTrack[" + mDate + ", " + mHost + ":" + mPort + ", " + mUser + "]";
   }
}
