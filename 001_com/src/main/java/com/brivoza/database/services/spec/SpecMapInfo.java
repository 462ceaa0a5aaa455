package com.brivoza.database.services.spec;

import com.brivoza.base.spec.manifest.SerializedObjectManifest;

import java.util.Date;

/**
 * The state of the spec map, read only: its status, since when, and the manifest of the
 * serialized specs.
 */
public interface SpecMapInfo
{
   /**
    * The status last set; getStateTimestamp tells when it was set.
    */
   public SpecMapControlerStatus getStatus();

   public Date getStateTimestamp();

   public SerializedObjectManifest getSOManifest();
}
