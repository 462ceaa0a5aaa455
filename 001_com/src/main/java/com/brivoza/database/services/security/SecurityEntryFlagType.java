/*
 * A closed set of flag names built as a class: a private constructor and sixteen public constants,
 * one per permission column that the entry classes set and read through setFlagValue, getFlag and
 * getFlagInt. A flag carries only its name, which toString returns. Since equals is not
 * overridden, two flags are equal only when they are the same object, so readResolve has to map
 * each deserialized copy back onto its constant.
 */
package com.brivoza.database.services.security;

import java.io.Serializable;

/**
 * Names one of the permission flags of a security table (F00950) entry.
 */
public final class SecurityEntryFlagType implements Serializable
{
   private static final long serialVersionUID = 1L;

   public static final SecurityEntryFlagType VIEW = new SecurityEntryFlagType("VIEW");
   public static final SecurityEntryFlagType ADD = new SecurityEntryFlagType("ADD");
   public static final SecurityEntryFlagType CHANGE = new SecurityEntryFlagType("CHANGE");
   public static final SecurityEntryFlagType DELETE = new SecurityEntryFlagType("DELETE");
   public static final SecurityEntryFlagType RUN = new SecurityEntryFlagType("RUN");
   public static final SecurityEntryFlagType INSTALL = new SecurityEntryFlagType("INSTALL");
   public static final SecurityEntryFlagType SELECT = new SecurityEntryFlagType("SELECT");
   public static final SecurityEntryFlagType COPY = new SecurityEntryFlagType("COPY");
   public static final SecurityEntryFlagType SCROLL = new SecurityEntryFlagType("SCROLL");
   public static final SecurityEntryFlagType EXCLUSIVE = new SecurityEntryFlagType("EXCLUSIVE");
   public static final SecurityEntryFlagType FAST_PATH = new SecurityEntryFlagType("FAST_PATH");
   public static final SecurityEntryFlagType PROMPT_FOR_VERSION = new SecurityEntryFlagType("PROMPT_FOR_VERSION");
   public static final SecurityEntryFlagType FULLACCESS = new SecurityEntryFlagType("FULLACCESS");
   public static final SecurityEntryFlagType CANADD = new SecurityEntryFlagType("CANADD");
   public static final SecurityEntryFlagType CANMODIFY = new SecurityEntryFlagType("CANMODIFY");
   public static final SecurityEntryFlagType ENCODE = new SecurityEntryFlagType("ENCODE");

   private final String mName;

   /**
    * Private, so the constants are the only instances the code itself creates.
    */
   private SecurityEntryFlagType(String name)
   {
      mName = name;
   }

   public String toString()
   {
      return mName;
   }

   /**
    * Keeps one instance per flag after deserialization, so flags compare by identity.
    */
   private Object readResolve()
   {
      // This array has to list every constant. One that is left out falls through to the last
      // return, and its deserialized copy then differs from the constant it names.
      SecurityEntryFlagType[] all = { VIEW, ADD, CHANGE, DELETE, RUN, INSTALL, SELECT, COPY, SCROLL,
         EXCLUSIVE, FAST_PATH, PROMPT_FOR_VERSION, FULLACCESS, CANADD, CANMODIFY, ENCODE };
      for (int i = 0; i < all.length; i++)
      {
         // The match is by name, so each constant's name must be unique.
         if (all[i].mName.equals(mName))
         {
            return all[i];
         }
      }
      return this;
   }
}
