/*
 * Four fixed operator constants with no public constructor. Because equals is not overridden,
 * operators compare by identity, and readResolve keeps that true after deserialization.
 */
package com.brivoza.database.impl.math;

import java.io.Serializable;

/**
 * The arithmetic operator of a computed assignment.
 */
public final class JDBMathOperator implements Serializable
{
   private static final long serialVersionUID = 1L;

   public static final JDBMathOperator ADD = new JDBMathOperator("+");
   public static final JDBMathOperator SUBTRACT = new JDBMathOperator("-");
   public static final JDBMathOperator MULTIPLY = new JDBMathOperator("*");
   public static final JDBMathOperator DIVIDE = new JDBMathOperator("/");

   private final String mSymbol;

   private JDBMathOperator(String symbol)
   {
      mSymbol = symbol;
   }

   /**
    * Deserialization builds a fresh object, and this returns the constant with the same symbol in
    * its place. Any symbol other than +, - or * maps to DIVIDE.
    */
   private Object readResolve()
   {
      if (mSymbol.equals("+")) return ADD;
      if (mSymbol.equals("-")) return SUBTRACT;
      if (mSymbol.equals("*")) return MULTIPLY;
      return DIVIDE;
   }

   /**
    * Returns the SQL symbol of the operator.
    */
   public String toString()
   {
      return mSymbol;
   }
}
