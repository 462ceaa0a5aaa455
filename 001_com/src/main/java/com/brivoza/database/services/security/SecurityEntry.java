package com.brivoza.database.services.security;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of the security table (F00950). Each security type has its own subclass, which keeps
 * the flag columns that type uses; the flags are read by name through getFlag / getFlagValue. A
 * flag is granted when its column holds "1" (or "Y").
 * The accessors of the type specific values answer "not defined" here (null, -1, false) and are
 * overridden by the subclasses that carry them.
 */
public abstract class SecurityEntry implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** Integer answer of a flag that is not set. */
   protected static final int FLAG_NOT_SET = -1;

   /**
    * Flag values by flag type, stored untrimmed. A missing key and a null value both read as an
    * empty string.
    */
   private final Map mFlags = new HashMap();

   protected SecurityEntry()
   {
   }

   /**
    * Stores the value of a flag column as read from the table.
    */
   protected void setFlagValue(SecurityEntryFlagType flag, String value)
   {
      // A later call for the same flag replaces the earlier value.
      mFlags.put(flag, value);
   }

   /**
    * Returns the value of the flag column, trimmed; an empty string when the entry has no such
    * flag or the column was null.
    */
   public String getFlagValue(SecurityEntryFlagType flag)
   {
      String value = (String)mFlags.get(flag);
      return value == null ? "" : value.trim();
   }

   /**
    * True when the flag grants the permission.
    */
   public boolean getFlag(SecurityEntryFlagType flag)
   {
      // Only "1" or "Y" grants. getFlagInt also maps the digits 2 to 9, so a flag of 2 is a number
      // there but is not granted here.
      return isGranted(getFlagValue(flag));
   }

   /**
    * The flag column as a number (0, 1, 2 ...), or -1 when it is blank or not a digit.
    */
   protected int getFlagInt(SecurityEntryFlagType flag)
   {
      String value = getFlagValue(flag);
      // Only a single digit counts as a number, after trimming. "7" gives 7, "12" gives -1, and
      // "y" gives 1.
      if (value.length() == 1 && Character.isDigit(value.charAt(0)))
      {
         return value.charAt(0) - '0';
      }
      if ("Y".equalsIgnoreCase(value))
      {
         return 1;
      }
      if ("N".equalsIgnoreCase(value))
      {
         return 0;
      }
      return FLAG_NOT_SET;
   }

   static boolean isGranted(String value)
   {
      // Handles null and trims on its own, so it also accepts raw column values.
      return value != null && ("1".equals(value.trim()) || "Y".equalsIgnoreCase(value.trim()));
   }

   // -----------------------------------------------------------------
   // Row security (overridden by SecurityEntryRow)
   // -----------------------------------------------------------------

   public boolean isBusinessUnitSecurity()
   {
      return false;
   }

   public boolean isInRange(Object value) throws JDBException
   {
      return false;
   }

   public boolean isInRange(String value) throws JDBException
   {
      // Delegates to the Object overload, so a subclass only needs to override that one.
      return isInRange((Object)value);
   }

   /**
    * Does nothing for entry types without row security.
    */
   public void updateRowSecurityEntryForRAZRAB(JDBCompositeTableDDInfo tableInfo) throws JDBException
   {
   }

   public void updateRowSecurityEntryForBLANKS(JDBCompositeTableDDInfo tableInfo) throws JDBException
   {
   }

   // -----------------------------------------------------------------
   // Values of the other types
   // -----------------------------------------------------------------

   public String getDataItem()
   {
      return null;
   }

   public String getObjectName()
   {
      return null;
   }

   public String getThroughValue()
   {
      return null;
   }

   /**
    * -1 means this entry type has no such ID; the same holds for the tab and exit IDs.
    */
   public long getOBID()
   {
      return -1L;
   }

   public long getTabID()
   {
      return -1L;
   }

   public long getExitID()
   {
      return -1L;
   }

   public int getWorkflow()
   {
      return FLAG_NOT_SET;
   }

   public int getReadOnlyReports()
   {
      return FLAG_NOT_SET;
   }

   public int getPortal()
   {
      return FLAG_NOT_SET;
   }

   public int getDoc()
   {
      return FLAG_NOT_SET;
   }

   public int getFineCut()
   {
      return FLAG_NOT_SET;
   }

   public int getFavorites()
   {
      return FLAG_NOT_SET;
   }

   public int getEffectivity()
   {
      return FLAG_NOT_SET;
   }

   public int getExplorer()
   {
      return FLAG_NOT_SET;
   }

   public int getFastPath()
   {
      return FLAG_NOT_SET;
   }

   public int getRoughCut()
   {
      return FLAG_NOT_SET;
   }

   /**
    * false means not defined for this type, as for the portal flags that follow.
    */
   public boolean getUniDirector()
   {
      return false;
   }

   public boolean getPortalView()
   {
      return false;
   }

   public boolean getPortalPersonalize()
   {
      return false;
   }

   public boolean getPortalComponents()
   {
      return false;
   }

   public boolean getPortalRelationships()
   {
      return false;
   }

   public boolean getPortalToolbars()
   {
      return false;
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer(60);
      // Prints the class name without its package, followed by the flag map.
      buffer.append(getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1));
      buffer.append(mFlags);
      return buffer.toString();
   }
}
