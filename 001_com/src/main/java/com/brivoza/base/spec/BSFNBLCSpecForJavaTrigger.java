package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * What a business function call from event rules needs of the function's spec: its library and
 * author.
 */
public class BSFNBLCSpecForJavaTrigger implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** The library (source file) of the function. */
   public String sourceFile;

   /** The author of the function. */
   public String author;

   /**
    * Both fields are set here, unlike BSFNBLCSpec, and there is no data structure name.
    */
   public BSFNBLCSpecForJavaTrigger(String sourceFile, String author)
   {
      this.sourceFile = sourceFile;
      this.author = author;
   }

   public String toString()
   {
      return sourceFile + " | " + author;
   }
}
