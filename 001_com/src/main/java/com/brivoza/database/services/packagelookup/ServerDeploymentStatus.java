package com.brivoza.database.services.packagelookup;

import com.brivoza.base.util.EnumBase;

/**
 * The package deployment status of an enterprise server (F9651): no status recorded (0), a
 * deployment in progress, the server unavailable (1), in production (2), or a deployment about to
 * start (3).
 */
public final class ServerDeploymentStatus extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * The numbers are the F9651 status codes listed above. Each must stay unique and unchanged so
    * stored values map to the right constant.
    */
   public static final ServerDeploymentStatus UNDEFINED = new ServerDeploymentStatus("UNDEFINED", (short)0);
   public static final ServerDeploymentStatus UNAVAILABLE = new ServerDeploymentStatus("UNAVAILABLE", (short)1);
   public static final ServerDeploymentStatus PRODUCTION = new ServerDeploymentStatus("PRODUCTION", (short)2);
   public static final ServerDeploymentStatus PRE_DEPLOYMENT = new ServerDeploymentStatus("PRE_DEPLOYMENT", (short)3);

   /**
    * The constructor is private, so these four constants are the only instances.
    */
   private ServerDeploymentStatus(String label, short num)
   {
      super(label, ServerDeploymentStatus.class, num);
   }
}
