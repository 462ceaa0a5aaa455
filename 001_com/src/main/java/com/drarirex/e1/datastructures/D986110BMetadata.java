package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;

/**
 * This is a class containing metadata for the data structure: D986110B.
 *
 */
public final class D986110BMetadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {
   
   // The property name for property 1: mnTimePassedIn.
   public static final String MN_TIME_PASSED_IN_PROPERTY_NAME = "mnTimePassedIn";
   // The zero-based index of the property name for property 1: mnTimePassedIn.
   public static final int MN_TIME_PASSED_IN_PROPERTY_INDEX = 0;
   // The property name for property 2: szFormattedTime.
   public static final String SZ_FORMATTED_TIME_PROPERTY_NAME = "szFormattedTime";
   // The zero-based index of the property name for property 2: szFormattedTime.
   public static final int SZ_FORMATTED_TIME_PROPERTY_INDEX = 1;

   // An array of String objects indicating the names of all properties contained in this data structure.
   private static final String[] ALL_PROPERTY_NAMES = {
      MN_TIME_PASSED_IN_PROPERTY_NAME,
      SZ_FORMATTED_TIME_PROPERTY_NAME,
   };

   // An array of int values representing the item IDs for each property in this data structure.
   private static final int[] ITEM_IDS = {
      1,
      2,
   };

   // An array of object values representing the default values for each property.
   private static final Object[] DEFAULT_VALUES = {
      new MathNumeric(),
      "",
   };

   // Singleton instance of this class
   private static final D986110BMetadata INSTANCE = new D986110BMetadata();

   /**
    * Private so the static INSTANCE is the only metadata object created outside deserialization.
    */
   private D986110BMetadata() {
      // The three arrays are read in step by position, so entries must stay in the same order as
      // the index constants. For example, index 1 pairs "szFormattedTime" with item ID 2 and
      // default "".
      super("D986110B", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
   }

   /**
    * Retrieves the singleton instance of this class.
    *
    * @return the singleton instance of this class.
    */
   public static D986110BMetadata getInstance() {
      // INSTANCE is built during class initialization, after the arrays it uses are declared, so
      // it is never null here.
      return INSTANCE;
   }

   /**
    * Replaces the Java deserialized object with this class' singleton.
    *
    * @return the singleton instance of this class.
    * @exception ObjectStreamException is not thrown by this method.
    */
   private Object readResolve() throws ObjectStreamException {
      // Deserialization hands back the shared instance instead of a second copy, so the metadata
      // stays a single object.
      return INSTANCE;
   }
}
