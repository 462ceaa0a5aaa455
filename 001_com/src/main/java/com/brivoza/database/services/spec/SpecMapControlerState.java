package com.brivoza.database.services.spec;

import com.brivoza.base.spec.manifest.SerializedObjectManifest;

import java.util.Date;

/**
 * The state the spec map controller keeps between accesses: the status and when it was set, the
 * manifest of the serialized specs and when the last deployment message was logged.
 */
class SpecMapControlerState implements SpecMapInfo
{
   private SpecMapControlerStatus mStatus = SpecMapControlerStatus.UNDEFINED;
   /**
    * Starts at construction time, so the UNDEFINED status already has a timestamp before any
    * setStatus.
    */
   private Date mStateTimestamp = new Date();
   /**
    * Starts at the epoch, earlier than any real log time.
    */
   private Date mLastLogTimestamp = new Date(0);
   private SerializedObjectManifest mSOManifest;

   SpecMapControlerState()
   {
   }

   public synchronized SpecMapControlerStatus getStatus()
   {
      return mStatus;
   }

   /**
    * Sets the status; the state timestamp becomes now.
    */
   synchronized void setStatus(SpecMapControlerStatus status)
   {
      // Status and timestamp change under one lock, so neither synchronized getter sees one
      // changed without the other.
      mStatus = status;
      mStateTimestamp = new Date();
   }

   public synchronized Date getStateTimestamp()
   {
      return mStateTimestamp;
   }

   synchronized Date getLastLogTimestamp()
   {
      return mLastLogTimestamp;
   }

   synchronized void setLastLogTimestamp(Date lastLogTimestamp)
   {
      mLastLogTimestamp = lastLogTimestamp;
   }

   public synchronized SerializedObjectManifest getSOManifest()
   {
      return mSOManifest;
   }

   synchronized void setSOManifest(SerializedObjectManifest manifest)
   {
      mSOManifest = manifest;
   }

   public synchronized String toString()
   {
      return "SpecMapControlerState[" + mStatus + " since " + mStateTimestamp + "]";
   }
}
