package com.brivoza.system.connector;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class gets associated with the dynamic .jar file so that
 * the compatibility of the business functions with their associated
 * object libraries can be determined dynamically at runtime.
 *
 * The CheckVer utility checks the business functions in a
 * business function .jar file and writes out the compatibility status
 * of each of these against the environment named in its XML description.
 */
public class CompatibilityList implements Serializable
{
   //---------------------------------------------------------------------------
   // Protected members
   //---------------------------------------------------------------------------

   // Hash table of vectors indexed by business function name.  BFs get an entry
   // when first marked compatible.  The entries are a vector of environment names
   // that the object is compatible with at a particular .jar/.zip file.
   protected Hashtable mCompatibilityList = new Hashtable();


   //---------------------------------------------------------------------------
   // Public methods
   //---------------------------------------------------------------------------

   /**
    * Associate an object name with an environment (the object is guaranteed to
    * be compatible with this environment).
    *
    * @param objectName the name of the business function.
    * @param environmentName the environment name.
    *
    */
   public void setCompatible( String objectName, String environmentName )
   {
      // Names are normalized on every entry point, so callers may pass either form and still hit
      // the same key.
      objectName = BusinessObjectName.normalizeObjectName( objectName );
      environmentName = BusinessObjectName.normalizeEnvironmentName( environmentName );

      // The vector is created on first use. setIncompatible removes it again when it empties, so
      // no key ever maps to an empty vector.
      if( !mCompatibilityList.containsKey( objectName ) )
        mCompatibilityList.put( objectName, new Vector() );

      Vector envlist = (Vector)mCompatibilityList.get( objectName );

      // Update the compatibility list
      if( !envlist.contains( environmentName ) )
         envlist.addElement( environmentName );
   }
   // end setCompatible() method
   //---------------------------------------------------------------------------

   /**
    * Disassociate an object name with an environment (the object is guaranteed
    * to be incompatible with this environment).
    *
    * @param objectName the name of the business function.
    * @param environmentName the environment name.
    */
   public void setIncompatible( String objectName, String environmentName )
   {
      objectName = BusinessObjectName.normalizeObjectName( objectName );
      environmentName = BusinessObjectName.normalizeEnvironmentName( environmentName );

      // Look up the list of environments associated with this object
      Vector envlist = (Vector)mCompatibilityList.get( objectName );

      // If it doesn't exist, there is nothing to remove.
      if( envlist != null )
      {
         // If it if exists, then remove the environment from the list.
         envlist.removeElement( environmentName );

         // If we were the last one in the list, then prepare to really
         // nuke this object.
         if( envlist.isEmpty() )
            mCompatibilityList.remove( objectName );
      }
   }
   // end setIncompatible() method
   //---------------------------------------------------------------------------

   /**
    * Retrieve yes/no for compatibility of objectname and given environment.
    */
   public boolean isCompatible( String objectName, String environmentName )
   {
      objectName = BusinessObjectName.normalizeObjectName( objectName );
      environmentName = BusinessObjectName.normalizeEnvironmentName( environmentName );

      // Look up the list of environments associated with this object
      Vector envlist = (Vector)mCompatibilityList.get( objectName );

      // An object never marked compatible is treated as incompatible.
      if( envlist == null )
         return false;

      // See whether the environment is in the list.
      return( envlist.contains( environmentName ) );
   }
   // end isCompatible() method
   //---------------------------------------------------------------------------

   /**
    * Get the list of all business function objectnames that are
    * in this compatibility list.
    */
   public Enumeration getObjectNames( )
   {
      // Keys are the normalized object names, not the names callers passed in.
      return( mCompatibilityList.keys() );
   }
   // end getObjectNames() method
   //---------------------------------------------------------------------------

   /**
    * Get the list of environment names associated with an objectname.
    */
   public Enumeration getCompatibleEnvironments( String objectName )
   {
      objectName = BusinessObjectName.normalizeObjectName( objectName );

      // Look up the list of environments associated with this object
      Vector envlist = (Vector)mCompatibilityList.get( objectName );

      // Returns null, not an empty enumeration, for an unknown object.
      if( envlist == null )
         return( null );

      return( envlist.elements() );
   }
   // end getCompatibleEnvironments() method
   //---------------------------------------------------------------------------
}
