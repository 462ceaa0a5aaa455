package com.drarirex.pt.e1.base.metadata.bsvw;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * One join between two tables of a business view: two table instances, the comparison operator,
 * the join type, and each side's table and dictionary names.
 */
public interface IBSVWJoin
{
   /**
    * The instance ids are set as UnsignedInt but returned as long, so the full unsigned 32-bit
    * range fits without going negative.
    */
   public long getIdFInstance();
   public void setIdFInstance(UnsignedInt idFInstance);

   public long getIdPInstance();
   public void setIdPInstance(UnsignedInt idPInstance);

   public Operators getChOperator();
   public void setChOperator(Operators chOperator);

   public Types getChType();
   public void setChType(Types chType);

   public NID getSzFTable();
   public void setSzFTable(NID fTable);

   public NID getSzFDict();
   public void setSzFDict(NID fDict);

   public NID getSzPTable();
   public void setSzPTable(NID pTable);

   public NID getSzPDict();
   public void setSzPDict(NID pDict);

   /**
    * Join comparison operators; like the other enumerations here, the constants carry no explicit
    * number.
    */
   final class Operators extends EnumBase
   {
      public static final Operators IsEqual   = new Operators("IsEqual");
      public static final Operators IsLT      = new Operators("IsLT");
      public static final Operators IsGT      = new Operators("IsGT");
      public static final Operators IsLE      = new Operators("IsLE");
      public static final Operators IsGE      = new Operators("IsGE");
      public static final Operators IsNE      = new Operators("IsNE");

      private Operators( String name )
      {
         super(name, Operators.class);
      }

      /**
       * Public method that takes a `short` argument and returns
       * the corresponding instance of this enumeration class.
       *
       * @param num `short` identifier to retrieve the matching enumeration from
       *
       */
      public static Operators getEnumFromNum( short num )
      {
         return (Operators)EnumBase.getEnumFromNum( Operators.class, num );
      }
   }

   /**
    * Join types: a simple join, the outer joins, and a separate SQL-92 left outer variant.
    */
   final class Types extends EnumBase
   {
      public static final Types IsSimple        = new Types("IsSimple");
      public static final Types IsLeftOuter     = new Types("IsLeftOuter");
      public static final Types IsRightOuter    = new Types("IsRightOuter");
      public static final Types IsOuter         = new Types("IsOuter");
      public static final Types IsLeftOuter_SQL92 = new Types("IsLeftOuter_SQL92");

      private Types( String name )
      {
         super(name, Types.class);
      }

      /**
       * Public method that takes a `short` argument and returns
       * the corresponding instance of this enumeration class.
       *
       * @param num `short` identifier to retrieve the matching enumeration from
       *
       */
      public static Types getEnumFromNum( short num )
      {
         return (Types)EnumBase.getEnumFromNum( Types.class, num );
      }
   }
}
