package com.brivoza.database.impl.condensed;

/**
 * A layer of a condensed access chain that passes every call to the next layer. Subclasses
 * override the calls they change.
 */
public class JDBCondensedAccessDelegate extends JDBAccessLayerDelegate<JDBCondensedAccess> implements JDBCondensedAccess
{
   /**
    * Both arguments must be non-null; the base constructors throw NullPointerException otherwise.
    */
   public JDBCondensedAccessDelegate(JDBCondensedAccessHandle handle, JDBCondensedAccess delegate)
   {
      super(handle, delegate);
   }
}
