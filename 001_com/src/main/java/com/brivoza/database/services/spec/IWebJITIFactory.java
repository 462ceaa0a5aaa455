package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecGenerator;
import com.brivoza.system.security.Session;

/**
 * Makes the generator that builds the specs that are not stored yet (generate on demand). The
 * generator jar provides it; SerializedSpecMap loads it by name.
 */
public interface IWebJITIFactory
{
   /**
    * The session is passed with each call, so an implementation need not hold one.
    */
   public SpecGenerator getWebJITIInstance(Session session);
}
