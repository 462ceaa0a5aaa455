package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * The spec of a business function (BLC): the library (source file) it is in, who wrote it (the
 * kind of function, C or Java) and its data structure.
 */
public class BSFNBLCSpec implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** The library (source file) of the function. */
   public String sourceFile;

   /** The author of the function, which tells a C function from a Java one. */
   public String author;

   /** The name of the data structure of the function. */
   public String dsName;

   public BSFNBLCSpec()
   {
   }

   public String toString()
   {
      // Prints source file, author and data structure name in that order, separated by " | ".
      // Unset fields print as null.
      return sourceFile + " | " + author + " | " + dsName;
   }
}
