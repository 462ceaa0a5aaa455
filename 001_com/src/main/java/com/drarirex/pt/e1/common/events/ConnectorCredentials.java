/*
 * Serializable holder for the user name, environment and security token used to connect. Every
 * field starts as null and can be set through the full constructor or through each setter on its
 * own.
 */
package com.drarirex.pt.e1.common.events;

import java.io.Serializable;

public class ConnectorCredentials implements Serializable
{
   /**
    * No field is checked for null or empty values. The getters return exactly what was last set.
    */
   private String mUsername = null;
   private String mEnvironment = null;
   private String mSecurityToken = null;

   public ConnectorCredentials()
   {
   }

   public ConnectorCredentials(String username, String environment, String securityToken)
   {
      mUsername = username;
      mEnvironment = environment;
      mSecurityToken = securityToken;
   }

   public String getUsername()
   {
      return mUsername;
   }

   public String getEnvironment()
   {
      return mEnvironment;
   }

   public String getSecurityToken()
   {
      return mSecurityToken;
   }

   public void setEnvironment(String environment)
   {
      mEnvironment = environment;
   }

   public void setSecurityToken(String securityToken)
   {
      mSecurityToken = securityToken;
   }

   public void setUsername(String username)
   {
      mUsername = username;
   }
}
