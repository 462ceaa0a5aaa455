package com.brivoza.base.spec;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The kind of a serialized spec object. Each kind has one instance, so kinds compare with ==. A
 * kind knows whether its specs refer to other specs (and need cross references), whether all its
 * specs may be deleted with a wildcard, and whether users may have personal versions of its specs.
 */
public final class SpecType implements Serializable
{
   /**
    * Only mName is used on reading (readResolve). The stored flags are ignored and the current
    * constants' flags apply.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Must be declared before the constants below. Static initializers run in text order, and each
    * constructor puts into this map, which would still be null.
    */
   private static final Map sValues = new HashMap();

   /**
    * The flags are, in order: crossReferenceNeeded, wildCardDeleteSupported and
    * personalVersionApplicable. For example, APPLICATION refers to other specs and has personal
    * versions but cannot be deleted by wildcard.
    */
   public static final SpecType TABLE = new SpecType("TABLE", true, false, false);
   public static final SpecType VIEW = new SpecType("VIEW", true, false, false);
   public static final SpecType DICT = new SpecType("DICT", false, true, false);
   public static final SpecType COMPOSITE_TABLE = new SpecType("COMPOSITE_TABLE", true, true, false);
   public static final SpecType APPLICATION = new SpecType("APPLICATION", true, false, true);
   public static final SpecType APP_INFO = new SpecType("APP_INFO", false, true, true);
   public static final SpecType ER = new SpecType("ER", true, false, true);
   public static final SpecType NER = new SpecType("NER", true, false, false);
   public static final SpecType TER = new SpecType("TER", true, false, false);
   public static final SpecType BSFN = new SpecType("BSFN", true, false, false);
   public static final SpecType BSFNUBE_DSTR = new SpecType("BSFNUBE_DSTR", false, true, false);
   public static final SpecType BLC = new SpecType("BLC", false, true, false);
   public static final SpecType TABLE_DSTR = new SpecType("TABLE_DSTR", false, true, false);
   public static final SpecType PO_DSTR = new SpecType("PO_DSTR", false, true, false);
   public static final SpecType PO_PROMPT = new SpecType("PO_PROMPT", false, true, false);
   public static final SpecType REPORT = new SpecType("REPORT", true, false, true);
   public static final SpecType REPORT_INFO = new SpecType("REPORT_INFO", false, true, true);
   public static final SpecType REPORT_JOBQUEUE = new SpecType("REPORT_JOBQUEUE", false, true, false);
   public static final SpecType REPORT_SELECTION = new SpecType("REPORT_SELECTION", false, true, true);
   public static final SpecType REPORT_SEQUENCE = new SpecType("REPORT_SEQUENCE", false, true, true);
   public static final SpecType PRINT_INFO = new SpecType("PRINT_INFO", false, true, false);
   public static final SpecType MANIFEST = new SpecType("MANIFEST", false, true, false);

   private final String mName;
   private final boolean mCrossReferenceNeeded;
   private final boolean mWildCardDeleteSupported;
   private final boolean mPersonalVersionApplicable;

   private SpecType(String name, boolean crossReferenceNeeded, boolean wildCardDeleteSupported,
                    boolean personalVersionApplicable)
   {
      mName = name;
      mCrossReferenceNeeded = crossReferenceNeeded;
      mWildCardDeleteSupported = wildCardDeleteSupported;
      mPersonalVersionApplicable = personalVersionApplicable;
      // Names must be unique. A second kind with the same name would replace the first here, and
      // lookups and reading would give the later one.
      sValues.put(name, this);
   }

   /**
    * Returns the kind of a name as toString gives it, or null.
    */
   public static SpecType getSpecType(String name)
   {
      // Trims the name. Lookup is case-sensitive, and unknown names give null.
      return name == null ? null : (SpecType) sValues.get(name.trim());
   }

   /**
    * Indicates whether specs of this kind refer to other specs, whose cross references are kept
    * so that changing a referenced spec removes the specs built on it.
    */
   public boolean isCrossReferenceNeeded()
   {
      return mCrossReferenceNeeded;
   }

   /**
    * Indicates whether all specs of this kind may be deleted at once.
    */
   public boolean isWildCardDeleteSupported()
   {
      return mWildCardDeleteSupported;
   }

   /**
    * Indicates whether a user may have a personal version of specs of this kind.
    */
   public boolean isPersonalVersionApplicable()
   {
      return mPersonalVersionApplicable;
   }

   public String toString()
   {
      return mName;
   }

   /**
    * Replaces a deserialized kind with the constant of its name, so == still holds for stored
    * specs. An unknown name fails the read instead of making a second instance, so renaming a kind
    * makes stored objects of the old name unreadable.
    */
   private Object readResolve() throws ObjectStreamException
   {
      Object o = sValues.get(mName);
      if (o == null)
      {
         throw new InvalidObjectException("SpecType " + mName);
      }
      return o;
   }
}
